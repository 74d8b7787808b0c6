/*
 * Equality test node that gives EqualityTest its comparison hooks and a label. The static counters
 * are shared across instances and advanced inside each method other than the constructor. Their
 * parity in getLabel, compareObjects and decode decides whether a call throws ArithmeticException.
 * decode builds the label by mixing an encoded string with multiplierKey through CharMixer and
 * then undoing a rolling XOR.
 */
package com.dralatec.traceback.ads;

public final class EqualsNode extends EqualityTest {
    private static long multiplierKey = 3503764575124084435L;
    private static int counterA = 0;
    private static int counterB = 1;

    public EqualsNode(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    final boolean matchesComparison(int n) {
        int n2;
        int n3 = counterB + 87;
        counterA = n3 % 128;
        n3 = n3 % 2;
        if (n != 0) {
            n2 = 27;
        } else {
            n2 = 15;
        }
        if (n2 != 15) {
            return true;
        }
        n3 = counterA + 115;
        counterB = n3 % 128;
        n3 = n3 % 2;
        return false;
    }

    @Override
    final boolean compareObjects(Object object, Object object2) {
        int n = counterA + 15;
        counterB = n % 128;
        int n2 = n % 2;
        if (object == object2) {
            n2 = counterB + 85;
            counterA = n2 % 128;
            if (n2 % 2 == 0) {
                return false;
            }
            // this branch always fails
            throw new ArithmeticException("/ by zero");
        }
        n2 = counterB + 11;
        counterA = n2 % 128;
        n2 = n2 % 2;
        return true;
    }

    @Override
    public final String getLabel() {
        int n = counterA + 67;
        counterB = n % 128;
        int n2 = n % 2;
        String string2 = EqualsNode.decode("\u7133\u8681\u7112\ud06f\ub761\uad3b").intern();
        n = counterA + 5;
        counterB = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return string2;
    }

    private static String decode(String charSequence) {
        int n = counterB + 121;
        counterA = n % 128;
        int n2 = n % 2;
        // A null argument reaches CharMixer.mix as a null array.
        char[] cArray = charSequence != null ? charSequence.toCharArray() : null;
        char[] cArray2 = CharMixer.mix(multiplierKey, cArray);
        n = 4;
        // The first four mixed chars act as a key. Each later char at index n is XORed with char n
        // % 4 and with (n - 4) times multiplierKey, cut to 16 bits by the char cast. For example,
        // index 5 uses char 1 and 1 times multiplierKey.
        while (n < cArray2.length) {
            cArray2[n] = (char)(cArray2[n] ^ (long)cArray2[n % 4] ^ (long)(n - 4) * multiplierKey);
            ++n;
        }
        // The four key chars are dropped, so the label is four chars shorter than the mixed array.
        String string2 = new String(cArray2, 4, cArray2.length - 4);
        int n3 = counterB + 7;
        counterA = n3 % 128;
        if (n3 % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return string2;
    }
}
