/*
 * Receives a connector's name together with a status and a message.
 */
package com.dralatec.traceback;

public interface ConnectorStatusListener {
    void onStatusReceived(String connectorName, String status, String message);
}
