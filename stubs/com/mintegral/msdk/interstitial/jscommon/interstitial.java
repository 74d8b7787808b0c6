// Stand-in for the Mintegral SDK (com.mintegral.msdk.interstitial.jscommon): the project only names this type.
package com.mintegral.msdk.interstitial.jscommon;

public class interstitial {}
