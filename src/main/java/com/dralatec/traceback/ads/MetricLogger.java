/*
 * Packs a named numeric metric and a message into a JSON object and sends it as one event through
 * the given EventTracker. Key names and the event name come from decodeString, which shifts,
 * rotates and reverses stored chars. On a JSONException the error is logged and nothing is sent.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class MetricLogger {
    private static int flowIndex;
    private static int flowCounter = 1;
    /**
     * decodeString subtracts this after adding offset, so each char moves by offset - 117. With
     * offset 224 that is +107, wrapping within the 16-bit char range.
     */
    private static int charOffset = 117;

    public static void logMetric(String key, double value, String message, EventTracker eventTracker) {
        JSONObject event = new JSONObject();
        char branch = (char) ('9');
        try {
            event.put(decodeString(1, true, 4, 224, "\0\0\0\0").intern(), key);
            event.put(decodeString(3, false, 5, 223, "\0\0\0\0\0").intern(), value);
            event.put(decodeString(4, true, 4, 228, "\0\0\0\0").intern(), message);
            // The event is sent only once all three fields are in place, so a failing put skips
            // the send.
            eventTracker.sendEvent(decodeString(13, true, 13, 222, "\0".repeat(13)).intern(), event);
        } catch (JSONException e) {
            Logger.error(decodeString(1, true, 15, 214, "\0".repeat(15)).intern(), decodeString(18, true, 23, 209, "\0".repeat(23)).intern(), e);
            return;
        }
        int next = flowIndex + 81;
        flowCounter = next % 128;
        if (!(next % 2 != 0)) {
            branch = 'D';
        }
        if (branch != '9') {
            try {
                ((MetricLogger) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
    }

    // Shifts each char, then optionally rotates and reverses the result
    private static String decodeString(int rotation, boolean reverse, int length, int offset, String str) {
        // The length argument, not str.length(), sets how many chars are read, so str must hold at
        // least that many. A null str fails when its chars are read.
        Object source = str;
        int next = flowCounter + 101;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            if (str != null) {
                source = str.toCharArray();
            }
        } else {
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
            if (str != null) {
                source = str.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[length];
        int next2 = flowCounter + 111;
        flowIndex = next2 % 128;
        int next3 = next2 % 2;
        for (int index = 0; index < length; index++) {
            decoded[index] = (char) (chars[index] + offset);
            decoded[index] -= charOffset;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // Moves the first rotation chars to the end. With length 5 and rotation 3, split is 2,
            // so abcde becomes deabc. rotation must not exceed length.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }
        char[] result;
        if (!reverse) {
            result = decoded;
        } else {
            result = new char[length];
            // Reversal runs after rotation, so the example above ends as cbaed.
            for (int index = 0; index < length; index++) {
                result[index] = decoded[length - index - 1];
            }
            int next4 = flowIndex + 47;
            flowCounter = next4 % 128;
            int next5 = next4 % 2;
        }
        return new String(result);
    }

    // Called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
