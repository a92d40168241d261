/*
 * Shows a non-cancelable loading dialog and sends a GET to api/gettransactions_w with an empty
 * parameter map, passing the reply to CallbackHandler with code 7 and this activity. The recycler
 * view gets only its layout manager here. A back press or any menu item closes the screen, and
 * onDestroy dismisses the dialog if it is still showing.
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

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import api.ApiClient;

public class WithdrawHistoryActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public ProgressDialog progressDialog;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_history);
        getSupportActionBar().setTitle("Withdraw History");
        // Assumes the theme provides an action bar, since getSupportActionBar returns null
        // otherwise.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerview);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("mytagg","In place Method");

        ApiClient apiService = JackpotApp.createApiService();
        // No parameters are put in, so the map goes to the request empty.
        HashMap params = new HashMap<>();
        apiService.get("api/gettransactions_w", params).enqueue(new CallbackHandler(7, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();
        // Returning true marks every item as handled, and the base class never sees it.
        return true;
    }


    @Override
    public final void onDestroy () {
        super.onDestroy();
        // Dismissing before teardown keeps the dialog's window from outliving the activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
