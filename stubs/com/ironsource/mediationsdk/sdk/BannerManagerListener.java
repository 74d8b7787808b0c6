// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.sdk): only the members this project calls.
package com.ironsource.mediationsdk.sdk;

import android.view.View;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerManagerListener {
    void onBannerAdLoaded(BannerSmash bannerSmash, View view, FrameLayout.LayoutParams layoutParams);
    void onBannerAdLoadFailed(IronSourceError ironSourceError, BannerSmash bannerSmash, boolean b);
    default void onBannerAdReloaded(BannerSmash bannerSmash) {}
    void onBannerAdReloadFailed(IronSourceError ironSourceError, BannerSmash bannerSmash, boolean b);
    void onBannerAdClicked(BannerSmash bannerSmash);
    void onBannerAdScreenPresented(BannerSmash bannerSmash);
    void onBannerAdScreenDismissed(BannerSmash bannerSmash);
    void onBannerAdLeftApplication(BannerSmash bannerSmash);
}
