/*
 * Bank details screen that fetches the user over the network as soon as it opens and prefills the
 * header from saved preferences. A blocking progress dialog is shown before the api/getuser
 * request is enqueued, with a BankAccountCallback (code 0) bound to this activity. The save button
 * and the edit link share one BankAccountClickListener class, told apart by codes 0 and 1. The
 * input fields are public so that callback and listener code holding the activity can reach them.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import app.handler.BankAccountClickListener;
import app.handler.BankAccountCallback;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

public class BankAccountActivity extends AppCompatActivity
{

    public EditText accountHolderInput;
    public EditText accountNumberInput;
    public EditText ifscInput;
    public EditText branchInput;
    public EditText confirmAccountInput;
    public EditText phoneInput;
    public TextView saveButton;
    public ProgressDialog progressDialog;
    public static final int DEFAULT_VALUE = 0;
    public TextView username;
    public TextView mobile;
    public TextView editDetailsLink;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.bank_details_activity);

        getSupportActionBar().setTitle("Bank Details");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        accountHolderInput = (EditText) this.findViewById(R.id.account_holder);
        accountNumberInput = (EditText) this.findViewById(R.id.account_number);
        ifscInput=  (EditText) this.findViewById(R.id.ifsc);
        branchInput = (EditText) this.findViewById(R.id.branch_description);
        confirmAccountInput = (EditText) this.findViewById(R.id.confirm_account_number);
        phoneInput = (EditText) this.findViewById(R.id.phone);

        saveButton = (TextView) this.findViewById(R.id.button_save);
        username = (TextView) this.findViewById(R.id.user_name);
        mobile = (TextView) this.findViewById(R.id.user_mobile);

        editDetailsLink= this.findViewById(R.id.edit_details);


        // Code 0 is bound to the save button and code 1 to the edit-details link. Both get this
        // activity, so they can read the public inputs.
        saveButton.setOnClickListener(new BankAccountClickListener(this,0));

        editDetailsLink.setOnClickListener(new BankAccountClickListener(this,1));

        // The dialog is made non-cancelable before the request starts, so the back key cannot
        // dismiss it. In this class only onDestroy dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // The map is sent empty. The request carries no fields from this screen.
        HashMap<String, String> params = new HashMap<String, String>();
        JackpotApp.createApiService()
                .post("api/getuser", params)
                .enqueue(new BankAccountCallback(this,0));

        // Both values come from default shared preferences. A missing "username" or "mobile" key
        // shows as an empty string rather than failing.
        username.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("username", ""));
        mobile.setText(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("mobile", ""));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The dialog may still be showing if the screen closes before the request finishes. It is
        // dismissed here and the reference dropped.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }


    /**
     * Every menu item, including the Up arrow enabled above, closes the screen. The method returns
     * true to mark the event handled.
     */
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
       finish();

        return true;
    }
}
