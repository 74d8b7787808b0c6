package com.dralatec.traceback.ads;

import android.content.Context;
import android.provider.Settings;

/**
 * The advertising id on devices without Google Play services: Fire OS keeps it in the secure settings.
 * Null when the device has none.
 */
final class AdIdProvider {
    private static AdIdProvider instance;
    private final Context context;

    private AdIdProvider(Context context) {
        this.context = context.getApplicationContext();
    }

    static synchronized AdIdProvider getInstance(Context context) {
        if (instance == null) {
            instance = new AdIdProvider(context);
        }
        return instance;
    }

    String getId() {
        return Settings.Secure.getString(context.getContentResolver(), "advertising_id");
    }
}
