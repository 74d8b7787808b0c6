// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.internal.dynamicloading): the project only names this type.
package com.facebook.ads.internal.dynamicloading;

public class DynamicLoader {}
