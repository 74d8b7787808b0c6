// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.placement): only the members this project calls.
package com.hyprmx.android.sdk.placement;

public enum PlacementType {
    REWARDED, INTERSTITIAL, INVALID, NOT_INITIALIZED
}
