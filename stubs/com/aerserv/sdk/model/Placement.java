// Stand-in for the AerServ SDK (com.aerserv.sdk.model): only the members this project calls.
package com.aerserv.sdk.model;

import java.util.Map;

public class Placement {
    public Map getTrackingEvents() { return null; }
    public String getAdMarkup() { return null; }
}
