/*
 * Fans out eight kinds of JSON events, each first enriched, logged and then passed on. Each
 * dispatch method fills a missing item key and timestamp into the params, logs the event under a
 * name built by buildKey, and forwards the same arguments to the delegate set through setDelegate,
 * or to defaultSink while none is set. Subclasses supply only keyFor, which turns the item into
 * the key value.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonEventDispatcher<K, T> implements JsonEventSink<K, T> {
    /**
     * Null until setDelegate is called; while null, every event goes to defaultSink instead.
     */
    private JsonEventSink<K, T> next;
    private JsonEventSink<K, T> defaultSink = new DefaultSink();

    /**
     * Replaces any earlier delegate; passing null sends events back to defaultSink.
     */
    public final void setDelegate(JsonEventSink<K, T> delegate) {
        next = delegate;
    }

    @Override
    public void dispatchRecord(JSONObject params, K sourceA, T sourceB) {
        // attachSessionInfo returns the same object it fills, so both the caller's params and the
        // forwarded ones gain the added fields.
        params = attachSessionInfo(params, sourceB);
        // Logging follows enrichment, so the log line already shows the filled key and timestamp.
        logEvent(buildKey('\u9ba0', 13, 0).intern(), params);
        if (next != null) {
            next.dispatchRecord(params, sourceA, sourceB);
        } else {
            defaultSink.dispatchRecord(params, sourceA, sourceB);
        }
    }

    @Override
    public void dispatchUpdate(JSONObject params, K sourceA, T sourceB) {
        params = attachSessionInfo(params, sourceB);
        logEvent(buildKey('\u1067', 19, 13).intern(), params);
        if (next != null) {
            next.dispatchUpdate(params, sourceA, sourceB);
        } else {
            defaultSink.dispatchUpdate(params, sourceA, sourceB);
        }
    }

    @Override
    public final void dispatchAsync(JSONObject params, K sourceA, Object sourceB, T sourceC) {
        // In the four-argument events the key comes from the last argument, not from the untyped
        // sourceB.
        params = attachSessionInfo(params, sourceC);
        logEvent(buildKey('\0', 11, 32).intern(), params);
        if (next != null) {
            next.dispatchAsync(params, sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchAsync(params, sourceA, sourceB, sourceC);
        }
    }

    @Override
    public final void dispatchFinish(JSONObject params, K sourceA, Object sourceB, T sourceC) {
        params = attachSessionInfo(params, sourceC);
        logEvent(buildKey('\0', 19, 43).intern(), params);
        if (next != null) {
            next.dispatchFinish(params, sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchFinish(params, sourceA, sourceB, sourceC);
        }
    }

    @Override
    public final void dispatchClear(JSONObject sourceA, K sourceB, T sourceC) {
        sourceA = attachSessionInfo(sourceA, sourceC);
        logEvent(buildKey('\u36ba', 9, 62).intern(), sourceA);
        if (next != null) {
            next.dispatchClear(sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchClear(sourceA, sourceB, sourceC);
        }
    }

    @Override
    public final void dispatchRemove(JSONObject sourceA, K sourceB, T sourceC) {
        sourceA = attachSessionInfo(sourceA, sourceC);
        logEvent(buildKey('\0', 14, 71).intern(), sourceA);
        if (next != null) {
            next.dispatchRemove(sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchRemove(sourceA, sourceB, sourceC);
        }
    }

    @Override
    public final void dispatchDelete(JSONObject params, K sourceA, Object sourceB, T sourceC) {
        params = attachSessionInfo(params, sourceC);
        logEvent(buildKey('\u843b', 10, 85).intern(), params);
        if (next != null) {
            next.dispatchDelete(params, sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchDelete(params, sourceA, sourceB, sourceC);
        }
    }

    @Override
    public final void dispatchHide(JSONObject sourceA, K sourceB, T sourceC) {
        sourceA = attachSessionInfo(sourceA, sourceC);
        logEvent(buildKey('\u9ed4', 13, 95).intern(), sourceA);
        if (next != null) {
            next.dispatchHide(sourceA, sourceB, sourceC);
        } else {
            defaultSink.dispatchHide(sourceA, sourceB, sourceC);
        }
    }

    /**
     * Called only when the params lack the key field.
     */
    protected abstract String keyFor(T item);

    private void logEvent(String name, JSONObject params) {
        // The message joins the class name, a built separator, the event name and the params' JSON
        // text.
        Logger.log(buildKey('\u66cd', 14, 108).intern(), getClass().getName() + buildKey('\0', 3, 122).intern() + name + params);
    }

    // Adds the item key and a timestamp unless the caller already set them.
    private JSONObject attachSessionInfo(JSONObject params, T item) {
        try {
            // Checking before each put keeps caller-supplied values. A JSONException is logged,
            // not thrown, and the params go on partly filled.
            if (!params.has(StringDecoder.decodedString046)) {
                params.put(StringDecoder.decodedString046, keyFor(item));
            }
            if (!params.has(StringDecoder.decodedString050)) {
                params.put(StringDecoder.decodedString050, UrlHelper.getCalendarTimeMillis());
            }
        } catch (JSONException e) {
            Logger.log(buildKey('\u66cd', 14, 108).intern(), buildKey('\uf7c1', 25, 125).intern(), e);
        }
        return params;
    }

    // Decodes a slice of keyChars into a string.
    private static String buildKey(char seed, int length, int offset) {
        // Each call reads keyChars from offset through offset + length - 1, so that sum must stay
        // within the 150 slots; the highest call, offset 125 with length 25, ends exactly at index
        // 149.
        char[] buffer = new char[length];
        for (int idx = 0; idx < length; idx++) {
            // idx * keyMask is a long, and the cast keeps only its low 16 bits after the XOR; at
            // idx 0 that term is zero, leaving keyChars[offset] ^ seed.
            buffer[idx] = (char) (keyChars[offset + idx] ^ (idx * keyMask) ^ seed);
        }
        return new String(buffer);
    }

    private static char[] keyChars = new char[150];

    /**
     * The product with idx may overflow and wrap; only its low 16 bits reach the result.
     */
    private static long keyMask = -1070598131923096038L;
}
