/*
 * Wraps one value set at construction and hands it back unchanged from getValue.
 */
package com.dralatec.traceback.ads;

public class ValueHolder<T> implements TracebackListener<T> {

    private T value;

    public ValueHolder(T value) {
        this.value = value;
    }

    @Override
    public final T getValue() {
        return value;
    }
}
