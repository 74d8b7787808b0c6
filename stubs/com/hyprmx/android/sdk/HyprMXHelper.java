// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk): only the members this project calls.
package com.hyprmx.android.sdk;

public class HyprMXHelper {
    private static final HyprMXHelper INSTANCE = new HyprMXHelper();

    public String getDistributorId() { return null; }
    public String getPropertyId() { return null; }
    public static HyprMXHelper getInstance() { return INSTANCE; }
}
