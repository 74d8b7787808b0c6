// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialplacement): only the members this project calls.
package com.verizon.ads.interstitialplacement;

import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InterstitialAdAdapter {
    public interface InterstitialAdAdapterListener {
        void onError(ErrorInfo errorInfo);
        void onShown();
        void onClosed();
        void onClicked();
        void onAdLeftApplication();
        void onEvent(String s1, String s2, Map<String, Object> map);
    }
}
