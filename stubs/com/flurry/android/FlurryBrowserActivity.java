// Stand-in for the Flurry SDK (com.flurry.android): the project only names this type.
package com.flurry.android;

public class FlurryBrowserActivity {}
