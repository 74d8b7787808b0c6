// Stand-in for the Flurry SDK (com.flurry.android.ads): only the members this project calls.
package com.flurry.android.ads;

public interface FlurryAdNativeListener {
    void onFetched(FlurryAdNative flurryAdNative);
    void onShowFullscreen(FlurryAdNative flurryAdNative);
    void onCloseFullscreen(FlurryAdNative flurryAdNative);
    void onAppExit(FlurryAdNative flurryAdNative);
    void onClicked(FlurryAdNative flurryAdNative);
    void onImpressionLogged(FlurryAdNative flurryAdNative);
    void onExpanded(FlurryAdNative flurryAdNative);
    void onCollapsed(FlurryAdNative flurryAdNative);
    void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i);
}
