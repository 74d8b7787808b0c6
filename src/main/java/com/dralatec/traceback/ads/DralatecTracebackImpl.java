package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.ConnectorStatusListener;
import com.dralatec.traceback.LocalEventManager;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecInitListener;
import com.dralatec.traceback.DralatecLogLevel;
import com.dralatec.traceback.DralatecSdkConfigListener;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.UidReadyCallback;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Implementation of the DralatecTraceback API.
 */
public class DralatecTracebackImpl extends DralatecTraceback {

    // Character table and key used by decode()
    private static char[] encodedChars;
    private static long decodeKey;

    private static DralatecTracebackImpl instance = null;
    EventTracker eventTracker;
    private ReportDispatcher reportDispatcher;
    private boolean started = false;
    private boolean adsStarted = false; // prevents multiple initialization
    private boolean liveEventsLogEnabled;
    private boolean shutDown  = false; // set once the session is stopped
    private boolean ready        = false;
    private boolean offlineMode  = false; // defines if we're in or out of offline mode
    private boolean consentGranted = true;

    private DralatecLogLevel logLevel = DralatecLogLevel.INFO;

    DralatecSdkConfigListener sdkConfigListener;
    ConnectorStatusListener connectorStatusListener;
    DralatecInitListener initListener;
    Context appContext;
    AdListener adListener;

    DralatecAdsCustomData adsCustomData;

    LiveEventsOverlay liveEventsOverlay;

    AdsController adsManager;
    private String appSecret;
    private SdkConfig sdkConfig;
    private IAgent agent;
    private static RemoteConfig remoteConfig;
    AnalyticsHub analyticsHub;
    ContentLoader dataStore;
    KeyValueStore keyValueStore;
    RemoteLoader remoteLoader;

    private AdEventReporter crossPromotionAdapter = null;
    private AdEventDispatcher adsEventLogger = null;
    private TraceState preferences = new TraceState();
    StringConstants analyticsLogger =
            new StringConstants();

    static {
        loadEncodedChars();
    }

    /**
     * Retrieves an instance of the singleton. If one is not already allocated, allocates one and returns it. If
     * one is already allocated then returns the allocated one.
     *
     * @return The instance of the DralatecTraceback.
     */
    public static DralatecTracebackImpl getInstance() {
        synchronized (DralatecTracebackImpl.class) {
            if (instance == null) {
                instance = new DralatecTracebackImpl();
            }
        }
        return instance;
    }

    /**
     * Use getInstance() to obtain the instance.
     */
    private DralatecTracebackImpl() {
    }
    /**
     * Initializes the SDK from an Application context.
     *
     * @param context
     *        The 'Application' context
     * @param androidSecret
     *        The secret for the application
     */
    @Override
    public void initialize(Application context, String androidSecret) {
        startSdk(context,null,androidSecret,null);
    }
    /**
     * Initializes the SDK from an Application context.
     *
     * @param context
     *        The 'Application' context
     * @param androidSecret
     *        The secret for the application
     * @param config
     *        Initialize config with info about events listeners and user info
     */
    @Override
    public void initialize(Application context, String androidSecret, DralatecConfig config) {
        startSdk(context,null,androidSecret,config);
    }
    /**
     * Initializes the SDK from an Activity context.
     *
     * @param activity
     *        The current Activity
     * @param androidSecret
     *        The secret for the application
     */
    @Override
    public void initialize(Activity activity, String androidSecret) {
        startSdk(activity.getApplication(),activity,androidSecret,null);
    }
    /**
     * Initializes the SDK from an Activity context.
     *
     * @param activity
     *        The current Activity
     * @param androidSecret
     *        The secret for the application
     * @param config
     *        Initialize config with info about events listeners and user info
     */
    @Override
    public void initialize(Activity activity, String androidSecret, DralatecConfig config) {
        startSdk(activity.getApplication(),activity,androidSecret,config);
    }

