/*
 * Static logging front end for the bridges: debug and error prefix the caller's tag with a string
 * decoded at run time. error also passes a hex hash of the message to ErrorLogger.logJson, so
 * entries with the same text share an identifier.
 */
package com.dralatec.traceback.ads;

public final class ErrorLog {
    private static long xorKey = 218528022138369665L;
    private static int stepIndex = 0;
    private static int stepCount = 1;

    /**
     * Runs the input through CharMixer.mix with xorKey, then XORs each character from index 4 on
     * with one of the first four and with (index minus 4) times xorKey. The first four act only as
     * keys and are left out of the result, so the mixed array needs at least four characters.
     */
    private static String decodeString(String str) {
        char[] charArray = null;
        int i = stepCount + 97;
        stepIndex = i % 128;
        int i1 = i % 2;
        if (str != null) {
            int i2 = stepIndex + 115;
            stepCount = i2 % 128;
            charArray = str.toCharArray();
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        }
        char[] mix = CharMixer.mix(xorKey, charArray);
        int i3 = stepCount + 77;
        stepIndex = i3 % 128;
        int i4 = 4;
        while (!(i4 >= mix.length)) {
            int i5 = stepCount + 13;
            stepIndex = i5 % 128;
            int i6 = i5 % 2;
            mix[i4] = (char) ((mix[i4] ^ mix[i4 % 4]) ^ ((i4 - 4) * xorKey));
            i4++;
        }
        return new String(mix, 4, mix.length - 4);
    }

    public static void debug(String str, String str2) {
        Logger.debug(decodeString("\0\0\0\0").intern() + str, str2);
        int i = stepIndex + 61;
        stepCount = i % 128;
        int i2 = i % 2;
    }

    public static void error(String str, String str2, Throwable th) {
        // String.valueOf turns a null message into the text "null", so the hash step never throws
        // on null.
        ErrorLogger.logJson(decodeString("\0\0\0\0").intern() + str, str2, Integer.toHexString(String.valueOf(str2).hashCode()), th, null, false);
        int i = stepCount + 47;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int trap = 93 / 0;
    }
}
