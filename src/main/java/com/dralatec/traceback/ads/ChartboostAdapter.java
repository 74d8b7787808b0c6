/*
 * Implements NetworkProbe for the Chartboost SDK: getSdkClass returns the Chartboost class, while
 * the name, the ChannelUrl pair, the provider name and the version string are rebuilt by decode.
 * decode adds a shift to each char, subtracts xorOffset 166 and rotates left. getNetworkName
 * chooses its decode arguments by the parity of the stepped counter. createAdapter and
 * getSdkVersion decode with identical arguments, since 258 + 16 and 202 + 72 are both 274, so the
 * ChartboostProvider is named with the string getSdkVersion returns. The static counter and
 * lastState carry values between calls, so parity checks depend on call order.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

public final class ChartboostAdapter implements NetworkProbe {
    // Obfuscation state, stepped on every call
    private static int xorOffset;
    private static int lastState;
    private static int counter;

    static {
        ChartboostAdapter.xorOffset = 166;
        ChartboostAdapter.lastState = 1;
    }

    @Override
    public final Class getSdkClass() {
        int next = ChartboostAdapter.counter + 101;
        ChartboostAdapter.lastState = next % 128;
        int parity = next % 2;
        int zero = 0;
        if ((parity == 0 ? 1 : 0) == 1) {
            try {
                ((ChartboostAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }

        int next2 = ChartboostAdapter.lastState + 3;
        ChartboostAdapter.counter = next2 % 128;
        if ((next2 % 2 == 0 ? 1 : zero) != 0) {
            return Chartboost.class;
        }
        try {
            int length = ((Object[]) null).length;
            return Chartboost.class;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getNetworkName() {
        int next = ChartboostAdapter.counter + 121;
        ChartboostAdapter.lastState = next % 128;
        int rotation;
        int length;
        int shift;
        if ((next % 2 == 0 ? 49 : 10) != 49) {
            // With counter at its default 0 and no earlier call, next is 121, which is odd, so
            // this 29-char branch runs; an even next picks rotation 56 over 23 chars.
            rotation = 7;
            length = 29;
            shift = 266;
        } else {
            rotation = 56;
            length = 23;
            shift = 9437;
        }
        return ChartboostAdapter.decode(rotation, false, length, shift, "\0".repeat(29)).intern();
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Neither part is reversed: the 21-char first string is rotated left by 13 and the 3-char
        // second by 1.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(ChartboostAdapter.decode(13, false, 21, 245 + 26, "\0".repeat(21)).intern(), ChartboostAdapter.decode(1, false, 3, 210 + 3, "\0\0\0").intern());
        int next = ChartboostAdapter.lastState + 111;
        ChartboostAdapter.counter = next % 128;
        int parity = next % 2;
        return config;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        ChartboostProvider provider = new ChartboostProvider(ChartboostAdapter.decode(7, false, 10, 258 + 16, "\0".repeat(10)).intern(), agent);
        int next = ChartboostAdapter.lastState + 27;
        ChartboostAdapter.counter = next % 128;
        if ((next % 2 != 0 ? 92 : 96) != 92) {
            return provider;
        }
        try {
            ((ChartboostAdapter) null).superHashCode();
            return provider;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final String getSdkVersion() {
        int next = ChartboostAdapter.lastState + 125;
        ChartboostAdapter.counter = next % 128;
        int parity = next % 2;
        String value = ChartboostAdapter.decode(7, false, 10, 202 + 72, "\0".repeat(10)).intern();
        int next2 = ChartboostAdapter.lastState + 85;
        ChartboostAdapter.counter = next2 % 128;
        if ((next2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 18 / 0;
                return value;
            } catch (Throwable e) {
                throw e;
            }
        }
        return value;
    }

    // Decodes a string: shift each char, rotate, then optionally reverse
    private static String decode(int rotation, boolean reverse, int length, int shift, String encoded) {
        // A null encoded leaves source null and the cast below yields a null array, so the loop
        // needs a non-null encoded holding at least length chars.
        Object source = encoded;
        if (encoded != null) {
            source = encoded.toCharArray();
            int next = ChartboostAdapter.lastState + 33;
            ChartboostAdapter.counter = next % 128;
            int parity = next % 2;
        }
        char[] chars = (char[]) source;
        char[] decoded = new char[length];
        for (int index = 0; index < length; index++) {
            // For a source char of 40 with shift 271, the char becomes 40 + 271 - 166 = 145.
            decoded[index] = (char) (chars[index] + shift);
            decoded[index] -= ChartboostAdapter.xorOffset;
        }

        if ((rotation > 0 ? 15 : 28) == 15) {
            char[] copy = new char[length];
            System.arraycopy(decoded, 0, copy, 0, length);
            // For length 21 and rotation 13, split is 8: the first 13 chars move to the end and
            // the last 8 to the front.
            int split = length - rotation;
            System.arraycopy(copy, 0, decoded, split, rotation);
            System.arraycopy(copy, rotation, decoded, 0, split);
        }

        char[] output;
        if ((reverse ? 15 : 96) == 15) {
            output = new char[length];
            // output[p] takes decoded[length - 1 - p], reversing the rotated chars.
            for (int position = 0; (position < length ? 0 : 1) == 0; position++) {
                int step = ChartboostAdapter.counter + 123;
                ChartboostAdapter.lastState = step % 128;
                int stepParity = step % 2;
                output[position] = decoded[length - position - 1];
            }
        } else {
            output = decoded;
        }

        return new String(output);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
