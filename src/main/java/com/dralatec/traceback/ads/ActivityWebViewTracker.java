/*
 * Turns activity lifecycle callbacks into web view sessions. The constructor registers an internal
 * listener with ActivityTracker: a resume adds the activity to the hosts list and starts tracking
 * it, and a pause removes it and hides its web views. attachHandler sets the event handler and the
 * host JSON function, then catches up with an activity already in the foreground. unregister drops
 * the internal listener, the state listener and the handler. applyConfig can be called again to
 * replace the config that later sessions use.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Watches the app's activities for ad web views.
 *
 * <p>Each activity that comes to the foreground is a host: when it holds web views whose class starts
 * with the configured prefix, it gets a {@link WebViewBridge} session, and the session's events go to
 * the attached {@link ActivityAdHandler} with the web view and the activity; a session's record starts
 * from the JSON that the attached function builds for the activity. When the activity leaves
 * the foreground its web views are reported hidden and the session is cleared. The attached
 * {@link AppStateListener} hears the activity and app state changes.</p>
 */
final class ActivityWebViewTracker extends HostWebViewTracker<Activity> {

    /**
     * Starts as a default config so the field is never null; applyConfig replaces it.
     */
    private WebViewTracker.TrackerConfig config = new WebViewTracker.TrackerConfig();
    /**
     * The activities now tracked. The contains check on show keeps a repeated resume from opening
     * a second session, and the remove on hide ignores activities never added.
     */
    private final List<Activity> hosts = new ArrayList<Activity>();
    /**
     * Only one outside state listener is registered at a time; attaching another removes the
     * previous one from ActivityTracker first.
     */
    private AppStateListener stateListener;
    private Function<Activity, JSONObject> hostJson;

    /**
     * Registered in the constructor and removed only in unregister.
     */
    private final AppStateListener activityListener = new AppStateListener() {
        @Override
        public void onActivityResumed(Activity activity) {
            onActivityShown(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
            onActivityHidden(activity);
        }
    };

    ActivityWebViewTracker(JSONObject jsonConfig) {
        applyConfig(jsonConfig);
        // The config is applied before the listener is registered, so the first resume already
        // sees it.
        ActivityTracker.getInstance().addCallback(activityListener);
    }

    final void applyConfig(JSONObject jsonConfig) {
        config = new WebViewTracker.TrackerConfig(jsonConfig);
        // Reset on every applyConfig call, with per-view state, page tracking and view hashes all
        // on.
        setOptions(new TrackingOptions().withPerViewState(true).withPageTracking(true).withViewHash(true));
    }

    final void attachHandler(JsonEventSink<WebView, Activity> handler, Function<Activity, JSONObject> hostJson) {
        setDelegate(handler);
        this.hostJson = hostJson;
        ActivityTracker tracker = ActivityTracker.getInstance();
        Activity current = tracker.getCurrentActivity();
        // Catches up with an activity that resumed before the handler was attached; without this
        // its web views would go untracked until the next resume.
        if (current != null && tracker.isForeground()) {
            onActivityShown(current);
        }
    }

    final void attachStateListener(AppStateListener listener) {
        ActivityTracker tracker = ActivityTracker.getInstance();
        // The old listener is removed before the new one is stored, so passing null only detaches.
        if (stateListener != null) {
            tracker.removeCallback(stateListener);
        }
        stateListener = listener;
        if (listener != null) {
            tracker.addCallback(listener);
        }
    }

    final void unregister() {
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.removeCallback(activityListener);
        if (stateListener != null) {
            tracker.removeCallback(stateListener);
            stateListener = null;
        }
        setDelegate(null);
    }

    private void onActivityShown(Activity activity) {
        // Skips the activity when tracking is disabled, when it is already a host, or when its
        // class name is in the excluded list, for example a.b.MainActivity if that name is listed.
        if (!config.enabled || hosts.contains(activity)
                || config.excludedClasses.contains(activity.getClass().getName())) {
            return;
        }
        hosts.add(activity);
        // The id is the activity's hashCode in hex; a hashCode of 255 gives "ff".
        trackWith(hostJson.apply(activity), activity, Integer.toHexString(activity.hashCode()));
    }

    private void onActivityHidden(Activity activity) {
        // Activities that were skipped on show (disabled, excluded or already hosted) fail the
        // remove, so no hide is sent for them.
        if (!hosts.remove(activity)) {
            return;
        }
        hideAll(activity);
    }

    @Override
    final WebViewBridge createSession() {
        WebViewBridge bridge = new WebViewBridge();
        // Each session gets a new bridge built from the config current at that moment, so a config
        // replaced by applyConfig only affects sessions created afterwards.
        bridge.configure(config.methodName, config.viewIds(), config.trackAll, config.logEnabled, config.enabled);
        return bridge;
    }

    // The session's events carry the activity as their host already: they go on to the handler
    @Override
    final JsonEventSink<WebView, Activity> createSink() {
        return new JsonEventSink<WebView, Activity>() {
            @Override
            public void dispatchRecord(JSONObject params, WebView webView, Activity host) {
                ActivityWebViewTracker.this.dispatchUpdate(params, webView, host);
            }

            @Override
            public void dispatchUpdate(JSONObject params, WebView webView, Activity host) {
                ActivityWebViewTracker.this.dispatchUpdate(params, webView, host);
            }

            @Override
            public void dispatchAsync(JSONObject params, WebView webView, Object extra, Activity host) {
                ActivityWebViewTracker.this.dispatchAsync(params, webView, extra, host);
            }

            @Override
            public void dispatchFinish(JSONObject params, WebView webView, Object extra, Activity host) {
                ActivityWebViewTracker.this.dispatchFinish(params, webView, extra, host);
            }

            @Override
            public void dispatchClear(JSONObject params, WebView webView, Activity host) {
                ActivityWebViewTracker.this.dispatchClear(params, webView, host);
            }

            @Override
            public void dispatchRemove(JSONObject params, WebView webView, Activity host) {
                ActivityWebViewTracker.this.dispatchRemove(params, webView, host);
            }

            @Override
            public void dispatchDelete(JSONObject params, WebView webView, Object extra, Activity host) {
                ActivityWebViewTracker.this.dispatchDelete(params, webView, extra, host);
            }

            @Override
            public void dispatchHide(JSONObject params, WebView webView, Activity host) {
                ActivityWebViewTracker.this.dispatchHide(params, webView, host);
            }
        };
    }

    @Override
    final void collectWebViews(Activity activity, List<WebView> output) {
        // An activity with no window gives no root, and so adds no web views.
        View root = findView(activity);
        if (root == null) {
            return;
        }
        List<WebView> found = new ArrayList<WebView>();
        // Web views are gathered into a scratch list first, so that only those passing the prefix
        // filter reach output.
        ViewCapture.collectWithin(root, WebView.class, false, config.includeChildren, config.classIds, found);
        // A null prefix becomes the empty string, which every class name starts with. With the
        // prefix "a.b.", a.b.AdWebView passes and android.webkit.WebView does not.
        String prefix = config.classPrefix != null ? config.classPrefix : "";
        for (WebView webView : found) {
            if (webView.getClass().getName().startsWith(prefix)) {
                output.add(webView);
            }
        }
    }

    @Override
    final View findView(Activity activity) {
        // The decor view is the window's top view, so the search covers the whole activity screen.
        return activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
    }
}
