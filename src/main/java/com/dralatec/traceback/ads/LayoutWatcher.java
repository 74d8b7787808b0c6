/*
 * Tracks the last touch through a single shared instance. installListener registers a resume
 * callback with ActivityTracker once and also watches the activity that is already current. watch
 * wraps the window callback in a TouchRecorder and hooks the decor view through FieldInjector, and
 * both paths feed record. record replaces the volatile lastTouch, which getLastTouch reads from
 * any thread.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

/**
 * Records the last touch on the app's activities.
 *
 * <p>Once installed, it wraps the window callback of each resumed activity; the wrapper notes every
 * touch-down and touch-up before handing the event on to the activity. It also puts a touch listener
 * on the decor view, for touches that reach the decor view without going through the window callback.</p>
 *
 * <p>The touch is kept as a {@link CacheStats}: hits and misses hold the x and y screen coordinates,
 * the last access time is the wall-clock time of the touch and the created time the wall-clock time
 * at which the gesture began. Before the first touch all four are -1.</p>
 */
public final class LayoutWatcher {

    /**
     * Created lazily under the class lock in getInstance.
     */
    private static LayoutWatcher instance;

    /**
     * record replaces this object whole rather than changing its fields, and the field is
     * volatile, so a reader on another thread sees a complete old or new touch.
     */
    private volatile CacheStats lastTouch = new CacheStats(-1, -1, -1L, -1L);
    /**
     * Non-null once installListener has run; it also serves as the flag that installation
     * happened.
     */
    private ConnectorCallbacks activityHook;

    /**
     * One callback is shared by every decor view watched; it records the event and returns false.
     */
    private final TouchListenerWrapper.TouchCallback decorTouchCallback = new TouchListenerWrapper.TouchCallback() {
        @Override
        public boolean invoke(TouchListenerWrapper wrapper, View view, MotionEvent event) {
            record(event);
            return false;
        }
    };

    private LayoutWatcher() {
    }

    /**
     * Synchronized so that two threads calling for the first time cannot create two instances.
     */
    public static synchronized LayoutWatcher getInstance() {
        if (instance == null) {
            instance = new LayoutWatcher();
        }
        return instance;
    }

    /**
     * Starts recording touches on the current activity and on every activity resumed from now on.
     */
    public synchronized void installListener() {
        // Second and later calls return here, so the resume callback is registered only once.
        if (activityHook != null) {
            return;
        }
        activityHook = new AppStateListener() {
            @Override
            public void onActivityResumed(Activity activity) {
                watch(activity);
            }
        };
        // The callback is registered first, and then the current activity is watched, because that
        // activity was resumed before the callback existed and would otherwise be missed; the
        // watch is posted to the main thread, where window and view changes are made.
        ActivityTracker.getInstance().addCallback(activityHook);
        final Activity current = ActivityTracker.getInstance().getCurrentActivity();
        if (current != null) {
            TaskDispatcher.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    watch(current);
                }
            });
        }
    }

    /**
     * Returns the last touch recorded.
     */
    public CacheStats getLastTouch() {
        return lastTouch;
    }

    /**
     * A null activity or window does nothing; failures in the decor hook are only logged, so the
     * window wrapping above still takes effect.
     */
    void watch(Activity activity) {
        Window window = activity != null ? activity.getWindow() : null;
        if (window == null) {
            return;
        }
        Window.Callback callback = window.getCallback();
        // The instanceof check stops a second recorder from being stacked onto the chain each time
        // the same activity resumes.
        if (!(callback instanceof TouchRecorder)) {
            window.setCallback(new TouchRecorder(callback));
        }
        try {
            // Throwable is caught so that a failure on one decor view does not escape into the
            // activity's resume.
            FieldInjector.wrapTouchListener(window.getDecorView(), decorTouchCallback);
        } catch (Throwable e) {
            ErrorLogger.logDebug(LayoutWatcher.class.getSimpleName(), activity.getClass().getName(), e);
        }
    }

    void record(MotionEvent event) {
        if (event == null) {
            return;
        }
        int action = event.getActionMasked();
        // Only touch-down and touch-up are kept; moves, cancels and extra-pointer events leave the
        // last touch unchanged.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return;
        }
        long now = System.currentTimeMillis();
        // getDownTime uses the uptime clock, so the gesture's age is taken on that clock and
        // subtracted from wall-clock now: for example, now 10,000, uptime 5,300 and down time
        // 5,000 give a start of 9,700. A negative age falls back to now.
        long sinceDown = SystemClock.uptimeMillis() - event.getDownTime();
        long began = sinceDown >= 0 ? now - sinceDown : now;
        // Raw coordinates are screen coordinates, truncated to int.
        lastTouch = new CacheStats((int) event.getRawX(), (int) event.getRawY(), now, began);
    }

    /**
     * Window callback that records touches and passes every call on to the window's own callback.
     */
    final class TouchRecorder implements Window.Callback {
        /**
         * May be null if the window had no callback; each forwarding method then returns false or
         * null, or does nothing.
         */
        private final Window.Callback inner;

        TouchRecorder(Window.Callback inner) {
            this.inner = inner;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            // A failure while recording is logged and does not stop the event from reaching the
            // activity.
            try {
                record(event);
            } catch (Throwable e) {
                ErrorLogger.logDebug(LayoutWatcher.class.getSimpleName(), String.valueOf(event), e);
            }
            // The result is the inner callback's, so wrapping does not change whether the touch
            // counts as handled.
            return inner != null && inner.dispatchTouchEvent(event);
        }

        /**
         * This and every method below forward unchanged to the inner callback.
         */
        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            return inner != null && inner.dispatchKeyEvent(event);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return inner != null && inner.dispatchKeyShortcutEvent(event);
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return inner != null && inner.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return inner != null && inner.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return inner != null && inner.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return inner != null ? inner.onCreatePanelView(featureId) : null;
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return inner != null && inner.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return inner != null && inner.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return inner != null && inner.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return inner != null && inner.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            if (inner != null) {
                inner.onWindowAttributesChanged(attrs);
            }
        }

        @Override
        public void onContentChanged() {
            if (inner != null) {
                inner.onContentChanged();
            }
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            if (inner != null) {
                inner.onWindowFocusChanged(hasFocus);
            }
        }

        @Override
        public void onAttachedToWindow() {
            if (inner != null) {
                inner.onAttachedToWindow();
            }
        }

        @Override
        public void onDetachedFromWindow() {
            if (inner != null) {
                inner.onDetachedFromWindow();
            }
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            if (inner != null) {
                inner.onPanelClosed(featureId, menu);
            }
        }

        @Override
        public boolean onSearchRequested() {
            return inner != null && inner.onSearchRequested();
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return inner != null && inner.onSearchRequested(searchEvent);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return inner != null ? inner.onWindowStartingActionMode(callback) : null;
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return inner != null ? inner.onWindowStartingActionMode(callback, type) : null;
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            if (inner != null) {
                inner.onActionModeStarted(mode);
            }
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            if (inner != null) {
                inner.onActionModeFinished(mode);
            }
        }

        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            if (inner != null) {
                inner.onProvideKeyboardShortcuts(data, menu, deviceId);
            }
        }

        @Override
        public void onPointerCaptureChanged(boolean hasCapture) {
            if (inner != null) {
                inner.onPointerCaptureChanged(hasCapture);
            }
        }
    }
}
