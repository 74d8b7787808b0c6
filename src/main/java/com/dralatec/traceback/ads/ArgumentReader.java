package com.dralatec.traceback.ads;

/**
 * The same as {@link ArgHelper}: the argument helpers of the built-in script functions.
 */
public class ArgumentReader extends ArgHelper {
}
