/*
 * A Glide target that receives the QR image for a CreditRequestActivity. It shows the image in
 * qrImageView and keeps the bitmap in qrBitmap for CreditRequestClickListener to save.
 */
package app.handler;

import android.graphics.Bitmap;

import com.zalrano.jackpotplay.CreditRequestActivity;

import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.transition.Transition;

public final class CreditRequestImageTarget extends BaseTarget {

    public final CreditRequestActivity activity;

    public CreditRequestImageTarget(CreditRequestActivity creditRequestActivity) {
        activity = creditRequestActivity;
    }

    /**
     * Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which isValidDimensions accepts. So the
     * image is requested at its full size and the exception is not reached.
     */
    @Override
    public final void getSize(SizeReadyCallback sizeCallback) {
        if (Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            sizeCallback.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
            return;
        }
        throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: " + Integer.MIN_VALUE + " and height: " + Integer.MIN_VALUE + ", either provide dimensions in the constructor or call override()");
    }

    /**
     * The size is reported at once in getSize, so no callback is left waiting to be removed.
     */
    @Override
    public final void removeCallback(SizeReadyCallback sizeCallback) {
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        Bitmap bitmap = (Bitmap) resource;
        activity.qrImageView.setImageBitmap(bitmap);
        activity.qrBitmap = bitmap;
    }
}
