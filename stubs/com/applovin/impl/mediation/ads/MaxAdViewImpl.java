// Stand-in for the AppLovin SDK (com.applovin.impl.mediation.ads): the project only names this type.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {}
