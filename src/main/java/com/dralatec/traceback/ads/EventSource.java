package com.dralatec.traceback.ads;

/**
 * The table of built-in script functions, called for {@code f(args)} when the item chain has no
 * script function {@code f}.
 */
public interface EventSource extends Invokable {
}
