// Stand-in for the Five SDK (com.five_corp.ad): only the members this project calls.
package com.five_corp.ad;

public class FiveAd {
    private static final FiveAd INSTANCE = new FiveAd();

    public static int getSdkVersion() { return 0; }
    public static FiveAd getSingleton() { return INSTANCE; }
}
