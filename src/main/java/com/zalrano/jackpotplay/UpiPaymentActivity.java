/*
 * Loads a payment page in a WebView from the URL stored under paytm_token, with the order id read
 * from paytm_oid. It registers PaymentStatusReceiver for the status action and starts
 * PaymentStatusService with a start action and the order id. stopServiceAndExit sends the stop
 * action to the same service and then leaves through the base back handling. Back presses ask for
 * confirmation first, and the Yes button goes to UpiDialogClickListener. The receiver is
 * unregistered in onDestroy.
 */
package com.zalrano.jackpotplay;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.handler.UpiDialogClickListener;
import app.handler.UpiDialogDismissListener;
import handler.UpiDownloadListener;
import app.handler.UpiWebChromeClient;
import app.handler.UpiWebViewClient;

import com.zalrano.jackpotplay.services.PaymentStatusService;

import androidx.appcompat.app.AppCompatActivity;
import com.zalrano.jackpotplay.services.PaymentStatusReceiver;

public class UpiPaymentActivity extends AppCompatActivity {

    public WebView webView;
    public String orderId, paytmToken = "";
    /**
     * Kept in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public PaymentStatusReceiver statusReceiver;

    @Override
    public final void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure you want to can the payment?");
        // Not cancelable, so the user must choose Yes or No. Outside taps and back do not close
        // it.
        builder.setCancelable(false);
        UpiDialogClickListener yesListener = new UpiDialogClickListener(this);
        builder.setPositiveButton("Yes", yesListener);
        UpiDialogDismissListener noListener = new UpiDialogDismissListener();
        builder.setNegativeButton("No", noListener);
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upi_payment);
        // Both values come from the default shared preferences and fall back to an empty string
        // when a key is absent.
        orderId = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("paytm_oid", "");
        paytmToken = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("paytm_token", "");
        webView= findViewById(R.id.webview);
        WebSettings webSettings = webView.getSettings();
        webSettings.setBuiltInZoomControls(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // With multiple windows supported, window-open requests from the page go to the
        // WebChromeClient set below rather than loading in place.
        webSettings.setSupportMultipleWindows(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebChromeClient(new UpiWebChromeClient(this));
        webView.setWebViewClient(new UpiWebViewClient(this));

        webView.setDownloadListener(new UpiDownloadListener(this));
        // The value stored as paytm_token is loaded directly as the page URL.
        webView.loadUrl(paytmToken);

        statusReceiver = new PaymentStatusReceiver(1, this);

        // The space is removed, so the action becomes
        // "com.zalrano.jackpotplay.ACTION_STATUS_RESULT". A broadcast must use exactly this string
        // to reach statusReceiver.
        String statusAction = "com.zalrano.jackpot play.ACTION_STATUS_RESULT".replace(" ","");
        IntentFilter intentFilter = new IntentFilter(statusAction);
        // From API 34 up, registration goes through ContextCompat.registerReceiver. Lower versions call registerReceiver
        // directly.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.registerReceiver(this, statusReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(statusReceiver, intentFilter);
        }

        // The service is started with plain startService, carrying the start action and the order
        // id as the order_id extra.
        Intent startIntent = new Intent(UpiPaymentActivity.this, PaymentStatusService.class);
        startIntent.setAction("com.zalrano.jackpotplayACTION_START_FOREGROUND_SERVICE");
        startIntent.putExtra("order_id",orderId);
        startService(startIntent);
    }

    public static final int NO_RESULT = 0;
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The field is null only if onCreate never reached the receiver's construction. Otherwise
        // the instance registered there is released here.
        if(statusReceiver != null) {
            unregisterReceiver(statusReceiver);
        }
    }
    /**
     * Takes the activity as an argument, so callers without an instance method can end the
     * payment. The stop request goes through startService with the stop action before the screen
     * closes.
     */
    public static void stopServiceAndExit(UpiPaymentActivity activity) {
        Intent stopIntent = new Intent(activity, PaymentStatusService.class);
        stopIntent.setAction("com.zalrano.jackpotplayACTION_STOP_FOREGROUND_SERVICE");
        activity.startService(stopIntent);
        activity.superOnBackPressed();
    }

    // Leaves the screen without showing the confirmation dialog again
    private void superOnBackPressed() {
        super.onBackPressed();
    }
}
