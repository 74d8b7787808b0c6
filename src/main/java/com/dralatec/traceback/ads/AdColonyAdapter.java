/*
 * Implements NetworkProbe for the AdColony SDK. getSdkClass hands back the AdColony class.
 * getNetworkName and getSdkVersion return strings rebuilt at run time by decode, and getConfig
 * pairs two decoded strings in a ContentUrl.ChannelUrl. createAdapter wraps a decoded name and the
 * caller's IAgent in an AdColonyProvider. Every method, decode included, writes the shared static
 * counter or lastState as a sum modulo 128, so each stays in 0..127 and the parity tests inside a
 * method depend on which calls came before it. Decoded strings are interned, so repeated calls
 * yield the same String instance.
 */
package com.dralatec.traceback.ads;

import com.adcolony.sdk.AdColony;
import com.dralatec.traceback.IAgent;

public final class AdColonyAdapter implements NetworkProbe {
    // Obfuscation state, stepped on every call
    private static int xorOffset;
    /**
     * counter starts at 1 from the static block and lastState at the default 0; methods alternate
     * which one they read and which they overwrite.
     */
    private static int lastState;
    private static int counter;

    static {
        AdColonyAdapter.xorOffset= 149;
        AdColonyAdapter.counter=1;
    }

    @Override
    public final Class getSdkClass() {
        int next = AdColonyAdapter.counter + 91;
        AdColonyAdapter.lastState = next % 128;
        if ((next % 2 != 0 ? 84 : 66) == 84) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return AdColony.class;
    }

    @Override
    public final String getNetworkName() {
        int next = AdColonyAdapter.counter + 41;
        AdColonyAdapter.lastState = next % 128;
        int parity = next % 2;
        String name = AdColonyAdapter.decode(22, true, 25, 227 + 19, "\0".repeat(25)).intern();
        int next2 = AdColonyAdapter.counter + 51;
        AdColonyAdapter.lastState = next2 % 128;
        if ((next2 % 2 != 0 ? 69 : 73) != 73) {
            try {
                int quotient = 92 / 0;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Both parts are rotated but not reversed; the second has rotation 3 equal to its length
        // 3, so split is 0 and the rotation leaves it unchanged.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(AdColonyAdapter.decode(9, false, 19, 235 + 18, "\0".repeat(19)).intern(), AdColonyAdapter.decode(3, false, 3, 193 + 3, "\0\0\0").intern());
        int next = AdColonyAdapter.lastState + 37;
        AdColonyAdapter.counter = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            return config;
        }
        try {
            ((AdColonyAdapter) null).superHashCode();
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        // The provider name is decoded with the same arguments getSdkVersion uses, since 268 - 12
        // and 200 + 56 both give shift 256, so the provider is named with the string getSdkVersion
        // returns.
        AdColonyProvider adColonyProvider = new AdColonyProvider(AdColonyAdapter.decode(2, true, 8, 268 - 12, "\0\0\0\0\0\0\0\0").intern(), agent);
        int next = AdColonyAdapter.lastState + 41;
        AdColonyAdapter.counter = next % 128;
        int parity = next % 2;
        return adColonyProvider;
    }

    @Override
    public final String getSdkVersion() {
        int next = AdColonyAdapter.lastState + 69;
        AdColonyAdapter.counter = next % 128;
        int parity = next % 2;
        String value = AdColonyAdapter.decode(2, true, 8, 200 + 56, "\0\0\0\0\0\0\0\0").intern();
        int next2 = AdColonyAdapter.lastState + 15;
        AdColonyAdapter.counter = next2 % 128;
        int parity2 = next2 % 2;
        return value;
    }

    // Decodes a string: shift each char, rotate, then optionally reverse
    private static String decode(int rotation, boolean reverse, int length, int shift, String encoded) {
        char[] source = ((char[])(((encoded == null ? 1 : 0)) != 0 ? encoded : encoded.toCharArray()));
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // Each char becomes source + shift - xorOffset, wrapping modulo 65536 in char
            // arithmetic; a source char of 10 with shift 256 gives 10 + 256 - 149 = 117.
            decoded[index] = (char) (source[index] + shift);
            decoded[index] -= AdColonyAdapter.xorOffset;
        }

        if ((rotation > 0 ? 1 : 0) == 1) {
            int next = AdColonyAdapter.lastState + 117;
            AdColonyAdapter.counter = next % 128;
            int parity = next % 2;
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // This is a left rotation: for length 5 and rotation 2, split is 3, copy[0..1] lands
            // at decoded[3..4] and copy[2..4] at decoded[0..2], so abcde becomes cdeab; rotation
            // must not exceed length or split goes negative and arraycopy throws.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }

        char[] output;
        if ((reverse ? 1 : 0) != 0) {
            int next = AdColonyAdapter.lastState + 77;
            AdColonyAdapter.counter = next % 128;
            // output[p] takes decoded[length - 1 - p]; the loop's start position is picked by the
            // parity of lastState + 77.
            int position;
            if (next % 2 == 0) {
                output = new char[length];
                position = 1;
            } else {
                output = new char[length];
                position = 0;
            }
            for (; position < length; position++) {
                output[position] = decoded[length - position - 1];
            }
        } else {
            output = decoded;
        }

        String result = new String(output);
        int next3 = AdColonyAdapter.counter + 101;
        AdColonyAdapter.lastState = next3 % 128;
        if ((next3 % 2 != 0 ? 86 : 30) != 86) {
            return result;
        }
        try {
            int quotient = 71 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Goes through super so the result comes from Object.hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
