// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.utility): the project only names this type.
package com.hyprmx.android.sdk.utility;

public class HyprMXProperties {}
