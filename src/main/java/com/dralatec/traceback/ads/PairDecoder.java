/*
 * Equality-style decoder node that matches only negative comparison results. Its label is produced
 * by deciphering a string two chars at a time with CharCipher and four static char keys. The first
 * deciphered char gives the length of the text that follows.
 */
package com.dralatec.traceback.ads;

public final class PairDecoder extends BaseDecoder {

    public PairDecoder(Expression first, Expression second, ClassTag contextTag) {
        super(first, second, contextTag);
    }

    @Override
    final boolean matchesComparison(int number) {
        // The test is strict, so zero and positive results count as no match.
        return number < 0;
    }

    @Override
    public final String getLabel() {

        return decodePairs("\0\0").intern();
    }

    // Deciphers two chars at a time; the first result char holds the length
    private static String decodePairs(String chars) {

        char key1 = cipherKey1;
        char key2 = cipherKey2;
        char key3 = cipherKey3;
        char key4 = cipherKey4;

        char[] encrypted = chars == null ? null : chars.toCharArray();
        char[] decrypted = new char[ encrypted.length ];

        char[] buffer = new char[2];

        // The input must have an even length, because each step also reads index i+1.
        for (int i = 0; i < encrypted.length; i += 2)
        {
            buffer[0] = encrypted[i];
            buffer[1] = encrypted[i+1];
            // The keys are passed in the order 1, 3, 4, 2; that order must match whatever was used
            // to encode the input.
            CharCipher.decipher(buffer, key1, key3, key4, key2);

            decrypted[i] = buffer[0];
            decrypted[i+1] = buffer[1];
        }

        int length = decrypted[0];

        // The text starts at index 1 and spans the count held in char 0. A count larger than the
        // chars remaining throws StringIndexOutOfBoundsException.
        return new String(decrypted, 1, length);
    }

    private static char cipherKey1 = 31531;
    private static char cipherKey2 = 43045;
    private static char cipherKey3 = 41038;
    private static char cipherKey4 = 52707;

}
