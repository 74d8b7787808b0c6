// Stand-in for the Flurry SDK (com.flurry.android): only the members this project calls.
package com.flurry.android;

public class FlurryAgent {
    public static String getReleaseVersion() { return null; }
}
