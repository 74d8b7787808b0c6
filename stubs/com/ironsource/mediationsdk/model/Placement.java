// Stand-in for the ironSource SDK (com.ironsource.mediationsdk.model): only the members this project calls.
package com.ironsource.mediationsdk.model;

public class Placement {
    public String getPlacementName() { return null; }
}
