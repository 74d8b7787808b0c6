// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

public interface InterstitialListener {
    default void onInterstitialLoadSuccess() {}
    default void onInterstitialLoadFail(String s) {}
    default void onInterstitialShowSuccess() {}
    default void onInterstitialShowFail(String s) {}
    default void onInterstitialClosed() {}
    default void onInterstitialAdClick() {}
}
