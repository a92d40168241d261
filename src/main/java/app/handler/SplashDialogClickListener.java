/*
 * Handles buttons of dialogs shown by SplashActivity: mode 0 opens a fixed web page in an external
 * viewer and dismisses the dialog, and any other mode asks again for SplashActivity.permissions
 * with request code 1. The result of that request arrives in the activity's
 * onRequestPermissionsResult under code 1.
 */
package app.handler;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.zalrano.jackpotplay.SplashActivity;

import androidx.core.app.ActivityCompat;

public final class SplashDialogClickListener implements DialogInterface.OnClickListener {
    public final SplashActivity activity;
    public final int mode;

    public SplashDialogClickListener(SplashActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(this.mode) {
            case 0:
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://game-portal.example/"));
                activity.startActivity(intent);
                dialog.dismiss();
                return;
            default:
                SplashActivity splashActivity = activity;

                ActivityCompat.requestPermissions(splashActivity, SplashActivity.permissions, 1);
                return;
        }
    }
}
