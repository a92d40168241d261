/*
 * Handles the two buttons of RegisterActivity: mode 0 validates the sign-up form and posts it, and
 * any other mode switches to LoginActivity. Validation runs in a fixed order of name, mobile,
 * password and confirmation. A passing form shows a non-cancelable progress dialog and posts name,
 * mobile and pwd to api/registeruser, with CallbackHandler receiving the reply.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zalrano.jackpotplay.LoginActivity;
import com.zalrano.jackpotplay.RegisterActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;
import java.util.regex.Pattern;

import api.ApiClient;

public final class RegisterClickListener implements View.OnClickListener {
    public final RegisterActivity activity;
    public final int mode;

    public RegisterClickListener(RegisterActivity registerActivity, int mode) {
        this.mode = mode;
        this.activity = registerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                RegisterActivity registerActivity = this.activity;
                // Checks stop at the first failure with a toast.
                if(registerActivity.nameInput.getText().toString().equals("")) {
                    Toast.makeText(registerActivity.getApplicationContext(), "Please enter name", Toast.LENGTH_SHORT).show();
                    return;
                } else if(registerActivity.mobileInput.getText().toString().equals("")|| registerActivity.mobileInput.getText().toString().length() != 10) {
                    Toast.makeText(registerActivity.getApplicationContext(), "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    String mobileNumber = registerActivity.mobileInput.getText().toString();
                    // The pattern also requires all ten characters to be ASCII digits, so "98765
                    // 4321" or "+919876543" fail with the same toast.
                    if(!Pattern.compile("^[0-9]{10}$").matcher(mobileNumber).matches()) {
                        Toast.makeText(registerActivity.getApplicationContext(), "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                        return;
                    } else if(registerActivity.passwordInput.getText().toString().equals("")) {
                        Toast.makeText(registerActivity.getApplicationContext(), "Please enter password", Toast.LENGTH_SHORT).show();
                        return;
                    } else if(!registerActivity.passwordInput.getText().toString().equals(registerActivity.confirmPasswordInput.getText().toString())) {
                        Toast.makeText(registerActivity.getApplicationContext(), "Confirm password does not match", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // Showing the ProgressDialog
                        registerActivity.progressDialog = new ProgressDialog(registerActivity);
                        registerActivity.progressDialog.setMessage("Loading...");
                        registerActivity.progressDialog.setCancelable(false);
                        registerActivity.progressDialog.show();
                        Log.d("mytagg", "In place Method");
                        // Name and password are trimmed before sending; mobileNumber has already
                        // matched the digit pattern, so it contains no spaces.
                        String name = registerActivity.nameInput.getText().toString().trim();
                        String pass = registerActivity.passwordInput.getText().toString().trim();
                        ApiClient apiService = JackpotApp.createApiService();
                        HashMap<String, String> params = new HashMap<>();
                        params.put("name", name);
                        params.put("mobile", mobileNumber);
                        params.put("pwd", pass);
                        apiService.post("api/registeruser", params).enqueue(new CallbackHandler(2, registerActivity));
                        return;
                    }
                }
            default:
                RegisterActivity loginTarget = this.activity;
                // finish removes the registration screen from the back stack, so Back from the
                // login screen does not return to it.
                loginTarget.startActivity(new Intent(loginTarget.getApplicationContext(), LoginActivity.class));
                loginTarget.finish();
                return;
        }
    }
}
