// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members this project calls.
package com.google.android.gms.ads;

public class AdView {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;

    public String getAdUnitId() { return adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public String getMediationAdapterClassName() { return null; }
}
