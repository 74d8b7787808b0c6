package com.dralatec.traceback.ads;

// Names of the local events that the SDK posts; plain values named after the fields.
final class EventNames {
    private EventNames() {
    }

    static final String FORWARDED_EVENT = "forwarded_event";
}
