// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.activity): the project only names this type.
package com.hyprmx.android.sdk.activity;

public class HyprMXWebTrafficViewController {}
