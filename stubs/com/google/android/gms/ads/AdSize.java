// Stand-in for the Google Mobile Ads SDK (com.google.android.gms.ads): the project only names this type.
package com.google.android.gms.ads;

public class AdSize {}
