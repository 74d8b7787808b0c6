// Stand-in for the Singular SDK (net.singular.sdk): only the members this project calls.
package net.singular.sdk;

public class Singular {
    public static void getAttributionData(AttributionDataHandler handler) {}
}
