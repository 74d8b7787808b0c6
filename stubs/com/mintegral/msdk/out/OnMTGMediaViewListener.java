// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

public interface OnMTGMediaViewListener {
    void onEnterFullscreen();
    void onExitFullscreen();
    void onStartRedirection(Campaign campaign, String s);
    void onFinishRedirection(Campaign campaign, String s);
    void onRedirectionFailed(Campaign campaign, String s);
    void onVideoAdClicked(Campaign campaign);
    void onVideoStart();
}
