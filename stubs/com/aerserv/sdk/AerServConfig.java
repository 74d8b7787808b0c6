// Stand-in for the AerServ SDK (com.aerserv.sdk): only the members this project calls.
package com.aerserv.sdk;

public class AerServConfig {
    public String getPlc() { return null; }
}
