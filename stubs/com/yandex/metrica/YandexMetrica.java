// Stand-in for the Yandex AppMetrica SDK (com.yandex.metrica): only the members this project calls.
package com.yandex.metrica;

public class YandexMetrica {
    // The listener of the last request; the SDK answers it when the deferred deeplink's parameters arrive
    private static DeferredDeeplinkParametersListener deferredDeeplinkParametersListener;

    public static void requestDeferredDeeplinkParameters(DeferredDeeplinkParametersListener listener) {
        deferredDeeplinkParametersListener = listener;
    }
}
