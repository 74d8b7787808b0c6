package com.dralatec.traceback.ads;

import com.mediabrix.android.service.MediaBrixService;
import com.dralatec.traceback.IAgent;

/**
 * Describes an ad network to the probe layer, but only the name and the SDK class are real values:
 * getConfig, createAdapter and getSdkVersion give null whenever they return, so callers must
 * accept a missing config, adapter and version. The name is built by the private decode routine,
 * which adds an offset, subtracts key, rotates left and may reverse the characters. The static
 * flowIndex and flowCounter, kept within 0 to 127, are updated by the methods and steer which
 * decode input getNetworkName uses, so its output depends on earlier calls.
 */
public final class MediaBrixProvider implements NetworkProbe {
    private static int flowIndex;
    private static int flowCounter = 1;
    private static int key = 100;

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getNetworkName() {
        // An even step picks the 72-character input with offset 14218, an odd step the
        // 46-character input that is also reversed.
        int step = flowIndex + 119;
        flowCounter = step % 128;
        return ((step % 2 == 0 ? 1 : 0) != 0
                ? decode(32, false, 72, 14218,
                "\0".repeat(72))
                : decode(42, true, 46, 198,
                "\0".repeat(46)))
                .intern();
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final Class getSdkClass() {
        int step = flowIndex + 111;
        flowCounter = step % 128;
        int parity = step % 2;
        // The class literal resolves only if the MediaBrix SDK is present at run time; otherwise
        // the JVM raises NoClassDefFoundError.
        Class<MediaBrixService> sdkClass = MediaBrixService.class;
        int nextStep = flowIndex + 19;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return sdkClass;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final ContentUrl.ChannelUrl getConfig() {
        int step = flowCounter + 51;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        // This probe supplies no ChannelUrl, so a normal return is null and callers must check for
        // it.
        return null;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final AbstractBridge createAdapter(IAgent agent) {
        int step = flowCounter + 41;
        flowIndex = step % 128;
        if ((step % 2 != 0 ? 1 : 0) == 1) {
            try {
                int quotient = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        // No adapter is built for this network; a normal return is null.
        return null;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getSdkVersion() {
        int step = flowIndex + 71;
        flowCounter = step % 128;
        int parity = step % 2;
        int nextStep = flowIndex + 65;
        flowCounter = nextStep % 128;
        if ((nextStep % 2 == 0 ? 41 : 45) != 41) {
            return null;
        }
        try {
            int length = ((Object[]) null).length;
            return null;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Shifts, rotates and optionally reverses the characters of an encoded string.
    private static String decode(int rotation, boolean reverse, int length, int offset, String text) {
        // A null text passes through as a null array, after which the loop fails on chars[i] for
        // any positive length.
        char[] chars = (char[]) (text != null ? text.toCharArray() : text);
        char[] shifted = new char[length];
        int index = 0;
        for (int i = 0; i < length; i++) {
            // The net shift is offset minus key, e.g. 198 - 100 = 98, and the char cast wraps
            // results modulo 65536.
            shifted[i] = (char) (chars[i] + offset);
            shifted[i] -= key;
        }
        // A rotation above zero triggers a left rotation; rotation must not exceed length, or tail
        // goes negative and arraycopy throws.
        if ((rotation > 0 ? 38 : 12) != 12) {
            int rotateStep = flowIndex + 53;
            flowCounter = rotateStep % 128;
            int rotateParity = rotateStep % 2;
            char[] copy = new char[length];
            System.arraycopy(shifted, 0, copy, 0, length);
            int tail = length - rotation;
            // With length 46 and rotation 42, tail is 4, so copy[0..41] lands in shifted[4..45]
            // and copy[42..45] in shifted[0..3].
            System.arraycopy(copy, 0, shifted, tail, rotation);
            System.arraycopy(copy, rotation, shifted, 0, tail);
        }
        char[] result;
        if (reverse) {
            int reverseStep = flowIndex + 31;
            flowCounter = reverseStep % 128;
            if (reverseStep % 2 == 0) {}
            result = new char[length];
            while (index < length) {
                // Mirrors the rotated array: index 0 takes the last element and index length-1 the
                // first.
                result[index] = shifted[length - index - 1];
                index++;
                int loopStep = flowCounter + 75;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
            }
            int doneStep = flowIndex + 25;
            flowCounter = doneStep % 128;
            int doneParity = doneStep % 2;
        } else {
            result = shifted;
        }
        return new String(result);
    }
}
