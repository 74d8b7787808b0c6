// Stand-in for the AppLovin SDK (com.applovin.sdk): only the members this project calls.
package com.applovin.sdk;

public class AppLovinAd {
    public boolean isVideoAd() { return false; }
    public AppLovinAdSize getSize() { return null; }
    public AppLovinAdType getType() { return null; }
    public Object getAdIdNumber() { return null; }
    public Object getZoneId() { return null; }
}
