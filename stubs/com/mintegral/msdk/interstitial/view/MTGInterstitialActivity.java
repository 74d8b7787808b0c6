// Stand-in for the Mintegral SDK (com.mintegral.msdk.interstitial.view): the project only names this type.
package com.mintegral.msdk.interstitial.view;

public class MTGInterstitialActivity {}
