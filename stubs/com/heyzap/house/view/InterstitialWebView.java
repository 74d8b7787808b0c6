// Stand-in for the Heyzap SDK (com.heyzap.house.view): the project only names this type.
package com.heyzap.house.view;

public class InterstitialWebView {}
