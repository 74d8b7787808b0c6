/*
 * Keeps named Session objects and emits a single JSON report through ReportCallback once no
 * session is active, or after a retry delay. Connector status updates move to the main thread,
 * where each one cancels the pending delayed report, then either reports at once or schedules a
 * new delayed report. Most session changes are also posted to the main thread, and the reported
 * flag limits each tracker to one report. release clears the handler, sessions and listener.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class SessionTracker implements ConnectorStatusListener {
    private static short[] shortKeys;
    private static int keyOffset = 16 + 6;
    private static byte[] byteKeys = new byte[58];
    private static int keyBase = -1982956976;
    private static int charBase = 852415040;

    ConnectorStatusListener listener;
    Handler handler;
    Map<String, Session> sessions;
    /**
     * Set by sendReport and never reset, so later status updates cannot produce a second report.
     */
    boolean reported;
    private ReportCallback callback;

    public SessionTracker(ReportCallback callback) {
        this.callback = callback;
        this.sessions = new HashMap<>();
        this.handler = new Handler(Looper.getMainLooper());
        this.reported = false;
    }

    public final void setListener(ConnectorStatusListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onStatusReceived(final String connectorName, final String sessionId, final String status) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                if (handler != null) {
                    // Cancels the earlier delayed report, so each status update restarts the
                    // waiting period.
                    handler.removeCallbacksAndMessages(null);
                }
                boolean allFinished = allSessionsFinished();
                if (!allFinished) {
                    if (handler != null) {
                        // This timed-out path calls sendReport(true), which adds the extra boolean
                        // entry in buildReport that the all-inactive path omits.
                        handler.postDelayed(new SafeRunnable() {
                            @Override
                            public final void safeRun() {
                                if (!reported) {
                                    sendReport(true);
                                }
                            }
                        }, AgentSingleton.getInstance().getRetryDelay());
                    }
                } else {
                    // Reached at once when no session is active, including when the map is empty.
                    sendReport(false);
                }
                // The listener is told only after the report decision, on the main thread.
                if (listener != null) {
                    listener.onStatusReceived(connectorName, sessionId, status);
                }
            }
        });
    }

    final void createSession(String sessionName) {
        // A repeated name replaces the earlier Session under that key.
        sessions.put(sessionName, new Session(sessionName, this));
    }

    private boolean allSessionsFinished() {
        // Returns true on an empty map, since the loop never runs.
        List<Session> sessionValues = new ArrayList<>(sessions.values());
        for (Session session : sessionValues) {
            boolean condition;
            if (session.isActive()) {
                condition = true;
            } else {
                condition = false;
            }
            if (condition) {
                return false;
            }
        }
        return true;
    }

    final String getSessionId(String sessionName) {
        // The name must have been created first; otherwise get returns null and getId throws.
        return sessions.get(sessionName).getId();
    }

    final void setSessionPhase(final String sessionName, final Session.Phase phase) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                Session session = sessions.get(sessionName);
                if (session != null) {
                    session.setPhase(phase);
                }
            }
        });
    }

    final void setSessionState(final String sessionName, final Session.State state) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                Session session = sessions.get(sessionName);
                if (session != null) {
                    session.setState(state);
                }
            }
        });
    }

    final void updateSession(final String sessionName, final DralatecConnector connector, final boolean create) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                Session session = sessions.get(sessionName);
                if (session != null) {
                    session.update(connector, create);
                }
            }
        });
    }

    final void release() {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                // Removes any pending delayed report before the handler is dropped, so it cannot
                // fire after release.
                handler.removeCallbacksAndMessages(null);
                handler = null;
                sessions.clear();
                sessions = null;
                listener = null;
            }
        });
    }

    private void sendReport(boolean cancel) {
        boolean alreadyReported;
        if (reported) {
            alreadyReported = true;
        } else {
            alreadyReported = false;
        }
        // The callback may be null, but reported is still set, so the report is not built later
        // either.
        if (!alreadyReported) {
            if (callback != null) {
                callback.onReport(buildReport(cancel));
            }
            reported = true;
        }
    }

    /**
     * Keys each session's JSON by its name; a failed put leaves the report partly filled.
     */
    private JSONObject buildReport(boolean completed) {
        JSONObject report = new JSONObject();
        try {
            JSONObject sessionsJson = new JSONObject();
            List<Session> sessionValues = new ArrayList<>(sessions.values());
            for (Session session : sessionValues) {
                sessionsJson.put(session.getName(), buildSessionJson(session));
            }
            report.put(unscramble((byte) 74, -852414922, (short) -62, -23, 1982956976).intern(), sessionsJson);
            int s2 = 0;
            // completed true gives s2 = 0, so the extra boolean entry is added only for the
            // timed-out report.
            s2 = (completed ? 0 : 1);
            if ((s2 != 1)) {
                report.put(unscramble((byte) 65, -852414938, (short) -97, -23, 1982956980).intern(), true);
            }
        } catch (Exception ex) {
            // ignore
        }
        return report;
    }

    private static JSONObject buildSessionJson(Session session) {
        // Fields are added by the session's state: the title unless the phase is START, the type
        // unless the state is NONE, the value only for PENDING or FINISHED, and the extra only for
        // FINISHED. A JSONException stops further fields, and the partial object is returned.
        JSONObject ssJson = new JSONObject();
        try {
            ssJson.put(StringDecoder.decodedString025, session.getCreatedAt());
            if ((session.isPaused())) {
                ssJson.put(unscramble((byte) 16, -852414941, (short) 102, -23, 1982956985).intern(), true);
            }
            Session.Phase phase = session.getPhase();
            Session.Phase phase_aux = Session.Phase.START;
            if (phase != phase_aux) {
                ssJson.put(unscramble((byte) -24, -852414925, (short) 95, -23, 1982956991).intern(), session.getTitle());
            }
            if ((session.getState() != Session.State.NONE)) {
                ssJson.put(unscramble((byte) 100, -852414939, (short) 25, -23, 1982956997).intern(), session.getType());
                Session.State state = session.getState();
                Session.State state_aux = Session.State.PENDING;
                if ((state == state_aux) || session.getState() == Session.State.FINISHED) {
                    ssJson.put(StringDecoder.valueKey, session.getValue());
                    Session.State state2 = session.getState();
                    Session.State state2_aux = Session.State.FINISHED;
                    if ((state2 == state2_aux)) {
                        ssJson.put(unscramble((byte) 49, -852414926, (short) 110, -23, 1982957002).intern(), session.getExtra());
                    }
                }
            }
            int s = 0;
            // Elapsed time is written only for a started, unpaused session: timeStart 5000 with
            // timeOffset 1200 gives 3800.
            s = (session.getTimeStart() > 0L ? 1 : 0);
            if ((s == 1 && !session.isPaused())) {
                ssJson.put(unscramble((byte) 60, -852414938, (short) -128, -23, 1982957010).intern(), ((session.getTimeStart()) - (session.getTimeOffset())));
            }
            int s3 = 0;
            // Duration needs a positive timeEnd: timeEnd 9000 with timeStart 5000 gives 4000.
            s3 = (session.getTimeEnd()) > 0L ? 1 : 0;
            if ((s3 == 1)) {
                ssJson.put(unscramble((byte) 82, -852414935, (short) -11, -23, 1982957012).intern(), ((session.getTimeEnd()) - (session.getTimeStart())));
            }
        } catch (JSONException ex) {
            // ignore
        }
        return ssJson;
    }

    // Decodes a string from the key tables.
    private static String unscramble(byte xB, int xC, short xA, int xD, int xF) {
        StringBuilder builder = new StringBuilder();
        // Every call passes xD = -23, and -23 + 22 = -1, so the length always comes from the table
        // at keyBase + xF, which is 0 for the first call in buildReport.
        int count = xD + keyOffset;
        // a length of -1 means the real length is stored in the key table
        boolean lengthFromKeys = count == -1;
        if (lengthFromKeys) {
            if ((byteKeys != null)) {
                count = (byte) (byteKeys[keyBase + xF] + keyOffset);
            } else {
                // shortKeys is the fallback table, read only when byteKeys is null.
                count = (short) (shortKeys[keyBase + xF] + keyOffset);
            }
        }
        if (count > 0) {
            // k starts at the last entry of this string's run and moves down one entry per
            // character.
            int k = xF + count - 2 + keyBase + (lengthFromKeys ? 1 : 0);
            char ch = (char) (xC + charBase);
            builder.append(ch);
            for (int i = 1; i < count; i++) {
                short k2;
                if ((byteKeys != null)) {
                    k2 = (byte) (byteKeys[k--] + xA);
                } else {
                    k2 = (short) (shortKeys[k--] + xA);
                }
                // Each character is the previous one plus (table entry + xA) XOR xB, starting from
                // xC + charBase.
                ch += k2 ^ xB;
                builder.append(ch);
            }
        }
        return builder.toString();
    }

    /**
     * Receives the single report built by buildReport.
     */
    public interface ReportCallback {
        void onReport(JSONObject report);
    }
}
