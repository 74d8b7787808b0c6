/*
 * Relays connector status updates to the owner's current status listener, if one is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.ConnectorStatusListener;

final class ConnectorStatusForwarder implements ConnectorStatusListener {
    private SdkStartTask owner;

    ConnectorStatusForwarder(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void onStatusReceived(String connectorName, String status, String message) {
        // With no listener the update is silently dropped.
        if (owner.impl.getConnectorStatusListener() != null) {
            owner.impl.getConnectorStatusListener().onStatusReceived(connectorName, status, message);
        }
    }
}
