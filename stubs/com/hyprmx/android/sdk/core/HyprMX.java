// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.core): the project only names this type.
package com.hyprmx.android.sdk.core;

public class HyprMX {}
