// Stand-in for the Heyzap SDK (com.heyzap.sdk.ads): the project only names this type.
package com.heyzap.sdk.ads;

public class ExchangeAdResponse {}
