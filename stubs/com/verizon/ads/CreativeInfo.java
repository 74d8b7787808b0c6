// Stand-in for the Verizon Ads SDK (com.verizon.ads): only the members this project calls.
package com.verizon.ads;

public class CreativeInfo {
    public String getCreativeId() { return null; }
    public String getDemandSource() { return null; }
}
