/*
 * Keeps ordinary pages inside the payment WebView but hands URLs containing either payment scheme
 * to an external app through an ACTION_VIEW intent.
 */
package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalrano.jackpotplay.UpiPaymentActivity;

public final class UpiWebViewClient extends WebViewClient {
    public final UpiPaymentActivity activity;
    public UpiWebViewClient(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.contains("upi://pay?") || url.contains("paytmmp://")) {
            Uri uri = Uri.parse(url);
            Intent upiIntent = new Intent(Intent.ACTION_VIEW);
            upiIntent.setData(uri);
            activity.startActivity(upiIntent);
            // Returning true stops the WebView from loading this URL, while false below lets it
            // load any other URL normally.
            return true;
        }

        Log.d("bhhh WebView url ", url);
        return false;
    }
}
