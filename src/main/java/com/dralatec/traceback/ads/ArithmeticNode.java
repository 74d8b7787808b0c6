package com.dralatec.traceback.ads;

/**
 * A numeric operation on two operands: both sides are resolved to numbers and handed to
 * {@link #apply(Number, Number)}.
 */
public abstract class ArithmeticNode extends BinaryNode {

    public ArithmeticNode(Expression left, Expression right, ClassTag tag) {
        super(left, right, tag);
    }

    public abstract Number apply(Number left, Number right);

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter router) {
        Number left = getLeft().resolve(arguments, router).asNumber();
        Number right = getRight().resolve(arguments, router).asNumber();
        if (left == null || right == null) {
            ErrorLog.error(router != null ? router.getLogTag() : null, "not a number: " + this + describe(), null);
            return new ValueWrapper(null);
        }
        return new ValueWrapper(apply(left, right));
    }
}
