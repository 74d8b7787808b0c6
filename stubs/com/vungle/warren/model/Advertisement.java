// Stand-in for the Vungle SDK (com.vungle.warren.model): only the members this project calls.
package com.vungle.warren.model;

import java.util.Map;

public class Advertisement {
    public Map getDownloadableUrls() { return null; }
    public String getCampaign() { return null; }
    public String getAdMarketId() { return null; }
}
