/*
 * The screen titled Account Info binds name, mobile and email fields. It gives the change-password
 * text a ViewClickListener built with 8 and the update button one built with 9. It then opens a
 * non-cancelable dialog and posts an empty parameter map to api/getuser, and a
 * ProfileResponseCallback built with 0 takes the reply. onDestroy dismisses the dialog if it is
 * still showing. Back and any toolbar item finish the screen.
 */
package com.zalrano.jackpotplay;

import listener.ViewClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import app.handler.ProfileResponseCallback;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;
import java.util.Map;

import api.ApiClient;

public class ProfileActivity extends AppCompatActivity {

    public EditText nameInput, mobileInput, emailInput;
    public ProgressDialog progressDialog;
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        getSupportActionBar().setTitle("Account Info");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        nameInput = findViewById(R.id.nameInput);
        mobileInput = findViewById(R.id.profileMobileInput);
        emailInput = findViewById(R.id.profileEmailInput);
        TextView changePassword  = findViewById(R.id.changePassword);

        // The same ViewClickListener class serves both buttons, and the integer given to each one
        // sets which is which.
        changePassword.setOnClickListener(new ViewClickListener(8, this));
        // Posts the edited name, mobile and email.
        findViewById(R.id.updateProfile).setOnClickListener(new ViewClickListener(9, this));
        progressDialog = new ProgressDialog(ProfileActivity.this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();


        ApiClient apiClient = JackpotApp.createApiService();
        Map<String, String> params = new HashMap<>();
        // The request names no user, so the server must identify the user by some other means than
        // this map.
        apiClient.post("api/getuser", params).enqueue(new ProfileResponseCallback(this, 0));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The isShowing check lets this run whether or not the dialog has already closed.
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
