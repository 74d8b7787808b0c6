// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this project calls.
package com.adcolony.sdk;

public class AdColonyReward {
    public boolean success() { return false; }
    public int getRewardAmount() { return 0; }
    public String getRewardName() { return null; }
    public String getZoneID() { return null; }
}
