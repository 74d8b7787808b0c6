// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.commons): only the members this project calls.
package com.lifestreet.android.lsmsdk.commons;

public class StringUtils {
    public static boolean containsIgnoreCase(String s1, String s2) { return false; }
}
