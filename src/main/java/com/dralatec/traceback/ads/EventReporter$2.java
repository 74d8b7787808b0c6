package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class EventReporter$2 extends SafeRunnable {
    private EventReporter reporter;
    private String eventName;
    private JSONObject data;
    private JSONObject meta;
    private boolean keepSession;
    final EventReporter.OnEventListener listener;

    EventReporter$2(EventReporter reporter, String eventName, JSONObject data, JSONObject meta, boolean keepSession, EventReporter.OnEventListener listener) {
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

        TaskDispatcher.runOnMainThread(new EventReporter$2$5(this, payload));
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
                ((EventReporter$2) null).superHashCode();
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
