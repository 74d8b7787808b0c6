// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members this project calls.
package com.google.android.gms.ads;

public class AdSize {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public int getHeight() { return height; }
}
