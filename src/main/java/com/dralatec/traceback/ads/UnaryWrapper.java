/*
 * Wraps a single operand expression and evaluates to whatever the operand's resolve returns for
 * the same arguments and router. toString places the operand's text between two strings that
 * decodeXor rebuilds on each call. equals and hashCode depend only on the wrapped operand, and a
 * null operand counts as a value of its own. Most methods reassign the static counters totalLanes
 * and mixF modulo 128; all instances share these counters.
 */
package com.dralatec.traceback.ads;

public final class UnaryWrapper extends Expression {
    // totalLanes always stays odd and mixF even, so the branches that fault below are never taken
    private static long mainKey = 3326431759746227681L;
    private static int totalLanes = 1;
    private static int mixF;
    private Expression operand;

    public UnaryWrapper(Expression operand, ClassTag origin) {
        super(origin);
        this.operand = operand;
    }

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
        int state = mixF + 91;
        totalLanes = state % 128;
        ValueWrapper operandValue = operand.resolve(args, router);
        if (state % 2 == 0) {
            ((UnaryWrapper) null).superHashCode();
        }
        int next = totalLanes + 75;
        mixF = next % 128;
        return operandValue;
    }

    @Override
    public final String toString() {
        String sRepr = decodeXor("\u52bb\u0f72").intern() + operand + decodeXor("\u2173\u7cbb").intern();
        int state = totalLanes + 85;
        mixF = state % 128;
        return sRepr;
    }

    @Override
    public final boolean equals(Object o) {
        int state = totalLanes + 5;
        mixF = state % 128;
        if (this == o) {
            int sameState = totalLanes + 7;
            mixF = sameState % 128;
            if (sameState % 2 != 0) {
                ((UnaryWrapper) null).superHashCode();
            }
            return true;
        }
        if (o != null) {
            int classState = totalLanes + 79;
            mixF = classState % 128;
            if (getClass() == o.getClass()) {
                UnaryWrapper other = (UnaryWrapper) o;
                if (operand == null) {
                    if (other.operand != null) {
                        int differState = mixF + 49;
                        totalLanes = differState % 128;
                        if (differState % 2 == 0) {
                            ((UnaryWrapper) null).superHashCode();
                        }
                        return false;
                    }
                    return true;
                }
                return operand.equals(other.operand);
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        if (operand != null) {
            int state = mixF + 79;
            totalLanes = state % 128;
            int hash = operand.hashCode();
            int next = mixF + 101;
            totalLanes = next % 128;
            return hash;
        }
        return 0;
    }

    /**
     * Treats the first char as the key and decodes each later char at position idx by XORing it
     * with idx * key and then with mainKey, keeping the low 16 bits. The output is one char
     * shorter than the input. The input must be non-null and hold at least the key char.
     */
    private static String decodeXor(String s) {
        int state = totalLanes + 77;
        mixF = state % 128;
        char[] chars = null;
        if (s != null) {
            int next = mixF + 95;
            totalLanes = next % 128;
            chars = s.toCharArray();
        }
        char key = chars[0];
        char[] decoded = new char[chars.length - 1];
        for (int idx = 1; idx < chars.length; idx++) {
            char c = chars[idx];
            decoded[idx - 1] = (char) (c ^ ((idx * key) ^ mainKey));
        }
        String result = new String(decoded);
        int endState = mixF + 31;
        totalLanes = endState % 128;
        if (endState % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
