/*
 * Sends one string to an EventTracker as a single-field JSON event. The field key, the event name
 * and the log texts come from decode, which runs its input two chars at a time through
 * PairCipher.decrypt with four static key chars.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class SingleValueSender {

    // Obfuscation counters that steer the branches below.
    private static int flowCounter = 1;
    private static int flowState;
    private static char keyFourth = '\u8c49';
    private static char keyFirst = '\ue86d';
    private static char keyThird = '\u3593';
    private static char keySecond = '\ud826';

    /**
     * The field is put before the event is sent, so a JSONException from the put logs the error
     * and no event goes out. The return skips only the counter update.
     */
    public static void sendSingle(String details, EventTracker tracker) {
        JSONObject process = new JSONObject();
        try {
            process.put(decode("\0\0").intern(), details);
            tracker.sendEvent(decode("\0\0").intern(), process);
        } catch (JSONException e) {
            Logger.logError(decode("\0\0")
                    .intern(),
                    decode("\0\0")
                    .intern(), e);
            return;
        }
        int counter = flowCounter + 71;
        flowState = counter % 128;
        int parity = counter % 2;
    }

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decode(String cipherText) {
        Object source = cipherText;
        if (cipherText != null) {
            int counter = flowState + 41;
            flowCounter = counter % 128;
            if (counter % 2 == 0) {
                source = cipherText.toCharArray();
                ((SingleValueSender) null).superHashCode();
            } else {
                source = cipherText.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] result = new char[chars.length];
        char[] pair = new char[2];
        int startCounter = flowCounter + 103;
        flowState = startCounter % 128;
        int index = 0;
        // The input must have an even number of chars, because each step also reads the char after
        // index. A 2-char input takes one decrypt call.
        while (index < chars.length) {
            pair[0] = chars[index];
            int next = index + 1;
            pair[1] = chars[next];
            PairCipher.decrypt(pair, keyFirst, keySecond, keyThird, keyFourth);
            result[index] = pair[0];
            result[next] = pair[1];
            index += 2;
            int step = flowState + 109;
            flowCounter = step % 128;
            int stepParity = step % 2;
        }
        // After decryption, result[0] gives the text length, and the returned string is result[1]
        // through result[length]. For a 6-char input whose first decrypted char is 4, the four
        // chars from index 1 are returned.
        char length = result[0];
        return new String(result, 1, length);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
