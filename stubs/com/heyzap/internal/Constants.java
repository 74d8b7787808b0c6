// Stand-in for the Heyzap SDK (com.heyzap.internal): only the members this project calls.
package com.heyzap.internal;

public class Constants {
    public enum AdUnit {
        UNKNOWN, VIDEO, OFFERWALL, NATIVE, INTERSTITIAL, INCENTIVIZED, BANNER
    }
    public enum CreativeType {
        UNKNOWN, VIDEO, OFFERWALL, NATIVE, INCENTIVIZED, BANNER, STATIC
    }
}
