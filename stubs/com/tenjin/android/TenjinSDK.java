// Stand-in for the Tenjin SDK (com.tenjin.android): only the members this project calls.
package com.tenjin.android;

public class TenjinSDK {
    // The app's instance; the project reads it by reflection (a static TenjinSDK field)
    private static final TenjinSDK instance = new TenjinSDK();

    // The callback of the last request; the SDK answers it when the install's attribution arrives
    private AttributionInfoCallback attributionInfoCallback;

    public void getAttributionInfo(AttributionInfoCallback callback) { attributionInfoCallback = callback; }
}
