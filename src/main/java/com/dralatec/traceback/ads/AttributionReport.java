/*
 * Hands an Adjust attribution to an AttributionCallback as one event: the name comes from
 * decryptString, the attribution's fields come from AttributionReporter.collectFields, and the
 * Adjust ID comes from AttributionReporter.getAdid. AttributionReporter.pollAttribution builds one
 * of these once attribution exists and runs it through TaskDispatcher.runOnMainThread.
 */
package com.dralatec.traceback.ads;

import com.adjust.sdk.AdjustAttribution;
import com.dralatec.traceback.SafeRunnable;

final class AttributionReport extends SafeRunnable
{
    static private char maskChar = '\ufe2e';
    static private int maskInt;
    static private long maskLong;

    private AttributionCallback callback;
    private AdjustAttribution attribution;

    AttributionReport(AttributionCallback callback, AdjustAttribution a) {
        this.callback = callback;
        this.attribution = a;
    }

    @Override
    public void safeRun() throws Exception {
        callback.onEvent(
                decryptString(0, "\0\0\0\0", '\u63a2', "\0\0\0\0", "").intern(),
                AttributionReporter.collectFields(attribution),
                AttributionReporter.getAdid()
        );
    }

    /**
     * Works on clones, so the passed strings stay unchanged. It XORs key[0] with keyMask and adds
     * seedShift to seed[2], so key needs four chars and seed three. Each step lets ArrayMixer.mix
     * update both copies for index i, then XORs data char i with key char (i + 3) % 4 and the mask
     * fields.
     */
    private static String decryptString(int seedShift, String seed, char keyMask, String key, String encData) {
        char[] encDataArray = encData != null ? encData.toCharArray() : null;
        char[] keyChars = key != null ? key.toCharArray() : null;
        char[] seedChars = seed != null ? seed.toCharArray() : null;
        char[] keyCopy = keyChars.clone();
        char[] seedCopy = seedChars.clone();
        keyCopy[0] = (char) (keyMask ^ keyCopy[0]);
        seedCopy[2] += (char) seedShift;
        int length = encDataArray.length;
        char[] buffer = new char[length];
        for (int i = 0; i < length; i++) {
            ArrayMixer.mix(keyCopy, seedCopy, i);
            buffer[i] = (char) (encDataArray[i] ^ keyCopy[(i + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
        }
        return new String(buffer);
    }
}
