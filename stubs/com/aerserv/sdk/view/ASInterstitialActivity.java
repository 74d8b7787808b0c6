// Stand-in for the AerServ SDK (com.aerserv.sdk.view): the project only names this type.
package com.aerserv.sdk.view;

public class ASInterstitialActivity {}
