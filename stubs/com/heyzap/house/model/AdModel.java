// Stand-in for the Heyzap SDK (com.heyzap.house.model): only the members this project calls.
package com.heyzap.house.model;

import com.heyzap.internal.Constants;

public class AdModel {
    public String actionUrl;

    public String getCreativeType() { return null; }
    public String getTag() { return null; }
    public Constants.AdUnit getAdUnit() { return null; }
    public String getGamePackage() { return null; }
}
