package com.dralatec.traceback.ads;

/**
 * This abstract class is the base of the expression nodes; each subclass
 * evaluates itself in its individual way.
 */
public abstract class Expression {
    private ClassTag context;

    /**
     * Constructs a new Expression for the given ClassTag.
     * @param cls the class tag of the node
     */
    public Expression(ClassTag cls) {
        context = cls;
    }

    /**
     * This is a convenience function which evaluates this expression and keeps
     * evaluating while the result holds another Expression, until some other
     * non-expression value is reached.
     *
     * @param arguments the variables defined within this node's scope
     * @param expected  the router the expression is evaluated against
     * @return the value that was resolved, or null
     */
    public final ValueWrapper resolve(Arguments arguments, ConnectorAdRouter expected) {
        Expression expr = this;
        // A loop instead of recursion. It ends only at a null result or a non-Expression value.
        while (true) {
            ValueWrapper termValue = expr.evaluate(arguments, expected);
            if (termValue == null) {
                return null;
            }
            if (termValue.getValue() instanceof Expression) {
                expr = (Expression) termValue.getValue();
            } else {
                return termValue;
            }
        }
    }

    /**
     * Evaluate the Expression in a given context, and return the resulting ValueWrapper
     * object.
     *
     * @param arguments the variables defined within this node's scope
     * @param expected  the router the expression is evaluated against
     * @return the value that was evaluated
     */
    public abstract ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter expected);

    static String join(Object[] array) {
        StringBuilder buffer = new StringBuilder();

        int i = 0;
        for (Object obj : array) {
            // separator before every element but the first
            if (i != 0) {
                // Separator goes between elements, never before the first or after the last.
                buffer.append(unscrambleInts(new int[]{157305678, -2086430322}, 2).intern());
            }
            if (obj instanceof String) {
                // Strings are wrapped in the same delimiter on both sides; other objects are
                // appended through their string form.
                buffer.append(unscrambleInts(new int[]{1375753812, -1838586541}, 1).intern());
                buffer.append(obj);
                buffer.append(unscrambleInts(new int[]{1375753812, -1838586541}, 1).intern());
            } else {
                buffer.append(obj);
            }
            ++i;
        }

        return buffer.toString();
    }

    /**
     * Gets the depth of this node, which is the index of the ClassTag to which this node
     * is attached.
     *
     * @return the depth of the node, or -1 if there is no ClassTag
     */
    public final int depth() {
        if (context != null) {
            // The depth is the ClassTag index; -1 means no tag.
            return context.getIndex();
        }
        return -1;
    }

    /**
     * Gets the description of the class to which this Expression node is attached.
     *
     * @return the description of the class, or an empty string if there is none
     */
    public final String describe() {
        if (context != null) {
            // Fixed prefix followed by the tag's string form.
            String concat = unscrambleInts(new int[]{-955654439, 875353232, 1994637664, -1325224473, 455098813, 1102391573}, 11).intern();
            return concat + context;
        }
        return "";
    }

    // Decodes an obfuscated string from pairs of ints with the block cipher.
    private static String unscrambleInts(final int[] values,
                                         final int n) {
        final char[] extract;
        final int[] expandedKey;

        int i = 0;
        char[] cbuff = new char[4];

        // Each int carries two chars, so the buffer is twice the int count; e.g. 2 ints give 4
        // chars, and n = 1 keeps only the first.
        extract = new char[values.length << 1];
        expandedKey =
                (int[]) key.clone();

        // values must have even length, since each step reads i + 1.
        for (; i < values.length; i += 2) {
            // High 16 bits come before low 16 bits for each int.
            cbuff[0] = (char) (values[i] >> 16);
            cbuff[1] = (char) values[i];
            cbuff[2] = (char) (values[i + 1] >> 16);
            cbuff[3] = (char) values[i + 1];

            BlockCipher.decryptBlock(
                    cbuff, expandedKey, false);

            extract[i << 1] = cbuff[0];
            extract[(i << 1) + 1] = cbuff[1];
            extract[(i << 1) + 2] = cbuff[2];
            extract[(i << 1) + 3] = cbuff[3];
        }

        // n must not exceed twice the length of values.
        return new String(extract, 0, n);
    }

    private static int[] key = new int[]{
            -860187339, -1242895464, 414270606, -1186892262, -1397717648, 93487158, -1824447125,
            123408359, -380439696, 1283783540, 1703202658, 1324534145, -595846805, -426729790,
            -1949774355, -351177505, -2134262318, -1329464073
    };
}
