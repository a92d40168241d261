/*
 * Screen that collects an amount to add and hands the add button's taps to a ViewClickListener
 * built with code 6 and this activity. amountInput and progressDialog are public fields, so code
 * holding this activity can reach them.
 */
package com.zalrano.jackpotplay;

import listener.ViewClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class AddMoneyActivity extends AppCompatActivity {

    public EditText amountInput;
    public ProgressDialog progressDialog;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_money);


       amountInput = (EditText) this.findViewById(R.id.amount);

        TextView btn_add = (TextView) this.findViewById(R.id.button_add);

        btn_add.setOnClickListener(new ViewClickListener(6,this));


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Nothing in this class assigns progressDialog, so it may still be null here. It is
        // dismissed only while showing, then cleared so the destroyed activity holds no dialog.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

}
