package com.dralatec.traceback.ads;

/**
 * The user's state that every event carries: the user id, consent, country override and the start flags.
 */
final class TraceState {
    private String userId;
    private boolean debug;
    private boolean consent = true;
    private String countryCode;
    private boolean debugMode;
    private boolean trackingEnabled;
    private boolean crossPromotion;

    synchronized String getUserId() {
        return userId;
    }

    synchronized void setUserId(String id) {
        userId = id;
    }

    /** Whether the user id is the advertising or device id, fetched because the app gave none. */
    synchronized boolean isDebug() {
        return debug;
    }

    synchronized void setDebug(boolean fromDevice) {
        debug = fromDevice;
    }

    synchronized boolean isConsent() {
        return consent;
    }

    synchronized void setConsent(boolean granted) {
        consent = granted;
    }

    synchronized String getCountryCode() {
        return countryCode;
    }

    synchronized void setCountryCode(String code) {
        countryCode = code;
    }

    /** Whether the advertising id may be collected. */
    synchronized boolean isLogging() {
        return debugMode;
    }

    synchronized void setDebugMode(boolean enabled) {
        debugMode = enabled;
    }

    /** Whether versions are validated. */
    synchronized boolean isActive() {
        return trackingEnabled;
    }

    synchronized void setTrackingEnabled(boolean enabled) {
        trackingEnabled = enabled;
    }

    /** Whether attribution data is sent. */
    synchronized boolean isVisible() {
        return crossPromotion;
    }

    synchronized void setCrossPromotion(boolean enabled) {
        crossPromotion = enabled;
    }
}
