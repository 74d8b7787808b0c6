// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads.doubleclick): the project only names this type.
package com.google.android.gms.ads.doubleclick;

public class OnCustomRenderedAdLoadedListener {}
