/*
 * Turns the server's bank-detail replies into changes on one BankAccountActivity. The loading path
 * copies the saved payment and bank fields into the activity's text inputs. The update path shows
 * the outcome in a toast and finishes the screen when the server reports success. Both paths
 * dismiss the activity's progressDialog, a shared field that the requesting code assigns before
 * enqueueing, when the call ends.
 */
package app.handler;

import android.util.Log;
import android.widget.Toast;

import com.zalrano.jackpotplay.BankAccountActivity;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// variant 0 fills the form with the saved details; any other variant handles the update result
public final class BankAccountCallback implements Callback {

    /**
     * BankAccountClickListener passes 1 after an update, and the value stays fixed for the
     * callback's life.
     */
    public final int variant;
    public final BankAccountActivity activity;

    public BankAccountCallback(BankAccountActivity bankAccountActivity, int variantId) {
        variant = variantId;
        activity = bankAccountActivity;
    }

    /**
     * On a network or conversion failure, variant 0 logs and dismisses the dialog. Other variants
     * show "Try again", log the message and dismiss the dialog only if it exists and is showing.
     */
    @Override
    public final void onFailure(Call apiCall, Throwable throwable) {
        BankAccountActivity bankAccountActivity;
        switch (variant){
            case 0:
                Log.d("mytagg", "Responce fail");
                activity.progressDialog.dismiss();
                return;
            default:
                bankAccountActivity = activity;
                Toast.makeText(bankAccountActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                Log.d("mytagg", "onFailure" + throwable.getMessage());
                if (bankAccountActivity.progressDialog != null && bankAccountActivity.progressDialog.isShowing()) {
                    bankAccountActivity.progressDialog.dismiss();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onResponse(Call apiCall, Response response) {
        BankAccountActivity bankAccountActivity;
        switch (variant){
            case 0:
                bankAccountActivity = activity;
                if (response.isSuccessful()) {
                    Log.d("mytagg", "Responce Regisert");
                    // The body is cast to JsonObject and must carry a string "status". "success"
                    // fills the form, while "error" and any other value only show a toast.
                    JsonObject body = (JsonObject) response.body();
                    String status = body.get("status").getAsString();
                    if (status.equals("success")) {
                        JsonObject data = body.get("data").getAsJsonObject();
                        try {
                            // Keys mapped to JSON null are skipped, so that input keeps its
                            // current text. Each key goes into the widget named here; for example,
                            // "account_no" goes into ifscInput and "ifsc_code" into
                            // accountNumberInput. BankAccountClickListener reads the same widgets
                            // back under the same keys, so a loaded value is sent back unchanged.
                            if (!(data.get("googlepay") instanceof JsonNull)) {
                                bankAccountActivity.branchInput.setText(data.get("googlepay").getAsString());
                            }
                            if (!(data.get("phonepe") instanceof JsonNull)) {
                                bankAccountActivity.confirmAccountInput.setText(data.get("phonepe").getAsString());
                            }
                            if (!(data.get("paytm") instanceof JsonNull)) {
                                bankAccountActivity.phoneInput.setText(data.get("paytm").getAsString());
                            }
                            if (!(data.get("bank_name") instanceof JsonNull)) {
                                bankAccountActivity.accountHolderInput.setText(data.get("bank_name").getAsString());
                            }
                            if (!(data.get("account_no") instanceof JsonNull)) {
                                bankAccountActivity.ifscInput.setText(data.get("account_no").getAsString());
                            }
                            if (!(data.get("ifsc_code") instanceof JsonNull)) {
                                bankAccountActivity.accountNumberInput.setText(data.get("ifsc_code").getAsString());
                            }
                        }catch (Exception e){
                            // An exception while filling stops the remaining inputs from being set
                            // but is swallowed, so the dialog below is still dismissed.
                            e.toString();
                        }
                    } else if (status.equals("error")) {
                        Toast.makeText(bankAccountActivity.getApplicationContext(), "Error !!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(bankAccountActivity.getApplicationContext(), "Try again", Toast.LENGTH_SHORT).show();
                    }
                    if (bankAccountActivity.progressDialog != null && bankAccountActivity.progressDialog.isShowing()) {
                        bankAccountActivity.progressDialog.dismiss();
                        return;
                    }
                    return;
                }
                // A non-2xx HTTP reply on the loading path shows "Login Fail" and closes the
                // dialog.
                Log.d("mytagg", "Login Fail");
                Toast.makeText(bankAccountActivity.getApplicationContext(), "Login Fail", Toast.LENGTH_SHORT).show();
                bankAccountActivity.progressDialog.dismiss();
                return;
            default:
                // A null body is handled like an HTTP error and only closes the dialog below.
                if (response.isSuccessful() && response.body() != null) {
                    Log.d("mytagg", "Responce");
                    JsonObject body = (JsonObject) response.body();

                    String status = body.get("status").getAsString();
                    if (status.equals("success")) {
                        // On "success" the screen finishes and returns to whichever activity
                        // opened it. Otherwise the server's "message" string is shown and the user
                        // stays to edit.
                        Toast.makeText(activity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                        activity.finish();
                    } else {
                        Log.d("mytagg", "Responce:eror");
                        Toast.makeText(activity.getApplicationContext(), "" + body.get("message").getAsString(), Toast.LENGTH_SHORT).show();
                    }
                    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                        activity.progressDialog.dismiss();
                        return;
                    }
                    return;
                }
                // the loading dialog cannot be cancelled by the user, so close it on an unusable response too
                if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
                    activity.progressDialog.dismiss();
                }
                return;
        }
    }
}
