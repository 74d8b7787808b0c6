/*
 * Groups three NetworkProbe implementations, each pairing an SDK entry class (UnityAds,
 * UnityServices, AdUnitActivity) with a network name, a ContentUrl.ChannelUrl config, a bridge
 * factory and an SDK version string. Every string an adapter returns is produced at call time by
 * its own private static decodeString and then interned. Each class keeps two static ints, seedA
 * and seedB, that every overridden method rewrites as a sum reduced modulo 128, and in several
 * methods their parity chooses the branch taken. UnityAdsAdapter returns null for config, bridge
 * and version, while the other two build a ChannelUrl from two decoded strings and wrap a decoded
 * label and the IAgent in a bridge.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.unity3d.ads.adunit.AdUnitActivity;
import com.unity3d.ads2.UnityAds;
import com.unity3d.services.UnityServices;

public final class Adapters {
    /**
     * Only the decoded name and UnityAds.class are non-null results here; config, bridge and
     * version all come back as null.
     */
    public static final class UnityAdsAdapter implements NetworkProbe {
        /**
         * seedA starts at 1 and seedB at 0; after a call each holds a sum taken modulo 128, so
         * both stay within 0..127.
         */
        private static int seedA = 1;
        private static int seedB;
        /**
         * keyMix, charKey and longKey are XORed into every decoded char, and the cast to char
         * keeps only their low 16 bits.
         */
        private static int keyMix;
        private static char charKey = '\u102a';
        private static long longKey;

        @Override
        public final String getNetworkName() {
            // With seedA at its initial 1, counter is 64, so seedB becomes 64.
            int counter = seedA + 63;
            seedB = counter % 128;
            int parity = counter % 2;
            String name = decodeString(1797151727, "\0\0\0", '\0', "\0\0\0\0",
                    "")
                    .intern();
            // With seedA at 1, next is 48, which is even, so the ternary yields 48 and name is
            // returned at once.
            int next = seedA + 47;
            seedB = next % 128;
            if ((next % 2 != 0 ? 31 : 48) != 31) {
                return name;
            }
            try {
                int nullLength = ((Object[]) null).length;
                return name;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final Class getSdkClass() {
            int counter = seedA + 101;
            seedB = counter % 128;
            Class<UnityAds> sdkClass;
            // Both branches assign UnityAds.class, so the returned class does not depend on the
            // seeds.
            if ((counter % 2 != 0 ? 0 : 1) != 0) {
                sdkClass = UnityAds.class;
            } else {
                sdkClass = UnityAds.class;
                try {
                    int quotient = 91 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return sdkClass;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            int counter = seedB + 117;
            seedA = counter % 128;
            if ((counter % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int nullLength = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Null is the result on every path that completes, so this adapter supplies no channel
            // config.
            return null;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // Only the seeds move, seedA from seedB plus 67 and then seedB from the new seedA plus
            // 101; no bridge is built.
            int counter = seedB + 67;
            seedA = counter % 128;
            int parity = counter % 2;
            int next = seedA + 101;
            seedB = next % 128;
            int nextParity = next % 2;
            return null;
        }

        @Override
        public final String getSdkVersion() {
            // seedA is set twice from seedB, so the later value from seedB plus 5 is the one that
            // remains.
            int counter = seedB + 99;
            seedA = counter % 128;
            int parity = counter % 2;
            int next = seedB + 5;
            seedA = next % 128;
            if ((next % 2 == 0 ? 32 : 3) != 32) {
                return null;
            }
            try {
                ((UnityAdsAdapter) null).superHashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // Decodes an obfuscated string using two key strings, a key char and an offset
        private static String decodeString(int offset, String keyB, char keyChar, String keyA, String data) {
            // The Object locals hold the raw arguments so that each can later be replaced by its
            // char array; data, keyA and keyB must all be non-null, since a null one reaches the
            // casts and a later length, clone or index and throws.
            Object dataChars = data;
            Object keyAChars = keyA;
            Object keyBChars = keyB;
            int counter = seedB + 117;
            seedA = counter % 128;
            int parity = counter % 2;
            int index = 0;
            convert: {
                if (parity == 0) {
                    try {
                        int quotient = 14 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (data == null) {
                        break convert;
                    }
                } else if ((data != null ? 0 : 1) == 1) {
                    break convert;
                }
                dataChars = data.toCharArray();
                int next = seedA + 5;
                seedB = next % 128;
                int nextParity = next % 2;
            }
            char[] dataArray = (char[]) dataChars;
            char[] keyAArray = (char[]) (keyA != null ? keyA.toCharArray() : keyAChars);
            if (keyB != null) {
                int next = seedB + 63;
                seedA = next % 128;
                if ((next % 2 == 0 ? 74 : 86) != 86) {
                    keyBChars = keyB.toCharArray();
                    try {
                        int nullLength = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    keyBChars = keyB.toCharArray();
                }
            }
            char[] keyBArray = (char[]) keyBChars;
            // The clones keep ArrayMixer.mix from writing into the arrays built from keyA and
            // keyB; keyA needs at least four chars and keyB at least three for the indexes used
            // below.
            char[] keyState = (char[]) keyAArray.clone();
            char[] mixState = (char[]) keyBArray.clone();
            // keyChar is folded into the first key char and the low 16 bits of offset are added to
            // the third mix char, so the same key strings give different output for different
            // keyChar and offset.
            keyState[0] = (char) (keyChar ^ keyState[0]);
            mixState[2] += (char) offset;
            int length = dataArray.length;
            char[] decoded = new char[length];
            // mix receives the current index before each char is produced, so keyState can differ
            // per position; the char at index uses keyState[(index + 3) % 4], which is keyState[3]
            // for index 0 and keyState[0] for index 1.
            for (; (index < length ? 40 : 71) != 71; index++) {
                ArrayMixer.mix(keyState, mixState, index);
                decoded[index] = (char) (int) (dataArray[index] ^ keyState[(index + 3) % 4] ^ longKey ^ keyMix ^ charKey);
            }
            String result = new String(decoded);
            int last = seedA + 27;
            seedB = last % 128;
            int lastParity = last % 2;
            return result;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Decodes every string from a slice of the single 78-char keyChars table.
     */
    public static final class UnityServicesAdapter implements NetworkProbe {
        private static int seedA = 1;
        private static int seedB;
        /**
         * The calls in this class read offsets 0-33 for the name, 34-55 and 56-58 for config,
         * 59-69 for the bridge and 70-77 for the version, so the slices run end to end without
         * overlap.
         */
        private static char[] keyChars = new char[78];
        private static long longKey = 6476859637098858541L;

        @Override
        public final String getNetworkName() {
            int counter = seedA + 31;
            seedB = counter % 128;
            int length;
            int offset;
            // With seedA at 1, counter is 32, which is even, so the ternary gives 36 and the first
            // branch picks length 34 from offset 0.
            if ((counter % 2 != 0 ? 67 : 36) != 67) {
                length = 34;
                offset = 0;
            } else {
                length = 120;
                offset = 1;
            }
            return decodeString(length, offset, '\ud7c2').intern();
        }

        @Override
        public final Class getSdkClass() {
            int counter = seedA + 71;
            seedB = counter % 128;
            int parity = counter % 2;
            int next = seedB + 67;
            seedA = next % 128;
            // From the initial seedA of 1, counter is 72 and next is 139, which is odd, so the
            // ternary yields 0 and UnityServices.class is returned directly.
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                return UnityServices.class;
            }
            try {
                ((UnityServicesAdapter) null).superHashCode();
                return UnityServices.class;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // The two parts are adjacent slices, 22 chars from offset 34 and 3 chars from offset
            // 56, and the seeds advance only after the ChannelUrl is built.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeString(22, 34, '\u105c').intern(), decodeString(3, 56, '\0').intern());
            int counter = seedA + 71;
            seedB = counter % 128;
            int parity = counter % 2;
            return credentials;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // A new ChannelBridge is made on every call, labelled with the 11 chars at offset 59
            // and holding the given agent.
            Bridges.ChannelBridge channelBridge = new Bridges.ChannelBridge(decodeString(11, 59, '\u3c63').intern(), agent);
            int counter = seedA + 119;
            seedB = counter % 128;
            int parity = counter % 2;
            return channelBridge;
        }

        @Override
        public final String getSdkVersion() {
            int counter = seedA + 51;
            seedB = counter % 128;
            int parity = counter % 2;
            // The last slice of keyChars is read, since 70 + 8 = 78.
            String version = decodeString(8, 70, '\uc955').intern();
            int next = seedA + 89;
            seedB = next % 128;
            if ((next % 2 != 0 ? 17 : 29) != 29) {
                try {
                    ((UnityServicesAdapter) null).superHashCode();
                    return version;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return version;
        }

        // Decodes a slice of the key table starting at the given offset
        private static String decodeString(int length, int offset, char key) {
            // offset + length must not exceed 78, the size of keyChars; each output char is the
            // table char XOR index * longKey XOR key, truncated to 16 bits, so at index 0 longKey
            // adds nothing and the char is keyChars[offset] ^ key.
            int counter = seedB + 55;
            seedA = counter % 128;
            int parity = counter % 2;
            char[] decoded = new char[length];
            int next = seedB + 111;
            seedA = next % 128;
            if (next % 2 == 0) {}
            for (int index = 0; (index < length ? 0 : 1) != 1; index++) {
                decoded[index] = (char) (int) (keyChars[offset + index] ^ index * longKey ^ key);
            }
            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Each string is decoded from one input via CharMixer and a four-char prefix key.
     */
    public static final class AdUnitActivityAdapter implements NetworkProbe {
        private static int seedA = 1;
        /**
         * longKey feeds CharMixer.mix and also scales the per-position XOR in decodeString.
         */
        private static long longKey = -8327864628746896557L;
        private static int seedB;

        @Override
        public final String getNetworkName() {
            int counter = seedA + 81;
            seedB = counter % 128;
            String name;
            // Both branches decode the same input, so name does not depend on the seed parity.
            if ((counter % 2 != 0 ? 6 : 77) != 77) {
                name = decodeString("\0\0\0\0")
                        .intern();
                try {
                    int quotient = 89 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                name = decodeString("\0\0\0\0")
                        .intern();
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int counter = seedB + 85;
            seedA = counter % 128;
            int parity = counter % 2;
            Class<AdUnitActivity> sdkClass = AdUnitActivity.class;
            int next = seedA + 83;
            seedB = next % 128;
            int nextParity = next % 2;
            return sdkClass;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // Two separate inputs are decoded for the two ChannelUrl parts before seedB is
            // advanced from seedA plus 113.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decodeString("\0\0\0\0")
                    .intern(), decodeString("\0\0\0\0").intern());
            int counter = seedA + 113;
            seedB = counter % 128;
            int parity = counter % 2;
            return credentials;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // The bridge gets a freshly decoded label and the agent; the seed check after it does
            // not change which bridge is returned.
            Bridges.AdUnitBridge adUnitBridge = new Bridges.AdUnitBridge(decodeString("\0\0\0\0")
                    .intern(), agent);
            int counter = seedB + 27;
            seedA = counter % 128;
            if ((counter % 2 == 0 ? 24 : 10) != 24) {
                return adUnitBridge;
            }
            try {
                int quotient = 46 / 0;
                return adUnitBridge;
            } catch (Throwable e) {
                throw e;
            }
        }

        @Override
        public final String getSdkVersion() {
            int counter = seedB + 111;
            seedA = counter % 128;
            String version;
            // Both branches decode the same input into version, so only the control path depends
            // on parity.
            if ((counter % 2 == 0 ? 56 : 35) != 56) {
                version = decodeString("\0\0\0\0").intern();
            } else {
                version = decodeString("\0\0\0\0").intern();
                try {
                    int quotient = 29 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = seedA + 105;
            seedB = next % 128;
            if ((next % 2 != 0 ? 96 : 83) != 83) {
                try {
                    int nullLength = ((Object[]) null).length;
                    return version;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return version;
        }

        // The first four decoded chars act as the key for the rest
        private static String decodeString(String data) {
            int counter = seedA + 21;
            seedB = counter % 128;
            int parity = counter % 2;
            // A null data is passed on as null, so CharMixer.mix receives it unchanged.
            char[] chars = (char[]) ((data != null ? 1 : 0) != 0 ? data.toCharArray() : data);
            char[] mixed = CharMixer.mix(longKey, chars);
            int next = seedB + 41;
            seedA = next % 128;
            int nextParity = next % 2;
            // Starting at 4 leaves mixed[0..3] untouched, so index 4 XORs with mixed[0] and 0 *
            // longKey, index 5 with mixed[1] and longKey, and index 8 again with mixed[0] and 4 *
            // longKey.
            for (int index = 4; (index < mixed.length ? 0 : 1) == 0; index++) {
                int step = seedA + 107;
                seedB = step % 128;
                int stepParity = step % 2;
                mixed[index] = (char) (int) (mixed[index] ^ mixed[index % 4] ^ (index - 4) * longKey);
            }
            // mixed must hold at least four chars, else the count is negative and the String
            // constructor throws; exactly four gives an empty string.
            return new String(mixed, 4, mixed.length - 4);
        }
    }
}
