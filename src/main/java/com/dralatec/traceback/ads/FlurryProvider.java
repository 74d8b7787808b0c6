/*
 * Implements NetworkProbe for the Flurry SDK. Each method returns its value (network name, SDK
 * class, version, adapter or channel config) and along the way steps the two static counters
 * flowCounter and flowIndex, each kept in 0..127 by modulo 128, so the outcome of a call depends
 * on which calls came before it. Every string is produced by decode from the static character
 * table, charShift and an offset. Because all of this state is static and unsynchronised, calls
 * from several threads interleave their counter updates.
 */
package com.dralatec.traceback.ads;

import com.flurry.android.FlurryAgent;
import com.dralatec.traceback.IAgent;

public final class FlurryProvider implements NetworkProbe {
    // Branch state, stepped on every call.
    private static int flowCounter = 1;
    /**
     * Checked first by decode: while true, decode reads the ISO-8859-1 bytes of its key argument
     * and never looks at the other two inputs.
     */
    private static boolean decodeBytes = true;
    /**
     * Subtracted from every table entry that decode reads.
     */
    private static int charShift = 7;
    private static int flowIndex;
    /**
     * Only consulted when decodeBytes is false: true selects the value string's characters, false
     * selects the keys array.
     */
    private static boolean decodeChars = true;
    /**
     * Lookup table that decode indexes with each input code shifted by the offset argument.
     */
    private static char[] charTable = {};

    @Override
    public final String getNetworkName() {
        // The parity of the step picks the offset. With the starting flowCounter of 1, step is
        // 124, which is even, so the offset is 127 and flowIndex becomes 124.
        int step = flowCounter + 123;
        flowIndex = step % 128;
        return decode(null, ((step % 2 != 0) ? 21 : 127), null, "").intern();
    }

    @Override
    public final Class getSdkClass() {
        // Moves the counter forward from flowIndex instead; with flowIndex at 124, step is 227, so
        // flowCounter becomes 99.
        int step = flowIndex + 103;
        flowCounter = step % 128;
        int parity = step % 2;
        Class<FlurryAgent> sdkClass = FlurryAgent.class;
        int after = flowCounter + 61;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            try {
                int crash = 99 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        String version = decode(null, 127, null, "").intern();
        int after = flowCounter + 109;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            try {
                ((FlurryProvider) null).superHashCode();
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        // The adapter takes a decoded name and the agent that was passed in.
        FlurryAdapter adapter = new FlurryAdapter(decode(null, 127, null, "").intern(), agent);
        int step = flowCounter + 79;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return adapter;
        }
        try {
            int crash = 31 / 0;
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Both parts of the config are decoded with the same offset of 127.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        int step = flowCounter + 105;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return config;
        }
        try {
            int length = ((Object[]) null).length;
            return config;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes a string by reading its codes backwards and mapping each through the character table.
    private static String decode(String value, int offset, int[] keys, String key) {
        // Wrapping the whole body lets the checked UnsupportedEncodingException from getBytes
        // leave the method unchecked through sneakyThrow.
        try {
            int step = flowIndex + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            byte[] keyBytes = null;
            if (key != null) {
                // ISO-8859-1 turns each char into one byte. Java bytes are signed, so chars from
                // 128 upward become negative; for example, byte -1 plus offset 127 reads table
                // index 126.
                keyBytes = key.getBytes("ISO-8859-1");
                int next = flowIndex + 73;
                flowCounter = next % 128;
                int nextParity = next % 2;
            }
            char[] valueChars = value != null ? value.toCharArray() : null;

            char[] table = charTable;
            int offsetNegate = charShift;
            if (decodeBytes) {
                int length = keyBytes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    int loopStep = flowCounter + 113;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // Output is in reverse order: with a length of 3, result[0] comes from
                    // keyBytes[2] and result[2] from keyBytes[0].
                    result[index] = (char) (table[keyBytes[length - 1 - index] + offset] - offsetNegate);
                }
                return new String(result);
            }

            if (decodeChars) {
                int length = valueChars.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    int loopStep = flowCounter + 117;
                    flowIndex = loopStep % 128;
                    int loopParity = loopStep % 2;
                    // This branch subtracts the offset from each char code, where the byte branch
                    // adds it.
                    result[index] = (char) (table[valueChars[length - 1 - index] - offset] - offsetNegate);
                }
                String decoded = new String(result);
                int after = flowIndex + 103;
                flowCounter = after % 128;
                if (after % 2 == 0) {
                    try {
                        int crash = 41 / 0;
                        return decoded;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                return decoded;
            } else {
                // Same reversed lookup, applied to the int codes in keys.
                int length = keys.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    result[index] = (char) (table[keys[length - 1 - index] - offset] - offsetNegate);
                }
                return new String(result);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Because of erasure the cast to T is never checked, so the original throwable leaves
     * unchanged and without a throws clause; the RuntimeException return type lets callers write
     * throw in front of the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T) e; }
    private int superHashCode() { return super.hashCode(); }
}
