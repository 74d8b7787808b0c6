package com.dralatec.keeva;

/**
 * Settings shared by every {@link Keeva} store.
 */
public final class KeevaConfig {
    /** Logs each read and write when set. */
    public static boolean logDebug;

    private KeevaConfig() {
    }
}
