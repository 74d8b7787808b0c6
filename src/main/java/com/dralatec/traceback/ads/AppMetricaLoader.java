package com.dralatec.traceback.ads;

import android.content.Context;

/**
 * The attribution starter for the AppMetrica library. The SDK reads none of that library's data, so it only notes that the app
 * holds it.
 */
final class AppMetricaLoader implements AttributionStarter {
    @Override
    public void start(Context context, AttributionCallback callback) {
        Logger.debug("AppMetricaLoader", "AppMetrica found");
    }
}
