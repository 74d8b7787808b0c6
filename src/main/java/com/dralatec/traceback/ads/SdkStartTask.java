/*
 * Runs the SDK's start-up on a single pass of safeRun, using the options copied in by the
 * constructor. It sets logging, consent and offline mode, then initializes device info,
 * preferences, stores, the agent singleton, the event tracker and analytics hub, and the ads
 * controller with its forwarders, each built from the application context and from objects set up
 * just before it. The order matters: the shared session id, agent and event tracker must exist
 * before the parts that take them, and the ready flag is raised only at the end. Any Throwable
 * aborts the remaining steps, is logged, and leaves the owner marked not ready.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecLogLevel;

import java.io.UnsupportedEncodingException;

final class SdkStartTask extends SafeRunnable {
    private DralatecLogLevel logLevel;
    private Application application;
    private Activity activity;
    private boolean debugMode;
    private String appSecret;
    private boolean offlineMode;
    private boolean trackingEnabled;
    private boolean crossPromotion;
    private boolean adsEnabled;
    private String userId;
    /**
     * Package-visible, unlike the other fields; the listeners and forwarders built in safeRun
     * receive this task rather than the owner itself.
     */
    final DralatecTracebackImpl impl;

    /**
     * Only stores the options; nothing is initialized until safeRun runs.
     */
    SdkStartTask(
            DralatecTracebackImpl owner
            , DralatecLogLevel logLevel
            , String appSecret
            , Application application
            , boolean offlineMode
            , Activity activity
            , boolean debugMode
            , boolean trackingEnabled
            , boolean crossPromotion
            , boolean adsEnabled
            , String userId
    ) {
        this.impl = owner;
        this.logLevel = logLevel;
        this.appSecret = appSecret;
        this.application = application;
        this.offlineMode = offlineMode;
        this.activity = activity;
        this.debugMode = debugMode;
        this.trackingEnabled = trackingEnabled;
        this.crossPromotion = crossPromotion;
        this.adsEnabled = adsEnabled;
        this.userId = userId;
    }

    @Override
    public void safeRun() throws UnsupportedEncodingException {
        // One try covers every step, so a failure part-way skips everything after it, while steps
        // already done, such as the log level or consent flag, stay in effect.
        try {
            // Set first so that every message logged below follows the chosen level.
            impl.setLogLevel(logLevel);
            impl.setConsentGranted(true);
            Logger.info(decodeString(null, null, 127,"").intern(), new StringBuilder(decodeString(null, null, 127,"").intern()).append(appSecret).toString());
            LocalBroadcaster.getInstance(application.getApplicationContext()).enable();
            impl.setOfflineMode(offlineMode);

            if (offlineMode) {
                Logger.debug(decodeString(null, null, 127,"").intern(), decodeString(null, null, 127,"").intern());

            }

            // Loads and initializes the named class if it is present; any failure, including a
            // missing class, is swallowed here so it cannot reach the outer catch and abort
            // start-up.
            try {
                Class.forName(decodeString(null, null, 127,"").intern());
            } catch (Throwable ignored) {
            }

            // Device info is read from the activity when one was passed, otherwise from the
            // application.
            if (activity != null) {
                DeviceInfo.initFromActivity(activity);
            } else {
                DeviceInfo.initFromApplication(application);
            }

            impl.getPreferences().setUserId(appSecret);
            impl.getPreferences().setDebugMode(debugMode);
            impl.getPreferences().setTrackingEnabled(trackingEnabled);
            impl.getPreferences().setCrossPromotion(crossPromotion);

            // The application context, not the activity, is handed to every long-lived object
            // built below.
            Context ctx = application.getApplicationContext();
            impl.setAppContext(ctx);
            impl.setRemoteLoader(new RemoteLoader(ctx));
            impl.setKeyValueStore(new KeyValueStore(ctx, impl.getConfig().getStoreKey(), new String(new char[]{})));

            // The agent singleton must be initialized before actions are posted to it and before
            // the ads controller, which takes the same agent.
            AgentSingleton.getInstance().init(ctx, impl.getAppKey(), impl.getConfig(), impl.getSecretKey());
            impl.setContentLoader(new ContentLoader(ctx, impl.getAppKey(), impl.getConfig().getNamespace()));

            // Read once so that the action runnable, the event tracker and the ads controller all
            // carry the same session id.
            String sid = PermissionChecker.getSessionId(ctx);
            AgentSingleton.getInstance().postAction(new ActionRunnable(this, sid));
            AgentSingleton.getInstance().setEventForwarder(new ActionForwarder(this));
            AgentSingleton.getInstance().setAgent(impl.getAgent());

            impl.initDeviceInfo(ctx);
            impl.setEventTracker(new EventTracker(ctx, impl.getPreferences(), impl.getConfig(), activity != null, sid));
            // The forwarding listener is attached only when the SDK is offline or already started;
            // otherwise the tracker runs without it.
            if (impl.isOfflineMode() || impl.isStarted()) {
                impl.getEventTracker().addEventListener(new EventForwarder(this));
            }
            // Queued after the tracker is set, so the completion listener runs among the tracker's
            // pending jobs.
            impl.getEventTracker().addPendingJob(new CompletionListener(this));
            impl.setAnalyticsHub(SettingsChain.createAnalyticsHub(ctx, impl.getEventTracker()));

            impl.initTracking(ctx);

            SessionTracker sessionTracker = new SessionTracker(new JsonResponseListener(this));
            // Built after the event tracker and session id exist, since the controller takes both;
            // the session tracker reports through the JSON listener bound to this task.
            impl.setAdsManager(new AdsController(ctx, impl.getAgent(), impl.getEventTracker(), sid, this.adsEnabled, sessionTracker));
            impl.getAdsManager().addAdListener(new AdListenerForwarder(this));
            impl.getAdsManager().setConnectorListener(new ConnectorStatusForwarder(this));
            impl.getAdsManager().setAdsCustomData(new AdsCustomDataForwarder(this));

            Logger.verbose(decodeString(null, null, 127,"").intern(), new StringBuilder(decodeString(null, null, 127,"").intern()).append(impl.getConfig().getVersion()).toString());

            // The activity is passed when there is one, else the context; the flag tells the
            // session which of the two it received.
            impl.startFirstSession(activity != null ? activity : ctx, this.userId, activity != null);

            // The cross-promotion adapter is initialized only when that option was set.
            if (crossPromotion) {
                impl.getCrossPromotionAdapter().initialize(ctx);
            }

            DralatecTracebackImpl.initRemoteConfig(ctx);

            // Services start before the ready flag is raised, and onSdkReady runs after it, so
            // code reacting to readiness sees the flag already set.
            impl.startServices();
            impl.setReady(true);
            impl.onSdkReady();
        } catch (Throwable exc) {
            // Failure path for any step above: the error is logged with its stack and the owner is
            // marked not ready.
            ErrorLogger.logWithStack(decodeString(null, null, 127,"").intern(), decodeString(null, null, 127,"").intern(), exc, true,false, true);
            impl.setReady(false);
        }
    }

