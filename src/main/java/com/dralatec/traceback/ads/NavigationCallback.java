package com.dralatec.traceback.ads;

import android.webkit.WebView;

/**
 * Told what a web view watched by {@link WebViewInterceptor} does: page changes, commands sent
 * through URLs with the command prefix, redirects and messages sent through a JS prompt.
 */
public interface NavigationCallback {
    void onPageChanged(WebView webView);

    void onCommand(WebView webView, String urlPrefix, String command);

    void onRedirect(WebView webView, String url, boolean isRedirect);

    void onJsMessage(WebView webView, String message);
}
