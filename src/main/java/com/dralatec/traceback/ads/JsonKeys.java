package com.dralatec.traceback.ads;

// Keys of the ad event JSON; plain values named after the fields.
final class JsonKeys {
    private JsonKeys() {
    }

    static final String ADVERTISER_ID = "advertiser_id";
    static final String ADVERTISER_ID_TYPE = "advertiser_id_type";
    static final String ADVERTISER_TRACKED = "advertiser_tracked";
    static final String AD_ID = "ad_id";
    static final String AD_LABEL = "ad_label";
    static final String AD_TYPE = "ad_type";
    static final String CACHE_KEY = "cache_key";
    static final String CLICK_URL = "click_url";
    static final String DESTINATION_URL = "destination_url";
    static final String DISPLAY_SUPPRESSED = "display_suppressed";
    static final String DUPLICATE = "duplicate";
    static final String FALLBACK_URL = "fallback_url";
    static final String FORCE_IMPRESSION = "force_impression";
    static final String IMPLICIT_SHOW = "implicit_show";
    static final String META = "meta";
    // The ad's name: the dispatcher puts it under PROVIDER_ID, the tracker reads it as AD_LABEL
    static final String PROVIDER_ID = AD_LABEL;
    static final String SKIP_TOUCH_CHECK = "skip_touch_check";
    static final String SOURCE = "source";
    static final String TARGET_PACKAGE = "target_package";
    static final String TIMESTAMP = "timestamp";
    static final String TIME_OFFSET = "time_offset";
    // The ad's id: the dispatcher puts it under AD_ID, the tracker reads it as UNIQUE_ID
    static final String UNIQUE_ID = AD_ID;
    static final String UPDATE_FLAG = "update_flag";
}
