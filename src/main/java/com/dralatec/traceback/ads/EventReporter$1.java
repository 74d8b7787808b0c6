package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class EventReporter$1 extends SafeRunnable {
    private EventReporter reporter;
    private boolean keepSession;
    private JSONArray array;
    final EventReporter.OnEventListener listener;

    EventReporter$1(EventReporter reporter, boolean keepSession, JSONArray array, EventReporter.OnEventListener listener) {
        super();
        this.reporter = reporter;
        this.keepSession = keepSession;
        this.array = array;
        this.listener = listener;
    }

    @Override
    public void safeRun() throws Exception {
        int state = sState + 91;
        sIndex = state % 128;
        JSONObject obj;
        if (state % 2 != 0) {
            obj = reporter.buildPayload(null, keepSession, false, false);
            try {
                obj.put(decryptString(176, 1, true, "\0\0\0\0\0\0", 6).intern(), array);
            } catch (JSONException e) {
                Logger.error(decryptString(169, 22, false, "\0".repeat(23), 23).intern(),decryptString(164, 20, true, "\0".repeat(24), 24).intern(),e);
            }
        } else {
            obj = reporter.buildPayload(null, keepSession, false, true);
            try {
                obj.put(decryptString(26549, 1, false, "\0\0\0\0\0\0", 6).intern(), array);
            } catch (JSONException e) {
                Logger.error(
                        decryptString(169, 22, false, "\0".repeat(23), 23).intern(),
                        decryptString(164, 20, true, "\0".repeat(24), 24).intern(),
                        e);
            }
        }
        TaskDispatcher.runOnMainThread(new EventReporter$1$2(this, obj));
        sIndex = (85 + sState) % 128;
    }

    // Counters for the guarded branches; sIndex stays odd and sState even.
    private static int sState;
    private static int sIndex = 1;
    private static int sMask = 66;

    private static String decryptString(int cursor, int slot, boolean unit, String chars, int limit) {
        sState = (77 + sIndex) % 128;
        int rotator = 0;
        char[] arr = chars != null ? chars.toCharArray() : null;
        char[] buffer = new char[limit];

        for (int localCursor = 0; localCursor < limit; ) {
            buffer[localCursor] = (char) ((char) (arr[localCursor] + cursor));
            buffer[localCursor] -= sMask;
            ++localCursor;
            sState = (21 + sIndex) % 128;
        }
        if (slot > rotator) {
            char[] temp = new char[limit];
            System.arraycopy(buffer, rotator, temp, rotator, limit);
            System.arraycopy(temp, rotator, buffer, rotator + (limit - slot), slot);
            System.arraycopy(temp, slot, buffer, rotator, limit - slot);
        }

        if (unit) {
            sIndex = (115 + sState) % 128;
            char[] rear = new char[limit];
            for (int i = 0; i < limit; ++i) {
                rear[i] = buffer[limit - i - 1];
            }
            return new String(rear);
        }
        return new String(buffer);
    }
}
