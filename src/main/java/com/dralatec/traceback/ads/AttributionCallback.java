package com.dralatec.traceback.ads;

import java.util.Map;

/**
 * Receives an attribution library's data: the event name, its parameters and the library's own id or token.
 */
interface AttributionCallback {
    void onEvent(String eventName, Map<String, String> params, String token);
}
