/*
 * Boolean AND node in an expression tree. It resolves its two child expressions against the same
 * arguments and router and wraps their logical conjunction in a ValueWrapper. Its label comes from
 * a char-by-char XOR decoding of a constant string.
 */
package com.dralatec.traceback.ads;

public final class AndCondition extends BinaryNode {

    public AndCondition(Expression left, Expression right, ClassTag contextTag) {
        super(left, right, contextTag);
    }

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter router) {
        // Java's && short-circuits, so the right child is resolved only when the left one is
        // truthy; otherwise any work done by resolving the right side is skipped.
        return new ValueWrapper(this.getLeft().resolve(arguments, router).isTruthy() &&
                                this.getRight().resolve(arguments, router).isTruthy());
    }

    @Override
    public final String getLabel() {
        return decodeName("\0").intern();
    }

    // First char is the key; the rest is XORed with position, key and seed
    private static String decodeName(String stringData) {

        char[] data = stringData == null ? null : stringData.toCharArray();

        char key = data[ 0 ];

        // The output is one char shorter than the input because index 0 holds the key, not text.
        char[] decryptedData = new char[data.length - 1];

        for (int i = 1; i < data.length; i++)
        {
             // The int from the first XOR is widened to long for the seed XOR, and the cast keeps
             // only the low 16 bits. For example, key 2 at i=3 XORs the char with 6 before the
             // seed is applied.
             decryptedData[ i - 1 ] = (char)(data[ i ] ^ (i * key) ^ seed);
        }

        return new String(decryptedData);
    }

	/**
	 * Only the low 16 bits of this value reach decodeName's output, because of the char cast
	 * there.
	 */
	private static long 	seed 	 = 2125210992564117961L;
}
