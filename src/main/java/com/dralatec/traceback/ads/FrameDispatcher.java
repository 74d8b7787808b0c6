/*
 * Runs registered FrameListener callbacks once per frame on the main thread while the app is in
 * the foreground. startTracking registers with ActivityTracker, so backgrounding clears the
 * scheduled flag and foregrounding reschedules. A single self-reposting runnable then drives all
 * listeners, using Choreographer frame callbacks, or a 50 ms delay on older platforms. Listener
 * changes are posted to the main thread and applied under the instance lock.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashSet;
import java.util.Set;

/**
 * Dispatches callbacks each time a frame is about to be drawn
 * on the main thread.
 */
public final class FrameDispatcher {

    private static FrameDispatcher instance;

    Handler handler;
    Set<FrameListener> listeners = new HashSet<FrameListener>();
    Choreographer.FrameCallback frameCallback;
    private AppStateListener lifecycleListener;
    /**
     * True while the frame loop is meant to keep running; it is cleared on backgrounding, after
     * which the loop stops on its next pass.
     */
    boolean scheduled;

    private FrameDispatcher() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        if (instance == null) {
            instance = new FrameDispatcher();
        }
        return instance;
    }

    /**
     * Start tracking activity transitions automatically, so we can keep only a single frameCallback
     * posted when the app is in the foreground, and save resources when the app is backgrounded.
     */
    public synchronized void startTracking() {
        if (lifecycleListener == null) {
            lifecycleListener = new AppStateListener() {
                @Override public void onAppSentToBackground(Activity activity) { onAppBackgrounded(); }

                @Override public void onAppReturnedToForeground(Activity activity) { scheduleFrame(); }
            };
            ActivityTracker.getInstance().addCallback(lifecycleListener);
            scheduleFrame();
        }
    }

    /**
     * Adding also tries to start the loop, since scheduleFrame does nothing while the set is
     * empty.
     */
    public void addListener(final FrameListener listener) {
        handler.post(new SafeRunnable() {
            @Override public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    listeners.add(listener);
                    scheduleFrame();
                }
            }
        });
    }

    public void removeListener(final FrameListener listener) {
        handler.post(new SafeRunnable() {
            @Override public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    // Emptying the set does not clear scheduled, so the loop keeps running each
                    // frame with no listeners.
                    listeners.remove(listener);
                }
            }
        });
    }

    private synchronized void scheduleFrame() {
        // Guards against a second concurrent loop and against looping with nothing to notify.
        if (scheduled || listeners.isEmpty()) {
            return;
        }
        scheduled = true;

        handler.post(new SafeRunnable() {
            @Override public void safeRun() {
                synchronized (FrameDispatcher.this) {
                    if (scheduled)
                    {
                        for (FrameListener listener : listeners) {
                            listener.onFrame();
                        }

                        // Repeat the runnable dispatch every frame.
                        if (Build.VERSION.SDK_INT >= 16) {
                            if (frameCallback == null) {
                                // Built once and reused; doFrame calls run() on the enclosing
                                // runnable, so each frame reruns this same body.
                                frameCallback = new Choreographer.FrameCallback() {
                                    @Override public void doFrame(long frameTimeNanos) {
                                        run();
                                    }
                                };
                            }

                            // Choreographer exists only from API 16, hence the version check
                            // around this branch.
                            Choreographer.getInstance().postFrameCallback(frameCallback);
                        } else {
                            // Fallback posts runnable with a 50ms delay
                            handler.postDelayed(this, 50);
                        }
                    }
                    else {
                        // Once scheduled is false, the runnable reposts nothing, which ends the
                        // loop, and the callback is dropped so a later start builds a new one.
                        frameCallback = null;
                    }
                }
            }
        });
    }

    private synchronized void onAppBackgrounded() {
        scheduled = false;
    }
}
