/*
 * Reports the AppTracker ad SDK through the NetworkProbe contract: a decoded name string and the
 * AppTracker class, while config, bridge and version queries return null. Every method first
 * advances the static counter and state, storing one plus a constant, modulo 128, in the other, so
 * call order decides the values each call sees. Only getNetworkName calls decode, which moves the
 * same pair.
 */
package com.dralatec.traceback.ads;

import com.apptracker.android.track.AppTracker;
import com.dralatec.traceback.IAgent;

public final class AppTrackerAdapter implements NetworkProbe {
    private static int counter;
    private static int state = 1;
    /**
     * seed is passed to CharMixer.mix and also folded into each decoded char, so changing it
     * changes every decoded string.
     */
    private static long seed = -1985493464059635923L;

    @Override
    public final String getNetworkName() {
        int first = counter + 55;
        state = first % 128;
        int firstParity = first % 2;
        String intern = decode("\0\0\0\0")
                .intern();
        int second = counter + 115;
        state = second % 128;
        if ((second % 2 == 0 ? 96 : 97) != 97) {
            try {
                int crash = 4 / 0;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        // On a fresh class, with state still 1, first is 62, so the first getSdkClass call leaves
        // counter at 62.
        int first = state + 61;
        counter = first % 128;
        int firstParity = first % 2;
        Class<AppTracker> cls = AppTracker.class;
        int second = state + 39;
        counter = second % 128;
        if ((second % 2 != 0 ? 0 : 1) != 0) {
            return cls;
        }
        try {
            int length = ((Object[]) null).length;
            return cls;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int first = state + 35;
        counter = first % 128;
        int firstParity = first % 2;
        int second = counter + 97;
        state = second % 128;
        if ((second % 2 == 0 ? 59 : 66) != 66) {
            try {
                int crash = 68 / 0;
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent iAgent) {
        int first = state + 87;
        counter = first % 128;
        if ((first % 2 != 0 ? 40 : 3) != 3) {
            try {
                int crash = 92 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int second = counter + 25;
        state = second % 128;
        int secondParity = second % 2;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int first = state + 97;
        counter = first % 128;
        int firstParity = first % 2;
        int second = state + 45;
        counter = second % 128;
        if ((second % 2 != 0 ? 1 : 0) != 1) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes an obfuscated string literal.
    private static String decode(String str) {
        char[] input = (char[]) ((str != null ? 88 : 73) == 88 ? str.toCharArray() : str);
        char[] toCharArray = CharMixer.mix(seed, input);
        int first = counter + 7;
        state = first % 128;
        int firstParity = first % 2;
        // The loop starts at 4, so the first four mixed chars are never rewritten and are cut from
        // the result; if mix returns fewer than four chars, the String constructor throws.
        int index = 4;
        while ((index < toCharArray.length ? 1 : 0) == 1) {
            // state is not changed inside the loop, so every pass takes the same branch.
            int step = state + 15;
            counter = step % 128;
            if (step % 2 != 0) {
                toCharArray[index] = (char) (int) (toCharArray[index] & toCharArray[index + 4] ^ index * 5 - seed);
                index += 62;
                continue;
            }
            // Example: index 6 is XORed with the char at index 2 and with the low 16 bits of 2
            // times seed, the (char) cast keeping only those bits.
            toCharArray[index] = (char) (int) (toCharArray[index] ^ toCharArray[index % 4] ^ (index - 4) * seed);
            index++;
        }
        return new String(toCharArray, 4, toCharArray.length - 4);
    }
}
