/*
 * Multiplication node for ArithmeticNode. apply picks the result type from the operand types, and
 * getLabel decodes a short encoded string whose first char acts as the key. The static counters
 * are shared by all instances and updated as the methods run.
 */
package com.dralatec.traceback.ads;

public final class MultiplyOperator extends ArithmeticNode {
    private static int counterA;
    private static long multiplierKey = -3627458679191370378L;
    private static int counterB = 1;

    public MultiplyOperator(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        // A Double on either side gives a double product, otherwise a Long on either side gives a
        // long, otherwise the product is int. For example, 3 and 4L give 12L, and 2 and 2.5 give
        // 5.0.
        if (!(number instanceof Double)) {
            int n = counterA + 87;
            counterB = n % 128;
            if (n % 2 == 0) {
                // this branch always fails
                throw new ArithmeticException("/ by zero");
            }
            if (number2 instanceof Double) {
                return number.doubleValue() * number2.doubleValue();
            }
            if (!(number instanceof Long) && !(number2 instanceof Long)) {
                // Int multiplication wraps on overflow, so 65536 times 65536 gives 0 when both
                // operands are Integer.
                return number.intValue() * number2.intValue();
            }
            Long l = number.longValue() * number2.longValue();
            int n2 = counterB + 103;
            counterA = n2 % 128;
            int n3 = n2 % 2;
            return l;
        }
        return number.doubleValue() * number2.doubleValue();
    }

    @Override
    public final String getLabel() {
        int n = counterB + 109;
        counterA = n % 128;
        int n2 = n % 2;
        String charSequence = MultiplyOperator.decode("\u623b\u6767");
        String string2 = charSequence.intern();
        n = counterA + 59;
        counterB = n % 128;
        n2 = n % 2;
        return string2;
    }

    private static String decode(String string) {
        int n = counterA + 19;
        counterB = n % 128;
        int n2 = n % 2;
        char[] cArray = string != null ? string.toCharArray() : null;
        // The first char is the per-string key, so the output is one char shorter than the input.
        // An empty input fails at this index, and a null input fails one step earlier.
        char c = cArray[0];
        char[] cArray2 = new char[cArray.length - 1];
        n = 1;
        // Each later input char n is XORed with n times the key char and then combined with
        // multiplierKey. Which combination applies, and where the result lands, depends on counter
        // parity.
        while (n < cArray.length) {
            n2 = counterB + 7;
            counterA = n2 % 128;
            if (n2 % 2 != 0) {
                cArray2[n >> 0] = (char)((cArray[n] ^ n * c) - multiplierKey);
                n += 18;
                continue;
            }
            cArray2[n - 1] = (char)(cArray[n] ^ n * c ^ multiplierKey);
            ++n;
        }
        return new String(cArray2);
    }
}
