// Stand-in for the AppLovin SDK (com.applovin.mediation): only the members this project calls.
package com.applovin.mediation;

public interface MaxAdViewAdListener {
    void onAdExpanded(MaxAd maxAd);
    void onAdCollapsed(MaxAd maxAd);
    void onAdLoaded(MaxAd maxAd);
    void onAdLoadFailed(String s, int i);
    void onAdDisplayed(MaxAd maxAd);
    void onAdHidden(MaxAd maxAd);
    void onAdClicked(MaxAd maxAd);
    void onAdDisplayFailed(MaxAd maxAd, int i);
}
