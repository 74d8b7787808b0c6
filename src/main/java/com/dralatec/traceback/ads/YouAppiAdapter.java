/*
 * Probe for the imported YouAPPi SDK class that decodes only its network name from a static char
 * table. getConfig, createAdapter and getSdkVersion return null, so callers must handle a missing
 * config, bridge and version. Two static counters are advanced modulo 128 in each method and never
 * reach a returned value.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.youappi.sdk.YouAPPi;

public final class YouAppiAdapter implements NetworkProbe {
    // Counters stepped by the control-flow obfuscation.
    private static int index = 0;
    private static int seedInt = 1;
    /**
     * decodeChars copies params[1] entries from offset params[0] of this array, so that slice must
     * fit inside it.
     */
    private static char[] table = {};

    // Decodes a string held in the char table.
    private static String decodeChars(boolean reverse, int[] params, String s) {
        // Same copy, unmask, rotate, reverse and shift steps as VunglePubAdapter.decodeChars, in
        // the same order. Any exception is passed on unchecked through rethrow.
        try {
            byte[] bytes = null;
            int step = index + 51;
            seedInt = step % 128;
            if (step % 2 == 0) {
                int unreachable = ((Object[]) null).length;
            }
            if (s != null) {
                seedInt = (index + 123) % 128;
                bytes = s.getBytes("ISO-8859-1");
            }
            // params needs at least four entries: table offset, output length, per-char
            // subtraction, and left-rotation count.
            int start = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] chars = new char[length];
            System.arraycopy(table, start, chars, 0, length);
            if (bytes != null) {
                char[] decoded = new char[length];
                char previous = 0;
                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 1) {
                        // Each char becomes twice the table char, plus 1 when the mask byte is 1,
                        // minus the previous result; {3,5} with bytes {1,0} gives 7, then 3.
                        previous = (char) (((chars[i] << 1) + 1) - previous);
                        decoded[i] = previous;
                    } else {
                        previous = (char) ((chars[i] << 1) - previous);
                        decoded[i] = previous;
                    }
                }
                seedInt = (index + 83) % 128;
                chars = decoded;
            }
            if (rotation > 0) {
                seedInt = (index + 109) % 128;
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                // Left rotation: length 4 and rotation 1 turn {a,b,c,d} into {b,c,d,a}.
                System.arraycopy(copy, 0, chars, length - rotation, rotation);
                System.arraycopy(copy, rotation, chars, 0, length - rotation);
            }
            if (reverse) {
                seedInt = (index + 63) % 128;
                char[] reversed = new char[length];
                for (int i = 0; i < length; i++) {
                    reversed[i] = chars[(length - i) - 1];
                }
                chars = reversed;
            }
            if (shift > 0) {
                seedInt = (index + 31) % 128;
                index = (seedInt + 53) % 128;
                for (int i = 0; i < length; i++) {
                    // Wraps within char range, so subtracting 1 from 65 gives 64.
                    chars[i] = (char) (chars[i] - params[2]);
                }
            }
            return new String(chars);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final String getNetworkName() {
        index = (seedInt + 51) % 128;
        // Interning makes repeated calls return the same String instance.
        return decodeChars(false, new int[4], "").intern();
    }

    @Override
    public final Class getSdkClass() {
        seedInt = (index + 25) % 128;
        // The class literal must resolve at run time, otherwise NoClassDefFoundError is thrown.
        Class cls = YouAPPi.class;
        seedInt = (index + 81) % 128;
        return cls;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int step = seedInt + 77;
        index = step % 128;
        if (step % 2 != 0) {
            int unreachable = 96 / 0;
        }
        // No channel config exists for this network, so callers receive null.
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int step = index + 123;
        seedInt = step % 128;
        if (step % 2 == 0) {
            int unreachable = 55 / 0;
        }
        // No bridge is built, so agent is ignored and null is returned.
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int step = index + 47;
        seedInt = step % 128;
        if (step % 2 == 0) {
            int unreachable = ((Object[]) null).length;
        }
        int nextStep = index + 11;
        seedInt = nextStep % 128;
        if (nextStep % 2 != 0) {
            // Both paths end with null, so no version is ever reported.
            return null;
        }
        ((YouAppiAdapter) null).superHashCode();
        return null;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast lets any throwable, checked or not, pass out unchanged.
        throw (T) thrown;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
