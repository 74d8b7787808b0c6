package com.dralatec.traceback.ads;

/**
 * A wrapper around an ad SDK's listener: it gives back the listener it wraps. Wrappers name the
 * getter differently; each overrides one of these, and every other one leads to it.
 */
public interface AdCallback<T> {

    default T getValue() {
        return getListener();
    }

    default T getListener() {
        return getDelegate();
    }

    default T getDelegate() {
        return getWrapped();
    }

    default T getWrapped() {
        return getCallback();
    }

    default T getCallback() {
        return getValue();
    }
}
