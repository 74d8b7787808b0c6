// Stand-in for the AdColony SDK (com.adcolony.sdk): only the members this project calls.
package com.adcolony.sdk;

public class AdColonyAppOptions {
    public Object getOption(String s) { return null; }
}
