/*
 * Dialog button handler that, for whichever button it is attached to, calls
 * UpiPaymentActivity.stopServiceAndExit on the given activity; dialog and which are not used.
 */
package app.handler;

import android.content.DialogInterface;

import com.zalrano.jackpotplay.UpiPaymentActivity;

public final class UpiDialogClickListener implements DialogInterface.OnClickListener {
    public final UpiPaymentActivity activity;

    public UpiDialogClickListener(UpiPaymentActivity upiPaymentActivity) {
        this.activity = upiPaymentActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        UpiPaymentActivity.stopServiceAndExit(activity);
    }
}
