package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.UidReadyCallback;

/**
 * A <code>SafeRunnable</code> that fetches the device UID, then posts the result back to the callback
 *  on the main thread.
 */
final class UidFetchTask extends SafeRunnable {
    final UidReadyCallback callback;
    private Context context;

    UidFetchTask(Context context, UidReadyCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public final void safeRun() {
        final String uid = DeviceInfo.getDeviceId(context);
        final UidFetchTask task = this;
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public final void safeRun() {
                task.callback.onUidReady(uid);
            }
        });
    }
}
