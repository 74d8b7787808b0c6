/*
 * Groups three NetworkProbe implementations, each tied to a different imported SDK class, that
 * report a network name, an SDK version, a two-string ChannelUrl config and a bridge built for a
 * given IAgent. Every string they return is rebuilt at call time by a private static decoder and
 * then interned. Each method also advances two static int counters modulo 128 before or after its
 * work. These counters are shared by all calls on the same class, but they never feed into a
 * decoded value or a returned object.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.VungleApiClient;

public final class VungleAdapters {

    /**
     * Probe whose strings come from the static char table through decodeChars; its bridge is a
     * VungleEventBase.VunglePubEvents and its SDK class is VunglePub.
     */
    public static final class VunglePubAdapter implements NetworkProbe {
        // Counters stepped by the control-flow obfuscation.
        private static int index = 0;
        private static int seedInt = 1;
        /**
         * Source characters for decodeChars, which copies params[1] entries starting at params[0],
         * so that slice must lie inside this array or arraycopy throws.
         */
        private static char[] table = {};

        // Decodes a string held in the char table.
        private static String decodeChars(boolean reverse, int[] params, String s) {
            // Runs up to four steps in a fixed order: copy a slice of table, unmask it against the
            // bytes of s, rotate left, reverse, then subtract a shift. Any failure, including the
            // checked exception getBytes declares, leaves through rethrow.
            try {
                index = (seedInt + 91) % 128;
                // ISO-8859-1 maps each char of s to one byte, and a byte of 1 marks a position
                // that gets an extra +1 below. A null s skips the unmask step, and a non-null s
                // must supply at least length bytes or the loop throws.
                byte[] bytes = (byte[]) (s != null ? s.getBytes("ISO-8859-1") : s);
                // params needs at least four entries: the start offset into table, the output
                // length, the amount subtracted from each char, and the left-rotation count.
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(table, start, chars, 0, length);
                if (bytes != null) {
                    char[] decoded = new char[length];
                    index = (seedInt + 117) % 128;
                    char previous = 0;
                    for (int i = 0; i < length; i++) {
                        if (bytes[i] == 1) {
                            // Each output char is twice the table char, plus 1 when the mask byte
                            // is 1, minus the previous output char. Example: chars {3,5} with
                            // bytes {1,0} give 2*3+1-0 = 7, then 2*5-7 = 3.
                            previous = (char) (((chars[i] << 1) + 1) - previous);
                            decoded[i] = previous;
                        } else {
                            previous = (char) ((chars[i] << 1) - previous);
                            decoded[i] = previous;
                        }
                    }
                    chars = decoded;
                }
                // Rotates left by rotation places: with length 4 and rotation 1, {a,b,c,d} becomes
                // {b,c,d,a}. A rotation larger than length makes arraycopy throw.
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    System.arraycopy(copy, 0, chars, length - rotation, rotation);
                    System.arraycopy(copy, rotation, chars, 0, length - rotation);
                }
                if (reverse) {
                    index = (seedInt + 55) % 128;
                    char[] reversed = new char[length];
                    for (int i = 0; i < length; i++) {
                        index = (seedInt + 111) % 128;
                        reversed[i] = chars[(length - i) - 1];
                    }
                    index = (seedInt + 53) % 128;
                    chars = reversed;
                }
                // Subtracts params[2], the same value as shift, from every char; char arithmetic
                // wraps, so 'A' (65) with a shift of 1 becomes 64.
                if (shift > 0) {
                    for (int i = 0; i < length; i++) {
                        index = (seedInt + 33) % 128;
                        chars[i] = (char) (chars[i] - params[2]);
                    }
                }
                return new String(chars);
            } catch (Throwable th) {
                // rethrow always throws, so this throw only satisfies Java's rule that the method
                // must end in a return or a throw.
                throw rethrow(th);
            }
        }

        @Override
        public final String getNetworkName() {
            index = (seedInt + 65) % 128;
            // The name is decoded again on every call; intern makes repeated calls return the same
            // String instance.
            return decodeChars(false, new int[4], "").intern();
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // Both ChannelUrl fields come from separate decodeChars calls made before any counter
            // update.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeChars(false, new int[4], "").intern(), decodeChars(false, new int[4], "").intern());
            int step = index + 21;
            seedInt = step % 128;
            if (step % 2 == 0) {
                int unreachable = 57 / 0;
            }
            return credentials;
        }

        @Override
        public final Class getSdkClass() {
            int step = seedInt + 7;
            index = step % 128;
            if (step % 2 != 0) {
                ((VunglePubAdapter) null).superHashCode();
            }
            // The class literal must resolve when this runs, otherwise the JVM throws
            // NoClassDefFoundError.
            return VunglePub.class;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // A new bridge is built on every call, from the decoded tag and the caller's agent.
            AbstractBridge adapter = new VungleEventBase.VunglePubEvents(decodeChars(false, new int[4], "").intern(), agent);
            int step = index + 89;
            seedInt = step % 128;
            if (step % 2 == 0) {
                ((VunglePubAdapter) null).superHashCode();
            }
            return adapter;
        }

        @Override
        public final String getSdkVersion() {
            seedInt = (index + 65) % 128;
            return decodeChars(false, new int[4], "").intern();
        }

        // Rethrows a checked exception without declaring it.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable, checked or not,
            // propagates as it is. The RuntimeException return type lets callers write throw
            // rethrow(th).
            throw (T) thrown;
        }

        private int superHashCode() {
            // Returns Object's identity-based hash code.
            return super.hashCode();
        }
    }

    /**
     * Probe whose strings come from decodeXor; its bridge is a VungleEventBase.AdPresenterEvents.
     */
    public static final class VungleWarrenAdapter implements NetworkProbe {
        private static long maskLong = 0;
        private static char maskChar = 0;
        /**
         * The three mask constants are XORed into every output char. XOR with a long or an int
         * widens the char, and the cast back keeps only the low 16 bits, so only the low half of
         * maskInt has any effect.
         */
        private static int maskInt = -2057466049;
        // Counters stepped by the control-flow obfuscation.
        private static int seedInt = 1;
        private static int index = 0;

        // Decodes an XOR-masked string.
        private static String decodeXor(int delta, String seed, char keyChar, String key, String data) {
            // The result has exactly as many chars as data. key needs at least four chars and seed
            // at least three for the indices below, and a null data, key or seed leaves its array
            // null so the code below throws NullPointerException.
            char[] dataChars = null;
            if (data != null) {
                int step = index + 9;
                seedInt = step % 128;
                dataChars = data.toCharArray();
                if (step % 2 == 0) {
                    int unreachable = 34 / 0;
                }
            }
            char[] keyChars = null;
            if (key != null) {
                index = (seedInt + 83) % 128;
                keyChars = key.toCharArray();
            }
            char[] seedChars = null;
            if (seed != null) {
                int step = seedInt + 103;
                index = step % 128;
                seedChars = seed.toCharArray();
                if (step % 2 != 0) {
                    int unreachable = 58 / 0;
                }
            }
            // keyState and seedState are changed in place during the loop, starting from copies of
            // the key and seed arrays.
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            // keyChar is folded into the first key char and delta is added to the third seed char
            // before mixing. The (char) cast keeps only delta's low 16 bits, and += wraps modulo
            // 65536.
            keyState[0] = (char) (keyChar ^ keyState[0]);
            seedState[2] += (char) delta;
            int length = dataChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // ArrayMixer.mix updates the state before each char is produced; the output then
                // reads key slot (i+3)%4, which cycles 3,0,1,2 for i = 0..3.
                ArrayMixer.mix(keyState, seedState, i);
                result[i] = (char) (dataChars[i] ^ keyState[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            }
            String decoded = new String(result);
            index = (seedInt + 37) % 128;
            return decoded;
        }

        @Override
        public final String getNetworkName() {
            index = (seedInt + 95) % 128;
            // Each getter passes its own delta and keyChar, and the counter steps after decoding
            // do not alter name.
            String name = decodeXor(-1956998965, "\0\0\0\0", '\ub8f0', "\0\0\0\0", "").intern();
            int step = seedInt + 13;
            index = step % 128;
            if (step % 2 != 0) {
                ((VungleWarrenAdapter) null).superHashCode();
            }
            return name;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // The two ChannelUrl fields are decoded with different delta and keyChar arguments.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeXor(0, "\0\0\0\0", '\0', "\0\0\0\0", "").intern(), decodeXor(1380413150, "\0\0\0\0", '\uebba', "\0\0\0\0", "").intern());
            int step = seedInt + 67;
            index = step % 128;
            if (step % 2 != 0) {
                int unreachable = ((Object[]) null).length;
            }
            return credentials;
        }

        @Override
        public final Class getSdkClass() {
            int step = index + 87;
            seedInt = step % 128;
            if (step % 2 == 0) {
                int unreachable = ((Object[]) null).length;
            }
            // Returns the class from the com.vungle.warren.network package, not the imported
            // com.vungle.warren.VungleApiClient, which VungleApiAdapter returns.
            return com.vungle.warren.network.VungleApiClient.class;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // A fresh bridge is built per call from the decoded tag and the given agent.
            AbstractBridge adapter = new VungleEventBase.AdPresenterEvents(decodeXor(-909439644, "\0\0\0\0", '\0', "\0\0\0\0", "").intern(), agent);
            int step = index + 69;
            seedInt = step % 128;
            if (step % 2 == 0) {
                int unreachable = 0 / 0;
            }
            return adapter;
        }

        @Override
        public final String getSdkVersion() {
            index = (seedInt + 121) % 128;
            // The version string is decoded per call and interned before the counter step.
            String version = decodeXor(0, "\0\0\0\0", '\u8e8f', "\0\0\0\0", "").intern();
            index = (seedInt + 63) % 128;
            return version;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Uses the same decodeXor scheme as VungleWarrenAdapter, but with its own maskInt and
     * counters. It returns the imported com.vungle.warren.VungleApiClient and a VungleSdkEvents
     * bridge.
     */
    public static final class VungleApiAdapter implements NetworkProbe {
        private static long maskLong = 0;
        // Counters stepped by the control-flow obfuscation.
        private static int seedInt = 1;
        private static int maskInt = -95229141;
        private static int index = 0;
        private static char maskChar = 0;

        // Decodes an XOR-masked string.
        private static String decodeXor(int delta, String seed, char keyChar, String key, String data) {
            char[] dataChars = null;
            if (data != null) {
                index = (seedInt + 37) % 128;
                dataChars = data.toCharArray();
            }
            char[] keyChars = null;
            if (key != null) {
                seedInt = (index + 99) % 128;
                keyChars = key.toCharArray();
            }
            // As with data and key, a null seed leaves seedChars null, so the clone below throws
            // NullPointerException.
            char[] seedChars = seed != null ? seed.toCharArray() : null;
            char[] keyState = keyChars.clone();
            char[] seedState = seedChars.clone();
            keyState[0] = (char) (keyChar ^ keyState[0]);
            seedState[2] += (char) delta;
            int length = dataChars.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                ArrayMixer.mix(keyState, seedState, i);
                result[i] = (char) (dataChars[i] ^ keyState[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            }
            // Returns the decoded chars directly, with no counter step after the loop.
            return new String(result);
        }

        @Override
        public final String getNetworkName() {
            seedInt = (index + 101) % 128;
            String name = decodeXor(-155061993, "\0\0\0\0", '\0', "\0\0\0\0", "").intern();
            int step = seedInt + 57;
            index = step % 128;
            if (step % 2 != 0) {
                int unreachable = 69 / 0;
            }
            return name;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // The first field uses zero delta and keyChar, and the second uses non-zero ones.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeXor(0, "\0\0\0\0", '\0', "\0\0\0\0", "").intern(), decodeXor(-1725767018, "\0\0\0\0", '\ubc0a', "\0\0\0\0", "").intern());
            int step = index + 41;
            seedInt = step % 128;
            if (step % 2 == 0) {
                int unreachable = ((Object[]) null).length;
            }
            return credentials;
        }

        @Override
        public final Class getSdkClass() {
            int step = seedInt + 119;
            index = step % 128;
            if (step % 2 != 0) {
                int unreachable = ((Object[]) null).length;
            }
            seedInt = (index + 123) % 128;
            // seedInt is advanced again after the first step, but the returned class is fixed.
            return VungleApiClient.class;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // The bridge gets a tag decoded with this method's own delta, together with the
            // caller's agent.
            AbstractBridge bridgeBase = new VungleEventBase.VungleSdkEvents(decodeXor(508392052, "\0\0\0\0", '\0', "\0\0\0\0", "").intern(), agent);
            int step = index + 97;
            seedInt = step % 128;
            if (step % 2 == 0) {
                ((VungleApiAdapter) null).superHashCode();
            }
            return bridgeBase;
        }

        @Override
        public final String getSdkVersion() {
            seedInt = (index + 25) % 128;
            // Decoded before the counter step; the parity check that follows does not change
            // version.
            String version = decodeXor(0, "\0\0\0\0", '\u2dae', "\0\0\0\0", "").intern();
            int step = index + 115;
            seedInt = step % 128;
            if (step % 2 == 0) {
                ((VungleApiAdapter) null).superHashCode();
            }
            return version;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
