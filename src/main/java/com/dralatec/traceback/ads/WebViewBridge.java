package com.dralatec.traceback.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Watches the web views of one ad through {@link WebViewInterceptor} and turns what they do into the
 * eight tracked-view events, sent to the callback and to the delegate sink with the web view and its
 * activity:
 * <ul>
 * <li>record: the bridge was attached to a web view;</li>
 * <li>update: a page changed (with {@code trackAll}, or when the page's URL starts with one of the
 * session URLs);</li>
 * <li>async: a command came in, through a URL starting with the command prefix or a JS prompt (the
 * command text is the extra value; with a filter list only commands starting with one of its entries
 * count);</li>
 * <li>finish: the web view navigated away (the URL is the extra value; "redirect" says whether it was
 * a redirect);</li>
 * <li>remove: the web view left the window; clear: the bridge was released.</li>
 * </ul>
 * Nothing is reported while the bridge is not enabled.
 */
final class WebViewBridge implements NavigationCallback {

    // URLs handed to a web view client never start with a line break, so with no command prefix
    // no URL is taken for a command.
    private static final String NO_PREFIX = "\n";

    private String commandPrefix;
    private List<String> commandFilter;
    private boolean trackAll = true;
    private boolean logEnabled;
    private boolean enabled = true;

    private String tag;
    private List<String> urls;
    private boolean useCache;
    private boolean cacheLookup;
    private boolean reuse;

