/*
 * Supplies one ad SDK's probe values. The name, version and two config strings each come from
 * calling decode with fixed arguments, the SDK class is AdSettings, and createAdapter pairs a
 * decoded string with the given agent in a FacebookBridge. Each public method steps the static
 * counters flowCounter and flowIndex modulo 128 and branches on their parity. decode writes
 * flowCounter too, so the branch taken depends on every earlier call across all instances.
 */
package com.dralatec.traceback.ads;

import com.facebook.ads.AdSettings;
import com.dralatec.traceback.IAgent;

public final class FacebookAdapter implements NetworkProbe {

    @Override
    public final String getNetworkName() {
        // With flowCounter at 1 the step is 12, so flowIndex becomes 12; then after is 27,
        // flowCounter becomes 27 and the odd sum returns at once.
        int step = flowCounter + 11;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode(457406499, "\0\0\0", '\u49ee', "\0\0\0\0", "").intern();
        int after = flowIndex + 15;
        flowCounter = after % 128;
        if (after % 2 != 0) {
            return name;
        }
        try {
            ((FacebookAdapter) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = flowCounter + 11;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            try {
                ((FacebookAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return AdSettings.class;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 121;
        flowIndex = step % 128;
        int parity = step % 2;
        String version = decode(0, "\0\0\0", '\0', "\0\0\0\0", "").intern();
        int after = flowIndex + 75;
        flowCounter = after % 128;
        if (after % 2 == 0) {
            try {
                int crash = 73 / 0;
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Both arguments are decoded before the step below reads flowCounter, so that step sees
        // decode's own write to it.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode(-1276081417, "\0\0\0", '\u8ba3', "\0\0\0\0", "").intern(),
                decode(1152335255, "\0\0\0", '\u9b35', "\0\0\0\0", "").intern());
        int step = flowCounter + 105;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return config;
        }
        try {
            int crash = 96 / 0;
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        FacebookBridge adapter = new FacebookBridge(decode(0, "\0\0\0", '\0', "\0\0\0\0", "").intern(), agent);
        int step = flowCounter + 23;
        flowIndex = step % 128;
        if (step % 2 != 0) {
            try {
                ((FacebookAdapter) null).superHashCode();
                return adapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return adapter;
    }


    // Branch state, stepped on every call.
    private static int flowCounter = 1;
    private static char charMask;
    /**
     * Only the low 16 bits of this long reach the output, since decode casts each XOR result to
     * char.
     */
    private static long keyMask = -7528135894610103804L;
    private static int flowIndex;
    private static int intMask;

    private int superHashCode() { return super.hashCode(); }

    // Decodes a string by XOR-ing each char with a rolling four-char key.
    private static String decode(int index, String key, char xorChar, String originalKey, String originalValue) {
        char[] values = originalValue != null ? originalValue.toCharArray() : null;
        char[] keyChars = originalKey != null ? originalKey.toCharArray() : null;
        char[] seedChars = null;
        if (key != null) {
            int step = flowIndex + 107;
            flowCounter = step % 128;
            int parity = step % 2;
            seedChars = key.toCharArray();
        }
        char[] keyArray = keyChars.clone();
        char[] result = seedChars.clone();
        // Mixing xorChar into the first key char and index into the third seed char gives each
        // call's fixed pair of numbers its own key stream.
        keyArray[0] ^= xorChar;
        result[2] += index;

        // There is one output char per input char; key needs at least three chars and originalKey
        // four for the indexing here to stay in range.
        char[] keyValue = new char[values.length];
        for (int i = 0; i < values.length; i++) {
            int step = flowIndex + 67;
            flowCounter = step % 128;
            int parity = step % 2;
            ArrayMixer.mix(keyArray, result, i);
            // The key slot cycles 3, 0, 1, 2 as i runs up from 0, and it is read after mix has
            // updated both arrays for this position.
            keyValue[i] = (char) ( values[i] ^ keyArray[(i+3)%4] ^ keyMask ^ intMask ^ charMask );
        }
        return new String(keyValue);
    }
}
