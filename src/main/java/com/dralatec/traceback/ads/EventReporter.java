package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.annotation.AnyThread;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class EventReporter extends BaseEventBuilder {

    private int sourceType;
    private String sessionId;
    private Handler handler;
    int eventCount;
    int sequence;


    EventReporter(Context context, TraceState state, int sourceType, String sessionId) {
        super(context, state);

        this.sourceType = sourceType;
        this.sequence = 0;
        this.eventCount = 1;
        this.sessionId = sessionId;

        HandlerThread thread = new HandlerThread(decryptString('\uc921', 0, 23).intern());
        thread.start();
        handler = new Handler(thread.getLooper());
    }

    public final synchronized void postEvent(final String eventType, final JSONObject data, final JSONObject overrideMeta, final boolean userActivity, final OnEventListener listener) {
        handler.post(new EventReporter$2(this, eventType, data, overrideMeta, userActivity, listener));
        int state = sRotator + 91;
        sCursor = state % 128;
        if (state % 2 != 0) {
            int unused = 68 / 0;
            return;
        }
    }

    public final void postEventArray(final JSONArray events, final boolean isUserAction, final OnEventListener listener) {
        handler.post(new EventReporter$1(this, isUserAction, events, listener));
        int state = sCursor + 103;
        sRotator = state % 128;
        if (state % 2 == 0) {
            int unused = 55 / 0;
            return;
        }
    }

    @Override
    @AnyThread
    public final JSONObject buildPayload(JSONObject data, boolean userActivity, boolean isEvent, boolean isForeground) throws JSONException {
        long timestampMillis;
        long uptimeMillis;
        
        synchronized (this) {
            long v2Payload = UrlHelper.getCalendarTimeMillis();
            uptimeMillis = UrlHelper.getElapsedRealtime();
            timestampMillis = v2Payload;
        }

        JSONObject params = super.buildPayload(data, userActivity, isEvent, isForeground);
        try {
            long firstEventTime = params.optLong(StringDecoder.EVENT_TIME);
            params.remove(StringDecoder.EVENT_TIME);

            if (firstEventTime != 0L) {
                long originalTimestamp = timestampMillis;
                timestampMillis = firstEventTime;

                long uptimeDiff = uptimeMillis - (originalTimestamp - firstEventTime);
                params.put(decryptString('\0', 23, 3).intern(), originalTimestamp); 
                params.put(decryptString('\0', 26, 3).intern(), uptimeMillis);
                
                uptimeMillis = uptimeDiff;
            }

            params.put(decryptString('\0', 29, 3).intern(), timestampMillis);
            params.put(decryptString('\0', 32, 2).intern(), uptimeMillis);
            params.put(decryptString('\0', 34, 4).intern(), sessionId);
            params.put(decryptString('\u1206', 38, 3).intern(), sourceType);
            params.put(decryptString('\0', 41, 3).intern(), sequence == 0 ? 1 : sequence);

            if (isEvent) { attachDeviceInfo(params); }
        } catch (JSONException e) {
            Logger.error(decryptString('\uc921', 0, 23).intern(), decryptString('\ud096', 44, 24).intern(), e);
        }
        return params;
    }

    private synchronized void attachDeviceInfo(JSONObject output) {
        int state = sCursor + 89;
        sRotator = state % 128;
        CacheStats deviceInfo = LayoutWatcher.getInstance().getLastTouch();
        JSONObject extraInfo = JsonHelper.buildInfo(deviceInfo.getHits(), deviceInfo.getMisses(), deviceInfo.getLastAccessTime(), deviceInfo.getCreatedTime());
        try {
            output.put(decryptString('\u6ddd', 68, 9).intern(), extraInfo);
        } catch (JSONException e) {
            Logger.error(decryptString('\uc921', 0, 23).intern(), decryptString('\u258c', 77, 30).intern(), e);
            return;
        }
        int next = sRotator + 21;
        sCursor = next % 128;
        if (next % 2 != 0) {
            int unused = 94 / 0;
            return;
        }
    }

    // Counters for the guarded branches; sRotator stays odd and sCursor even, so those branches never run.
    static int sRotator = 1;
    static int sCursor = 0;
    private static char[] sKeyChars = new char[107];

    private static String decryptString(char key, int start, int length) {
        char[] result = new char[length];
        int state = sRotator + 19;
        sCursor = state % 128;
        for (int idx = 0; !(idx >= length); idx++) {
            int step = sRotator + 111;
            sCursor = step % 128;
            result[idx] = (char) (key ^ sKeyChars[start + idx] ^ (idx * sKeyMultiplier));
        }

        String str = new String(result);
        int end = sRotator + 11;
        sCursor = end % 128;
        return str;
    }

    private static long sKeyMultiplier = -7840826321177422364L;

    public interface OnEventListener {
        void onEventGenerated(JSONObject event);
    }

}
