/*
 * Creates one FieldInjector and one ReferenceFinder together when constructed and hands out the
 * same two instances through its getters for as long as it lives.
 */
package com.dralatec.traceback.ads;

public final class FinderPair {
    private ReferenceFinder secondary;
    private FieldInjector primary;

    public FinderPair() {
        this.primary = new FieldInjector();
        this.secondary = new ReferenceFinder();
    }

    public final FieldInjector getPrimary() {
        return this.primary;
    }

    public final ReferenceFinder getSecondary() {
        return this.secondary;
    }
}
