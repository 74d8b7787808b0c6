// Stand-in for the HyprMX SDK (com.hyprmx.android.sdk.activity): only the members this project calls.
package com.hyprmx.android.sdk.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;

public class HyprMXWebViewClient {
    public interface HyprMXWebViewClientListener {
        boolean shouldOverrideUrlLoading(WebView webView, String s);
        void onPageStarted(WebView webView, String s, Bitmap bitmap);
        void onWebViewClientPageFinished(WebView webView, String s);
        void onWebViewClientReceivedError(WebView webView, int i, String s1, String s2);
    }
}
