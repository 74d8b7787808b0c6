package com.dralatec.traceback.ads;

import android.text.TextUtils;

/**
 * The SDK's own build settings: the name of its on-device store, its namespace and version, and the
 * address of its server. The server address comes from the system property {@code traceback.server};
 * without one, nothing is sent and events wait in the device queue.
 */
public final class SdkConfig {
    private final String storeKey = "traceback";
    private final String namespace = "traceback";
    private final String version = "1.0.0";
    private final String serverUrl;

    public SdkConfig() {
        String url = System.getProperty("traceback.server");
        serverUrl = TextUtils.isEmpty(url) ? null : url;
    }

    public String getStoreKey() {
        return storeKey;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getVersion() {
        return version;
    }

    /** The server's base address, or null when none is set. */
    public String getServerUrl() {
        return serverUrl;
    }

    /** The address of one of the server's services ({@code events}, {@code config}, {@code content}), or null. */
    String getServiceUrl(String service) {
        if (serverUrl == null) {
            return null;
        }
        return serverUrl.endsWith("/") ? serverUrl + service : serverUrl + "/" + service;
    }
}
