// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.sdk): only the members this project calls.
package com.ironsource.mediationsdk.sdk;

import android.view.View;
import android.widget.FrameLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;

public interface BannerSmashListener {
    void onBannerInitSuccess();
    void onBannerInitFailed(IronSourceError ironSourceError);
    void onBannerAdLoaded(View view, FrameLayout.LayoutParams layoutParams);
    void onBannerAdLoadFailed(IronSourceError ironSourceError);
    void onBannerAdClicked();
    void onBannerAdScreenPresented();
    void onBannerAdScreenDismissed();
    void onBannerAdLeftApplication();
}
