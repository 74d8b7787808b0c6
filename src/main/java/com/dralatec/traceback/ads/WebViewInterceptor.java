/*
 * Attaches one interceptor per WebView, kept in a WeakHashMap keyed by the view, which installs
 * its own WebViewClient and WebChromeClient through a WebViewHolder and fans page events out to
 * registered NavigationCallback listeners. URLs beginning with urlPrefix are consumed as commands
 * and never loaded; other navigations are reported as redirects and, when overrides are enabled
 * and no custom client is present, handed to WebViewHelper.openIntentUrl. Every dispatch iterates
 * over a copy of the listener set, so a callback may add or remove listeners without disturbing
 * the loop.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.RequiresApi;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class WebViewInterceptor implements NavigationCallback {
    private static Map<WebView, WebViewInterceptor> instances = new WeakHashMap();
    private String urlPrefix;
    private Set<NavigationCallback> listeners;
    private WebViewHolder controller;
    /**
     * When false, ordinary navigations are always left for the WebView to load itself.
     */
    private boolean overrideEnabled;

    private WebViewInterceptor(WebView webView, String urlPrefix2, boolean enableOverrides) {
        this.listeners = new HashSet();
        this.urlPrefix = urlPrefix2;
        this.controller = new WebViewHolder(webView);
        this.overrideEnabled = enableOverrides;
        // Alias used by the anonymous clients to reach the interceptor's fields and dispatch
        // methods.
        final WebViewInterceptor engine = this;
        this.controller.setViewClient(new WebViewClient() {
            // pageLoading is true between a page start and its finish; pageLoaded becomes true
            // after the first finish or handled navigation and is never reset; lastOriginalUrl
            // keeps the first original URL seen unless a command replaces it.
            private boolean pageLoading = false;
            private boolean pageLoaded = false;
            private String lastOriginalUrl = null;

            @Override
            public final void onPageStarted(WebView webView, String url, Bitmap favicon) {
                // Listeners are notified before the loading flag is raised.
                engine.onPageChanged(webView);
                pageLoading = true;
            }

            @Override
            public final void onPageFinished(WebView webView, String url) {
                engine.onPageChanged(webView);
                pageLoading = false;
                pageLoaded = true;
                if (lastOriginalUrl == null) {
                    lastOriginalUrl = webView.getOriginalUrl();
                }
            }

            @Override
            public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Commands are checked first and returning true stops the WebView from loading the
                // command URL. For other URLs, isRedirect is evaluated before the flags below are
                // changed, so it reflects the load that was in progress. Returning false lets the
                // WebView load the URL itself.
                boolean handled = handleCommand(webView, url);
                if (handled) {
                    return true;
                }
                if (lastOriginalUrl == null) {
                    lastOriginalUrl = webView.getOriginalUrl();
                }
                engine.onRedirect(webView, url, isRedirect(webView));
                pageLoaded = true;
                pageLoading = false;
                if (hasCustomClient() || !engine.overrideEnabled) {
                    return false;
                }
                return WebViewHelper.openIntentUrl(webView, url);
            }

            @Override
            @RequiresApi(api = 24)
            public final boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Newer Android versions call this overload; it forwards the request URL as a
                // string so both paths behave the same.
                return shouldOverrideUrlLoading(webView, request.getUrl().toString());
            }

            private boolean hasCustomClient() {
                ClientHandler clientHandler = engine.controller.getClientHandler();
                // Only a client of a subclass counts as custom; a plain WebViewClient instance or
                // no client at all does not.
                return clientHandler.getClient() != null && !clientHandler.getClient().getClass().equals(WebViewClient.class);
            }

            private boolean isRedirect(WebView webView) {
                // A navigation that arrives while a page is loading, after at least one page has
                // finished, counts as a redirect.
                if (pageLoading && pageLoaded) {
                    return true;
                }

                // Otherwise it is a redirect only when both original URLs are known and differ; a
                // null on either side gives false.
                return (webView.getOriginalUrl() != null && lastOriginalUrl != null && !webView.getOriginalUrl().equals(lastOriginalUrl));

            }

            private boolean handleCommand(WebView webView, String url) {
                if (!url.startsWith(engine.urlPrefix)) {
                    return false;
                }
                // The recorded original URL is replaced so a later comparison in isRedirect starts
                // from the page that issued the command.
                lastOriginalUrl = webView.getOriginalUrl();
                String data = url.substring(engine.urlPrefix.length());
                engine.onCommand(webView, engine.urlPrefix, data);
                return true;
            }
        });
        this.controller.setChromeClient(new WebChromeClient() {
            private boolean progressDone = false;

            @Override
            public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
                // Returning false leaves the prompt to the WebView's default handling, after
                // listeners have seen the message.
                engine.onJsMessage(view, message);

                return false;
            }

            @Override
            public final void onProgressChanged(WebView view, int newProgress) {
                // progressDone is never reset, so listeners hear about full progress only once for
                // the lifetime of this client, while page start and finish keep notifying every
                // time.
                if (newProgress == 100 && !progressDone) {
                    progressDone = true;
                    engine.onPageChanged(view);
                }
            }
        });
    }

    /**
     * The first call for a WebView fixes its prefix and override flag; later calls for the same
     * view return the stored instance and ignore their arguments.
     */
    public static WebViewInterceptor getInstance(WebView webView, String urlPrefix, boolean enableOverrides) {
        WebViewInterceptor component = instances.get(webView);
        if (component == null) {
            component = new WebViewInterceptor(webView, urlPrefix, enableOverrides);
            instances.put(webView, component);
        }
        return component;
    }

    /**
     * The set ignores duplicates, so adding the same listener twice still delivers each event
     * once.
     */
    public final void addListener(NavigationCallback listener) {
        this.listeners.add(listener);
    }

    public final void removeListener(NavigationCallback listener) {
        this.listeners.remove(listener);
    }

    public final boolean isReady() {
        return this.controller.isClientSet();
    }

    public final WebView getWebView() {
        return this.controller.getWebView();
    }

    public final ClientHandler getClientHolder() {
        return this.controller.getClientHandler();
    }

    @Override
    public final void onPageChanged(WebView webView) {
        // Iterating over a copy means listeners added or removed during dispatch take effect from
        // the next event; null entries are skipped.
        for (NavigationCallback listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onPageChanged(webView);
            }
        }
    }

    @Override
    public final void onCommand(WebView webView, String urlPrefix, String cmd) {
        for (NavigationCallback listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onCommand(webView, urlPrefix, cmd);
            }
        }
    }

    @Override
    public final void onRedirect(WebView webView, String url, boolean isRedirect) {
        for (NavigationCallback listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onRedirect(webView, url, isRedirect);
            }
        }
    }

    @Override
    public final void onJsMessage(WebView webView, String msg) {
        for (NavigationCallback listener : new HashSet<>(this.listeners)) {
            if (listener != null) {
                listener.onJsMessage(webView, msg);
            }
        }
    }
}
