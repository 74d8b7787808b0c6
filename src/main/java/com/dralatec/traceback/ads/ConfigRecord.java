package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * The server's configuration as the SDK reads it, with a default for every value the server leaves out.
 */
final class ConfigRecord {
    private final JSONObject json;

    ConfigRecord(JSONObject json) {
        this.json = json != null ? json : new JSONObject();
    }

    /** Whether the ad connectors run. */
    boolean isEnabled() {
        return json.optBoolean("enabled", true);
    }

    /** The pattern that takes an app's package name out of a click address. */
    String getPrimaryKey() {
        return json.optString("packagePattern", "[?&]id=([\\w.]+)");
    }

    /** The pattern that takes an Amazon id out of a click address. */
    String getSecondaryKey() {
        return json.optString("amazonPattern", "[?&]asin=(\\w+)");
    }

    /** The live events log settings. */
    JSONObject getPayload() {
        JSONObject payload = json.optJSONObject("payload");
        return payload != null ? payload : new JSONObject();
    }

    long getServerTime() {
        return json.optLong("serverTime", 0L);
    }

    long getTimeout() {
        return json.optLong("timeout", 1000L);
    }

    long getRetryDelay() {
        return json.optLong("retryDelay", 10000L);
    }

    boolean hasSampleRate() {
        return json.has("sampleRate");
    }

    double getSampleRate() {
        return json.optDouble("sampleRate", 100.0);
    }

    boolean isAlwaysSend() {
        return json.optBoolean("alwaysSend", false);
    }

    String getAppId() {
        return json.optString("appId", null);
    }
}
