package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.GeolocationPermissions;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Forwards every callback to the secondary client first (errors are only logged),
 * then to the primary client, or to the default behaviour when there is no primary client.
 */
public final class ChromeClientWrapper
extends WebChromeClient
implements Lookup {
    private static char[] decodeTable;
    private static long decodeKey;
    private WebChromeClient primaryClient;
    private WebChromeClient secondaryClient;

    static {
        try {
            char[] table = new char[1051];
            ByteBuffer.wrap(new byte[2 * 1051]).asCharBuffer().get(table, 0, 1051);
            decodeTable = table;
            decodeKey = -8311429409500943760L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public ChromeClientWrapper(WebChromeClient primary, WebChromeClient secondary) {
        this.primaryClient = primary;
        this.secondaryClient = secondary;
    }

    @Override
    public final void onProgressChanged(WebView webView, int newProgress) {
        try {
            this.secondaryClient.onProgressChanged(webView, newProgress);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(38, 24, '\uaf47');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onProgressChanged(webView, newProgress);
            return;
        }
        super.onProgressChanged(webView, newProgress);
    }

    @Override
    public final void onReceivedTitle(WebView webView, String title) {
        try {
            this.secondaryClient.onReceivedTitle(webView, title);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(36, 62, '\uede4');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            super.onReceivedTitle(webView, title);
        } else {
            this.primaryClient.onReceivedTitle(webView, title);
        }
    }

    @Override
    public final void onReceivedIcon(WebView webView, Bitmap bitmap) {
        try {
            this.secondaryClient.onReceivedIcon(webView, bitmap);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(35, 98, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onReceivedIcon(webView, bitmap);
        } else {
            super.onReceivedIcon(webView, bitmap);
        }
    }

    @Override
    public final void onReceivedTouchIconUrl(WebView webView, String url, boolean precomposed) {
        try {
            this.secondaryClient.onReceivedTouchIconUrl(webView, url, precomposed);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(43, 133, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onReceivedTouchIconUrl(webView, url, precomposed);
        } else {
            super.onReceivedTouchIconUrl(webView, url, precomposed);
        }
    }

    @Override
    public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.secondaryClient.onShowCustomView(view, customViewCallback);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 176, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            super.onShowCustomView(view, customViewCallback);
        } else {
            this.primaryClient.onShowCustomView(view, customViewCallback);
        }
    }

    @Deprecated
    @Override
    public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback customViewCallback) {
        try {
            this.secondaryClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 176, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onShowCustomView(view, requestedOrientation, customViewCallback);
        } else {
            super.onShowCustomView(view, requestedOrientation, customViewCallback);
        }
    }

    @Override
    public final void onHideCustomView() {
        try {
            this.secondaryClient.onHideCustomView();
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 213, '\ucf8e');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onHideCustomView();
        } else {
            super.onHideCustomView();
        }
    }

    @Override
    public final boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            this.secondaryClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(35, 250, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            return this.primaryClient.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
        }
        return super.onCreateWindow(webView, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public final void onRequestFocus(WebView webView) {
        try {
            this.secondaryClient.onRequestFocus(webView);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(35, 285, '\u4414');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onRequestFocus(webView);
        } else {
            super.onRequestFocus(webView);
        }
    }

    @Override
    public final void onCloseWindow(WebView webView) {
        try {
            this.secondaryClient.onCloseWindow(webView);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(34, 320, '\u238b');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            super.onCloseWindow(webView);
        } else {
            this.primaryClient.onCloseWindow(webView);
        }
    }

    @Override
    public final boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult) {
        try {
            this.secondaryClient.onJsAlert(webView, url, message, jsResult);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(30, 354, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            return this.primaryClient.onJsAlert(webView, url, message, jsResult);
        }
        return super.onJsAlert(webView, url, message, jsResult);
    }

    @Override
    public final boolean onJsConfirm(WebView webView, String url, String message, JsResult jsResult) {
        try {
            this.secondaryClient.onJsConfirm(webView, url, message, jsResult);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(32, 384, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            return super.onJsConfirm(webView, url, message, jsResult);
        }
        return this.primaryClient.onJsConfirm(webView, url, message, jsResult);
    }

    @Override
    public final boolean onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult jsPromptResult) {
        try {
            this.secondaryClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(31, 416, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            return super.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
        }
        return this.primaryClient.onJsPrompt(webView, url, message, defaultValue, jsPromptResult);
    }

    @Override
    public final boolean onJsBeforeUnload(WebView webView, String url, String message, JsResult jsResult) {
        try {
            this.secondaryClient.onJsBeforeUnload(webView, url, message, jsResult);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 447, '\u4b98');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            return this.primaryClient.onJsBeforeUnload(webView, url, message, jsResult);
        }
        return super.onJsBeforeUnload(webView, url, message, jsResult);
    }

    @Deprecated
    @Override
    public final void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.secondaryClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(44, 484, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        } else {
            super.onExceededDatabaseQuota(url, databaseIdentifier, quota, estimatedDatabaseSize, totalQuota, quotaUpdater);
        }
    }

    @Deprecated
    @Override
    public final void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) {
        try {
            this.secondaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(45, 528, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        } else {
            super.onReachedMaxAppCacheSize(requiredStorage, quota, quotaUpdater);
        }
    }

    @Override
    public final void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        try {
            this.secondaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(55, 573, '\u4b29');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onGeolocationPermissionsShowPrompt(origin, callback);
        } else {
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    @Override
    public final void onGeolocationPermissionsHidePrompt() {
        try {
            this.secondaryClient.onGeolocationPermissionsHidePrompt();
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(55, 628, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            super.onGeolocationPermissionsHidePrompt();
        } else {
            this.primaryClient.onGeolocationPermissionsHidePrompt();
        }
    }

    @Override
    public final void onPermissionRequest(PermissionRequest permissionRequest) {
        try {
            this.secondaryClient.onPermissionRequest(permissionRequest);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(40, 683, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onPermissionRequest(permissionRequest);
        } else {
            super.onPermissionRequest(permissionRequest);
        }
    }

    @Override
    public final void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
        try {
            this.secondaryClient.onPermissionRequestCanceled(permissionRequest);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(48, 723, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            super.onPermissionRequestCanceled(permissionRequest);
        } else {
            this.primaryClient.onPermissionRequestCanceled(permissionRequest);
        }
    }

    @Deprecated
    @Override
    public final boolean onJsTimeout() {
        try {
            this.secondaryClient.onJsTimeout();
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(32, 771, '\u97c6');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            return this.primaryClient.onJsTimeout();
        }
        return super.onJsTimeout();
    }

    @Deprecated
    @Override
    public final void onConsoleMessage(String message, int lineNumber, String sourceId) {
        try {
            this.secondaryClient.onConsoleMessage(message, lineNumber, sourceId);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 803, '\u827d');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.onConsoleMessage(message, lineNumber, sourceId);
        } else {
            super.onConsoleMessage(message, lineNumber, sourceId);
        }
    }

    @Override
    public final boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        try {
            this.secondaryClient.onConsoleMessage(consoleMessage);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(37, 803, '\u827d');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            return super.onConsoleMessage(consoleMessage);
        }
        return this.primaryClient.onConsoleMessage(consoleMessage);
    }

    @Override
    public final Bitmap getDefaultVideoPoster() {
        try {
            this.secondaryClient.getDefaultVideoPoster();
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(42, 840, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            return super.getDefaultVideoPoster();
        }
        return this.primaryClient.getDefaultVideoPoster();
    }

    @Override
    public final View getVideoLoadingProgressView() {
        try {
            this.secondaryClient.getVideoLoadingProgressView();
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(48, 882, '\u6c81');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean noPrimary = this.primaryClient == null;
        if (noPrimary) {
            return super.getVideoLoadingProgressView();
        }
        return this.primaryClient.getVideoLoadingProgressView();
    }

    @Override
    public final void getVisitedHistory(ValueCallback<String[]> valueCallback) {
        try {
            this.secondaryClient.getVisitedHistory(valueCallback);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(38, 930, '\u0000');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            this.primaryClient.getVisitedHistory(valueCallback);
        } else {
            super.getVisitedHistory(valueCallback);
        }
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        try {
            this.secondaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        catch (Throwable throwable) {
            String tag = decodeString(24, 0, '\u9204').intern();
            String detail = decodeString(38, 968, '\u4664');
            ErrorLogger.logDebug(tag, detail.intern(), throwable);
        }
        boolean hasPrimary = this.primaryClient != null;
        if (hasPrimary) {
            return this.primaryClient.onShowFileChooser(webView, filePathCallback, fileChooserParams);
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public final Object getWrappedClient(String name, List<Object> list, BridgeContext bridgeContext, Arguments arguments) {
        if (name.equals(decodeString(25, 1006, '\u2f69').intern())) {
            return this.primaryClient;
        }
        if (name.equals(decodeString(20, 1031, '\u0000').intern())) {
            return this.secondaryClient;
        }
        return null;
    }

    // Decodes an obfuscated string stored in the static table.
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            chars[index] = (char) (int) (decodeTable[offset + index] ^ index * decodeKey ^ key);
            index++;
        }
        return new String(chars);
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
