// Stand-in for the Unity Ads SDK (com.unity3d.ads.adunit): the project only names this type.
package com.unity3d.ads.adunit;

public class AdUnitActivity {}
