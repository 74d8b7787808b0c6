/*
 * Holds a WebView weakly and replaces its view and chrome clients with wrappers that chain the
 * client already on the view, obtained through WebViewHelper, with one the caller supplies.
 * setViewClient keeps its wrapper as the ClientHandler that getClientHandler returns, and sets the
 * flag that isClientSet reports. Both setters do nothing when the view has been collected, and
 * send wrapping failures to ErrorLogger.
 */
package com.dralatec.traceback.ads;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * Keeps a weak reference to a WebView and installs wrapping clients on it.
 */
public final class WebViewHolder {
    /**
     * Weak so the holder does not keep the view alive; every get() here may return null once the
     * view is collected.
     */
    private WeakReference<WebView> viewRef;
    /**
     * Null until the first successful setViewClient; being weak, it can also clear later while the
     * view still exists.
     */
    private WeakReference<ClientHandler> clientRef;
    /**
     * True only after setViewClient installed its wrapper; any later call that finds no view or
     * throws resets it to false.
     */
    private boolean clientSet;

    private static int stateCounter = 1;
    private static int mixCounter = 0;
    private static long xorKey = -383441979857745644L;

    /**
     * Decodes an obfuscated string literal.
     */
    private static String decodeString(String encoded) {
        char[] data = null;
        if (encoded != null) {
            data = encoded.toCharArray();
            mixCounter = (stateCounter + 79) % 128;
        }
        // The first four decoded chars act as a repeating key for the rest and are dropped from
        // the result, so n decoded chars yield a string of n - 4.
        final char[] decoded = CharCodec.decode(xorKey, data);
        long key = xorKey;
        for (int i = 4; i < decoded.length; i++) {
            stateCounter = (mixCounter + 85) % 128;
            decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ ((i - 4) * key));
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Wraps an existing WebView.
     */
    public WebViewHolder(final WebView webView) {
        viewRef = new WeakReference<WebView>(webView);
    }

    /**
     * Get the WebView.
     */
    public WebView getWebView() {
        stateCounter = (mixCounter + 5) % 128;
        if ((stateCounter % 2 == 0 ? 96 : 27) == 27) {
            return viewRef.get();
        }
        WebView webView = viewRef.get();
        try {
            int length = ((Object[]) null).length;
            return webView;
        } catch (Throwable th) {
            throw th;
        }
    }

    public ClientHandler getClientHandler() {
        mixCounter = (stateCounter + 33) % 128;
        // Returns null before any successful setViewClient, and may still return null afterwards
        // if the wrapper was collected.
        if ((clientRef != null ? 71 : 32) != 71) {
            return null;
        }
        mixCounter = (stateCounter + 73) % 128;
        return clientRef.get();
    }

    public void setViewClient(final WebViewClient customClient) {
        mixCounter = (stateCounter + 35) % 128;
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                // The current client is read before setWebViewClient replaces it, so the chained
                // client can forward to it.
                WebViewClient originalClient = WebViewHelper.wrapWebViewClient(webView);
                ChainedWebViewClient newClient = new ChainedWebViewClient(originalClient, customClient);
                clientRef = new WeakReference<ClientHandler>(newClient);
                webView.setWebViewClient(newClient);
                clientSet = true;
                return;
            } catch (Exception error) {
                ErrorLogger.logDebug(decodeString("\0\0\0\0")
                        .intern(), decodeString("\0\0\0\0")
                        .intern(), error);
            }
        }
        // Reached when the view is gone or wrapping threw.
        clientSet = false;
        stateCounter = (mixCounter + 75) % 128;
    }

    public void setChromeClient(final WebChromeClient customChrome) {
        stateCounter = (mixCounter + 59) % 128;
        WebView webView = viewRef.get();
        if (webView != null) {
            try {
                WebChromeClient originalChrome = WebViewHelper.wrapWebChromeClient(webView);
                // Unlike setViewClient, this records no handler and sets no flag.
                ChromeClientWrapper wrapper = new ChromeClientWrapper(originalChrome, customChrome);
                new WeakReference<ChromeClientWrapper>(wrapper);
                webView.setWebChromeClient(wrapper);
            } catch (Exception error) {
                ErrorLogger.logDebug(decodeString("\0\0\0\0")
                        .intern(), decodeString("\0\0\0\0")
                        .intern(), error);
                return;
            }
            stateCounter = (mixCounter + 55) % 128;
            if ((stateCounter % 2 == 0 ? 70 : 15) != 70) {
                return;
            }
            try {
                ((WebViewHolder) null).hashCode();
                return;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    public boolean isClientSet() {
        stateCounter = (mixCounter + 27) % 128;
        boolean result = clientSet;
        mixCounter = (stateCounter + 61) % 128;
        return result;
    }
}
