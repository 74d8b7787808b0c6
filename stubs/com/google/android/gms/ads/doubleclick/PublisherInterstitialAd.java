// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick): only the members this project calls.
package com.google.android.gms.ads.doubleclick;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
    private String adUnitId;
    private AdListener adListener;

    public String getAdUnitId() { return adUnitId; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public String getMediationAdapterClassName() { return null; }
    private AppEventListener appEventListener;

    public AppEventListener getAppEventListener() { return appEventListener; }
}
