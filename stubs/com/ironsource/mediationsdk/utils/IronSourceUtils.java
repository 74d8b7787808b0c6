// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.utils): only the members this project calls.
package com.ironsource.mediationsdk.utils;

public class IronSourceUtils {
    public static String getSDKVersion() { return null; }
}
