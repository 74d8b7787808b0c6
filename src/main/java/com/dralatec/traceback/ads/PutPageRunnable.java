/*
 * Task that creates or refreshes the page tracker for one JSON configuration in a TrackStore's
 * page map, then sets that tracker's delegate.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONObject;

final class PutPageRunnable extends SafeRunnable {
    private TrackStore store;
    private JSONObject object;
    private ViewAdsCallback callback;
    private TraceEventBase listener;

    PutPageRunnable(TrackStore track, JSONObject config, ViewAdsCallback cb, TraceEventBase base) {
        this.store = track;
        object = config;
        callback = cb;
        listener = base;
    }

    @Override
    public void safeRun() {
        // Configurations with the same key share one tracker, so a repeated put reloads the stored
        // tracker with the new JSON and callback instead of adding another.
        String key = TrackStore.keyOf(object);
        WebViewTracker trck = store.pages.get(key);
        if (trck == null) {
            trck = new WebViewTracker(object, callback);
            store.pages.put(key, trck);
        } else {
            trck.reload(object, callback);
        }
        // Runs on both paths, so the latest put's listener replaces any earlier one.
        trck.setDelegate(listener);
    }
}
