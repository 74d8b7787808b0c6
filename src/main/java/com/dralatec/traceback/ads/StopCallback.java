/*
 * Runs on the main thread after postToMain to invoke the monitor listener's onBackground.
 */
package com.dralatec.traceback.ads;

final class StopCallback implements Runnable {
    private SessionMonitor monitor;

    StopCallback(SessionMonitor monitor2) {
        this.monitor = monitor2;
    }

    @Override
    public final void run() {
        this.monitor.listener.onBackground();
    }
}