private static int stateA, stateB = 1, shift = 136;
    private static boolean useFlagA = true, useFlagB = true;
    private static char[] charTable = {};

    /**
     * Chooses one of three input forms by the static flags: with useFlagB set, the bytes of
     * binarySource are used; otherwise useFlagA selects encodedInput's chars, and failing both,
     * encodedChars. Each output char is a table entry minus shift, taken at an index built from
     * the input plus or minus offset.
     */
    private static String decodeString(
            String encodedInput,
            int[] encodedChars,
            int offset,
            String binarySource
    ) throws UnsupportedEncodingException {
        byte[] binaryInput = null;
        char[] stringInput = null;
        stateB = (stateA + 67) % 128;

        if (binarySource != null) {
            stateB = (stateA + 23) % 128;

            // ISO-8859-1 gives one byte per char of the source.
            binaryInput = binarySource.getBytes("ISO-8859-1");  // Convert string to a byte array
        }
        if (encodedInput != null) {
            stateA = (stateB + 85) % 128;

            stringInput = encodedInput.toCharArray();  // Convert string to a char array
            stateA = (stateB + 89) % 128;

        }

        char[] tempTable = charTable;
        int tempShift = shift;

        if(useFlagB){
            char [] decodedString = new char[binaryInput.length];
            int binaryTablePos = offset;

                int positionCount =  decodedString.length;
                for (int i = 0; i < positionCount; i++) {
                    stateB = (stateA + 99) % 128;
                    // Output position i reads input position length-1-i, so the input is consumed
                    // from its end; here offset is added to the byte.
                    decodedString[i] = (char) (tempTable[((binaryInput[positionCount - 1 - i]) + (binaryTablePos)) ] - (tempShift));
                }
                return new String(decodedString);
        }
        else if (useFlagA){
            // Same reversed walk over chars, but offset is subtracted from each input value.
            char [] decodedString = new char[stringInput.length];
            int stringTablePos = offset;

                 for (int i = 0; i < stringInput.length; i++) {
                    decodedString[i] = (char) (tempTable[(stringInput[stringInput.length - 1 - i]) - (stringTablePos)] - (tempShift));
                }
                return new String(decodedString);
        }else {
            // Same reversed walk over an int array, with offset subtracted.
            char [] decodedString = new char[encodedChars.length];
            int intTablePos = offset;

                int positionCount =  decodedString.length;
                for (int i = 0; i < positionCount; i++) {
                    decodedString[i] = (char) (tempTable[(encodedChars[(positionCount - 1 - i)] - (intTablePos))] - (tempShift));
                }
                return new String(decodedString);
        }
    }
}
