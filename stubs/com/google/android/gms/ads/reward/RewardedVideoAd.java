// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward): the project only names this type.
package com.google.android.gms.ads.reward;

public class RewardedVideoAd {}
