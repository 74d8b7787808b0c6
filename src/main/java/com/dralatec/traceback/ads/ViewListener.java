package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Told by {@link ViewVisibilityTracker} when a root view appears on screen and when it goes away.
 */
public interface ViewListener {
    void onViewAppeared(View view);

    void onViewDisappeared(View view);
}
