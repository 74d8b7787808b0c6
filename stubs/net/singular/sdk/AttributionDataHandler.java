// Stand-in for the Singular SDK (net.singular.sdk): only the members this project calls.
package net.singular.sdk;

import org.json.JSONObject;

public interface AttributionDataHandler {
    void handle(JSONObject jSONObject);
}