    /**
     * Reads the listeners and user settings from the config (or a default one) and sets up the SDK, unless it was
     * already started.
     */
    private void startSdk(Application context, Activity activity,String androidSecret,@Nullable DralatecConfig config) {
        if(config==null){
            config = new DralatecConfig.Builder().build();
        }
        if (isAdsStarted()){
            Logger.warning(decode(9, '\0', 0).intern(), decode(41, '\uc54f', 9).intern());
            return;
        }
        initListener = config.getInitListener();

        sdkConfigListener = config.getSdkConfigListener();


        String user = config.getUserId();
        boolean getGAI = !config.isUserIdSet();

        setupSdk(context,activity,androidSecret,user,getGAI,config.isTestMode(),config.isCollectAdvertisingId(),
                config.shouldValidateVersions(),config.shouldSendAttributionData(),config.shouldLoadConnectorsAfterConfig(),config.isLiveEventsLogEnabled(),config.getLogLevel());

    }
    private void setupSdk(Application context, Activity activity,String androidSecret,String user,boolean getGAI,boolean isDevBuild,boolean isGaidCollectEnabled,boolean validateVersions, boolean sendAttribution, boolean shouldLoadConnectorsAfterConfig,boolean liveEventsLogEnabled,DralatecLogLevel logLevel){

        String TAG = decode(9, '\0', 0).intern();

        this.liveEventsLogEnabled = liveEventsLogEnabled;

        if (isShutDown()) {
            Logger.error(TAG, decode(48, '\0', 50).intern());
            TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, false));
            return;
        } else if (isStarted()) {
            Logger.warning(TAG, decode(39, '\0', 98).intern());
            TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, false));
            return;
        } else if (getGAI && !isGaidCollectEnabled) {
            Logger.error(TAG, decode(80, '\udefb', 137).intern());
            TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, false));
            return;
        } else if (TextUtils.isEmpty(user) && !getGAI) {
            Logger.error(TAG, decode(51, '\0', 217).intern());
            TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, false));
            return;
        } else if (TextUtils.isEmpty(androidSecret)) {
            Logger.error(TAG, decode(49, '\0', 268).intern());
            TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, false));
            return;
        }
        setAdsStarted(true);
        appSecret = androidSecret;
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.start(context, activity);
        FrameDispatcher.getInstance().startTracking();
        LayoutWatcher.getInstance().installListener();
        // Get GAI or start session
        if (getGAI) {
            getPreferences().setDebug(getGAI);
            getGAIDWithFallbackAsync(context.getApplicationContext(), new UidReadyCallback() {
                @Override
                public void onUidReady(final String uid) {
                    DralatecTracebackImpl.this.setupSdk(context,activity,androidSecret,uid,false,isDevBuild,isGaidCollectEnabled,validateVersions,sendAttribution,shouldLoadConnectorsAfterConfig,liveEventsLogEnabled,logLevel);
                }
            });
        } else {
            TaskDispatcher.postToBackground(new SdkStartTask(this,logLevel,androidSecret,context,isDevBuild,activity,isGaidCollectEnabled,validateVersions,sendAttribution,shouldLoadConnectorsAfterConfig,user));
        }
    }

    final synchronized TraceState getPreferences() {
        return preferences;
    }

    /**
     * Stops the SDK session.
     */
    @Override
    public synchronized void shutdown() {
        stopSdk(false);
    }

    /**
     * Sets the consent of the user regarding usage of data for profiling.
     *
     * @param bIsGranted
     *        New value for the user's privacy consent ('true' for granting profiling, 'false' for denying it).
     */
    @Override
    public void setUserConsent( boolean bIsGranted ) {
        getPreferences().setConsent(bIsGranted);
    }

    @Override
    public void getGAIDWithFallbackAsync(final Context context, final UidReadyCallback callback) {
        new Thread(new UidFetchTask(context, callback)).start();
    }
    /**
     * Stops the session.
     */
    private synchronized void stopSdk(boolean isError) {
        String TAG = decode(9, '\0', 0).intern();

        try {
            if (isShutDown()) {
                Logger.error(TAG, decode(37, '\0', 317).intern());
                return;
            }
            else if (!isStarted()) {
                Logger.error(TAG, decode(60, '\0', 354).intern());
                return;
            }

            // If not shutting down due to error
            if (!isError) {
                eventTracker.sendEvent(decode(11, '\u8ecb', 414).intern(), new JSONObject());
            }

            Logger.warning(TAG, decode(38, '\0', 425).intern()+isError);

            // Mark session state
            shutDown = true;

            AgentSingleton.getInstance().shutdown();

            LocalBroadcaster.getInstance(appContext).unregisterAll();

            adsManager.shutdown();
            remoteLoader.shutdown();

            eventTracker.stop();

            if (liveEventsOverlay!=null) {
                LocalEventManager.unregister(appContext,liveEventsOverlay);
                ActivityTracker.getInstance().removeCallback(liveEventsOverlay);
                liveEventsOverlay.pause(ActivityTracker.getInstance().getCurrentActivity());
                liveEventsOverlay = null;
            }
        }
        catch (Exception e) {
            ErrorLogger.logWithStack(TAG, decode(19, '\0', 463).intern(), e, true, false, true);
        }
    }

    /**
     * Getter for the isShutDown flag, which is set once the session is stopped.
     *
     * @return
     *         the current value of the flag
     */
    public final synchronized boolean isShutDown() {
        return shutDown;
    }

    /**
     * Changes the userID value after the SDK has started.
     *
     * @param userId
     *        New userID value to set for the session.
     */
    @Override
    public void changeUserId(String userId) {
        try {
            if (validateUserId(userId)) {
                boolean startNew = !userId.equals(getPreferences().getUserId());
                boolean isForeground = ActivityTracker.getInstance().isForeground();
                if (startNew && isForeground) {
                    eventTracker.sendInitialEvent();
                }

                // Set new user id and start ads
                startSession(appContext, userId, startNew, true, isForeground);
            }
        }
        catch (Exception e) {
            ErrorLogger.logWithStack(decode(9, '\0', 0).intern(), decode(21, '\0', 482).intern()+userId, e, true, false, true);
        }
    }

    /**
     * Allows Adding ExtraUserIds userID to keep track of.
     */
    @Override
    public void addExtraUserId(final String userId) {
        if (!validateUserId(userId)) {
            return;
        }

        final String key = getPreferences().getUserId() + decode(16, '\u06c7', 1541).intern() + userId;
        keyValueStore.getPlainAsync(key, new KeyValueStore.StringCallback() {
            @Override
            public void onValue(String identity) {
                if (identity==null) {
                    SingleValueSender.sendSingle(userId,eventTracker);
                    keyValueStore.putPlainAsync(key,userId);
                }
            }
        });
    }

    private boolean validateUserId(String userId) {
        if (isShutDown()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(52, '\ud6ae', 503).intern());
            return false;
        }
        else if (!isStarted()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(65, '\0', 555).intern());
            return false;
        }
        else if (TextUtils.isEmpty(userId)) {
            Logger.error(decode(9, '\0', 0).intern(), decode(34, '\ud168', 620).intern());
            return false;
        }
        return true;
    }

    /**
     * Starts a user session with the given parameters.
     *
     * @param context
     *        The current Application context.
     * @param userId
     *        User ID to start the session with.
     * @param startAds
     *        Should ads be started as well?
     * @param reportPreviousUserId
     *        Passed on to the ads start request.
     * @param sendRefresh
     *        Passed on to the ads start request.
     */
    final void startSession(Context context, String userId, boolean startAds, boolean reportPreviousUserId, boolean sendRefresh) {
        String previousId = getPreferences().getUserId();
        getPreferences().setUserId(userId);

        if (userId == null) {
            Logger.error(decode(9, '\0', 0).intern(), decode(93, '\ud67a', 654).intern());
        } else if (userId.equals(decode(17, '\0', 747).intern())) {
            Logger.error(decode(9, '\0', 0).intern(), decode(40, '\ue12d', 764).intern()+userId+decode(77, '\ud7fc', 804).intern());
        } else if (!userId.matches(decode(17, '\ube7b', 881).intern())) {
            Logger.error(decode(9, '\0', 0).intern(), decode(15, '\u36bb', 898).intern()+userId+decode(128, '\u9120', 913).intern());
        } else {
            Logger.info(decode(9, '\0', 0).intern(), decode(24, '\u5e37', 1041).intern()+userId);
        }

        AgentSingleton.getInstance().update(context, getPreferences());


        if (startAds) {
            adsManager.start(context,new RequestTask(this,reportPreviousUserId,previousId,sendRefresh));
        }
    }


    /**
     * Sets offline mode.
     *
     * @param isOffline
     *        <code>true</code> to set the SDK into Offline mode, <code>false</code> to set it o "normal" mode.
     */
    public final synchronized void setOfflineMode(boolean isOffline) {
        if (isShutDown()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(60, '\u97e2', 1184).intern());
            return;
        }
        else if (isStarted()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(48, '\0', 1244).intern());
            return;
        }

        offlineMode = isOffline;
    }

    /**
     * Gets the current offline mode state.
     *
     * @return
     *         <code>true</code> if the SDK is currently in offline mode, <code>false</code> otherwise.
     */
    public final synchronized boolean isOfflineMode() {
        return offlineMode;
    }

    /**
     * Sets the ready flag to the value of the parameter bReady.
     *
     * @param bReady
     *        New value for the ready flag.
     */
    synchronized void setReady(boolean bReady) {
        ready = bReady;
    }

    public final synchronized DralatecLogLevel getLogLevel() {
        return logLevel;
    }

    synchronized void setLogLevel(DralatecLogLevel level) {
        logLevel = level;
    }

    final synchronized boolean isReady() {
        return ready;
    }

    public final synchronized boolean isConsentGranted(){
        return consentGranted;
    }

    public final synchronized void setConsentGranted(boolean consentGranted) {
        this.consentGranted = consentGranted;
    }

    synchronized boolean isStarted() {
        return started;
    }

    final synchronized void markStarted() {
        started = true;
    }

    private synchronized boolean isAdsStarted(){
        return adsStarted;
    }

    private synchronized void setAdsStarted(boolean adsStarted){
        this.adsStarted = adsStarted;
    }

    /**
     * Sets the global ad listener.
     *
     * @param listener
     *        Listener for ad events.
     */
    @Override
    public void setAdListener(AdListener listener) {
        if (isShutDown()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(53, '\u3a98', 1329).intern());
            return;
        }

        adListener = listener;
    }

    @Override
    public void overrideCountryCode(String cc) {
        getPreferences().setCountryCode(cc);
    }

    @Override
    public synchronized void addTags(final List<String> tags) {
        if (isShutDown() || !isStarted()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(46, '\0', 1382).intern());
            return;
        }

        ChunkedListSender.sendChunked(tags,eventTracker);
    }

    @Override
    public synchronized void removeTags(final List<String> tags) {
        if (isShutDown() || !isStarted()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(49, '\0', 1428).intern());
            return;
        }

        ChunkedListSender.sendList(tags,eventTracker);
    }

    @Override
    public void onInAppPurchaseCompleted(String sku, double price, String currencyIso) {

        if (isShutDown()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(64, '\0', 1477).intern());
            return;
        } else if ((!isStarted())) {
            Logger.error(decode(9, '\0', 0).intern(), decode(64, '\0', 1477).intern());
            return;
        }

        MetricLogger.logMetric(sku,price,currencyIso,eventTracker);
    }

    /**
     * Reports to the SDK that a cross-promotion ad was shown.
     *
     * @param obj
     *        Object representing the ad, specific to the cross-promotion network.
     * @param network
     *        Type of the ad.
     * @param placement
     *        Name of the cross-promotion zone.
     */
    @Override
    public void onCrossPromotionAdDisplayed(Object obj, Advertising.AdType network, String placement) {
        AdEventReporter reporter = getCrossPromotionAdapter();
        if (reporter != null) {
            reporter.reportShown(obj,network,placement);
        }
    }

    /**
     * Reports to the SDK that a cross-promotion ad was clicked.
     *
     * @param obj
     *        Object representing the ad, specific to the cross-promotion network.
     * @param network
     *        Type of the ad.
     * @param placement
     *        Name of the cross-promotion zone.
     */
    @Override
    public void onCrossPromotionAdClicked(Object obj, Advertising.AdType network, String placement) {
        AdEventReporter reporter = getCrossPromotionAdapter();
        if (reporter != null) {
            reporter.reportClicked(obj,network,placement);
        }
    }

    /**
     * Reports to the SDK that a cross-promotion ad was closed.
     *
     * @param obj
     *        Object representing the ad, specific to the cross-promotion network.
     * @param network
     *        Type of the ad.
     * @param placement
     *        Name of the cross-promotion zone.
     */
    @Override
    public void onCrossPromotionAdClosed(Object obj, Advertising.AdType network, String placement) {
        AdEventReporter reporter = getCrossPromotionAdapter();
        if (reporter != null) {
            reporter.reportClosed(obj,network,placement);
        }
    }

    /**
     * Retrieves a reference to the current cross-promotion reporter object. If one is not already set up, it is
     * allocated once the SDK has a context.
     *
     * @return
     *         Cross-promotion reporter object, or <code>null</code>.
     */
    synchronized AdEventReporter getCrossPromotionAdapter() {
        if (crossPromotionAdapter == null && appContext != null) {
            crossPromotionAdapter = new AdEventReporter(adsManager.getAdEventSender());
        }
        return crossPromotionAdapter;
    }

    public final void trackEvent(String str) {
        analyticsLogger.setPrefix(str);
    }

    public final void removeEvent(String str) {
        analyticsLogger.setSuffix(str);
    }

    @Override
    public void setConnectorStatusListener(ConnectorStatusListener listener) {
        this.connectorStatusListener = listener;
    }

    @Override
    public void setAdsCustomData(DralatecAdsCustomData customData) {
        this.adsCustomData = customData;
    }

    /**
     * Reports to the SDK that an ad was shown.
     *
     * @param obj
     *        Name of the ad object.
     * @param network
     *        Type of the ad.
     * @param data
     *        Extra data of the event.
     */
    @Override
    public void onAdDisplayed(final String obj, Advertising.AdType network, JSONObject data) {
        if (!validateAdCall(obj,network)) {
            return;
        }
        getAdsEventLogger().reportAdShown(obj,network,data);
    }

    /**
     * Reports to the SDK that an ad was clicked.
     *
     * @param obj
     *        Name of the ad object.
     * @param network
     *        Type of the ad.
     * @param data
     *        Extra data of the event.
     */
    @Override
    public void onAdClicked(final String obj, Advertising.AdType network, JSONObject data) {
        if (!validateAdCall(obj,network)) {
            return;
        }
        getAdsEventLogger().reportAdClicked(obj,network,data);
    }

    /**
     * Reports to the SDK that a video ad was completed.
     *
     * @param obj
     *        Name of the ad object.
     * @param network
     *        Type of the ad.
     * @param data
     *        Extra data of the event.
     */
    @Override
    public void onVideoCompleted(final String obj, Advertising.AdType network, JSONObject data) {
        if (!validateAdCall(obj,network)) {
            return;
        }
        getAdsEventLogger().reportVideoCompleted(obj,network,data);
    }

    /**
     * Reports to the SDK that an ad was closed.
     *
     * @param obj
     *        Name of the ad object.
     * @param network
     *        Type of the ad.
     * @param data
     *        Extra data of the event.
     */
    @Override
    public void onAdClosed(final String obj, Advertising.AdType network, JSONObject data) {
        if (!validateAdCall(obj,network)) {
            return;
        }
        getAdsEventLogger().reportAdClosed(obj,network,data);
    }

    /**
     * Retrieves a reference to the current Ads event reporter object, allocating one if needed.
     *
     * @return
     *         Ads reporter object.
     */
    private synchronized AdEventDispatcher getAdsEventLogger() {
        if (adsEventLogger == null) {
            adsEventLogger = new AdEventDispatcher(adsManager.getAdEventSender());
        }
        return adsEventLogger;
    }

    private boolean validateAdCall(String obj, Advertising.AdType network) {
        if (isShutDown()) {
            Logger.error(decode(9, '\0', 0).intern(), decode(48, '\ub14f', 1557).intern());
            return false;
        } else if (!isStarted()) {
            Logger.warning(decode(9, '\0', 0).intern(), decode(35, '\u40c0', 1605).intern());
            return false;
        } else if (TextUtils.isEmpty(obj)) {
            Logger.warning(decode(9, '\0', 0).intern(), decode(34, '\u7aef', 1640).intern());
            return false;
        } else if ((network == null) || (network == Advertising.AdType.UNKNOWN)) {
            Logger.warning(decode(9, '\0', 0).intern(), decode(16, '\0', 1674).intern()+network);
            return false;
        }
        return true;
    }

    final boolean shouldLoadConnectors() {
        ConfigRecord config = AgentSingleton.getInstance().getConfig();
        if (liveEventsLogEnabled) {
            return true;
        }

        return config.isEnabled();
    }

    void postMainThreadTask() {
        TaskDispatcher.runOnMainThread(new SdkConfiguredRunnable(this));
    }

    void registerAgentListener() {
        AgentSingleton.getInstance().addListener(new LocalEventRegistrar(this));
    }

    // Moves one stored value into a separate store and removes it from the main one
    void migrateStoredValue(Context context) {
        String value = keyValueStore.getPlain(decode(10, '\u925e', 1065).intern());
        if (TextUtils.isEmpty(value)) {
            return;
        }
        new KeyValueStore(context, decode(25, '\0', 1075).intern(), decode(24, '\0', 1100).intern())
                .putPlain(decode(10, '\u925e', 1065).intern(), value);
        keyValueStore.removePlain(decode(10, '\u925e', 1065).intern());
    }

    // Moves all matching stored values into a separate store and removes them from the main one
    void migrateStoredValues(Context context) {
        Map<?, ?> values = keyValueStore.queryPlain((decode(1, '\u52c3', 1124).intern()));
        if (values.isEmpty()) {
            return;
        }
        KeyValueStore target = new KeyValueStore(context, decode(30, '\0', 1125).intern(), decode(29, '\0', 1155).intern());
        for (Object entryKey : values.keySet()) {
            String key = (String) entryKey;
            target.putPlain(key, (String) values.get(key));
            keyValueStore.removePlain(key);
        }
    }

    static void registerIntentReceiver(Context context) {
        context.registerReceiver(new IntentReceiver(), new IntentFilter(decode(37, '\u31a2', 1292).intern()));
    }

    void postSessionState(boolean success) {
        TaskDispatcher.runOnMainThread(new InitFinishedRunnable(this, success));
    }

    final synchronized void setAppContext(Context context) {
        appContext = context;
    }

    final synchronized Context getContext() {
        return appContext;
    }

    final synchronized void setRemoteLoader(RemoteLoader loader) {
        remoteLoader = loader;
    }

    final synchronized void setKeyValueStore(KeyValueStore store) {
        keyValueStore = store;
    }

    final synchronized KeyValueStore getKeyValueStore() {
        return keyValueStore;
    }

    final synchronized SdkConfig getConfig() {
        if (sdkConfig == null) {
            sdkConfig = new SdkConfig();
        }
        return sdkConfig;
    }

    final synchronized String getAppKey() {
        return appSecret;
    }

    final synchronized String getSecretKey() {
        return appSecret;
    }

    final synchronized void setContentLoader(ContentLoader loader) {
        dataStore = loader;
    }

    final synchronized ContentLoader getContentLoader() {
        return dataStore;
    }

    final synchronized IAgent getAgent() {
        if (agent == null) {
            agent = new SdkAgent(this);
        }
        return agent;
    }

    // Reads the battery state once; the rest of the device info is read as events are built
    final void initDeviceInfo(Context context) {
        Intent battery = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery != null) {
            DeviceInfo.updateBatteryStatus(battery);
        }
    }

    final synchronized void setEventTracker(EventTracker tracker) {
        eventTracker = tracker;
        // ErrorLogger holds its logger weakly
        reportDispatcher = new ReportDispatcher(tracker);
        ErrorLogger.setLogger(reportDispatcher);
    }

    final synchronized EventTracker getEventTracker() {
        return eventTracker;
    }

    final synchronized void setAnalyticsHub(AnalyticsHub hub) {
        analyticsHub = hub;
    }

    final synchronized AnalyticsHub getAnalyticsHub() {
        return analyticsHub;
    }

    // Starts the attribution trackers of the libraries that the app holds
    final void initTracking(Context context) {
        analyticsHub.start(context);
    }

    final synchronized void setAdsManager(AdsController controller) {
        adsManager = controller;
    }

    final synchronized AdsController getAdsManager() {
        return adsManager;
    }

    final synchronized AdsController getAppData() {
        return adsManager;
    }

    final synchronized TraceState getUserOptions() {
        return preferences;
    }

    // Starts the first session of the user that the app started the SDK with
    final void startFirstSession(Context context, String userId, boolean fromActivity) {
        startSession(context.getApplicationContext(), userId, true, false, fromActivity);
    }

    static void initRemoteConfig(Context context) {
        remoteConfig = new RemoteConfig();
        remoteConfig.load(getInstance().getContentLoader());
    }

    static synchronized RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    final void startServices() {
        registerIntentReceiver(appContext);
    }

    // Set-up went well: the SDK is started, and the app hears so
    final void onSdkReady() {
        markStarted();
        postSessionState(true);
        if (liveEventsLogEnabled) {
            registerAgentListener();
        }
        postMainThreadTask();
    }

    final synchronized DralatecInitListener getInitListener() {
        return initListener;
    }

    final synchronized DralatecSdkConfigListener getSdkListener() {
        return sdkConfigListener;
    }

    final void finishConfiguration() {
        Logger.info(DralatecTracebackImpl.class.getSimpleName(), "configured");
    }

    final synchronized void setLiveEventsOverlay(LiveEventsOverlay overlay) {
        liveEventsOverlay = overlay;
    }

    final synchronized LiveEventsOverlay getLiveEventsOverlay() {
        return liveEventsOverlay;
    }

    final synchronized AdListener getAdListener() {
        return adListener;
    }

    final synchronized ConnectorStatusListener getConnectorStatusListener() {
        return connectorStatusListener;
    }

    final synchronized DralatecAdsCustomData getAdsCustomDataListener() {
        return adsCustomData;
    }

    // Hands the current user state to the agent before the session is checked
    final void ensureInitialized() {
        AgentSingleton.getInstance().update(appContext, getPreferences());
    }

    final void refreshSession() {
        if (isStarted() && eventTracker != null) {
            eventTracker.sendRefreshEvent();
        }
    }

    // The server's settings changed after the start: the app hears that the SDK is configured anew
    final void onSettingsChanged() {
        if (isStarted()) {
            postMainThreadTask();
        }
    }

    static String decode(int length, char key, int offset) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }

    static void loadEncodedChars() {
        try {
            char[] chars = new char[1690];
            ByteBuffer.wrap(new byte[2 * 1690]).asCharBuffer().get(chars, 0, 1690);
            encodedChars = chars;
            decodeKey = -4160142624246209508L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
