/*
 * A plain record of cache counters (hits, misses, created and last-access times), plus a nested
 * HeyzapNetworkInfo that describes the Heyzap ad SDK through NetworkProbe. HeyzapNetworkInfo
 * builds its network name, channel config, SDK version and adapter label from strings passed
 * through its private decode, and reports the SDK by class literal. Every probe method and decode
 * update the static counters callCount and lastCount, which the whole class shares, reducing each
 * sum modulo 128 so both stay within 0..127.
 */
package com.dralatec.traceback.ads;

import com.heyzap.sdk.ads.HeyzapAds;
import com.dralatec.traceback.IAgent;

public final class CacheStats {

    public final int getHits() {
        return hits;
    }

    public final int getMisses() {
        return misses;
    }

    public final long getLastAccessTime() {
        return lastAccessTime;
    }

    // The time of the last touch this record holds
    public final long getTimestamp() {
        return lastAccessTime;
    }

    public final long getCreatedTime() {
        return createdTime;
    }

    /**
     * Stores the four values exactly as given, with no range or ordering checks between the two
     * times.
     */
    public CacheStats(int hits, int misses, long lastAccessTime, long createdTime) {
        this.hits = hits;
        this.misses = misses;
        this.lastAccessTime = lastAccessTime;
        this.createdTime = createdTime;
    }

    /**
     * Every field keeps its Java default: both counts 0 and both times 0L.
     */
    public CacheStats() {
        // left blank
    }

    /**
     * Counters and times are set only by the four-argument constructor; no method here changes
     * them later.
     */
    private int hits;
    private int misses;
    private long createdTime;
    private long lastAccessTime;

    /**
     * Each probe method returns a fixed description of the SDK; the only per-call state is the two
     * shared static counters.
     */
    public static final class HeyzapNetworkInfo implements NetworkProbe {


        @Override
        public final String getNetworkName() {
            // With the initial lastCount of 1, this gives 60, so callCount becomes 60.
            int count = lastCount + 59;
            callCount = count % 128;
            // The length argument matches the encoded string's length (28), so every input char
            // maps to one output char; intern() returns the canonical pooled instance.
            String name = decode((byte) 112,
                    "\0".repeat(28),
                    28).intern();
            int next = callCount + 15;
            lastCount = next % 128;
            if (next % 2 == 0) {
                ((HeyzapNetworkInfo) null).baseHashCode();
            }
            return name;
        }

        @Override
        public final Class getSdkClass() {
            int count = callCount + 1;
            lastCount = count % 128;
            int next = callCount + 17;
            lastCount = next % 128;
            if (next % 2 == 0) {
                ((HeyzapNetworkInfo) null).baseHashCode();
            }
            // Resolving this class literal needs HeyzapAds to be present at run time.
            return HeyzapAds.class;
        }

        @Override
        public final ContentUrl.ChannelUrl getConfig() {
            // The second string has length 3, which is odd, so decode handles its last char on its
            // own before pairing the first two.
            ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode((byte) 14,
                    "\0".repeat(22),
                    22).intern(), decode((byte) 119,
                    "\0\0\0",
                    3).intern());
            int count = lastCount + 93;
            callCount = count % 128;
            if (count % 2 != 0) {
                ((HeyzapNetworkInfo) null).baseHashCode();
            }
            return config;
        }

        @Override
        public final String getSdkVersion() {
            int count = lastCount + 95;
            callCount = count % 128;
            // Six chars, an even count, so decode goes straight to the pair loop.
            String version = decode((byte) 83,
                    "\0\0\0\0\0\0",
                    6).intern();
            int next = callCount + 125;
            lastCount = next % 128;
            return version;
        }

