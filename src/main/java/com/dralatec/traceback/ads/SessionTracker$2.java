package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SessionTracker$2 extends SafeRunnable {
    private String sessionId;
    private Session.State state;
    private SessionTracker tracker;

    SessionTracker$2(SessionTracker agent, String sessionName, Session.State state) {
        this.tracker = agent;
        this.sessionId = sessionName;
        this.state = state;
    }

    @Override
    public final void safeRun() {
        Session session = tracker.sessions.get(sessionId);
        if (session != null) {
            session.setState(state);
        }
    }
}
