// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.commons): only the members this project calls.
package com.lifestreet.android.lsmsdk.commons;

public class Utils {
    public static String decompress(byte[] bytes) { return null; }
}
