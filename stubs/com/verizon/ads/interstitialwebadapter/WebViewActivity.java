// Stand-in for the Verizon Ads SDK (com.verizon.ads.interstitialwebadapter): the project only names this type.
package com.verizon.ads.interstitialwebadapter;

public class WebViewActivity {}
