/*
 * Describes the IronSource network to the SDK: its name, its SDK class, a channel config, its SDK
 * version and a factory for the IronSource adapter. Each string comes from decode, which turns
 * pairs of ints into four chars through BlockCipher with a copy of the static key table, then
 * keeps the first length chars. Every method also advances the shared static fields state and
 * counter, each kept in the range 0 to 127 by the modulo.
 */
package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.IronSource;
import com.dralatec.traceback.IAgent;

public final class IronSourceProvider implements NetworkProbe {
    /**
     * Both fields are static, so every instance and every call reads and updates the same values,
     * with no synchronization around them.
     */
    private static int counter;
    private static int state = 1;
    private static int[] table = {};

    @Override
    public final String getNetworkName() {
        // The parity of state plus 25 picks which array and length are decoded: with the initial
        // state 1 this gives 26, which is even, so the 20-int array is decoded with length 38.
        int first = state + 25;
        counter = first % 128;
        int firstParity = first % 2;
        int one = 1;
        int[] encoded;
        int length;
        if ((firstParity != 0 ? 1 : 0) != 0) {
            encoded = new int[44];
            length = 85;
        } else {
            encoded = new int[20];
            length = 38;
        }
        // Interning means repeated calls return the same String instance for equal decoded text.
        String intern = decode(encoded, length).intern();
        int second = counter + 37;
        state = second % 128;
        if ((second % 2 != 0 ? 0 : one) != 0) {
            try {
                int nullLength = ((Object[]) null).length;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    @Override
    public final Class getSdkClass() {
        int first = state + 79;
        counter = first % 128;
        if ((first % 2 != 0 ? 91 : 15) != 15) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int second = counter + 45;
        state = second % 128;
        int secondParity = second % 2;
        // The class is returned directly; the counter updates above have no effect on the result.
        return IronSource.class;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // The first string keeps 21 of the 24 chars that 12 ints yield; the second keeps 3 of the
        // 4 chars from 2 ints.
        ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode(new int[12], 21).intern(),
                decode(new int[2], 3).intern());
        int next = state + 37;
        counter = next % 128;
        int parity = next % 2;
        return channelUrl;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent iAgent) {
        // A new adapter is built on each call, with a decoded name and the given agent.
        AbstractBridge ironSourceAdapter = new IronSourceAdapter(decode(new int[6], 10)
                .intern(), iAgent);
        int next = state + 39;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int crash = 76 / 0;
                return ironSourceAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ironSourceAdapter;
    }

    @Override
    public final String getSdkVersion() {
        int first = counter + 113;
        state = first % 128;
        int firstParity = first % 2;
        String intern = decode(new int[6], 10).intern();
        int second = counter + 93;
        state = second % 128;
        if ((second % 2 == 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return intern;
            } catch (Throwable e) {
                throw e;
            }
        }
        return intern;
    }

    // Decodes an obfuscated string literal, four characters per pair of ints.
    private static String decode(int[] iArr, int length) {
        // Output holds two chars per int, so length must not exceed twice the array size: for
        // example, 6 ints give 12 chars, of which 10 are kept. The array length must be even,
        // because each step also reads index + 1.
        char[] block = new char[4];
        char[] output = new char[iArr.length << 1];
        // Works on a clone, so any change that BlockCipher.process makes to the keys stays out of
        // the shared table.
        int[] keys = (int[]) table.clone();
        int first = state + 15;
        counter = first % 128;
        if (first % 2 != 0) {}
        int index = 0;
        while ((index < iArr.length ? 48 : 73) != 73) {
            int step = state + 21;
            counter = step % 128;
            int stepParity = step % 2;
            // Each int is split into its high 16 bits and its low 16 bits, giving two chars per
            // int.
            block[0] = (char) (iArr[index] >> 16);
            block[1] = (char) iArr[index];
            int nextIndex = index + 1;
            block[2] = (char) (iArr[nextIndex] >> 16);
            block[3] = (char) iArr[nextIndex];
            BlockCipher.process(block, keys, false);
            // The pair starting at index i fills output positions 2i to 2i + 3; for example, index
            // 2 writes chars 4 to 7.
            int offset = index << 1;
            output[offset] = block[0];
            output[offset + 1] = block[1];
            output[offset + 2] = block[2];
            output[offset + 3] = block[3];
            index += 2;
            int after = state + 19;
            counter = after % 128;
            int afterParity = after % 2;
        }
        // Only the first length chars are kept, and the rest of the last block is dropped.
        return new String(output, 0, length);
    }
}
