package com.dralatec.traceback.ads;

public final class Pair2 {
    private ReferenceFinder secondary;
    private FieldInjector primary;

    public Pair2() {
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
