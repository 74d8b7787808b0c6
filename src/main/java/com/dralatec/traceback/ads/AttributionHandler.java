/*
 * Receives attribution data from the Singular SDK and posts it, as a string map, to a background
 * SendAttributionTask. Any failure while converting or posting is logged instead of reaching the
 * SDK. A private decoder builds the log arguments from a character table, using one of three modes
 * chosen by static flags.
 */
package com.dralatec.traceback.ads;

import net.singular.sdk.AttributionDataHandler;

import org.json.JSONObject;

final class AttributionHandler implements AttributionDataHandler {
    private AttributionCallback callback;
    private SingularAttribution owner;
    private static char[] decodeTable = {};
    private static int cipherShift = 258;
    /**
     * Select the decodeString branch. Forward wins when both flags are true, so the reverse and
     * index branches run only once it is false.
     */
    private static boolean useForwardDecode = true;
    private static boolean useReverseDecode = true;

    AttributionHandler(SingularAttribution owner, AttributionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void handle(JSONObject data) {
        try {
            // JsonHelper converts the JSON on the calling thread; only the reporting runs in the
            // background.
            TaskDispatcher.postToBackground(new SendAttributionTask(owner, callback, JsonHelper.toStringMap(data)));
        } catch (java.lang.Throwable e) {
            ErrorLogger.logException(decodeString(null, 127, null, "").intern(),
                    decodeString(null, 127, null, "").intern(),
                    e);
        }
    }

    private static String decodeString(String input, int offset, int[] idx, String key) {
        try {
            byte[] keyb = (key == null) ? null:key.getBytes("ISO-8859-1");
            char[] inputb= (input == null) ? null:input.toCharArray();
            char[] table = decodeTable;
            int shift = cipherShift;
            if (useForwardDecode) {
                int len = keyb.length;
                char[] decoded = new char[len];

                for (int i = 0; (i < len); i++) {
                    // Key bytes are read last to first, so output char 0 comes from the final key
                    // byte; offset turns each byte into a table index.
                    int key1 = table[keyb[len - 1 - i] + offset];
                    decoded[i] = (char)((int)key1 - (int)shift);
                }
                return new String(decoded);
            }
            else if (useReverseDecode) {
                int inputblen = inputb.length;
                char[] decodedb = new char[inputblen];

                for (int i = 0; (i < inputblen); i++) {
                    int key2 = table[inputb[inputblen - 1 - i] - offset];
                    decodedb[i] = (char)((int)key2 - (int)shift);
                }
                return new String(decodedb);
            }
            else {
                int arraylen = idx.length;
                char[] array = new char[arraylen];

                for (int i = 0; (i < arraylen); i++) {
                    int key3 = table[idx[arraylen - 1 - i] - offset];
                    array[i] = (char)((int)key3 - shift);
                }
                return new String(array);
            }
        } catch (Throwable t) {
            // Any failure, including the checked exception getBytes declares, passes through
            // unwrapped.
            throw rethrow(t);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes this cast a no-op, so the original Throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
