/*
 * Game rates screen that posts to api/game_rates behind a blocking progress dialog. A
 * RequestCallback (code 26) bound to this activity is expected to call showRates with the parsed
 * types and rates. showRates adds one header per type to rateContainer, then a row for every rate
 * under each header.
 */
package com.zalrano.jackpotplay;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.handler.RequestCallback;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class GameRateActivity extends AppCompatActivity {

    /**
     * Public so showRates and callback code holding this activity can add rows. It is filled only
     * by appending.
     */
    public LinearLayout rateContainer;

    public ProgressDialog progressDialog;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_rate);

        getSupportActionBar().setTitle("Game Rates");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        rateContainer = (LinearLayout) this.findViewById(R.id.rate_list_container);
        // Cleared so rows added by showRates are the only children.
        rateContainer.removeAllViews();

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Empty body. No filter or user field is sent.
        HashMap<String, String> params = new HashMap<String, String>();

        JackpotApp.createApiService()
                .post("api/game_rates", params)
                .enqueue(new RequestCallback(26,this));




    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The request may still be pending when the screen closes. The dialog is dismissed here
        // and cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();

        return true;
    }


    /**
     * Rates are not filtered by type, so every header is followed by the full rate list. With 2
     * types and 3 rates this adds 2 headers and 6 rows. Calling it again appends more rather than
     * replacing. Each type and rate must have the named fields, or getAsString and getAsDouble
     * throw.
     */
    public final void showRates(JsonArray types,JsonArray rates) {



        // Density is truncated to int. At 2.75 it is 2, so the header margins become 16,
        // 48, 16 and 16 px.
        int density = (int) getResources().getDisplayMetrics().density;

        // Layout parameters shared by the category headers
        LinearLayout.LayoutParams headerParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Every header uses this single LayoutParams object, so changing it would affect all of
        // them.
        headerParams.setMargins(density * 8, density * 24, density * 8, density * 8);

        for (int i = 0; i < types.size(); i++) {

            TextView categoryTv = new TextView(this);

            categoryTv.setText(types.get(i).getAsJsonObject().get("name").getAsString());
            categoryTv.setTextColor(getResources().getColor(R.color.colorPrimary));
            categoryTv.setLayoutParams(headerParams);

            categoryTv.setBackground(getResources().getDrawable(R.drawable.category_circle));
            categoryTv.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);

            rateContainer.addView(categoryTv);

            for (int j = 0; j < rates.size(); j++) {

                JsonObject rateObj = rates.get(j).getAsJsonObject();

                // Inflated with no parent. Layout attributes on the row's root are not applied, so
                // each row gets default LinearLayout params when added.
                View rateRow = getLayoutInflater().inflate(R.layout.itemview_rate, null);
                TextView game = rateRow.findViewById(R.id.textView_rate);
                TextView rate = rateRow.findViewById(R.id.right);

                game.setText(   rateObj.get("name").getAsString());

                // win_rate is multiplied by 10 and concatenated as a double. A win_rate of 9.5
                // shows " 10 ka  95.0", and 9 shows " 10 ka  90.0".
                rate.setText(" 10 ka  " + (rateObj.get("win_rate").getAsDouble() * 10));
                rateContainer.addView(rateRow);
            }


        }


    }

}
