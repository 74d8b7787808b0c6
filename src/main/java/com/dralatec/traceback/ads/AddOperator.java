/*
 * Evaluates an addition node by resolving both child expressions against the same arguments and
 * router, then either joining them as text or summing them as numbers under a widening rule. The
 * static counters are shared by every instance and rewritten during evaluate, getLabel and decode,
 * and their parity decides whether a call returns or throws. getLabel builds its text by running
 * packed integers through BlockCipher with a copy of the static key table.
 */
package com.dralatec.traceback.ads;

public final class AddOperator extends BinaryNode {
    private static int counterA = 1;
    private static int counterB;
    /**
     * Key schedule for BlockCipher.decryptBlock. decode passes a clone, so whatever the cipher
     * does to its table leaves this array unchanged.
     */
    private static int[] keyTable2 = new int[]{-1302931363, 280439463, -1239521635, -641512536, 263162372, 340943896, 45792847, 957919074, -1045734359, -950593610, 1544171590, 1837352843, -2097138756, 1475110528, -46795500, 548391894, -1489529555, 161175873};

    public AddOperator(Expression expression, Expression expression2, ClassTag classTag) {
        super(expression, expression2, classTag);
    }

    @Override
    public final ValueWrapper evaluate(Arguments arguments, ConnectorAdRouter connectorAdRouter) {
        // Both sides are resolved before any type check, so any side effect or exception from the
        // right operand happens even when the result ends up a string.
        ValueWrapper valueWrapper = this.getLeft().resolve(arguments, connectorAdRouter);
        ValueWrapper valueWrapper2 = this.getRight().resolve(arguments, connectorAdRouter);
        // A String on either side selects concatenation at the final return. For example, "a" and
        // 1 give "a1", and 1 and "b" give "1b".
        if (!(valueWrapper.getValue() instanceof String)) {
            int n = counterA + 27;
            counterB = n % 128;
            if (n % 2 != 0) {
                // this branch always fails
                throw new NullPointerException();
            }
            if (!(valueWrapper2.getValue() instanceof String)) {
                // On the numeric path, a Double on either side gives a double sum, otherwise a
                // Long on either side gives a long sum, otherwise the sum is int. For example, 2
                // and 3L give 5L, and 1.5 and 2 give 3.5.
                Number number = valueWrapper.asNumber();
                Number number2 = valueWrapper2.asNumber();
                if (!(number instanceof Double)) {
                    int n2 = counterA + 89;
                    counterB = n2 % 128;
                    if (n2 % 2 != 0) {
                        throw new NullPointerException();
                    }
                    if (!(number2 instanceof Double)) {
                        if (!(number instanceof Long) && !(number2 instanceof Long)) {
                            // Int addition wraps on overflow, so Integer.MAX_VALUE plus 1 gives
                            // Integer.MIN_VALUE when neither operand is Long.
                            ValueWrapper valueWrapper3 = new ValueWrapper(number.intValue() + number2.intValue());
                            int n3 = counterB + 67;
                            counterA = n3 % 128;
                            if (n3 % 2 == 0) {
                                throw new NullPointerException();
                            }
                            return valueWrapper3;
                        }
                        return new ValueWrapper(number.longValue() + number2.longValue());
                    }
                }
                return new ValueWrapper(number.doubleValue() + number2.doubleValue());
            }
        }
        // StringBuilder.append writes a null value as the text "null".
        return new ValueWrapper(new StringBuilder().append(valueWrapper.getValue()).append(valueWrapper2.getValue()).toString());
    }

    @Override
    public final String getLabel() {
        int n = counterA + 81;
        counterB = n % 128;
        int n2 = n % 2;
        // Two packed ints yield four characters, and the length argument 1 keeps only the first of
        // them. intern returns the shared canonical String instance.
        String string2 = AddOperator.decode(new int[]{594447199, 1347287866}, 1);
        String string3 = string2.intern();
        return string3;
    }

    private static String decode(int[] blocks, int n) {
        char[] cArray = new char[4];
        // Each int carries two 16-bit chars, so the output holds twice as many chars as there are
        // ints.
        char[] cArray2 = new char[blocks.length << 1];
        int[] nArray = (int[])keyTable2.clone();
        int n2 = counterB + 111;
        counterA = n2 % 128;
        int n3 = n2 % 2;
        n2 = 0;
        // Ints are consumed in pairs, so blocks must have even length, or blocks[n2 + 1] runs past
        // the end on the last step.
        while (n2 < blocks.length) {
            n3 = counterA + 9;
            counterB = n3 % 128;
            n3 = n3 % 2;
            // Each int contributes its high half and then its low half, giving four chars in order
            // per block.
            cArray[0] = (char)(blocks[n2] >> 16);
            cArray[1] = (char)blocks[n2];
            cArray[2] = (char)(blocks[n2 + 1] >> 16);
            cArray[3] = (char)blocks[n2 + 1];
            // The same cloned key table is reused for every block within one decode call.
            BlockCipher.decryptBlock(cArray, nArray, false);
            int n4 = n2 << 1;
            cArray2[n4] = cArray[0];
            cArray2[n4 + 1] = cArray[1];
            cArray2[n4 + 2] = cArray[2];
            cArray2[n4 + 3] = cArray[3];
            n2 += 2;
        }
        // Only the first n decrypted chars are kept. An n above twice blocks.length makes the
        // String constructor throw an index-out-of-bounds exception.
        String string2 = new String(cArray2, 0, n);
        n2 = counterB + 9;
        counterA = n2 % 128;
        n2 = n2 % 2;
        return string2;
    }
}
