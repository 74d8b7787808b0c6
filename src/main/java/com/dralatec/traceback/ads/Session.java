package com.dralatec.traceback.ads;

import android.os.SystemClock;

import com.dralatec.traceback.DralatecConnector;

import java.util.UUID;

/**
 * The record of one ad network's connector while it starts: kept by SessionTracker, which reports all of them once.
 */
final class Session {

    /** How far the connector's loading went. */
    enum State {
        NONE,
        PENDING,
        FINISHED
    }

    /** Which part of the set-up the connector is in. */
    enum Phase {
        START,
        CONFIG,
        CONNECTOR
    }

    private final String id;
    private final String name;
    private final SessionTracker tracker;
    private final long createdAt;
    private final long timeOffset;
    private Phase phase = Phase.START;
    private State state = State.NONE;
    private long timeStart;
    private long timeEnd;
    private boolean paused;
    private String title;
    private String type;
    private String value;
    private String extra;

    Session(String name, SessionTracker tracker) {
        this.id = UUID.randomUUID().toString();
        this.name = name;
        this.tracker = tracker;
        this.createdAt = System.currentTimeMillis();
        this.timeOffset = SystemClock.elapsedRealtime();
    }

    String getId() {
        return id;
    }

    String getName() {
        return name;
    }

    SessionTracker getTracker() {
        return tracker;
    }

    long getCreatedAt() {
        return createdAt;
    }

    /** The elapsed-time clock when the session was created; start times are reported relative to it. */
    long getTimeOffset() {
        return timeOffset;
    }

    long getTimeStart() {
        return timeStart;
    }

    long getTimeEnd() {
        return timeEnd;
    }

    Phase getPhase() {
        return phase;
    }

    void setPhase(Phase phase) {
        this.phase = phase;
    }

    State getState() {
        return state;
    }

    /** PENDING marks the start of loading and FINISHED its end. */
    void setState(State state) {
        this.state = state;
        if (state == State.PENDING) {
            timeStart = SystemClock.elapsedRealtime();
        } else if (state == State.FINISHED) {
            timeEnd = SystemClock.elapsedRealtime();
        }
    }

    boolean isPaused() {
        return paused;
    }

    /** A session still counts as running until it finished, unless its connector was put on hold. */
    boolean isActive() {
        return !paused && state != State.FINISHED;
    }

    String getTitle() {
        return title;
    }

    String getType() {
        return type;
    }

    String getValue() {
        return value;
    }

    String getExtra() {
        return extra;
    }

    /**
     * Takes the connector's description. A connector that was not loaded yet (its loading waits for the
     * configuration) puts the session on hold until it is updated again with loaded set.
     */
    void update(DralatecConnector connector, boolean loaded) {
        if (connector != null) {
            title = connector.getLabel();
            type = connector.getType();
            value = connector.getValue();
            extra = connector.getFullSdkVersion();
        }
        paused = !loaded;
    }
}
