package com.dralatec.traceback.ads;

import java.util.List;

/**
 * The callback context a router hands to bridge handlers and listener wrappers: an SDK callback
 * reaches the router's script through {@link #invoke(String, List)}, whose event name is the name
 * of the script action that handles it.
 */
public interface BridgeContext {
    Object invoke(String event, List<Object> args);
}
