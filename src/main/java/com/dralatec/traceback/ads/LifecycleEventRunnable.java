/*
 * Carries one lifecycle event to the connector thread and reports it a second time there, with the
 * flag set to false.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

final class LifecycleEventRunnable extends SafeRunnable {

    private ActivityLifecycleObserver owner;
    private String eventName;
    private List eventArgs;

    LifecycleEventRunnable(ActivityLifecycleObserver observer, String eventName, List eventArgs) {

        this.owner = observer;
        this.eventName = eventName;
        this.eventArgs = eventArgs;
    }

    @Override
    public final void safeRun() {

        // Passing false marks this as the queued report, as opposed to the immediate one made with
        // true.
        owner.logEvent(eventName, false, eventArgs);
    }
}
