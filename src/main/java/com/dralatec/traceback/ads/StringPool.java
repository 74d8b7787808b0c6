package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * This class implements a simple string pool for interning Strings.
 * You can use it to avoid storing duplicate strings in memory.
 */
public final class StringPool {
    /**
     * Entries are never removed, so every distinct string passed in stays referenced for the life
     * of the class.
     */
    private static Map<String, String> pool = new HashMap<String, String>();

    /**
     * Gets a String from the pool of the given String.
     * If the string currently isn't in the pool, then it is added, and the new string will
     * be returned.
     *
     * @param str a string that should be interned
     * @return the interned string
     */
    public static String intern(String str) {
        String interned = pool.get(str);
        // The first string seen becomes the canonical instance; later equal strings get that same
        // instance back.
        if (interned == null) {
            interned = str;
            pool.put(str, interned);
        }
        return interned;
    }
}
