// Stand-in for the Unity Ads SDK (com.unity3d.services): the project only names this type.
package com.unity3d.services;

public class UnityServices {}
