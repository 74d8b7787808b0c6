package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SessionTracker$4 extends SafeRunnable {
	private String sessionId;
	private TracebackConnector connector;
	private boolean flag;
	private SessionTracker tracker;

	SessionTracker$4(SessionTracker agent, String sessionName, TracebackConnector connector, boolean create) {
		this.tracker = agent;
		this.sessionId = sessionName;
		this.connector = connector;
		this.flag = create;
	}

	@Override
	public final void safeRun() {
		Session session = tracker.sessions.get(this.sessionId);
		if (session != null) {
			session.update (this.connector, this.flag);
		}
	}
}
