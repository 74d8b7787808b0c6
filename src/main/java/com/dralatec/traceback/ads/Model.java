package com.dralatec.traceback.ads;

/**
 * Base of the objects that scripts call: it brings the argument helpers of {@link ArgHelper}.
 */
public abstract class Model extends ArgHelper {
}
