/*
 * Watches the payment WebView's console output; when a message contains "Web payments are", it
 * runs a script that returns the src of the image whose alt is "QR Code", or a not-found string.
 * ScreenshotCallback receives that value and shares the image.
 */
package app.handler;

import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;

import com.zalrano.jackpotplay.UpiPaymentActivity;

public final class UpiWebChromeClient extends WebChromeClient {
    public final UpiPaymentActivity activity;
    public UpiWebChromeClient(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        Log.d("bhhh WebView", consoleMessage.message());
        if(consoleMessage.message().contains("Web payments are")) {
            String javascript = "javascript:(function() {" +
                    "  var imgTag = document.querySelector('img[alt=\"QR Code\"]');" +
                    "  return imgTag ? imgTag.src : 'QR Code image not found';" +
                    "})()";

            ScreenshotCallback screenshotCallback = new ScreenshotCallback(UpiWebChromeClient.this);
            activity.webView.evaluateJavascript(javascript, screenshotCallback);
        }

        // Returning true marks every console message as handled, so WebView does not log it by
        // itself.
        return true;
    }
}
