// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members this project calls.
package com.facebook.ads;

public class InterstitialAd {
    private InterstitialAdListener adListener;

    public void setAdListener(InterstitialAdListener listener) { adListener = listener; }
}
