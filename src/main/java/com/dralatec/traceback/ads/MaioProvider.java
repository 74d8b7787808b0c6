package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import jp.maio.sdk.android.MaioAds;

/**
 * Describes one ad network to the probe layer: a display name, the SDK entry class, a ChannelUrl
 * pair, an adapter bound to the caller's IAgent and a version string. Each string is rebuilt on
 * every call by the private decode routine from fixed parameters and then interned, so equal
 * results are one pooled instance. The static flowIndex and flowCounter are rewritten modulo 128
 * by the methods and by decode, and getNetworkName picks between two decode inputs by parity, so
 * its result depends on which calls ran before. These statics are shared by all instances with no
 * synchronization.
 */
public final class MaioProvider implements NetworkProbe {
    /**
     * Subtracted from every character in decode after the offset is added, so the two together
     * give the net shift, e.g. offset 304 minus 199 is 105.
     */
    private static int key = 199;
    private static int flowIndex;
    private static int flowCounter = 1;

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getNetworkName() {
        // An odd step selects the 27-character decode input, an even step the 51-character one
        // that is also reversed.
        int step = flowIndex + 113;
        flowCounter = step % 128;
        return ((step % 2 == 0 ? 0 : 1) != 0
                ? decode(12, false, 27, 293,
                "\0".repeat(27))
                : decode(68, true, 51, 17916,
                "\0".repeat(51)))
                .intern();
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final Class getSdkClass() {
        int step = flowIndex + 41;
        flowCounter = step % 128;
        int parity = step % 2;
        // Resolving this class literal needs the Maio SDK at run time; if it is absent the JVM
        // raises NoClassDefFoundError.
        Class<MaioAds> sdkClass = MaioAds.class;
        int nextStep = flowIndex + 9;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 99 : 21) != 99) {
            return sdkClass;
        }
        try {
            ((MaioProvider) null).superHashCode();
            return sdkClass;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode(12, true, 15, 302, "\0".repeat(15)).intern(), decode(1, false, 3, 246, "\0\0\0").intern());
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        return channelUrl;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final AbstractBridge createAdapter(IAgent agent) {
        // Uses the same decode inputs as getSdkVersion, so the adapter receives the very string
        // that method returns.
        MaioAdapter maioAdapter = new MaioAdapter(decode(2, false, 4, 304, "\0\0\0\0").intern(), agent);
        int step = flowIndex + 17;
        flowCounter = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 1) {
            try {
                ((MaioProvider) null).superHashCode();
                return maioAdapter;
            } catch (Throwable e) {
                throw e;
            }
        }
        return maioAdapter;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getSdkVersion() {
        int step = flowIndex + 101;
        flowCounter = step % 128;
        int parity = step % 2;
        String version = decode(2, false, 4, 304, "\0\0\0\0").intern();
        int nextStep = flowCounter + 89;
        flowIndex = nextStep % 128;
        int nextParity = nextStep % 2;
        return version;
    }

    // Shifts, rotates and optionally reverses the characters of an encoded string.
    private static String decode(int rotation, boolean reverse, int length, int offset, String text) {
        int index = 0;
        // A null text leaves chars null, so any positive length then fails on chars[i]; text must
        // hold at least length characters.
        char[] chars = (char[]) ((text != null ? 0 : 1) == 0 ? text.toCharArray() : text);
        char[] shifted = new char[length];
        int step = flowCounter + 69;
        flowIndex = step % 128;
        int parity = step % 2;
        for (int i = 0; i < length; i++) {
            // The char cast keeps only the low 16 bits, so the shift wraps around at 65536.
            shifted[i] = (char) (chars[i] + offset);
            shifted[i] -= key;
        }
        if (rotation > 0) {
            int rotateStep = flowCounter + 9;
            flowIndex = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            // Left rotation by rotation places: with length 4 and rotation 1, tail is 3, copy[0]
            // moves to shifted[3] and copy[1..3] to shifted[0..2]; a rotation above length gives a
            // negative tail and arraycopy throws.
            int tail = length - rotation;
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
        }
        char[] result;
        if ((reverse ? 39 : 57) != 57) {
            result = new char[length];
            for (; index < length; index++) {
                result[index] = shifted[length - index - 1];
            }
        } else {
            // Without reversal the rotated array itself backs the returned String.
            result = shifted;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
