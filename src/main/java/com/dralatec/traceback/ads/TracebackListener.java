package com.dralatec.traceback.ads;

/**
 * Marker of a listener wrapper; the same as {@link AdCallback}.
 */
public interface TracebackListener<T> extends AdCallback<T> {
}
