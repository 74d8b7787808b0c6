/*
 * Lets two WebViewClient instances share one web view by delegating each callback in turn. In the
 * reporting callbacks, the secondary client runs inside a try that catches any Throwable and logs
 * it. The primary client then runs unguarded, so its exceptions reach the web view as they would
 * without this wrapper. The answering callbacks never reach the secondary client, so a handler or
 * Message that must be answered once is held by one client only. Both clients are fixed at
 * construction, and either may be null.
 */
package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.InputEvent;
import android.view.KeyEvent;
import android.webkit.ClientCertRequest;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SafeBrowsingResponse;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The web view client twin of {@link ChromeClientWrapper}: set on a web view over the app's own client.
 *
 * <p>Callbacks that only report (pages, resources, errors, history, scale, URL loading) go to the
 * secondary client first (errors are only logged), then to the primary client, or to the default
 * behaviour when there is no primary client. A URL that the secondary client takes over (returns true
 * for) is not passed on. Callbacks that must answer a request exactly once (SSL, authentication,
 * certificates, resubmission, redirects, key events, interception, renderer and safe-browsing events)
 * go to the primary client only, or to the default behaviour.</p>
 */
public final class ChainedWebViewClient extends WebViewClient implements ClientHandler {
    /**
     * Has the last word on every callback: its return value is returned as is, and when it is null
     * the base WebViewClient method runs instead.
     */
    private final WebViewClient primaryClient;
    /**
     * Runs first, and only on reporting callbacks and the URL-loading decision. When null, that
     * step is skipped, and anything it throws is caught here and goes no further.
     */
    private final WebViewClient secondaryClient;

    /**
     * Neither argument is checked. A null primary makes the base behaviour the fallback, and a
     * null secondary turns this into a plain pass-through to the primary.
     */
    public ChainedWebViewClient(WebViewClient primary, WebViewClient secondary) {
        this.primaryClient = primary;
        this.secondaryClient = secondary;
    }

    @Override
    public final WebViewClient getClient() {
        // Returns the primary client as given, possibly null and never this wrapper, so callers
        // can reach the app's own client under the chain.
        return primaryClient;
    }

    private static void logError(String callback, Throwable throwable) {
        // Logs at debug level under this class's simple name with the callback's name, so a
        // failing secondary client leaves a trace while the primary client still runs.
        ErrorLogger.logDebug(ChainedWebViewClient.class.getSimpleName(), callback, throwable);
    }

