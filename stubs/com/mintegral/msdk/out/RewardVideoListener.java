// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

/**
 * Each method has an empty default body in this stub, while Mintegral's interface declares them
 * abstract, so each needs an implementation.
 */
public interface RewardVideoListener {
    default void onLoadSuccess(String s) {}
    default void onLoadSuccess(String s1, String s2) {}
    default void onVideoLoadSuccess(String s) {}
    default void onVideoLoadSuccess(String s1, String s2) {}
    default void onVideoLoadFail(String s) {}
    default void onAdShow() {}
    default void onAdClose(boolean b, String s, float f) {}
    default void onShowFail(String s) {}
    default void onVideoAdClicked(String s) {}
    default void onVideoAdClicked(String s1, String s2) {}
    default void onVideoComplete(String s) {}
    default void onVideoComplete(String s1, String s2) {}
    default void onEndcardShow(String s) {}
    default void onEndcardShow(String s1, String s2) {}
}
