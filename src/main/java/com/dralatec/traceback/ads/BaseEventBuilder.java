package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the common part of each payload: the user's state from {@link TraceState} and, for events
 * of a consenting user, the device's state.
 */
abstract class BaseEventBuilder {
    protected final Context context;
    protected final TraceState state;

    BaseEventBuilder(Context context, TraceState state) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.state = state;
    }

    /**
     * Adds the user's state to {@code data} (a new object when null) and returns it.
     *
     * @param userActivity whether the user's own action caused the payload
     * @param isEvent      whether the payload is one event (not a batch of them)
     * @param isForeground whether the app is in the foreground
     */
    public JSONObject buildPayload(JSONObject data, boolean userActivity, boolean isEvent, boolean isForeground) throws JSONException {
        JSONObject payload = data != null ? data : new JSONObject();
        boolean consent = state.isConsent();
        payload.put("userId", state.getUserId());
        payload.put("consent", consent);
        String country = state.getCountryCode();
        payload.put("country", !TextUtils.isEmpty(country) ? country : DeviceInfo.getCountryCode2(context));
        payload.put("debug", state.isDebug());
        payload.put("logging", state.isLogging());
        payload.put("active", state.isActive());
        payload.put("visible", state.isVisible());
        payload.put("userActivity", userActivity);
        payload.put("foreground", isForeground);
        payload.put("os", DeviceInfo.getOsVersion());
        if (isEvent && consent) {
            DeviceInfo.putDeviceId(payload);
            DeviceInfo.putBatteryInfo(payload);
            DeviceInfo.putMemoryInfo(context, payload);
        }
        return payload;
    }
}
