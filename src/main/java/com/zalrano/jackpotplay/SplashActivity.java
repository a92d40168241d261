/*
 * Shows the splash layout, chooses the runtime permissions for the device's API level and, two
 * seconds later, hands control to SplashRunnable with code 0. The permission callback for request
 * code 1 either posts SplashRunnable with code 1 or, if any entry was denied, shows a dialog whose
 * OK button goes to SplashDialogClickListener with code 1. routeByLogin is static and takes the
 * activity as an argument. It starts the login or home screen based on the saved user id and
 * finishes the splash.
 */
package com.zalrano.jackpotplay;

import androidx.appcompat.app.AlertDialog;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import app.handler.SplashDialogClickListener;
import app.handler.SplashRunnable;

import com.zalrano.jackpotplay.helpers.SavedLogin;

import androidx.appcompat.app.AppCompatActivity;

public class SplashActivity extends AppCompatActivity {
    public String latestVersion, installedVersion;
    public ProgressDialog progressDialog;
    public static String[] permissions;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Android throws if super.onCreate is never reached, so createBase must run before
        // anything else here.
        createBase(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU), so older devices
        // list INTERNET alone. The static array is rewritten on every onCreate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissions = new String[]{
                    Manifest.permission.INTERNET,
                    Manifest.permission.POST_NOTIFICATIONS
            };
        } else {
            permissions = new String[]{
                    Manifest.permission.INTERNET
            };
        }
        // A Handler built without arguments posts to this thread's looper, which is the main
        // thread here.
        new Handler().postDelayed(new SplashRunnable(this, 0), 2000);

    }

    @Override
    public final void onDestroy () {
        super.onDestroy();
        // Dismissing a still-showing dialog before teardown keeps its window from outliving the
        // activity, and clearing the field drops the reference.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
    /**
     * An empty SavedLogin.getUserId result sends the user to LoginActivity, anything else to
     * HomeActivity. Both branches finish the splash so back does not return to it.
     */
    public static void routeByLogin(SplashActivity activity){
        Log.d("mytagg", "checklogin");
        Log.d("mytagg","loginididi"+SavedLogin.getUserId(activity.getApplicationContext()));
        if (SavedLogin.getUserId(activity.getApplicationContext()).length() == 0) {
            Log.d("mytagg","In if condition");
            Intent intent = new Intent(activity.getApplicationContext(), LoginActivity.class);
            activity.startActivity(intent);
            activity.finish();
        } else {
            Log.d("mytagg","In else condition");
            activity.startActivity(new Intent(activity.getApplicationContext(), HomeActivity.class));
            activity.finish();
        }
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 1) {
            // grantResults is not sorted, so look at every entry
            boolean denied = false;
            // An empty grantResults, which Android delivers when a request is interrupted, leaves
            // denied false and so takes the granted path.
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) {
                    denied = true;
                    break;
                }
            }
            if (denied) {
                Toast.makeText(getApplicationContext(), "Permission Denied", Toast.LENGTH_SHORT).show();
                SplashDialogClickListener okListener = new SplashDialogClickListener(this, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("You need to allow access permissions");
                builder.setPositiveButton("OK", okListener);
                // Cancel has no listener, so it only closes the dialog and the splash stays on
                // screen.
                builder.setNegativeButton("Cancel", null);
                builder.create().show();
            } else {
                new Handler().postDelayed(new SplashRunnable(this, 1), 100);
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public final void createBase(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
