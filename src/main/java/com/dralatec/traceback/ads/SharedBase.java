package com.dralatec.traceback.ads;

/**
 * The same as {@link Model}.
 */
public abstract class SharedBase extends Model {
}
