// Stand-in for the Amazon Mobile Ads SDK (com.amazon.device.ads): only the members this project calls.
package com.amazon.device.ads;

public class Ad {
    private AdListener listener;

    public void setListener(AdListener listener) { this.listener = listener; }
}
