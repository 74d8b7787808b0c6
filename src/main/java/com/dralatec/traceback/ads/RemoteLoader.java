/*
 * Posts app details as JSON to a URL on a background AsyncTask and hands the resulting TraceEntry
 * to a ResultHandler on the main thread through TaskDispatcher. Each request runs only while the
 * ConnectivityReceiver reports a connection. When there is none, a one-shot listener on the
 * receiver runs the same fetch again once it completes. After shutdown() unregisters the receiver
 * and sets the stopped flag, later requests and pending retries are only logged. Log tags and
 * messages are built at run time by three static string decoders from encoded arrays and tables.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;

/**
 * Used to fetch {@link TraceEntry} asynchronously. <p> It makes sure that fetching network operations
 * are executed only on a network connection that exists.
 */
public final class RemoteLoader {

    /**
     * Defers the actual request, so fetch can run it on the background thread and run the same
     * request again on a retry.
     */
    interface Provider {
        TraceEntry provide();
    }

    // Key table for decryptString; has to be set before TAG is decoded.
    private static int[] keyTable = new int[]{};
    // Values mixed into every character by decryptTaskString.
    private static long taskKeyLong;
    private static int taskKeyInt;
    private static char taskKeyChar = '\udf30';
    // Source characters for decryptStatusString.
    private static char[] statusTable = {};

    /**
     * Static fields initialise in textual order, so keyTable must stay declared above this line.
     * Otherwise keyTable would still be null here and the clone in decryptString would throw.
     */
    private static final String TAG = decryptString(new int[8], 14).intern();
    /**
     * Shared by every fetch of this loader: it is checked before each request and holds the
     * listeners that trigger retries.
     */
    private final ConnectivityReceiver connectivity;
    /**
     * Set only by shutdown() and never reset. Every call to fetch checks it, including retries
     * fired later by the receiver.
     */
    private boolean stopped = false;

    public RemoteLoader(Context context) {
        connectivity = new ConnectivityReceiver(context.getApplicationContext());
    }

    public final ConnectivityReceiver getConnectivityReceiver() {
        return connectivity;
    }

    /**
     * @see ConnectivityReceiver#unregister()
     */
    public final void shutdown() {
        // A retry listener that fires after this point still calls fetch, which then stops at the
        // stopped check.
        connectivity.unregister();
        stopped = true;
    }

    /**
     * Loads an {@link TraceEntry} based in the data in {@link JSONObject}
     *
     * @param url     the address the details are posted to
     * @param details details of the app
     * @param handler result handler
     */
    @TargetApi(3)
    public final void load(final String url, final JSONObject details, final ResultHandler handler) {
        // TextUtils.isEmpty is true for both null and "". In that case no request is made and the
        // handler is never called; only an error is logged.
        if (!TextUtils.isEmpty(url)) {
            fetch(handler, new Provider() {
                @Override
                public final TraceEntry provide() {
                    // Runs on the AsyncTask's background thread, not on the caller's thread.
                    return HttpRequester.postJson(details, url);
                }
            });
        } else {
            Logger.logError(TAG, decryptString(new int[40], 77).intern());
        }
    }

    private void fetch(final ResultHandler handler, final Provider provider) {
        // Once shutdown() has run, requests are only logged and not executed.
        if (!stopped) {
            // The handler and provider are passed as task parameters and read back as objects[0]
            // and objects[1], so this argument order must match.
            UrlHelper.executeTask(new AsyncTask<Object, Object, Object>() {
                @Override
                protected final Object doInBackground(Object... objects) {
                    final ResultHandler handler = (ResultHandler) objects[0];
                    final Provider provider = (Provider) objects[1];
                    if (connectivity.isConnected()) {
                        try {
                            final TraceEntry entry = provider.provide();
                            // A null result is reported through onFailure on the main thread, and
                            // the task ends without logging a body.
                            if (entry == null) {

                                TaskDispatcher.runOnMainThread(new SafeRunnable() {
                                    @Override
                                    public final void safeRun() throws Exception {
                                        handler.onFailure(entry, new StringBuilder(decryptStatusString(true, new int[4], "").intern()).append(entry != null ? entry.getSource().getCode() : -1).toString());
                                    }
                                });
                                return null;
                            }
                            // The body is extracted only for the debug log; onSuccess receives the
                            // entry itself.
                            String body = HttpRequester.extractBody(entry);
                            Logger.logDebug(TAG, new StringBuilder(decryptTaskString(0, "\0\0\0\0", '\0', "\0\0\0\0", "").intern()).append(body).toString());
                            TaskDispatcher.runOnMainThread(new SafeRunnable() {
                                @Override
                                public final void safeRun() throws Exception {
                                    handler.onSuccess(entry);
                                }
                            });
                        } catch (final Exception ex) {
                            TaskDispatcher.runOnMainThread(new SafeRunnable() {
                                @Override
                                public final void safeRun() throws Exception {
                                    handler.onFailure(null, new StringBuilder(decryptTaskString(0, "\0\0\0\0", '\u0b1a', "\0\0\0\0", "").intern()).append(ex.getLocalizedMessage()).toString());
                                }
                            });
                            return null;
                        }
                    } else {
                        // Retry once the connection is back.
                        connectivity.addListener(new Completion() {
                            @Override
                            public final void onComplete() {
                                // Removing itself first makes the listener fire at most once. If
                                // the device is still offline, the new fetch registers a fresh
                                // one.
                                connectivity.removeListener(this);
                                fetch(handler, provider);
                            }
                        });
                    }
                    // On the offline path the handler is not called now; it hears only from a
                    // later retry.
                    return null;
                }
            }, handler, provider);
        } else {
            Logger.logWarning(TAG, decryptString(new int[32], 63).intern());
        }
    }

