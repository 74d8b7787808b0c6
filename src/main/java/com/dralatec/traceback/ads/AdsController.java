package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs the ad side of the SDK: the ad event tracker that every ad report goes through, and the connectors of the ad
 * networks that the app holds, whose start-up SessionTracker reports.
 */
public final class AdsController {
    static final String KEY_AD_NETWORKS = "ad_networks";
    static final String KEY_CONNECTORS_AFTER_CONFIG = "connectors_after_config";
    static final String KEY_CONNECTOR_STATES = "connector_states";

    private final IAgent agent;
    private final EventTracker eventTracker;
    private final String sessionId;
    private final boolean loadConnectorsAfterConfig;
    private final SessionTracker sessionTracker;
    private final AdEventTracker adEventTracker;
    private final Map<String, DralatecConnector> connectors = new LinkedHashMap<>();
    private final List<AbstractBridge> bridges = new ArrayList<>();
    private ConnectorStatusListener connectorListener;
    private DralatecAdsCustomData adsCustomData;
    private boolean networksLoaded;

    public AdsController(Context context, IAgent agent, EventTracker eventTracker, String sessionId,
                         boolean loadConnectorsAfterConfig, SessionTracker sessionTracker) {
        this.agent = agent;
        this.eventTracker = eventTracker;
        this.sessionId = sessionId;
        this.loadConnectorsAfterConfig = loadConnectorsAfterConfig;
        this.sessionTracker = sessionTracker;
        this.adEventTracker = new AdEventTracker(context, new Handler(Looper.getMainLooper()), eventTracker);
    }

    public AdEventTracker getAdEventSender() {
        return adEventTracker;
    }

    public void addAdListener(AdListener listener) {
        adEventTracker.setAdListener(listener);
    }

    // The host's listener hears each connector status through the session tracker
    public synchronized void setConnectorListener(ConnectorStatusListener listener) {
        this.connectorListener = listener;
        sessionTracker.setListener(listener);
    }

    public synchronized ConnectorStatusListener getConnectorListener() {
        return connectorListener;
    }

    public synchronized void setAdsCustomData(DralatecAdsCustomData customData) {
        this.adsCustomData = customData;
        for (DralatecConnector connector : connectors.values()) {
            connector.setAdsCustomData(customData);
        }
    }

    public synchronized DralatecAdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public IAgent getAgent() {
        return agent;
    }

