/*
 * Abstract base for equality-test nodes whose object comparison always throws a RuntimeException.
 * The message joins decoded text with the actual and expected values, and subclasses supply
 * matchesComparison and a label. The private decoder reads its encoded input from the end and maps
 * each element through a static char table, then subtracts a constant. Static flags choose whether
 * bytes, chars or an int array is the source.
 */
package com.dralatec.traceback.ads;

import java.io.UnsupportedEncodingException;

public abstract class BaseDecoder extends EqualityTest {

    public BaseDecoder(Expression first, Expression second, ClassTag contextTag) {
        super(first, second, contextTag);
    }

    @Override
    final boolean compareObjects(Object actual, Object expected) {
        // Both decode calls use the same arguments, so the same decoded text comes before the
        // actual value and before the expected value.
        throw new RuntimeException(decode(null, 127, null, "").intern() + actual
                + decode(null, 127, null, "").intern() + expected);
    }

    // Maps the encoded bytes, chars or ints, read back to front, through the alphabet table
    private static String decode(String input, int offset, int[] bytesAsInt, String bytesAsASCII) {

        byte[] bytes;
        try {
            // ISO-8859-1 maps each char to one byte, so the byte count equals the string length.
            // The checked exception is passed on unchecked through rethrow.
            bytes = bytesAsASCII == null ? null : bytesAsASCII.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] chars = input == null ? null : input.toCharArray();

        char[] key   = alphabet;
        int resolver = shift;

        // useBytes is tested first, so when both flags are true the bytes branch runs and the char
        // and int inputs are ignored.
        if(useBytes) {
            char[] clearChars = new char[ bytes.length ];

            for (int i = 0; i < bytes.length; i++) {
                // Output position i uses the input element at length-1-i, so the text comes out
                // reversed. A signed byte plus offset gives the table index: byte 5 with offset
                // 127 reads key[132], and shift is subtracted from that entry.
                clearChars[i] = (char)(key[ bytes[ bytes.length-1-i ] + offset ] - resolver);
            }

            return new String(clearChars);
        }
        else if(useChars) {
            char[] clearChars = new char[ chars.length ];

            int i = 0;
            while (i < chars.length) {
                clearChars[i] = (char)(key[ chars[ chars.length-1-i ] - offset ] - resolver);
                i++;
            }

            return new String(clearChars);
        }
        else {
            char[] clearChars = new char[ bytesAsInt.length ];

            for (int i = 0; i < clearChars.length; i++) {
                clearChars[i] = (char)(key[ bytesAsInt[ bytesAsInt.length-1-i ] - offset ] - resolver);
            }

            return new String(clearChars);
        }
    }

    // Rethrows the checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original exception propagates unchanged. The
        // caller writes "throw rethrow(e)" only so the compiler treats the catch block as ending
        // there.
        throw (T) thrown;
    }

    // Strings
    private static boolean   useBytes = true;
    private static char[]    alphabet = {};
    private static boolean   useChars = true;
	/**
	 * This value is subtracted from each table entry after lookup.
	 */
	private static int             shift = 148;
}
