/*
 * Builds a content path from four parts (scheme, host, path and query) behind a fixed prefix and
 * an optional app id block. decode produces the prefix and separators from static tables instead
 * of literals. The base constructor is private, so instances come only from the nested subclasses;
 * each fills two of the parts with its own string routine and takes the other two from its caller.
 * ContentLoader calls build to get the path it caches under and sends to the server, and normalize
 * rewrites one separator in that result.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public class ContentUrl {
    /**
     * These tables and bases are read only by decode; shortTable is consulted only while byteTable
     * is null, and byteTable is created with 15 entries when the class loads.
     */
    private static short[] shortTable;
    private static int lengthBias = 63;
    private static byte[] byteTable = new byte[15];
    private static int indexBase = 1255201136;
    private static int charBase = -996389616;

    private String scheme;
    private String host;
    private String path;
    private String query;

    /**
     * Starts true in every instance; omitAppId clears it and nothing sets it back.
     */
    private boolean includeAppId;

    private ContentUrl(String scheme, String host, String path, String query) {
        this.scheme = scheme;
        this.host = host;
        this.path = path;
        this.query = query;
        this.includeAppId = true;
    }

    public final String getScheme () {
        return scheme;
    }

    public final String getPath () {
        return path;
    }

    public final void omitAppId () {
        this.includeAppId = false;
    }

    // Prefix, optional app id block, then the four parts joined by encoded separators
    public final String build() {
        String url = decode((byte) 0, 996389730, (short) 0, -54, -1255201136).intern();
        String appId = AgentSingleton.getInstance().getAppId();
        // The app id block is added only while the flag is set and AgentSingleton reports a
        // non-empty id; the id sits between two decoded strings.
        if (includeAppId && !TextUtils.isEmpty(appId)) {
            url += decode((byte) 0, 996389717, (short) 0, -59, -1255201128).intern() + appId
                    + decode((byte) 0, 996389663, (short) 0, -62, -1255201125).intern();
        }

        // Parts are concatenated as they stand, without escaping, so a null part appears as the
        // text "null".
        return url + scheme + decode((byte) 0, 996389663, (short) 0, -62, -1255201125).intern()
                + host + decode((byte) 0, 996389662, (short) 0, -58, -1255201125).intern()
                + path + decode((byte) 0, 996389662, (short) 0, -62, -1255201121).intern()
                + query;
    }

    public final String normalize() {

        // The string being replaced is decoded with the same arguments as the separator after the
        // scheme and the one closing the app id block, so both of those spots are rewritten to the
        // separator used before the query.
        return build().replace(decode((byte) 0, 996389663, (short) 0, -62, -1255201125).intern(),
                decode((byte) 0, 996389662, (short) 0, -62, -1255201121).intern());
    }

    // Rebuilds a string from the delta table, walking backwards from the computed position
    private static String decode(byte xorKey, int firstChar, short shift, int lengthOffset, int index) {
        // The length is lengthOffset plus lengthBias; a lengthOffset of -60 gives 3. The first
        // char is firstChar plus charBase, and each later char adds the table entry at position,
        // plus shift and XOR xorKey, to the previous char while position walks down by one.
        StringBuilder builder = new StringBuilder();
        int length = lengthOffset + lengthBias;
        // A computed length of -1, reached with a lengthOffset of -64, means the real length is
        // stored in the table at indexBase plus index; position then starts one slot higher to
        // step past that stored length.
        boolean lengthFromTable = length == -1;
        if (lengthFromTable) {
            byte[] table = byteTable;
            if (table != null) {
                length = (byte) (table[indexBase + index] + lengthBias);
            } else {
                length = (short) (shortTable[indexBase + index] + lengthBias);
            }
        }
        // A zero or negative length yields an empty string.
        if (length > 0) {
            int position = index + length - 2 + indexBase + (lengthFromTable ? 1 : 0);
            // Char arithmetic wraps modulo 65536, so sums that overflow come back into the char
            // range.
            char current = (char) (firstChar + charBase);
            builder.append(current);
            for (int n = 1; n < length; n++) {
                short delta;
                // byteTable is checked on every step; byte entries are sign-extended before shift
                // is added.
                if (byteTable != null) {
                    delta = (byte) (byteTable[position] + shift);
                } else {
                    delta = (short) (shortTable[position] + shift);
                }
                position--;
                // Every call in this class passes an xorKey of 0, so here each delta is added
                // unchanged.
                current += delta ^ xorKey;
                builder.append(current);
            }
        }
        return builder.toString();
    }

    public static final class HostUrl extends ContentUrl {

        public HostUrl(String scheme, String path) {
            // host and query come from two identical decodeString calls, so they are equal; only
            // scheme and path come from the caller.
            super(scheme, decodeString(null, 127, null, "").intern(), path,
                    decodeString(null, 127, null, "").intern());
        }

        private static boolean useDirect = true;
        private static int keyOffset = 276;
        private static boolean useBytes = true;
        private static char[] alphabet = {};

        /**
         * Reads the chosen source from its last element to its first; each element plus
         * tableOffset (or minus it for chars and codes) indexes alphabet, and keyOffset is
         * subtracted from that entry. useBytes is checked first, so charSource and codes are read
         * only when it is false. For example, with tableOffset 127 the last source byte selects
         * alphabet[byte + 127], minus 276, as the first output char.
         */
        private static String decodeString(String charSource,
                                           int tableOffset,
                                           int[] codes,
                                           String byteSource) {
            try {
                byte[] keyBytes = (byteSource != null) ? byteSource.getBytes("ISO-8859-1") : null;
                char[] charData = (charSource != null) ? charSource.toCharArray() : null;
                final char[] table = alphabet;
                final int offset = keyOffset;
                char[] data;
                if (useBytes) {
                    final int len = keyBytes.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[keyBytes[len-1-i] + tableOffset] - offset);
                    }
                } else if (useDirect) {
                    final int len = charData.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[charData[len-1-i] - tableOffset] - offset);
                    }
                } else {
                    final int len = codes.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[codes[len-1-i] - tableOffset] - offset);
                    }
                }
                return new String(data);
            } catch (Throwable thrown) {
                // Every Throwable, including the checked UnsupportedEncodingException that
                // getBytes declares, leaves through rethrow with its type unchanged.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so the original throwable is thrown as is;
            // the method never returns, and its RuntimeException return type only lets callers
            // write throw rethrow(t).
            throw (T) thrown;
        }

    }


    public static final class PathUrl extends ContentUrl {

        public PathUrl(String scheme, String host) {
            // The caller's host argument goes into the path slot, and one decoded string fills
            // both host and query.
            super(scheme, decodeChars("\0").intern(), host, decodeChars("\0").intern());
        }

        private static long mask = 4662702007253985628L;

        /**
         * The first char is a step; each later char i is XORed with i times step and with mask,
         * and the int cast keeps the low 16 bits. With step 3, char 2 is XORed with 6 and with
         * mask's low bits. The output is one char shorter than the input.
         */
        private static String decodeChars(String data) {
            final char[] chars = (data != null) ? data.toCharArray() : null;
            final char step = chars[0];
            final char[] skey = new char[chars.length-1];
            for (int i = 1; i < chars.length; i++) {
                skey[i-1] = (char)(int)(chars[i] ^ i * step ^ mask);
            }
            return new String(skey);

        }

    }

    public static final class QueryUrl extends ContentUrl {

        public QueryUrl(String scheme, String path) {
            // As in HostUrl, host and query come from identical decodeString calls; this class
            // differs only in its own keyOffset of 196.
            super(scheme, decodeString(null, 127, null, "").intern(), path,
                    decodeString(null, 127, null, "").intern());
        }

        private static boolean useBytes = true;
        private static int keyOffset = 196;
        private static boolean useDirect = true;
        private static char[] alphabet = {};

        private static String decodeString(String charSource,
                                           int tableOffset,
                                           int[] codes,
                                           String byteSource) {
            try {
                byte[] keyBytes = (byteSource != null) ? byteSource.getBytes("ISO-8859-1") : null;
                char[] charData = (charSource != null) ? charSource.toCharArray() : null;
                final char[] table = alphabet;
                final int offset = keyOffset;
                char[] data;
                if (useBytes) {
                    final int len = keyBytes.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[keyBytes[len-1-i] + tableOffset] - offset);
                    }
                } else if (useDirect) {
                    final int len = charData.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[charData[len-1-i] - tableOffset] - offset);
                    }
                } else {
                    final int len = codes.length;
                    data = new char[len];
                    for (int i = 0; i < len; i++) {
                        data[i] = (char)(table[codes[len-1-i] - tableOffset] - offset);
                    }
                }
                return new String(data);
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

    }

    public static final class ChannelUrl extends ContentUrl {

        public ChannelUrl(String scheme, String path) {
            // One decoded string fills both host and query; scheme and path come from the caller.
            super(scheme, decodeChars("\0\0").intern(), path, decodeChars("\0\0").intern());
        }

        private static char keyA = 2449;
        private static char keyB = 48993;
        private static char keyC = 10654;
        private static char keyD = 59284;

        // Deciphers the data two chars at a time; the first decoded char holds the length
        private static String decodeChars(String data) {
            final char[] chars = (data != null) ? data.toCharArray() : null;
            final int klen = chars.length;
            final char[] skey = new char[klen];
            final char[] kchars = new char[2];
            for (int i = 0; i < klen; i += 2) {
                kchars[0] = chars[i];
                kchars[1] = chars[i+1];
                CharCipher.transform(kchars, keyC, keyB, keyD, keyA);
                skey[i] = kchars[0];
                skey[i+1] = kchars[1];
            }
            return new String(skey, 1, skey[0]);

        }

    }
}
