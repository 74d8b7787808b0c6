/*
 * On each tick, asks ActivityManager for the single most recent running task and passes its top
 * activity to onComponentChanged. A missing manager or an empty task list leaves the tick without
 * effect.
 */
package com.dralatec.traceback.ads;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Reads the top activity of the running task (before API 23).
 */
final class LegacySessionMonitor extends SessionMonitor {

    LegacySessionMonitor(Context context, LifecycleListener listener) {
        super(context, listener);
    }

    @Override
    @SuppressWarnings("deprecation")
    public final void onTick() {
        if (activityManager == null) {
            return;
        }
        List<ActivityManager.RunningTaskInfo> tasks = activityManager.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        onComponentChanged(tasks.get(0).topActivity);
    }
}