        @Override
        public final AbstractBridge createAdapter(IAgent agent) {
            // The adapter gets a ten-char decoded label along with the caller's agent.
            HeyzapAdapterBase.HeyzapAdapter bridge = new HeyzapAdapterBase.HeyzapAdapter(decode((byte) 72,
                    "\0".repeat(10),
                    10).intern(), agent);
            int count = lastCount + 19;
            callCount = count % 128;
            if (count % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return bridge;
        }

        /**
         * Decodes character pairs through the key grid; equal pairs are only shifted by {@code offset}.
         */
        private static String decode(byte offset, String encoded, int length) {
            char[] input = encoded != null ? encoded.toCharArray() : null;
            char[] table = keyTable;
            char gridKey = key;
            char[] out = new char[length];
            // Odd lengths split off the final char so the remaining count is even and can be
            // walked in pairs.
            if (length % 2 != 0) {
                int count = callCount + 67;
                lastCount = count % 128;
                if (count % 2 == 0) {
                    length += 82;
                    out[length] = (char) (input[length] >>> offset);
                } else {
                    // For length 3 this makes length 2, writes out[2] as input[2] minus offset,
                    // and leaves indices 0 and 1 to the pair loop.
                    length--;
                    out[length] = (char) (input[length] - offset);
                }
            }
            if (length > 1) {
                // Moves two chars at a time, reading input[i] and input[i + 1], so length must be
                // even here.
                for (int i = 0; i < length; i += 2) {
                    char first = input[i];
                    int next = i + 1;
                    char second = input[next];
                    if (first != second) {
                        // Each char is located as a row and column in a grid whose layout depends
                        // on gridKey; the three branches below depend on how the two positions
                        // relate.
                        int firstRow = CipherGrid.row(first, gridKey);
                        int firstColumn = CipherGrid.column(first, gridKey);
                        int secondRow = CipherGrid.row(second, gridKey);
                        int secondColumn = CipherGrid.column(second, gridKey);
                        if (firstColumn == secondColumn) {
                            // Same column: each row is shifted and the column kept, then the new
                            // cell is looked up in keyTable.
                            int shiftedFirst = CipherGrid.shift(firstRow, gridKey);
                            int shiftedSecond = CipherGrid.shift(secondRow, gridKey);
                            int firstIndex = CipherGrid.index(shiftedFirst, firstColumn, gridKey);
                            int secondIndex = CipherGrid.index(shiftedSecond, secondColumn, gridKey);
                            out[i] = table[firstIndex];
                            out[next] = table[secondIndex];
                            int count = lastCount + 123;
                            callCount = count % 128;
                        } else if (firstRow == secondRow) {
                            // Same row: each column is shifted and the row kept.
                            int shiftedFirst = CipherGrid.shift(firstColumn, gridKey);
                            int shiftedSecond = CipherGrid.shift(secondColumn, gridKey);
                            int firstIndex = CipherGrid.index(firstRow, shiftedFirst, gridKey);
                            int secondIndex = CipherGrid.index(secondRow, shiftedSecond, gridKey);
                            out[i] = table[firstIndex];
                            out[next] = table[secondIndex];
                        } else {
                            // Different row and column: each char takes its own row and the other
                            // char's column, the opposite corners of their rectangle.
                            int firstIndex = CipherGrid.index(firstRow, secondColumn, gridKey);
                            int secondIndex = CipherGrid.index(secondRow, firstColumn, gridKey);
                            out[i] = table[firstIndex];
                            out[next] = table[secondIndex];
                        }
                    } else {
                        int count = lastCount + 53;
                        callCount = count % 128;
                        // Equal chars skip the grid; subtracting offset uses char arithmetic,
                        // which wraps modulo 65536.
                        out[i] = (char) (first - offset);
                        out[next] = (char) (second - offset);
                    }
                }
            }
            return new String(out);
        }

        private int baseHashCode() {
            // Calls Object.hashCode, since the class extends Object directly.
            return super.hashCode();
        }

        /**
         * Every decoded grid char is read from this array at the index CipherGrid.index returns.
         */
        private static char[] keyTable = new char[]{};
        private static int callCount = 0;
        private static int lastCount = 1;
        /**
         * Passed as the grid parameter to every CipherGrid call in decode.
         */
        private static char key = 5;
    }
}
