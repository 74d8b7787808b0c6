/*
 * Takes the value a RequestTask read from the key-value store and sends a report event built from
 * the owner's settings. If that value is null or empty, it first writes a pair back through
 * putPlainAsync and marks the report as a fresh install. It can add a refresh event afterwards.
 * unscramble builds each string it uses, and its static counters are shared with onValue.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

/**
 * Handles the value read by a RequestTask and sends the resulting report event.
 */

final class SessionCallback implements KeyValueStore.StringCallback {
    private RequestTask owner;
    private static int stateSeed = 1;
    private static int stateIndex = 0;
    private static char[] decodeTable = new char[0];

    SessionCallback(RequestTask reqTask) {
        owner = reqTask;
    }

    @Override
    public void onValue(String json) throws UnsupportedEncodingException {
        // TextUtils.isEmpty treats both null and "" as fresh.
        boolean freshInstall = TextUtils.isEmpty(json);

        // The write is asynchronous, and the report is sent without waiting for it.
        if (freshInstall) {
            int i = stateIndex + 11;
            stateSeed = i % 128;
            if (i % 2 == 0) {
                // The counter parity only changes whether the key string is built reversed.
                owner.impl.getKeyValueStore().putPlainAsync(unscramble(false, new int[4], "").intern(), unscramble(false, new int[4], "").intern());
            } else {
                owner.impl.getKeyValueStore().putPlainAsync(unscramble(true, new int[4], "").intern(), unscramble(false, new int[4], "").intern());
            }
        }

        EventTracker tracker = owner.impl.getEventTracker();
        String eventName = unscramble(true, new int[4], "").intern();
        String text;
        // The user id text is included only when the task asks for it, falling back to a built
        // string when the previous id is null.
        if (owner.reportPreviousUserId) {
            int i = stateIndex + 117;
            stateSeed = i % 128;
            int i2 = i % 2;
            if (owner.previousUserId != null) {
                int i3 = stateIndex + 47;
                stateSeed = i3 % 128;
                int i4 = i3 % 2;
                text = owner.previousUserId;
            } else {
                // A null source skips the bit step inside unscramble.
                text = unscramble(true, new int[4], null).intern();
            }
        } else {
            text = null;
        }
        // The report combines the user id text, the hub, app data, package info, the context, the
        // fresh-install flag and the user options.
        tracker.sendEvent(eventName, ReportBuilder.buildReport(text, owner.impl.getAnalyticsHub(), owner.impl.getAppData(), new PackageInfoReader(owner.impl.getContext()), owner.impl.getContext(), freshInstall, owner.impl.getUserOptions()));

        // The refresh event is sent only after the report event has been queued.
        if (owner.sendRefreshWhenDone) {
            owner.impl.getEventTracker().sendRefreshEvent();
        }
    }

    /**
     * iArr holds offset, length, shift and rotation. It copies that span of decodeTable, then may
     * apply a bit step, a rotation, a reversal and a subtraction, in that order.
     */
    private static String unscramble(boolean z, int[] iArr, String str) throws UnsupportedEncodingException {
        byte[] bytes = str != null ? str.getBytes("ISO-8859-1") : null;
        int offset = iArr[0];
        int length = iArr[1];
        int shift = iArr[2];
        int rotation = iArr[3];
        char[] basicSubstring = new char[length];
        // The offset plus the length must fit within decodeTable, or arraycopy throws.
        System.arraycopy(decodeTable, offset, basicSubstring, 0, length);
        // The bytes must be at least length long.
        if (bytes != null) {
            int i = stateSeed + 97;
            stateIndex = i % 128;
            int i2 = i % 2;
            char[] cArr = new char[length];
            char c = 0;
            int i3 = 0;
            while (i3 < length) {
                if (bytes[i3] == 1) {
                    // Each char becomes twice the table char plus the bit, minus the previous
                    // output char; for example, a table char of 3 with bit 1 and a previous char
                    // of 0 gives 7.
                    cArr[i3] = (char) ((basicSubstring[i3] << 1) + 1 - c);
                } else {
                    cArr[i3] = (char) ((basicSubstring[i3] << 1) - c);
                }
                c = cArr[i3];
                i3++;
            }
            basicSubstring = cArr;
        }
        // This rotates left by rotation, so "abcde" with rotation 2 becomes "cdeab"; rotation must
        // not exceed length.
        if (rotation > 0) {
            int i4 = stateIndex + 99;
            stateSeed = i4 % 128;
            int i5 = i4 % 2;
            char[] cArr2 = new char[length];
            System.arraycopy(basicSubstring, 0, cArr2, 0, length);
            System.arraycopy(cArr2, 0, basicSubstring, length - rotation, rotation);
            System.arraycopy(cArr2, rotation, basicSubstring, 0, length - rotation);
        }
        // When z is true, the whole array is reversed.
        if (z) {
            char[] cArr4 = new char[length];
            for (int i5 = 0; i5 < length; i5++) {
                cArr4[i5] = basicSubstring[(length - i5) - 1];
            }
            basicSubstring = cArr4;
        }
        // Each char from the start index on is lowered by shift, which is iArr[2].
        if (shift > 0) {
            int i6 = stateIndex + 49;
            stateSeed = i6 % 128;
            // starts at the second char when the counter is even
            int i7 = i6 % 2 == 0 ? 1 : 0;
            while (i7 < length) {
                basicSubstring[i7] = (char) (basicSubstring[i7] - iArr[2]);
                i7++;
                int i8 = stateIndex + 7;
                stateSeed = i8 % 128;
                int i9 = i8 % 2;
            }
        }
        return new String(basicSubstring);
    }
}
