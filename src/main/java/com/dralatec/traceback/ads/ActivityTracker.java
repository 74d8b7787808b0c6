/*
 * Tracks which activities of an app are started and relays Android lifecycle events to registered
 * ConnectorCallbacks and to one LifecycleListener. getInstance builds a single tracker: on API 14
 * and later CallbackTracker registers itself for application lifecycle callbacks, and on older
 * versions LegacyTracker polls the running process list instead. CallbackTracker counts started
 * activities in a weak map. When that count reaches one on a start, or zero on a stop, and no
 * configuration change is under way, it notifies every callback and then the listener through
 * onForeground or onBackground. Callbacks are copied under the tracker's lock before each
 * dispatch, and start must run before any lifecycle events arrive.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ActivityTracker implements LifecycleListener {

    private static long scrambleKey;
    private static int scrambleOffset;
    private static char scrambleMask = '\u3e85';

    /**
     * The single shared tracker, created lazily by getInstance and never replaced afterwards.
     */
    private static ActivityTracker instance;

    /**
     * Guarded by the tracker's monitor through the synchronized add, remove and copy methods;
     * being a HashSet, registering the same callback twice keeps one entry.
     */
    private Set<ConnectorCallbacks> listeners = new HashSet<ConnectorCallbacks>();
    /**
     * Written in onActivityStopped from the stopping activity and read in onActivityStarted, so
     * the stop and start of a recreated activity do not fire background and then foreground.
     */
    boolean changingConfigurations = false;
    /**
     * Receives foreground and background transitions; may stay null, and setListener replaces it
     * rather than adding another.
     */
    private LifecycleListener listener;
    /**
     * Created in start or lazily on the first pause; started on every pause and stopped on resume
     * and stop.
     */
    protected SessionMonitor monitor;

    private ActivityTracker() {
    }

    /**
     * Synchronized on the class so that concurrent first calls create only one tracker. The
     * subclass is chosen by platform level, and the legacy branch also logs a message.
     */
    public static synchronized ActivityTracker getInstance() {
        if (instance == null) {
            ActivityTracker tracker;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                tracker = new CallbackTracker();
            } else {
                tracker = new LegacyTracker();
                Logger.log(unscramble(0, "\0\0\0", '\u3374', "\0\0\0\0", "").intern(), unscramble(-2093883016, "\0\0\0", '\u395b', "\0\0\0\0", "").intern());
            }
            instance = tracker;
        }
        return instance;
    }

    /**
     * Not synchronized; passing null turns off forwarding in onForeground and onBackground.
     */
    public final void setListener(LifecycleListener listener) {
        this.listener = listener;
    }

    public final synchronized void addCallback(ConnectorCallbacks callbacks) {
        listeners.add(callbacks);
    }

    public final synchronized void removeCallback(ConnectorCallbacks callbacks) {
        listeners.remove(callbacks);
    }

    /**
     * Returns a snapshot so dispatch loops run without holding the lock, and a callback that
     * removes itself during dispatch does not disturb the iteration.
     */
    protected final synchronized List<ConnectorCallbacks> copyCallbacks() {
        return new ArrayList<ConnectorCallbacks>(listeners);
    }

    @Override
    public final void onForeground() {
        if (listener != null) listener.onForeground();
    }

    @Override
    public final void onBackground() {
        if (listener != null) listener.onBackground();
    }

    // Decodes an obfuscated string with a rolling four-char key
    private static String unscramble(int offset, String seed, char mask, String key, String data) {
        // The key and seed arrays are cloned before they are changed, so the caller's strings are
        // left as they were.
        char[] input = data != null ? data.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] rollingKey = keyChars.clone();
        char[] rollingSeed = seedChars.clone();
        // Before the loop, the first key char is mixed with mask and the third seed char is
        // shifted by offset, so key needs at least four chars and seed at least three.
        rollingKey[0] = (char) (mask ^ rollingKey[0]);
        rollingSeed[2] += (char) offset;
        int length = input.length;
        char[] result = new char[length];
        // KeyScheduler advances the rolling state at each index, and char i uses key slot (i+3)%4:
        // slot 3 for i=0, slot 0 for i=1. The output is as long as data.
        for (int i = 0; i < length; i++) {
            KeyScheduler.advance(rollingKey, rollingSeed, i);
            result[i] = (char) (input[i] ^ rollingKey[(i + 3) % 4] ^ scrambleKey ^ scrambleOffset ^ scrambleMask);
        }
        return new String(result);
    }

    public abstract void start(Application app, Activity activity);

    public abstract Activity getCurrentActivity();

    public abstract boolean isForeground();

    /**
     * Driven by framework lifecycle callbacks once start has registered it with the Application.
     */
    @TargetApi(14)
    static final class CallbackTracker extends ActivityTracker
            implements Application.ActivityLifecycleCallbacks {

        private static char[] encoded = new char[453];
        /**
         * Multiplied by each char's index and XORed into the table entries in decode.
         */
        private static long key = -3827502335511123976L;

        /**
         * Weak so the tracker never keeps an activity alive; get() may return null once the
         * activity is collected.
         */
        private WeakReference<Activity> currentActivity;
        private WeakReference<Application> application;
        /**
         * Used as a set of started, not yet stopped activities, with every value TRUE; it is
         * guarded by synchronized(this), and entries also vanish if an activity is collected.
         */
        private Map<Activity, Boolean> resumedActivities =
                new WeakHashMap<Activity, Boolean>();

        private CallbackTracker() {
        }

        @Override
        public final void start(Application app, Activity activity) {
            synchronized (this) {
                // Only the first call does any work; later calls are ignored, even with a
                // different Application.
                if (application == null) {
                    application = new WeakReference<Application>(app);
                    Context ctx = app.getApplicationContext();
                    this.monitor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MarshmallowSessionMonitor(ctx, this) : new LegacySessionMonitor(ctx, this);
                    // Registration happens after this step, so events already delivered to this
                    // activity are never seen; putting it in the map counts it as started so a
                    // later stop still balances.
                    if (activity != null) {
                        currentActivity = new WeakReference<Activity>(activity);
                        DeviceInfo.initFromActivity(activity);
                        synchronized (this) {
                            resumedActivities.put(activity, Boolean.TRUE);
                        }
                    }
                    app.registerActivityLifecycleCallbacks(this);
                }
            }
        }

        @Override
        public final Activity getCurrentActivity() {
            // Null before start or before any created, started or resumed event, and also once the
            // referenced activity is collected.
            if (currentActivity != null) return currentActivity.get();
            return null;
        }

        @Override
        public final synchronized boolean isForeground() {
            // Despite the field name, the map is filled on start and emptied on stop, so this is
            // true while any activity is visible.
            return resumedActivities.size() > 0;
        }


        @Override
        public final void onActivityResumed(Activity activity) {
            Logger.log(decode(30, 0, '\0').intern(), decode(18, 30, '\uc0b5').intern() + activity);
            try {
                // Callback exceptions are caught and logged, so the monitor is still stopped
                // below.
                currentActivity = new WeakReference<Activity>(activity);
                DeviceInfo.initFromActivity(activity);
                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityResumed(activity);
                }
            } catch(Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(26, 48, '\u88f2').intern(), e);
            }

            if (monitor != null) monitor.stop();
        }

        @Override
        public final void onActivityPaused(Activity activity) {
            Logger.log(decode(30, 0, '\0').intern(), decode(17, 74, '\0').intern() + activity);
            try {
                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityPaused(activity);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(25, 91, '\u8394').intern(), e);
            }
            // The monitor is null here when start was never called; it is then built from the
            // activity's application context, using the same API-23 choice as start.
            if (monitor == null) {
                Context ctx = activity.getApplicationContext();
                this.monitor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? new MarshmallowSessionMonitor(ctx, this) : new LegacySessionMonitor(ctx, this);
            }
            monitor.start();
        }

        /**
         * Callbacks are notified first and the LifecycleListener after them; onActivityStarted
         * calls this while holding the tracker's lock.
         */
        private void notifyForeground(Activity activity) {
            for (ConnectorCallbacks cb : copyCallbacks()) {
                // notify all interested users
                cb.onAppReturnedToForeground(activity);
            }
            onForeground();
        }

        private void notifyBackground(Activity activity) {
            for (ConnectorCallbacks cb : copyCallbacks()) {
                // notify all interested users
                cb.onAppSentToBackground(activity);
            }
            onBackground();
        }

        @Override
        public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            Logger.log(decode(30, 0, '\0').intern(), decode(18, 116, '\u5016').intern() + activity);
            try {
                // Locks the class rather than the instance, and notifyAll wakes any thread waiting
                // on the class monitor for a first activity.
                synchronized (ActivityTracker.class) {
                    if (currentActivity == null) {
                        currentActivity = new WeakReference<Activity>(activity);
                        DeviceInfo.initFromActivity(activity);
                        ActivityTracker.class.notifyAll();
                    }
                }

                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityCreated(activity, savedInstanceState);
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(26, 134, '\0').intern(), e);
            }
        }

        @Override
        public final void onActivityStarted(Activity activity) {
            Logger.log(decode(30, 0, '\0').intern(), decode(18, 160, '\0').intern() + activity);
            try {
                // Only fills an empty slot; onActivityResumed later replaces it with the resumed
                // activity.
                if (currentActivity == null) {
                    currentActivity = new WeakReference<Activity>(activity);
                    DeviceInfo.initFromActivity(activity);
                }

                synchronized (this) {
                    resumedActivities.put(activity, Boolean.TRUE);
                }

                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityStarted(activity);
                }

                // Activities whose local class name equals one fixed decoded name are still
                // counted in the map but never trigger a foreground transition.
                if (!activity.getLocalClassName().equals(decode(43, 178, '\uda94').intern()))
                    synchronized (this) {
                        // For example, A starts (size 1, foreground), B starts on top (size 2, log
                        // only), A stops (count 1, log only), then B stops (count 0, background).
                        if (resumedActivities.size() == 1 && !changingConfigurations) {
                            notifyForeground(activity);
                            Logger.log(decode(30, 0, '\0').intern(), decode(17, 221, '\u8366').intern());
                        } else {
                            Logger.log(decode(30, 0, '\0').intern(), decode(16, 238, '\ue020').intern());
                        }
                    }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(26, 254, '\0').intern(), e);
            }
        }

        @Override
        public final void onActivityStopped(Activity activity) {
            Logger.log(decode(30, 0, '\0').intern(), decode(18, 280, '\0').intern() + activity);

            try {
                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityStopped(activity);
                }

                // For a rotation, the stop sees true here, so count 0 gives no background; the
                // recreated activity then starts at size 1 while the flag is still true, so no
                // foreground fires.
                changingConfigurations = activity.isChangingConfigurations();
                // Stays -1 when the activity was not in the map or has the excluded name, in which
                // case nothing is logged or notified.
                int count = -1;
                synchronized (this) {
                    if (resumedActivities.remove(activity) != null &&
                            !activity.getLocalClassName().equals(decode(43, 178, '\uda94').intern())) {
                        count = resumedActivities.size();
                    }
                }

                if (count >= 0) {
                    if (count == 0 && !changingConfigurations) {
                        notifyBackground(activity);
                        Logger.log(decode(30, 0, '\0').intern(), decode(17, 298, '\u3b5c').intern());
                    } else {
                        Logger.log(decode(30, 0, '\0').intern(), decode(16, 238, '\ue020').intern());
                    }
                }
            } catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(26, 315, '\0').intern(), e);
            }

            if (monitor != null) monitor.stop();
        }

        @Override
        public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            Logger.log(decode(30, 0, '\0').intern(), decode(28, 341, '\u96aa').intern() + activity);
            try {
                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivitySaveInstanceState(activity, outState);
                }
            }
            catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(36, 369, '\0').intern(), e);
            }
        }

        @Override
        public final void onActivityDestroyed(Activity activity) {
            Logger.log(decode(30, 0, '\0').intern(), decode(20, 405, '\0').intern() + activity);
            try {
                for (ConnectorCallbacks cb : copyCallbacks()) {
                    cb.onActivityDestroyed(activity);
                }
            }
            catch (Exception e) {
                ErrorLogger.logDebug(decode(30, 0, '\0').intern(), decode(28, 425, '\0').intern(), e);
            }
        }

        // Decodes a string from the encoded table at the given position
        private static String decode(int length, int start, char mask) {
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // Each char is the table entry at start+i, XOR i*key truncated to a char, XOR
                // mask; start+length must stay within the 453-entry table.
                result[i] = (char) (encoded[start + i] ^ i * key ^ mask);
            }
            return new String(result);
        }

    }

    /**
     * Has no lifecycle callbacks, so it never notifies callbacks or the listener, and it reports
     * no current activity.
     */
    static final class LegacyTracker extends ActivityTracker {
        private Context context;

        @Override
        public final synchronized void start(Application app, Activity activity) {
            // Prefers the Application's context; if both arguments are null the context keeps its
            // old value, and isForeground needs it set.
            if (app != null) context = app.getApplicationContext();
            else if (activity != null) context = activity.getApplicationContext();
        }

        @Override
        public final Activity getCurrentActivity() {
            return null;
        }

        @Override
        public final boolean isForeground() {
            List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) context
                    .getSystemService(decodeName("\0").intern())).getRunningAppProcesses();
            if (appProcesses != null) {
                final String packageName = context.getPackageName();
                for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    // True only when a running process has foreground importance and a name equal
                    // to the package name; a null list gives false.
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && appProcess.processName.equals(packageName)) {
                        return true;
                    }
                }
            }
            return false;
        }

        // Decodes a string whose first char holds the per-string key
        private static String decodeName(String s) {
            char[] chars = (s == null) ? null : s.toCharArray();
            // The first char is the per-string key, so the result is one char shorter; char i,
            // counted from 1, is XORed with i times that key and with nameKey.
            char hashcode = (char) chars[0];
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                result[i - 1] = (char) (chars[i] ^ i * hashcode ^ nameKey);
            }
            return new String(result);
        }

        private LegacyTracker() {
        }

        private static long nameKey = 7956046671338704356L;
    }
}
