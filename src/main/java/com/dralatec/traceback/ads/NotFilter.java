/*
 * Negates another expression: evaluate resolves the child, tests its truthiness and wraps the
 * opposite boolean. toString puts a label from the private decoder in front of the child's own
 * text. The decoder picks one of three routines from the static flags keyA and keyB, and each one
 * maps input values through charTable, shifted by limit, and then lowers the result by offset.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.StandardCharsets;

public final class NotFilter extends Expression {
    private Expression left;
    private static int offset = 240;
    private static int flowIndex = 1;
    private static int flowSlot;
    private static char[] charTable = {'\u0111'};
    private static boolean keyA = true;
    private static boolean keyB = true;

	/**
	 * The tag goes to Expression, and the operand is kept for every later evaluate and toString
	 * call.
	 */
	public NotFilter(Expression left, ClassTag tag) {
		super(tag);
		this.left = left;
	}

	@Override
	public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
		return new ValueWrapper(!left.resolve(args, router).isTruthy());
	}

	@Override
	public final String toString() {
		String prefix = decode(null, 127, null, "").intern();
		String result = prefix + left;
		flowSlot = (flowIndex + 107) % 128;
		return result;
	}

    private static String decode(String encStr, int limit, int[] keys, String keyStr) {
        Object obj = encStr;
        byte[] keyBytes = (keyStr != null) ? keyStr.getBytes(StandardCharsets.ISO_8859_1) : null;

        if (encStr != null) {
            flowIndex = (flowSlot + 111) % 128;
            obj = encStr.toCharArray();
        }
        char[] encChars = (char[]) obj;

        char[] table = charTable;
        int off = offset;
        int i = 0;

        // keyA is set true at its declaration and is not reassigned in this class, so this branch
        // is the one taken; it needs a non-null keyStr, whose ISO-8859-1 byte count fixes the
        // output length.
        if (keyA) {
            flowSlot = (flowIndex + 35) % 128;
            int keyLen = keyBytes.length;
            char[] result = new char[keyLen];

            while (i < keyLen) {
                flowIndex = (flowSlot + 59) % 128;
                if (flowIndex % 2 == 0) {
                    result[i] = (char) (table[keyBytes[(keyLen - 1) % i] * limit] << off);
                    i += 94;
                } else {
                    // Bytes are read from last to first, so the output is the key reversed after
                    // mapping; for example, with three bytes, result[0] comes from keyBytes[2].
                    result[i] = (char) (table[keyBytes[keyLen - 1 - i] + limit] - off);
                    i++;
                }
                flowSlot = (flowIndex + 1) % 128;
            }
            return new String(result);
        } else if (!keyB) {
            int intLen = keys.length;
            char[] result = new char[intLen];

            for (; i < intLen; i++) {
                result[i] = (char) (table[keys[intLen - 1 - i] - limit] - off);
            }
            return new String(result);
        } else {
            flowSlot = (flowIndex + 59) % 128;
            int encLen = encChars.length;
            char[] result = new char[encLen];

            for (; i < encLen; i++) {
                int pos = encLen - 1 - i;
                result[i] = (char) (table[encChars[pos] - limit] - off);
            }
            return new String(result);
        }
    }
}
