// Stand-in for the Vungle SDK (com.vungle.warren.model): only the members this project calls.
package com.vungle.warren.model;

public class Placement {
    public boolean isIncentivized() { return false; }
}
