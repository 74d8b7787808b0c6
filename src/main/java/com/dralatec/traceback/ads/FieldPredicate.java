package com.dralatec.traceback.ads;

/** Tells whether a value met during an object-graph search (ReferenceFinder) is the one looked for. */
interface FieldPredicate {
    boolean test(ValueNode node);
}
