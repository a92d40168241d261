/*
 * Covers the money screens end to end against the test backend. The flows are adding money through
 * a web payment page that PaymentStatusService confirms, sending a deposit request with a QR image
 * and a payment type, saving the QR behind a faked Android 10 permission check, and withdrawing
 * points. Balances are read from the backend's own user record, so each flow's effect on points is
 * checked at the server and not only in the UI.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalrano.jackpotplay.services.PaymentStatusService;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

public class MoneyTest extends AppTest {
    @Test
    public void addMoneyPaysThroughPageAndStatusService() {
        logIn();
        AddMoneyActivity add = open(AddMoneyActivity.class);
        click(add, R.id.button_add);
        assertEquals("Please enter amount", toast());
        type(add, R.id.amount, "500");
        click(add, R.id.button_add);
        // The payment screen is started some time after the click, so the test polls until
        // Robolectric has recorded it.
        waitFor(() -> shadowOf(add).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(UpiPaymentActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(1001, started.requestCode);
        assertFalse(add.progressDialog.isShowing());

        // The payment screen is opened with the exact intent the add screen sent, so its orderId
        // comes from that flow, and it must load the backend's pay/<orderId> page.
        UpiPaymentActivity pay = open(UpiPaymentActivity.class, started.intent);
        String oid = pay.orderId;
        assertEquals(backend.baseUrl() + "pay/" + oid, shadowOf(pay.webView).getLastLoadedUrl());
        // Pressing back must ask for confirmation, and the negative button has to leave the
        // payment screen open.
        pay.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().startsWith("Are you sure"));
        ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertFalse(pay.isFinishing());

        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(PaymentStatusService.class.getName(), start.getComponent().getClassName());
        assertEquals(oid, start.getStringExtra("order_id"));
        // Robolectric records started services without running them, so the service is built and
        // started by hand with the same intent.
        PaymentStatusService service = Robolectric.buildService(PaymentStatusService.class, start).create().get();
        service.onStartCommand(start, 0, 1);
        // Marks the order paid on the backend, which adds its amount to the user's points: 1000 +
        // 500 gives the 1500 checked below.
        assertTrue(backend.settleOrder(oid, true));
        // Moves the main looper on by 3 s of fake time, so any status check the service has
        // scheduled within that span can run and see the paid order.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor(pay::isFinishing);
        assertEquals("Payment received", toast());
        assertEquals(1500, backend.user(MOBILE).points);
    }

    @Test
    public void creditRequestShowsQrChecksInputAndSends() {
        logIn();
        // The QR file name is written to preferences before the screen opens, and the test waits
        // for the bitmap to load before tapping it.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("payment_qr", "qr.png").commit();
        CreditRequestActivity credit = open(CreditRequestActivity.class);
        waitFor(() -> credit.qrBitmap != null);
        click(credit, R.id.imageQr);
        waitFor(() -> "QR code saved to Pictures".equals(toast()));
        click(credit, R.id.button_add);
        assertEquals("Please enter no of points", toast());
        type(credit, R.id.amount, "200");
        // "98765" is too short for a transaction mobile number, so the send is refused on the
        // device first.
        type(credit, R.id.reference, "98765");
        click(credit, R.id.button_add);
        assertEquals("Please enter valid transaction mobile no", toast());
        RadioGroup group = credit.findViewById(R.id.radioGroup);
        // Paytm is the default choice and maps to payment type "3". The loop then checks that the
        // five buttons, in this order, map to "1" through "5".
        assertEquals(R.id.btnPaytm, group.getCheckedRadioButtonId());
        assertEquals("3", credit.paymentType);
        int[] ids = {R.id.btnGooglePay, R.id.btnPhonePe, R.id.btnPaytm, R.id.btnBankTransfer, R.id.btnCash};
        for (int i = 0; i < ids.length; i++) {
            group.check(ids[i]);
            assertEquals("" + (i + 1), credit.paymentType);
        }
        type(credit, R.id.reference, "9876543210");
        click(credit, R.id.button_add);
        waitFor(() -> "Request Sent Successfully".equals(toast()));
        assertEquals(HomeActivity.class, started(credit));
        assertTrue(credit.isFinishing());
        // The new deposit request must head the deposit history with 200 points and status
        // Pending.
        assertTrue(rowText(list(open(DepositHistoryActivity.class), R.id.notification_recycler_view), 0).endsWith("|200|Pending|"));
    }

    @Test
    public void qrTapOnAndroid10AsksForStoragePermissionThenSaves() {
        logIn();
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("payment_qr", "qr.png").commit();
        CreditRequestActivity credit = open(CreditRequestActivity.class);
        waitFor(() -> credit.qrBitmap != null);
        // The real SDK level is saved so the finally block can restore it, because SDK_INT is a
        // static field that later tests also read.
        int sdk = Build.VERSION.SDK_INT;
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        try {
            click(credit, R.id.imageQr);
            String[] asked = shadowOf(credit).getLastRequestedPermission().requestedPermissions;
            // Only WRITE_EXTERNAL_STORAGE may be requested on API 29. The grant is then reported
            // back with request code 1, as the system would report it.
            assertEquals("[android.permission.WRITE_EXTERNAL_STORAGE]", Arrays.toString(asked));
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            credit.onRequestPermissionsResult(1, asked, new int[]{PackageManager.PERMISSION_GRANTED});
            waitFor(() -> "QR code saved to Pictures".equals(toast()));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void withdrawLowersPointsAndRefusesMoreThanBalance() {
        logIn();
        DebitRequestActivity debit = open(DebitRequestActivity.class);
        assertEquals(R.id.btnPaytm, ((RadioGroup) debit.findViewById(R.id.radioGroup)).getCheckedRadioButtonId());
        type(debit, R.id.amount, "300");
        click(debit, R.id.button_add);
        waitFor(() -> "Request Sent Successfully".equals(toast()));
        // 1000 - 300 leaves 700 points.
        assertEquals(700, backend.user(MOBILE).points);
        assertTrue(rowText(list(open(WithdrawHistoryActivity.class), R.id.recyclerview), 0).endsWith("|300|Pending|"));

        DebitRequestActivity again = open(DebitRequestActivity.class);
        // 701 is one more than the 700 left, so the backend refuses it, and the screen must stay
        // open with its progress dialog hidden.
        type(again, R.id.amount, "701");
        click(again, R.id.button_add);
        waitFor(() -> "Error : Insufficient points".equals(toast()));
        assertFalse(again.progressDialog.isShowing());
        assertFalse(again.isFinishing());
        click(again, 2131296848);
        assertEquals(BankAccountActivity.class, started(again));
    }
}
