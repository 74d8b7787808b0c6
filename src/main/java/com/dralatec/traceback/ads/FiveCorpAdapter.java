/*
 * Supplies the FiveAd SDK's probe values: strings come from decode, the class is FiveAd, and
 * createAdapter wraps a decoded string and the agent in a FiveAdAdapter. decode turns a string
 * into ISO-8859-1 bytes, walks them from last to first and maps each through charTable,
 * subtracting charShift. Every public method, and decode itself, steps the static counters
 * flowCounter and flowIndex modulo 128, so branch parity follows from the whole call history.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.FiveAd;
import com.dralatec.traceback.IAgent;

public final class FiveCorpAdapter implements NetworkProbe {
    // Branch state, stepped on every call.
    private static int flowCounter = 1;
    private static int flowIndex;
    /**
     * While decodeBytes is set, decode always takes the byte branch and returns there; the char
     * and int-array branches are reached only when decodeBytes is false.
     */
    private static boolean decodeChars = true;
    /**
     * Subtracted from every table entry that decode picks.
     */
    private static int charShift = 73;
    private static boolean decodeBytes = true;
    private static char[] charTable = {};

    @Override
    public final String getNetworkName() {
        int step = flowIndex + 97;
        flowCounter = step % 128;
        int parity = step % 2;
        String name = decode(null, 127, null, "").intern();
        int after = flowCounter + 23;
        flowIndex = after % 128;
        if (after % 2 == 0) {
            return name;
        }
        try {
            ((FiveCorpAdapter) null).superHashCode();
            return name;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final Class getSdkClass() {
        int step = flowIndex + 73;
        flowCounter = step % 128;
        int parity = step % 2;
        Class<FiveAd> sdkClass = FiveAd.class;
        int after = flowCounter + 87;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            try {
                int crash = 65 / 0;
                return sdkClass;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 83;
        flowIndex = step % 128;
        // An odd step decodes with offset 83 and an even one with 127; with flowCounter at 1 the
        // step is 84, so offset 127 is used.
        return (step % 2 != 0 ? decode(null, 83, null, "") : decode(null, 127, null, "")).intern();
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        FiveAdAdapter adapter = new FiveAdAdapter(decode(null, 127, null, "").intern(), agent);
        int step = flowIndex + 79;
        flowCounter = step % 128;
        if (step % 2 != 0) {
            return adapter;
        }
        try {
            ((FiveCorpAdapter) null).superHashCode();
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // Both arguments come from the same decode call on unchanged static state, so the two
        // config values are equal.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode(null, 127, null, "").intern(), decode(null, 127, null, "").intern());
        int step = flowCounter + 101;
        flowIndex = step % 128;
        if (step % 2 == 0) {
            return config;
        }
        try {
            int crash = 3 / 0;
            return config;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string by reading its codes backwards and mapping each through the character table.
    private static String decode(String value, int offset, int[] keys, String key) {
        // Everything runs inside one try so the checked exception that getBytes with a charset
        // name can throw leaves through sneakyThrow without a throws clause.
        try {
            byte[] keyBytes = null;
            if (key != null) {
                int step = flowCounter + 31;
                flowIndex = step % 128;
                if (step % 2 != 0) {
                    keyBytes = key.getBytes("ISO-8859-1");
                    try {
                        ((FiveCorpAdapter) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    keyBytes = key.getBytes("ISO-8859-1");
                }
            }
            char[] valueChars = null;
            if (value != null) {
                int step = flowIndex + 1;
                flowCounter = step % 128;
                int parity = step % 2;
                valueChars = value.toCharArray();
            }

            char[] table = charTable;
            int offsetNegate = charShift;
            if (decodeBytes) {
                int length = keyBytes.length;
                char[] result = new char[length];
                int step = flowCounter + 79;
                flowIndex = step % 128;
                int parity = step % 2;
                for (int index = 0; index < length; index++) {
                    // Java bytes are signed, so Latin-1 chars above 127 read as negative; with
                    // offset 127 a byte of -127 lands on table index 0. Output index 0 reads the
                    // last byte.
                    result[index] = (char) (table[keyBytes[length - 1 - index] + offset] - offsetNegate);
                }
                return new String(result);
            }

            if (decodeChars) {
                int step = flowCounter + 91;
                flowIndex = step % 128;
                int parity = step % 2;
                int length = valueChars.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    // Here offset is subtracted rather than added, and chars are unsigned, so a
                    // char of 127 with offset 127 maps to table index 0.
                    result[index] = (char) (table[valueChars[length - 1 - index] - offset] - offsetNegate);
                }
                return new String(result);
            } else {
                int length = keys.length;
                char[] result = new char[length];
                for (int index = 0; index < length; index++) {
                    // This is the same reverse walk, run over the int codes in keys.
                    result[index] = (char) (table[keys[length - 1 - index] - offset] - offsetNegate);
                }
                return new String(result);
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The cast to T is erased, so the original exception, checked or not, is rethrown unchanged;
     * the RuntimeException return type lets callers write throw before the call.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T { throw (T) e; }
    private int superHashCode() { return super.hashCode(); }
}
