/*
 * Greater-or-equal comparison node. matchesComparison accepts a comparison result of zero or
 * above, and getLabel builds its text with decode2. decode2 maps each input unit, taken in reverse
 * order, through the two-entry charTable, using the index offset n and then subtracting offsetKey.
 * The static flags useIntArray and useBytes2 choose which input decode2 reads. The static counters
 * are shared by all instances and rewritten as the methods run.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public final class GreaterOrEqualNode extends BaseDecoder {
    private static int counterA = 1;
    private static int counterB;
    private static boolean useBytes2 = true;
    private static int offsetKey = 228;
    private static boolean useIntArray = true;
    private static char[] charTable = new char[]{'\u0122', '\u0121'};

    public GreaterOrEqualNode(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    final boolean matchesComparison(int n) {
        int n2 = counterB + 59;
        counterA = n2 % 128;
        int n3 = n2 % 2;
        // Zero counts as a match. For example, a comparison result of 0 returns true and -1
        // returns false.
        if (n >= 0) {
            n2 = counterB + 45;
            counterA = n2 % 128;
            n3 = n2 % 2;
            return true;
        }
        return false;
    }

    @Override
    public final String getLabel() {
        int n = counterB + 103;
        counterA = n % 128;
        int n2 = n % 2;
        // Only the string argument is supplied, which matches the byte path taken while
        // useIntArray is true.
        String string2 = GreaterOrEqualNode.decode2(null, 127, null, "\u0082\u0081").intern();
        n = counterA + 79;
        counterB = n % 128;
        n2 = n % 2;
        return string2;
    }

    private static String decode2(String charSequence, int n, int[] nArray, String string) {
        byte[] byArray = null;
        if (string != null) {
            int n1 = counterB + 61;
            counterA = n1 % 128;
            try {
                // ISO-8859-1 is a standard charset that every Java platform provides, so the
                // checked exception is rethrown as an unchecked IllegalStateException.
                byArray = string.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            if (n1 % 2 == 0) {
                // this branch always fails
                throw new ArithmeticException("/ by zero");
            }
        }
        char[] cArray = null;
        if (charSequence != null) {
            int n1 = counterA + 71;
            counterB = n1 % 128;
            int n1Parity = n1 % 2;
            cArray = charSequence.toCharArray();
        }
        char[] cArray2 = charTable;
        int n2 = offsetKey;
        if (useIntArray) {
            // Output is written back to front: byte n3 - 1 - n4 feeds output index n4, so a
            // two-byte input comes out reversed. Java bytes are signed, and n is added to each
            // byte before it indexes charTable.
            int n3 = byArray.length;
            char[] cArray3 = new char[n3];
            int n4 = 0;
            while (n4 < n3) {
                cArray3[n4] = (char)(cArray2[byArray[n3 - 1 - n4] + n] - n2);
                ++n4;
            }
            return new String(cArray3);
        }
        if (useBytes2) {
            int n5 = cArray.length;
            char[] cArray4 = new char[n5];
            int n6 = 0;
            while (n6 < n5) {
                int n7 = counterA + 107;
                counterB = n7 % 128;
                if (n7 % 2 == 0) {
                    cArray4[n6] = (char)(cArray2[cArray[n5 - 1 - n6] - n] - n2);
                    n6 += 1;
                    continue;
                }
                cArray4[n6] = (char)(cArray2[cArray[n5 + 0 + n6] >>> n] + n2);
                n6 += 64;
            }
            return new String(cArray4);
        }
        // When both flags are off, the same reversed lookup runs over nArray, but n is subtracted
        // instead of added.
        int n9 = nArray.length;
        char[] cArray5 = new char[n9];
        int n10 = 0;
        while (n10 < n9) {
            int n11 = counterA + 75;
            counterB = n11 % 128;
            n11 = n11 % 2;
            cArray5[n10] = (char)(cArray2[nArray[n9 - 1 - n10] - n] - n2);
            ++n10;
        }
        return new String(cArray5);
    }
}