    // Decodes a string stored as int pairs, four characters per pair.
    private static String decryptString(int[] data, int length) {
        // Each int carries two 16-bit chars, high half first, and each pair of ints forms one
        // 4-char block. data must therefore have an even length, and length must not exceed twice
        // data.length. For example, 8 ints give 16 chars, and length 14 keeps the first 14.
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        // The block decoder works on a copy, so whatever it does to the key array leaves keyTable
        // unchanged for later calls.
        int[] key = (int[]) keyTable.clone();
        for (int i = 0; i < data.length; i += 2) {
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            block[2] = (char) (data[i + 1] >> 16);
            block[3] = (char) data[i + 1];
            BlockDecoder.decode(block, key, false);
            // Int index i maps to char index 2i; for i = 2 the block fills chars 4 to 7.
            int j = i << 1;
            out[j] = block[0];
            out[j + 1] = block[1];
            out[j + 2] = block[2];
            out[j + 3] = block[3];
        }
        return new String(out, 0, length);
    }

    private static String decryptTaskString(int offset, String seed, char salt, String key, String cipherText) {
        char[] input = cipherText != null ? cipherText.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyCopy = (char[]) keyChars.clone();
        char[] seedCopy = (char[]) seedChars.clone();
        // The salt changes only the first key char and the offset only the third seed char. The
        // key therefore needs at least 4 chars and the seed at least 3. A null key, seed or
        // cipherText throws at the clone or at input.length.
        keyCopy[0] = (char) (salt ^ keyCopy[0]);
        seedCopy[2] += (char) offset;
        int length = input.length;
        char[] out = new char[length];
        for (int i = 0; i < length; i++) {
            KeyStream.next(keyCopy, seedCopy, i);
            char c = input[i];
            // At i = 0 this uses keyCopy[3], and at i = 1 keyCopy[0]. The long XOR is cast to
            // char, which keeps only the low 16 bits.
            out[i] = (char) (int) (keyCopy[(i + 3) % 4] ^ c ^ taskKeyLong ^ taskKeyInt ^ taskKeyChar);
        }
        return new String(out);
    }

    private static String decryptStatusString(boolean reverse, int[] params, String mask) throws UnsupportedEncodingException {
        byte[] maskBytes = mask != null ? mask.getBytes("ISO-8859-1") : null;
        // params must hold at least four values, read in order as offset, length, shift and
        // rotation. The slice offset to offset+length must lie inside statusTable.
        int offset = params[0];
        int length = params[1];
        int shift = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(statusTable, offset, chars, 0, length);
        char[] decoded;
        if (maskBytes != null) {
            decoded = new char[length];
            char previous = '\0';
            for (int i = 0; i < length; i++) {
                // Each mask byte is 0 or 1, and the mask needs at least length bytes. For example,
                // chars[i] = 3, previous = 2 and mask 1 give 6 + 1 - 2 = 5.
                if (maskBytes[i] == 1) {
                    decoded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    decoded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = decoded[i];
            }
        } else {
            decoded = chars;
        }
        // This rotates left by rotation. With length 5 and rotation 2, a b c d e becomes c d e a
        // b.
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            int rest = length - rotation;
            System.arraycopy(copy, 0, decoded, rest, rotation);
            System.arraycopy(copy, rotation, decoded, 0, rest);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = decoded[length - i - 1];
            }
        } else {
            result = decoded;
        }
        // This subtracts params[2], the same value as shift, from every char; a zero or negative
        // shift leaves the chars as they are.
        if (shift > 0) {
            for (int i = 0; i < length; i++) {
                result[i] -= params[2];
            }
        }
        return new String(result);
    }
}
