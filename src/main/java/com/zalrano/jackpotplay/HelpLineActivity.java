/*
 * Contact screen that shows the phone number and email from AppSettings' static fields and hands
 * the two image buttons to HelpLineClickListener. Code 0 goes to the call icon and code 1 to the
 * message icon, each with this activity. It creates no dialog, so unlike the other screens it has
 * no onDestroy cleanup.
 */
package com.zalrano.jackpotplay;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import settings.AppSettings;

import app.handler.HelpLineClickListener;

public class HelpLineActivity extends AppCompatActivity {

    public TextView mobileText;
    public TextView emailText;
    public ImageView callButton;
    public ImageView messageButton;



    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_contact);

        getSupportActionBar().setTitle("Contact");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


       mobileText = (TextView) this.findViewById(R.id.mobile_no);
        emailText = (TextView) this.findViewById(R.id.email);
        callButton = (ImageView) this.findViewById(R.id.call);
        messageButton = (ImageView) this.findViewById(R.id.message);


        // Read once in onCreate. Later changes to AppSettings do not reach the text views until
        // the screen is recreated.
        mobileText.setText(AppSettings.contact );
        emailText.setText(AppSettings.email);
        callButton.setOnClickListener(new HelpLineClickListener(this,0));
        messageButton.setOnClickListener(new HelpLineClickListener(this,1));

    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, finishes the screen and is reported as handled.
        finish();

        return true;
    }

}
