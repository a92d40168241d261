/*
 * Receives the result of the script that reads the QR code image source in the payment WebView,
 * saves that image to the app cache as a PNG and offers it to one fixed payment app through a
 * share chooser. The segment after the first comma of the data URL is Base64-decoded, written to
 * webview_screenshot.png and exposed through a FileProvider content URI. Any exception in that
 * chain leaves uri null, and then nothing is shared.
 */
package app.handler;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.util.Log;
import android.webkit.ValueCallback;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.zalrano.jackpotplay.UpiPaymentActivity;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenshotCallback implements ValueCallback {
    public final UpiWebChromeClient chromeClient;

    public ScreenshotCallback(UpiWebChromeClient webChromeClient) {
        this.chromeClient = webChromeClient;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String dataUrl = (String) value;
        Log.d("QR Code Image Src", dataUrl);

        Uri uri;
        UpiPaymentActivity activity = this.chromeClient.activity;

        try {
            // A value without a comma, such as the script's not-found message, throws here and
            // ends in the catch.
            String base64Data = dataUrl.split(",")[1];
            byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
            // The fixed file name means each capture overwrites the previous one.
            File tempFile = new File(activity.getCacheDir(), "webview_screenshot.png");
            try (FileOutputStream out = new FileOutputStream(tempFile)) {
                out.write(decodedBytes);
            }
            // The authority must match a provider declared in the manifest, or getUriForFile
            // throws.
            uri = FileProvider.getUriForFile(activity, "com.zalrano.jackpotplay.provider", tempFile);
        } catch (Exception e) {
            e.printStackTrace();
            uri = null;
        }

        UpiPaymentActivity shareActivity = this.chromeClient.activity;

        if (uri != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            // setPackage limits the share to that single app; if starting it throws, the toast is
            // shown instead.
            shareIntent.setPackage("com.google.android.apps.nbu.paisa.user");

            try {
                shareActivity.startActivityForResult(Intent.createChooser(shareIntent, "Share Screenshot"), 1000);
            } catch (Exception e) {
                Toast.makeText(shareActivity.getApplicationContext(), "GPay not installed supported", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
