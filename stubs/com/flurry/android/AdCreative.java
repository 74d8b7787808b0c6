// Stand-in for the Flurry SDK (com.flurry.android): only the members this project calls.
package com.flurry.android;

public class AdCreative {
    public String getFormat() { return null; }
}
