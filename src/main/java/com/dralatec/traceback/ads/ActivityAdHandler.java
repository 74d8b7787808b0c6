package com.dralatec.traceback.ads;

/**
 * A handler of the eight events of tracked views (K) in their hosts (T). Every event does nothing
 * here; subclasses override the ones they handle.
 */
public class ActivityAdHandler<K, T> extends DefaultSink<K, T> {
}
