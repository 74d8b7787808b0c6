// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialvastadapter): only the members this project calls.
package com.verizon.ads.interstitialvastadapter;

import com.verizon.ads.AdContent;

public class InterstitialVASTAdapter {
    public AdContent getAdContent() { return null; }
}
