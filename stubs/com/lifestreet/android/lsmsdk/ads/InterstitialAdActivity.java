// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.ads): the project only names this type.
package com.lifestreet.android.lsmsdk.ads;

public class InterstitialAdActivity {}
