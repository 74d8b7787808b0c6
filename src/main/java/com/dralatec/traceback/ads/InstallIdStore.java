/*
 * Looks up a stored install identifier in the app's SharedPreferences and caches it. On the first
 * lookup, cachedKey is set according to whether Class.forName on a decoded class name succeeds,
 * and the preference is read only when cachedKey equals a decoded value. Text comes from
 * decodeString, which depends on key, so the static initializer runs initKey before anything is
 * decoded.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

public final class InstallIdStore {
    /**
     * Null means the identifier was never loaded or was not found. In either case a later call
     * repeats the lookup.
     */
    private static String cachedId;
    private static String cachedKey;
    private static int counter = 1;
    private static int index;
    private static long key;

    static {
        initKey();
        cachedId = null;
        cachedKey = null;
        index = (counter + 49) % 128;
        if (index % 2 != 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    // Decodes an obfuscated string whose first char is the XOR seed.
    private static String decodeString(String value) {
        char[] data = null;
        if (value != null) {
            counter = (index + 87) % 128;
            data = value.toCharArray();
            if (counter % 2 == 0) {
                // always throws NullPointerException
                int length = ((Object[]) null).length;
            }
        }
        // The first char seeds the decoding, and the output is one char shorter than the input.
        // Each remaining char is XORed with its index times the seed and with key.
        char hash = data[0];
        char[] output = new char[(data.length - 1)];
        counter = (index + 99) % 128;
        int i = 1;
        while (i < data.length) {
            output[i - 1] = (char) (int) (data[i] ^ i * hash ^ key);
            i++;
        }
        return new String(output);
    }

    static void initKey() {
        key = -3960422367772503374L;
    }

    public static String getInstallId(Context c) {
        if (cachedId == null) {
            // cachedKey is resolved only once. Whether the class lookup succeeds or throws, a
            // value is assigned.
            if ((cachedKey == null ? 67 : 74) == 67) {
                counter = (index + 95) % 128;
                try {
                    Class.forName(decodeString("\0").intern());
                    cachedKey = decodeString("\0").intern();
                } catch (Throwable th) {
                    cachedKey = decodeString("\0").intern();
                }
            }
            if ((cachedKey.equals(decodeString("\0").intern()) ? 'H' : 11) == 'H') {
                // Mode 0 is Context.MODE_PRIVATE. A missing entry leaves cachedId null.
                cachedId = c.getSharedPreferences(decodeString("\0").intern(), 0).getString(decodeString("\0").intern(), null);
                index = (counter + 59) % 128;
            }
        }
        String result = cachedId;
        index = (counter + 83) % 128;
        return result;
    }
}
