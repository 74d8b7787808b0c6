package com.dralatec.traceback.ads;

/**
 * How the live events log shows an event: all its fields, or only those the log's config includes.
 */
public enum DisplayMode {
    SIMPLE, DETAILED
}
