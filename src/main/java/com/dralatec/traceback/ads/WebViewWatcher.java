/*
 * Listens for root views appearing and disappearing, keeps those that hold matching web views as
 * hosts, and hands each host to the inherited tracking under a key made from its hash code. Web
 * views are matched in collectWebViews, which also records, in hostOf, the root each one was found
 * under. Events from a web view's bridge come back through the sink from createSink, which looks
 * that root up and passes it on in place of the activity. The hosts list makes a repeated
 * appearance a no-op and limits onViewDisappeared to roots that were tracked.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

/**
 * Watches the app's windows (activities, dialogs, pop-ups) for ad web views.
 *
 * <p>Each root view that appears is a host: its web views whose class starts with the configured
 * prefix get a {@link WebViewBridge} session of their own, and the session's events go to the
 * callback with the web view and the root view. When the root view goes away its web views are
 * reported hidden and the session is cleared.</p>
 */
final class WebViewWatcher extends HostWebViewTracker<View> implements ViewListener {

    /**
     * A default config until configure replaces it; the constructor does that at once.
     */
    private WebViewTracker.TrackerConfig config = new WebViewTracker.TrackerConfig();
    private final List<View> hosts = new ArrayList<View>();
    /**
     * Weak keys let an entry go once its web view is collected; a web view found again under
     * another root is remapped to that root.
     */
    private final Map<WebView, View> hostOf = new WeakHashMap<WebView, View>();

    WebViewWatcher(JSONObject jsonConfig) {
        configure(jsonConfig);
        ViewVisibilityTracker.getInstance().addListener(this);
    }

    final void configure(JSONObject jsonConfig) {
        config = new WebViewTracker.TrackerConfig(jsonConfig);
        setOptions(new TrackingOptions().withPerViewState(true).withPageTracking(true).withViewHash(true));
    }

    final void setCallback(JsonEventSink callback) {
        setDelegate(callback);
    }

    @Override
    public final void onViewAppeared(View view) {
        // A root already in hosts is skipped, so a repeated appearance does not start a second
        // session.
        if (!config.enabled || hosts.contains(view)) {
            return;
        }
        Activity activity = ViewCapture.findActivity(view);
        // Exclusion is by the activity's full class name; a root with no activity is never
        // excluded.
        if (activity != null && config.excludedClasses.contains(activity.getClass().getName())) {
            return;
        }
        List<WebView> webViews = new ArrayList<WebView>();
        collectWebViews(view, webViews);
        // Roots with no matching web view are not added to hosts, so their later disappearance is
        // ignored.
        if (webViews.isEmpty()) {
            return;
        }
        hosts.add(view);
        // The key is the hash in hex, e.g. a hash code of 255 gives "ff".
        track(view, Integer.toHexString(view.hashCode()));
    }

    @Override
    public final void onViewDisappeared(View view) {
        // remove returns false for a root never added, so only tracked roots are hidden.
        if (!hosts.remove(view)) {
            return;
        }
        hideAll(view);
    }

    @Override
    final WebViewBridge createSession() {
        WebViewBridge bridge = new WebViewBridge();
        // Each call builds a new bridge from the current config, so a later configure changes only
        // sessions created after it.
        bridge.configure(config.methodName, config.viewIds(), config.trackAll, config.logEnabled, config.enabled);
        return bridge;
    }

    @Override
    final JsonEventSink<WebView, Activity> createSink() {
        return new JsonEventSink<WebView, Activity>() {
            @Override
            public void dispatchRecord(JSONObject params, WebView webView, Activity host) {
                // Every callback resolves the root through hostOf and drops the event when the web
                // view was never found under a root.
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchUpdate(params, webView, root);
                }
            }

            @Override
            public void dispatchUpdate(JSONObject params, WebView webView, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchUpdate(params, webView, root);
                }
            }

            @Override
            public void dispatchAsync(JSONObject params, WebView webView, Object extra, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchAsync(params, webView, extra, root);
                }
            }

            @Override
            public void dispatchFinish(JSONObject params, WebView webView, Object extra, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchFinish(params, webView, extra, root);
                }
            }

            @Override
            public void dispatchClear(JSONObject params, WebView webView, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchClear(params, webView, root);
                }
            }

            @Override
            public void dispatchRemove(JSONObject params, WebView webView, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchRemove(params, webView, root);
                }
            }

            @Override
            public void dispatchDelete(JSONObject params, WebView webView, Object extra, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchDelete(params, webView, extra, root);
                }
            }

            @Override
            public void dispatchHide(JSONObject params, WebView webView, Activity host) {
                View root = rootOf(webView);
                if (root != null) {
                    WebViewWatcher.this.dispatchHide(params, webView, root);
                }
            }
        };
    }

    @Override
    final void collectWebViews(View root, List<WebView> output) {
        List<WebView> found = new ArrayList<WebView>();
        // collectWithin looks only below the root, so a root that is itself a web view is added
        // here.
        if (root instanceof WebView) {
            found.add((WebView) root);
        }
        // firstOnly is false, so every web view below the root is collected.
        ViewCapture.collectWithin(root, WebView.class, false, config.includeChildren, config.classIds, found);
        // With no prefix, the empty string matches every web view class.
        String prefix = config.classPrefix != null ? config.classPrefix : "";
        for (WebView webView : found) {
            if (webView.getClass().getName().startsWith(prefix)) {
                output.add(webView);
                hostOf.put(webView, root);
            }
        }
    }

    @Override
    final View findView(View root) {
        // The root view is itself the tracked view.
        return root;
    }

    // The host the web view was found in, or null when it was never found in one
    private View rootOf(WebView webView) {
        return webView != null ? hostOf.get(webView) : null;
    }
}
