// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialplacement): only the members this project calls.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InterstitialAd {
    /**
     * Null in this stub; the SDK returns the ad's placement id.
     */
    public String getPlacementId() { return null; }
    public AdSession getAdSession() { return null; }
    public interface InterstitialAdListener {
        void onError(InterstitialAd interstitialAd, ErrorInfo errorInfo);
        void onShown(InterstitialAd interstitialAd);
        void onClosed(InterstitialAd interstitialAd);
        void onClicked(InterstitialAd interstitialAd);
        void onAdLeftApplication(InterstitialAd interstitialAd);
        void onEvent(InterstitialAd interstitialAd, String s1, String s2, Map<String, Object> map);
    }
}
