package com.dralatec.traceback.ads;

/**
 * The NameNode is the leaf node that resolves its name to a class through
 * the registry of the given router.
 */
public final class NameNode extends Expression {
    private String name;


    /**
     * Constructs a new NameNode.
     *
     * @param name the name of the node
     * @param cls  the class tag of where the node appeared
     */
    public NameNode(String name, ClassTag cls) {
        super(cls);
        this.name = StringPool.intern(name);
    }

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter expected) {
        return new ValueWrapper(expected.getRegistry().resolveClass(UrlHelper.removeSuffix(name, unscramblePairs((byte) 16, "\u0001\u0002\0\u0005\u0083\u0083", 6).intern())));
    }

    @Override
    public final String toString() {
        return name;
    }

    @Override
    public final boolean equals(Object target) {
        boolean equal;
        if (this != target) {
            if ((target != null) && (getClass() == target.getClass())) {
                NameNode casted = (NameNode) target;
                if (name != null) {
                    equal = name.equals(casted.name);
                    return equal;
                } else if (casted.name == null) {
                    equal = true;
                    return equal;
                }
            }
            equal = false;
        } else {
            equal = true;
        }
        return equal;
    }

    @Override
    public final int hashCode() {
        int nameHashCode;
        nameHashCode = (name != null ? name.hashCode() : 0);
        return nameHashCode;
    }

    // Decodes an obfuscated string pair by pair using the character table.
    private static String unscramblePairs(final byte aoff,
                                          final String string,
                                          int size) {
        final char[] c = ((string != null) ?
                string.toCharArray() : null);


        final char[] labels = table;
        final char domain = offset;

        final char[] array = new char[size];

        if (size % 2 != 0) {
            --size;
            array[size] = (char) (((char) c[size]) - aoff);
        }

        final int result_string_length = size;

        if (result_string_length > 1) {
            for (int i = 0; i < size; i += 2) {
                final char c1 = c[i];
                final char c2 = c[i + 1];

                if (c1 == c2) {
                    array[i] = (char) (c1 - aoff);
                    array[i + 1] = (char) (c2 - aoff);
                } else {
                    final int col1 = CharMapper.colOf(
                            c1, domain);
                    final int row1 = CharMapper.rowOf(
                            c1, domain);

                    final int col2 = CharMapper.colOf(
                            c2, domain);
                    final int row2 = CharMapper.rowOf(
                            c2, domain);

                    if (row1 == row2) {
                        final int i1 = CharMapper.shiftIndex(
                                col1, domain);
                        final int i2 = CharMapper.shiftIndex(
                                col2, domain);

                        final int ix = CharMapper.mixIndex(
                                i1, row1, domain);
                        final int iy = CharMapper.mixIndex(
                                i2, row2, domain);

                        array[i] = labels[ix];
                        array[i + 1] = labels[iy];
                    } else if (col1 == col2) {
                        final int i1 = CharMapper.shiftIndex(
                                row1, domain);
                        final int i2 = CharMapper.shiftIndex(
                                row2, domain);

                        final int ix = CharMapper.mixIndex(
                                col1, i1, domain);
                        final int iy = CharMapper.mixIndex(
                                col2, i2, domain);

                        array[i] = labels[ix];
                        array[i + 1] = labels[iy];
                    } else {
                        array[i] = labels[CharMapper.mixIndex(
                                col1, row2, domain)];
                        array[i + 1] = labels[CharMapper.mixIndex(
                                col2, row1, domain)];
                    }
                }
            }
        }

        return new String(array);
    }

    private static char offset = '\u0003';

    private static char[] table = {'.', 'c', 'l', 'a', 's', '/', '0', '1', '2'};
}
