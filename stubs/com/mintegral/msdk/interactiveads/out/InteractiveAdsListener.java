// Stand-in for the Mintegral SDK (com.mintegral.msdk.interactiveads.out): only the members this project calls.
package com.mintegral.msdk.interactiveads.out;

public interface InteractiveAdsListener {
    void onInteractivelLoadSuccess(int i);
    void onInterActiveMaterialLoadSuccess();
    void onInteractiveLoadFail(String s);
    void onInteractiveShowSuccess();
    void onInteractiveShowFail(String s);
    void onInteractiveClosed();
    void onInteractiveAdClick();
    void onInteractivePlayingComplete(boolean b);
}
