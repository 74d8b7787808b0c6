package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import androidx.annotation.AnyThread;

import com.dralatec.traceback.SafeRunnable;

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
        handler.post(new EventTask(this, eventType, data, overrideMeta, userActivity, listener));
        int state = sRotator + 91;
        sCursor = state % 128;
        if (state % 2 != 0) {
            int unused = 68 / 0;
            return;
        }
    }

    public final void postEventArray(final JSONArray events, final boolean isUserAction, final OnEventListener listener) {
        handler.post(new BatchTask(this, isUserAction, events, listener));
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

    static final class BatchTask extends SafeRunnable {
        private EventReporter reporter;
        private boolean keepSession;
        private JSONArray array;
        final EventReporter.OnEventListener listener;

        BatchTask(EventReporter reporter, boolean keepSession, JSONArray array, EventReporter.OnEventListener listener) {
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
            final JSONObject event = obj;
            TaskDispatcher.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    listener.onEventGenerated(event);
                }
            });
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

    static final class EventTask extends SafeRunnable {
        private EventReporter reporter;
        private String eventName;
        private JSONObject data;
        private JSONObject meta;
        private boolean keepSession;
        final EventReporter.OnEventListener listener;

        EventTask(EventReporter reporter, String eventName, JSONObject data, JSONObject meta, boolean keepSession, EventReporter.OnEventListener listener) {
            super();
            this.reporter = reporter;
            this.eventName = eventName;
            this.data = data;
            this.meta = meta;
            this.keepSession = keepSession;
            this.listener = listener;
        }

        @Override
        public void safeRun() throws Exception {
            if (eventName.equals(decryptString(175, 6, false,"\0".repeat(13),13).intern())) {
                int index = sIndex + 3;
                sOffset = index % 128;

                if (index % 2 == 0) {
                    reporter.sequence++;
                } else {
                    reporter.sequence++;
                    int length = ((Object[]) null).length;
                }
            }
            int count = (reporter.eventCount++);

            JSONObject params = JsonHelper.copyWithoutMeta(data);
            params.put(decryptString(170, 2, true,"\0\0\0\0",4).intern(), eventName);
            params.put(decryptString(171, 1, false,"\0\0",2).intern(), count);

            String source = decryptString(169, 8, true,"\0".repeat(9),9).intern();
            if (meta != null) {
                source = meta.optString(StringDecoder.META_SOURCE);
                params.put(StringDecoder.META_FIELD, meta.optString(StringDecoder.META_FIELD, null));
                params.put(StringDecoder.META_EXTRA_FIELD, meta.optString(StringDecoder.META_EXTRA_FIELD, null));
            }
            if (TextUtils.isEmpty(source)) {
                sOffset = (5 + sIndex) % 128;
                source = decryptString(174, 1, false,"\0\0\0\0",4).intern();
            }
            params.put(StringDecoder.SOURCE, source);
        
            if (!params.has(StringDecoder.FALLBACK_SOURCE)) {
                int next = sOffset + 7;
                sIndex = next % 128;
                params.put(StringDecoder.FALLBACK_SOURCE, source);
                if (next % 2 == 0) {
                    int unused = 18 / 0;
                }
                sOffset = (85 + sIndex) % 128;
            }
            JSONObject payload = reporter.buildPayload(params, keepSession, true, eventName.equals(decryptString(174, 7, false,"\0\0\0\0\0\0\0",7).intern()));

            TaskDispatcher.runOnMainThread(new SafeRunnable() {
                @Override
                public void safeRun() {
                    listener.onEventGenerated(payload);
                }
            });
        }

        // Counters for the guarded branches; sIndex stays odd and sOffset even.
        private static int sKey = 66;
        private static int sOffset = 0;
        private static int sIndex = 1;

        private static String decryptString(int cursor, int slot, boolean unit,String chars, int limit) {
            char[] arr = null;
            if (chars != null) {
                int step = sIndex + 13;
                sOffset = step % 128;
                arr = chars.toCharArray();
                if (step % 2 != 0) {
                    ((EventTask) null).superHashCode();
                }
            }
            char[] buffer = new char[limit];
            int count = (limit - 0);

            for (int localCursor = 0; localCursor < count; ++localCursor) {
                sIndex = (109 + sOffset) % 128;
                char ch = (char) (arr[localCursor] + cursor);
                buffer[localCursor] = (char) ch;
                buffer[localCursor] = (char) (buffer[localCursor] - sKey);
            }

            if (!(slot <= 0)) {
                char[] temp = new char[limit];
                System.arraycopy(buffer, 0, temp, 0, limit);
                System.arraycopy(temp, 0, buffer, 0 + (limit - slot), slot);
                System.arraycopy(temp, slot, buffer, 0, limit - slot);
                sOffset = (81 + sIndex) % 128;
            }

            if (unit) {
                sIndex = (115 + sOffset) % 128;
                char[] resultChars = new char[limit];
                int start = 0;
            
                while (start < limit) {
                    int step = sIndex + 25;
                    sOffset = step % 128;
                    if (step % 2 != 0) {
                        resultChars[start] = buffer[limit % start + 0];
                        start += 80;
                    } else {
                        resultChars[start] = buffer[limit - start - 1];
                        ++start;
                    }
                }

                return new String(resultChars);
            }

            return new String(buffer);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }
}
