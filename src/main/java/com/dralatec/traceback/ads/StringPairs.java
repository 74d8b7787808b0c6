/*
 * Holds two parallel string lists, keys and values, by reference, and renders them as text with a
 * decoded separator after each key and each value. decodeString turns pairs of stored chars into
 * readable ones through CharCipher.decodePair, using four fixed static keys. The getters return
 * the caller's own lists, so changes made through them show up in toString.
 */
package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class StringPairs {
    private static int flowIndex;
    /**
     * The four keys go to CharCipher.decodePair in the order B, D, C, A, not in declaration order.
     */
    private static char cipherKeyA = 42563;
    private static int flowCounter = 1;
    private static char cipherKeyB = 20983;
    private static char cipherKeyC = 34904;
    private static char cipherKeyD = 33767;
    private ArrayList<String> keys;
    private ArrayList<String> values;

    /**
     * Stores both lists as given, without checks. toString later needs values to hold at least as
     * many entries as keys.
     */
    public StringPairs(ArrayList<String> keys, ArrayList<String> values) {
        this.keys = keys;
        this.values = values;
    }

    public final ArrayList<String> getKeys() {
        int next = flowIndex + 91;
        flowCounter = next % 128;
        next %= 2;
        ArrayList<String> keyList = this.keys;
        int next2 = flowIndex + 121;
        flowCounter = next2 % 128;
        if ((next2 % 2 == 0 ? '>' : 'X') != 'X') {
            try {
                ((StringPairs) null).superHashCode();
                return keyList;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return keyList;
    }

    public final ArrayList<String> getValues() {
        ArrayList<String> valueList;
        int next = flowCounter + 65;
        flowIndex = next % 128;
        if (!(next % 2 != 0)) {
            valueList = this.values;
        } else {
            valueList = this.values;
            try {
                int quotient = 49 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        int next2 = flowCounter + 101;
        flowIndex = next2 % 128;
        if ((next2 % 2 != 0 ? 17 : 25) != 25) {
            try {
                int quotient = 17 / 0;
            } catch (Throwable throwable) {
                throw throwable;
            }
        }
        return valueList;
    }

    @Override
    @NonNull
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        // Walks by key index only. With 2 keys and 3 values the third value is left out, while
        // fewer values than keys makes get throw IndexOutOfBoundsException. An empty key list
        // gives an empty string.
        for (int index = 0; index < this.keys.size(); index++) {
            int next = flowIndex + 27;
            flowCounter = next % 128;
            int next2 = next % 2;
            stringBuilder.append(this.keys.get(index));
            // The separator is decoded again and interned on each call, so equal separators share
            // one String instance.
            stringBuilder.append(decodeString("\0\0").intern());
            stringBuilder.append(this.values.get(index));
            stringBuilder.append(decodeString("\0\0").intern());
        }
        String result = stringBuilder.toString();
        int next = flowIndex + 123;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }
        try {
            ((StringPairs) null).superHashCode();
            return result;
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    private static String decodeString(String str) {
        // A null str leaves source null, so reading chars.length below throws
        // NullPointerException.
        Object source = str;
        boolean hasInput;
        int next = flowIndex + 17;
        flowCounter = next % 128;
        if (next % 2 != 0) {
            hasInput = str != null;
        } else {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable throwable) {
                throw throwable;
            }
            hasInput = str != null;
        }
        if (hasInput) {
            int next2 = flowCounter + 71;
            flowIndex = next2 % 128;
            if (next2 % 2 == 0) {
                source = str.toCharArray();
            } else {
                source = str.toCharArray();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable throwable) {
                    throw throwable;
                }
            }
        }
        char[] chars = (char[]) source;
        // The first decoded char is skipped and gives the count of chars to keep. That count must
        // be at most chars.length - 1, or the String constructor throws.
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        int index = 0;
        // Consumes two chars per step, so the input length must be even. An odd length makes
        // chars[index + 1] run past the end.
        while (index < chars.length) {
            pair[0] = chars[index];
            int nextIndex = index + 1;
            pair[1] = chars[nextIndex];
            // decodePair rewrites the pair in place, so both results are copied out before the
            // next pair overwrites the buffer.
            CharCipher.decodePair(pair, cipherKeyB, cipherKeyD, cipherKeyC, cipherKeyA);
            decoded[index] = pair[0];
            decoded[nextIndex] = pair[1];
            index += 2;
            int next3 = flowIndex + 105;
            flowCounter = next3 % 128;
            int next4 = next3 % 2;
        }
        // The first decoded char holds the length of the string
        return new String(decoded, 1, decoded[0]);
    }

    // Called on a null receiver to raise a NullPointerException
    private int superHashCode() {
        return super.hashCode();
    }
}
