// Stand-in for the AppLovin SDK (com.applovin.sdk): the project only names this type.
package com.applovin.sdk;

public class AppLovinSdk {}
