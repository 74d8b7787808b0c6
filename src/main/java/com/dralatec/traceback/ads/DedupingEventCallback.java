/*
 * Receives the stored hash for one event name and forwards the event only when that hash differs
 * from the one just computed, storing the new hash first. AnalyticsHub creates one instance per
 * reported event and passes it to the store's asynchronous read, so onValue runs when that read
 * completes.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.Map;

final class DedupingEventCallback implements KeyValueStore.StringCallback {
    private static char[] encodedStrings = {};
    /**
     * Holds the newly computed hex hash of the event params, not a value read earlier from the
     * store.
     */
    private String lastValue;
    private Map params;
    private String token;
    private String eventName;

    private AnalyticsHub owner;

    DedupingEventCallback(AnalyticsHub owner, String lastValue, String eventName, Map params, String token) {
        this.owner = owner;
        this.lastValue = lastValue;
        this.eventName = eventName;
        this.params = params;
        this.token = token;
    }

    @Override
    public final void onValue(String value) {
        // A null or empty stored value counts as a new event. A stored value equal to the new hash
        // means the same params were already sent for this event name, and nothing happens.
        if (TextUtils.isEmpty(value) || !value.equals(lastValue)) {
            // The new hash is stored before sending, so the next event with the same name and
            // params is suppressed.
            owner.analyticsClient.putPlainAsync(decode(true, new int[4], "").intern() + eventName, lastValue);

            owner.settings.sendEvent(decode(false, new int[4], "").intern(), AnalyticsHub.buildEventJson(eventName, params, token));
        }
    }

    // Decodes a string constant from the encoded table: offset, length, subtrahend and rotation come from params.
    private static String decode(boolean reverse, int[] params, String bits) {
        byte[] bitBytes;
        try {
            bitBytes = bits != null ? bits.getBytes("ISO-8859-1") : null;
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
        int offset = params[0];
        int length = params[1];
        int subtrahend = params[2];
        int rotation = params[3];
        char[] chars = new char[length];
        System.arraycopy(encodedStrings, offset, chars, 0, length);
        // Each character becomes twice its table value plus that position's bit, minus the
        // previously expanded character. Table values 3 and 4 with bits 1 and 0 give 7, then 8 - 7
        // = 1. bits must be at least length bytes long.
        if (bitBytes != null) {
            char[] expanded = new char[length];
            char previous = 0;
            for (int i = 0; i < length; i++) {
                if (bitBytes[i] == 1) {
                    expanded[i] = (char) ((chars[i] << 1) + 1 - previous);
                } else {
                    expanded[i] = (char) ((chars[i] << 1) - previous);
                }
                previous = expanded[i];
            }
            chars = expanded;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(chars, 0, copy, 0, length);
            // Rotates left by rotation: with length 5, "abcde" and rotation 2 become "cdeab". A
            // rotation larger than length makes split negative, and arraycopy throws.
            int split = length - rotation;
            System.arraycopy(copy, 0, chars, split, rotation);
            System.arraycopy(copy, rotation, chars, 0, split);
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = chars[length - i - 1];
            }
            chars = reversed;
        }
        // The steps run in a fixed order (expand, rotate, reverse, then subtract), and changing
        // that order changes the output.
        if (subtrahend > 0) {
            for (int i = 0; i < length; i++) {
                chars[i] -= params[2];
            }
        }
        return new String(chars);
    }
}
