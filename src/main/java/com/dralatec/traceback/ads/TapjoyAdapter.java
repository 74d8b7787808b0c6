/*
 * Implements NetworkProbe for the Tapjoy SDK: getSdkClass returns Tapjoy.class, and the name, both
 * ChannelUrl parts, the bridge label and the version each come from decodeString. It unpacks ints
 * into chars and passes four-char blocks through BlockCipher.transform with a copy of keyTable.
 * The static seedA and seedB are rewritten modulo 128 on each call.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

public final class TapjoyAdapter implements NetworkProbe {
    private static int seedA = 0;
    private static int seedB = 1;
    /**
     * Cloned on every decode, so each call works on its own copy.
     */
    private static int[] keyTable = {};

    @Override
    public final String getNetworkName() {
        int counter = seedA + 83;
        seedB = counter % 128;
        int parity = counter % 2;
        // Ten ints unpack to 20 chars, of which the first 17 are kept.
        String name = decodeString(new int[10], 17).intern();
        int next = seedB + 93;
        seedA = next % 128;
        int nextParity = next % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int counter = seedB + 101;
        seedA = counter % 128;
        Class<Tapjoy> sdkClass;
        // Both branches set Tapjoy.class, so the returned class is independent of the seed.
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            sdkClass = Tapjoy.class;
        } else {
            sdkClass = Tapjoy.class;
            try {
                ((TapjoyAdapter) null).superHashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = seedB + 23;
        seedA = next % 128;
        int nextParity = next % 2;
        return sdkClass;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // The first part uses the same sizes as the name, while the second keeps 3 of the 4 chars
        // from two ints.
        ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeString(new int[10], 17).intern(),
                decodeString(new int[2], 3).intern());
        int counter = seedA + 39;
        seedB = counter % 128;
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            return credentials;
        }
        try {
            int nullLength = ((Object[]) null).length;
            return credentials;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        // Four ints give 8 chars, trimmed to a 6-char label that the TapjoyBridge holds with the
        // agent.
        TapjoyBridge tapjoyBridge = new TapjoyBridge(decodeString(new int[4], 6).intern(), agent);
        int counter = seedB + 17;
        seedA = counter % 128;
        if ((counter % 2 != 0 ? 69 : 58) != 58) {
            try {
                int quotient = 8 / 0;
                return tapjoyBridge;
            } catch (Throwable e) {
                throw e;
            }
        }
        return tapjoyBridge;
    }

    @Override
    public final String getSdkVersion() {
        int counter = seedB + 71;
        seedA = counter % 128;
        int[] data;
        int length;
        // When seedB is 1, counter is 72, which is even, so the ternary gives 64 and 4 ints become
        // 6 chars; an odd counter decodes 36 ints and keeps all 72 chars.
        if ((counter % 2 != 0 ? 27 : 64) != 64) {
            data = new int[36];
            length = 72;
        } else {
            data = new int[4];
            length = 6;
        }
        return decodeString(data, length).intern();
    }

    // Decodes pairs of ints as four-char blocks and keeps the first length chars
    private static String decodeString(int[] data, int length) {
        // data.length must be even, since each step reads data[index + 1], and length must not
        // exceed 2 * data.length, the size of decoded.
        int counter = seedA + 25;
        seedB = counter % 128;
        int parity = counter % 2;
        char[] block = new char[4];
        char[] decoded = new char[data.length << 1];
        int[] key = (int[]) keyTable.clone();
        int zero = 0;
        for (int index = 0; (index < data.length ? 24 : 38) != 38; index += 2) {
            // Each int yields two chars, its high 16 bits then its low 16 bits.
            block[0] = (char) (data[index] >> 16);
            block[1] = (char) data[index];
            int nextIndex = index + 1;
            block[2] = (char) (data[nextIndex] >> 16);
            block[3] = (char) data[nextIndex];
            // The transformed chars are read back from block and written at index << 1, so the
            // pair at index 2 fills decoded[4..7].
            BlockCipher.transform(block, key, false);
            int offset = index << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        String result = new String(decoded, 0, length);
        int next = seedB + 75;
        seedA = next % 128;
        if ((next % 2 == 0 ? 1 : zero) != 1) {
            try {
                int nullLength = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
