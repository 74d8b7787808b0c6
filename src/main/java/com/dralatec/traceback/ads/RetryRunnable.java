/*
 * Runs one retry: it posts a fresh registration, reports any current attribution, then counts the
 * attempt and schedules itself again after 5 s. The count sits under the class-wide lock shared
 * with start. Because start counts as attempt one, at most four retries follow it.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

/**
 * RetryRunnable is a one-shot to execute on a timer.
 */
final class RetryRunnable extends SafeRunnable {
    private AttributionBridge outer;
    private AttributionCallback callback;

    RetryRunnable(AttributionBridge outer, AttributionCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        try {
            // new Handler() binds to the current thread's looper, which is the main one here
            // because this runs from the main looper.
            new Handler().post(new RegisterRunnable(outer, callback));
            outer.reportAttribution(callback);
            synchronized (AttributionBridge.class) {
                outer.attempts++;
                if (outer.retryEnabled && outer.attempts < 5) {
                    new Handler(Looper.getMainLooper()).postDelayed(
                            new RetryRunnable(outer, callback),
                            5000L
                    );
                }
            }
        }
        // The process failed. Stop trying.
        catch (Throwable thrown) {
            // Clearing the flag stops all further scheduling for this bridge.
            synchronized (AttributionBridge.class) {
                outer.retryEnabled = false;
            }
        }
    }
}
