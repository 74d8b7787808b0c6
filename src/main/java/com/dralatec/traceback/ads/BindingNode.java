package com.dralatec.traceback.ads;

/**
 * The BindingNode binds a value to a variable name: it evaluates its right side
 * and stores the result in the arguments under the name given by its left side.
 */
public final class BindingNode extends Expression {
    private StringLiteral left;
    private Expression right;

    /**
     * Constructs a new BindingNode.
     * @param left the StringLiteral that stores a variable's name
     * @param right the value that a variable's name refers to
     * @param cls the class in which this node appeared
     */
    public BindingNode(StringLiteral left, Expression right, ClassTag cls) {
        super(cls);
        this.left = left;
        this.right = right;
    }

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter expected) {
        ValueWrapper result;
        // Resolve rather than evaluate, so an Expression returned by right is followed through to
        // a final non-expression value before it is bound.
        result = right.resolve(arguments, expected);
        // The name comes straight from the literal and is never evaluated. The unwrapped value is
        // stored, and the wrapper is returned so the binding itself yields the bound value.
        arguments.put(left.getValue(), result.getValue());
        return result;
    }

    @Override
    public final String toString() {
        // Renders left, a fixed separator, then right.
        return new StringBuilder().append(left)
                .append(unscramble(null, 127, null, "\u0081\u0082\u0081").intern())
                .append(right).toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // An exact class match is required, so only another BindingNode can be equal.
            if ((other != null) && (getClass() == other.getClass())) {
                BindingNode casted = (BindingNode) other;

                // Fields are compared null-safely and match the two fields hashed in hashCode,
                // which keeps equals and hashCode consistent.
                if (left != null) {
                    if (!left.equals(casted.left)) {
                        return false;
                    }
                } else if (casted.left != null) {
                    return false;
                }

                if (right != null) {
                    return right.equals(casted.right);
                } else {
                    return casted.right == null;
                }
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        final int majic = 31;
        int result = left != null ? left.hashCode() : 0;
        // Combines the two hashes with 31, e.g. left hash 2 and right hash 5 give 31 * 2 + 5 = 67.
        result = majic * result + (right != null ? right.hashCode() : 0);
        return result;
    }

    // Decodes an obfuscated string, either from the ISO-8859-1 bytes of src or from the chars of str.
    private static String unscramble(final String str,
                                     final int n,
                                     final int[] dummy,
                                     final String src) {
        try {
            // Java bytes are signed, so chars U+0080 to U+00FF become negative values; n shifts
            // them to non-negative map indices.
            final byte src_bytes[] = ((src != null) ? src.getBytes("ISO-8859-1") : null);

            final char[] cdata = ((str != null) ?
                    str.toCharArray() : null);

            final char[] clabels = map;
            final int key = salt;
            // byte_mode is never reassigned in this class, so only this branch runs.
            if (byte_mode) {
                final char[] str_chars = new char[src_bytes.length];

                for (int i = 0; i < str_chars.length; ++i) {
                    final int import_src_len = src_bytes.length;
                    // Input is read from the end, so output order is reversed; each value reads
                    // map at m + n minus salt.
                    final int m = src_bytes[import_src_len - 1 - i];

                    str_chars[i] = (char) ((clabels[(m + n)]) - key);
                }

                return new String(str_chars);
            } else if (string_mode) {
                final char[] str_chars = new char[cdata.length];

                for (int i = 0; i < str_chars.length; ++i) {
                    final int import_src_len = cdata.length;
                    final int push = cdata[import_src_len - 1 - i];

                    str_chars[i] = (char) ((clabels[(push - n)]) - key);
                }

                return new String(str_chars);
            } else {
                final char[] str_chars = new char[dummy.length];

                for (int i = 0; i < str_chars.length; ++i) {
                    final int values = dummy.length;
                    final int middle = i;
                    final int m = dummy[values - 1 - middle];

                    str_chars[i] = (char) ((clabels[(m - n)]) - key);
                }

                return new String(str_chars);
            }
        } catch (Throwable error) {
            // Checked exceptions such as an unsupported encoding leave here undeclared.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(final Throwable error)
            throws E {
        // The cast is unchecked, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (E) error;
    }

    private static int salt = 31;

    private static boolean byte_mode = true;

    private static boolean string_mode = true;

    private static char[] map = {'?', '\\'};
}
