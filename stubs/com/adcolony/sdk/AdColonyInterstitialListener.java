// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this project calls.
package com.adcolony.sdk;

public class AdColonyInterstitialListener {
    /**
     * This method has an empty body in this stub, while in the AdColony SDK it is abstract.
     */
    public void onRequestFilled(AdColonyInterstitial adColonyInterstitial) {}
    public void onRequestNotFilled(AdColonyZone adColonyZone) {}
    public void onOpened(AdColonyInterstitial adColonyInterstitial) {}
    public void onClosed(AdColonyInterstitial adColonyInterstitial) {}
    public void onIAPEvent(AdColonyInterstitial adColonyInterstitial, String s, int i) {}
    public void onExpiring(AdColonyInterstitial adColonyInterstitial) {}
    public void onLeftApplication(AdColonyInterstitial adColonyInterstitial) {}
    public void onClicked(AdColonyInterstitial adColonyInterstitial) {}
    public void onAudioStarted(AdColonyInterstitial adColonyInterstitial) {}
    public void onAudioStopped(AdColonyInterstitial adColonyInterstitial) {}
}
