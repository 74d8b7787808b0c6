// Stand-in for the Yandex AppMetrica SDK (com.yandex.metrica): only the members this project calls.
package com.yandex.metrica;

import java.util.Map;

public interface DeferredDeeplinkParametersListener {
    // Why no parameters came; the project names the type only
    enum Error {}

    void onParametersLoaded(Map<String, String> parameters);
    void onError(Error error, String referrer);
}
