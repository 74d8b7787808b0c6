/*
 * Exposes a tracker object's declared fields as the candidates for a field search, after touching
 * the bridge's primary listener finder.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

final class AttributionFieldFilter implements FieldFilter {
    private AttributionBridge outer;

    AttributionFieldFilter(AttributionBridge outer) {
        this.outer = outer;
    }

    @Override
    public Field[] filter(Object tracker) {
        outer.listenerFinder.getPrimary();
        return FieldInjector.getAllDeclaredFields(tracker.getClass(), true, -1, null);
    }
}
