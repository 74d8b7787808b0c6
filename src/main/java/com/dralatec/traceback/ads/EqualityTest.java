/*
 * evaluate resolves both operands with the same arguments and router, unwraps their values and
 * always returns a boolean ValueWrapper. Subclasses supply only the two abstract hooks.
 */
package com.dralatec.traceback.ads;

/**
 * A comparison of two operands. Numbers are compared by value and other values of one
 * Comparable class by compareTo; the sign of the comparison goes to {@link #matchesComparison(int)}.
 * Any other pair goes to {@link #compareObjects(Object, Object)}.
 */
public abstract class EqualityTest extends BinaryNode {

    public EqualityTest(Expression left, Expression right, ClassTag tag) {
        super(left, right, tag);
    }

    abstract boolean compareObjects(Object left, Object right);

    abstract boolean matchesComparison(int comparison);

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter router) {
        // The left operand is resolved first, so any effects of resolving happen left before
        // right.
        Object left = getLeft().resolve(arguments, router).getValue();
        Object right = getRight().resolve(arguments, router).getValue();
        if (left instanceof Number && right instanceof Number) {
            return new ValueWrapper(matchesComparison(compareNumbers((Number) left, (Number) right)));
        }
        // A Character paired with a number is compared by its char code, so 'A' against 65
        // compares as equal; two Characters fall to the Comparable branch.
        if (left instanceof Character && right instanceof Number) {
            return new ValueWrapper(matchesComparison(compareNumbers((int) (Character) left, (Number) right)));
        }
        if (left instanceof Number && right instanceof Character) {
            return new ValueWrapper(matchesComparison(compareNumbers((Number) left, (int) (Character) right)));
        }
        // Both values must be of exactly the same class, so a String and a StringBuilder go to
        // compareObjects. A null on either side fails every branch, so any null operand also goes
        // to compareObjects.
        if (left instanceof Comparable && right != null && left.getClass() == right.getClass()) {
            @SuppressWarnings("unchecked")
            int comparison = ((Comparable<Object>) left).compareTo(right);
            // signum limits this branch to -1, 0 or 1, however large the compareTo result is.
            return new ValueWrapper(matchesComparison(Integer.signum(comparison)));
        }
        return new ValueWrapper(compareObjects(left, right));
    }

    private static int compareNumbers(Number left, Number right) {
        // One floating operand makes the comparison use double, so 2 against 2.5f gives -1;
        // Double.compare also puts NaN above every other value and -0.0 below 0.0. Other pairs go
        // through longValue, which cuts a BigDecimal of 2.5 to 2.
        if (left instanceof Double || left instanceof Float || right instanceof Double || right instanceof Float) {
            return Double.compare(left.doubleValue(), right.doubleValue());
        }
        return Long.compare(left.longValue(), right.longValue());
    }
}
