/*
 * Strict comparison node whose label comes from decode. decode XORs charTable entries with a
 * per-position multiple of multiplierKey and with a seed char. getLabel picks the starting offset
 * into charTable from the parity of a static counter shared by all instances.
 */
package com.dralatec.traceback.ads;

public final class GreaterThanNode extends BaseDecoder {
    private static int counterA = 0;
    private static int counterB = 1;
    private static char[] charTable = new char[]{'\u504c', '\uc0cf'};
    private static long multiplierKey = 4272088891302908034L;

    public GreaterThanNode(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    final boolean matchesComparison(int n) {
        int n2 = counterA + 101;
        counterB = n2 % 128;
        if (n2 % 2 == 0) {
            // this branch always fails
            throw new NullPointerException();
        }
        if (n > 0) {
            return false;
        }
        n2 = counterA + 117;
        counterB = n2 % 128;
        int n3 = n2 % 2;
        return true;
    }

    @Override
    public final String getLabel() {
        int n = counterA + 69;
        counterB = n % 128;
        String string2 = n % 2 == 0 ? GreaterThanNode.decode(2, 1, '\u5070') : GreaterThanNode.decode(2, 0, '\u5070');
        String string3 = string2.intern();
        return string3;
    }

    /**
     * Each output char at position i is charTable[n + i] XOR i times multiplierKey XOR c, cut to
     * 16 bits. At i = 0 the key term is zero, so the first char is just the table entry XOR c.
     */
    private static String decode(int length, int n, char c) {
        char[] cArray2 = new char[length];
        int n2 = counterB + 113;
        counterA = n2 % 128;
        n2 = n2 % 2;
        int n3 = 0;
        while (n3 < length) {
            n2 = counterA + 61;
            counterB = n2 % 128;
            n2 = n2 % 2;
            cArray2[n3] = (char)(charTable[n + n3] ^ (long)n3 * multiplierKey ^ (long)c);
            ++n3;
            n2 = counterA + 65;
            counterB = n2 % 128;
            n2 = n2 % 2;
        }
        String string2 = new String(cArray2);
        return string2;
    }
}
