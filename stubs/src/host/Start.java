// Start: a stand-in for the Android host. Robolectric plays the device: this starts the backend
// stand-in on 127.0.0.1 (unless one already answers there), points the app at it, launches the
// launcher activity in the manifest's application, grants what the splash asks for, lets its
// delay and version check run, and prints the screen that follows as a person would read it.
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalrano.jackpotplay.SplashActivity;

import java.net.Socket;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import backend.Backend;

public class Start {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(System.getProperty("backend.port", "8085"));
        Backend backend = null;
        try (Socket ignored = new Socket("127.0.0.1", port)) {
            System.out.println("Using the backend already running on port " + port);
        } catch (Exception notRunning) {
            backend = Backend.start(port);
        }
        System.setProperty("jackpot.base_url", "http://127.0.0.1:" + port + "/");
        System.setProperty("jackpot.image_url", "http://127.0.0.1:" + port + "/");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        Result result = JUnitCore.runClasses(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        if (backend != null) {
            backend.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static class Launch {
        @Test
        public void launch() throws Exception {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // idleFor advances Robolectric's simulated clock, so main-thread tasks posted up to
            // 2000 ms ahead run at once instead of after a real wait as on a device.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            String[] asked = SplashActivity.permissions;
            Shadows.shadowOf(splash.getApplication()).grantPermissions(asked);
            // The array's zeros equal PackageManager.PERMISSION_GRANTED, so every permission asked
            // for is reported granted without prompting, unlike a device, where the system shows
            // its own prompt and the user may deny.
            int[] granted = new int[asked.length];
            splash.onRequestPermissionsResult(1, asked, granted);
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = null;
            Dialog dialog = null;
            for (int i = 0; i < 200 && next == null && dialog == null; i++) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                next = Shadows.shadowOf(splash).getNextStartedActivity();
                if (next != null && next.getComponent() == null) {
                    next = null; // the permission request
                }
                dialog = ShadowDialog.getLatestDialog();
                if (dialog != null && !(dialog instanceof AlertDialog)) {
                    dialog = null;
                }
            }
            if (dialog != null) {
                System.out.println("SplashActivity shows a dialog:");
                print(dialog.getWindow().getDecorView(), "  ");
            } else if (next != null) {
                Class<? extends Activity> screen = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(screen, next).setup().get();
                System.out.println("Screen: " + screen.getSimpleName());
                print(activity.getWindow().getDecorView(), "  ");
            } else {
                System.out.println("The splash screen stayed open: the backend did not answer.");
            }
        }

        static void print(View view, String indent) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                String kind = view instanceof Button ? "button" : view instanceof EditText ? "field" : "text";
                String shown = text.getText().length() > 0 ? text.getText().toString() : text.getHint() == null ? "" : "(" + text.getHint() + ")";
                if (!shown.isEmpty() || kind.equals("field")) {
                    System.out.println(indent + "[" + kind + "] " + shown);
                }
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    print(((ViewGroup) view).getChildAt(i), indent);
                }
            }
        }
    }
}
