/*
 * A registration screen that binds the mobile, password, confirm-password and name fields. It
 * gives the register button a RegisterClickListener built with 0 and the login link one built with
 * 1. progressDialog stays null unless something outside this class sets it, so onDestroy checks
 * for null before dismissing.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import app.handler.RegisterClickListener;

import androidx.appcompat.app.AppCompatActivity;

public class RegisterActivity extends AppCompatActivity {

    public EditText mobileInput, passwordInput, confirmPasswordInput, nameInput;
    public TextView registerButton, loginLink;
    public ProgressDialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // The emailInput view carries the name.
        mobileInput = findViewById(R.id.mobileInput);
        passwordInput = findViewById(R.id.passwordInput);
        confirmPasswordInput = findViewById(R.id.passwordConfirmInput);
        nameInput = findViewById(R.id.emailInput);
        registerButton = findViewById(R.id.registerButton);
        loginLink = findViewById(R.id.loginLink);

        registerButton.setOnClickListener(new RegisterClickListener(this, 0));
        loginLink.setOnClickListener(new RegisterClickListener(this, 1));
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
