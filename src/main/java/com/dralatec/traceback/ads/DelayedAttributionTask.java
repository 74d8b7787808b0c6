/*
 * Makes the first attribution request on the main thread, gated by a boolean field of the Singular
 * class found through reflection. It then schedules a RetryAttributionTask five seconds later.
 */
package com.dralatec.traceback.ads;

import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;

import net.singular.sdk.Singular;

import java.lang.reflect.Field;

final class DelayedAttributionTask extends SafeRunnable {
    private AttributionCallback callback;
    private SingularAttribution owner;

    DelayedAttributionTask(SingularAttribution owner, AttributionCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        try {
            Field pubField = owner.reflector.getPrimary().findFieldByCriteria(Singular.class, boolean.class, 0, true, 0, 0, false, 0);
            pubField.setAccessible(true);
            boolean field2 = (boolean)pubField.get(pubField.getName());
            // Set only after the field has been read. If the lookup or the read throws, the flag
            // keeps its previous value, false at first, and the retry task then does nothing.
            owner.singularEnabled = true;

            if(field2) {
                Singular.getAttributionData(new AttributionHandler(owner, callback));
            }
        } catch (Throwable e) {
            ErrorLogger.logError(SingularAttribution.decodeString(null, 127, null, "").intern(),
                    SingularAttribution.decodeString(null, 127, null, "").intern(),
                    SingularAttribution.decodeString(null, 127, null, "").intern(), e);
        }

        // The retry is posted whether the request above succeeded or failed; RetryAttributionTask
        // checks the shared flags itself.
        Handler mainHandler = new Handler(Looper.getMainLooper());

        Runnable r = new RetryAttributionTask(owner, callback);
        mainHandler.postDelayed(r, 5*1000);
    }
}
