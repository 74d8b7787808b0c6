package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventReporter$2$5 extends SafeRunnable {
    private EventReporter$2 owner;
    private JSONObject payload;

    EventReporter$2$5(EventReporter$2 owner, JSONObject payload) {
        super();
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void safeRun() {
        owner.listener.onEventGenerated(payload);
    }
}
