// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.mraid): only the members this project calls.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDController {
    public MRAIDPlacementType getPlacementType() { return null; }
    public boolean isInterstitial() { return false; }
    public enum MRAIDPlacementType {
        INTERSTITIAL, MRAIDPlacementType, INLINE
    }
}
