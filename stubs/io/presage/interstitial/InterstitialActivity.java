// Stand-in for the Ogury Presage SDK (io.presage.interstitial): the project only names this type.
package io.presage.interstitial;

public class InterstitialActivity {}
