// Stand-in for the AerServ SDK (com.aerserv.sdk): only the members this project calls.
package com.aerserv.sdk;

public class AerServTransactionInformation {
    public String getAdSourceName() { return null; }
}
