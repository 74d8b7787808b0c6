/*
 * Wraps a single Expression. execute resolves it against the given arguments and router, and it
 * turns a missing expression or a null result into a ValueWrapper holding null, so callers always
 * receive a non-null wrapper.
 */
package com.dralatec.traceback.ads;

/**
 * A statement made of one expression: running it resolves the expression.
 */
public class CheckOperation extends Executor {
    private final Expression check;

    public CheckOperation(Expression check) {
        this.check = check;
    }

    public final Expression getCheck() {
        return check;
    }

    @Override
    public ValueWrapper execute(Arguments arguments, ConnectorAdRouter router) {
        if (check == null) {
            return new ValueWrapper(null);
        }
        ValueWrapper result = check.resolve(arguments, router);
        return result != null ? result : new ValueWrapper(null);
    }

    @Override
    public String toString() {
        return String.valueOf(check);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CheckOperation holding the same check.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckOperation other = (CheckOperation) o;
        return check != null ? check.equals(other.check) : other.check == null;
    }

    @Override
    public int hashCode() {
        // A null check hashes to 0, matching equals, which treats two null checks as equal.
        return check != null ? check.hashCode() : 0;
    }
}
