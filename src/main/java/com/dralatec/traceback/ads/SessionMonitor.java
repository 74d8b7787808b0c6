/*
 * Polls on a dedicated worker thread and reports, through the listener on the main thread, when
 * one particular component has stayed current past a configured timeout and when it is later left.
 * start posts checkTask, which calls the subclass's onTick and reposts itself every 50 ms while
 * running; stop clears the flag and drops pending ticks. onComponentChanged, protected for
 * subclasses, keeps lastTimestamp and suspended as a small state machine that fires one start
 * callback per visit and one stop callback on leaving. The running flag is read and written only
 * through synchronized methods, because ticks run on the worker thread while start and stop may be
 * called from elsewhere.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public abstract class SessionMonitor {

    /**
     * Zero means the target has not been seen since start or since the last exit; otherwise it
     * holds the wall-clock millis of the first sighting, which isTimedOut measures from.
     */
    private long lastTimestamp;
    private Looper looper;
    private HandlerThread workerThread;
    private Handler handler;
    protected LifecycleListener listener;

    private String packageName;

    private SafeRunnable checkTask;

    protected ActivityManager activityManager;
    private boolean running;
    /**
     * Set once the start callback is issued and cleared only when a non-target component is seen,
     * so onForeground is sent at most once per visit and onBackground only follows it.
     */
    private boolean suspended;
    private static int counter;
    private static int seq = 1;
    private static char[] keyTable = new char[85];
    private static long mask = -5326564992437441254L;

    /**
     * Called on the worker thread at every tick, before the task decides whether to reschedule
     * itself.
     */
    public abstract void onTick();

    public SessionMonitor(Context context, LifecycleListener listener2) {
        this.running = false;
        this.suspended = false;
        // The task reposts itself only while isRunning is true, so after stop clears the flag a
        // tick already executing ends the loop instead of queuing another.
        this.checkTask = new SafeRunnable() {
            @Override
            public final void safeRun() throws Exception {
                SessionMonitor.this.onTick();
                if (SessionMonitor.this.isRunning()) {
                    SessionMonitor.this.handler.postDelayed(this, 50);
                }
            }
        };
        // The system service result is cast to ActivityManager and kept for subclasses.
        this.activityManager = (ActivityManager) context.getSystemService(decodeString(8, 0, '\0').intern());
        this.packageName = context.getPackageName();
        this.listener = listener2;
        // The worker thread is started before getLooper is called, since HandlerThread.getLooper
        // waits for the started thread to prepare its looper; every handler post therefore runs on
        // this thread rather than the caller's.
        this.workerThread = new HandlerThread(decodeString(11, 74, '\0').intern());
        this.workerThread.start();
        this.looper = this.workerThread.getLooper();
        this.handler = new Handler(this.looper);
    }

    /**
     * While not suspended, a target sighting stamps lastTimestamp once and returns until the
     * timeout has elapsed, then sets suspended and posts StartCallback; suspended is set even when
     * listener is null. A non-target component seen before the timeout does not clear
     * lastTimestamp, so the clock keeps running from the first sighting. While suspended, any
     * non-target component, including null, resets both fields and posts StopCallback. Example:
     * timeout 3000, first sighting at 1000; a call at 3999 gives 2999 elapsed and returns, a call
     * at 4000 gives 3000 and fires the start.
     */
    protected final void onComponentChanged(ComponentName cn) {
        if (!this.suspended) {
            int i = seq + 7;
            counter = i % 128;
            int i2 = i % 2;
            if (isTargetComponent(cn)) {
                int i3 = seq + 65;
                counter = i3 % 128;
                int i4 = i3 % 2;
                if (this.lastTimestamp == 0) {
                    this.lastTimestamp = System.currentTimeMillis();
                }
                if (!isTimedOut()) {
                    return;
                }
                this.suspended = true;
                if (this.listener != null) {
                    TaskDispatcher.postToMain(new StartCallback(this));
                    return;
                }
                return;
            }
        }
        if (this.suspended) {
            int i5 = seq + 57;
            counter = i5 % 128;
            int i6 = i5 % 2;
            if (!isTargetComponent(cn)) {
                int i7 = seq + 67;
                counter = i7 % 128;
                int i8 = i7 % 2;
                this.lastTimestamp = 0;
                this.suspended = false;
                if (this.listener != null) {
                    TaskDispatcher.postToMain(new StopCallback(this));
                }
            }
        }
    }

    /**
     * Compares case-insensitively against the host package name read from the Context in the
     * constructor.
     */
    protected final boolean matchesPackage(String packageName2) {
        int i = counter + 11;
        seq = i % 128;
        if (!(i % 2 == 0)) {
            return this.packageName.equalsIgnoreCase(packageName2);
        }
        boolean equalsIgnoreCase = this.packageName.equalsIgnoreCase(packageName2);
        int length = ((Object[]) null).length;
        return equalsIgnoreCase;
    }

    /**
     * A null component never matches; otherwise the class name is compared case-insensitively with
     * one fixed class name.
     */
    private static boolean isTargetComponent(ComponentName cn) {
        if (!(cn != null)) {
            int sequence = seq + 55;
            counter = sequence % 128;
            int parity = sequence % 2;
            int sequence2 = counter + 33;
            seq = sequence2 % 128;
            int parity2 = sequence2 % 2;
            return false;
        }
        return decodeString(66, 8, '\0').intern().equalsIgnoreCase(cn.getClassName());
    }

    private boolean isTimedOut() {
        boolean z;
        int i = counter + 123;
        seq = i % 128;
        if (i % 2 == 0) {
            z = System.currentTimeMillis() / this.lastTimestamp >= AgentSingleton.getInstance().getTimeout();
        } else {
            // Elapsed millis since the first sighting are compared with the timeout, and reaching
            // it exactly counts as timed out.
            z = System.currentTimeMillis() - this.lastTimestamp >= AgentSingleton.getInstance().getTimeout();
        }
        if (z) {
            return true;
        }
        int i2 = seq + 113;
        counter = i2 % 128;
        if (!(i2 % 2 != 0)) {
            return false;
        }
        int i3 = 46 / 0;
        return false;
    }

    /**
     * A second start while running returns without change. Otherwise lastTimestamp is cleared so
     * timing restarts, and the first tick is posted with no delay; suspended is left as it was.
     */
    public final synchronized void start() {
        boolean flag;
        int i = counter + 81;
        seq = i % 128;
        boolean flag2 = true;
        if (!(i % 2 == 0)) {
            if (!isRunning()) {
                flag = true;
            } else {
                flag = false;
            }
            if (!flag) {
                return;
            }
        } else {
            if (!isRunning()) {
                flag = true;
            } else {
                flag = false;
            }
            ((Object) null).hashCode();
            if (flag) {
                flag2 = false;
            }
            if (flag2) {
                return;
            }
        }
        setRunning(true);
        this.lastTimestamp = 0;
        this.handler.post(this.checkTask);
        int i2 = seq + 7;
        counter = i2 % 128;
        int i3 = i2 % 2;
    }

    public final synchronized void stop() {
        boolean flag;
        int i = counter + 87;
        seq = i % 128;
        if (i % 2 == 0) {
            flag = isRunning();
            int i3 = 9 / 0;
        } else {
            flag = isRunning();
        }
        if (flag) {
            setRunning(false);
            // Dropping queued ticks here together with the cleared flag ends the polling loop.
            this.handler.removeCallbacks(this.checkTask);
            int i2 = seq + 45;
            counter = i2 % 128;
            int i4 = i2 % 2;
        }
        int i5 = seq + 65;
        counter = i5 % 128;
        if (i5 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Synchronized with isRunning so the worker thread sees a value written from another thread.
     */
    private synchronized void setRunning(boolean running2) {
        int i = seq + 83;
        counter = i % 128;
        int i2 = i % 2;
        this.running = running2;
        int i3 = counter + 105;
        seq = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 34 / 0;
        }
    }

    public final synchronized boolean isRunning() {
        boolean z;
        int i = seq + 19;
        counter = i % 128;
        int i3 = i % 2;
        z = this.running;
        int i2 = counter + 99;
        seq = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return z;
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, int start, char secret) {
        char[] chars = new char[length];
        int value = seq + 11;
        counter = value % 128;
        int parity = value % 2;
        int i = 0;
        while (i < length) {
            int value2 = seq + 25;
            counter = value2 % 128;
            if (value2 % 2 == 0) {
                chars[i] = (char) (keyTable[start + i] ^ (i * mask) ^ secret);
                i++;
            } else {
                chars[i] = (char) (keyTable[start >> i] | (i * mask) | secret);
                i += 112;
            }
        }
        return new String(chars);
    }
}
