// Stand-in for the Adjust SDK (com.adjust.sdk): the attribution's public fields, which the project reads by reflection.
package com.adjust.sdk;

public class AdjustAttribution {
    public String trackerToken;
    public String trackerName;
    public String network;
    public String campaign;
    public String adgroup;
    public String creative;
    public String clickLabel;
    public String adid;
}
