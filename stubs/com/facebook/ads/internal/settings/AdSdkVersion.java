// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.internal.settings): the project only names this type.
package com.facebook.ads.internal.settings;

public class AdSdkVersion {}
