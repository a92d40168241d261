/*
 * Runs on the Timer's background thread. It posts a UiRunnable, built with code 24 and this task,
 * to the home activity's main thread.
 */
package app.handler;

import com.zalrano.jackpotplay.HomeActivity;

import java.util.TimerTask;

import util.UiRunnable;

public final class HomeRefreshTask extends TimerTask {

    public final HomeActivity activity;

    public HomeRefreshTask(final HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        UiRunnable task = new UiRunnable(24, this);
        activity.runOnUiThread(task);
    }
}
