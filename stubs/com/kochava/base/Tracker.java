// Stand-in for the Kochava SDK (com.kochava.base): only the members this project calls.
package com.kochava.base;

public class Tracker {
    public static String getDeviceId() { return null; }
    public static String getAttribution() { return null; }
}