    public EventTracker getEventTracker() {
        return eventTracker;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean shouldLoadConnectorsAfterConfig() {
        return loadConnectorsAfterConfig;
    }

    // Connectors report their status here; it passes each one on to the host's listener
    public SessionTracker getSessionTracker() {
        return sessionTracker;
    }

    /**
     * Finds the ad networks once (off the main thread), then runs whenStarted. Each call with a new session runs
     * whenStarted again.
     */
    public void start(final Context context, final SafeRunnable whenStarted) {
        TaskDispatcher.postToBackground(new SafeRunnable() {
            @Override
            public void safeRun() {
                boolean load;
                synchronized (AdsController.this) {
                    load = !networksLoaded;
                    networksLoaded = true;
                }
                if (load) {
                    loadNetworks(context);
                }
                if (whenStarted != null) {
                    whenStarted.run();
                }
            }
        });
    }

    /**
     * The joint for the ad network bridges: finds the ad SDKs that the app holds (ProbeRegistry), builds a bridge for
     * each and opens its session in the start-up report, then asks for each network's rules; whenever they arrive (the
     * cached copy, then the fresh one) a connector is built from them and handed to
     * {@link #addConnector(String, DralatecConnector)}.
     */
    void loadNetworks(Context context) {
        // Every session is open before any set-up ends, so that the report waits for all of them
        Map<AbstractBridge, NetworkProbe> found = new LinkedHashMap<>();
        for (NetworkProbe probe : ProbeRegistry.findProbes()) {
            try {
                AbstractBridge bridge = probe.createAdapter(agent);
                if (bridge == null) {
                    continue; // the probe only detects
                }
                bridge.registerHandlers();
                synchronized (this) {
                    bridges.add(bridge);
                }
                found.put(bridge, probe);
                final String networkName = probe.getSdkClass().getName();
                TaskDispatcher.runOnMainThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        sessionTracker.createSession(networkName);
                    }
                });
                sessionTracker.setSessionState(networkName, Session.State.PENDING);
            } catch (Throwable t) {
                ErrorLog.error(AdsController.class.getSimpleName(), probe.getClass().getName(), t);
            }
        }
        for (Map.Entry<AbstractBridge, NetworkProbe> network : found.entrySet()) {
            NetworkProbe probe = network.getValue();
            // The SDK class names the network: the probes' name texts are hidden strings and decode alike
            String networkName = probe.getSdkClass().getName();
            try {
                ContentUrl.ChannelUrl rules = probe.getConfig();
                if (rules == null) {
                    finishSession(networkName, Session.Phase.START);
                    continue;
                }
                sessionTracker.setSessionPhase(networkName, Session.Phase.CONFIG);
                NetworkRules loader = new NetworkRules(context, networkName, network.getKey());
                loader.connect(agent.getConfig(rules.getScheme(), rules.getPath(), loader), false);
            } catch (Throwable t) {
                ErrorLog.error(AdsController.class.getSimpleName(), probe.getClass().getName(), t);
            }
        }
    }

    /** Ends a network's set-up: the host's listener and the start-up report hear how far it went. */
    private void finishSession(final String networkName, final Session.Phase phase) {
        sessionTracker.setSessionState(networkName, Session.State.FINISHED);
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                sessionTracker.onStatusReceived(networkName, sessionTracker.getSessionId(networkName),
                        phase.name().toLowerCase(Locale.US));
            }
        });
    }

    synchronized List<AbstractBridge> getBridges() {
        return new ArrayList<>(bridges);
    }

    /** Builds a network's connector each time its rules arrive; a newer connector replaces the one before. */
    private final class NetworkRules implements ConfigCallback {
        private final Context context;
        private final String networkName;
        private final AbstractBridge bridge;
        private DralatecConnector connector;
        private boolean fresh;

        NetworkRules(Context context, String networkName, AbstractBridge bridge) {
            this.context = context;
            this.networkName = networkName;
            this.bridge = bridge;
        }

        @Override
        public void onResult(String rulesJson) {
            connect(rulesJson, true);
        }

        // A cached copy that comes after the fresh rules is dropped
        synchronized void connect(String rulesJson, boolean isFresh) {
            if (rulesJson == null || (fresh && !isFresh)) {
                return;
            }
            ConfigConnector built = ConfigConnector.fromRules(context, agent, rulesJson, bridge);
            if (built == null) {
                finishSession(networkName, Session.Phase.CONFIG);
                return;
            }
            fresh = isFresh;
            DralatecConnector previous = connector;
            connector = built;
            sessionTracker.setSessionPhase(networkName, Session.Phase.CONNECTOR);
            addConnector(networkName, built);
            if (previous != null) {
                previous.shutdown();
            }
            // fromRules started it
            finishSession(networkName, Session.Phase.CONNECTOR);
        }
    }

    /**
     * Takes the connector of a network found in the app and describes it in its session of the start-up report. A
     * connector whose loading waits for the configuration starts on hold.
     */
    synchronized void addConnector(final String networkName, final DralatecConnector connector) {
        connectors.put(networkName, connector);
        // The connector asks the host for its impression data through here
        connector.setAdsCustomData(adsCustomData);
        sessionTracker.updateSession(networkName, connector, !loadConnectorsAfterConfig);
    }

    synchronized List<DralatecConnector> getConnectors() {
        return new ArrayList<>(connectors.values());
    }

    // Stops every connector and the start-up report
    public void shutdown() {
        List<DralatecConnector> stopped;
        synchronized (this) {
            stopped = new ArrayList<>(connectors.values());
            connectors.clear();
        }
        for (DralatecConnector connector : stopped) {
            connector.shutdown();
        }
        adEventTracker.setAdListener(null);
        sessionTracker.release();
    }

    // The networks found in the app
    public synchronized JSONObject getJsonForAds() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_AD_NETWORKS, new JSONArray(connectors.keySet()));
            json.put(KEY_CONNECTORS_AFTER_CONFIG, loadConnectorsAfterConfig);
        } catch (JSONException e) {
            Logger.error(AdsController.class.getSimpleName(), e.getLocalizedMessage());
        }
        return json;
    }

    // The start-up state of each network's connector
    public JSONObject getAdStringsJson() {
        JSONObject json = new JSONObject();
        JSONObject states = new JSONObject();
        try {
            Map<String, Session> sessions = sessionTracker.sessions;
            if (sessions != null) {
                for (Session session : new ArrayList<>(sessions.values())) {
                    states.put(session.getName(), session.getState().name().toLowerCase(Locale.US));
                }
            }
            json.put(KEY_CONNECTOR_STATES, states);
        } catch (JSONException e) {
            Logger.error(AdsController.class.getSimpleName(), e.getLocalizedMessage());
        }
        return json;
    }
}