    private String identifier;
    private BridgeEvents.CallbackListener callback;
    private JsonEventSink delegate;
    private final List<WeakReference<WebView>> webViews = new ArrayList<WeakReference<WebView>>();
    private final View.OnAttachStateChangeListener detachListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
            if (view instanceof WebView) {
                report(EVENT_REMOVE, (WebView) view, null, new JSONObject());
            }
        }
    };

    private static final int EVENT_RECORD = 0;
    private static final int EVENT_UPDATE = 1;
    private static final int EVENT_ASYNC = 2;
    private static final int EVENT_FINISH = 3;
    private static final int EVENT_CLEAR = 4;
    private static final int EVENT_REMOVE = 5;

    WebViewBridge() {
    }

    /**
     * Sets the command prefix, the command filter and the reporting flags.
     */
    final void configure(String method, List<String> filter, boolean trackAll, boolean log, boolean enabled) {
        this.commandPrefix = method;
        this.commandFilter = filter;
        this.trackAll = trackAll;
        this.logEnabled = log;
        this.enabled = enabled;
    }

    /**
     * Starts a new session: the tag names it, page changes are reported for the given URLs, and with
     * {@code reuse} the web views already attached stay attached.
     */
    final void init(String tag, List<String> urls, boolean useCache, boolean cacheLookup, boolean reuse) {
        this.tag = tag;
        this.urls = urls;
        this.useCache = useCache;
        this.cacheLookup = cacheLookup;
        this.reuse = reuse;
    }

    final void setCallback(BridgeEvents.CallbackListener listener) {
        this.callback = listener;
    }

    final void setDelegate(JsonEventSink sink) {
        this.delegate = sink;
    }

    final void setIdentifier(String id) {
        this.identifier = id;
    }

    /**
     * The key of the session's events: the tag (when the session is cached) and the identifier.
     */
    final String keyFor(Object host) {
        if (useCache && !TextUtils.isEmpty(tag)) {
            return tag + identifier;
        }
        return identifier;
    }

    /**
     * Returns the first web view still attached, or null.
     */
    final WebView getWebView() {
        for (WeakReference<WebView> ref : webViews) {
            WebView webView = ref.get();
            if (webView != null) {
                return webView;
            }
        }
        return null;
    }

    final void addWebViews(List<WebView> views) {
        if (!reuse) {
            detachAll();
        }
        for (WebView webView : views) {
            attach(webView);
        }
    }

    /**
     * Starts watching the web view.
     */
    final void attach(WebView webView) {
        if (webView == null || isAttached(webView)) {
            return;
        }
        webViews.add(new WeakReference<WebView>(webView));
        String prefix = TextUtils.isEmpty(commandPrefix) ? NO_PREFIX : commandPrefix;
        WebViewInterceptor.getInstance(webView, prefix, true).addListener(this);
        webView.addOnAttachStateChangeListener(detachListener);
        report(EVENT_RECORD, webView, null, new JSONObject());
    }

    /**
     * Stops watching all web views and ends the session.
     */
    final void release() {
        WebView last = getWebView();
        detachAll();
        if (last != null) {
            report(EVENT_CLEAR, last, null, new JSONObject());
        }
    }

    private boolean isAttached(WebView webView) {
        for (WeakReference<WebView> ref : webViews) {
            if (ref.get() == webView) {
                return true;
            }
        }
        return false;
    }

    private void detachAll() {
        for (WeakReference<WebView> ref : webViews) {
            WebView webView = ref.get();
            if (webView != null) {
                WebViewInterceptor.getInstance(webView, NO_PREFIX, true).removeListener(this);
                webView.removeOnAttachStateChangeListener(detachListener);
            }
        }
        webViews.clear();
    }

    @Override
    public final void onPageChanged(WebView webView) {
        if (!trackAll && !matchesUrl(webView.getUrl())) {
            return;
        }
        report(EVENT_UPDATE, webView, null, withValue("url", webView.getUrl()));
    }

    @Override
    public final void onCommand(WebView webView, String urlPrefix, String command) {
        onMessage(webView, command);
    }

    @Override
    public final void onJsMessage(WebView webView, String message) {
        onMessage(webView, message);
    }

    @Override
    public final void onRedirect(WebView webView, String url, boolean isRedirect) {
        JSONObject params = withValue("url", url);
        try {
            params.put("redirect", isRedirect);
        } catch (JSONException e) {
            ErrorLogger.logDebug(WebViewBridge.class.getSimpleName(), url, e);
        }
        report(EVENT_FINISH, webView, url, params);
    }

    private void onMessage(WebView webView, String message) {
        if (message == null || !isAttached(webView)) {
            return;
        }
        if (commandFilter != null) {
            boolean allowed = false;
            for (String entry : commandFilter) {
                if (message.startsWith(entry)) {
                    allowed = true;
                    break;
                }
            }
            if (!allowed) {
                return;
            }
        }
        report(EVENT_ASYNC, webView, message, withValue("command", message));
    }

    private boolean matchesUrl(String url) {
        if (urls == null || urls.isEmpty()) {
            return false;
        }
        if (url == null) {
            return false;
        }
        for (String prefix : urls) {
            if (url.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    private static JSONObject withValue(String key, String value) {
        JSONObject params = new JSONObject();
        try {
            params.put(key, value);
        } catch (JSONException e) {
            ErrorLogger.logDebug(WebViewBridge.class.getSimpleName(), key, e);
        }
        return params;
    }

    @SuppressWarnings("unchecked")
    private void report(int event, WebView webView, Object extra, JSONObject params) {
        if (!enabled) {
            return;
        }
        Activity activity = ViewCapture.findActivity(webView);
        if (logEnabled) {
            Logger.log(WebViewBridge.class.getSimpleName(), event + " " + identifier + " " + params);
        }
        if (callback != null) {
            send(callback, event, webView, extra, activity, copy(params));
        }
        if (delegate != null) {
            send(delegate, event, webView, extra, activity, copy(params));
        }
    }

    private static JSONObject copy(JSONObject params) {
        try {
            return new JSONObject(params.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void send(JsonEventSink sink, int event, WebView webView, Object extra, Activity activity,
                             JSONObject params) {
        switch (event) {
            case EVENT_RECORD:
                sink.dispatchRecord(params, webView, activity);
                break;
            case EVENT_UPDATE:
                sink.dispatchUpdate(params, webView, activity);
                break;
            case EVENT_ASYNC:
                sink.dispatchAsync(params, webView, extra, activity);
                break;
            case EVENT_FINISH:
                sink.dispatchFinish(params, webView, extra, activity);
                break;
            case EVENT_CLEAR:
                sink.dispatchClear(params, webView, activity);
                break;
            case EVENT_REMOVE:
                sink.dispatchRemove(params, webView, activity);
                break;
            default:
                break;
        }
    }
}
