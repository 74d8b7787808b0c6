/*
 * Task that reports the end of initialization to the owner's init listener, passing the stored
 * success flag; it does nothing when no listener is set.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class InitFinishedRunnable extends SafeRunnable {
    private DralatecTracebackImpl owner;
    private boolean success;

    InitFinishedRunnable(DralatecTracebackImpl instance, boolean flag) {
        owner = instance;
        success = flag;
    }

    @Override
    public void safeRun() throws Exception {
        if (owner.getInitListener() != null) {
            owner.getInitListener().onInitFinished(success);
        }
    }
}
