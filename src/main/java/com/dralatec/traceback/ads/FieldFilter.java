package com.dralatec.traceback.ads;

import java.lang.reflect.Field;

/** Chooses which fields of an object an object-graph search (ReferenceFinder) walks through. */
interface FieldFilter {
    Field[] filter(Object target);
}
