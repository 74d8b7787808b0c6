/*
 * Declares the services that ad network bridges and connectors get from the SDK. These are remote
 * config and web view script fetches, JSON copy and match helpers, the ad event tracker, frame
 * listener registration, a handler for connector work, and reflection helpers that find fields and
 * objects inside ad SDK classes. It also covers error reporting, the current time, the last touch
 * and the current activity.
 */
package com.dralatec.traceback;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.VideoView;

import com.dralatec.traceback.ads.AdEventTracker;
import com.dralatec.traceback.ads.ConfigCallback;
import com.dralatec.traceback.ads.FrameListener;
import com.dralatec.traceback.ads.ProbeSpec;
import com.dralatec.traceback.ads.ValueNode;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's services, handed to each ad network's bridge and connector.
 */
public interface IAgent {
    String getWebViewJs(String cacheDir, String uri, ConfigCallback callback);

    /**
     * Returns a string at once and may deliver another later through the callback. AdsController
     * treats the returned string as the cached rules and the callback's result as the fresh ones.
     */
    String getConfig(String cacheDir, String uri, ConfigCallback callback);

    JSONObject getCommonConfig();

    JSONObject copyJSONObject(JSONObject object);

    JSONObject copyJSONObject(JSONObject object, boolean deep);

    void copyJSONEntries(JSONObject target, JSONObject source);

    AdEventTracker getAdEventSender();

    void setupFrameListener(FrameListener listener);

    void removeFrameListener(FrameListener listener);

    Handler getConnectorHandler();

    /**
     * These helpers take a JSONArray of candidates and each returns the first one that applies.
     */
    String getFirstKey(JSONObject object, JSONArray keys);

    String getFirstRegexMatch(String text, JSONArray patterns);

    boolean matchesOne(String text, JSONArray patterns);

    String getFirstQueryParam(String url, JSONArray names);

    MediaPlayer getMediaPlayer(VideoView view);

    Object getObject(Class type, Object parent, ProbeSpec spec, Object defaultValue);

    void sendErrorForIntegration(String tag, String label, String errorKey, Throwable error, JSONObject data, boolean flag);

    String getFirstString(Class type, String name);

    ValueNode query(Object name, Object... args);

    long currentTimeInMilis();

    JSONObject getLastTouch();

    Activity getCurrentActivity();

    ProbeSpec.Builder createFieldDefBuilder();

    List<Field> getFields(Class type, ProbeSpec spec);

    Field getFirstFieldOfType(Class type, Class fieldType);
}
