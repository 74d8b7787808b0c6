/*
 * On each tick, takes the first of the app's own tasks and passes its top activity to
 * onComponentChanged. A missing manager, an empty task list or missing task info leaves the tick
 * without effect.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Reads the top activity of the app's own tasks (API 23 and later).
 */
@TargetApi(23)
final class MarshmallowSessionMonitor extends SessionMonitor {

    MarshmallowSessionMonitor(Context context, LifecycleListener listener) {
        super(context, listener);
    }

    @Override
    public final void onTick() {
        if (activityManager == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = activityManager.getAppTasks();
        if (tasks == null || tasks.isEmpty()) {
            return;
        }
        ActivityManager.RecentTaskInfo info = tasks.get(0).getTaskInfo();
        // getTaskInfo can return null, and that tick then reports nothing.
        if (info != null) {
            onComponentChanged(info.topActivity);
        }
    }
}
