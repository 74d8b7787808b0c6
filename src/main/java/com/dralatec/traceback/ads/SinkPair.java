/*
 * Fans each of the eight tracked-view dispatch calls out to two sinks, passing the same arguments
 * to both. The first sink always runs before the second, and if the first throws, the second is
 * not reached for that call.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Hands each tracked-view event to two sinks, the first one first.
 */
final class SinkPair<K, T> implements JsonEventSink<K, T> {
    private final JsonEventSink<K, T> first;
    private final JsonEventSink<K, T> second;

    /**
     * Neither sink is checked here; a null one fails at its first dispatch.
     */
    SinkPair(JsonEventSink<K, T> first, JsonEventSink<K, T> second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void dispatchRecord(JSONObject params, K view, T host) {
        // The first sink sees each event before the second; every method below keeps that order.
        first.dispatchRecord(params, view, host);
        second.dispatchRecord(params, view, host);
    }

    @Override
    public void dispatchUpdate(JSONObject params, K view, T host) {
        first.dispatchUpdate(params, view, host);
        second.dispatchUpdate(params, view, host);
    }

    @Override
    public void dispatchAsync(JSONObject params, K view, Object extra, T host) {
        first.dispatchAsync(params, view, extra, host);
        second.dispatchAsync(params, view, extra, host);
    }

    @Override
    public void dispatchFinish(JSONObject params, K view, Object extra, T host) {
        first.dispatchFinish(params, view, extra, host);
        second.dispatchFinish(params, view, extra, host);
    }

    @Override
    public void dispatchClear(JSONObject params, K view, T host) {
        first.dispatchClear(params, view, host);
        second.dispatchClear(params, view, host);
    }

    @Override
    public void dispatchRemove(JSONObject params, K view, T host) {
        first.dispatchRemove(params, view, host);
        second.dispatchRemove(params, view, host);
    }

    @Override
    public void dispatchDelete(JSONObject params, K view, Object extra, T host) {
        first.dispatchDelete(params, view, extra, host);
        second.dispatchDelete(params, view, extra, host);
    }

    @Override
    public void dispatchHide(JSONObject params, K view, T host) {
        first.dispatchHide(params, view, host);
        second.dispatchHide(params, view, host);
    }
}
