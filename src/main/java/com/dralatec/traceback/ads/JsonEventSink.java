package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The eight tracked-view events: each carries its JSON data, the view (K) and its host (T);
 * four of them carry one more value.
 */
public interface JsonEventSink<K, T> {
    void dispatchRecord(JSONObject params, K view, T host);

    void dispatchUpdate(JSONObject params, K view, T host);

    void dispatchAsync(JSONObject params, K view, Object extra, T host);

    void dispatchFinish(JSONObject params, K view, Object extra, T host);

    void dispatchClear(JSONObject params, K view, T host);

    void dispatchRemove(JSONObject params, K view, T host);

    void dispatchDelete(JSONObject params, K view, Object extra, T host);

    void dispatchHide(JSONObject params, K view, T host);
}
