/*
 * Shows the user's bids in a vertical list, filtered by a type and an id taken from the launching
 * intent and by a game type chosen with a radio group. loadBids posts gtype and id to api/mybids/
 * followed by the bid type. A RequestCallback (code 24) handles the reply. The first load runs
 * only when the intent has extras. The radio group's listener (code 2) receives this activity, so
 * it can change gameType and call loadBids again.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.RadioGroup;

import app.handler.RequestCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import app.handler.RadioTypeListener;

import api.ApiClient;

public class DisplayBidsActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    public String bid_type = "";
    public String bid_id = "";
    /**
     * Sent as "gtype" in every request. It starts at "1" until the radio listener changes it.
     */
    public String gameType = "1";
    public RadioGroup gameTypeGroup;
    public static final int DEFAULT_VALUE = 0;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_my_bids);

        getSupportActionBar().setTitle("Bid Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        gameTypeGroup = findViewById(R.id.radioGroup);
        recyclerView = (RecyclerView) this.findViewById(R.id.notification_recycler_view);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();



        // Without extras no request is made and the list stays empty. If extras exist but lack a
        // key, getString returns null. Concatenation then puts "null" in the path, and a null map
        // value is sent for "id".
        if (extras != null) {

            bid_type= getIntent().getExtras().getString("type");
            bid_id= getIntent().getExtras().getString("id");

           loadBids();
        }




        // Set after the first load, so that load always uses the default gameType "1".
        gameTypeGroup.setOnCheckedChangeListener(new RadioTypeListener(this,2));



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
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
     * Each call creates and shows a new non-cancelable dialog and stores it in the field,
     * replacing any earlier reference.
     */
    public final void loadBids()
    {
        progressDialog = new ProgressDialog(DisplayBidsActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.d("mytagg", "In place Method");

        ApiClient apiService = JackpotApp.createApiService();

        HashMap<String, String> params = new HashMap<String, String>();
        // Both values are read at call time, so a new gameType set before calling applies to this
        // request.
        params.put("gtype",gameType);
        params.put("id",bid_id);



        // With bid_type t the request path is "api/mybids/t".
        apiService
                .post("api/mybids/" + bid_type, params)
                .enqueue(new RequestCallback(24,this));


    }
}
