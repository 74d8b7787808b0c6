/*
 * Holds two NetworkProbe implementations, one reporting the Values class and one reporting
 * SmaatoSdk, each handing a different SmaatoBridges adapter its decoded string and the caller's
 * IAgent. Each nested class has its own decode routine and its own static index and lastIndex
 * counters. These counters are stepped modulo 128 on calls, with their parity choosing branches.
 * The first decode shifts, rotates and optionally reverses its source, while the second walks
 * byteTable backwards from a position derived from seedA.
 */
package com.dralatec.traceback.ads;

import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;
import com.dralatec.traceback.IAgent;

public final class SmaatoProviders {

    public static final class SmaatoValuesProvider implements NetworkProbe {

        @Override
        public final String getNetworkName() {
            int i = index + 117;
            lastIndex = i % 128;
            // 47 source chars are each shifted by 166 - 66 = 100, rotated left by 38, and not
            // reversed.
            String str = decode(38, false, 47, 166, "\0".repeat(47)).intern();
            int j = lastIndex + 111;
            index = j % 128;
            if (j % 2 != 0) {
                return str;
            }
            // deliberately throws ArithmeticException
            int fail = 38 / 0;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = index + 55;
            lastIndex = i % 128;
            Class<Values> class_ = Values.class;
            int j = index + 95;
            lastIndex = j % 128;
            return class_;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // Both credential strings are reversed: the first shifts 17 chars by 170 - 66 = 104
            // and rotates by 8, the second shifts 3 chars by 113 - 66 = 47 and rotates by 2.
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decode(8, true, 17, 170, "\0".repeat(17)).intern(),
                    decode(2, true, 3, 113, "\0\0\0").intern());
            int i = index + 43;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int fail = 76 / 0;
            }
            return credentials;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent iAgent) {
            // These are the same arguments as in getSdkVersion, so the adapter and the version
            // share one string: 6 chars shifted by 107, rotated by 3, then reversed.
            SmaatoBridges.SomaBridge bridge = new SmaatoBridges.SomaBridge(decode(3, true, 6, 173, "\0\0\0\0\0\0").intern(), iAgent);
            int i = lastIndex + 79;
            index = i % 128;
            if (i % 2 == 0) {
                int fail = 49 / 0;
            }
            return bridge;
        }

        @Override
        public final String getSdkVersion() {
            int i = lastIndex + 5;
            index = i % 128;
            String intern = decode(3, true, 6, 173, "\0\0\0\0\0\0").intern();
            int j = lastIndex + 89;
            index = j % 128;
            if (j % 2 == 0) {
                // deliberately throws NullPointerException
                ((SmaatoValuesProvider) null).superHashCode();
            }
            return intern;
        }

        private static int index = 1;
        private static int lastIndex;

        // Shifts each char by (n3 - xorKey), then optionally rotates left by n and reverses.
        private static String decode(int n, boolean b, int n2, int n3, String source) {
            int i = index + 21;
            lastIndex = i % 128;
            if (i % 2 != 0) {
                int fail = 84 / 0;
            }
            // source needs at least n2 chars and n may not exceed n2; otherwise the loop or
            // System.arraycopy throws.
            char[] toCharArray = source != null ? source.toCharArray() : null;

            char[] array = new char[n2];
            for (int j = 0; j < n2; ++j) {
                array[j] = (char) (toCharArray[j] + n3);
                array[j] -= xorKey;
            }
            if (n > 0) {
                char[] array2 = new char[n2];
                System.arraycopy(array, 0, array2, 0, n2);
                // array2 is a snapshot, so the copies cannot overwrite chars they still need; for
                // n2 = 6 and n = 3, rest is 3, chars 0..2 move to 3..5 and chars 3..5 move to
                // 0..2.
                int rest = n2 - n;
                System.arraycopy(array2, 0, array, rest, n);
                System.arraycopy(array2, n, array, 0, rest);

                i = lastIndex + 97;
                index = i % 128;
            }
            char[] result;
            // With b set, output position k takes array[n2 - k - 1], fully reversing the rotated
            // text.
            if (b) {
                result = new char[n2];
                for (int k = 0; k < n2; ++k) {
                    result[k] = array[n2 - k - 1];
                }
            } else {
                result = array;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        private static int xorKey = 66;
    }

    public static final class SmaatoSdkProvider implements NetworkProbe {

        @Override
        public final String getNetworkName() {
            int i = index + 87;
            lastIndex = i % 128;
            String str = decode((byte) 0, 1210387264, (short) 0, -92, -1853819736).intern();
            i = index + 75;
            lastIndex = i % 128;
            return str;
        }

        @Override
        public final Class getSdkClass() {
            int i = index + 69;
            lastIndex = i % 128;
            i = index + 61;
            lastIndex = i % 128;
            if (i % 2 == 0) {
                return SmaatoSdk.class;
            }
            // deliberately throws NullPointerException
            ((SmaatoSdkProvider) null).superHashCode();
            return SmaatoSdk.class;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            ContentUrl.ChannelUrl credentials = new ContentUrl.ChannelUrl(decode((byte) 0, 1210387264, (short) 0, -100, -1853819708).intern(),
                    decode((byte) 0, 1210387214, (short) 0, -118, -1853819688).intern());
            int i = lastIndex + 111;
            index = i % 128;
            return credentials;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent iAgent) {
            SmaatoBridges.SdkBridge e = new SmaatoBridges.SdkBridge(
                    decode((byte) 0, 1210387280, (short) 0, -115, -1853819686).intern(), iAgent);
            int i = lastIndex + 67;
            index = i % 128;
            return e;
        }

        @Override
        public final String getSdkVersion() {
            int i = lastIndex + 125;
            index = i % 128;
            // Before any other call lastIndex is 0, so the sum 125 is odd and the arguments match
            // those createAdapter passes to SdkBridge.
            if (i % 2 != 0) {
                return decode((byte) 0, 1210387280, (short) 0, -115, -1853819686).intern();
            }
            return decode((byte) 1, 1210387280, (short) 1, 41, -1853819686).intern();
        }

        private static int index = 1;
        private static int lastIndex;

        // Walks the table backwards from the computed offset, accumulating (entry + delta) ^ mask.
        private static String decode(byte mask, int firstChar, short delta, int length, int offset) {
            StringBuilder sb = new StringBuilder();
            // n5 is the output length; for getNetworkName, -92 + 121 gives 29 chars.
            int n5 = length + xorKey;
            int extra = 0;
            boolean fromTable;
            // Only a length of -121 makes n5 equal -1; in that case the real length is read from
            // the table at seedA + offset.
            if (n5 == -1) {
                int i = index + 123;
                lastIndex = i % 128;
                fromTable = true;
            } else {
                fromTable = false;
            }
            if (fromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    n5 = (byte) (bytes[seedA + offset] + xorKey);
                } else {
                    n5 = (short) (shortTable[seedA + offset] + xorKey);
                }
            }

            if (n5 > 0) {
                int i = lastIndex + 111;
                index = i % 128;
                int start;
                if (i % 2 == 0) {
                    // The offsets passed in equal a small index minus seedA. On the odd path,
                    // start = offset + n5 - 2 + seedA reduces to that index plus n5 - 2. For
                    // getNetworkName this gives start 27, and the loop reads entries 27 down to 0.
                    start = (offset / n5 + 3) * seedA;
                } else {
                    start = offset + n5 - 2 + seedA;
                }
                if (fromTable) {
                    int k = index + 43;
                    lastIndex = k % 128;
                    extra = 1;
                } else {
                    int k = lastIndex + 107;
                    index = k % 128;
                }
                int pos = start + extra;
                char n7 = (char) (firstChar + seedB);
                sb.append(n7);
                for (int j = 1; j < n5; ++j) {
                    byte[] bytes = byteTable;
                    int next;
                    short value;
                    if (bytes != null) {
                        next = pos - 1;
                        value = (byte) (bytes[pos] + delta);
                    } else {
                        short[] shorts = shortTable;
                        next = pos - 1;
                        value = (short) (shorts[pos] + delta);
                    }
                    // Each char is the previous char plus (entry + delta) ^ mask, wrapping modulo
                    // 65536 through the char assignment, so every char depends on all earlier
                    // ones.
                    n7 += value ^ mask;
                    pos = next;
                    sb.append(n7);
                }
            }
            return sb.toString();
        }

        private int superHashCode() {
            return super.hashCode();
        }

        /**
         * shortTable is null and nothing here assigns byteTable again, so decode always reads
         * byteTable, whose 211 entries bound the positions it can use; the static block sets seedA
         * and seedB.
         */
        private static byte[] byteTable = new byte[211];
        private static short[] shortTable;
        private static int seedA;
        private static int seedB;
        private static int xorKey = 121;

        static
        {
            shortTable = null;
            seedA = 1853819736;
            seedB = -1210387165;
            xorKey = 121;
        }
    }
}
