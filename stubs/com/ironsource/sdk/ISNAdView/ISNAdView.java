// Stand-in for the ironSource SDK (com.ironsource.sdk.ISNAdView): the project only names this type.
package com.ironsource.sdk.ISNAdView;

public class ISNAdView {}
