package com.dralatec.traceback.ads;

import android.app.Activity;

/**
 * Told when the user leaves an activity (it stays paused) and when the user comes back to it.
 */
public interface ActivityListener {
    void onActivityStarted(Activity activity);

    void onActivityStopped(Activity activity);
}
