/*
 * Gathers device and environment data (identifiers, screen size, last location, memory,
 * receive-traffic rate, battery, mobile and Wi‑Fi state, country) and writes it as entries into
 * JSONObjects the caller supplies. Every map key, system service name, permission name and log
 * text is built at run time by decode from a char table that the static block fills during class
 * initialization. Screen size lives in one cached JSONObject that putDeviceId nests whole, so
 * initFromActivity or initFromApplication must run before the -1 placeholders hold real sizes.
 * Battery data is stored by updateBatteryStatus and copied out by putBatteryInfo under a shared
 * lock, while identifiers and the country code are computed once and kept in static fields.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Helper methods for collecting various data from the device
 */
public final class DeviceInfo {
    /**
     * Chars that decode reads by offset; it is filled once by loadLookupTable.
     */
    private static char[] lookupTable;
    /**
     * Multiplied by each char's index inside decode, so the same table char yields different
     * output at different positions.
     */
    private static long xorKey;

    static {
        // Runs during class initialization, so the table exists before any method can call decode.
        loadLookupTable();
    }

    /**
     * Null means not yet looked up; an empty string marks a lookup that already failed, so
     * getAdvertisingId neither retries it nor returns it.
     */
    private static String advertisingId = null;
    /**
     * Cached after the first read, including the fallback value used when the setting is empty.
     */
    private static String secureSettingsId = null;
    /**
     * Left null after a failed lookup, so getCountryCode2 tries again on its next call.
     */
    private static String countryCode = null;

    // Cached default JSON
    private static JSONObject cachedDefaults = null;

    // Returns the advertising id, or the secure settings id if not available
    public static String getDeviceId(Context context) {
        // Both getters cache, so after the first call this costs only field reads; the settings id
        // is used only when no advertising id was found.
        String advertisingId = getAdvertisingId(context);
        return advertisingId != null ? advertisingId : getSecureSettingsId(context);
    }

    public static void putDeviceId(JSONObject json) {
        try {
            // Stores the shared cached object itself, so screen sizes written later by
            // putScreenMetrics also show up in JSON filled earlier.
            json.put(decode(4, 167, '\ub959').intern(), getDefaultJson());
        } catch (JSONException ignored) {}
    }

    /**
     * Synchronized on the class; the first call creates the object with -1 under the same two keys
     * putScreenMetrics writes, so -1 means no screen data has arrived yet.
     */
    private static synchronized JSONObject getDefaultJson() {
        if (cachedDefaults == null) {
            cachedDefaults = new JSONObject();
            try {
                cachedDefaults.put(decode(1, 171, '\u0789').intern(), -1);
                cachedDefaults.put(decode(1, 172, '\0').intern(), -1);
            } catch (JSONException ignored) {}
        }

        return cachedDefaults;
    }

