/*
 * Handles the debit-request screen's buttons by action code. Action 0 requires non-empty points,
 * shows a non-cancellable loading dialog and posts points and the chosen method type to
 * api/debitrequest. RequestCallback code 22 handles the reply. Any other action opens
 * BankAccountActivity on top of this screen.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import com.zalrano.jackpotplay.BankAccountActivity;
import com.zalrano.jackpotplay.DebitRequestActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;

import api.ApiClient;
import com.google.gson.JsonObject;
import retrofit2.Call;

public final class DebitRequestClickListener implements View.OnClickListener {

    public final int action;
    public final DebitRequestActivity activity;

    public DebitRequestClickListener(DebitRequestActivity debitRequestActivity, int actionId) {
        action = actionId;
        activity = debitRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        DebitRequestActivity debitActivity;
        switch (action){
            case 0:
                DebitRequestActivity debitRequestActivity = activity;
                // Points of only spaces count as empty.
                if (debitRequestActivity.amountInput.getText().toString().trim().equals("")) {
                    Toast.makeText(debitRequestActivity.getApplicationContext(), "Please enter no of points", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    debitRequestActivity.progressDialog = new ProgressDialog(debitRequestActivity);
                    debitRequestActivity.progressDialog.setMessage("Loading...");
                    debitRequestActivity.progressDialog.setCancelable(false);
                    debitRequestActivity.progressDialog.show();
                    Log.d("mytagg", debitRequestActivity.methodType + "");
                    ApiClient apiService = JackpotApp.createApiService();
                    HashMap<String, String> requestData = new HashMap<>();
                    // Points are sent as typed, untrimmed. methodType comes from RadioTypeListener
                    // mode 1 as "1" through "4".
                    requestData.put("points", debitRequestActivity.amountInput.getText().toString());
                    requestData.put("type", debitRequestActivity.methodType);
                    Call<JsonObject> call = apiService.post("api/debitrequest", requestData);
                    call.enqueue(new RequestCallback(22, debitRequestActivity));
                    return;
                }
            // The else branch above returns, so case 0 never falls into this branch.
            default:
                debitActivity = activity;
                // This screen is not finished, so pressing back from the bank-details screen
                // returns to the debit request.
                debitActivity.startActivity(new Intent(debitActivity.getApplicationContext(), BankAccountActivity.class));
                return;
        }
    }
}
