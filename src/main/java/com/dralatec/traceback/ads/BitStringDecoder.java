/*
 * Equality-style decoder node whose matchesComparison accepts only positive comparison results.
 * Its label is rebuilt from a slice of a static char table. decodeBits copies the slice and, when
 * bytes are given, turns it into a running difference driven by one flag byte per char. It then
 * rotates the result left by a count, optionally reverses it, and subtracts a value offset from
 * each char.
 */
package com.dralatec.traceback.ads;

import java.nio.charset.Charset;

public final class BitStringDecoder extends BaseDecoder {

    public BitStringDecoder(Expression first, Expression second, ClassTag contextTag) {
        super(first, second, contextTag);
    }

    @Override
    final boolean matchesComparison(int number) {
        // The match is strict, so a zero comparison result counts as no match.
        return number > 0;
    }

    @Override
    public final String getLabel() {
		return decodeBits(true,
                          new int[4],
                          "").intern();
    }

    // ranges: alphabet offset, length, value offset, rotation count
    private static String decodeBits(boolean mirrorable, int[] ranges, String bytesAsASCII) {
		byte[] bytes = bytesAsASCII == null ? (byte[]) null : bytesAsASCII.getBytes(Charset.forName("ISO-8859-1"));

        int posOffset  = ranges[0];
        int stringLength = ranges[1];
        int negOffset  = ranges[2];

        int indexRotationBits = ranges[3];
        char[] clearChars = alphabet2;

        char[] positive = new char[stringLength];
        // The copy throws if posOffset plus stringLength exceeds the table length.
        System.arraycopy(  clearChars, posOffset,   positive, 0, stringLength);

        char[] delta = null;
        if(bytes != null) {
            delta = new char[stringLength];
            char prev = (char)0;

            for (int i = 0; i < stringLength; i++) {
                // Each step doubles the table char, adds 1 when the byte is 0x01, and subtracts
                // the previous output. For example, table chars 10 and 20 with bytes 1 and 0 give
                // 21, then 40-21=19.
                if(bytes[i] == 0x01) {
                    delta[i] = (char)((positive[i] << 1) + 1 - prev);
                }
                else {
                    delta[i] = (char)((positive[i] << 1) - prev);
                }
                prev = delta[i];
            }
        }
        else {
            // With no bytes, delta shares the positive array, which is a fresh copy, so the later
            // steps never alter the static table.
            delta = positive;
        }

        // Index rotation
        if(indexRotationBits > 0) {
            char[] backup = new char[stringLength];
            System.arraycopy(delta, 0, backup, 0, stringLength);

            // Two-pass
            int partSize = stringLength - indexRotationBits;
            // This rotates left by indexRotationBits: for example, length 5 with a count of 2
            // turns abcde into cdeab. A count larger than stringLength makes partSize negative,
            // and arraycopy then throws.
            System.arraycopy(backup, 0,                      delta, partSize, indexRotationBits);
            System.arraycopy(backup, indexRotationBits,      delta, 0,        partSize);
        }

        char[] scrambled;
        if(mirrorable) {
            scrambled = new char[stringLength];
            int i = 0;
            while (i < stringLength) {
                // Mirroring reverses the order, so the last delta char becomes the first.
                scrambled[i] = delta[stringLength-i-1];
                i++;
            }
        }
        else {
            scrambled = delta;
        }

        // Value offset
        if(negOffset > 0) {
            for (int i = 0; i < stringLength; i++) {
                // This subtracts ranges[2], the same value as negOffset, from each char; a zero or
                // negative offset leaves the chars unchanged.
                scrambled[i] -= ranges[2];
            }
        }

        // Build
		return new String(scrambled);

    }

    // Strings
	private static char[]    alphabet2 = {0x2D};
}
