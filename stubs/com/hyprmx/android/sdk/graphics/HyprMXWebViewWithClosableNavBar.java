// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.graphics): the project only names this type.
package com.hyprmx.android.sdk.graphics;

public class HyprMXWebViewWithClosableNavBar {}
