// Stand-in for the Singular SDK (net.singular.sdk): only the members this project calls.
package net.singular.sdk;

public class Singular {
    // Whether the app initialized the SDK; the project reads it by reflection (a static boolean field)
    private static boolean initialized;

    public static void getAttributionData(AttributionDataHandler handler) {}
}
