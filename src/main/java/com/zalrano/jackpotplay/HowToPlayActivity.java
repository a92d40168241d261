/*
 * Shows how-to-play text in contentText. It posts an empty parameter map to api/how_to_play, and a
 * RequestCallback built with 27 and this activity takes the reply. A non-cancelable progress
 * dialog opens before the request, and onDestroy dismisses it only if it is still showing. Any
 * toolbar item, including the up arrow, finishes the screen.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatTextView;
import app.handler.RequestCallback;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

public class HowToPlayActivity extends AppCompatActivity {

    public ProgressDialog progressDialog;
    public AppCompatTextView contentText;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_howto);
        getSupportActionBar().setTitle("How To Play");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        this.contentText = findViewById(R.id.howToTextView);
        progressDialog = new ProgressDialog(HowToPlayActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        apiClient.post("api/how_to_play", params).enqueue(new RequestCallback(27, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isShowing check lets this run whether or not the dialog has already been closed, and
        // dropping the reference afterwards keeps a destroyed window from being touched again.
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
