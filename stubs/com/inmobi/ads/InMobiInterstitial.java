// Stand-in for the InMobi SDK (com.inmobi.ads): the project only names this type.
package com.inmobi.ads;

public class InMobiInterstitial {
    public static class InterstitialAdListener2 {}
}
