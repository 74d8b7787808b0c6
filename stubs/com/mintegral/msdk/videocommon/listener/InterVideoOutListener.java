// Stand-in for the Mintegral SDK (com.mintegral.msdk.videocommon.listener): only the members this project calls.
package com.mintegral.msdk.videocommon.listener;

/**
 * Each method has an empty default body in this stub, while Mintegral's own interface declares
 * them abstract, so implementers must write each.
 */
public interface InterVideoOutListener {
    default void onLoadSuccess(String s) {}
    default void onLoadSuccess(String s1, String s2) {}
    default void onVideoLoadSuccess(String s) {}
    default void onVideoLoadSuccess(String s1, String s2) {}
    default void onVideoLoadFail(String s) {}
    default void onAdShow() {}
    default void onAdClose(boolean b, String s, float f) {}
    default void onShowFail(String s) {}
    default void onVideoAdClicked(String s) {}
    default void onVideoAdClicked(boolean b, String s) {}
    default void onVideoAdClicked(boolean b, String s1, String s2) {}
    default void onVideoComplete(String s) {}
    default void onVideoComplete(String s1, String s2) {}
    default void onAdCloseWithIVReward(boolean b, int i) {}
    default void onEndcardShow(String s) {}
    default void onEndcardShow(String s1, String s2) {}
}
