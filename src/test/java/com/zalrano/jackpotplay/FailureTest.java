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
    private <T extends android.app.Activity> void failsQuietly(Class<T> type, Function<T, ProgressDialog> dialog, String toast) {
        ShadowToast.reset();
        T activity = open(type);
        waitFor(() -> !dialog.apply(activity).isShowing());
        assertEquals(toast, toast());
    }

    @Test
    public void unreachableServerDismissesProgressDialogs() {
        logIn();
        Backend dead = Backend.start(0);
        String url = dead.baseUrl();
        dead.stop();
        System.setProperty("jackpot.base_url", url);
        JackpotApp.apiService = null;
        failsQuietly(NotificationsActivity.class, a -> a.progressDialog, "Try again");
        failsQuietly(TransactionsActivity.class, a -> a.progressDialog, "Try again");
        failsQuietly(DepositHistoryActivity.class, a -> a.progressDialog, "Try again");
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
}
