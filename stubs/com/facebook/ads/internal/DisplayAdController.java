// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.internal): the project only names this type.
package com.facebook.ads.internal;

public class DisplayAdController {}
