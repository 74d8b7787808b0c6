// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.placement): the project only names this type.
package com.hyprmx.android.sdk.placement;

public class PlacementController {}
