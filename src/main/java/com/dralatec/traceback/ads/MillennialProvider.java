package com.dralatec.traceback.ads;

import com.millennialmedia.MMSDK;
import com.dralatec.traceback.IAgent;

/**
 * Reports an ad network's name, SDK class, ChannelUrl pair, adapter and version to the probe
 * layer, building each string through a private decode routine driven by numeric seeds instead of
 * literal text. decode takes a length either straight from its seed or from byteTable, then
 * produces the characters as a running sum: the first from charSeed plus charBase, each next one
 * by adding a table entry plus addend, xored with mask. The static flowIndex and flowCounter, kept
 * in 0 to 127, are updated by the methods and choose which decode inputs getNetworkName uses, so
 * results depend on earlier calls.
 */
public final class MillennialProvider implements NetworkProbe {
    private static int flowCounter = 1;
    private static int flowIndex;
    private static short[] shortTable;
    /**
     * Added to lengthSeed; a sum of exactly -1 means the real length is stored in the table, as
     * with lengthSeed -32.
     */
    private static int lengthOffset = 31;
    private static byte[] byteTable = new byte[100];
    /**
     * Subtracted from a caller's index to give a table position, e.g. 1626651306 - 1626651281 = 25
     * for the first config string.
     */
    private static int tableOffset = -1626651281;
    private static int charBase = 1492883588;

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getNetworkName() {
        int step = flowCounter + 5;
        flowIndex = step % 128;
        // An even step reads the length from the table at position 0; an odd step uses lengthSeed
        // 70, a direct length of 101, with addend 1.
        String name = ((step % 2 != 0 ? 22 : 87) != 22 ? decode((byte) 0, -1492883489, (short) 0, -32, 1626651281)
                : decode((byte) 0, -1492883489, (short) 1, 70, 1626651281)).intern();
        int nextStep = flowIndex + 31;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            try {
                ((MillennialProvider) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final Class getSdkClass() {
        int step = flowIndex + 23;
        flowCounter = step % 128;
        Class<MMSDK> sdkClass;
        if ((step % 2 == 0 ? 1 : 0) != 1) {
            sdkClass = MMSDK.class;
        } else {
            sdkClass = MMSDK.class;
            try {
                ((MillennialProvider) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        return sdkClass;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode((byte) 0, -1492883489, (short) 0, -32, 1626651306).intern(),
                decode((byte) 0, -1492883539, (short) 0, -32, 1626651327).intern());
        int step = flowCounter + 71;
        flowIndex = step % 128;
        int parity = step % 2;
        return config;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final AbstractBridge createAdapter(IAgent agent) {
        // Same seeds as getSdkVersion, so the adapter is built with the string that method
        // returns.
        MillennialAdapter adapter = new MillennialAdapter(decode((byte) 0, -1492883479, (short) 0, -32, 1626651330).intern(), agent);
        int step = flowIndex + 113;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            return adapter;
        }
        try {
            int length = ((Object[]) null).length;
            return adapter;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getSdkVersion() {
        int step = flowCounter + 59;
        flowIndex = step % 128;
        int parity = step % 2;
        String version = decode((byte) 0, -1492883479, (short) 0, -32, 1626651330).intern();
        int nextStep = flowCounter + 57;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    // Decodes an obfuscated string from the byte or short table.
    private static String decode(byte mask, int charSeed, short addend, int lengthSeed, int index) {
        StringBuilder builder = new StringBuilder();
        int length = lengthSeed + lengthOffset;
        int lengthFromTable;
        // The -1 sentinel switches the length source to the table entry at tableOffset + index.
        if (length == -1) {
            lengthFromTable = 1;
        } else {
            lengthFromTable = 0;
        }
        if (lengthFromTable != 0) {
            if ((MillennialProvider.byteTable != null ? 1 : 0) != 1) {
                length = (short) (shortTable[tableOffset + index] + lengthOffset);
            } else {
                // The byte cast limits a table-derived length to -128..127; a result of zero or
                // below yields an empty string.
                length = (byte) (MillennialProvider.byteTable[tableOffset + index] + lengthOffset);
            }
        }
        if (length > 0) {
            int step = flowCounter + 19;
            flowIndex = step % 128;
            int start;
            int extra;
            if ((step % 2 != 0 ? 1 : 0) != 0) {
                start = (index >>> length) * 2 % tableOffset;
                if (lengthFromTable == 0) {
                    extra = 0;
                } else {
                    extra = 1;
                }
            } else {
                // With a table-derived length L at base position p, start is p + L - 2 and extra
                // adds 1, so reading begins at p + L - 1: the L - 1 delta entries follow the
                // length entry and are walked backwards.
                start = index + length - 2 + tableOffset;
                if (lengthFromTable == 0) {
                    extra = 0;
                } else {
                    extra = 1;
                }
            }
            int position = start + extra;
            // The int sum wraps on overflow and the char cast keeps only its low 16 bits.
            char current = (char) (charSeed + charBase);
            builder.append(current);
            for (int i = 1; i < length; i++) {
                byte[] byteTable = MillennialProvider.byteTable;
                int nextPosition;
                if (byteTable != null) {
                    nextPosition = position - 1;
                    // Each character is the previous one plus the xored table entry, so one wrong
                    // table value shifts every character after it.
                    current += (byte) (byteTable[position] + addend) ^ mask;
                } else {
                    short[] shorts = shortTable;
                    nextPosition = position - 1;
                    current += (short) (shorts[position] + addend) ^ mask;
                    int innerStep = flowCounter + 83;
                    flowIndex = innerStep % 128;
                    if (innerStep % 2 != 0) {}
                }
                // position drops by one each round with no bounds check against the table, so a
                // bad seed throws ArrayIndexOutOfBoundsException.
                position = nextPosition;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
