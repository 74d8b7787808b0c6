package com.dralatec.traceback.ads;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Waits for the host's view to lay out web views, then attaches them to the host's session and
 * reports them; it stops listening once web views were found.
 */
final class ViewLayoutListener<T> implements View.OnLayoutChangeListener {
    private final HostWebViewTracker<T> tracker;
    private final T host;

    ViewLayoutListener(HostWebViewTracker<T> tracker, T host) {
        this.tracker = tracker;
        this.host = host;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        try {
            List<WebView> webViews = new ArrayList<WebView>();
            tracker.collectWebViews(host, webViews);
            if (webViews.isEmpty()) {
                return;
            }
            view.removeOnLayoutChangeListener(this);
            tracker.attachViews(host, webViews);
            tracker.dispatchRecord(new JSONObject(), webViews.get(0), host);
        } catch (Throwable e) {
            ErrorLogger.logDebug(ViewLayoutListener.class.getSimpleName(), String.valueOf(host), e);
        }
    }
}
