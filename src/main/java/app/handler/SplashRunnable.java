/*
 * Posted work for SplashActivity: mode 0 requests the activity's permissions with request code 1,
 * and any other mode checks the network and then starts the version check. When offline, it shows
 * a toast and hands straight to SplashActivity.routeByLogin without contacting the server. When
 * online, it records the installed versionName on the activity, shows a non-cancelable progress
 * dialog and sends a GET to api/current_version, whose reply goes to CallbackHandler in mode 4.
 */
package app.handler;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import com.zalrano.jackpotplay.SplashActivity;
import com.zalrano.jackpotplay.helpers.JackpotApp;

import androidx.core.app.ActivityCompat;

public final class SplashRunnable implements Runnable {
    public final SplashActivity activity;
    public final int mode;

    public SplashRunnable(SplashActivity splashActivity, int mode) {
        this.mode = mode;
        this.activity = splashActivity;
    }

    @Override
    public final void run() {
            SplashActivity splashActivity = this.activity;
            switch (this.mode) {
                case 0:
                    ActivityCompat.requestPermissions(splashActivity, SplashActivity.permissions, 1);
                    return;
                default:
                    ConnectivityManager connectivityManager = (ConnectivityManager) splashActivity.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // A null active network and a network that is present but not connected both
                    // count as offline.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        Toast.makeText(splashActivity.getApplicationContext(), "No internet connection!", Toast.LENGTH_LONG).show();
                        SplashActivity.routeByLogin(splashActivity);
                        return;
                    }
                    PackageManager packageManager = splashActivity.getPackageManager();
                    try {
                        // If the lookup fails, installedVersion keeps its previous value and the
                        // request still goes out.
                        splashActivity.installedVersion = packageManager.getPackageInfo(splashActivity.getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    Log.d("mytagg", "here");
                    // The dialog is stored on the activity, where other code can reach it to
                    // dismiss it; because it cannot be cancelled, it stays up until then.
                    splashActivity.progressDialog = new ProgressDialog(splashActivity);
                    splashActivity.progressDialog.setMessage("Loading...");
                    splashActivity.progressDialog.setCancelable(false);
                    splashActivity.progressDialog.show();
                    JackpotApp.createApiService().get("api/current_version").enqueue(new CallbackHandler(4, splashActivity));
                    return;
            }
    }
}
