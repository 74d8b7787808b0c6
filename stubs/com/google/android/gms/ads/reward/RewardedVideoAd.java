// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward): only the members this project calls.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {
    private RewardedVideoAdListener listener;
    private String userId;

    public RewardedVideoAdListener getRewardedVideoAdListener() { return listener; }
    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) { this.listener = listener; }
    public String getMediationAdapterClassName() { return null; }
    public String getUserId() { return userId; }
}
