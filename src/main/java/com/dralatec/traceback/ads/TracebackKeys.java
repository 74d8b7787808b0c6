package com.dralatec.traceback.ads;

// Reserved and extra keys of the traceback JSON; plain values named after the fields.
final class TracebackKeys {
    private TracebackKeys() {
    }

    static final String EXTRA_FIRST = "extra_first";
    static final String EXTRA_SECOND = "extra_second";
    static final String RESERVED_FIFTH = "reserved_fifth";
    static final String RESERVED_FIRST = "reserved_first";
    static final String RESERVED_FOURTH = "reserved_fourth";
    static final String RESERVED_SECOND = "reserved_second";
    static final String RESERVED_SEVENTH = "reserved_seventh";
    static final String RESERVED_SIXTH = "reserved_sixth";
    static final String RESERVED_THIRD = "reserved_third";
}
