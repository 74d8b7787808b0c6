// Stand-in for the AppLovin SDK (com.applovin.impl.adview): the project only names this type.
package com.applovin.impl.adview;

public class AppLovinVideoView {}