    /**
     * Shares the class lock with getDefaultJson, and the lock is reentrant. A null context,
     * resources or metrics returns silently; the outer catch logs failures reaching the display
     * metrics, the inner one failures writing them.
     */
    private static synchronized void putScreenMetrics(Context context) {
        if (context == null)
            return;
        try {
            Resources resources = context.getResources();
            if (resources == null)
                return;
            DisplayMetrics metrics = resources.getDisplayMetrics();
            if (metrics == null)
                return;

            try {
                // Overwrites the placeholders; for a 1080 by 1920 display the two entries change
                // from -1 and -1 to 1080 and 1920.
                DeviceInfo.getDefaultJson().put(decode(1, 171, '\u0789').intern(), metrics.widthPixels);
                DeviceInfo.getDefaultJson().put(decode(1, 172, '\0').intern(), metrics.heightPixels);
            } catch (Exception e) {
                Logger.error(decode(11, 10, '\u8040').intern(), decode(25, 217, '\u4c15').intern(), e);
            }
        } catch (Exception e) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(44, 173, '\u6607').intern(), e);
        }
    }

    public static synchronized void initFromActivity(Activity activity) {
        if (activity != null) {
            // The application context is used, so nothing here keeps a reference to the activity.
            Context applicationContext = activity.getApplicationContext();
            putScreenMetrics(applicationContext);
        }
    }

    public static void initFromApplication(Application application) {
        // A null application, or one without a context, is ignored.
        Context applicationContext = application != null ? application.getApplicationContext() : null;
        if (applicationContext != null) {
            putScreenMetrics(applicationContext);
        }
    }

    public static void putLastKnownLocation(Context context, JSONObject json) {
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decode(8, 242, '\u167b').intern());
            // The permission is checked before asking for a fix; only the provider's cached fix is
            // read, and no location updates are requested.
            boolean hasPermission = PermissionChecker.hasPermission(context, decode(39, 250, '\0').intern());

            if (hasPermission) {
                Location lastLocation = locationManager.getLastKnownLocation(decode(7, 289, '\0').intern());

                if (lastLocation != null) {
                    // The six numbers are joined in a fixed order (latitude, longitude, accuracy,
                    // altitude, speed, bearing) with this delimiter between each pair, so a reader
                    // must split on it and rely on that order.
                    String delimiter = decode(1, 331, '\u4221').intern();
                    json.put(decode(4, 296, '\0').intern(),
                            lastLocation.getLatitude() + delimiter +
                                    lastLocation.getLongitude() + delimiter +
                                    lastLocation.getAccuracy() + delimiter +
                                    lastLocation.getAltitude() + delimiter +
                                    lastLocation.getSpeed() + delimiter +
                                    lastLocation.getBearing()
                    );
                }
            }
        } catch (Exception e) {
            // Any failure, including a null context or manager, is only logged as a warning, and
            // json keeps whatever was already in it.
            Logger.warning(decode(11, 10, '\u8040').intern(), decode(31, 300, '\0').intern() + e.getLocalizedMessage());
        }
    }

    public static void putMemoryInfo(Context context, JSONObject json) {
        try {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(decode(8, 332, '\0').intern());
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            activityManager.getMemoryInfo(memoryInfo);

            // Converts bytes to whole megabytes by integer division; for example 3,221,225,472
            // bytes becomes 3072, and any fraction is dropped.
            json.put(decode(4, 340, '\0').intern(), memoryInfo.availMem / (1024 * 1024));
            json.put(decode(4, 344, '\ue2e8').intern(), memoryInfo.threshold / (1024 * 1024));

            // Written only when true, so a missing entry means memory is not low.
            if (memoryInfo.lowMemory)
                json.put(decode(4, 348, '\0').intern(), memoryInfo.lowMemory);
            // totalMem exists only from API 16, so older devices get no total entry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                json.put(decode(4, 352, '\0').intern(), memoryInfo.totalMem / (1024 * 1024));
            }
        } catch (Throwable ex) {
            // Catching Throwable also covers errors, so a missing API never escapes to the caller.
            Logger.warning(decode(11, 10, '\u8040').intern(), decode(28, 356, '\0').intern() + ex.getLocalizedMessage());
        }
    }

    // The previous call's sample, so that the rate is taken over the time between two calls
    private static long prevTrafficRate = TrafficStats.UNSUPPORTED;
    /**
     * Stays 0 until the first call; that call writes nothing, so this 0 never enters the rate.
     */
    private static long prevRateTime;

    public static void putTrafficRate(JSONObject json) {
        try {
            long rateTime = System.currentTimeMillis();
            long delta = rateTime - prevRateTime;
            long newTrafficRate = TrafficStats.getTotalRxBytes();
            if (prevTrafficRate != TrafficStats.UNSUPPORTED) {
                // Bytes per second from the change in received bytes scaled by 1000 over the
                // elapsed milliseconds; for example 500,000 new bytes over 2000 ms gives 500000 ×
                // 0.5 = 250000.
                int trafficRate = Math.round(((newTrafficRate - prevTrafficRate) * (1000f / delta)));
                json.put(decode(4, 384, '\0').intern(), trafficRate);
                // The cumulative received-byte total, written next to the rate.
                json.put(decode(4, 388, '\0').intern(), newTrafficRate);
            }
            // Stored even when the counter returns UNSUPPORTED, so a device without the counter
            // keeps skipping both entries.
            prevTrafficRate = newTrafficRate;
            prevRateTime = rateTime;
        } catch (Throwable ex) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(35, 392, '\u47c0').intern(), ex);
        }
    }

    /**
     * Null until updateBatteryStatus first runs; each update replaces the object rather than
     * editing it.
     */
    private static JSONObject batteryInfo = null;

    public static void putBatteryInfo(JSONObject json) {
        // The lock is UrlHelper.class, the same one updateBatteryStatus holds while it fills the
        // object, so this never reads a half-built batteryInfo.
        synchronized (UrlHelper.class) {
            if (batteryInfo != null) {
                JsonHelper.merge(json, batteryInfo);
            }
        }
    }

    /**
     * Mobile entries appear only when a mobile network info exists, details only when it is
     * CONNECTED, and SIM entries only when extendedTelephonyInfo is set. An exception stops the
     * remaining puts, but entries already written stay in json.
     */
    public static void putNetworkInfo(Context context, JSONObject json, boolean extendedTelephonyInfo) {
        try {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(decode(12, 427, '\u192b').intern());
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(decode(5, 439, '\u9a20').intern());

            NetworkInfo mobileNetwork = connectivity.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mobileNetwork != null) {
                // The state is written whether or not the network is connected.
                json.put(decode(4, 444, '\uc021').intern(), mobileNetwork.getState());

                if (mobileNetwork.getState() == NetworkInfo.State.CONNECTED) {
                    json.put(decode(5, 448, '\ucd7b').intern(), mobileNetwork.getType());
                    json.put(decode(4, 453, '\ud92d').intern(), mobileNetwork.getTypeName());
                    json.put(decode(5, 457, '\0').intern(), mobileNetwork.getSubtype());
                    json.put(decode(4, 462, '\0').intern(), mobileNetwork.getSubtypeName());
                    json.put(decode(4, 466, '\0').intern(), telephony.getNetworkOperator());
                    json.put(decode(4, 470, '\u1e9b').intern(), telephony.getNetworkOperatorName());
                    json.put(decode(4, 474, '\0').intern(), telephony.getNetworkCountryIso());

                    if (extendedTelephonyInfo) {
                        json.put(decode(4, 478, '\0').intern(), telephony.getSimOperator());
                        json.put(decode(4, 482, '\u752a').intern(), telephony.getSimOperatorName());
                    }
                }
            }

            // Either of the two permissions is enough to read the cell location.
            final boolean hasPermission =
                    PermissionChecker.hasPermission(context, decode(41, 486, '\0').intern()) ||
                            PermissionChecker.hasPermission(context, decode(39, 250, '\0').intern());
            if (hasPermission) {
                json.put(decode(4, 527, '\u3b7f').intern(), telephony.getCellLocation());
            }

        } catch (Exception e) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(33, 531, '\0').intern(), e);
        }
    }

    public static void putWifiInfo(Context context, JSONObject json) {
        try {
            // Without this permission nothing about Wi‑Fi is written.
            final boolean hasPermission = PermissionChecker.hasPermission(context, decode(36, 564, '\ud95e').intern());
            if (hasPermission) {
                WifiManager wifiManager = (WifiManager) context.getSystemService(decode(4, 600, '\0').intern());
                WifiInfo info = wifiManager.getConnectionInfo();

                // The supplicant state is always written when permitted; signal strength and link
                // speed follow only once association has COMPLETED.
                json.put(decode(4, 604, '\0').intern(), info.getSupplicantState());

                if (info.getSupplicantState() == SupplicantState.COMPLETED) {
                    json.put(decode(4, 608, '\ua420').intern(), info.getRssi());
                    json.put(decode(4, 612, '\0').intern(), info.getLinkSpeed());
                }
            }
        } catch (Exception e) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(31, 616, '\0').intern(), e);
        }
    }

    public static void updateBatteryStatus(Intent batteryStatus) {
        synchronized (UrlHelper.class) {
            // A fresh object is assigned before reading the intent, so if reading fails it keeps
            // only the entries put before the failure.
            batteryInfo = new JSONObject();

            try {
                // Missing int extras read as -1.
                batteryInfo.put(decode(4, 647, '\0').intern(), batteryStatus.getIntExtra(decode(7, 651, '\0').intern(), -1));

                int level = batteryStatus.getIntExtra(decode(5, 658, '\uacd4').intern(), -1);
                int scale = batteryStatus.getIntExtra(decode(5, 663, '\0').intern(), -1);
                // Percentage computed in float and rounded, so level 45 with scale 50 gives 90
                // instead of losing the fraction to integer division.
                batteryInfo.put(decode(4, 668, '\0').intern(), Math.round((level * 100.0f) / scale));
            } catch (Exception e) {
                Logger.warning(decode(11, 10, '\u8040').intern(), decode(37, 672, '\u9c34').intern() +
                        e.getLocalizedMessage());
            }
        }
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Not synchronized; the first read is cached, and an empty setting is replaced by a decoded
     * fallback that is cached as well, so the setting is never read again.
     */
    public static String getSecureSettingsId(Context context) {
        if (secureSettingsId == null) {
            secureSettingsId = Settings.Secure.getString(context.getContentResolver(), decode(10, 0, '\0').intern());
            if (TextUtils.isEmpty(secureSettingsId)) {
                Logger.debug(decode(11, 10, '\u8040').intern(), decode(25, 21, '\0').intern());
                secureSettingsId = decode(7, 46, '\u3541').intern();
            }
        }
        return secureSettingsId;
    }

    /**
     * Returns Google's AdvertisingId,
     * null if not available
     */
    public static String getAdvertisingId(Context context) {
        if (advertisingId == null) {
            try {
                // This call blocks and throws when made on the main thread; any failure falls
                // through to the fallback provider.
                advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            } catch (Exception | Error e) {
                advertisingId = fetchAdIdFallback(context);
            }
            // Turns a failed lookup into the empty-string marker so the lookup is not repeated.
            if (advertisingId == null)
                advertisingId = "";
        }
        return TextUtils.isEmpty(advertisingId) ? null : advertisingId;
    }

    public static boolean isAdTrackingLimited(Context context) {
        try {
            // Not cached, so each call queries again, and any failure is reported as not limited.
            return AdvertisingIdClient.getAdvertisingIdInfo(context).isLimitAdTrackingEnabled();
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Logs at verbose level, then asks AdIdProvider; any throwable from it gives null, which
     * getAdvertisingId turns into the failure marker.
     */
    private static String fetchAdIdFallback(Context context) {
        Logger.verbose(decode(11, 10, '\u8040').intern(), decode(56, 53, '\0').intern());
        try {
            return AdIdProvider.getInstance(context).getId();
        } catch (Throwable t) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(58, 109, '\u3ce0').intern());
        }
        return null;
    }

    public static synchronized String getCountryCode2(Context context) {
        if (countryCode == null) {
            // The configured locale's country is tried first, since it needs no location or
            // network.
            countryCode = context.getResources().getConfiguration().locale.getCountry();
            // Falls back to the country of the most recent known location
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = getCountryCodeFromLocation(context, getBestLastKnownLocation(context));
                if (TextUtils.isEmpty(countryCode)) {
                    // Reset to null so the next call retries, while this caller gets an empty
                    // string.
                    countryCode = null;
                    Logger.info(decode(11, 10, '\u8040').intern(), decode(24, 709, '\u6605').intern());
                    return "";
                }
            }
        }
        return countryCode;
    }

    private static String getCountryCodeFromLocation(Context context, Location location) {
        if (location == null) return null;
        Geocoder geocoder = new Geocoder(context);
        String countryCode = null;
        try {
            // Asks for at most one address; an IOException from the geocoder is logged and null is
            // returned.
            List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (addresses != null) {
                if (addresses.size() > 0) {
                    countryCode = addresses.get(0).getCountryCode();
                }
            }
        } catch (IOException e) {
            Logger.error(decode(11, 10, '\u8040').intern(), decode(51, 733, '\u10b0').intern(), e);
        }
        return countryCode;
    }

    /**
     * Keeps the fix with the latest time across all providers; for example a GPS fix at time 1000
     * and a network fix at 5000 yield the network fix. Any exception, such as a missing location
     * permission, returns null instead of the best fix so far.
     */
    private static Location getBestLastKnownLocation(Context context) {
        Location bestLocation = null;
        try {
            LocationManager locationManager = (LocationManager) context.getSystemService(decode(8, 242, '\u167b').intern());

            Location lastKnownLocation = null;
            for (String provider : locationManager.getAllProviders()) {
                lastKnownLocation = locationManager.getLastKnownLocation(provider);
                if (lastKnownLocation == null) continue;
                if (bestLocation == null || bestLocation.getTime() < lastKnownLocation.getTime())
                    bestLocation = lastKnownLocation;
            }
        } catch (Exception e) {
            return null;
        }
        return bestLocation;
    }

    // Decodes a string from the lookup table
    private static String decode(int length, int offset, char xor) {
        // Each output char is the table char at offset+i XORed with i*xorKey and then with xor,
        // narrowed to char so only the low 16 bits of the long product count; offset+length must
        // stay within the 784-char table.
        int localSequence = length;
        char[] key = new char[length];
        int i = 0;
        while (i < localSequence) {
            key[i] = (char) (lookupTable[offset + i] ^ i * xorKey ^ xor);
            i++;
        }
        return new String(key);
    }

    static void loadLookupTable() {
        try {
            char[] tempStrings = new char[784];
            // Reads 2 × 784 bytes as 784 chars, two bytes per char in the buffer's default
            // big-endian order.
            ByteBuffer.wrap(new byte[2 * 784]).asCharBuffer().get(tempStrings, 0, 784);
            lookupTable = tempStrings;
            xorKey = (long) 5397994757022588514L;
        } catch (Throwable t) {
            // rethrow lets any throwable, checked or not, leave the static block unchanged; the
            // throw keyword marks the path as ending there.
            throw rethrow(t);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is and
        // no value is ever returned.
        throw (T) thrown;
    }
}
