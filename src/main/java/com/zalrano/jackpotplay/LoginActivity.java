/*
 * A login screen that only binds views: the mobile and password fields, plus three clickable
 * texts, each given a LoginClickListener with its own integer (0 for the login button, 1 for the
 * register link, 2 for the forgotten-password link). progressDialog stays null unless something
 * outside this class sets it, and onDestroy checks for that before dismissing.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.handler.LoginClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class LoginActivity extends AppCompatActivity  {

    public EditText usernameInput, passwordInput;
    public TextView loginButton, registerLink, forgotPasswordLink;
    public ProgressDialog progressDialog;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // usernameInput is bound to the mobileInput view.
        usernameInput = findViewById(R.id.mobileInput);
        passwordInput = findViewById(R.id.passwordInput);
        loginButton = findViewById(R.id.loginButton);
        registerLink = findViewById(R.id.registerLink);
        forgotPasswordLink = findViewById(R.id.forgotPasswordLink);

        loginButton.setOnClickListener(new LoginClickListener(this, 0));
        registerLink.setOnClickListener(new LoginClickListener(this, 1));
        forgotPasswordLink.setOnClickListener(new LoginClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed window.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}
