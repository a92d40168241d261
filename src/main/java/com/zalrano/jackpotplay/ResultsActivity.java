/*
 * Fills a single-column RecyclerView under the title Results. A CallbackHandler built with 3 and
 * this activity takes the reply, which is the same class NotificationsActivity uses with 0. A
 * non-cancelable dialog is shown before the request is queued. onDestroy dismisses it only if it
 * is still showing, then drops the reference. Back and any toolbar item end the screen.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.CallbackHandler;

import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

/**
 * Results list. It posts the same api/getlotteryfortoday request as the home and bids screens,
 * with SavedLogin.getPushToken(this) as fcm_id.
 */
public class ResultsActivity extends AppCompatActivity {

    public RecyclerView resultsRecyclerView;
    public ArrayList resultsList;

    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_results);
        getSupportActionBar().setTitle("Results");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        resultsRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A LinearLayoutManager gives a single vertical column. Without one the RecyclerView lays
        // out no rows.
        resultsRecyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(ResultsActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // setCancelable(false) keeps back and outside taps from closing the dialog while the
        // request is out.
        progressDialog.show();
        Log.d("mytagg", "In place Method");
        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        params.put("fcm_id", SavedLogin.getPushToken(this));
        apiClient.post("api/getlotteryfortoday", params).enqueue(new CallbackHandler(3, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            // The isShowing check covers a dialog that has already closed.
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        this.finish();
        return true;
    }
}
