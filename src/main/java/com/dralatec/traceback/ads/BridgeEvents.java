package com.dralatec.traceback.ads;

/**
 * Types through which a {@link WebViewBridge} reports what happens in its web view.
 */
public final class BridgeEvents {
    private BridgeEvents() {
    }

    /**
     * Receives the bridge's events with the web view and its host as plain objects.
     */
    public interface CallbackListener extends JsonEventSink<Object, Object> {
    }
}
