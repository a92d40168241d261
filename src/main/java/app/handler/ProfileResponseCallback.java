/*
 * Receives the replies to the two profile requests of ProfileActivity: mode 0 fills the form from
 * the loaded profile, and any other mode handles the result of saving edits. Both expect a JSON
 * object body whose status field decides the outcome, and both dismiss the activity's progress
 * dialog on the paths shown. Loading sets name, mobile and, when present, email; saving closes the
 * activity on success or shows the server's message.
 */
package app.handler;

import android.util.Log;
import android.widget.Toast;

import com.zalrano.jackpotplay.ProfileActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ProfileResponseCallback implements Callback {
    public final ProfileActivity activity;
    public final int mode;

    public ProfileResponseCallback(ProfileActivity profileActivity, int mode) {
        this.mode = mode;
        this.activity = profileActivity;
    }

    @Override
    public final void onFailure(Call call, Throwable throwable) {
        switch(this.mode) {
            case 0:
                Log.d("mytagg", "Responce fail");
                // Mode 0 dismisses without a null check; the other mode shows "Try again" and
                // dismisses only a dialog that exists and is showing.
                this.activity.progressDialog.dismiss();
                break;
            default:
                ProfileActivity profileActivity = this.activity;
                Toast.makeText(profileActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + throwable.getMessage());

                if (profileActivity.progressDialog != null && profileActivity.progressDialog.isShowing()) {
                    profileActivity.progressDialog.dismiss();
                    return;
                }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        switch(this.mode) {
            case 0:
                // The body is read only after a successful HTTP result, and the cast expects a
                // JsonObject.
                boolean successful = response.isSuccessful();
                ProfileActivity profileActivity = this.activity;
                if(successful) {
                    Log.d("mytagg", "Responce Regisert");
                    JsonObject body = (JsonObject) response.body();

                    // status is read outside the try, so only the field updates below are guarded.
                    String status = body.get("status").getAsString();
                    if(status.equals("success")) {
                        // data must be an object holding name and mobile; any exception inside the
                        // try is swallowed, leaving the later fields unset, and the dialog is
                        // still dismissed afterwards.
                        JsonObject data = body.get("data").getAsJsonObject();
                        try {
                            profileActivity.nameInput.setText(data.get("name").getAsString());
                            profileActivity.mobileInput.setText(data.get("mobile").getAsString());

                            JsonElement email = data.get("email");
                            // For a missing email key, getClass throws NullPointerException and
                            // the catch absorbs it; a JSON null leaves the field untouched, and
                            // only a real value is shown.
                            email.getClass();
                            if(!(email instanceof JsonNull)) {
                                profileActivity.emailInput.setText(data.get("email").getAsString());
                            }
                        } catch(Exception e) {
                            e.toString();
                        }
                    } else if(status.equals("error")) {
                        Toast.makeText(profileActivity.getApplicationContext(), "Error !!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(profileActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }

                    if (profileActivity.progressDialog != null && profileActivity.progressDialog.isShowing()) {
                        profileActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                } else {
                    // A non-2xx HTTP status shows "Login Fail" and dismisses the dialog without
                    // reading the body.
                    Log.d("mytagg", "Login Fail");
                    Toast.makeText(profileActivity.getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                    profileActivity.progressDialog.dismiss();
                    return;
                }
            default:
                // An unsuccessful result or a null body shows "Try again" and dismisses the
                // dialog.
                if(response.isSuccessful()) {
                    Object body = response.body();
                    if(body != null) {
                        Log.d("mytagg", "Responce");
                        JsonObject jsonRecord = (JsonObject) body;

                        // On success the activity is finished, which closes the edit screen;
                        // otherwise the server's message field is shown as a toast.
                        boolean success = jsonRecord.get("status").getAsString().equals("success");
                        ProfileActivity updatedActivity = this.activity;
                        if(success) {
                            Toast.makeText(updatedActivity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                            updatedActivity.finish();
                        } else {
                            Log.d("mytagg", "Responce:eror");
                            Toast.makeText(updatedActivity.getApplicationContext(), "" + jsonRecord.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                        }

                        if (updatedActivity.progressDialog != null && updatedActivity.progressDialog.isShowing()) {
                            updatedActivity.progressDialog.dismiss();
                            return;
                        }
                        return;
                    }
                }
                // Reached only when the HTTP result failed or the body was null.
                Toast.makeText(this.activity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                this.activity.progressDialog.dismiss();
                return;
        }
    }
}
