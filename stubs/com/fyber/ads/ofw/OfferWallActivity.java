// Stand-in for the Fyber SDK (com.fyber.ads.ofw): the project only names this type.
package com.fyber.ads.ofw;

public class OfferWallActivity {}
