// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.utils): only the members this project calls.
package com.ironsource.mediationsdk.utils;

public class RewardedVideoHelper {
    public String getPlacementName() { return null; }
}
