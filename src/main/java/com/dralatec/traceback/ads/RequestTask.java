package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

/**
 * Reads a stored value asynchronously and hands it to a SessionCallback.
 */
final class RequestTask extends SafeRunnable {
    private static int stateSeed = 1;
    private static int stateIndex = 0;
    final DralatecTracebackImpl impl;
    final boolean reportPreviousUserId;
    final String previousUserId;
    final boolean sendRefreshWhenDone;
    private static char xorKey = 24933;
    private static int mixKey = 0;
    private static long shiftKey = 0;

    RequestTask(DralatecTracebackImpl tbManager, boolean reportPreviousUserId, String previousUserId, boolean sendRefreshWhenDone) {
        this.impl = tbManager;
        this.reportPreviousUserId = reportPreviousUserId;
        this.previousUserId = previousUserId;
        this.sendRefreshWhenDone = sendRefreshWhenDone;
    }

    @Override
    public void safeRun() {
        impl.getKeyValueStore().getPlainAsync(decodeText("\0\0\0\0", "", "\u0000\u0000\u0000\u0000", '\u8f88', 0).intern(), new SessionCallback(this));
        int i = stateIndex + 111;
        stateSeed = i % 128;
        int i2 = i % 2;
    }

    private static String decodeText(String str, String str2, String str3, char c, int i) {
        char[] keyChars = str3 != null ? str3.toCharArray() : null;
        char[] charArray = null;
        if (str2 != null) {
            int i1 = stateSeed + 105;
            stateIndex = i1 % 128;
            charArray = str2.toCharArray();
            if (i1 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
        }
        char[] cArr3 = (str != null ? str.toCharArray() : null).clone();
        char[] cArr4 = keyChars.clone();
        cArr3[0] = (char) (c ^ cArr3[0]);
        cArr4[2] += (char) i;
        int length = charArray.length;
        char[] cArr5 = new char[length];
        for (int i2 = 0; i2 < length; i2++) {
            int i3 = stateSeed + 105;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
            ArrayMixer.mix(cArr3, cArr4, i2);
            cArr5[i2] = (char) (int) (charArray[i2] ^ cArr3[(i2 + 3) % 4] ^ shiftKey ^ mixKey ^ xorKey);
        }
        return new String(cArr5);
    }
}
