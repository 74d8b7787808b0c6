/*
 * Expression leaf that holds a fixed value of any type and hands it back in a fresh ValueWrapper
 * on every evaluate. Equality and hashing follow the held value, so two constants of the same
 * class with equal values compare equal, and a null value hashes to 0.
 */
package com.dralatec.traceback.ads;

public class ConstantNode<T> extends Expression {
    private T value;

    public ConstantNode(T t, ClassTag classTag) {
        super(classTag);
        this.value = t;
    }

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter connectorAdRouter) {
        return new ValueWrapper(this.value);
    }

    @Override
    public String toString() {
        return new StringBuilder().append(this.value).toString();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // The check requires an exact class match rather than instanceof, so a subclass instance
        // never equals a plain ConstantNode. Two null values count as equal.
        if (object != null && this.getClass() == object.getClass()) {
            ConstantNode constantNode = (ConstantNode)object;
            T t = this.value;
            if (t != null) {
                return t.equals(constantNode.value);
            }
            if (constantNode.value == null) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        T t = this.value;
        int n = t != null ? t.hashCode() : 0;
        return n;
    }
}
