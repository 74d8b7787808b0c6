/*
 * Division node for arithmetic expressions. apply divides in the widest operand type it finds,
 * checking double, then long, then int. The label is decoded by the same reversed table-lookup
 * scheme as BaseDecoder, here with its own one-entry table and shift.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.Charset;

public final class DivideNode extends ArithmeticNode {

    public DivideNode(Expression left, Expression right, ClassTag contextTag) {
        super(left, right, contextTag);
    }

    @Override
	public final Number apply(Number number1, Number number2) {
	    // Double takes priority over Long: Long 7 with Double 2.0 gives 3.5, while two Longs 7 and
	    // 2 give 3 because integer division truncates toward zero.
	    if(number1 instanceof Double || number2 instanceof Double) {
	        return number1.doubleValue() / number2.doubleValue();
	    }
	    else if(number1 instanceof Long || number2 instanceof Long) {
	        // Integer division by zero throws ArithmeticException in this branch and the next,
	        // while the double branch yields infinity or NaN.
	        return number1.longValue() / number2.longValue();
	    }
	    else {
	        // Any other Number, such as Float or Short, is narrowed with intValue, so Float 7.5
	        // divided by 2 gives 3.
	        return number1.intValue() / number2.intValue();
	    }
	}

    @Override
	public final String getLabel() {
		return decode(null, 127, null, "").intern();
    }

    // Maps the encoded bytes, chars or ints, read back to front, through the alphabet table
    private static String decode(String input, int offset, int[] bytesAsInt, String bytesAsASCII) {
		// Charset.forName is used instead of a charset name, so getBytes declares no checked
		// exception here.
		byte[] bytes = bytesAsASCII == null ? (byte[]) null : bytesAsASCII.getBytes(Charset.forName("ISO-8859-1"));
		char[] chars = input         == null ? (char[]) null : input.toCharArray();

        char[] key   = alphabet;
        int resolver = shift;

        // The flag order matters: with both flags true, only the byte input is decoded.
        if(useBytes) {
            char[] clearChars = new char[ bytes.length ];

            for (int i = 0; i < clearChars.length; i++) {
                // Reading is back to front, so the last byte becomes the first output char, and
                // offset 127 shifts each signed byte into the table.
                clearChars[ i ] = (char)(key[ bytes[ bytes.length-1-i ] + offset ] - resolver);
            }

            return new String(clearChars);
        }
        else if(useChars) {
            char[] clearChars = new char[ chars.length ];

            for (int i = 0; i < clearChars.length; i++) {
                clearChars[ i ] = (char)(key[ chars[ chars.length-1-i ] - offset ] - resolver);
            }

            return new String(clearChars);
        }
        else {
            char[] clearChars = new char[ bytesAsInt.length ];

            int i = 0;
            while (i < clearChars.length) {
                clearChars[ i ] = (char)(key[ bytesAsInt[ bytesAsInt.length-1-i ] - offset ] - resolver);
                i++;
            }

            return new String(clearChars);
        }
    }

    // Strings
    private static char[]    alphabet = {143};
    private static boolean   useBytes = true;
    private static boolean   useChars = true;
	/**
	 * This value is subtracted from each table entry after lookup.
	 */
	private static int             shift = 96;
}
