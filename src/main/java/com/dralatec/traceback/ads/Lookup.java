package com.dralatec.traceback.ads;

/**
 * The same as {@link Buildable}: an object whose methods a script calls by name.
 */
public interface Lookup extends Buildable {
}
