// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.c): only the members this project calls.
package com.fyber.inneractive.sdk.c;

public class f {
    public boolean isVideoAd() { return false; }
    public String getClickThroughUrl() { return null; }
}
