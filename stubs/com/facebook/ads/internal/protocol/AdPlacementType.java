// Stand-in for the Facebook Audience Network SDK (com.facebook.ads.internal.protocol): the project only names this type.
package com.facebook.ads.internal.protocol;

public class AdPlacementType {}
