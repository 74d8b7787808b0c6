// Stand-in for the Fyber SDK (com.fyber.ads.internal): the project only names this type.
package com.fyber.ads.internal;

public class Offer {}