    /**
     * The String overload, kept alongside the WebResourceRequest one because the web view may call
     * either; both use the same decision order.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            // A true from the secondary ends the decision and the primary is never asked. If the
            // secondary returns false, the primary decides.
            if (secondaryClient != null && secondaryClient.shouldOverrideUrlLoading(view, url)) {
                return true;
            }
        } catch (Throwable throwable) {
            // A throw counts as false: once it is logged, the URL goes on to the primary client.
            logError("shouldOverrideUrlLoading", throwable);
        }
        if (primaryClient != null) {
            return primaryClient.shouldOverrideUrlLoading(view, url);
        }
        // With no primary client the base method answers, and it returns false, so the web view
        // loads the URL itself.
        return super.shouldOverrideUrlLoading(view, url);
    }

    /**
     * Mirrors the String overload. A claim by the secondary returns true, and the primary never
     * sees the request.
     */
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        try {
            if (secondaryClient != null && secondaryClient.shouldOverrideUrlLoading(view, request)) {
                return true;
            }
        } catch (Throwable throwable) {
            logError("shouldOverrideUrlLoading", throwable);
        }
        if (primaryClient != null) {
            return primaryClient.shouldOverrideUrlLoading(view, request);
        }
        return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * The primary runs even when the secondary throws, because the catch covers only the secondary
     * call.
     */
    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onPageStarted(view, url, favicon);
            }
        } catch (Throwable throwable) {
            logError("onPageStarted", throwable);
        }
        // The else means the base method runs only in place of a primary client, never in addition
        // to it.
        if (primaryClient != null) {
            primaryClient.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    /**
     * Same order as page start: secondary first, and its failure is logged without skipping the
     * primary.
     */
    @Override
    public final void onPageFinished(WebView view, String url) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onPageFinished(view, url);
            }
        } catch (Throwable throwable) {
            logError("onPageFinished", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    /**
     * Called for each resource the page loads, so the two clients see every one in the same order.
     */
    @Override
    public final void onLoadResource(WebView view, String url) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onLoadResource(view, url);
            }
        } catch (Throwable throwable) {
            logError("onLoadResource", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onLoadResource(view, url);
        } else {
            super.onLoadResource(view, url);
        }
    }

    /**
     * Forwarded like the other page events; nothing is returned, so both clients can act without
     * competing answers.
     */
    @Override
    public final void onPageCommitVisible(WebView view, String url) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onPageCommitVisible(view, url);
            }
        } catch (Throwable throwable) {
            logError("onPageCommitVisible", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onPageCommitVisible(view, url);
        } else {
            super.onPageCommitVisible(view, url);
        }
    }

    /**
     * The deprecated error overload is forwarded too, so an error reported through either overload
     * reaches both clients.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        } catch (Throwable throwable) {
            logError("onReceivedError", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, errorCode, description, failingUrl);
        } else {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }
    }

    /**
     * Reached for errors on any resource, not only the main frame, and each one goes to the
     * secondary and then to the primary.
     */
    @Override
    public final void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onReceivedError(view, request, error);
            }
        } catch (Throwable throwable) {
            logError("onReceivedError", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedError(view, request, error);
        } else {
            super.onReceivedError(view, request, error);
        }
    }

    /**
     * Only reports an HTTP error status and returns nothing, so passing it to both clients cannot
     * produce two answers.
     */
    @Override
    public final void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onReceivedHttpError(view, request, errorResponse);
            }
        } catch (Throwable throwable) {
            logError("onReceivedHttpError", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedHttpError(view, request, errorResponse);
        } else {
            super.onReceivedHttpError(view, request, errorResponse);
        }
    }

    /**
     * Both clients see each history update; isReload is passed through unchanged.
     */
    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        try {
            if (secondaryClient != null) {
                secondaryClient.doUpdateVisitedHistory(view, url, isReload);
            }
        } catch (Throwable throwable) {
            logError("doUpdateVisitedHistory", throwable);
        }
        if (primaryClient != null) {
            primaryClient.doUpdateVisitedHistory(view, url, isReload);
        } else {
            super.doUpdateVisitedHistory(view, url, isReload);
        }
    }

    /**
     * Scale changes only report, so both clients get the old and new values in turn.
     */
    @Override
    public final void onScaleChanged(WebView view, float oldScale, float newScale) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onScaleChanged(view, oldScale, newScale);
            }
        } catch (Throwable throwable) {
            logError("onScaleChanged", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onScaleChanged(view, oldScale, newScale);
        } else {
            super.onScaleChanged(view, oldScale, newScale);
        }
    }

    /**
     * A login request is only a notice, so it follows the reporting pattern and reaches both
     * clients.
     */
    @Override
    public final void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        try {
            if (secondaryClient != null) {
                secondaryClient.onReceivedLoginRequest(view, realm, account, args);
            }
        } catch (Throwable throwable) {
            logError("onReceivedLoginRequest", throwable);
        }
        if (primaryClient != null) {
            primaryClient.onReceivedLoginRequest(view, realm, account, args);
        } else {
            super.onReceivedLoginRequest(view, realm, account, args);
        }
    }

    /**
     * Interception yields one response per load, so only one client may decide, and the secondary
     * never sees intercepted requests.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, url);
        }
        return super.shouldInterceptRequest(view, url);
    }

    /**
     * The request overload follows the same single-client rule; with no primary, the base method
     * returns null and the web view loads normally.
     */
    @Override
    public final WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        if (primaryClient != null) {
            return primaryClient.shouldInterceptRequest(view, request);
        }
        return super.shouldInterceptRequest(view, request);
    }

    /**
     * Exactly one of cancelMsg and continueMsg should be sent. Giving them to a single client
     * keeps a second client from sending the other.
     */
    @Override
    @SuppressWarnings("deprecation")
    public final void onTooManyRedirects(WebView view, Message cancelMsg, Message continueMsg) {
        if (primaryClient != null) {
            primaryClient.onTooManyRedirects(view, cancelMsg, continueMsg);
        } else {
            super.onTooManyRedirects(view, cancelMsg, continueMsg);
        }
    }

    /**
     * Same rule as redirects: either dontResend or resend is sent once, by the primary client or
     * by the base method.
     */
    @Override
    public final void onFormResubmission(WebView view, Message dontResend, Message resend) {
        if (primaryClient != null) {
            primaryClient.onFormResubmission(view, dontResend, resend);
        } else {
            super.onFormResubmission(view, dontResend, resend);
        }
    }

    /**
     * The handler must be answered with proceed or cancel exactly once. With no primary client,
     * the base method answers it by cancelling the load.
     */
    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (primaryClient != null) {
            primaryClient.onReceivedSslError(view, handler, error);
        } else {
            super.onReceivedSslError(view, handler, error);
        }
    }

    /**
     * With no primary client, the base method cancels the certificate request.
     */
    @Override
    public final void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        if (primaryClient != null) {
            primaryClient.onReceivedClientCertRequest(view, request);
        } else {
            super.onReceivedClientCertRequest(view, request);
        }
    }

    /**
     * With no primary client, the base method cancels the authentication request.
     */
    @Override
    public final void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        if (primaryClient != null) {
            primaryClient.onReceivedHttpAuthRequest(view, handler, host, realm);
        } else {
            super.onReceivedHttpAuthRequest(view, handler, host, realm);
        }
    }

    /**
     * The return value decides whether the web view or the client takes the key. Only the primary
     * answers, and the base method returns false.
     */
    @Override
    public final boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        if (primaryClient != null) {
            return primaryClient.shouldOverrideKeyEvent(view, event);
        }
        return super.shouldOverrideKeyEvent(view, event);
    }

    /**
     * Key events the web view did not handle go to the primary client only.
     */
    @Override
    public final void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        if (primaryClient != null) {
            primaryClient.onUnhandledKeyEvent(view, event);
        } else {
            super.onUnhandledKeyEvent(view, event);
        }
    }

    /**
     * Other input events the web view did not handle go to the same single client.
     */
    @Override
    public final void onUnhandledInputEvent(WebView view, InputEvent event) {
        if (primaryClient != null) {
            primaryClient.onUnhandledInputEvent(view, event);
        } else {
            super.onUnhandledInputEvent(view, event);
        }
    }

    /**
     * The return value tells the system whether the client dealt with the lost renderer. With no
     * primary, the base method returns false, and the system then ends the app process.
     */
    @Override
    public final boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (primaryClient != null) {
            return primaryClient.onRenderProcessGone(view, detail);
        }
        return super.onRenderProcessGone(view, detail);
    }

    /**
     * The callback must be answered once, with one of its three choices, so only the primary
     * client or the base method receives it.
     */
    @Override
    public final void onSafeBrowsingHit(WebView view, WebResourceRequest request, int threatType, SafeBrowsingResponse callback) {
        if (primaryClient != null) {
            primaryClient.onSafeBrowsingHit(view, request, threatType, callback);
        } else {
            super.onSafeBrowsingHit(view, request, threatType, callback);
        }
    }
}
