/*
 * Checks that failed requests close each screen's progress dialog, show the expected toast and
 * leave the screen open. One test points the app at a port with nothing listening. The other sends
 * requests under a path prefix that the backend answers with error statuses.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.ProgressDialog;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.util.function.Function;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

public class FailureTest extends AppTest {
    /**
     * Clears earlier toasts so that only this screen's load can set the one checked.
     */
    private <T extends android.app.Activity> void failsQuietly(Class<T> type, Function<T, ProgressDialog> dialog, String toast) {
        ShadowToast.reset();
        failsQuietly(open(type), dialog, toast);
    }

    private static <T extends android.app.Activity> void failsQuietly(T activity, Function<T, ProgressDialog> dialog, String toast) {
        // The dialog closing marks the end of the failed request. The toast is then checked and
        // cleared for the next screen.
        waitFor(() -> !dialog.apply(activity).isShowing());
        assertEquals(toast, toast());
        ShadowToast.reset();
    }

    @Test
    public void unreachableServerDismissesProgressDialogs() {
        logIn();
        // A backend started and at once stopped leaves a local address with nothing listening, so
        // every request fails to connect.
        Backend dead = Backend.start(0);
        String url = dead.baseUrl();
        dead.stop();
        System.setProperty("jackpot.base_url", url);
        // Clearing the cached Retrofit instance makes the next request use the new base URL.
        JackpotApp.retrofit = null;
        failsQuietly(NotificationsActivity.class, a -> a.progressDialog, "Try again");
        failsQuietly(TransactionsActivity.class, a -> a.progressDialog, "Try again");
        failsQuietly(DepositHistoryActivity.class, a -> a.progressDialog, "Try again");
        // This screen is expected to fail without any toast.
        failsQuietly(GameRateActivity.class, a -> a.progressDialog, null);
        ShadowToast.reset();
        LoginActivity login = open(LoginActivity.class);
        type(login, R.id.mobileInput, MOBILE);
        type(login, R.id.passwordInput, "123456");
        click(login, R.id.loginButton);
        waitFor(() -> !login.progressDialog.isShowing());
        assertNull(toast());
        assertFalse(login.isFinishing());
    }

    @Test
    public void errorStatusRepliesDismissProgressDialogs() {
        logIn();
        ProfileActivity profile = open(ProfileActivity.class);
        ChangePwdActivity change = open(ChangePwdActivity.class);
        RegisterActivity register = open(RegisterActivity.class);
        // The screens above loaded with the working URL. Only the actions clicked from here on use
        // the failing prefix.
        System.setProperty("jackpot.base_url", backend.baseUrl() + "gone/");
        JackpotApp.retrofit = null;
        ShadowToast.reset();
        click(profile, R.id.updateProfile);
        failsQuietly(profile, a -> a.progressDialog, "Try again");
        type(change, R.id.old, "123456");
        type(change, R.id.password, "654321");
        type(change, R.id.conpassword, "654321");
        click(change, R.id.btnChange);
        failsQuietly(change, a -> a.progressDialog, "Try again");
        type(register, R.id.emailInput, "Asha");
        type(register, R.id.mobileInput, "9876543210");
        type(register, R.id.passwordInput, "pw");
        type(register, R.id.passwordConfirmInput, "pw");
        click(register, R.id.registerButton);
        failsQuietly(register, a -> a.progressDialog, "Try again");
        assertFalse(profile.isFinishing() || change.isFinishing() || register.isFinishing());
    }
}
