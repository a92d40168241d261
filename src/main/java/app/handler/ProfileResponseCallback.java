package app.handler;

import android.app.Dialog;
import android.util.Log;
import android.widget.Toast;

import com.zalrano.jackpotplay.ProfileActivity;

import json.JsonRecord;
import json.JsonValue;
import json.NullJsonValue;
import network.ApiCall;
import network.ApiCallback;
import network.ApiResponse;

/**
 * Mode 0 handles the profile fetch and fills the form. Any other mode handles the profile update.
 */
public final class ProfileResponseCallback implements ApiCallback {
    public final ProfileActivity activity;
    public final int mode;

    public ProfileResponseCallback(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public final void onFailure(ApiCall call, Throwable throwable) {
        switch(this.mode) {
            case 0:
                Log.d("mytagg", "Responce fail");
                // Dismisses without a null check, so progressDialog must exist before this call.
                this.activity.progressDialog.dismiss();
                break;
            default:
                ProfileActivity profileActivity = this.activity;
                Toast.makeText(profileActivity.getApplicationContext(), "Try again", 0).show();
                Log.d("mytagg", "onFailure" + throwable.getMessage());

                Dialog dialog = profileActivity.progressDialog;
                if (dialog != null && dialog.isShowing()) {
                    profileActivity.progressDialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(ApiCall call, ApiResponse response) {
        switch(this.mode) {
            case 0:
                // The body is read only after a successful HTTP result, and the cast expects a
                // JsonRecord.
                boolean positive = response.raw.succeeded();
                ProfileActivity profileActivity = this.activity;
                if(positive) {
                    Log.d("mytagg", "Responce Regisert");
                    JsonRecord body = (JsonRecord) response.body;

                    String status = body.member("status").asText();
                    if(status.equals("success")) {
                        JsonRecord data = body.member("data").asRecord();
                        // Any exception while filling the fields is swallowed, leaving the fields
                        // after it unset.
                        try {
                            profileActivity.nameInput.setText(data.member("name").asText());
                            profileActivity.mobileInput.setText(data.member("mobile").asText());

                            JsonValue email = data.member("email");
                            email.getClass();
                            // A JSON null email leaves the email field as it was.
                            if(!(email instanceof NullJsonValue)) {
                                profileActivity.emailInput.setText(data.member("email").asText());
                            }
                        } catch(Exception e) {
                            e.toString();
                        }
                    } else if(status.equals("error")) {
                        Toast.makeText(profileActivity.getApplicationContext(), "Error !!", 0).show();
                    } else {
                        Toast.makeText(profileActivity.getApplicationContext(), "Try again", 0).show();
                    }

                    // Runs after every status, so the dialog closes on success, error and unknown
                    // status alike.
                    Dialog dialog = profileActivity.progressDialog;
                    if(dialog != null && dialog.isShowing()) {
                        profileActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                } else {
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(profileActivity.getApplicationContext(), "Login Fail", 0).show();
                    profileActivity.progressDialog.dismiss();
                    return;
                }
            default:
                // An unsuccessful result or a null body returns without a message or dismissing
                // the dialog.
                if(response.raw.succeeded()) {
                    Object body = response.body;
                    if(body != null) {
                        Log.d("mytagg", "Responce");
                        JsonRecord jsonRecord = (JsonRecord) body;

                        boolean equals = jsonRecord.member("status").asText().equals("success");
                        ProfileActivity profileActivity = this.activity;
                        // Success closes the screen. Otherwise the server's message field is
                        // shown.
                        if(equals) {
                            Toast.makeText(profileActivity, "Updated Successfully", 0).show();
                            profileActivity.finish();
                        } else {
                            Log.d("mytagg", "Responce:eror");
                            Toast.makeText(profileActivity.getApplicationContext(), "" + jsonRecord.member("message").asText(), 0).show();
                        }

                        Dialog dialog = profileActivity.progressDialog;
                        if(dialog != null && dialog.isShowing()) {
                            profileActivity.progressDialog.dismiss();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
