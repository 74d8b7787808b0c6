// Stand-in for the AppLovin SDK (com.applovin.impl.sdk): the project only names this type.
package com.applovin.impl.sdk;

public class AppLovinAdBase {}
