// Stand-in for the AppLovin SDK (com.applovin.adview): only the members this project calls.
package com.applovin.adview;

public class AppLovinAdView {
    public Object getAdViewController() { return null; }
}
