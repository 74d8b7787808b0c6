// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members this project calls.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdClosed() {}
    public void onAdFailedToLoad(int i) {}
    public void onAdLeftApplication() {}
    public void onAdOpened() {}
    public void onAdLoaded() {}
    public void onAdFailedToLoad(LoadAdError loadAdError) {}
}
