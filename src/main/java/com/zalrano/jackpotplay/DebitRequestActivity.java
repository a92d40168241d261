/*
 * Withdrawal screen with an amount field, a payment-method radio group and a link to bank details.
 * Taps go to DebitRequestClickListener codes 0 and 1, and radio changes go to RadioTypeListener
 * code 1, each bound to this activity. methodType holds the chosen method, starting at "3", and is
 * public so that listener code can set and read it.
 */
package com.zalrano.jackpotplay;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.RadioTypeListener;
import app.handler.DebitRequestClickListener;

public class DebitRequestActivity extends AppCompatActivity {



    public EditText amountInput;

    public RadioGroup paymentTypeGroup;
    public TextView submitButton;
    public ProgressDialog progressDialog;
    public TextView bankDetailsLink;

    /**
     * Default used when the user never touches the radio group.
     */
    public String methodType = "3";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_withdraw);

        getSupportActionBar().setTitle("Withdraw Money");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);




        amountInput = (EditText)this.findViewById(R.id.amount);
        submitButton = (TextView) this.findViewById(R.id.button_add);
       paymentTypeGroup = this.findViewById(R.id.radioGroup);
        bankDetailsLink = (TextView) this.findViewById(R.id.bank_details_link);


        // One listener class serves both views: 0 is attached to the submit button, 1 to the
        // bank details link.
        submitButton.setOnClickListener(new DebitRequestClickListener(this,0));
        // The same RadioTypeListener class gets 0 on the credit screen and 2 on the bids screen.
        paymentTypeGroup.setOnCheckedChangeListener(new RadioTypeListener(this,1));
        bankDetailsLink.setOnClickListener(new DebitRequestClickListener(this,1));



    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nothing in this class creates the dialog, so it may be null. It is dismissed only while
        // showing, then cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including the Up arrow, closes the screen and is reported as handled.
        finish();

        return true;
    }

}
