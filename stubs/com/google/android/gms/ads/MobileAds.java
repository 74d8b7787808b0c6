// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members this project calls.
package com.google.android.gms.ads;

import android.content.Context;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    public static VersionInfo getVersion() { return new VersionInfo(0, 0, 0); }
    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) { return new RewardedVideoAd(); }
}
