// Stand-in for the Mintegral SDK (com.mintegral.msdk.mtgbanner.view): the project only names this type.
package com.mintegral.msdk.mtgbanner.view;

public class MTGBannerWebView {}
