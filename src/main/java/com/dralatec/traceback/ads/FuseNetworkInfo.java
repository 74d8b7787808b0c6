/*
 * Describes the Fuse mediation SDK through NetworkProbe: the network name comes from decode, the
 * SDK is reported by the FuseSDK class literal, and the config, version and adapter methods return
 * null. decode runs each pair of chars through PairCipher with four static keys and treats the
 * first decoded char as the result length. Every method updates the shared static counters
 * callCount and lastCount modulo 128.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.upsight.mediation.FuseSDK;

public final class FuseNetworkInfo implements NetworkProbe {


    @Override
    public final String getNetworkName() {
        int count = callCount + 107;
        lastCount = count % 128;
        // The two-char input is one pair, and the first decoded char holds the length, so the name
        // can be at most one char long.
        String name = decode("\0\0").intern();
        if (count % 2 == 0) {
            ((FuseNetworkInfo) null).baseHashCode();
        }
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int count = lastCount + 55;
        callCount = count % 128;
        if (count % 2 != 0) {
            int quotient = 21 / 0;
        }
        int next = callCount + 69;
        lastCount = next % 128;
        return FuseSDK.class;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int count = lastCount + 125;
        callCount = count % 128;
        int next = callCount + 13;
        lastCount = next % 128;
        // This probe supplies no channel config and returns null.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int count = callCount + 39;
        lastCount = count % 128;
        if (count % 2 == 0) {
            int quotient = 35 / 0;
        }
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int count = lastCount + 81;
        callCount = count % 128;
        if (count % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        int next = callCount + 71;
        lastCount = next % 128;
        // No adapter is built for this network; null is returned.
        return null;
    }

    /**
     * Decodes the string pair by pair; the first decoded char holds the length of the result.
     */
    private static String decode(String encoded) {
        int count = callCount + 121;
        lastCount = count % 128;
        char[] input = encoded != null ? encoded.toCharArray() : null;
        // The output buffer is the same size as the input, and the loop reads input[i + 1], so the
        // input length must be even.
        char[] out = new char[input.length];
        char[] pair = new char[2];
        int next = lastCount + 107;
        callCount = next % 128;
        for (int i = 0; i < input.length; i += 2) {
            pair[0] = input[i];
            int second = i + 1;
            pair[1] = input[second];
            // The code reads the results back from pair, so transform writes its output into the
            // array it is given; note the key order A, D, B, C.
            PairCipher.transform(pair, keyA, keyD, keyB, keyC);
            out[i] = pair[0];
            out[second] = pair[1];
        }
        char length = out[0];
        // The result starts after the length char, so that length must be at most input.length -
        // 1, or the String constructor throws StringIndexOutOfBoundsException.
        String result = new String(out, 1, length);
        int last = lastCount + 89;
        callCount = last % 128;
        if (last % 2 != 0) {
            int quotient = 23 / 0;
        }
        return result;
    }

    private int baseHashCode() {
        return super.hashCode();
    }

    private static int callCount = 0;
    private static int lastCount = 1;
    /**
     * The four cipher keys passed to PairCipher on every pair.
     */
    private static char keyA = '\u7abe';
    private static char keyB = '\u5058';
    private static char keyC = '\u1b1e';
    private static char keyD = '\ua00e';
}
