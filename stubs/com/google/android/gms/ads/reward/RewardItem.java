// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.reward): only the members this project calls.
package com.google.android.gms.ads.reward;

public class RewardItem {
    public String getType() { return null; }
    public int getAmount() { return 0; }
}
