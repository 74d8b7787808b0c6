// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk): only the members this project calls.
package com.lifestreet.android.lsmsdk;

import android.view.View;

public interface SlotListener {
    void onFailedToLoadSlotView(SlotView slotView);
    void onReceiveAd(BannerAdapter<?> bannerAdapter, View view);
    void onFailedToReceiveAd(BannerAdapter<?> bannerAdapter, View view);
    void onPresentScreen(BannerAdapter<?> bannerAdapter, View view);
    void onDismissScreen(BannerAdapter<?> bannerAdapter, View view);
    void onLeaveApplication(BannerAdapter<?> bannerAdapter, View view);
    void onClick(BannerAdapter<?> bannerAdapter, View view);
    void onClose(BannerAdapter<?> bannerAdapter, View view);
    void onDestroyCustomEventBannerAdapter(BannerAdapter<?> bannerAdapter, String s);
    void onReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onPresentInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onDismissInterstitialScreen(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onLeaveApplicationInterstitial(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onClickInterstitialAd(InterstitialAdapter<?> interstitialAdapter, Object o);
    void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> interstitialAdapter, String s);
}
