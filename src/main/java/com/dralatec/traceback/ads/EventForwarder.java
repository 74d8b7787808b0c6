/*
 * Bridges a received event onto the local event bus under a fixed event name.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

import org.json.JSONObject;

/**
 * Posts received events to the local event manager.
 */
class EventForwarder implements EventListener {
    private SdkStartTask owner;

    EventForwarder(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void onEventReceived(JSONObject data) {
        // The post uses the owner's context, looked up each time an event arrives.
        LocalEventManager.post(owner.impl.getContext(), EventNames.FORWARDED_EVENT, data);
    }
}
