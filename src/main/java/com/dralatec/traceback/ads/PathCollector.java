package com.dralatec.traceback.ads;

/** Search predicate of ReferenceFinder.findPaths: it takes every String value met in the object graph. */
final class PathCollector implements FieldPredicate {
    @Override
    public boolean test(ValueNode node) {
        return node.getValue() instanceof String;
    }
}
