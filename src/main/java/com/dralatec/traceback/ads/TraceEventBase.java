package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * A handler of the eight events of tracked views (K) in their hosts (T). Every event does nothing
 * here; subclasses override the ones they handle.
 */
public class TraceEventBase<K, T> implements JsonEventSink<K, T> {
    @Override
    public void dispatchRecord(JSONObject params, K view, T host) {
    }

    @Override
    public void dispatchUpdate(JSONObject params, K view, T host) {
    }

    @Override
    public void dispatchAsync(JSONObject params, K view, Object extra, T host) {
    }

    @Override
    public void dispatchFinish(JSONObject params, K view, Object extra, T host) {
    }

    @Override
    public void dispatchClear(JSONObject params, K view, T host) {
    }

    @Override
    public void dispatchRemove(JSONObject params, K view, T host) {
    }

    @Override
    public void dispatchDelete(JSONObject params, K view, Object extra, T host) {
    }

    @Override
    public void dispatchHide(JSONObject params, K view, T host) {
    }
}
