// Stand-in for the AppLovin SDK (com.applovin.adview): only the members this project calls.
package com.applovin.adview;

import com.applovin.sdk.AppLovinAd;

public interface AppLovinAdViewEventListener {
    void adOpenedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView);
    void adClosedFullscreen(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView);
    void adLeftApplication(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView);
    void adFailedToDisplay(AppLovinAd appLovinAd, AppLovinAdView appLovinAdView, AppLovinAdViewDisplayErrorCode appLovinAdViewDisplayErrorCode);
}
