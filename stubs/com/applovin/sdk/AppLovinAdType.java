// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

public class AppLovinAdType {
    public static final AppLovinAdType INCENTIVIZED = new AppLovinAdType();
}
