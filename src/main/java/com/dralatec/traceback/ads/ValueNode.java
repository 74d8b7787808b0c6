package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/**
 * A value found inside an object graph: the value, the field that holds it, and a way to replace it.
 */
public interface ValueNode<T> {
    T getValue();

    void setValue(T value);

    Field getField();
}
