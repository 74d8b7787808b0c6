package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the server's configuration and runs the listeners that wait for it. Until a configuration has
 * been fetched from the server (when its address is set), the defaults of {@link ConfigRecord} stand.
 */
final class AgentSingleton {
    private static final String TAG = "AgentSingleton";
    private static AgentSingleton instance;

    private Context context;
    private String appKey;
    private String secret;
    private SdkConfig sdkConfig;
    private IAgent agent;
    private boolean ready;
    private ConfigRecord config = new ConfigRecord(null);
    private JsonSettings settings = new JsonSettings(0L, UrlHelper.getCalendarTimeMillis(), UrlHelper.getElapsedRealtime());
    private JSONObject sessionData = new JSONObject();
    private ConfigListener eventForwarder;
    private final List<ConfigListener> pendingActions = new ArrayList<>();
    private final List<ConfigListener> listeners = new ArrayList<>();
    private final Set<String> registered = new HashSet<>();

    static synchronized AgentSingleton getInstance() {
        if (instance == null) {
            instance = new AgentSingleton();
        }
        return instance;
    }

    /** Takes the app's keys and the SDK's settings, starts with the default configuration and asks the server for its own. */
    void init(Context context, String appKey, SdkConfig sdkConfig, String secret) {
        synchronized (this) {
            this.context = context.getApplicationContext();
            this.appKey = appKey;
            this.secret = secret;
            this.sdkConfig = sdkConfig;
            putSessionData("appKey", appKey);
            putSessionData("version", sdkConfig.getVersion());
        }
        applyConfig(new JSONObject(), false);
        fetchConfig();
    }

    /** Takes the current user state, which goes with the next configuration request. */
    void update(Context context, TraceState state) {
        putSessionData("userId", state.getUserId());
        putSessionData("consent", state.isConsent());
        putSessionData("country", state.getCountryCode());
    }

    /** Stops running the listeners. */
    synchronized void shutdown() {
        ready = false;
        pendingActions.clear();
        listeners.clear();
        eventForwarder = null;
    }

    /** Runs the action once, as soon as a configuration is ready. */
    void postAction(ConfigListener action) {
        synchronized (this) {
            if (!ready) {
                pendingActions.add(action);
                return;
            }
        }
        run(action);
    }

    /** Runs the listener on each configuration that the server sends after the start. */
    synchronized void setEventForwarder(ConfigListener forwarder) {
        eventForwarder = forwarder;
    }

    /** Runs the listener now, if a configuration is ready, and on each later one. */
    void addListener(ConfigListener listener) {
        boolean now;
        synchronized (this) {
            listeners.add(listener);
            now = ready;
        }
        if (now) {
            run(listener);
        }
    }

    void addConfigListener(ConfigListener listener) {
        addListener(listener);
    }

    synchronized void setAgent(IAgent agent) {
        this.agent = agent;
    }

    synchronized IAgent getAgent() {
        return agent;
    }

    synchronized ConfigRecord getConfig() {
        return config;
    }

    synchronized ConfigRecord getConfigRecord() {
        return config;
    }

    synchronized JsonSettings getSettings() {
        return settings;
    }

    /** Whether the label was already registered for this session; registers it. */
    synchronized boolean isRegistered(String label, String sessionId) {
        return !registered.add(label + ":" + sessionId);
    }

    boolean isEnabled() {
        return getConfig().isEnabled();
    }

    boolean isAlwaysSend() {
        return getConfig().isAlwaysSend();
    }

    boolean hasSampleRate() {
        return getConfig().hasSampleRate();
    }

    double getSampleRate() {
        return getConfig().getSampleRate();
    }

    long getTimeout() {
        return getConfig().getTimeout();
    }

    long getRetryDelay() {
        return getConfig().getRetryDelay();
    }

    String getAppId() {
        return getConfig().getAppId();
    }

    synchronized String getAppKey() {
        return appKey;
    }

    synchronized String getSecret() {
        return secret;
    }

    synchronized SdkConfig getSdkConfig() {
        return sdkConfig;
    }

    /** The app key, SDK version and user state that the SDK currently runs with. */
    synchronized JSONObject getSessionData() {
        try {
            return new JSONObject(sessionData.toString());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private synchronized void putSessionData(String key, Object value) {
        try {
            sessionData.put(key, value);
        } catch (JSONException e) {
            Logger.error(TAG, "session data", e);
        }
    }

    // Asks the server for its configuration; without a server address the defaults stay
    private void fetchConfig() {
        String url = sdkConfig.getServiceUrl("config");
        RemoteLoader loader = DralatecTracebackImpl.getInstance().remoteLoader;
        if (url == null || loader == null) {
            Logger.info(TAG, "no server set: the default configuration stays");
            return;
        }
        loader.load(url, getSessionData(), new ResultHandler() {
            @Override
            public void onSuccess(TraceEntry entry) {
                if (entry.getSource().getCode() >= 400) {
                    onFailure(entry, "status " + entry.getSource().getCode());
                    return;
                }
                try {
                    applyConfig(entry.toJsonObject(), true);
                } catch (JSONException e) {
                    Logger.error(TAG, "bad configuration", e);
                }
            }

            @Override
            public void onFailure(TraceEntry entry, String message) {
                Logger.warning(TAG, "configuration not fetched: " + message);
            }
        });
    }

    // Takes a configuration and runs the listeners that wait for one
    private void applyConfig(JSONObject json, boolean fromServer) {
        List<ConfigListener> toRun = new ArrayList<>();
        synchronized (this) {
            config = new ConfigRecord(json);
            settings = new JsonSettings(config.getServerTime(), UrlHelper.getCalendarTimeMillis(), UrlHelper.getElapsedRealtime());
            ready = true;
            toRun.addAll(pendingActions);
            pendingActions.clear();
            toRun.addAll(listeners);
            if (fromServer && eventForwarder != null) {
                toRun.add(eventForwarder);
            }
        }
        for (ConfigListener listener : toRun) {
            run(listener);
        }
    }

    // Listeners may touch the UI: they run on the main thread
    private void run(final ConfigListener listener) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() throws Exception {
                listener.execute();
            }
        });
    }
}
