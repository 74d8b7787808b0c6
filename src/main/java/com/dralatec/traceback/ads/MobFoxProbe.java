/*
 * Implements the NetworkProbe queries for one ad network. getNetworkName builds the name by
 * passing a fixed buffer through decodeRotate and interning the result, getSdkClass returns the
 * MobFoxReport class literal, and getConfig, createAdapter and getSdkVersion return null when they
 * return. Each public method reassigns the shared static counters stateX and stateY as sums taken
 * modulo 128, and the parity of the sum chooses the branch that follows.
 */
package com.dralatec.traceback.ads;

import com.mobfox.sdk.logging.MobFoxReport;
import com.dralatec.traceback.IAgent;

public final class MobFoxProbe implements NetworkProbe {
    /**
     * Subtracted from every character after baseScale is added, so the net shift per character is
     * baseScale minus this value.
     */
    private static int shiftBy = 81;
    /**
     * The counters are only ever assigned a sum modulo 128, which keeps them in 0..127; for
     * example, stateY 1 plus 81 gives stateX 82.
     */
    private static int stateX = 0;
    private static int stateY = 1;

    @Override
    public final String getNetworkName() {
        int tmp = stateY + 81;
        stateX = tmp % 128;
        // Rotate left by 34 of 35 characters, without reversal, adding 179 before shiftBy is
        // subtracted.
        String decoded = decodeRotate(34, false, 35, 179, "\0".repeat(35)).intern();
        tmp = stateY + 85;
        stateX = tmp % 128;
        if (tmp % 2 != 0) {
            int i = 76 / 0;
            return decoded;
        }
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        Class<MobFoxReport> cls;
        int tmp = stateY + 103;
        stateX = tmp % 128;
        if (tmp % 2 != 0) {
            cls = MobFoxReport.class;
            Object obj = null;
            int i = ((Object[]) obj).length;
        } else {
            cls = MobFoxReport.class;
        }
        tmp = stateY + 21;
        stateX = tmp % 128;
        return cls;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int tmp = stateY + 73;
        stateX = tmp % 128;
        if (tmp % 2 != 0) {
            String str = null;
            int hashCode = str.hashCode();
        }
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int tmp = stateX + 103;
        stateY = tmp % 128;
        tmp = stateY + 99;
        stateX = tmp % 128;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int tmp = stateX + 31;
        stateY = tmp % 128;
        tmp = stateX + 9;
        stateY = tmp % 128;
        if (tmp % 2 == 0) {
            Object obj = null;
            int i = ((Object[]) obj).length;
            return null;
        }
        return null;
    }

    // Shifts each character, rotates the result left by the given amount and optionally reverses it.
    private static String decodeRotate(int amount, boolean reversed, int length, int baseScale, String encoded) {
        // encoded must supply at least length characters, because the loop reads encodedChars by
        // index up to length.
        char[] encodedChars = (encoded != null) ? encoded.toCharArray() : null;
        char[] output = new char[length];

        for (int i = 0; i < length; i++) {
            // Char arithmetic wraps modulo 65536, so the add-then-subtract acts as a single shift
            // by baseScale minus shiftBy.
            output[i] = (char) (encodedChars[i] + baseScale);
            output[i] -= shiftBy;
        }

        if (amount > 0) {
            int tmp = stateX + 55;
            stateY = tmp % 128;
            char[] cloned = new char[length];
            System.arraycopy(output, 0, cloned, 0, length);
            // The first amount characters move to the end: with length 5 and amount 2, abcde
            // becomes cdeab; amount above length makes the copy lengths negative and arraycopy
            // throws.
            System.arraycopy(cloned, 0, output, length - amount, amount);
            System.arraycopy(cloned, amount, output, 0, length - amount);
        }
        // Reversal is applied after the rotation, so both steps act on the shifted characters.
        if (reversed) {
            char[] flipped = new char[length];
            int tmp = stateY + 35;
            stateX = tmp % 128;
            for (int i = 0; i < length; i++) {
                tmp = stateY + 53;
                stateX = tmp % 128;
                flipped[i] = output[length - i - 1];
            }
            output = flipped;
        }
        return new String(output);
    }
}
