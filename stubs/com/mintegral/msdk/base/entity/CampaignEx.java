// Stand-in for the Mintegral SDK (com.mintegral.msdk.base.entity): only the members this project calls.
package com.mintegral.msdk.base.entity;

public class CampaignEx {
    public String getPackageName() { return null; }
    public String getClickURL() { return null; }
    public int getLinkType() { return 0; }
    public String getImageUrl() { return null; }
    public String getIconUrl() { return null; }
    public String getId() { return null; }
    public String getAdvId() { return null; }
    public int getAdType() { return 0; }
}
