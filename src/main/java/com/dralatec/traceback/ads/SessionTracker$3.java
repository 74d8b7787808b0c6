package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SessionTracker$3
extends SafeRunnable {
    private SessionTracker tracker;

    SessionTracker$3(SessionTracker sessionTracker) {
        this.tracker = sessionTracker;
    }

    @Override
    public final void safeRun() {
        this.tracker.handler = null;
        this.tracker.sessions.clear();
        this.tracker.sessions = null;
        this.tracker.listener = null;
    }
}
