/*
 * Handles the credit-request screen's buttons by action code. Action 0 checks the points and
 * transaction mobile inputs, shows a blocking loading dialog and posts points, mobile and the
 * selected payment type to api/creditrequest. RequestCallback code 21 handles the reply. Any other
 * action saves the QR image, which is possible only after CreditRequestImageTarget has stored its
 * bitmap in qrBitmap.
 */
package app.handler;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;


import com.zalrano.jackpotplay.CreditRequestActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.HashMap;

import api.ApiClient;
import com.google.gson.JsonObject;
import retrofit2.Call;

public final class CreditRequestClickListener implements View.OnClickListener {

    public final int action;
    public final CreditRequestActivity activity;

    public CreditRequestClickListener(CreditRequestActivity creditRequestActivity, int actionId) {
        action = actionId;
        activity = creditRequestActivity;
    }

    @Override
    public final void onClick(View view) {
        CreditRequestActivity creditRequestActivity;
        switch (action){
            case 0:
                creditRequestActivity = activity;
                // The points check trims, but the value sent below is the raw text. So " 50 "
                // passes and is sent with its spaces.
                if (creditRequestActivity.amountInput.getText().toString().trim().equals("")) {
                    Toast.makeText(creditRequestActivity.getApplicationContext(), "Please enter no of points", Toast.LENGTH_SHORT).show();
                    return;
                } else if (!creditRequestActivity.referenceInput.getText().toString().equals("") && creditRequestActivity.referenceInput.getText().toString().length() == 10) {
                    // Reached only when the mobile field is exactly 10 characters as typed, with
                    // no trimming. Nine or eleven characters, or spaces around ten digits, fall to
                    // the error toast.
                    creditRequestActivity.progressDialog = new ProgressDialog(creditRequestActivity);
                    creditRequestActivity.progressDialog.setMessage("Loading...");
                    creditRequestActivity.progressDialog.setCancelable(false);
                    creditRequestActivity.progressDialog.show();
                    Log.d("mytagg", creditRequestActivity.paymentType + "");
                    ApiClient apiService = JackpotApp.createApiService();
                    HashMap<String, String> requestData = new HashMap<>();
                    requestData.put("points", creditRequestActivity.amountInput.getText().toString());
                    requestData.put("mobile", creditRequestActivity.referenceInput.getText().toString());
                    // RadioTypeListener mode 0 sets paymentType to "1" through "5" for the checked
                    // option.
                    requestData.put("type", creditRequestActivity.paymentType);
                    Call<JsonObject> call = apiService.post("api/creditrequest", requestData);
                    call.enqueue(new RequestCallback(21, creditRequestActivity));
                    return;
                } else {
                    Toast.makeText(creditRequestActivity.getApplicationContext(), "Please enter valid transaction mobile no", Toast.LENGTH_SHORT).show();
                    return;
                }
            // Every branch of case 0 returns, so control never falls into this save action.
            default:
                CreditRequestActivity activity =  this.activity;
                // Until the QR image has loaded there is no bitmap, and the tap does nothing.
                if(activity.qrBitmap!=null) {
                    activity.saveQrCode(activity);
                }
                return;
        }
    }
}
