// Stand-in for the Facebook Audience Network SDK (com.facebook.ads): the project only names this type.
package com.facebook.ads;

public class NativeAdBase {}
