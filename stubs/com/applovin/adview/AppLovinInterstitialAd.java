// Stand-in for the AppLovin SDK (com.applovin.adview): the project only names this type.
package com.applovin.adview;

public class AppLovinInterstitialAd {}
