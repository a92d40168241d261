/*
 * Starts the splash screen, answers its permission request and checks where it goes next. It must
 * route to LoginActivity when logged out and to HomeActivity when logged in, show an update dialog
 * when the backend reports version 2.0, show a permission dialog when a permission is refused, and
 * show a "Server Not Responding" toast when nothing answers. splash() does the shared startup,
 * screen() waits for the routing, and dialogShowing() finds the open dialog by its text.
 */
package com.zalrano.jackpotplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zalrano.jackpotplay.helpers.JackpotApp;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class SplashTest extends AppTest {
    /**
     * This is the action Android puts on the intent that Activity.requestPermissions starts, so
     * seeing it proves a permission request was made.
     */
    private static final String ASK = "android.content.pm.action.REQUEST_PERMISSIONS";

    private SplashActivity splash(int lastGrant) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Fake time is moved on 2 s before the check, because the test expects the permission
        // request to have been made by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertEquals(ASK, shadowOf(splash).getNextStartedActivity().getAction());
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
        // PERMISSION_GRANTED is 0, so the zero-filled array grants every permission except the
        // last entry, which takes lastGrant. Passing PERMISSION_DENIED refuses just that one.
        int[] grants = new int[SplashActivity.permissions.length];
        grants[grants.length - 1] = lastGrant;
        splash.onRequestPermissionsResult(1, SplashActivity.permissions, grants);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return splash;
    }

    private static Class<?> screen(SplashActivity splash) {
        waitFor(splash::isFinishing);
        return started(splash);
    }

    /**
     * Waits for an AlertDialog, then requires it to be showing and to contain the given text
     * somewhere in its view tree.
     */
    private static AlertDialog dialogShowing(String text) {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertTrue(dialog.isShowing() && !found.isEmpty());
        return (AlertDialog) dialog;
    }

    @Test
    public void loggedOutGoesToLogin() {
        assertEquals(LoginActivity.class, screen(splash(PackageManager.PERMISSION_GRANTED)));
    }

    @Test
    public void loggedInGoesToHome() {
        logIn();
        assertEquals(HomeActivity.class, screen(splash(PackageManager.PERMISSION_GRANTED)));
    }

    @Test
    public void newVersionShowsUpdateDialogInsteadOfRouting() {
        // Here the backend reports version 2.0. The splash screen must show the update dialog and
        // stay open, and the dialog's positive button must start an ACTION_VIEW intent.
        backend.config.put("user_app_ver", "2.0");
        SplashActivity splash = splash(PackageManager.PERMISSION_GRANTED);
        AlertDialog dialog = dialogShowing("A New Update is Available");
        assertFalse(splash.isFinishing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Intent.ACTION_VIEW, shadowOf(splash).getNextStartedActivity().getAction());
    }

    @Test
    public void missingVersionRowRoutesOn() {
        // With no user_app_ver row in the version response, the splash screen must still route on
        // to LoginActivity.
        backend.config.remove("user_app_ver");
        assertEquals(LoginActivity.class, screen(splash(PackageManager.PERMISSION_GRANTED)));
    }

    @Test
    public void deniedPermissionShowsDialogAndOkAsksAgain() {
        SplashActivity splash = splash(PackageManager.PERMISSION_DENIED);
        assertEquals("Permission Denied", toast());
        AlertDialog dialog = dialogShowing("You need to allow access permissions");
        assertFalse(splash.isFinishing());
        Object first = shadowOf(splash).getLastRequestedPermission();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A new request object with the same code 1 shows that pressing OK asked for the
        // permissions again.
        assertNotSame(first, shadowOf(splash).getLastRequestedPermission());
        assertEquals(1, shadowOf(splash).getLastRequestedPermission().requestCode);
    }

    @Test
    public void unreachableServerSaysSoAndStays() {
        // Port 1 on the loopback address is used as one where the test expects no server, and
        // JackpotApp.retrofit is cleared before the screen starts.
        System.setProperty("jackpot.base_url", "http://127.0.0.1:1/");
        JackpotApp.retrofit = null;
        SplashActivity splash = splash(PackageManager.PERMISSION_GRANTED);
        waitFor(() -> "Server Not Responding".equals(toast()));
        // The screen must stay where it is, with its progress dialog closed and no update or
        // permission dialog shown.
        assertFalse(splash.isFinishing() || splash.progressDialog.isShowing());
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }
}
