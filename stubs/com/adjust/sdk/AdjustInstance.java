// Stand-in for the Adjust SDK (com.adjust.sdk): only the members this project calls.
package com.adjust.sdk;

public class AdjustInstance {
    public AdjustAttribution getAttribution() { return null; }
}
