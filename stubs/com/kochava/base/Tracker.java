// Stand-in for the Kochava SDK (com.kochava.base): only the members this project calls.
package com.kochava.base;

public class Tracker {
    // The SDK's own instance; the project reads it by reflection (a static Tracker field)
    private static final Tracker instance = new Tracker();

    // The install attribution (serialized json) that the SDK caches once its server has sent it; null until then
    private String attribution;

    public static String getDeviceId() { return null; }
    public static String getAttribution() { return instance.attribution; }
}
