/*
 * Static helpers that route Runnables either to a Handler on the main looper or to one lazily
 * created background HandlerThread. The main handler is built when the class loads; the background
 * handler is created on first request under the class lock, so all background posts share a single
 * thread and run in the order posted. runOnMainThread runs its task inline when already on the
 * main thread, whereas the post methods always enqueue, even from the main thread, so the task
 * runs after the current main-thread work finishes.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

public final class TaskDispatcher {

    /**
     * Built at class load, so the main looper must exist by the time this class is first used.
     */
    private static Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Stays null until the first background post creates the thread.
     */
    private static Handler backgroundHandler;
    private static int sequence;
    private static long key;
    private static int index;
    private static int offset = 1;
    private static char separator;

    /**
     * Returns the shared main-thread handler, letting callers post or remove callbacks on the same
     * queue these helpers use.
     */
    public static Handler getMainHandler() {
        int i = offset + 63;
        sequence = i % 128;
        int i2 = i % 2;
        Handler handler = mainHandler;
        int i3 = offset + 117;
        sequence = i3 % 128;
        if (i3 % 2 == 0) {
            return handler;
        }
        int length = ((Object[]) null).length;
        return handler;
    }

    /**
     * Compares the calling thread's looper with the main looper; on the main thread the task has
     * finished before this returns, elsewhere it is only queued.
     */
    public static void runOnMainThread(Runnable task) {
        int i = offset + 37;
        sequence = i % 128;
        boolean present = Looper.myLooper() == Looper.getMainLooper();
        if (i % 2 != 0) {
            ((Object) null).hashCode();
        }
        if (present) {
            int i2 = sequence + 91;
            offset = i2 % 128;
            int i4 = i2 % 2;
            task.run();
            return;
        }
        mainHandler.post(task);
        int i3 = offset + 61;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    public static void postToMain(Runnable task) {
        int i = sequence + 97;
        offset = i % 128;
        if (i % 2 == 0) {
            mainHandler.post(task);
            int length = ((Object[]) null).length;
            return;
        }
        mainHandler.post(task);
    }

    /**
     * The delay counts from the moment of posting, per Handler.postDelayed.
     */
    public static void postToMainDelayed(SafeRunnable task, long delayMillis) {
        int i = offset + 21;
        sequence = i % 128;
        int i2 = i % 2;
        mainHandler.postDelayed(task, delayMillis);
        int i3 = offset + 41;
        sequence = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public static void postToBackground(Runnable task) {
        int i = offset + 77;
        sequence = i % 128;
        int i2 = i % 2;
        Handler handler = getBackgroundHandler();
        if (i2 != 0) {
            handler.post(task);
            int length = ((Object[]) null).length;
        } else {
            handler.post(task);
        }
        int i3 = sequence + 7;
        offset = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Tasks go to the same single background thread as postToBackground, so a long task delays
     * every later one.
     */
    public static void postToBackgroundDelayed(Runnable task, long delayMillis) {
        int i = sequence + 35;
        offset = i % 128;
        if (!(i % 2 == 0)) {
            getBackgroundHandler().postDelayed(task, delayMillis);
        } else {
            getBackgroundHandler().postDelayed(task, delayMillis);
            ((Object) null).hashCode();
        }
    }

    /**
     * Synchronized so that two threads asking at once cannot each create their own HandlerThread;
     * the first caller builds it and every later one reuses the stored handler.
     */
    private static synchronized Handler getBackgroundHandler() {
        Handler handler;
        int i = offset + 115;
        sequence = i % 128;
        if (i % 2 != 0) {
            handler = backgroundHandler;
            int length = ((Object[]) null).length;
        } else {
            handler = backgroundHandler;
        }
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread(TaskDispatcher.decodeString(0, "", "\0\0\0\0", '\0', "\0\0\0\0").intern());
            // Started before getLooper, which waits until the new thread has prepared its looper.
            handlerThread.start();
            backgroundHandler = new Handler(handlerThread.getLooper());
        }
        Handler handler2 = backgroundHandler;
        int i2 = sequence + 79;
        offset = i2 % 128;
        if (i2 % 2 == 0) {
            ((Object) null).hashCode();
        }
        return handler2;
    }

    // Decodes an obfuscated string.
    private static String decodeString(int id, String payload, String signature, char key2, String keySource) {
        char[] keyBuffer = null;
        if (keySource != null) {
            keyBuffer = keySource.toCharArray();
            int sequence1 = sequence + 41;
            offset = sequence1 % 128;
            int parity = sequence1 % 2;
        }
        char[] signatureBuffer = signature != null ? signature.toCharArray() : null;
        char[] keys = null;
        if (payload != null) {
            int sequence2 = offset + 119;
            sequence = sequence2 % 128;
            if (sequence2 % 2 != 0) {
                keys = payload.toCharArray();
                int nullLength = ((Object[]) null).length;
            } else {
                keys = payload.toCharArray();
            }
        }
        char[] encryptedData = (char[]) keyBuffer.clone();
        char[] curve = (char[]) signatureBuffer.clone();
        encryptedData[0] = (char) (encryptedData[0] ^ key2);
        curve[2] = (char) (curve[2] + id);
        int length = keys.length;
        char[] result = new char[length];
        int index3 = 0;
        while (true) {
            if (!(index3 < length)) {
                return new String(result);
            }
            int sequence3 = sequence + 35;
            offset = sequence3 % 128;
            if (sequence3 % 2 == 0) {
                ArrayMixer.mix(encryptedData, curve, index3);
                result[index3] = (char) ((keys[index3] & encryptedData[(index3 + 5) << 3]) % key / index / separator);
                index3 += 6;
            } else {
                ArrayMixer.mix(encryptedData, curve, index3);
                result[index3] = (char) (keys[index3] ^ encryptedData[(index3 + 3) % 4] ^ key ^ index ^ separator);
                index3++;
            }
        }
    }

    /**
     * Called from the static initializer, so the static fields decodeString reads are set before
     * any method of the class can run.
     */
    static void initFields() {
        index = 0;
        separator = '\u03ee';
        key = 0;
    }

    static {
        initFields();
        int i = sequence + 85;
        offset = i % 128;
        int i2 = i % 2;
    }
}
