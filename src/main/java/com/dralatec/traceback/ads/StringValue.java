/*
 * A string constant whose text is passed through StringPool.intern before ConstantNode stores it.
 * toString places the parent's text between two affixes from decode. decode takes the first
 * character as a key and XORs each later character at position i with i times the key and with the
 * static mask.
 */
package com.dralatec.traceback.ads;

public final class StringValue extends ConstantNode<String> {
    private static long mask;
    private static int flowIndex;
    private static int flowSlot;

    static {
        mask = -7895928744062683644L;
        flowIndex = 1;
    }

    public StringValue(String str, ClassTag tag) {
        super(StringPool.intern(str), tag);
    }

    @Override
    public final String toString() {
        String formatted = decode("\0").intern();
        String inner = super.toString();
        String suffix = decode("\0").intern();

        String result = formatted + inner + suffix;

        flowSlot = (flowIndex + 51) % 128;
        if (flowSlot % 2 != 0) {
            ((StringValue) null).superHashCode();
        }

        return result;
    }

    private static String decode(String input) {
        Object charSource = input;

        flowIndex = (flowSlot + 71) % 128;
        if (flowIndex % 2 == 0) {
            ((StringValue) null).superHashCode();
        }
        if (input != null) {
            charSource = input.toCharArray();
            flowIndex = (flowSlot + 9) % 128;
        }

        // the first character is the key for the rest
        char[] chars = (char[]) charSource;
        char key = chars[0];
        // The input needs at least one character to serve as the key, and the output is one
        // character shorter than the input.
        char[] decoded = new char[chars.length - 1];

        for (int i = 1; i < chars.length; i++) {
			// The XOR is done in long because mask is a long, and the char cast keeps only the low
			// 16 bits.
			decoded[i - 1] = (char) (chars[i] ^ (i * key) ^ mask);
		}

        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
