package com.dralatec.traceback.ads;

/**
 * Build-time switches: the SDK classes of the ad networks and attribution libraries are referenced
 * directly (class literals) instead of being looked up by name.
 */
final class Prode {
    /** Use the compile-time class references (class literals) where a choice exists. */
    static boolean enabled = true;
    /** Probe the ad SDKs through their class literals (ProbeRegistry). */
    static boolean ready = true;
    /** Resolve script class names through the bridges' compile-time class tables. */
    static boolean active = true;

    private Prode() {
    }

    static boolean isEnabled() {
        return enabled;
    }

    static boolean isReady() {
        return ready;
    }

    static boolean isActive() {
        return active;
    }
}
