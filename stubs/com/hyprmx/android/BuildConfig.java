// Stand-in for the HyprMX SDK (com.hyprmx.android): the project only names this type.
package com.hyprmx.android;

public class BuildConfig {}
