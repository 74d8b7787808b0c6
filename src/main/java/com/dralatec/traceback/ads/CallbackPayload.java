package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * The work an SDK callback leaves for the connector thread
 * ({@link AdEventHandler#onCallbackReceived(CallbackPayload)}).
 */
public abstract class CallbackPayload extends SafeRunnable {
}
