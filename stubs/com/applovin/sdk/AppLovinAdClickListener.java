// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

public interface AppLovinAdClickListener {
    void adClicked(AppLovinAd appLovinAd);
}
