/*
 * Handles the login screen's buttons by action code. Action 0 validates the mobile and password,
 * shows a non-cancellable loading dialog and posts mobile, push token and password to
 * api/userlogin. RequestCallback code 28 handles the reply. Action 1 switches to RegisterActivity,
 * and any other action opens a WhatsApp link for AppSettings.whatsapp.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import com.zalrano.jackpotplay.LoginActivity;
import com.zalrano.jackpotplay.RegisterActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;
import com.zalrano.jackpotplay.helpers.SavedLogin;

import java.util.HashMap;

import api.ApiClient;
import com.google.gson.JsonObject;
import retrofit2.Call;
import settings.AppSettings;
import util.StringUtil;

public final class LoginClickListener implements View.OnClickListener {

    public final int action;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int actionId) {
        action = actionId;
        activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        LoginActivity loginActivity;
        switch (action){
            case 0:
                loginActivity = activity;
                // The mobile must be exactly 10 characters as typed, untrimmed, and any 10
                // characters pass. An empty field also fails the length test.
                if (loginActivity.usernameInput.getText().toString().equals("") || loginActivity.usernameInput.getText().toString().length() != 10) {
                    Toast.makeText(loginActivity.getApplicationContext(), "Please enter 10 digit mobile number", Toast.LENGTH_SHORT).show();
                    return;
                } else if (loginActivity.passwordInput.getText().toString().equals("")) {
                    Toast.makeText(loginActivity.getApplicationContext(), "Please enter password", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    loginActivity.progressDialog = new ProgressDialog(loginActivity);
                    loginActivity.progressDialog.setMessage("Loading...");
                    loginActivity.progressDialog.setCancelable(false);
                    loginActivity.progressDialog.show();
                    ApiClient apiService = JackpotApp.createApiService();
                    HashMap<String, String> requestData = new HashMap<>();
                    requestData.put("mobile",  loginActivity.usernameInput.getText().toString());
                    // fcm_id is the stored push token from SavedLogin, the same value HomeCallback
                    // sends when reloading.
                    requestData.put("fcm_id",  SavedLogin.getPushToken(loginActivity));
                    requestData.put("pwd", loginActivity.passwordInput.getText().toString());
                    Call<JsonObject> call = apiService.post("api/userlogin", requestData );
                    call.enqueue(new RequestCallback(28, loginActivity));
                    return;
                }
            // Every branch of case 0 returns, so it never falls into the register action.
            case 1:
                loginActivity = activity;
                loginActivity.startActivity(new Intent(loginActivity.getApplicationContext(), RegisterActivity.class));
                // Finishing the login screen means pressing back from registration does not return
                // to it.
                loginActivity.finish();
                return;
            default:
                loginActivity = activity;
                String url = StringUtil.concat("https://api.whatsapp.com/send?phone=", "+91 " + AppSettings.whatsapp);
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    loginActivity.startActivity(intent);
                } catch (Exception e) {
                    // If no installed app can open the link, startActivity throws and this toast
                    // is shown.
                    Toast.makeText(loginActivity, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                return;
        }
    }
}
