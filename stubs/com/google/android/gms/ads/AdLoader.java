// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): only the members this project calls.
package com.google.android.gms.ads;

public class AdLoader {
    public boolean isLoading() { return false; }
}
