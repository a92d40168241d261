/*
 * Shows a loading dialog, builds an API client and posts market_type and market_id to
 * api/getstarlinefortoday, handing the reply to CallbackHandler with code 5 and this activity.
 * onCreate sets only the list's layout manager and the dialog. The list contents and the closing
 * of the dialog are not handled in this class. Back returns RESULT_OK to the caller, any menu item
 * finishes the screen, and onDestroy dismisses the dialog if it is still showing.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.handler.CallbackHandler;

import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.CurrentGame;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

import api.ApiClient;

/**
 * Lists today's starline entries for the market held in CurrentGame.marketType and
 * CurrentGame.marketId.
 */
public class StarlineActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public TextView infoText;
    public ProgressDialog progressDialog;
    public ArrayList items;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_starline);
        // Assumes the theme provides an action bar, because getSupportActionBar returns null
        // otherwise and these calls would throw.
        getSupportActionBar().setTitle("Select Bazi");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView = findViewById(R.id.recyclerview);
        infoText = findViewById(R.id.infoText);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        // Not cancelable, so back presses and outside touches leave it up until code dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("mytagg","In place Method");

        ApiClient apiService = JackpotApp.createApiService();
        HashMap params = new HashMap<>();
        // market_type becomes a String by concatenating an empty string, while market_id goes in
        // as CurrentGame holds it.
        params.put("market_type", CurrentGame.marketType+"");
        params.put("market_id", CurrentGame.marketId);
        apiService.post("api/getstarlinefortoday", params).enqueue(new CallbackHandler(5, this));
    }
    @Override
    public final void onBackPressed() {
        // The result is set before the base call, so the caller receives RESULT_OK when the
        // activity finishes.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, not only home/up, finishes the activity.
        finish();
        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onDestroy () {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
