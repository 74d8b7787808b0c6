// Stand-in for the Fyber Marketplace (Inneractive) SDK (com.fyber.inneractive.sdk.external): only the members this project calls.
package com.fyber.inneractive.sdk.external;

import com.fyber.inneractive.sdk.c.f;

public class InneractiveAdSpot {
    public f getAdContent() { return null; }
    public InneractiveUnitController getSelectedUnitController() { return null; }
}
