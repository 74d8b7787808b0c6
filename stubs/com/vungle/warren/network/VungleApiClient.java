// Stand-in for the Vungle SDK (com.vungle.warren.network): the project only names this type.
package com.vungle.warren.network;

public class VungleApiClient {}
