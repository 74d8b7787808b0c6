/*
 * Holds two operand expressions for a subclass-defined binary form and exposes them through
 * package-private final getters. Equality and hashing are based on both operands. toString joins
 * the two operands' text with separator strings that decodeWithKey rebuilds on each call. equals
 * and hashCode both treat a null operand as a value of its own. Every method also reassigns the
 * static counters totalLanes and mixD, which all instances share.
 */
package com.dralatec.traceback.ads;

public abstract class OperandPair extends Expression {
    // totalLanes always stays odd and mixD even, so the branches that fault below are never taken
    private static char[] keyMaterial = {0x005b, 0x5051};
    /**
     * Static, so one value is shared by every instance. Each reassignment takes a sum % 128, which
     * keeps it within 0..127.
     */
    private static int totalLanes = 1;
    private static int mixD;
    private Expression x;
    private Expression y;
    private static long keyA = -5301108675317887459L;

    /**
     * Package-private, so only code in this package can build a pair. Either operand may be null.
     */
    OperandPair(Expression x, Expression y, ClassTag origin) {
        super(origin);
        this.x = x;
        this.y = y;
    }

    /**
     * Final and package-private, so subclasses read x through this getter but cannot override it.
     */
    final Expression getLeft() {
        int state = totalLanes + 25;
        mixD = state % 128;
        Expression result = x;
        if (state % 2 != 0) {
            ((OperandPair) null).superHashCode();
        }
        int next = mixD + 39;
        totalLanes = next % 128;
        return result;
    }

    final Expression getRight() {
        int state = mixD + 65;
        totalLanes = state % 128;
        Expression result = this.y;
        int next = totalLanes + 51;
        mixD = next % 128;
        if (next % 2 != 0) {
            ((OperandPair) null).superHashCode();
        }
        return result;
    }

    @Override
    public String toString() {
        // x and y are concatenated directly here, so a null operand is rendered as "null", as
        // equals and hashCode accept null.
        String r = "" + x + decodeWithKey(1, 0, (char) 0).intern() + y
                + decodeWithKey(1, 1, (char) 0x500c).intern();
        int state = totalLanes + 69;
        mixD = state % 128;
        if (state % 2 != 0) {
            int fault = 6 / 0;
        }
        return r;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same runtime class, so two different subclasses holding equal
        // operands are never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OperandPair operandPair = (OperandPair) o;
        // Null-safe check on x: two nulls match, a null against a non-null does not, and otherwise
        // x.equals decides.
        if (x != null ? !x.equals(operandPair.x) : operandPair.x != null) {
            int state = mixD + 25;
            totalLanes = state % 128;
            if (state % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
        // x has already matched at this point, so when y is non-null, y.equals on the other y
        // alone gives the result.
        if (y != null) {
            int state = mixD + 109;
            totalLanes = state % 128;
            boolean equal = y.equals(operandPair.y);
            if (state % 2 == 0) {
                ((OperandPair) null).superHashCode();
            }
            return equal;
        }
        // Reached only when y is null, so the pair is equal just when the other y is null as well.
        if (operandPair.y == null) {
            int state = totalLanes + 19;
            mixD = state % 128;
            return true;
        }
        return false;
    }

    /**
     * The hash is 31 * hash(x) + hash(y), with a null operand counting as 0. For example, operand
     * hashes 2 and 5 give 31 * 2 + 5 = 67. Equal operands always give equal hashes, which keeps
     * this consistent with equals.
     */
    @Override
    public int hashCode() {
        int result;
        if (x != null) {
            int state = totalLanes + 17;
            mixD = state % 128;
            result = x.hashCode();
        } else {
            result = 0;
        }
        result = 31 * result;
        if (y != null) {
            int state = mixD + 109;
            totalLanes = state % 128;
            result += y.hashCode();
            if (state % 2 == 0) {
                ((OperandPair) null).superHashCode();
            }
        }
        return result;
    }

    /**
     * Builds count chars from keyMaterial, starting at position base and moving upward. Each entry
     * is XORed with index * keyA and then with key, and the char cast keeps the low 16 bits of
     * that long. base + count must not exceed keyMaterial's length.
     */
    private static String decodeWithKey(int count, int base, char key) {
        char[] chars = new char[count];
        int state = totalLanes + 33;
        mixD = state % 128;
        for (int index = 0; index < count; index++) {
            int step = mixD + 55;
            totalLanes = step % 128;
            chars[index] = (char) (keyMaterial[base + index] ^ ((index * keyA) ^ key));
            int next = mixD + 41;
            totalLanes = next % 128;
        }
        return new String(chars);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
