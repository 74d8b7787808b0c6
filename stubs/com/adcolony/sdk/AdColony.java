// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this project calls.
package com.adcolony.sdk;

public class AdColony {
    private static AdColonyRewardListener rewardListener;

    public static String getSDKVersion() { return null; }
    public static AdColonyZone getZone(String s) { return null; }
    public static AdColonyRewardListener getRewardListener() { return rewardListener; }
    public static void setRewardListener(AdColonyRewardListener listener) { rewardListener = listener; }
    public static AdColonyAppOptions getAppOptions() { return null; }
}
