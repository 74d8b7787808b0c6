/*
 * Represents an ordered list of sub-expressions that evaluates to a Java List holding each child's
 * resolved value, in child order. The children are copied into an array at construction, and that
 * array drives evaluation, the text form, equality and hashing. A private pair-based character
 * routine produces the two delimiters that wrap the text form.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SequenceNode extends Expression {

    /**
     * Set once in the constructor; its order is the order used by evaluate, toString and equals.
     */
    private Expression[] children;

    public SequenceNode(List<Expression> children, ClassTag tag) {

        super(tag);
        // Copies the list's references into an array of matching size, so later changes to the
        // caller's list do not alter this node.
        this.children = new Expression[children.size()];
        children.toArray(this.children);
    }

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter AD) {

        // Each child is resolved with the same arguments and router and its raw value unwrapped;
        // an empty sequence yields an empty list, wrapped like any other value.
        List<Object> result = new ArrayList<Object>();

        for (Expression expr : children) {
            result.add(expr.resolve(args, AD).getValue());
        }
        return new ValueWrapper(result);
    }

    @Override
    public final String toString() {
        // The joined children sit between two single-character delimiters from decodeChars; with
        // length 1 only its odd-length branch runs, subtracting the step from the one input
        // character.
        String callString = decodeChars((byte)94, "\0", 1).intern() + join(children) + decodeChars((byte)33, "~", 1).intern();
        return callString;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) return false;

        SequenceNode that = (SequenceNode) o;
        // Element-wise comparison, so two sequences are equal only with the same length and equal
        // children in the same order.
        return Arrays.equals(children, that.children);
    }

    @Override
    public final int hashCode() {
        // Built from the same array equals compares, so equal nodes get equal hashes.
        return Arrays.hashCode(children);
    }

    private static char[] alphabet = {};
    private static char shiftAmount = 2;

    // Decodes a string by working on pairs of characters against the alphabet grid
    private static String decodeChars(byte colStep, String input, int length) {
        char[] source = null != input ? input.toCharArray() : null;
        char[] alphabet = SequenceNode.alphabet;
        char shiftAmt = SequenceNode.shiftAmount;
        char[] result = new char[length];
        // An odd length has its last character handled alone by subtracting colStep, and length
        // shrinks so the loop covers only full pairs; for length 3, index 2 is done here and the
        // pair 0–1 in the loop.
        if ((length % 2) != 0) {
            result[--length] = (char)(source[length] - colStep);
        }
        if (length > 1) {
            for (int idx = 0; idx < length; idx += 2) {
                char c1 = source[idx];
                char c2 = source[idx + 1];

                // Identical characters in a pair are shifted by colStep rather than looked up in
                // the grid.
                if (c1 == c2) {
                    result[idx] = (char)(c1 - colStep);
                    result[idx + 1] = (char)(c2 - colStep);
                    continue;
                }

                int row1 = CharMath.rowOf(c1, shiftAmt);
                int mod1 = CharMath.colOf(c1, shiftAmt);
                int row2 = CharMath.rowOf(c2, shiftAmt);
                int mod2 = CharMath.colOf(c2, shiftAmt);
                // Same column: each character keeps its column and takes the entry at its own row
                // after normalize.
                if (mod1 == mod2) {
                    result[idx] = alphabet[CharMath.toIndex(
                            CharMath.normalize(row1, shiftAmt), mod1, shiftAmt)];
                    result[idx + 1] = alphabet[CharMath.toIndex(
                            CharMath.normalize(row2, shiftAmt), mod2, shiftAmt)];
                    continue;
                }

                // Same row: each character keeps its row and takes the entry at its own column
                // after normalize.
                if (row1 == row2) {
                    result[idx] = alphabet[CharMath.toIndex(
                            row1, CharMath.normalize(mod1, shiftAmt), shiftAmt)];
                    result[idx + 1] = alphabet[CharMath.toIndex(
                            row2, CharMath.normalize(mod2, shiftAmt), shiftAmt)];
                    continue;
                }

                // Otherwise the two characters swap columns while each keeps its own row.
                result[idx] = alphabet[CharMath.toIndex(row1, mod2, shiftAmt)];
                result[idx + 1] = alphabet[CharMath.toIndex(row2, mod1, shiftAmt)];
            }
        }
        return new String(result);
    }
}
