package com.dralatec.traceback.ads;

/**
 * A statement of a rule script. Subclasses run themselves in {@link #execute} (some name it
 * {@link #evaluate}; each overrides one of the two, and the other one leads to it).
 */
public abstract class Executor extends Expression {

    protected Executor() {
        super(null);
    }

    public ValueWrapper execute(Arguments arguments, ConnectorAdRouter router) {
        return evaluate(arguments, router);
    }

    @Override
    public ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter router) {
        return execute(arguments, router);
    }
}
