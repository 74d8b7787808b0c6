package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Hears each event that {@link EventTracker} built, before it is queued for upload.
 */
interface EventListener {
    void onEventReceived(JSONObject event);
}
