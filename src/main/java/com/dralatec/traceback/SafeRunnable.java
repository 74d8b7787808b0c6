package com.dralatec.traceback;

import com.dralatec.traceback.ads.SafeRunnableBase;

/**
 * A Runnable that catches everything its {@link #safeRun()} throws and hands it to {@link #onThrowableCaught(Throwable)}.
 */
public abstract class SafeRunnable extends SafeRunnableBase {
}
