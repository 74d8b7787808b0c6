// Stand-in for the Unity Ads SDK (com.unity3d.ads2): the project only names this type.
package com.unity3d.ads2;

public class UnityAds {}
