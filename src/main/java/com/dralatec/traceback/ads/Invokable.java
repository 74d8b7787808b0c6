package com.dralatec.traceback.ads;

import java.util.List;

/**
 * An object that a script calls by name with the router at hand.
 */
public interface Invokable {
    Object invoke(ConnectorAdRouter router, String name, List<Object> args, Arguments scope);
}
