package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SessionTracker$1 extends SafeRunnable {
	private String sessionId;
	private Session.Phase phase;
	private SessionTracker tracker;

	SessionTracker$1(SessionTracker agent, String sessionName, Session.Phase phase) {
		this.tracker = agent;
		this.sessionId = sessionName;
		this.phase = phase;
	}

	@Override
	public final void safeRun() {
		Session session = tracker.sessions.get(this.sessionId);
		if (session != null) {
			session.setPhase(phase);
		}
	}
}
