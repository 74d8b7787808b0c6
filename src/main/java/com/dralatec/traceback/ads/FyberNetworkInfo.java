/*
 * Describes the Fyber SDK through NetworkProbe: the name, channel config, version and adapter
 * label are decoded from int arrays, and the SDK is reported by the Fyber class literal. decode
 * unpacks each int into two chars, runs blocks of four chars through BlockCipher with a fresh copy
 * of keyTable, and cuts the result to the requested length. Every method updates the shared static
 * counters callCount and lastCount modulo 128.
 */
package com.dralatec.traceback.ads;

import com.fyber.Fyber;
import com.dralatec.traceback.IAgent;

public final class FyberNetworkInfo implements NetworkProbe {


    @Override
    public final String getNetworkName() {
        int count = callCount + 1;
        lastCount = count % 128;
        // 36 ints unpack into 72 chars; the length taken depends on the counter's parity. Starting
        // from callCount 0, count is 1 (odd), so 15 chars are kept; an even count keeps 71.
        String name = decode(new int[36], count % 2 == 0 ? 71 : 15).intern();
        int next = callCount + 123;
        lastCount = next % 128;
        if (next % 2 == 0) {
            ((FyberNetworkInfo) null).baseHashCode();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int count = callCount + 31;
        lastCount = count % 128;
        if (count % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int next = lastCount + 93;
        callCount = next % 128;
        // Resolving this literal needs Fyber to be present at run time.
        return Fyber.class;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        // 8 ints give 16 chars, all of them kept; 2 ints give 4 chars, of which 3 are kept.
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode(new int[8], 16).intern(),
                decode(new int[2], 3).intern());
        int count = lastCount + 71;
        callCount = count % 128;
        if (count % 2 != 0) {
            int quotient = 12 / 0;
        }
        return config;
    }

    @Override
    public final String getSdkVersion() {
        int count = lastCount + 23;
        callCount = count % 128;
        // 4 ints give 8 chars, of which the first 5 form the version.
        String version = decode(new int[4], 5).intern();
        int next = lastCount + 35;
        callCount = next % 128;
        if (next % 2 != 0) {
            int quotient = 13 / 0;
        }
        return version;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        FyberAgent bridge = new FyberAgent(decode(new int[4], 5).intern(), agent);
        int count = lastCount + 121;
        callCount = count % 128;
        return bridge;
    }

    /**
     * Decrypts the packed blocks with a copy of keyTable and returns the first {@code length} chars.
     */
    private static String decode(int[] data, int length) {
        int count = lastCount + 11;
        callCount = count % 128;
        char[] block = new char[4];
        // Each int yields two chars (its high and low 16 bits), so the buffer is twice the array
        // length.
        char[] out = new char[data.length << 1];
        // BlockCipher gets a fresh copy for each call, so nothing it writes into the key reaches
        // keyTable or a later decode.
        int[] key = keyTable.clone();
        // Reads data[i] and data[i + 1] together, so data must have an even length.
        for (int i = 0; i < data.length; i += 2) {
            // The cast to char keeps the low 16 bits, so the shift by 16 extracts the high half
            // and the plain cast the low half.
            block[0] = (char) (data[i] >> 16);
            block[1] = (char) data[i];
            int next = i + 1;
            block[2] = (char) (data[next] >> 16);
            block[3] = (char) data[next];
            BlockCipher.transform(block, key, false);
            // Ints i and i + 1 fill chars 2i through 2i + 3; for example, i = 2 writes out[4..7].
            int pos = i << 1;
            out[pos] = block[0];
            out[pos + 1] = block[1];
            out[pos + 2] = block[2];
            out[pos + 3] = block[3];
        }
        // length must not exceed twice data.length, or the String constructor throws.
        String result = new String(out, 0, length);
        int next = callCount + 99;
        lastCount = next % 128;
        if (next % 2 == 0) {
            int quotient = 3 / 0;
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private static int[] keyTable = new int[]{};
    private static int callCount = 0;
    private static int lastCount = 1;


}
