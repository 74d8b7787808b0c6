/*
 * Reads the list of installed applications on whatever thread runs it and hands that list to the
 * callback on the main thread. If the package manager call throws, the error is logged and the
 * callback gets an empty list instead.
 */
package com.dralatec.traceback.ads;

import android.content.pm.ApplicationInfo;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

final class AppInfoTask extends SafeRunnable {

    final PackageInfoReader.AppInfoCallback callback;
    private PackageInfoReader reader;

    AppInfoTask(PackageInfoReader reader, PackageInfoReader.AppInfoCallback callback) {
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        List<ApplicationInfo> packageList = new ArrayList<ApplicationInfo>();

        try {
            // If the app is able to view installed packages, obtain the
            // app descriptors.
            packageList =
                this.reader.appContext.getPackageManager().getInstalledApplications(0);
        }
        catch (Exception e) {
            // The log tag and message prefix come from decode; the lengths 14 and 34 fit within
            // the 16 and 36 chars that arrays of 8 and 18 ints yield.
            Logger.error(decode(new int[8], 14).intern(), decode(new int[18], 34).intern() + e.getLocalizedMessage());
        }

        final List<ApplicationInfo> apps = packageList;

        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() throws UnsupportedEncodingException {
                callback.onAppInfos(apps);
            }
        });
    }


    private static int[] keyInts = {};

    /**
     * Each pair of ints is split into four 16-bit chars (high half, then low half), decrypted in
     * place by BlockCipher with a fresh copy of the key, and stored at twice the int offset, so
     * the data length must be even.
     */
    private static String decode(int[] data, int expectedLen) {
        char[] block = new char[4];
        char[] out = new char[data.length << 1];
        int[] key = keyInts.clone();
        for (int offset = 0; offset < data.length; offset += 2) {
            block[0] = (char) (data[offset] >> 16);
            block[1] = (char) (data[offset]);
            block[2] = (char) (data[offset + 1] >> 16);
            block[3] = (char) (data[offset + 1]);
            BlockCipher.decrypt(block, key, false);
            int bufpos = offset << 1;
            out[bufpos] = block[0];
            out[bufpos + 1] = block[1];
            out[bufpos + 2] = block[2];
            out[bufpos + 3] = block[3];
        }
        return new String(out, 0, expectedLen);
    }
}
