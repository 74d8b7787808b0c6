// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.formats): only the members this project calls.
package com.google.android.gms.ads.formats;

public class NativeAppInstallAd {
    public CharSequence getHeadline() { return null; }
}
