/*
 * Passes AppMetrica's deferred deeplink parameters to an AttributionCallback. start posts a
 * request to the main thread, and the library's listener reports the loaded map under the event
 * name "appmetrica" with a null token.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dralatec.traceback.SafeRunnable;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import java.util.Map;

/**
 * The attribution starter for the AppMetrica library: asks it for the parameters of the install's deferred deeplink
 * and reports them.
 */
final class AppMetricaLoader implements AttributionStarter {
    @Override
    public void start(Context context, final AttributionCallback callback) {
        // start returns at once. The request is made later on the main looper, whichever thread
        // calls start.
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {
            @Override
            public void safeRun() {
                YandexMetrica.requestDeferredDeeplinkParameters(new DeferredDeeplinkParametersListener() {
                    @Override
                    public void onParametersLoaded(Map<String, String> parameters) {
                        // The map goes to the callback as the library hands it over, on whatever
                        // thread the library calls the listener.
                        callback.onEvent("appmetrica", parameters, null);
                    }

                    @Override
                    public void onError(Error error, String referrer) {
                        // On error the callback is never called, and only the error, not the
                        // referrer, is logged.
                        Logger.debug("AppMetricaLoader", "No deferred deeplink parameters: " + error);
                    }
                });
            }
        });
    }
}
