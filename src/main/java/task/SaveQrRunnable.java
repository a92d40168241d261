/*
 * Writes the activity's QR bitmap into the shared image collection as a PNG and then reports the
 * outcome in a toast. The toast is posted with runOnUiThread, so run can be called off the UI
 * thread. The bitmap is read from the activity's qrBitmap field, which must already be loaded.
 */
package task;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.Toast;

import com.zalrano.jackpotplay.CreditRequestActivity;

import java.io.OutputStream;

/**
 * Kind 8 writes the loaded QR code into the device's pictures, then tells the user on the UI
 * thread.
 */
public final class SaveQrRunnable implements Runnable {
    public final CreditRequestActivity activity;
    public final int kind;
    public final Context context;

    public SaveQrRunnable(CreditRequestActivity activity, int kind, Context context) {
        this.activity = activity;
        this.kind = kind;
        this.context = context;
    }

    @Override
    public void run() {
        String message = "QR code saved to Pictures";
        try {
            ContentValues values = new ContentValues();
            // The millisecond clock gives each saved file a distinct name.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "payment_qr_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                activity.qrBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            // Any exception in the steps above only swaps the toast text; nothing is rethrown.
            message = "Could not save the QR code";
        }
        // Copied to an effectively final local so the lambda can capture it.
        String text = message;
        activity.runOnUiThread(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
