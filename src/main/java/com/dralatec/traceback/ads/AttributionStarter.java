package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * Starts the tracking of one attribution library and reports its data to the callback.
 */
interface AttributionStarter {
    void start(Context context, AttributionCallback callback);
}
