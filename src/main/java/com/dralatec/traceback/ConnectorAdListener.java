/*
 * Callbacks to dispatch an ad event, unregister from every event and release the listener.
 */
package com.dralatec.traceback;

public interface ConnectorAdListener {
    void dispatchEvent();

    void unregisterFromAllEvents();

    void release();
}
