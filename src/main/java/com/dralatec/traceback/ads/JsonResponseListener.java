package com.dralatec.traceback.ads;

import org.json.JSONObject;

/**
 * Forwards a received JSON report to the event tracker.
 */
final class JsonResponseListener implements SessionTracker.ReportCallback {
    private SdkStartTask owner;
    private static int stateIndex = 1;
    private static char xorKey = 0;
    private static long mixKey = -3889450548456170568L;
    private static int stateB = 0;
    private static int stateA = 0;

    JsonResponseListener(SdkStartTask task) {
        owner = task;
    }

    @Override
    public void onReport(JSONObject json) {
        int i = stateIndex + 81;
        stateB = i % 128;
        if (i % 2 == 0) {
            owner.impl.getEventTracker().sendEvent(decodeMessage("\0\0\0\0", "", "\0\0\0", '\u0000', -1821104797).intern(), json);
        } else {
            owner.impl.getEventTracker().sendEvent(decodeMessage("\0\0\0\0", "", "\0\0\0", '\u0000', -1821104797).intern(), json);
            int length = ((Object[]) null).length;
        }
        int i3 = stateB + 35;
        stateIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    private static String decodeMessage(String str, String str2, String str3, char c, int i) {
        char[] keyChars = null;
        if (str3 != null) {
            keyChars = str3.toCharArray();
            int i1 = stateB + 15;
            stateIndex = i1 % 128;
            int i4 = i1 % 2;
        }
        int i2 = 0;
        char[] cArr2 = null;
        if (str2 != null) {
            int i3 = stateB + 51;
            stateIndex = i3 % 128;
            cArr2 = str2.toCharArray();
            if (i3 % 2 == 0) {
                int i4 = 24 / 0;
            }
        }
        char[] cArr3 = (str != null ? str.toCharArray() : null).clone();
        char[] cArr4 = keyChars.clone();
        cArr3[0] = (char) (c ^ cArr3[0]);
        cArr4[2] += (char) i;
        int length = cArr2.length;
        char[] cArr5 = new char[length];
        while (i2 < length) {
            int i3 = stateB + 59;
            stateIndex = i3 % 128;
            if (i3 % 2 != 0) {
                ArrayMixer.mix(cArr3, cArr4, i2);
                cArr5[i2] = (char) (int) (cArr2[i2] ^ cArr3[(i2 + 3) % 4] ^ mixKey ^ stateA ^ xorKey);
                i2++;
                continue;
            }
            ArrayMixer.mix(cArr3, cArr4, i2);
            cArr5[i2] = (char) (int) ((cArr2[i2] & cArr3[(i2 << 4) - 5] & mixKey & stateA) % xorKey);
            i2 += 95;
        }
        return new String(cArr5);
    }
}
