// Stand-in for the Verizon Ads SDK (com.verizon.ads.inlineplacement): only the members this project calls.
package com.verizon.ads.inlineplacement;

import com.verizon.ads.AdSession;
import com.verizon.ads.ErrorInfo;
import java.util.Map;

public class InlineAdView {
    /**
     * This stub always returns null, while the Verizon Ads SDK returns the view's placement ID.
     */
    public String getPlacementId() { return null; }
    public AdSession getAdSession() { return null; }
    public interface InlineAdListener {
        void onError(InlineAdView inlineAdView, ErrorInfo errorInfo);
        void onResized(InlineAdView inlineAdView);
        void onExpanded(InlineAdView inlineAdView);
        void onCollapsed(InlineAdView inlineAdView);
        void onClicked(InlineAdView inlineAdView);
        void onAdLeftApplication(InlineAdView inlineAdView);
        void onAdRefreshed(InlineAdView inlineAdView);
        void onEvent(InlineAdView inlineAdView, String s1, String s2, Map<String, Object> map);
    }
}
