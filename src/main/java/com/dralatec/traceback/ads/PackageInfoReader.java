package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Provides information about other packages installed on the device.
 */
public final class PackageInfoReader {

    Context appContext;

    public PackageInfoReader(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Given a list of app identifiers, filter it by the apps that are installed on this device.
     * 
     * @param appNames A list of app identifiers.
     * @param callback A callback for the filtered list of app identifiers.
     */
    public void filterInstalledPackages(final List<String> appNames, final PackageNameCallback callback) {
        TaskDispatcher.postToBackground(new AppInfoTask(this, new AppInfoCallback() {
            @Override
            public void onAppInfos(List<ApplicationInfo> apps) throws UnsupportedEncodingException {
                List<String> filteredPkgs = new ArrayList<String>();

                // Filter out the non-installed packages.
                for (ApplicationInfo appInfo : apps) {
                    if (appNames.contains(appInfo.packageName)) {
                        filteredPkgs.add(appInfo.packageName);
                    }
                }
                
                callback.onPackageNames(filteredPkgs);
            }
        }));
    }

    /**
     * List all installed apps.
     * @param callback A callback with the list of installed apps on this device.
     */
    public void listInstalledApps(AppInfoCallback callback) {
        TaskDispatcher.postToBackground(new AppInfoTask(this, callback));
    }

    /**
     * @param packageName The package name to obtain the first installed time for.
     * @return The time when the package was first installed, in milliseconds since epoc.
     *         If the package was not found, returns 0.
     */
    public long getFirstInstallTime(String packageName) {
        long firstInstallTime = 0;

        try {
            firstInstallTime = appContext.getPackageManager().getPackageInfo(packageName, 0).firstInstallTime;
        }
        catch (Throwable e) {
            return firstInstallTime;
        }

        return firstInstallTime;
    }

    /**
     * @param packageName The package name to check for.
     * @return The time when the package was last updated, in milliseconds since epoc.
     *         If the package was not found, returns 0.
     */
    public long getLastUpdateTime(String packageName) {
        long lastUpdateTime = 0;

        try {
            lastUpdateTime = appContext.getPackageManager().getPackageInfo(packageName, 0).lastUpdateTime;
        }
        catch (Throwable e) {
            return lastUpdateTime;
        }

        return lastUpdateTime;
    }

    /**
     * @param packageName The package name to check for.
     * @return If the specified package is installed and therefore usable.
     */
    public boolean isPackageInstalled(String packageName) {
        ApplicationInfo appInfo = getAppInfo(packageName);
        if (appInfo == null) {
            return false;
        }
        
        return true;
    }
    
    /**
     * @return The UID of the looked-up application, or -1 if it was not found.
     */
    public int getUid() {
        ApplicationInfo appInfo = getAppInfo(decode("\0\0").intern());
        if (appInfo == null) {
            return -1;
        } else {
            return appInfo.uid;
        }
    }
    
    private ApplicationInfo getAppInfo(String packageName) {
        ApplicationInfo appInfo = null;
        
        try {
            appInfo = appContext.getPackageManager().getApplicationInfo(packageName, 0);
        }
        catch (PackageManager.NameNotFoundException e) {
        }
        catch (Exception e) {
            Logger.error(decode("\0\0").intern(), decode("\0\0").intern() + e.getLocalizedMessage());
        }
        
        return appInfo;
    }


    private static char keyA = 0x047e;
    private static char keyB = 0x06d9;
    private static char keyC = 0x93cf;
    private static char keyD = 0x15be;

    private static String decode(String data) {
        char[] encryptedPhrase = data.toCharArray();
        char[] decryptedPhrase = new char[encryptedPhrase.length];
        char[] pair = new char[2];
        for (int i = 0; i < encryptedPhrase.length; i += 2) {
            pair[0] = encryptedPhrase[i];
            pair[1] = encryptedPhrase[i + 1];
            CharCipher.decryptPair(pair, keyC, keyA, keyB, keyD);
            decryptedPhrase[i] = pair[0];
            decryptedPhrase[i + 1] = pair[1];
        }
        // The first decrypted char holds the length of the string
        char expectedLen = decryptedPhrase[0];
        return new String(decryptedPhrase, 1, expectedLen);
    }


    /**
     * Interface for a callback that handles multiple package names.
     */
    public interface PackageNameCallback {
        /**
         * Triggers when the package names are available.
         * @param pkgNames A list of package names.
         */
        public void onPackageNames(List<String> pkgNames) throws UnsupportedEncodingException;
    }

    /**
     * A simple interface for a callback handling a list of installed apps
     * on this device.
     */
    public interface AppInfoCallback {
        /**
         * Triggers when the list of installed apps is ready.
         * @param pkgs A list of {@link android.content.pm.ApplicationInfo} for every
         *             installed package on this device.
         */
        public void onAppInfos(List<ApplicationInfo> pkgs) throws UnsupportedEncodingException;
    }

}
