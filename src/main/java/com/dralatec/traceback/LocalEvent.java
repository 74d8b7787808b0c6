package com.dralatec.traceback;

import android.content.BroadcastReceiver;

import org.json.JSONObject;

/**
 * A listener for the SDK's local events, registered through {@link LocalEventManager}.
 */
public abstract class LocalEvent {
    private BroadcastReceiver broadcastReceiver;

    public abstract void onEvent(JSONObject data, Object... payloads);

    public void setBroadcastReceiver(BroadcastReceiver receiver) {
        broadcastReceiver = receiver;
    }

    public BroadcastReceiver getBroadcastReceiver() {
        return broadcastReceiver;
    }
}
