/*
 * The screen titled Notifications fills a single-column RecyclerView bound to the recyclerView
 * view id. It sends a GET to api/getnotifications with an empty parameter map, and a
 * CallbackHandler built with 0 and this activity takes the reply. ResultsActivity uses the same
 * handler class with 3. A non-cancelable dialog opens first, and onDestroy dismisses it if it is
 * still showing. Back and any toolbar item end the screen.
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

public class NotificationsActivity extends AppCompatActivity {

    public RecyclerView notificationsRecyclerView;
    public ArrayList notificationsList;

    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications);
        getSupportActionBar().setTitle("Notifications");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        notificationsRecyclerView = findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        notificationsRecyclerView.setLayoutManager(layoutManager);

        progressDialog = new ProgressDialog(NotificationsActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        Log.d("mytagg", "In place Method");
        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        // Unlike the other list screens, this one uses GET and sends no fcm_id.
        apiClient.get("api/getnotifications", params).enqueue(new CallbackHandler(0, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing only a showing dialog, then dropping the reference, keeps it from outliving
        // the window.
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
