package com.dralatec.traceback.ads;

/**
 * The clock values of the last configuration: the server's time (0 when the server gave none), and the
 * device's wall-clock time and elapsed real time when that configuration arrived. {@link TimeSync}
 * derives the offsets of the event times from them.
 */
final class JsonSettings {
    private final long startTime;
    private final long duration;
    private final long interval;

    JsonSettings(long serverTime, long deviceTime, long deviceElapsed) {
        this.startTime = serverTime;
        this.duration = deviceTime;
        this.interval = deviceElapsed;
    }

    /** The server's time when the configuration was sent, or 0. */
    long getStartTime() {
        return startTime;
    }

    /** The device's wall-clock time when the configuration arrived. */
    long getDuration() {
        return duration;
    }

    /** The device's elapsed real time when the configuration arrived. */
    long getInterval() {
        return interval;
    }
}
