// Stand-in for the Mintegral SDK (com.mintegral.msdk.out): only the members this project calls.
package com.mintegral.msdk.out;

public interface BannerAdListener {
    void onLoadFailed(String s);
    void onLoadSuccessed();
    void onLogImpression();
    void onClick();
    void onLeaveApp();
    void showFullScreen();
    void closeFullScreen();
    void onCloseBanner();
}
