// Stand-in for the Heyzap SDK (com.heyzap.sdk.ads): only the members this project calls.
package com.heyzap.sdk.ads;

/**
 * getVersion always gives null here, while the Heyzap SDK returns its version string.
 */
public class HeyzapAds {
    public static Config config = new Config();

    public static String getVersion() { return null; }
    public static class BannerError {}
    public interface BannerListener {
        void onAdError(BannerAdView bannerAdView, BannerError bannerError);
        void onAdLoaded(BannerAdView bannerAdView);
        void onAdClicked(BannerAdView bannerAdView);
    }
    public static class BannerOptions {}
    public static class Config {
        public String publisherId;
    }
    public interface OnStatusListener {
        void onShow(String s);
        void onClick(String s);
        void onHide(String s);
        void onFailedToShow(String s);
        void onAvailable(String s);
        void onFailedToFetch(String s);
        void onAudioStarted();
        void onAudioFinished();
    }
}
