/*
 * Holds one error report in public fields and renders them in toString, each field preceded by a
 * label decoded from a shared 55-char table.
 */
package com.dralatec.traceback.ads;

public final class ErrorRecord {

    // Obfuscation counters.
    private static int flowState;
    private static int flowCounter = 1;
    private static char[] encoded = new char[55];
    private static long key = -1169163524274001481L;
    public StringPairs category;
    public long timestamp;
    public String message;
    public String stackTrace;
    public String detail;

    @Override
    public final String toString() {
        // The fields appear in the order stackTrace, detail, message, timestamp, category. The
        // five label slices sit at offsets 0, 11, 20, 32 and 44 with lengths 11, 9, 12, 12 and 11,
        // so together they cover the table from end to end.
        String text = new StringBuilder().append(decode(11, 0, '\u279b').intern()).append(stackTrace)
                .append(decode(9, 11, '\u67d0').intern()).append(detail).append(decode(12, 20, '\0').intern()).append(message)
                .append(decode(12, 32, '\u1932').intern()).append(timestamp).append(decode(11, 44, '\u2257').intern()).append(category)
                .toString();
        int counter = flowState + 29;
        flowCounter = counter % 128;
        int parity = counter % 2;
        return text;
    }

    // Decodes a slice of the encoded label table.
    private static String decode(int length, int offset, char seed) {
        // Each output char is the table char XORed with index times key and with the seed. Offset
        // plus length must not exceed 55, or the table read fails.
        int counter = flowState + 7;
        flowCounter = counter % 128;
        int parity = counter % 2;
        char[] result = new char[length];
        for (int index = 0; index < length; index++) {
            int step = flowCounter + 95;
            flowState = step % 128;
            int stepParity = step % 2;
            result[index] = (char) (int) (encoded[offset + index] ^ index * key ^ seed);
        }
        return new String(result);
    }
}
