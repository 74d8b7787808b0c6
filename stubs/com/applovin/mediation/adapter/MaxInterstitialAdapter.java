// Stand-in for the AppLovin SDK (com.applovin.mediation.adapter): the project only names this type.
package com.applovin.mediation.adapter;

public class MaxInterstitialAdapter {}
