// Stand-in for the Flurry SDK (com.flurry.android.ads): only the members this project calls.
package com.flurry.android.ads;

public class FlurryAdInterstitial {
    private FlurryAdInterstitialListener listener;

    public String getAdSpace() { return null; }
    public void setListener(FlurryAdInterstitialListener listener) { this.listener = listener; }
}
