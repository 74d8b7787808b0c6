package com.dralatec.traceback.ads;

import com.mopub.common.MoPub;
import com.dralatec.traceback.IAgent;

/**
 * Supplies the probe layer with an ad network's name, SDK class, a ChannelUrl pair, an adapter
 * bound to the caller's IAgent and a version string. Each string comes from the private decode
 * routine, which adds an offset and subtracts key per character, rotates the result left and may
 * reverse it, and is then interned. The static flowIndex and flowCounter, kept in 0 to 127, are
 * rewritten by the methods and by decode; getSdkVersion chooses between two decode inputs by
 * parity, so its value depends on earlier calls.
 */
public final class MoPubProvider implements NetworkProbe {
    private static int flowIndex;
    private static int flowCounter = 1;
    /**
     * With each caller's offset this sets the net shift, e.g. 131 - 34 = 97 for the network name.
     */
    private static int key = 34;

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getNetworkName() {
        int step = flowIndex + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        // A 22-character input, rotated left by 20 and then reversed.
        String name = decode(20, true, 22, 131,
                "\0".repeat(22))
                .intern();
        int nextStep = flowCounter + 53;
        flowIndex = nextStep % 128;
        if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
            try {
                ((MoPubProvider) null).superHashCode();
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }
        return name;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final Class getSdkClass() {
        int step = flowCounter + 39;
        flowIndex = step % 128;
        int parity = step % 2;
        int nextStep = flowIndex + 113;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 61 : 92) != 61) {
            // Resolving MoPub.class needs the MoPub SDK at run time; if it is absent the JVM
            // raises NoClassDefFoundError.
            return MoPub.class;
        }
        try {
            ((MoPubProvider) null).superHashCode();
            return MoPub.class;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode(4, true, 16, 139, "\0".repeat(16)).intern(), decode(1, false, 3, 81, "\0\0\0").intern());
        int step = flowIndex + 11;
        flowCounter = step % 128;
        int parity = step % 2;
        return channelUrl;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final AbstractBridge createAdapter(IAgent agent) {
        // Matches the odd-step inputs of getSdkVersion, so on that branch the adapter and the
        // version share one interned string.
        MoPubAdapter moPubAdapter = new MoPubAdapter(decode(1, false, 5, 143, "\0\0\0\0\0").intern(), agent);
        int step = flowCounter + 79;
        flowIndex = step % 128;
        int parity = step % 2;
        return moPubAdapter;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getSdkVersion() {
        int step = flowIndex + 95;
        flowCounter = step % 128;
        // An odd step reuses the adapter's decode inputs; an even step reverses the same five
        // characters and uses offset 28457 instead.
        return ((step % 2 == 0 ? 74 : 18) != 74 ? decode(1, false, 5, 143, "\0\0\0\0\0")
                : decode(1, true, 5, 28457, "\0\0\0\0\0")).intern();
    }

    // Shifts, rotates and optionally reverses the characters of an encoded string.
    private static String decode(int rotation, boolean reverse, int length, int offset, String text) {
        Object source = text;
        int step = flowCounter + 81;
        flowIndex = step % 128;
        int parity = step % 2;
        // A null text leaves source null, and the loop then fails on chars[i] for any positive
        // length.
        if ((text != null ? 59 : 90) == 59) {
            int innerStep = flowIndex + 115;
            flowCounter = innerStep % 128;
            if (innerStep % 2 == 0) {
                source = text.toCharArray();
                try {
                    ((MoPubProvider) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                source = text.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] shifted = new char[length];
        int index = 0;
        for (int i = 0; (i < length ? 1 : 0) != 0; i++) {
            int loopStep = flowCounter + 109;
            flowIndex = loopStep % 128;
            int loopParity = loopStep % 2;
            // The char cast keeps the low 16 bits, so large offsets wrap modulo 65536.
            shifted[i] = (char) (chars[i] + offset);
            shifted[i] -= key;
        }
        if (rotation > 0) {
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            // Left rotation: length 16 and rotation 4 give tail 12, so copy[0..3] moves to
            // shifted[12..15] and copy[4..15] to shifted[0..11].
            int tail = length - rotation;
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
        }
        char[] result;
        if (reverse) {
            result = new char[length];
            // Fills result from the end of shifted, so reversal is applied after rotation.
            for (; index < length; index++) {
                result[index] = shifted[length - index - 1];
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
