/*
 * Dispatches one click handler per kind, casting the stored activity to the screen that kind
 * belongs to, so the kind and the activity passed in must match or the cast fails. The request
 * paths show a blocking progress dialog kept in the screen's progressDialog field and post a form
 * map through JackpotApp's API service to a callback handed the same screen.
 */
package listener;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.handler.RequestCallback;

import app.handler.ProfileResponseCallback;

import com.zalrano.jackpotplay.AddMoneyActivity;
import com.zalrano.jackpotplay.ChangePwdActivity;
import com.zalrano.jackpotplay.ProfileActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;

/**
 * Kind 6 posts an add-money order, 7 changes the password, 8 opens the password change, and any
 * other kind posts the edited profile.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object activity;

    public ViewClickListener(int kind, Object activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        HashMap<String, String> params = new HashMap<>();
        switch (kind) {
            case 6: {
                AddMoneyActivity addMoney = (AddMoneyActivity) activity;
                String amount = addMoney.amountInput.getText().toString().trim();
                // The amount is trimmed first, so a value of only spaces is also rejected; nothing
                // else about its format is checked here.
                if (amount.isEmpty()) {
                    Toast.makeText(addMoney.getApplicationContext(), "Please enter amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                addMoney.progressDialog = showProgress(addMoney);
                params.put("amount", amount);
                JackpotApp.createApiService().post("api/addmoney", params).enqueue(new RequestCallback(19, addMoney));
                return;
            }
            case 7: {
                ChangePwdActivity change = (ChangePwdActivity) activity;
                String newPassword = change.newPassword.getText().toString();
                // Checks run in order old, new, then confirmation match, and only the first
                // failure is shown; passwords are sent untrimmed.
                if (change.oldPassword.getText().toString().isEmpty()) {
                    Toast.makeText(change.getApplicationContext(), "Please enter old password", Toast.LENGTH_SHORT).show();
                } else if (newPassword.isEmpty()) {
                    Toast.makeText(change.getApplicationContext(), "Please enter new password", Toast.LENGTH_SHORT).show();
                } else if (!newPassword.equals(change.confirmPassword.getText().toString())) {
                    Toast.makeText(change.getApplicationContext(), "Confirm password does not match", Toast.LENGTH_SHORT).show();
                } else {
                    change.progressDialog = showProgress(change);
                    params.put("old_pwd", change.oldPassword.getText().toString());
                    params.put("new_pwd", newPassword);
                    JackpotApp.createApiService().post("api/changepassword", params).enqueue(new RequestCallback(20, change));
                }
                return;
            }
            case 8: {
                ProfileActivity profile = (ProfileActivity) activity;
                profile.startActivity(new Intent(profile.getApplicationContext(), ChangePwdActivity.class));
                return;
            }
            // Profile edits go out without any checks; name, mobile and email are only trimmed,
            // and empty values are sent as they are.
            default: {
                ProfileActivity profile = (ProfileActivity) activity;
                profile.progressDialog = showProgress(profile);
                params.put("name", profile.nameInput.getText().toString().trim());
                params.put("mobile", profile.mobileInput.getText().toString().trim());
                params.put("email", profile.emailInput.getText().toString().trim());
                JackpotApp.createApiService().post("api/updateprofile", params).enqueue(new ProfileResponseCallback(profile, 1));
            }
        }
    }

    private static ProgressDialog showProgress(android.content.Context context) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Loading...");
        // Not cancelable, so the user can't dismiss it with the back button or by tapping outside.
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }
}
