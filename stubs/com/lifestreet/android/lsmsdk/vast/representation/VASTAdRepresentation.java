// Stand-in for the LifeStreet SDK (com.lifestreet.android.lsmsdk.vast.representation): only the members this project calls.
package com.lifestreet.android.lsmsdk.vast.representation;

public class VASTAdRepresentation {
    public String getClickThrough() { return null; }
}
