/*
 * The screen titled My Bids fills a single-column RecyclerView. Its request is the same
 * api/getlotteryfortoday post the home screen sends, carrying the stored push token as fcm_id. A
 * RequestCallback built with 29 and this activity takes the reply. A non-cancelable dialog is
 * shown before the request is queued, and onDestroy dismisses it if it is still up. Back and every
 * toolbar item finish the screen.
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
import com.zalrano.jackpotplay.helpers.SavedLogin;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

public class MyBidsActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public ArrayList marketList;

    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mybids);
        getSupportActionBar().setTitle("My Bids");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        // A LinearLayoutManager gives one vertical column. A RecyclerView with no layout manager
        // shows no rows.
        recyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(MyBidsActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        // setCancelable(false) keeps back and outside taps from closing the dialog while the
        // request is out.
        progressDialog.show();
        Log.d("mytagg", "In place Method");
        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        params.put("fcm_id", SavedLogin.getPushToken(this));
        apiClient.post("api/getlotteryfortoday", params).enqueue(new RequestCallback(29, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isShowing check covers a dialog already closed, and the reference is then dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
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
