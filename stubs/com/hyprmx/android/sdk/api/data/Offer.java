// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.api.data): only the members this project calls.
package com.hyprmx.android.sdk.api.data;

public class Offer {
    public String type;

    public int getRewardQuantity() { return 0; }
    public String getRewardText() { return null; }
}
