// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): only the members this project calls.
package com.facebook.ads;

public class AdView {
    private AdListener adListener;

    public String getPlacementId() { return null; }
    public void setAdListener(AdListener listener) { adListener = listener; }
}
