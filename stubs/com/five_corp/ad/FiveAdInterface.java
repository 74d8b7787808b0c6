// Stand-in for the Five SDK (com.five_corp.ad): only the members this project calls.
package com.five_corp.ad;

public class FiveAdInterface {
    private FiveAdListener listener;

    public String getFiveAdTag() { return null; }
    public String getSlotId() { return null; }
    public String getAdParameter() { return null; }
    public FiveAdListener getListener() { return listener; }
    public void setListener(FiveAdListener listener) { this.listener = listener; }
    public CreativeType getCreativeType() { return null; }
}
