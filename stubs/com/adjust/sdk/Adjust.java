// Stand-in for the Adjust SDK (com.adjust.sdk): only the members this project calls.
package com.adjust.sdk;

public class Adjust {
    private static final AdjustInstance DEFAULT = new AdjustInstance();

    public static AdjustInstance getDefaultInstance() { return DEFAULT; }
    public static String getAdid() { return null; }
}
