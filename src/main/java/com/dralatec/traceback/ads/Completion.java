package com.dralatec.traceback.ads;

/**
 * Told by {@link ConnectivityReceiver} when the device is connected again.
 */
interface Completion {
    void onComplete();
}
