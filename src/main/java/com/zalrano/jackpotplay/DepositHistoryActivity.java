/*
 * Lists the user's deposit history in a vertical RecyclerView. On open it shows a blocking
 * progress dialog and enqueues a GET to api/gettransactions_d. A RequestCallback built with code
 * 23 and this activity handles the reply, so it can reach the public recyclerView and
 * progressDialog. The dialog is dismissed in onDestroy if still showing.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import app.handler.RequestCallback;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class DepositHistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;


    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_history);

        getSupportActionBar().setTitle("Deposit History");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        recyclerView = (RecyclerView) this.findViewById(R.id.notification_recycler_view);


        // The layout manager is set before the request starts, so the list is ready when an
        // adapter is attached.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Not cancelable, so the back key cannot dismiss it while loading. This class dismisses it
        // only in onDestroy.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        Log.d("mytagg", "In place Method");

        // No parameters are sent; this call uses get rather than post.
        HashMap<String, String> params = new HashMap<String, String>();

        // The callback gets code 23. The bids and results screens pass 24 and 25 to the same
        // RequestCallback class.
        JackpotApp.createApiService()
                .get("api/gettransactions_d", params)
                .enqueue(new RequestCallback(23,this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Closing the screen mid-request leaves the dialog showing. It is dismissed here and the
        // reference dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the Up arrow, finishes the screen.
        finish();

        return true;
    }

}
