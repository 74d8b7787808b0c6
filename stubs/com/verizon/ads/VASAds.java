// Stand-in for the Verizon Ads SDK (com.verizon.ads): only the members this project calls.
package com.verizon.ads;

public class VASAds {
    public static String getSiteId() { return null; }
}
