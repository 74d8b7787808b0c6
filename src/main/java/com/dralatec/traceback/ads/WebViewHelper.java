package com.dralatec.traceback.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;

/**
 * Reads the clients a web view holds, and opens URLs that a web view cannot show itself.
 */
final class WebViewHelper {

    private WebViewHelper() {
    }

    /**
     * Returns the web view client currently set on the web view (the one a new client wraps), or null.
     */
    static WebViewClient wrapWebViewClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            return webView.getWebViewClient();
        }
        Object client = readFromProvider(webView, "getWebViewClient", "mWebViewClient");
        return client instanceof WebViewClient ? (WebViewClient) client : null;
    }

    /**
     * Returns the chrome client currently set on the web view (the one a new client wraps), or null.
     */
    static WebChromeClient wrapWebChromeClient(WebView webView) {
        if (Build.VERSION.SDK_INT >= 26) {
            return webView.getWebChromeClient();
        }
        Object client = readFromProvider(webView, "getWebChromeClient", "mWebChromeClient");
        return client instanceof WebChromeClient ? (WebChromeClient) client : null;
    }

    /**
     * Opens a URL that is not a web page (market, intent, tel, ... links) in the app that handles it.
     * Returns true when an activity was started for it.
     */
    static boolean openIntentUrl(WebView webView, String url) {
        if (webView == null || url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equalsIgnoreCase("http") || scheme.equalsIgnoreCase("https")
                || scheme.equalsIgnoreCase("about") || scheme.equalsIgnoreCase("data")
                || scheme.equalsIgnoreCase("javascript") || scheme.equalsIgnoreCase("file")) {
            return false;
        }
        Context context = webView.getContext();
        try {
            Intent intent;
            if (scheme.equalsIgnoreCase("intent")) {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
            } else {
                intent = new Intent(Intent.ACTION_VIEW, uri);
            }
            if (!(context instanceof android.app.Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
            return true;
        } catch (URISyntaxException e) {
            ErrorLogger.logDebug(WebViewHelper.class.getSimpleName(), url, e);
        } catch (ActivityNotFoundException e) {
            ErrorLogger.logDebug(WebViewHelper.class.getSimpleName(), url, e);
        }
        return false;
    }

    // Before API 26 the clients are held by the web view's provider.
    private static Object readFromProvider(WebView webView, String getterName, String fieldName) {
        try {
            Field providerField = WebView.class.getDeclaredField("mProvider");
            providerField.setAccessible(true);
            Object provider = providerField.get(webView);
            if (provider == null) {
                return null;
            }
            for (Class<?> c = provider.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    Method getter = c.getDeclaredMethod(getterName);
                    getter.setAccessible(true);
                    return getter.invoke(provider);
                } catch (NoSuchMethodException e) {
                    // look further up
                }
                try {
                    Field field = c.getDeclaredField(fieldName);
                    field.setAccessible(true);
                    return field.get(provider);
                } catch (NoSuchFieldException e) {
                    // look further up
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logDebug(WebViewHelper.class.getSimpleName(), getterName, e);
        }
        return null;
    }
}
