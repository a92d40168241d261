/*
 * Turns any download the payment page starts into an ACTION_VIEW intent on its URL, launched from
 * the payment activity; the user agent, disposition, MIME type and length are ignored.
 */
package handler;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import com.zalrano.jackpotplay.UpiPaymentActivity;

/**
 * Hands a download from the payment page on to a viewer.
 */
public final class UpiDownloadListener implements DownloadListener {
    public final UpiPaymentActivity activity;

    public UpiDownloadListener(UpiPaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
