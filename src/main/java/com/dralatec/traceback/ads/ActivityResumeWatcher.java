/*
 * Turns activity lifecycle events into away and back signals. A pause that is not followed within
 * 500 ms by any other lifecycle event reports the activity as stopped, and the next resume after
 * that reports it as started. The constructor registers a hook with ActivityTracker. The hook and
 * the delayed runnable share the pendingResume flag and a main-thread handler, and release()
 * cancels pending work and unregisters the hook.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

/**
 * Watches for activity transitions to the foreground after a pause, and dispatches
 * callbacks accordingly.
 */
public final class ActivityResumeWatcher {
    private ConnectorCallbacks lifecycleHook;

    ActivityListener resumeListener;

    /**
     * Set only by the delayed pause runnable, so a resume reports a start only after a stop was
     * reported first.
     */
    boolean pendingResume = false;

    private Handler handler;

    public ActivityResumeWatcher(ActivityListener listener) {
        this.resumeListener = listener;
        handler = new Handler(Looper.getMainLooper());

        lifecycleHook = new AppStateListener() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Clears everything queued on this watcher's own handler, which only ever holds
                // the delayed pause runnable; the other lifecycle methods do the same, so pausing
                // A and creating B 100 ms later reports nothing.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // A resume within 500 ms of a pause arrives while the flag is still false, so
                // quick pause and resume pairs produce no callbacks.
                if (pendingResume) {
                    pendingResume = false;
                    if (resumeListener != null) {
                        resumeListener.onActivityStarted(activity);
                    }
                }
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityPaused(final Activity activity) {
                // Fires only if no other activity event cancels it within 500 ms
                handler.postDelayed(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        pendingResume = true;
                        if (resumeListener != null) {
                            resumeListener.onActivityStopped(activity);
                        }
                    }
                }, 500);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                handler.removeCallbacksAndMessages(null);
            }
        };
        ActivityTracker.getInstance().addCallback(lifecycleHook);
    }

    /**
     * Deactivates the resume watcher, cancelling all pending callbacks
     * and no longer listening for further activity state transitions.
     */
    public void release() {
        handler.removeCallbacksAndMessages(null);
        if (lifecycleHook != null) {
            ActivityTracker.getInstance().removeCallback(lifecycleHook);
            lifecycleHook = null;
        }
    }
}
