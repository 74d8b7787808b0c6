// Stand-in for the Fyber SDK (com.fyber.ads.interstitials): the project only names this type.
package com.fyber.ads.interstitials;

public class InterstitialAd {}
