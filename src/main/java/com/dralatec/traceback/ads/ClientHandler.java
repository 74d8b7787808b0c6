package com.dralatec.traceback.ads;

import android.webkit.WebViewClient;

/**
 * A web view client installed over the app's own one; {@link #getClient()} returns the app's client.
 */
public interface ClientHandler {
    WebViewClient getClient();
}
