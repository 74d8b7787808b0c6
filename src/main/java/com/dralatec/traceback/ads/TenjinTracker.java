package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * The attribution starter for the Tenjin library: asks the app's Tenjin instance for the install's attribution and
 * reports what comes back. While the app has made no instance, it looks again every 5 seconds, 5 times at most.
 */
final class TenjinTracker implements AttributionStarter {
    private final FinderPair finder = new FinderPair();
    private int attempts;

    @Override
    public void start(Context context, final AttributionCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() throws Exception {
                Field field = finder.getPrimary().findFieldByCriteria(TenjinSDK.class, TenjinSDK.class, 0, true,
                        Modifier.STATIC, 0, false, 0);
                field.setAccessible(true);
                TenjinSDK tenjin = (TenjinSDK) field.get(null);
                if (tenjin != null) {
                    tenjin.getAttributionInfo(new AttributionInfoCallback() {
                        @Override
                        public void onSuccess(Map<String, String> data) {
                            callback.onEvent("tenjin", data, null);
                        }
                    });
                } else if (++attempts < 5) {
                    handler.postDelayed(this, 5000L);
                }
            }
        });
    }
}
