/*
 * Runs the bank-details screen's buttons, chosen by the action code given at construction. Action
 * 0 shows a non-cancellable loading dialog and posts the six trimmed form values to
 * api/updatebank. BankAccountCallback variant 1 then handles the reply and dismisses that dialog.
 * Any other action opens ChangePwdActivity and finishes this screen.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.zalrano.jackpotplay.BankAccountActivity;
import com.zalrano.jackpotplay.ChangePwdActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;

import api.ApiClient;
import com.google.gson.JsonObject;
import retrofit2.Call;

public final class BankAccountClickListener implements View.OnClickListener {

    public final int action;
    public final BankAccountActivity activity;

    public BankAccountClickListener(BankAccountActivity bankAccountActivity, int actionId) {
        action = actionId;
        activity = bankAccountActivity;
    }

    @Override
    public final void onClick(View view) {
        BankAccountActivity bankAccountActivity;
        switch (action){
            case 0:

                bankAccountActivity = activity;
                // The dialog is stored on the activity rather than in a local so the callback can
                // dismiss it when the request ends.
                bankAccountActivity.progressDialog = new ProgressDialog(bankAccountActivity);
                bankAccountActivity.progressDialog.setMessage("Loading...");
                bankAccountActivity.progressDialog.setCancelable(false);
                bankAccountActivity.progressDialog.show();


                Log.d("mytagg","In place Method");
                ApiClient apiService = JackpotApp.createApiService();
                HashMap<String, String> requestData = new HashMap<>();
                requestData.put("googlepay", bankAccountActivity.branchInput.getText().toString().trim());
                requestData.put("phonepe", bankAccountActivity.confirmAccountInput.getText().toString().trim());
                requestData.put("paytm", bankAccountActivity.phoneInput.getText().toString().trim());
                requestData.put("bank_name", bankAccountActivity.accountHolderInput.getText().toString().trim());
                // These widget and key pairs match the ones BankAccountCallback variant 0 fills,
                // so each key round-trips through the same input.
                requestData.put("ifsc_code", bankAccountActivity.accountNumberInput.getText().toString().trim());
                requestData.put("account_no", bankAccountActivity.ifscInput.getText().toString().trim());
                Call<JsonObject> call = apiService.post("api/updatebank", requestData);
                call.enqueue(new BankAccountCallback(bankAccountActivity, 1));
                return;
            default:
                bankAccountActivity = activity;
                bankAccountActivity.startActivity(new Intent(bankAccountActivity.getApplicationContext(),
                        ChangePwdActivity.class));
                // finish() removes this screen from the back stack, so pressing back from
                // ChangePwdActivity does not return here.
                bankAccountActivity.finish();
                return;
        }
    }
}
