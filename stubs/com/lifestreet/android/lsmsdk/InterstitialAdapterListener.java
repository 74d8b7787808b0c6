// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk): only the members this project calls.
package com.lifestreet.android.lsmsdk;

import com.lifestreet.android.lsmsdk.exceptions.AdapterException;

public interface InterstitialAdapterListener {
    void onReceiveInterstitialAd(Object o);
    void onFailedToReceiveInterstitialAd(Object o);
    void onPresentInterstitialScreen(Object o);
    void onDismissInterstitialScreen(Object o);
    void onLeaveApplicationInterstitial(Object o);
    void onClickInterstitialAd(Object o);
    void onReceiveCustomMethod(String s1, String s2) throws AdapterException;
    void onDestroyCustomEventAdapter(String s);
}
