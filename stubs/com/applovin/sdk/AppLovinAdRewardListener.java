// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

import java.util.Map;

public interface AppLovinAdRewardListener {
    void userRewardVerified(AppLovinAd appLovinAd, Map map);
    void userOverQuota(AppLovinAd appLovinAd, Map map);
    void userRewardRejected(AppLovinAd appLovinAd, Map map);
    void validationRequestFailed(AppLovinAd appLovinAd, int i);
    void userDeclinedToViewAd(AppLovinAd appLovinAd);
}
