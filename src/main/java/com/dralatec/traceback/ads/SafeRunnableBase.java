/*
 * Runs a task so that nothing it throws escapes the thread running it. run calls safeRun and hands
 * any Throwable to onThrowableCaught, which logs it through ErrorLogger and Logger. Subclasses put
 * their work in safeRun and may override onThrowableCaught.
 */
package com.dralatec.traceback.ads;

public abstract class SafeRunnableBase implements Runnable {
    private static int[] cipherKey = {};

    public void onThrowableCaught(Throwable e) {
        ErrorLogger.logTagged(decodeInts(new int[8], 14).intern(),
                decodeInts(new int[8], 15).intern() + getClass().getName(),
                decodeInts(new int[4], 6).intern() + getClass().getName() + decodeInts(new int[2], 1).intern(),
                e);
        Logger.error(decodeInts(new int[8], 14).intern(),
                decodeInts(new int[8], 15).intern() + getClass().getName());
        Logger.logException(decodeInts(new int[8], 14).intern(), decodeInts(new int[4], 8).intern(), e);
    }

    // Each pair of ints holds four characters, which are decoded as one block.
    private static String decodeInts(int decstr[], int length) {
        int len = decstr.length;
        // Two chars for each int; length then cuts the result, so it can be at most twice the
        // array length.
        char decodedStr[] = new char[len << 1];

        char[] charBlock = new char[4];
        // Works on a copy of cipherKey, so the static array is left as it was after each call.
        int[] key = cipherKey.clone();
        int iterations = 0;
        while (iterations < decstr.length) {
            // The high 16 bits, then the low 16 bits, of each int give one char each.
            charBlock[0] = (char) (decstr[iterations] >> 16);
            charBlock[1] = (char) decstr[iterations];
            charBlock[2] = (char) (decstr[iterations + 1] >> 16);
            charBlock[3] = (char) decstr[iterations + 1];
            BlockCipher.process(charBlock, key, false);
            decodedStr[(iterations << 1)] = charBlock[0];
            decodedStr[(1 + (iterations << 1))] = charBlock[1];
            decodedStr[(2 + (iterations << 1))] = charBlock[2];
            decodedStr[(3 + (iterations << 1))] = charBlock[3];
            iterations += 2;
        }
        return new String(decodedStr, 0, length);
    }

    @Override
    public final void run() {
        try {
            safeRun();
        } catch (Throwable th) {
            try {
                onThrowableCaught(th);
            } catch (Throwable th2) {
            }
        }
    }

    public abstract void safeRun() throws Exception;
}
