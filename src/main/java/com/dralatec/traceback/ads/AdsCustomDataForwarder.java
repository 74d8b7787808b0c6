/*
 * Supplies custom impression data by asking the owner's current listener, and falls back to an
 * empty object when there is none.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecAdsCustomData;

import org.json.JSONObject;

final class AdsCustomDataForwarder implements DralatecAdsCustomData {
    private SdkStartTask owner;

    AdsCustomDataForwarder(SdkStartTask task) {
        owner = task;
    }

    @Override
    public JSONObject getImpressionCustomData(String terms, Advertising.AdType type, JSONObject metadata) {
        if (owner.impl.getAdsCustomDataListener() != null) {
            return owner.impl.getAdsCustomDataListener().getImpressionCustomData(terms, type, metadata);
        } else {
            // With no listener the caller gets a new empty JSONObject, never null.
            return new JSONObject();
        }
    }
}
