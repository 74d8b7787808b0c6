/*
 * Holds one recorded entry: a raw JSON string, a timestamp and an Origin pairing a numeric code
 * with a name, all fixed at construction since no setters exist. toJsonObject parses the string
 * anew on each call, giving an empty object for a null or empty string and throwing JSONException
 * for malformed text.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class TraceEntry {
    private String json;
    private long timestamp;
    private final Origin source;

    public TraceEntry(String json, int sourceCode, String sourcwName, long timestamp) {
        this.json = json;
        this.timestamp = timestamp;
        this.source = new Origin(sourceCode, sourcwName);
    }

    public final String getJson() {
        return json;
    }

    public final JSONObject toJsonObject() throws JSONException {
        return !TextUtils.isEmpty(json) ? new JSONObject(json) : new JSONObject();
    }

    public final Origin getSource() {
        return source;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public static final class Origin {
        private int code;
        private String name;

        public Origin(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public final int getCode() {
            return code;
        }

        public final String getName() {
            return name;
        }
    }
}
