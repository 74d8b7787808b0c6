// Stand-in for the Flurry SDK (com.flurry.android.ads): only the members this project calls.
package com.flurry.android.ads;

import java.util.List;

public class FlurryAdNative {
    private FlurryAdNativeListener listener;

    public boolean isVideoAd() { return false; }
    public String getAdSpace() { return null; }
    public void setListener(FlurryAdNativeListener listener) { this.listener = listener; }
    public List getAssetList() { return null; }
}
