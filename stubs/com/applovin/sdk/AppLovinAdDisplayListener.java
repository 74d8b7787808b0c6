// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

public interface AppLovinAdDisplayListener {
    void adDisplayed(AppLovinAd appLovinAd);
    void adHidden(AppLovinAd appLovinAd);
}
