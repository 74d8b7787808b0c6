package com.dralatec.traceback.ads;

import android.webkit.WebView;

import java.util.List;

import org.json.JSONObject;

/**
 * Attaches the web views found for a host to its session and reports the session, on the main thread.
 */
final class DeferredTrack<T> implements Runnable {
    private final HostWebViewTracker<T> tracker;
    private final T host;
    private final List<WebView> webViews;
    private final JSONObject params;

    DeferredTrack(HostWebViewTracker<T> tracker, T host, List<WebView> webViews, JSONObject params) {
        this.tracker = tracker;
        this.host = host;
        this.webViews = webViews;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            tracker.attachViews(host, webViews);
            tracker.recordSession(params, webViews.get(0), host);
        } catch (Throwable e) {
            ErrorLogger.logDebug(DeferredTrack.class.getSimpleName(), String.valueOf(host), e);
        }
    }
}
