// Stand-in for the Flurry SDK (com.flurry.android.ads): only the members this project calls.
package com.flurry.android.ads;

public interface FlurryAdBannerListener {
    void onFetched(FlurryAdBanner flurryAdBanner);
    void onRendered(FlurryAdBanner flurryAdBanner);
    void onShowFullscreen(FlurryAdBanner flurryAdBanner);
    void onCloseFullscreen(FlurryAdBanner flurryAdBanner);
    void onAppExit(FlurryAdBanner flurryAdBanner);
    void onClicked(FlurryAdBanner flurryAdBanner);
    void onVideoCompleted(FlurryAdBanner flurryAdBanner);
    void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int i);
}
