/*
 * Add-money screen that takes an amount and a reference, lets the user pick a payment type, and
 * shows a payment QR image loaded with Glide. The image URL is built from a system property base,
 * a fixed folder and the "payment_qr" preference, and the loaded image goes to a
 * CreditRequestImageTarget. Tapping the QR image goes to a CreditRequestClickListener (code 1).
 * Saving the QR first checks the storage permission on older Android versions. If the permission
 * is missing it is requested, and the save resumes in onRequestPermissionsResult.
 */
package com.zalrano.jackpotplay;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import task.SaveQrRunnable;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import androidx.appcompat.app.AppCompatActivity;

import app.handler.CreditRequestClickListener;
import app.handler.RadioTypeListener;
import app.handler.CreditRequestImageTarget;

import androidx.core.content.ContextCompat;

import androidx.core.app.ActivityCompat;

public class CreditRequestActivity extends AppCompatActivity {

    public EditText amountInput;
    public EditText referenceInput;
    public TextView addButton;
    public ProgressDialog progressDialog;
    /**
     * Starts as null. It is a public field, so code holding this activity can set or read the
     * loaded bitmap.
     */
    public Bitmap qrBitmap = null;
    public ImageView qrImageView;
    public static final int DEFAULT_VALUE = 0;


    public RadioGroup paymentTypeGroup;
    /**
     * Starts as "3". It is public, so the radio group listener, which receives this activity, can
     * change it.
     */
    public String paymentType = "3";

    @Override
    public final void onBackPressed() {
        super.onBackPressed();


        finish();

    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.home_add_payment);

        getSupportActionBar().setTitle("Add Money");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);



        amountInput = (EditText) this.findViewById(R.id.amount);
        referenceInput = (EditText) this.findViewById(R.id.reference);
        addButton = (TextView) this.findViewById(R.id.button_add);
       paymentTypeGroup = (RadioGroup) this.findViewById(R.id.radioGroup);
        qrImageView = (ImageView) this.findViewById(R.id.imageQr);

        addButton.setOnClickListener(new CreditRequestClickListener(this,0));
        // The same RadioTypeListener class gets 0 here, 1 in DebitRequestActivity and 2 in
        // DisplayBidsActivity.
        paymentTypeGroup.setOnCheckedChangeListener(new RadioTypeListener(this,0));

        // Any exception thrown while building or starting the load is caught and ignored. The
        // screen then stays usable with an empty image view.
        try {
            RequestManager requestManager = Glide.with(this);
            // The URL is the "jackpot.image_url" property (or the fallback base when unset) +
            // "uploads/qr_code/" + the saved file name. With a saved name of "a.png" it ends in
            // "uploads/qr_code/a.png". With no saved name it ends at the folder.
            RequestBuilder builder = requestManager.asBitmap()
                    .load(System.getProperty("jackpot.image_url", "https://lottery-host.example/") + "uploads/qr_code/" + PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("payment_qr", ""))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
            builder.into(new CreditRequestImageTarget(this));
        }catch (Exception ex){
        }


        // setting click event listener for the qr code image
        qrImageView.setOnClickListener(new CreditRequestClickListener(this,1));

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;

    }



    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        finish();

        return true;
    }

    /**
     * Request code 1 matches the one sent in saveQrCode, and results for other codes are ignored.
     * On a grant the save is retried with the application context. An empty result array, as when
     * the request is interrupted, counts as a denial and shows the toast.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                saveQrCode(getApplicationContext());
            } else {

                Toast.makeText(this, "Permission denied to write to storage", Toast.LENGTH_SHORT).show();
            }

        }
    }
    /**
     * On SDK levels up to Q (29), the save runs only with WRITE_EXTERNAL_STORAGE granted.
     * Otherwise the permission is requested and the method returns. Newer levels skip the check.
     * ctx is cast to Activity only on the request path, so it must be an Activity there. The retry
     * from onRequestPermissionsResult passes the application context, but only after a grant, so
     * the check passes and the cast is not reached.
     */
    public final void saveQrCode(Context ctx){
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {

            if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {

            } else {
                ActivityCompat.requestPermissions((Activity) ctx, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return;
            }
        }
        // The save runs on a new thread rather than the UI thread. The runnable receives this
        // activity, code 8 and the context.
        new Thread(new SaveQrRunnable(this,8,ctx)).start();
    }


}
