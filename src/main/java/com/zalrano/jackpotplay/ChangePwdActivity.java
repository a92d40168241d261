/*
 * Change-password form with three public inputs (old, new and confirm password) and a button whose
 * taps go to a ViewClickListener built with code 7 and this activity. The up arrow and the back
 * key both finish the screen.
 */
package com.zalrano.jackpotplay;

import listener.ViewClickListener;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

public class ChangePwdActivity extends AppCompatActivity {

    public EditText oldPassword;
    public EditText newPassword;
    public EditText confirmPassword;
    public ProgressDialog progressDialog;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_change_pwd);
        getSupportActionBar().setTitle("Change Password");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        oldPassword = (EditText) this.findViewById(R.id.old);
        newPassword = (EditText) this.findViewById(R.id.password);
        confirmPassword = (EditText) this.findViewById(R.id.conpassword);
        // This view is cast to Button, while other screens cast their action view to TextView. The
        // layout must supply a Button under btnChange, or the cast throws.
        Button  btn_change= (Button) this.findViewById(R.id.btnChange);



        btn_change.setOnClickListener(new ViewClickListener(7,this));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // progressDialog is never assigned in this class, so it may be null. It is dismissed only
        // if showing, then cleared.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, finishes the screen and reports the event as handled.
        finish();

        return true;
    }

}
