// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.sdk): the project only names this type.
package com.ironsource.mediationsdk.sdk;

public class BannerAdapterApi {}
