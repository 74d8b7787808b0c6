// Stand-in for the Tenjin SDK (com.tenjin.android): the project only names this type.
package com.tenjin.android;

public class TenjinSDK {}
