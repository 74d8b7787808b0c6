/*
 * Tracks the web views found inside host objects of type T and reports record, hide and clear
 * events through JsonEventDispatcher. trackWith picks a WebViewBridge, either one per host in a
 * weak map or one shared bridge depending on options.perViewState, re-initialises it and then
 * dispatches a record at once, again after layout through ViewLayoutListener, or later on the main
 * handler through DeferredTrack. Subclasses supply the bridge, the sink, the search for web views
 * and the root view. attachViews, flushSession and keyFor look up the bridge with the same rule,
 * so they need trackWith to have run for that host first, and perViewState should not change in
 * between.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.json.JSONObject;

public abstract class HostWebViewTracker<T> extends JsonEventDispatcher<WebView, T> {
    /**
     * Weak keys mean that a host the app no longer references no longer keeps its bridge in this
     * map.
     */
    private Map<T, WebViewBridge> sessionsByView = new WeakHashMap<>();
    private WebViewBridge sharedSession;
    /**
     * Until setOptions is called, every flag is false and tag and urls are null.
     */
    TrackingOptions options = new TrackingOptions();

    abstract WebViewBridge createSession();

    abstract JsonEventSink<WebView, ?> createSink();

    abstract void collectWebViews(T root, List<WebView> output);

    abstract View findView(T root);

    @Override
    public final void dispatchRecord(JSONObject params, WebView sourceA, T sourceB) {
        // Records that come in from outside are passed on as updates; this class's own records go
        // through super.dispatchRecord.
        super.dispatchUpdate(params, sourceA, sourceB);
    }

    public class TrackingOptions {
        private boolean reuseSession;
        private boolean batchSends;
        private boolean includeViewHash;
        private boolean useCache;
        boolean deferLayout;
        private String tag;
        private boolean perViewState;
        private List<String> urls;
        private boolean pageTracking;
        private boolean cacheLookup;

        public final TrackingOptions withTag(String value) {
            tag = value;
            return this;
        }

        public final TrackingOptions withUrls(List<String> list) {
            urls = list;
            return this;
        }

        public final TrackingOptions withViewHash(boolean flag) {
            includeViewHash = flag;
            return this;
        }

        public final TrackingOptions withCacheLookup(boolean flag) {
            cacheLookup = flag;
            return this;
        }

        public final TrackingOptions withCache(boolean flag) {
            useCache = flag;
            return this;
        }

        public final TrackingOptions withDeferredLayout(boolean flag) {
            deferLayout = flag;
            return this;
        }

        public final TrackingOptions withPerViewState(boolean flag) {
            perViewState = flag;
            return this;
        }

        public final TrackingOptions withBatching(boolean flag) {
            batchSends = flag;
            return this;
        }

        public final TrackingOptions withReuse(boolean flag) {
            reuseSession = flag;
            return this;
        }

        public final TrackingOptions withPageTracking(boolean flag) {
            pageTracking = flag;
            return this;
        }
    }

    final void setOptions(TrackingOptions opts) {
        this.options = opts;
    }

    void track(T host, String identifier) {
        trackWith(new JSONObject(), host, identifier);
    }

    final void trackWith(JSONObject params, T host, String identifier) {
        // Caching needs both the flag and a non-empty tag: useCache true with tag "" gives false.
        boolean shouldCache = options.useCache && !TextUtils.isEmpty(options.tag);
        WebViewBridge bridge = options.perViewState ? sessionsByView.get(host) : sharedSession;
        if (bridge == null) {
            bridge = createSession();
            if (options.perViewState) {
                sessionsByView.put(host, bridge);
            } else {
                sharedSession = bridge;
            }
            // The sink is attached only when a bridge is created, so a reused bridge keeps its
            // first sink.
            bridge.setDelegate(createSink());
        }
        // Each call releases the bridge and initialises it again with the current options, even
        // when the bridge is reused.
        bridge.release();
        bridge.init(options.tag, options.urls, shouldCache, options.cacheLookup, options.reuseSession);
        bridge.setIdentifier(identifier);
        // Without page tracking, the record carries no web view.
        if (!options.pageTracking) {
            super.dispatchRecord(params, null, host);
            return;
        }
        List<WebView> vewList = new ArrayList<>();
        collectWebViews(host, vewList);
        // With no web views yet (or when deferring), wait for the host view to lay out.
        boolean deferred = vewList.size() == 0 || options.deferLayout;
        // Deferring does not stop the dispatch below. With deferLayout true and two views found, a
        // layout listener is added and the record is still sent now; only an empty list returns
        // early.
        if (deferred) {
            View rootView = findView(host);
            if (rootView != null) {
                rootView.addOnLayoutChangeListener(new ViewLayoutListener(this, host));
            }
            if (vewList.size() == 0) {
                super.dispatchRecord(params, null, host);
                return;
            }
        }
        // With batching on, attaching the views and dispatching are left to a DeferredTrack posted
        // on the main handler.
        if (!options.batchSends) {
            attachViews(host, vewList);
            // The first web view found stands as the source of the record.
            super.dispatchRecord(params, vewList.get(0), host);
        } else {
            TaskDispatcher.getMainHandler().post(new DeferredTrack(this, host, vewList, params));
        }
    }

    // Reports a session start with the web view that was found for it.
    final void recordSession(JSONObject params, WebView webView, T host) {
        super.dispatchRecord(params, webView, host);
    }

    // Reports each web view of a host that went away as hidden, then clears the host's session
    final void hideAll(T host) {
        List<WebView> webViews = new ArrayList<>();
        collectWebViews(host, webViews);
        for (WebView webView : webViews) {
            dispatchHide(new JSONObject(), webView, host);
        }
        flushSession(host);
    }

    void flushSession(T host) {
        WebViewBridge bridge = options.perViewState ? sessionsByView.get(host) : sharedSession;
        // Clears using whatever web view the host's bridge holds at this point.
        super.dispatchClear(new JSONObject(), bridge.getWebView(), host);
    }

    final void attachViews(T host, List<WebView> webViews) {
        WebViewBridge bridge = options.perViewState ? sessionsByView.get(host) : sharedSession;
        bridge.addWebViews(webViews);
        if (options.includeViewHash) {
            bridge = options.perViewState ? sessionsByView.get(host) : sharedSession;
            // Replaces the identifier set in trackWith with the hex hash of the first web view; a
            // hashCode of 255 gives "ff".
            String hash = Integer.toHexString(webViews.get(0).hashCode());
            bridge.setIdentifier(hash);
        }
    }

    @Override
    protected final String keyFor(T host) {
        // Key resolution is left to the bridge that tracks this host.
        WebViewBridge bridge = options.perViewState ? sessionsByView.get(host) : sharedSession;
        return bridge.keyFor(host);
    }
}
