// Stand-in for the AerServ SDK (com.aerserv.sdk.model.ad): only the members this project calls.
package com.aerserv.sdk.model.ad;

public class ProviderAd {
    public Object getAdType() { return null; }
}
