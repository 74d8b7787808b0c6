/*
 * Runs on the main thread after postToMain to invoke the monitor listener's onForeground.
 */
package com.dralatec.traceback.ads;

final class StartCallback implements Runnable {
    private SessionMonitor monitor;

    StartCallback(SessionMonitor monitor2) {
        this.monitor = monitor2;
    }

    @Override
    public final void run() {
        this.monitor.listener.onForeground();
    }
}
