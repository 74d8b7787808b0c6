package com.dralatec.traceback.ads;

import java.util.List;

/**
 * An object whose methods a script can call by name: {@code target.name(args)}. Implementations
 * name the method differently; each overrides one of these, and every other one leads to it.
 */
public interface Buildable {

    default Object build(String name, List<Object> args, BridgeContext context, Arguments scope) {
        return invoke(name, args, context, scope);
    }

    default Object invoke(String name, List<Object> args, BridgeContext context, Arguments scope) {
        return call(name, args, context, scope);
    }

    default Object call(String name, List<Object> args, BridgeContext context, Arguments scope) {
        return execute(name, args, context, scope);
    }

    default Object execute(String name, List<Object> args, BridgeContext context, Arguments scope) {
        return getWrappedClient(name, args, context, scope);
    }

    default Object getWrappedClient(String name, List<Object> args, BridgeContext context, Arguments scope) {
        return build(name, args, context, scope);
    }
}
