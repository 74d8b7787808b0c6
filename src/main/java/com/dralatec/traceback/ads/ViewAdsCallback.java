package com.dralatec.traceback.ads;

import android.view.View;

/**
 * Decides whether a view found by a {@link WebViewTracker} is tracked.
 */
public interface ViewAdsCallback {
    boolean shouldTrack(View view);
}
