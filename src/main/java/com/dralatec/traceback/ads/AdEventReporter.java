/*
 * Turns ad shown, clicked and closed callbacks into JSON events for an AdEventTracker. Each report
 * method gets its event from buildEventJson, which adds the provider name and an advertiser id
 * type to the provider-hash and ad-type record built by createBaseEvent. JSON keys come from
 * StringDecoder constants, and log text comes from decodeString, a table lookup over reversed
 * input. Most methods share two static counters: each step sets one counter from the other plus a
 * constant modulo 128, and the parity of that sum picks between two branches.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.Advertising;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdEventReporter {
    /**
     * Shared by all instances together with flowIndex, and each update keeps it in 0..127.
     * Starting from 1, the first reportShown computes 76 and stores it in flowIndex, and that even
     * value picks the first branch.
     */
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * While this is true, decodeString decodes the encoded bytes and returns before useDirectOrder
     * is checked.
     */
    private static boolean useReversedOrder = true;
    private static boolean useDirectOrder = true;
    private static int cipherShift = 92;
    private static char[] cipherTable = {};
    private final AdEventTracker sink;

    public AdEventReporter(AdEventTracker adTracker) {
        sink = adTracker;
    }

    // Set-up with install attribution on: looks at once for installs of the apps that cross-promotion ads led to
    public final void initialize(Context context) {
        // Only forwards to the tracker. The reporter keeps no set-up state of its own.
        sink.syncPendingEvents();
    }

    /**
     * onAdShown gets the base record without the provider name fields, and scheduleAdEvent gets
     * the full record. Each comes from its own createBaseEvent call, so the two objects are
     * separate.
     */
    public final void reportShown(Object adProvider, Advertising.AdType adType, String adProviderName) {
        int next = flowCounter + 75;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            sink.onAdShown(createBaseEvent(adProvider, adType));
            sink.scheduleAdEvent(buildEventJson(adProvider, adType, adProviderName));
        } else {
            sink.onAdShown(createBaseEvent(adProvider, adType));
            sink.scheduleAdEvent(buildEventJson(adProvider, adType, adProviderName));
            try {
                ((AdEventReporter) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        // Passes the counter back: 76 + 111 = 187, stored in flowCounter as 59.
        int next2 = flowIndex + 111;
        flowCounter = next2 % 128;
        int next3 = next2 % 2;
    }

    public final void reportClicked(Object adProvider, Advertising.AdType adType, String adProviderName) {
        int next = flowIndex + 95;
        flowCounter = next % 128;
        int next2 = next % 2;
        // Clicks send only the full record, through one tracker call.
        sink.onClickEvent(buildEventJson(adProvider, adType, adProviderName));
        int next3 = flowIndex + 123;
        flowCounter = next3 % 128;
        int next4 = next3 % 2;
    }

    public final void reportClosed(Object adProvider, Advertising.AdType adType, String adProviderName) {
        int next = flowCounter + 37;
        flowIndex = next % 128;
        if ((next % 2 != 0 ? '7' : '\n') != '7') {
            sink.onAdClosed(buildEventJson(adProvider, adType, adProviderName));
        } else {
            sink.onAdClosed(buildEventJson(adProvider, adType, adProviderName));
            try {
                ((AdEventReporter) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int next2 = flowCounter + 29;
        flowIndex = next2 % 128;
        int next3 = next2 % 2;
    }

    /**
     * Builds the record every event starts from: the provider's hash in hex, the ad type's value
     * and one more fixed field. A null adProvider throws NullPointerException, which the
     * JSONException handler does not catch. On a JSONException the error is logged and the partly
     * filled object is still returned.
     */
    private static JSONObject createBaseEvent(Object adProvider, Advertising.AdType adType) {
        JSONObject event = new JSONObject();
        Integer adTypeValue = null;
        try {
            // toHexString treats the int as unsigned, so a hash of -1 becomes ffffffff and 255
            // becomes ff.
            event.put(StringDecoder.decodedString046, Integer.toHexString(adProvider.hashCode()));
            String decodedString044 = StringDecoder.decodedString044;
            // With a null adType the value stays null, and org.json's put removes the key for a
            // null value, so the type field is left out.
            if (adType != null) {
                int next = flowCounter + 25;
                flowIndex = next % 128;
                int next2 = next % 2;
                adTypeValue = adType.getValue();
            } else {
                int next3 = flowCounter + 115;
                flowIndex = next3 % 128;
            }
            event.put(decodedString044, adTypeValue);
            event.put(StringDecoder.decodedString020, decodeString(null, 127, null, "").intern());
        } catch (JSONException e) {
            Logger.error(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e);
        }
        return event;
    }

    /**
     * Adds the provider name and the PACKAGE_NAME advertiser id type to the base record, and both
     * branches write the same two fields. If a put fails, the error is logged and the record is
     * returned as it stands, skipping the counter update at the end.
     */
    private static JSONObject buildEventJson(Object adProvider, Advertising.AdType adType, String adProviderName) {
        char branch;
        int next = flowIndex + 47;
        flowCounter = next % 128;
        if ((next % 2 == 0 ? '\'' : '<') != '\'') {
            branch = '/';
        } else {
            branch = '`';
        }
        JSONObject event = createBaseEvent(adProvider, adType);
        if (branch == '/') {
            try {
                event.put(StringDecoder.decodedString058, adProviderName);
                event.put(StringDecoder.decodedString059, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            } catch (JSONException e) {
                Logger.error(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e);
                return event;
            }
        } else {
            try {
                event.put(StringDecoder.decodedString058, adProviderName);
                event.put(StringDecoder.decodedString059, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
            } catch (JSONException e) {
                Logger.error(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), e);
                return event;
            }
            try {
                ((AdEventReporter) null).superHashCode();
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int next2 = flowCounter + 25;
        flowIndex = next2 % 128;
        int next3 = next2 % 2;
        return event;
    }

    // Decodes an obfuscated string through the substitution table
    private static String decodeString(String text, int offset, int[] codes, String encoded) {
        // Every path reverses order: output position i reads input element length - 1 - i, looks
        // it up in cipherTable shifted by offset, and subtracts cipherShift. Any failure,
        // including the checked exception getBytes can throw, leaves through sneakyThrow
        // unwrapped.
        try {
            Object source = text;
            // Java bytes are signed, so ISO-8859-1 chars from 128 up give negative values before
            // offset is added.
            byte[] bytes = encoded != null ? encoded.getBytes("ISO-8859-1") : null;
            int index = 0;
            if (text != null) {
                source = text.toCharArray();
                int next = flowIndex + 35;
                flowCounter = next % 128;
                int next2 = next % 2;
            }
            char[] chars = (char[]) source;
            char[] table = cipherTable;
            int shift = cipherShift;
            if (useReversedOrder) {
                int next = flowCounter + 41;
                flowIndex = next % 128;
                int next2 = next % 2;
                int length = bytes.length;
                char[] result = new char[length];
                int next3 = flowIndex + 91;
                flowCounter = next3 % 128;
                int next4 = next3 % 2;
                for (; index < length; index++) {
                    // With length 3, result[0] comes from bytes[2] and result[2] comes from
                    // bytes[0].
                    result[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                }
                String decoded = new String(result);
                int next5 = flowIndex + 77;
                flowCounter = next5 % 128;
                if (next5 % 2 == 0) {
                    try {
                        int size = ((Object[]) null).length;
                        return decoded;
                    } catch (Throwable throwable) {
                        throw throwable;
                    }
                }
                return decoded;
            }
            if (!useDirectOrder) {
                int length = codes.length;
                char[] result = new char[length];
                while (index < length) {
                    int next = flowIndex + 47;
                    flowCounter = next % 128;
                    if (next % 2 == 0) {
                        result[index] = (char) (table[codes[(length + 0) >> index] << offset] >> shift);
                        index += 3;
                        continue;
                    }
                    result[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
                    index++;
                }
                return new String(result);
            }
            // On the char path, text must be non-null, and offset is subtracted here where the
            // byte path adds it.
            int length = chars.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                result[index] = (char) (table[chars[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, so any Throwable can be rethrown without
     * a throws clause. The erased cast lets the original exception pass through unchanged, and
     * nothing is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
