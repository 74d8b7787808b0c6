// Stand-in for the AppLovin SDK (com.applovin.mediation): only the members this project calls.
package com.applovin.mediation;

public interface MaxRewardedAdListener {
    void onAdLoaded(MaxAd maxAd);
    void onAdLoadFailed(String s, int i);
    void onAdDisplayed(MaxAd maxAd);
    void onAdHidden(MaxAd maxAd);
    void onAdClicked(MaxAd maxAd);
    void onAdDisplayFailed(MaxAd maxAd, int i);
    void onRewardedVideoStarted(MaxAd maxAd);
    void onRewardedVideoCompleted(MaxAd maxAd);
    void onUserRewarded(MaxAd maxAd, MaxReward maxReward);
}
