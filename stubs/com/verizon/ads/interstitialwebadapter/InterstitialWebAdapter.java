// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialwebadapter): only the members this project calls.
package com.verizon.ads.interstitialwebadapter;

import com.verizon.ads.AdContent;

public class InterstitialWebAdapter {
    public AdContent getAdContent() { return null; }
}
