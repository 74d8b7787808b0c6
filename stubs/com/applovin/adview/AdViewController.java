// Stand-in for the AppLovin SDK (com.applovin.adview): only the members this project calls.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAdDisplayListener;

public class AdViewController {
    private AppLovinAdDisplayListener adDisplayListener;

    public void setAdDisplayListener(AppLovinAdDisplayListener listener) { adDisplayListener = listener; }
}
