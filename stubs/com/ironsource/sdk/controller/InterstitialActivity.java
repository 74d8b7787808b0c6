// Stand-in for the ironSource SDK (com.ironsource.sdk.controller): the project only names this type.
package com.ironsource.sdk.controller;

public class InterstitialActivity {}
