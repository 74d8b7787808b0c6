package com.dralatec.traceback.ads;

public final class SubtractOperator extends ArithmeticNode {
    private static int keyA = 153;
    private static int counterA = 0;
    private static int counterB = 1;

    public SubtractOperator(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        if (!(number instanceof Double) && !(number2 instanceof Double)) {
            if (!(number instanceof Long) && !(number2 instanceof Long)) {
                Integer integer = number.intValue() - number2.intValue();
                int n = counterA + 77;
                counterB = n % 128;
                if (n % 2 == 0) {
                    // this branch always fails
                    throw new ArithmeticException("/ by zero");
                }
                return integer;
            }
            Long l = number.longValue() - number2.longValue();
            int n = counterB + 17;
            counterA = n % 128;
            if (n % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return l;
        }
        Double d = number.doubleValue() - number2.doubleValue();
        int n = counterB + 79;
        counterA = n % 128;
        int n2 = n % 2;
        return d;
    }

    @Override
    public final String getLabel() {
        int n = SubtractOperator.counterA + 79;
        SubtractOperator.counterB = n % 128;
        String charSequence = SubtractOperator.decode(1, true, 1, n % 2 == 0 ? 28843 : 198, "\u0000").intern();
        n = counterA + 35;
        counterB = n % 128;
        int n2 = n % 2;
        return charSequence;
    }

    private static String decode(int n, boolean bl, int n2, int n3, String charSequence) {
        int n4 = SubtractOperator.counterB + 3;
        SubtractOperator.counterA = n4 % 128;
        if (n4 % 2 != 0) {
            // this branch always fails
            throw new ArithmeticException("/ by zero");
        }
        char[] cArray = charSequence != null ? charSequence.toCharArray() : null;
        char[] cArray2 = new char[n2];
        n4 = counterB + 85;
        counterA = n4 % 128;
        n4 = n4 % 2;
        int n5 = 0;
        while (n5 < n2) {
            cArray2[n5] = (char)(cArray[n5] + n3);
            cArray2[n5] = (char)(cArray2[n5] - keyA);
            ++n5;
        }
        if (n > 0) {
            n5 = counterA + 67;
            counterB = n5 % 128;
            n5 = n5 % 2;
            char[] cArray3 = new char[n2];
            System.arraycopy(cArray2, 0, cArray3, 0, n2);
            System.arraycopy(cArray3, 0, cArray2, n2 - n, n);
            System.arraycopy(cArray3, n, cArray2, 0, n2 - n);
        }
        cArray = cArray2;
        if (bl) {
            cArray = new char[n2];
            int n7 = 0;
            while (n7 < n2) {
                n4 = counterB + 39;
                counterA = n4 % 128;
                n4 = n4 % 2;
                cArray[n7] = cArray2[n2 - n7 - 1];
                ++n7;
            }
            n5 = counterB + 37;
            counterA = n5 % 128;
            n5 = n5 % 2;
        }
        return new String(cArray);
    }
}
