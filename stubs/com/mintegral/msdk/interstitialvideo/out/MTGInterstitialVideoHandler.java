// Stand-in for the Mintegral SDK (com.mintegral.msdk.interstitialvideo.out): the project only names this type.
package com.mintegral.msdk.interstitialvideo.out;

public class MTGInterstitialVideoHandler {}
