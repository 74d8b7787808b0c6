// Stand-in for the Singular SDK (net.singular.sdk): only the members this project calls.
package net.singular.sdk;

public class Singular {
    // Whether the app initialized the SDK; the project reads it by reflection (a static boolean field)
    private static boolean initialized;

    // The handler of the last request; the SDK answers it when the attribution data arrives
    private static AttributionDataHandler attributionDataHandler;

    public static void getAttributionData(AttributionDataHandler handler) { attributionDataHandler = handler; }
}
