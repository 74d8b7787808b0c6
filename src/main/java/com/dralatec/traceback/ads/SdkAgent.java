/*
 * Implements IAgent for the ad networks' bridges by passing each call on to one of the SDK's
 * helpers, with the arguments little changed. It reaches the content loader, ads controller and
 * remote config through DralatecTracebackImpl; each may be null, and the calls then give null or
 * an empty object. Field reads go through its own FieldInjector and ReferenceFinder. The connector
 * handler is made lazily on first request and then shared by every caller.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.HandlerThread;
import android.widget.VideoView;

import com.dralatec.traceback.IAgent;

import java.lang.reflect.Field;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The SDK's services handed to the ad networks' bridges and connectors. Each member joins a helper
 * of the SDK: JSON and URL helpers, field search, the frame dispatcher, the activity tracker, the
 * touch watcher, the content loader and the ads controller of the SDK instance.
 */
public final class SdkAgent implements IAgent {
    /**
     * Source of the content loader and the ads controller, both null-checked before use below.
     */
    private final DralatecTracebackImpl impl;
    private final FieldInjector fieldInjector = new FieldInjector();
    private final ReferenceFinder referenceFinder = new ReferenceFinder();
    /**
     * Made by getConnectorHandler on first use and guarded by this object's lock.
     */
    private Handler connectorHandler;

    public SdkAgent(DralatecTracebackImpl impl) {
        this.impl = impl;
    }

    /**
     * Scripts and configs are fetched the same way; only the entry point differs.
     */
    @Override
    public String getWebViewJs(String cacheDir, String uri, ConfigCallback callback) {
        return load(cacheDir, uri, callback);
    }

    @Override
    public String getConfig(String cacheDir, String uri, ConfigCallback callback) {
        return load(cacheDir, uri, callback);
    }

    // Returns the cached copy (or null) at once; the loader calls back with the fresh one
    private String load(String cacheDir, String uri, ConfigCallback callback) {
        // Without a loader this returns null and the callback is never handed on.
        ContentLoader loader = impl.getContentLoader();
        if (loader == null) {
            return null;
        }
        return loader.load(new ContentUrl.ChannelUrl(cacheDir, uri), callback);
    }

    @Override
    public JSONObject getCommonConfig() {
        RemoteConfig remoteConfig = DralatecTracebackImpl.getRemoteConfig();
        // An empty object rather than null, so callers can read keys without a null check.
        return remoteConfig != null ? remoteConfig.getNested() : new JSONObject();
    }

    @Override
    public JSONObject copyJSONObject(JSONObject object) {
        return JsonHelper.copyWithoutMeta(object);
    }

    @Override
    public JSONObject copyJSONObject(JSONObject object, boolean deep) {
        return JsonHelper.copyJsonObject(object, deep);
    }

    @Override
    public void copyJSONEntries(JSONObject target, JSONObject source) {
        JsonHelper.merge(target, source);
    }

    @Override
    public AdEventTracker getAdEventSender() {
        AdsController ads = impl.getAdsManager();
        return ads != null ? ads.getAdEventSender() : null;
    }

    @Override
    public void setupFrameListener(FrameListener listener) {
        FrameDispatcher.getInstance().addListener(listener);
    }

    @Override
    public void removeFrameListener(FrameListener listener) {
        FrameDispatcher.getInstance().removeListener(listener);
    }

    /**
     * Synchronized, so concurrent first calls still start only one HandlerThread; every later call
     * posts to that same thread.
     */
    @Override
    public synchronized Handler getConnectorHandler() {
        if (connectorHandler == null) {
            HandlerThread thread = new HandlerThread(SdkAgent.class.getSimpleName());
            thread.start();
            // Nothing in this class quits the thread, so its looper keeps running once started.
            connectorHandler = new Handler(thread.getLooper());
        }
        return connectorHandler;
    }

    @Override
    public String getFirstKey(JSONObject object, JSONArray keys) {
        return JsonHelper.firstKeyPresent(object, keys);
    }

    @Override
    public String getFirstRegexMatch(String text, JSONArray patterns) {
        return UrlHelper.findFirstMatch(text, patterns);
    }

    @Override
    public boolean matchesOne(String text, JSONArray patterns) {
        return JsonHelper.matchesAny(text, patterns);
    }

    @Override
    public String getFirstQueryParam(String url, JSONArray names) {
        return UrlHelper.getFirstParameter(url, names);
    }

    // The player is held in a field of VideoView
    @Override
    public MediaPlayer getMediaPlayer(VideoView view) {
        // Takes the first VideoView field of type MediaPlayer; gives null if there is none or it
        // is unset.
        return (MediaPlayer) getObject(VideoView.class, view,
                FieldInjector.newCriteriaBuilder().setType(MediaPlayer.class).build(), null);
    }

    // Reads the first field of type that matches spec from parent (null for a static field)
    @Override
    public Object getObject(Class type, Object parent, ProbeSpec spec, Object defaultValue) {
        // Only the first match is read; the spec's type, modifiers and level decide which field
        // that is.
        Field field = fieldInjector.findFirstField(type, spec);
        if (field == null) {
            return defaultValue;
        }
        try {
            Object value = field.get(parent);
            // A null value also falls back to defaultValue, so a caller can't tell an empty field
            // from a missing one.
            return value != null ? value : defaultValue;
        } catch (IllegalAccessException e) {
            // Access failures come out unchecked, as an IllegalStateException around the cause.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void sendErrorForIntegration(String tag, String label, String errorKey, Throwable error, JSONObject data,
                                        boolean flag) {
        ErrorLogger.logJson(tag, label, errorKey, error, data, flag);
    }

    @Override
    public String getFirstString(Class type, String name) {
        return FieldInjector.getStaticStringField(type, name);
    }

    // Searches the object graph under root; args[0] is the search config built by the script
    @Override
    public ValueNode query(Object root, Object... args) {
        // Gives null unless args[0] is a SearchConfig, such as the one ObjectSearch.resolve
        // builds; any further args are ignored.
        if (root == null || args == null || args.length == 0 || !(args[0] instanceof SearchConfig)) {
            return null;
        }
        return referenceFinder.searchWithConfig(root, (SearchConfig) args[0]);
    }

    @Override
    public long currentTimeInMilis() {
        return UrlHelper.getCalendarTimeMillis();
    }

    @Override
    public JSONObject getLastTouch() {
        CacheStats touch = LayoutWatcher.getInstance().getLastTouch();
        // The touch record's counters and times are repacked into one JSON object.
        return JsonHelper.buildInfo(touch.getHits(), touch.getMisses(), touch.getLastAccessTime(),
                touch.getCreatedTime());
    }

    @Override
    public Activity getCurrentActivity() {
        return ActivityTracker.getInstance().getCurrentActivity();
    }

    @Override
    public ProbeSpec.Builder createFieldDefBuilder() {
        return FieldInjector.newCriteriaBuilder();
    }

    @Override
    public List<Field> getFields(Class type, ProbeSpec spec) {
        return fieldInjector.listFields(type, spec);
    }

    @Override
    public Field getFirstFieldOfType(Class type, Class fieldType) {
        // The same search as getObject uses, with a spec that sets only the field type.
        return fieldInjector.findFirstField(type, FieldInjector.newCriteriaBuilder().setType(fieldType).build());
    }
}
