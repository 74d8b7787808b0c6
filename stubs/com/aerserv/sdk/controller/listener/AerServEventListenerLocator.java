// Stand-in for the AerServ SDK (com.aerserv.sdk.controller.listener): only the members this project calls.
package com.aerserv.sdk.controller.listener;

import com.aerserv.sdk.AerServEventListener;

public class AerServEventListenerLocator {
    public static void register(String s, AerServEventListener listener) {}
}
