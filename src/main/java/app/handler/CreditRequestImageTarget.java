package app.handler;

import android.graphics.Bitmap;

import com.zalrano.jackpotplay.CreditRequestActivity;

import dimension.Dimensions;
import request.SizeCallback;
import target.ImageTarget;

/**
 * Receives the loaded QR image, shows it, and keeps it for saving.
 */
public final class CreditRequestImageTarget extends ImageTarget {

    public final CreditRequestActivity activity;

    public CreditRequestImageTarget(CreditRequestActivity creditRequestActivity) {
        activity = creditRequestActivity;
    }

    @Override
    public final void getSize(SizeCallback sizeCallback) {
        // Integer.MIN_VALUE on both sides is the original-size marker the exception text calls
        // SIZE_ORIGINAL, so the image loads unscaled.
        if (Dimensions.isValid(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
    }

    @Override
    public final void removeCallback(SizeCallback sizeCallback) {
    }

    @Override
    public final void setResource(Object resource) {
        Bitmap bitmap = (Bitmap) resource;
        activity.qrImageView.setImageBitmap(bitmap);
        // CreditRequestClickListener's save action tests this field for null.
        activity.qrBitmap = bitmap;
    }
}
