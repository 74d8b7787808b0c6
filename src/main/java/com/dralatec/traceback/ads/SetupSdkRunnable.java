package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecLogLevel;

import java.io.UnsupportedEncodingException;

final class SetupSdkRunnable extends SafeRunnable {
    private DralatecLogLevel logLevel;
    private Application application;
    private Activity activity;
    private boolean debugMode;
    private String userId;
    private boolean offlineMode;
    private boolean trackingEnabled;
    private boolean crossPromotion;
    private boolean adsEnabled;
    private String customData;
    final DralatecTracebackImpl owner;

    SetupSdkRunnable(
            DralatecTracebackImpl owner
            , DralatecLogLevel logLevel
            , String userId
            , Application application
            , boolean offlineMode
            , Activity activity
            , boolean debugMode
            , boolean trackingEnabled
            , boolean crossPromotion
            , boolean adsEnabled
            , String customData
    ) {
        this.owner = owner;
        this.logLevel = logLevel;
        this.userId = userId;
        this.application = application;
        this.offlineMode = offlineMode;
        this.activity = activity;
        this.debugMode = debugMode;
        this.trackingEnabled = trackingEnabled;
        this.crossPromotion = crossPromotion;
        this.adsEnabled = adsEnabled;
        this.customData = customData;
    }

    @Override
    public void safeRun() throws UnsupportedEncodingException {
        try {
            owner.setLogLevel(logLevel);
            owner.setConsentGranted(true);
            Logger.info(decodeString(null, null, 127,"").intern(), new StringBuilder(decodeString(null, null, 127,"").intern()).append(userId).toString());
            LocalBroadcaster.getInstance(application.getApplicationContext()).enable();
            owner.setOfflineMode(offlineMode);

            if (offlineMode) {
                Logger.debug(decodeString(null, null, 127,"").intern(), decodeString(null, null, 127,"").intern());

            }

            try {
                Class.forName(decodeString(null, null, 127,"").intern());
            } catch (Throwable ignored) {
            }

            if (activity != null) {
                DeviceInfo.initFromActivity(activity);
            } else {
                DeviceInfo.initFromApplication(application);
            }

            owner.getPreferences().setUserId(userId);
            owner.getPreferences().setDebugMode(debugMode);
            owner.getPreferences().setTrackingEnabled(trackingEnabled);
            owner.getPreferences().setCrossPromotion(crossPromotion);

            Context ctx = application.getApplicationContext();
            owner.setAppContext(ctx);
            owner.setRemoteLoader(new RemoteLoader(ctx));
            owner.setKeyValueStore(new KeyValueStore(ctx, owner.getConfig().getStoreKey(), new String(new char[]{})));

            AgentSingleton.getInstance().init(ctx, owner.getAppKey(), owner.getConfig(), owner.getSecretKey());
            owner.setContentLoader(new ContentLoader(ctx, owner.getAppKey(), owner.getConfig().getNamespace()));

            String sid = PermissionChecker.getSessionId(ctx);
            AgentSingleton.getInstance().postAction(new ActionRunnable(this, sid));
            AgentSingleton.getInstance().setEventForwarder(new ActionForwarder(this));
            AgentSingleton.getInstance().setAgent(owner.getAgent());

            owner.initDeviceInfo(ctx);
            owner.setEventTracker(new EventTracker(ctx, owner.getPreferences(), owner.getConfig(), activity != null, sid));
            if (owner.isOfflineMode() || owner.isStarted()) {
                owner.getEventTracker().addEventListener(new EventForwarder(this));
            }
            owner.getEventTracker().addPendingJob(new CompletionListener(this));
            owner.setSettingsChain(SettingsChain.createStore(ctx, owner.getEventTracker()));

            owner.initTracking(ctx);

            SessionTracker sessionTracker = new SessionTracker(new JsonResponseListener(this));
            owner.setAdsManager(new AdsController(ctx, owner.getAgent(), owner.getEventTracker(), sid, this.adsEnabled, sessionTracker));
            owner.getAdsManager().addAdListener(new AdListenerForwarder(this));
            owner.getAdsManager().setConnectorListener(new ConnectorStatusForwarder(this));
            owner.getAdsManager().setAdsCustomData(new AdsCustomDataForwarder(this));

            Logger.verbose(decodeString(null, null, 127,"").intern(), new StringBuilder(decodeString(null, null, 127,"").intern()).append(owner.getConfig().getVersion()).toString());

            owner.initCustomData(activity != null ? activity : ctx, this.customData, activity != null);

            if (crossPromotion) {
                owner.getCrossPromotionAdapter().initialize(ctx);
            }

            DralatecTracebackImpl.initRemoteConfig(ctx);

            owner.startServices();
            owner.setReady(true);
            owner.onSdkReady();
        } catch (Throwable exc) {
            ErrorLogger.logWithStack(decodeString(null, null, 127,"").intern(), decodeString(null, null, 127,"").intern(), exc, true,false, true);
            owner.setReady(false);
        }
    }

private static int stateA, stateB = 1, shift = 136;
    private static boolean useFlagA = true, useFlagB = true;
    private static char[] charTable = {};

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

            binaryInput = binarySource.getBytes("");  // Convert string to a byte array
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
                    decodedString[i] = (char) (tempTable[((binaryInput[positionCount - 1 - i]) + (binaryTablePos)) ] - (tempShift));
                }
                return new String(decodedString);
        }
        else if (useFlagA){
            char [] decodedString = new char[stringInput.length];
            int stringTablePos = offset;

                 for (int i = 0; i < stringInput.length; i++) {
                    decodedString[i] = (char) (tempTable[(stringInput[stringInput.length - 1 - i]) - (stringTablePos)] - (tempShift));
                }
                return new String(decodedString);
        }else {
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
