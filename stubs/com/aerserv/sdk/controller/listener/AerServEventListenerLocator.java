// Stand-in for the AerServ SDK (com.aerserv.sdk.controller.listener): only the members this project calls.
package com.aerserv.sdk.controller.listener;

import com.aerserv.sdk.AerServEventListener;
import java.util.HashMap;
import java.util.Map;

public class AerServEventListenerLocator {
    private static final Map<String, AerServEventListener> LISTENERS = new HashMap<>();

    public static void register(String placement, AerServEventListener listener) { LISTENERS.put(placement, listener); }
}
