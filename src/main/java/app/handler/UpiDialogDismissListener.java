package app.handler;

import android.content.DialogInterface;

import com.zalrano.jackpotplay.UpiPaymentActivity;

/**
 * Only dismisses the dialog and leaves the activity as it is.
 */
public final class UpiDialogDismissListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int noResult = UpiPaymentActivity.NO_RESULT;
        dialog.dismiss();
    }
}
