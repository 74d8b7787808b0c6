package com.dralatec.traceback;

/**
 * Tells the app when the SDK records an ad shown or closed.
 */
public interface AdListener {
    void adDisplayed(String label, Advertising.AdType type);

    void adClosed(String label, Advertising.AdType type);
}
