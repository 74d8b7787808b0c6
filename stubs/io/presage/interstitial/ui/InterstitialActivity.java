// Stand-in for the Ogury Presage SDK (io.presage.interstitial.ui): the project only names this type.
package io.presage.interstitial.ui;

public class InterstitialActivity {}
