// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.mraid): the project only names this type.
package com.lifestreet.android.lsmsdk.mraid;

public class MRAIDInterstitialActivity {}
