package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The sink a {@link JsonEventDispatcher} uses while no delegate is set: it drops the events. The handlers of
 * view events extend it and override the events they handle.
 */
class DefaultSink<K, T> implements JsonEventSink<K, T> {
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
