// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats): only the members this project calls.
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.VideoController;

public class UnifiedNativeAd {
    public String getHeadline() { return null; }
    public String getMediationAdapterClassName() { return null; }
    public VideoController getVideoController() { return null; }
}
