// Stand-in for the Mintegral SDK (com.mintegral.msdk.interstitialvideo.out): only the members this project calls.
package com.mintegral.msdk.interstitialvideo.out;

/**
 * Each method has an empty default body in this stub, while Mintegral's own interface declares
 * them abstract, so implementers must supply every one.
 */
public interface InterstitialVideoListener {
    default void onLoadSuccess(String s) {}
    default void onLoadSuccess(String s1, String s2) {}
    default void onVideoLoadSuccess(String s) {}
    default void onVideoLoadSuccess(String s1, String s2) {}
    default void onVideoLoadFail(String s) {}
    default void onAdShow() {}
    default void onAdClose(boolean b) {}
    default void onShowFail(String s) {}
    default void onVideoAdClicked(String s) {}
    default void onVideoAdClicked(String s1, String s2) {}
    default void onVideoComplete(String s) {}
    default void onVideoComplete(String s1, String s2) {}
    default void onEndcardShow(String s) {}
    default void onEndcardShow(String s1, String s2) {}
    default void onAdCloseWithIVReward(boolean b, int i) {}
}
