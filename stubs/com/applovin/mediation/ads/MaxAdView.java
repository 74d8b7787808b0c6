// Stand-in for the AppLovin SDK (com.applovin.mediation.ads): the project only names this type.
package com.applovin.mediation.ads;

public class MaxAdView {}
