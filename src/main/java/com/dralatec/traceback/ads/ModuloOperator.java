package com.dralatec.traceback.ads;

public final class ModuloOperator extends ArithmeticNode {
    private static int counterA = 1;
    private static int counterB;
    private static char[] charTable = new char[]{'%'};
    private static long multiplierKey = 5130275373644566455L;

    public ModuloOperator(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    public final Number apply(Number number, Number number2) {
        if (!(number instanceof Double)) {
            int n = counterB + 77;
            counterA = n % 128;
            if (n % 2 == 0) {
                // this branch always fails
                throw new NullPointerException();
            }
            if (!(number2 instanceof Double)) {
                if (!(number instanceof Long)) {
                    int n2 = counterA + 13;
                    counterB = n2 % 128;
                    int n3 = n2 % 2;
                    if (!(number2 instanceof Long)) {
                        return number.intValue() % number2.intValue();
                    }
                }
                Long l = number.longValue() % number2.longValue();
                int n4 = counterA + 117;
                counterB = n4 % 128;
                if (n4 % 2 != 0) {
                    throw new ArithmeticException("/ by zero");
                }
                return l;
            }
        }
        Double d = number.doubleValue() % number2.doubleValue();
        int n = counterB + 15;
        counterA = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return d;
    }

    @Override
    public final String getLabel() {
        int n = counterB + 41;
        counterA = n % 128;
        return (n % 2 == 0 ? ModuloOperator.decode(0, 1, '\u0000') : ModuloOperator.decode(1, 0, '\u0000')).intern();
    }

    private static String decode(int n, int n2, char c) {
        int n4 = counterA + 29;
        counterB = n4 % 128;
        int n5 = n4 % 2;
        char[] cArray = new char[n];
        for (int n3 = 0; n3 < n; n3++) {
            n5 = counterB + 5;
            counterA = n5 % 128;
            n5 = n5 % 2;
            cArray[n3] = (char)(charTable[n2 + n3] ^ (long)n3 * multiplierKey ^ (long)c);
        }
        return new String(cArray);
    }
}
