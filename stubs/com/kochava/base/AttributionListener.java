// Stand-in for the Kochava SDK (com.kochava.base): only the members this project calls.
package com.kochava.base;

public interface AttributionListener {
    void onAttributionReceived(String s);
}
