/*
 * Starts attribution by posting a DelayedAttributionTask to the main looper. It holds the state
 * that task, RetryAttributionTask and SendAttributionTask share: whether Singular was found
 * enabled, whether data was sent and how many retries ran. It also supplies the string decoder the
 * tasks use for their log arguments.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class SingularAttribution implements AttributionStarter {

    // ─── инфраструктура обфускации ───────────────────────────────────────────
    private static char[] decodeTable = {};
    private static int     cipherShift      = 238;
    private static boolean useForwardDecode = true;
    private static boolean useReverseDecode = true;
    // ─────────────────────────────────────────────────────────────────────────

    boolean attributionSent = false;
    /**
     * Set by the delayed and retry tasks after the reflected field is read; retries run only while
     * this is true and attributionSent is false.
     */
    boolean singularEnabled = false;
    /**
     * Incremented by each retry attempt; none is scheduled once it reaches 20.
     */
    int     retryCount     = 0;

    FinderPair reflector = new FinderPair();

    @Override
    public final void start(Context context, AttributionCallback callback) {
        Handler h = new Handler(Looper.getMainLooper());
        // Posting puts the first request on the main thread, whichever thread calls start.
        h.post(new DelayedAttributionTask(SingularAttribution.this, callback));
    }


    // ─── декодер строк ───────────────────────────────────────────────────────
    static String decodeString(String in, int mask, int[] indices, String keyStr) {
        try {
            byte[] keyBytes = (keyStr != null) ? keyStr.getBytes("ISO-8859-1") : null;
            char[] src      = (in      != null) ? in.toCharArray()   : null;
            char[] tbl      = decodeTable;
            int    shift    = cipherShift;

            // Here the reverse flag is tested first and selects the key-byte branch. With both
            // flags as initialised, only that branch runs.
            if (useReverseDecode) {
                int len = keyBytes.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    // getBytes yields signed bytes, so each value from -128 to 127 is shifted by
                    // mask to form the table index.
                    int idx = keyBytes[len - 1 - i] + mask;
                    out[i] = (char)(tbl[idx] - shift);
                }
                return new String(out);
            }
            if (useForwardDecode) {
                int len = src.length;
                char[] out = new char[len];
                for (int i = 0; i < len; i++) {
                    int idx = src[len - 1 - i] - mask;
                    out[i] = (char)(tbl[idx] - shift);
                }
                return new String(out);
            }

            // fallback (indices)
            int len = indices.length;
            char[] out = new char[len];
            for (int i = 0; i < len; i++) {
                int idx = indices[len - 1 - i] - mask;
                out[i] = (char)(tbl[idx] - shift);
            }
            return new String(out);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
