package com.dralatec.traceback;

import org.json.JSONObject;

/**
 * Lets the app add its own data to each impression the SDK reports.
 */
public interface DralatecAdsCustomData {
    JSONObject getImpressionCustomData(String connectorName, Advertising.AdType type, JSONObject adFields);
}
