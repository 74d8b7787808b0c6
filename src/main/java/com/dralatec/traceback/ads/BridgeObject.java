package com.dralatec.traceback.ads;

/**
 * The same as {@link Model}.
 */
public abstract class BridgeObject extends Model {
}
