package com.zalrano.jackpotplay.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalrano.jackpotplay.UpiPaymentActivity;

/**
 * Kind 1 receives PaymentStatusService's result for UpiPaymentActivity: the payment is settled,
 * so it tells the outcome and leaves the payment screen.
 */
public final class PaymentStatusReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public PaymentStatusReceiver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        UpiPaymentActivity activity = (UpiPaymentActivity) target;
        Toast.makeText(activity.getApplicationContext(), intent.getStringExtra("message"), Toast.LENGTH_SHORT).show();
        UpiPaymentActivity.stopServiceAndExit(activity);
    }
}
