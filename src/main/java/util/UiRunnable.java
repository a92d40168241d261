package util;

import app.handler.HomeCallback;
import app.handler.HomeRefreshTask;

/**
 * Work posted to the UI thread; kind 24 reloads the home data for HomeRefreshTask.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UiRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        new HomeCallback(((HomeRefreshTask) target).activity, 1).onRefresh();
    }
}
