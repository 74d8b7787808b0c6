// Stand-in for the Vungle SDK (com.vungle.warren.ui.view): only the members this project calls.
package com.vungle.warren.ui.view;

import com.google.gson.JsonObject;

public class WebViewAPI {
    public interface MRAIDDelegate {
        boolean processCommand(String s, JsonObject jsonObject);
    }
}
