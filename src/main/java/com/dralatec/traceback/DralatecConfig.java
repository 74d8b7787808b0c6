/*
 * Holds the SDK's start-up settings as final fields copied from a Builder: listeners, user id, log
 * level and several feature switches. The Builder is mutable and chainable. build() copies its
 * current fields into a new config, so later builder calls leave configs already built unchanged.
 * The defaults come from the Builder's field initializers: advertising id collection, version
 * validation and attribution data on; test mode, connectors-after-config loading and the live
 * events log off; log level INFO; no listeners and no user id.
 */
package com.dralatec.traceback;

/**
 * The settings an app starts the SDK with; made by {@link Builder}.
 */
public final class DralatecConfig {
    private final DralatecInitListener initListener;
    private final DralatecSdkConfigListener sdkConfigListener;
    private final String userId;
    /**
     * Kept apart from userId because a null id can still be an explicit choice; see setUserId.
     */
    private final boolean userIdSet;
    private final boolean testMode;
    private final boolean collectAdvertisingId;
    private final boolean validateVersions;
    private final boolean sendAttributionData;
    private final boolean loadConnectorsAfterConfig;
    private final boolean liveEventsLogEnabled;
    private final DralatecLogLevel logLevel;

    /**
     * Private, so build() is the only way to make a config.
     */
    private DralatecConfig(Builder builder) {
        initListener = builder.initListener;
        sdkConfigListener = builder.sdkConfigListener;
        userId = builder.userId;
        userIdSet = builder.userIdSet;
        testMode = builder.testMode;
        collectAdvertisingId = builder.collectAdvertisingId;
        validateVersions = builder.validateVersions;
        sendAttributionData = builder.sendAttributionData;
        loadConnectorsAfterConfig = builder.loadConnectorsAfterConfig;
        liveEventsLogEnabled = builder.liveEventsLogEnabled;
        logLevel = builder.logLevel;
    }

    public DralatecInitListener getInitListener() {
        return initListener;
    }

    public DralatecSdkConfigListener getSdkConfigListener() {
        return sdkConfigListener;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isUserIdSet() {
        return userIdSet;
    }

    public boolean isTestMode() {
        return testMode;
    }

    public boolean isCollectAdvertisingId() {
        return collectAdvertisingId;
    }

    public boolean shouldValidateVersions() {
        return validateVersions;
    }

    public boolean shouldSendAttributionData() {
        return sendAttributionData;
    }

    public boolean shouldLoadConnectorsAfterConfig() {
        return loadConnectorsAfterConfig;
    }

    public boolean isLiveEventsLogEnabled() {
        return liveEventsLogEnabled;
    }

    public DralatecLogLevel getLogLevel() {
        return logLevel;
    }

    public static final class Builder {
        private DralatecInitListener initListener;
        private DralatecSdkConfigListener sdkConfigListener;
        private String userId;
        private boolean userIdSet;
        private boolean testMode;
        /**
         * These three switches default to on; a config from a Builder with no setters called still
         * collects the advertising id, validates versions and sends attribution data.
         */
        private boolean collectAdvertisingId = true;
        private boolean validateVersions = true;
        private boolean sendAttributionData = true;
        private boolean loadConnectorsAfterConfig;
        private boolean liveEventsLogEnabled;
        private DralatecLogLevel logLevel = DralatecLogLevel.INFO;

        public Builder setInitListener(DralatecInitListener listener) {
            initListener = listener;
            return this;
        }

        public Builder setSdkConfigListener(DralatecSdkConfigListener listener) {
            sdkConfigListener = listener;
            return this;
        }

        /** Sets the app's own user id; without one the advertising or device id is used. */
        public Builder setUserId(String id) {
            userId = id;
            // Set on every call, including setUserId(null), so the config can tell an explicit
            // null id from no call at all.
            userIdSet = true;
            return this;
        }

        public Builder setTestMode(boolean enabled) {
            testMode = enabled;
            return this;
        }

        public Builder setCollectAdvertisingId(boolean enabled) {
            collectAdvertisingId = enabled;
            return this;
        }

        public Builder setValidateVersions(boolean enabled) {
            validateVersions = enabled;
            return this;
        }

        public Builder setSendAttributionData(boolean enabled) {
            sendAttributionData = enabled;
            return this;
        }

        public Builder setLoadConnectorsAfterConfig(boolean enabled) {
            loadConnectorsAfterConfig = enabled;
            return this;
        }

        public Builder setLiveEventsLogEnabled(boolean enabled) {
            liveEventsLogEnabled = enabled;
            return this;
        }

        public Builder setLogLevel(DralatecLogLevel level) {
            logLevel = level;
            return this;
        }

        /**
         * Each call returns a new config that reflects the builder's state at that moment, so one
         * builder can be changed and built again.
         */
        public DralatecConfig build() {
            return new DralatecConfig(this);
        }
    }
}
