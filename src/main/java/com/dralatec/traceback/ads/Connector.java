package com.dralatec.traceback.ads;

/**
 * An ad network's connector.
 */
public interface Connector {
    void shutdown();
}
