// Stand-in for the Ogury Presage SDK (io.presage.interstitial.optinvideo): only the members this project calls.
package io.presage.interstitial.optinvideo;

import io.presage.common.network.models.RewardItem;

public interface PresageOptinVideoCallback {
    void onAdAvailable();
    void onAdNotAvailable();
    void onAdLoaded();
    void onAdNotLoaded();
    void onAdDisplayed();
    void onAdClosed();
    void onAdError(int i);
    void onAdRewarded(RewardItem rewardItem);
}
