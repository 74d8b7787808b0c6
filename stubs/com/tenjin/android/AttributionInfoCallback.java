// Stand-in for the Tenjin SDK (com.tenjin.android): only the members this project calls.
package com.tenjin.android;

import java.util.Map;

public interface AttributionInfoCallback {
    void onSuccess(Map<String, String> data);
}
