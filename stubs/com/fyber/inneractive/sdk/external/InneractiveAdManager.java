// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): the project only names this type.
package com.fyber.inneractive.sdk.external;

public class InneractiveAdManager {}
