package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks fanned out by {@link ActivityTracker}, plus the two app-state changes
 * (the count of started activities going 1 to 0 and 0 to 1).
 */
public interface ConnectorCallbacks {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivitySaveInstanceState(Activity activity, Bundle outState);

    void onActivityDestroyed(Activity activity);

    void onAppSentToBackground(Activity activity);

    void onAppReturnedToForeground(Activity activity);
}
