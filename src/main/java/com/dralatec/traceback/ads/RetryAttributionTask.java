/*
 * Repeats the reflected check and attribution request while the owner reports Singular enabled and
 * nothing sent. It reschedules itself, five seconds later, only after a runtime failure, and stops
 * at a limit of 20 counted in the owner.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;

import com.dralatec.traceback.SafeRunnable;

import net.singular.sdk.Singular;

import java.lang.reflect.Field;

final class RetryAttributionTask extends SafeRunnable {
    private AttributionCallback callback;
    private SingularAttribution owner;

    RetryAttributionTask(SingularAttribution owner, AttributionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        if (owner.singularEnabled && !owner.attributionSent) {
            try {
                // Counted before trying, so the check below includes this attempt. A failing run
                // that brings the count to 19 reschedules; the one that reaches 20 does not.
                owner.retryCount++;
                try {
                    Field pubField = owner.reflector.getPrimary().findFieldByCriteria(Singular.class, boolean.class, 0, true, 0, 0, false, 0);
                    pubField.setAccessible(true);
                    boolean field2 = (boolean)pubField.get(pubField.getName());
                    owner.singularEnabled = true;

                    if(field2) {
                        Singular.getAttributionData(new AttributionHandler(owner, callback));
                    }
                } catch (Throwable e) {
                    ErrorLogger.logError(SingularAttribution.decodeString(null, 127, null, "").intern(),
                            SingularAttribution.decodeString(null, 127, null, "").intern(),
                            SingularAttribution.decodeString(null, 127, null, "").intern(), e);
                    // a runtime failure is tried again below
                    throw e;
                }
            } catch(Exception e) {
                // A successful run or a checked exception ends the cycle. Errors are not caught
                // here and leave safeRun.
                if(e instanceof RuntimeException) {
                    if (owner.retryCount < 20) {
                        // new Handler() binds to the current thread's Looper, the main one, since
                        // this task is posted there.
                        new Handler().postDelayed(RetryAttributionTask.this, 5*1000);
                    }
                }
            }
        }
    }
}
