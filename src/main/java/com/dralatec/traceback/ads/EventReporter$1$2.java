package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventReporter$1$2 extends SafeRunnable {
    private JSONObject event;
    private EventReporter$1 owner;

    EventReporter$1$2(EventReporter$1 owner, JSONObject event) {
        super();
        this.owner = owner;
        this.event = event;
    }

    @Override
    public void safeRun() {
        owner.listener.onEventGenerated(event);
    }
}
