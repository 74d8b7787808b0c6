// Stand-in for the Adjust SDK (com.adjust.sdk): only the members this project calls.
package com.adjust.sdk;

public class AdjustInstance {
    // The attribution the SDK holds once its server has attributed the install; null until then
    private AdjustAttribution attribution;

    public AdjustAttribution getAttribution() { return attribution; }
}
