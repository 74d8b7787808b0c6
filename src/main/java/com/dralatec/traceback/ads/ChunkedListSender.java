/*
 * Forwards a list of short strings to an EventTracker as one event whose JSON payload holds them
 * in an array. sendChunked filters out entries over 50 characters and logs each one, then sends
 * the rest. sendList sends a list as given when it is non-null and non-empty. Both build the
 * payload with buildJson, and every event name, JSON key and log text comes from decode.
 * Exceptions caught inside either sender go to ErrorLogger.logWithStack with the input list
 * appended instead of being rethrown. The static counters are rewritten on many calls and are
 * shared by all methods without synchronization.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ChunkedListSender {

    // Obfuscation counters that steer the branches below.
    private static int flowCounter = 1;
    private static int intKey;
    private static int flowState;
    /**
     * charKey, longKey and intKey are combined into decoded characters in both branches of
     * decode's loop.
     */
    private static char charKey = '\u64fe';
    private static long longKey;

    /**
     * Accepted strings go into a new list in input order. The event is sent once, after the
     * iterator is exhausted, and only if at least one string was accepted. For example, the inputs
     * "a", a 60-character string and "b" give one event carrying ["a","b"] and one logged
     * rejection. A null list or a null tracker fails inside a try block and is reported through
     * ErrorLogger rather than propagating.
     */
    public static void sendChunked(List<String> stringsList, EventTracker tracker) {
        Exception error;
        attempt: {
            List<String> list;
            Iterator<String> iterator;
            try {
                list = new ArrayList<>();
                iterator = stringsList.iterator();
            } catch (Exception e) {
                error = e;
                break attempt;
            }
            int counter = flowState + 47;
            flowCounter = counter % 128;
            // After each accepted entry the inner loop breaks out, the counters are updated, and
            // iteration resumes on the same iterator. This outer loop ends only by the return or
            // by an exception.
            while (true) {
                int parity = counter % 2;
                try {
                    while (true) {
                        if (!iterator.hasNext()) {
                            String eventName = decode(0, "\0\0\0\0", '\0', "\0\0\0\0",
                                    "").intern();
                            // Nothing is sent when every entry was rejected or the input was
                            // empty.
                            if (list.size() > 0) {
                                tracker.sendEvent(eventName, buildJson(list));
                            }
                            return;
                        }
                        String str = iterator.next();
                        // Entries longer than 50 characters are skipped and logged.
                        if (str.length() <= 50) {
                            list.add(str);
                            break;
                        }
                        // The rejected string is placed between two decoded fragments of the log
                        // message, and processing continues with the next entry.
                        Logger.logError(decode(0, "\0\0\0\0", '\u3247', "\0\0\0\0",
                                "")
                                .intern(),
                                new StringBuilder()
                                .append(decode(-215595427, "\0\0\0\0", '\ua62c', "\0\0\0\0",
                                "")
                                .intern()).append(str)
                                .append(decode(0, "\0\0\0\0", '\0', "\0\0\0\0",
                                "")
                                .intern()).toString());
                    }
                } catch (Exception e) {
                    // Any exception, including one thrown by the tracker, stops the loop and falls
                    // through to the error log below.
                    error = e;
                    break;
                }
                counter = flowCounter + 43;
                flowState = counter % 128;
            }
        }
        // Reached only through a caught exception. The whole input list, not just the accepted
        // part, is appended to the message.
        ErrorLogger.logWithStack(decode(0, "\0\0\0\0", '\u3247', "\0\0\0\0",
                "")
                .intern(),
                new StringBuilder()
                .append(decode(0, "\0\0\0\0", '\u3613', "\0\0\0\0",
                "")
                .intern()).append(stringsList).toString(), error, true, false, true);
    }

    /**
     * Sends the list unfiltered, with no length limit on entries, under a decoded event name.
     * Exceptions raised along the way are reported to the same error log that sendChunked uses.
     */
    public static void sendList(List<String> list, EventTracker tracker) {
        int counter = flowCounter + 123;
        flowState = counter % 128;
        int parity = counter % 2;
        done: {
            Exception error;
            failed: {
                String eventName;
                hasList: {
                    try {
                        if (parity == 0) {
                            eventName = decode(-1450394715, "\0\0\0\0", '\0', "\0\0\0\0",
                                    "").intern();
                            if (list != null) {
                                break hasList;
                            }
                            break done;
                        }
                        eventName = decode(-1450394715, "\0\0\0\0", '\0', "\0\0\0\0",
                                "").intern();
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Exception e) {
                        error = e;
                        break failed;
                    }
                    if (list == null) {
                        break done;
                    }
                }
                int sizeCounter = flowCounter + 31;
                flowState = sizeCounter % 128;
                int sizeParity = sizeCounter % 2;
                try {
                    // Reached only with a non-null list. An empty list ends the method without
                    // sending or logging.
                    if (list.size() <= 0) {
                        break done;
                    }
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int sendCounter = flowCounter + 95;
                flowState = sendCounter % 128;
                int sendParity = sendCounter % 2;
                try {
                    if (sendParity == 0) {
                        tracker.sendEvent(eventName, buildJson(list));
                        break done;
                    }
                    tracker.sendEvent(eventName, buildJson(list));
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                try {
                    int quotient = 4 / 0;
                    break done;
                } catch (Exception e) {
                    error = e;
                }
            }
            // Logs the caught exception with the list appended, then returns so the trailing
            // counter update is skipped.
            ErrorLogger.logWithStack(decode(0, "\0\0\0\0", '\u3247', "\0\0\0\0",
                    "")
                    .intern(),
                    new StringBuilder()
                    .append(decode(0, "\0\0\0\0", '\0', "\0\0\0\0",
                    "")
                    .intern()).append(list).toString(), error, true, false, true);
            return;
        }
        int endCounter = flowState + 113;
        flowCounter = endCounter % 128;
        int endParity = endCounter % 2;
    }

    /**
     * Returns an empty JSONObject for a null or empty list. Otherwise the strings are copied in
     * iteration order into a JSONArray stored under one decoded key. If that put fails, the
     * JSONException is logged with its localized message and the object is returned without the
     * array, so the caller still sends an event.
     */
    private static JSONObject buildJson(List<String> list) {
        JSONObject jsonObject = new JSONObject();
        if (list != null && list.size() != 0) {
            JSONArray jsonArray = new JSONArray();
            Iterator<String> iterator = list.iterator();
            int counter = flowCounter + 91;
            flowState = counter % 128;
            while (iterator.hasNext()) {
                int step = flowCounter + 97;
                flowState = step % 128;
                if (step % 2 != 0) {
                    jsonArray.put(iterator.next());
                    int quotient = 23 / 0;
                    continue;
                }
                jsonArray.put(iterator.next());
            }
            try {
                jsonObject.put(decode(0, "\0\0\0\0", '\ud78c', "\0\0\0\0", "").intern(),
                        jsonArray);
            } catch (JSONException e) {
                Logger.logError(decode(0, "\0\0\0\0", '\u3247', "\0\0\0\0",
                        "")
                        .intern(),
                        new StringBuilder()
                        .append(decode(-353718380, "\0\0\0\0", '\uf707', "\0\0\0\0",
                        "")
                        .intern()).append(e.getLocalizedMessage()).toString());
            }
        }
        return jsonObject;
    }

    // Decodes an obfuscated string constant.
    private static String decode(int shift, String keyText, char seed, String keyData, String cipherText) {
        Object keySource = keyText;
        int counter = flowCounter + 53;
        flowState = counter % 128;
        int parity = counter % 2;
        char[] cipherChars = (char[]) (cipherText != null ? cipherText.toCharArray() : cipherText);
        char[] keyChars = (char[]) (keyData != null ? keyData.toCharArray() : keyData);
        if (keyText != null) {
            int step = flowState + 89;
            flowCounter = step % 128;
            int stepParity = step % 2;
            keySource = keyText.toCharArray();
        }
        char[] ivChars = (char[]) keySource;
        // The seed changes only the first state char and the shift only the third iv char. So
        // keyData must hold at least one char and keyText at least three, or these writes fail.
        char[] state = (char[]) keyChars.clone();
        char[] iv = (char[]) ivChars.clone();
        state[0] = (char) (seed ^ state[0]);
        iv[2] += (char) shift;
        int length = cipherChars.length;
        char[] result = new char[length];
        int index = 0;
        // Output chars are derived from the cipher char at the same index after KeyMixer.mix
        // updates state and iv for that index. The result therefore has the same length as
        // cipherText.
        while (index < length) {
            int step = flowState + 15;
            flowCounter = step % 128;
            if (step % 2 == 0) {
                KeyMixer.mix(state, iv, index);
                result[index] = (char) (int) (((cipherChars[index] & state[(index << 5) - 3]) + longKey | intKey) + charKey);
                index += 23;
                continue;
            }
            KeyMixer.mix(state, iv, index);
            result[index] = (char) (int) (cipherChars[index] ^ state[(index + 3) % 4] ^ longKey ^ intKey ^ charKey);
            index++;
        }
        return new String(result);
    }
}
