// Stand-in for the Five SDK (com.five_corp.ad): only the members this project calls.
package com.five_corp.ad;

public class FiveAdConfig {
    public String appId;
}
