/*
 * Wraps a Keeva store opened with a context, name and key, and exposes its non-encrypted key and
 * query operations. Each async variant posts the matching synchronous call to one lazily created
 * background Handler that every instance shares. Variants that return something hand the result to
 * the main thread through TaskDispatcher.runOnMainThread before invoking the callback. putTimed
 * writes a companion timestamp under a derived key, and isExpired reads that key. Because all
 * async work goes through one looper, tasks run in the order they were posted.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dralatec.keeva.Keeva;
import com.dralatec.keeva.KeevaConfig;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public final class KeyValueStore {
    /**
     * Subtracted from each character during decodeLiteral.
     */
    private static int charOffset = 86;

    /**
     * Shared by every instance and created on the first getWorker call.
     */
    private static Handler worker;

    private Keeva store;

    /**
     * Synchronized so that concurrent first callers create only one HandlerThread.
     */
    public static synchronized Handler getWorker() {
        if (worker == null) {
            HandlerThread thread = new HandlerThread(decodeLiteral(3, false, 15, 188, "\0".repeat(15)).intern());
            thread.start();
            worker = new Handler(thread.getLooper());
        }
        return worker;
    }

    public KeyValueStore(Context context, String name, String key) {
        // The |= means that once offline mode has switched debug logging on, a later instance
        // never switches it off. It is set before the Keeva instance is built.
        KeevaConfig.logDebug |= DralatecTracebackImpl.getInstance().isOfflineMode();
        store = new Keeva(context, name, key);
    }

    public final int countPlainKeys(String query) {
        return store.countForNonEncryptedQuery(query);
    }

    public final HashMap<String, String> queryPlain(String query) {
        return store.getForNonEncryptedQuery(query);
    }

    /**
     * The query runs on the worker thread and the callback runs on the main thread, so a callback
     * can safely touch UI state.
     */
    public final void queryAsync(final String query, final MapCallback callback) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final HashMap<String, String> result = queryPlain(query);
                TaskDispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onLoaded(result);
                    }
                });
            }
        });
    }

    /**
     * The limit is passed straight to Keeva to cap the number of entries returned.
     */
    public final HashMap<String, String> queryPlainLimited(String query, int limit) {
        return store.getForNonEncryptedQuery(query, limit);
    }

    public final String getPlain(String key) {
        return store.getForNonEncryptedKey(key);
    }

    public final void getPlainAsync(final String key, final StringCallback callback) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                final String value = getPlain(key);
                TaskDispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() throws UnsupportedEncodingException {
                        callback.onValue(value);
                    }
                });
            }
        });
    }

    public final void removePlain(String key) {
        store.removeForNonEncryptedKey(key);
    }

    /**
     * No callback is given, but a getPlainAsync posted afterwards for the same key runs after the
     * removal, since both share one worker.
     */
    public final void removePlainAsync(final String key) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                removePlain(key);
            }
        });
    }

    public final void putPlain(String key, String value) {
        store.putForNonEncryptedKey(key, value);
    }

    public final void putPlainAsync(final String key, final String value) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                putPlain(key, value);
            }
        });
    }

    /**
     * These are two separate writes. If only the value lands, isExpired finds no timestamp and
     * reports the key as expired.
     */
    public final void putTimed(String key, String value) {
        // insert value
        store.putForNonEncryptedKey(key, value);
        // insert timestamp
        String timekey = timestampKey(key);
        // The timestamp is stored as decimal milliseconds, and isExpired parses it back with
        // Long.parseLong.
        String timeValue = Long.toString(UrlHelper.getCalendarTimeMillis());
        store.putForNonEncryptedKey(timekey, timeValue);
    }

    public final void putTimedAsync(final String key, final String value) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                putTimed(key, value);
            }
        });
    }

    // True when no timestamp is stored or the stored one is at least maxAge old
    public final boolean isExpired(String key, long maxAge) {
        String timekey = timestampKey(key);
        String obs = store.getForNonEncryptedKey(timekey);
        if (obs != null) {
            // A stored timestamp that is not numeric makes parseLong throw NumberFormatException.
            long old = Long.parseLong(obs);
            // Example: stored time 1000, now 6000. With maxAge 5000 the difference of 5000 is not
            // below the limit, so the key is expired. With maxAge 6000 it is still fresh.
            if ((UrlHelper.getCalendarTimeMillis() - old) < maxAge) {
                return false;
            }
        } else {
            return true;
        }
        return true;
    }

    public final void isExpiredAsync(final String key, final long maxAge, final BoolCallback callback) {
        getWorker().post(new SafeRunnable() {
            @Override
            public void safeRun() {
                // The check runs off the main thread and only the boolean crosses back.
                final boolean result = isExpired(key, maxAge);
                TaskDispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        callback.onResult(result);
                    }
                });
            }
        });
    }

    /**
     * Appends a fixed suffix, so each key has exactly one timestamp entry.
     */
    private static String timestampKey(String key) {
        return key + decodeLiteral(7, true, 11, 188, "\0".repeat(11)).intern();
    }

    // Decodes an obfuscated literal: offsets each char, rotates by shift and optionally reverses
    private static String decodeLiteral(int shift, boolean reverse, int length, int delta, String source) {
        char[] chars = source != null ? source.toCharArray() : null;
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the source char plus delta minus charOffset. The sum is cast to
            // char, so values wrap modulo 65536.
            buffer[i] = (char) (chars[i] + delta);
            buffer[i] -= charOffset;
        }
        // This is the same left rotation by shift as in JsonRecord. For length 11 and shift 7, the
        // first seven chars move to the end.
        if (shift > 0) {
            char[] temp = new char[length];
            System.arraycopy(buffer, 0, temp, 0, length);
            System.arraycopy(temp, 0, buffer, length - shift, shift);
            System.arraycopy(temp, shift, buffer, 0, length - shift);
        }
        char[] result;
        if (!reverse) {
            result = buffer;
        } else {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = buffer[length - i - 1];
            }
        }
        return new String(result);
    }

    public interface BoolCallback {
        void onResult(boolean result);
    }

    public interface MapCallback {
        void onLoaded(HashMap<String, String> map);
    }

    /**
     * onValue may throw UnsupportedEncodingException, which is why the main-thread runnable in
     * getPlainAsync declares it.
     */
    public interface StringCallback {
        void onValue(String value) throws UnsupportedEncodingException;
    }

    public interface CallbackListener {
        void onDone();
    }

}
