package com.dralatec.traceback.ads;

/**
 * Receives content that {@link ContentLoader} fetched fresh from the server.
 */
public interface ConfigCallback {
    void onResult(String content);
}
