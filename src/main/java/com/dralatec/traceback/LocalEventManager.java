/*
 * A static facade with no state of its own: it forwards registering, unregistering and posting of
 * named local events to EventBroadcaster.
 */
package com.dralatec.traceback;

import android.content.Context;

import com.dralatec.traceback.ads.EventBroadcaster;

import org.json.JSONObject;

/**
 * The SDK's local event bus, inside the app's own process.
 */
public final class LocalEventManager {
    private LocalEventManager() {
    }

    /**
     * An event is registered under a name, but unregister takes only the LocalEvent object.
     */
    public static void register(Context context, String eventName, LocalEvent event) {
        EventBroadcaster.registerEvent(context, eventName, event);
    }

    public static void unregister(Context context, LocalEvent event) {
        EventBroadcaster.unregisterEvent(context, event);
    }

    public static void post(Context context, String eventName, JSONObject data, Object... payloads) {
        EventBroadcaster.send(context, eventName, data, payloads);
    }
}
