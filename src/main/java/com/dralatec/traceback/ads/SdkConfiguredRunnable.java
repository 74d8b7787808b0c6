/*
 * Task that tells the owner's SDK listener that configuration is done and then calls
 * finishConfiguration; without a listener, neither call runs.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class SdkConfiguredRunnable extends SafeRunnable {
    private DralatecTracebackImpl owner;

    SdkConfiguredRunnable(DralatecTracebackImpl instance) {
        owner = instance;
    }

    @Override
    public void safeRun() throws Exception {
        if (owner.getSdkListener() != null) {
            owner.getSdkListener().onSdkConfigured();
            owner.finishConfiguration();
        }
    }
}
