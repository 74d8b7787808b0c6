package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.dralatec.traceback.AdListener;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles ad-related events
 */
public class AdEventTracker extends ReportDispatcher {

    private long baseTime;
    private String packageName;
    private AdListener adListener;
    private Map<String, Long> lastTimestamps = new HashMap<>();
    private Map<String, Integer> showCounts = new HashMap<>();
    private Map<String, Long> lastServerTimes = new HashMap<>();
    private Map<String, Integer> clickCounts = new HashMap<>();
    private Map<String, Boolean> pendingFlags = new HashMap<>();
    private Handler handler;
    private long lastClosedTime = 0;
    private long lastRefreshTime;
    private ExpiringCache advertiserStore;

    private static char[] encodedChars;
    private static long stringKey;

    private static final long refreshIntervalMs = TimeUnit.SECONDS.toMillis(10);

    static {
        loadStrings();
    }

    private static final List<String> excludedNames = Arrays.asList(
            decodeString('\0', 4, 12).intern(),
            decodeString('\0', 200, 10).intern(),
            decodeString('\u5451', 528, 9).intern()
    );

    public AdEventTracker(Context context, Handler handler, EventTracker eventTracker) {

        super(eventTracker);

        this.baseTime = System.currentTimeMillis();
        this.packageName = context.getPackageName();
        this.handler = handler;
        this.advertiserStore = new ExpiringCache(context);
        ActivityTracker.getInstance().addCallback(new AppStateListener() {
            @Override
            public void onAppSentToBackground(Activity activity) {
                syncPendingEvents();
            }

            @Override
            public void onAppReturnedToForeground(Activity activity) {
                syncPendingEvents();
            }
        });
    }

    // ---- Public Setter / Getters ----

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void resetBaseTime() {
        this.baseTime = System.currentTimeMillis();
    }

    // ---- Ad Events ----

    public void onAdShown(final JSONObject params) {

        String base = params.optString(JsonKeys.UNIQUE_ID, "");
        boolean recent = params.optBoolean(JsonKeys.FORCE_IMPRESSION);
        params.remove(JsonKeys.FORCE_IMPRESSION);
        params.remove(JsonKeys.TIME_OFFSET);

        int adTypeValue = params.optInt(JsonKeys.AD_TYPE);
        Advertising.AdType type = Advertising.AdType.fromInt(adTypeValue);

        if (type == Advertising.AdType.EXTERNAL) {
            base += decodeString('\uf76c', 0, 4).intern();
            try {
                params.put(JsonKeys.UNIQUE_ID, base);
            } catch (JSONException ignored) {}
        }

        Long now = UrlHelper.getElapsedRealtime();

        // A repeated show of a known ad is only reported again for non-interstitial ads after 250 ms
        if (recent || !lastTimestamps.containsKey(base) || (!isInterstitialType(type) && isStaleAd(base, now))) {

            showCounts.put(base, 0);
            lastServerTimes.put(base, 0l);

            if (isInterstitialType(type)) {
                baseTime = params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis());
                clickCounts.put(base, 0);
                pendingFlags.put(base, false);
            }

            if (!params.has(JsonKeys.DISPLAY_SUPPRESSED)) {

                if (adListener != null) {
                    adListener.adDisplayed(params.optString(JsonKeys.AD_LABEL), Advertising.AdType.fromInt(adTypeValue));
                }

                attachDomainInfo(params);
                sendEvent(decodeString('\0', 4, 12).intern(), params);
            }
        }

        lastTimestamps.put(base, now);
    }

    public void onAdLoaded(JSONObject params) {

        sendEvent(decodeString('\u32c6', 16, 19).intern(), params);
    }

    public void onAdCompleted(JSONObject params) {
        applyTimeOffset(params);
        attachDomainInfo(params);
        sendEvent(decodeString('\0', 35, 12).intern(), params);
    }

    public void scheduleAdEvent(final JSONObject params) {

        applyTimeOffset(params);
        attachDomainInfo(params);

        try {
            if (params.has(JsonKeys.TIMESTAMP)) {
                params.put(JsonKeys.TIMESTAMP, params.optLong(JsonKeys.TIMESTAMP) + 5);
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 726, 23).intern(), e);
        }
        new Handler().postDelayed(new SafeRunnable() {
            private static final char GRID_SIZE = '\u0003';
            private final char[] alphabet = {};

            @Override
            public void safeRun() {
                sendEvent(decode(9, "\0".repeat(9), (byte) 110).intern(), params);
            }

            // Decodes character pairs through a square lookup grid
            private String decode(int length, String encoded, byte shift) {
                char[] source = encoded != null ? encoded.toCharArray() : null;
                char[] table = alphabet;
                char size = GRID_SIZE;
                char[] out = new char[length];
                if (length % 2 != 0) {
                    length--;
                    out[length] = (char) (source[length] - shift);
                }
                if (length > 1) {
                    for (int i = 0; i < length; i += 2) {
                        char first = source[i];
                        char second = source[i + 1];
                        if (first == second) {
                            out[i] = (char) (first - shift);
                            out[i + 1] = (char) (second - shift);
                        } else {
                            int row1 = CharGrid.row(first, size);
                            int column1 = CharGrid.column(first, size);
                            int row2 = CharGrid.row(second, size);
                            int column2 = CharGrid.column(second, size);
                            if (column1 == column2) {
                                int nextRow1 = CharGrid.shift(row1, size);
                                int nextRow2 = CharGrid.shift(row2, size);
                                out[i] = table[CharGrid.index(nextRow1, column1, size)];
                                out[i + 1] = table[CharGrid.index(nextRow2, column2, size)];
                            } else if (row1 == row2) {
                                int nextColumn1 = CharGrid.shift(column1, size);
                                int nextColumn2 = CharGrid.shift(column2, size);
                                out[i] = table[CharGrid.index(row1, nextColumn1, size)];
                                out[i + 1] = table[CharGrid.index(row2, nextColumn2, size)];
                            } else {
                                out[i] = table[CharGrid.index(row1, column2, size)];
                                out[i + 1] = table[CharGrid.index(row2, column1, size)];
                            }
                        }
                    }
                }
                return new String(out);
            }
        }, 5);
    }

    public void onAdStarted(JSONObject params) {

        sendEvent(decodeString('\u5a92', 47, 11).intern(), params);
    }

    public void onAdError(JSONObject params) {

        applyTimeOffset(params);
        sendEvent(decodeString('\u9a5d', 58, 11).intern(), params);
    }

    public void onAdDismissed(JSONObject params) {

        attachAdvertiserId(params);

        try {

            Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));
            boolean isInterstitial = isInterstitialType(type);

            if (!params.has(JsonKeys.TIME_OFFSET) && isInterstitial) {
                params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\u2ae9', 82, 50).intern());
        }

        sendEvent(decodeString('\u6673', 132, 11).intern(), params);
    }

    public void onClickEvent(JSONObject params) {

        final JSONObject copy = JsonHelper.copyWithoutMeta(params);

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        boolean serverFlag = params.optBoolean(JsonKeys.DUPLICATE);

        if (!serverFlag) {
            Long stored = lastServerTimes.get(uid);
            long current = LayoutWatcher.getInstance().getLastTouch().getTimestamp();

            // the same touch as last time means this is a repeated report
            if (!params.optBoolean(JsonKeys.SKIP_TOUCH_CHECK) && stored != null && current == stored) {
                serverFlag = true;
            }
            lastServerTimes.put(uid, current);
        }

        if (!serverFlag) {
            Integer count = showCounts.get(uid);
            if (count == null) {
                count = 0;
            }
            showCounts.put(uid, count + 1);
        }

        attachDomainInfo(params);
        attachAdvertiserId(params);

        boolean isInterstitial = false;
        try {
            Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));
            isInterstitial = isInterstitialType(type);

            if (!params.has(JsonKeys.TIME_OFFSET) && isInterstitial) {
                params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
            }

            if (!serverFlag) {
                if (showCounts.get(uid) > 1) {
                    params.put(decodeString('\u5273', 143, 8).intern(), showCounts.get(uid));
                }
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 151, 49).intern());
        }

        boolean hasPending = params.optBoolean(JsonKeys.IMPLICIT_SHOW);
        if (hasPending) {

            if (isInterstitial && !lastTimestamps.containsKey(uid)) {
                onAdShown(copy);
            }
        }

        if (!serverFlag) {
            sendEvent(decodeString('\0', 200, 10).intern(), params);
        } else {
            if (params.has(JsonKeys.CLICK_URL)) {
                sendEvent(decodeString('\u6673', 132, 11).intern(), params);
            }
        }
    }

    public void onAdCancelled(final JSONObject params) {

        params.remove(decodeString('\0', 210, 9).intern());
        sendEvent(decodeString('\0', 219, 13).intern(), params);
    }

    public void onAdFailedToLoad(JSONObject params) {

        try {

            Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));

            boolean isInterstitial = isInterstitialType(type);

            if (!params.has(JsonKeys.TIME_OFFSET)) {
                if (isInterstitial) {
                    params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
                }
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 232, 51).intern());
        }

        sendEvent(decodeString('\u1d13', 283, 12).intern(), params);
    }

    public void onAdPaused(JSONObject params) {

        try {

            Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));

            boolean isInterstitial = isInterstitialType(type);

            if (!params.has(JsonKeys.TIME_OFFSET) && isInterstitial) {
                params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 295, 50).intern());
        }

        sendEvent(decodeString('\u1de9', 345, 11).intern(), params);
    }

    public void onAdResumed(JSONObject params) {

       try {

            Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));

            boolean isInterstitial = isInterstitialType(type);

            if (!params.has(JsonKeys.TIME_OFFSET) && isInterstitial) {
                params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\u0de8', 356, 48).intern());
        }

        sendEvent(decodeString('\0', 404, 9).intern(), params);
    }

    private void attachAdvertiserId(JSONObject params) {

        if (params.has(JsonKeys.CLICK_URL) && !params.has(JsonKeys.TARGET_PACKAGE)) {

            try {
                String domain = firstMatch(UrlHelper.getMatches(params.optString(JsonKeys.CLICK_URL), AgentSingleton.getInstance().getConfig().getPrimaryKey()));
                if (!packageName.equals(domain)) {
                    params.put(JsonKeys.TARGET_PACKAGE, domain);
                }
            } catch (JSONException e) {
                Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 413, 35).intern() + e.getLocalizedMessage());
            }
        }

        String vendor = params.optString(JsonKeys.TARGET_PACKAGE);
        if (TextUtils.isEmpty(vendor) &&
                params.optInt(JsonKeys.ADVERTISER_ID_TYPE, -1) == Advertising.AdvertiserIdType.PACKAGE_NAME.getValue()) {
            vendor = params.optString(JsonKeys.ADVERTISER_ID);
        }

        if (!TextUtils.isEmpty(vendor)) {
            if (!advertiserStore.getStore().isPackageInstalled(vendor)) {

                advertiserStore.putEntry(vendor, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()), params);

                try {
                    params.put(JsonKeys.ADVERTISER_TRACKED, true);
                } catch (JSONException ignored) {}

            } else {

                try {
                    params.put(decodeString('\u78c9', 448, 9).intern(), true);
                } catch (JSONException e) {
                    Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\u9273', 457, 38).intern() + e.getLocalizedMessage());
                }
            }
        }
    }

    private void attachDomainInfo(JSONObject params) {

        if (!params.has(JsonKeys.ADVERTISER_ID)) {

            try {
                String url = params.optString(JsonKeys.DESTINATION_URL);
                if (TextUtils.isEmpty(url)) {
                    url = params.optString(JsonKeys.FALLBACK_URL);
                }

                String pkg = firstMatch(UrlHelper.getMatches(url, AgentSingleton.getInstance().getConfig().getPrimaryKey()));
                if (!TextUtils.isEmpty(pkg) && !packageName.equals(pkg)) {
                    params.put(JsonKeys.ADVERTISER_ID, pkg);
                    params.put(JsonKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.PACKAGE_NAME.getValue());
                    return;
                }

                String amazonId = firstMatch(UrlHelper.getMatches(url, AgentSingleton.getInstance().getConfig().getSecondaryKey()));
                if (!TextUtils.isEmpty(amazonId)) {
                    params.put(JsonKeys.ADVERTISER_ID, amazonId);
                    params.put(JsonKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.AMAZON_ID.getValue());
                    return;
                }

                String domain = UrlHelper.extractHost(url);
                if (!TextUtils.isEmpty(domain)) {
                    params.put(JsonKeys.ADVERTISER_ID, domain);
                    params.put(JsonKeys.ADVERTISER_ID_TYPE, Advertising.AdvertiserIdType.DOMAIN.getValue());
                }
            } catch (JSONException e) {
                Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\u5ad7', 495, 33).intern(), e);
            }
        }
    }

    public void onCloseEvent(JSONObject params) {

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        boolean implicitShow = params.optBoolean(JsonKeys.IMPLICIT_SHOW);
        if (implicitShow && !lastTimestamps.containsKey(uid)) {
            if ((params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - lastClosedTime) > 2000) {
                onAdShown(JsonHelper.copyWithoutMeta(params));
            }
        }

        applyTimeOffset(params);
        attachDomainInfo(params);

        if (adListener != null) {
            adListener.adClosed(params.optString(JsonKeys.AD_LABEL), Advertising.AdType.fromInt(params.optInt(JsonKeys.AD_TYPE)));
        }
        sendEvent(decodeString('\u5451', 528, 9).intern(), params);

        lastTimestamps.remove(uid);
        lastClosedTime = params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis());
    }

    public void onAdOpened(JSONObject params) {

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        pendingFlags.put(uid, true);

        Integer count = clickCounts.get(uid);
        int current = (count != null ? count : 0) + 1;
        clickCounts.put(uid, current);

        count = clickCounts.get(uid);
        if ((count != null ? count : 0) > 1) {
            attachClickCount(params);
        }

        applyTimeOffset(params);

        sendEvent(decodeString('\u63b5', 537, 13).intern(), params);
    }

    public void onAdClosed(JSONObject params) {

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        Integer count = clickCounts.get(uid);
        if ((count != null ? count : 0) > 1) {
            attachClickCount(params);
        }

        applyTimeOffset(params);

        sendEvent(decodeString('\0', 550, 13).intern(), params);
    }

    public void onAdLoadedNoCache(final JSONObject params) {

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        boolean alreadyOpened = pendingFlags.get(uid) != null
                && pendingFlags.get(uid);

        if (!alreadyOpened) {
            Integer count = clickCounts.get(uid);
            clickCounts.put(uid, (count != null ? count : 0) + 1);
        }

        Integer count = clickCounts.get(uid);
        if ((count != null ? count : 0) > 1) {
            attachClickCount(params);
        }

        applyTimeOffset(params);
        attachDomainInfo(params);

        sendEvent(decodeString('\0', 563, 15).intern(), params);
    }

    public void onAdShowFailed(JSONObject params) {

        applyTimeOffset(params);

        sendEvent(decodeString('\uad8e', 578, 11).intern(), params);
    }

    public void onAdRefreshed(final JSONObject params) {

        sendEvent(decodeString('\0', 589, 12).intern(), params);
    }

    public void onAdVideoCompleted(final JSONObject params) {

        sendEvent(decodeString('\u6b7f', 601, 9).intern(), params);
    }

    public void onAdReloaded(final JSONObject params) {

        sendEvent(decodeString('\u1dd4', 610, 13).intern(), params);
    }

    /**
     * - This attaches advertising id if exists
     * @param params
     */
    public void onAdInterstitialLoaded(final JSONObject params) {

        attachAdvertiserId(params);
        sendEvent(decodeString('\u5318', 623, 11).intern(), params);
    }

    public void onAdNativeClicked(final JSONObject params) {

        sendEvent(decodeString('\u61a3', 634, 10).intern(), params);
    }

    public void onAdBannerLoaded(final JSONObject params) {

        sendEvent(decodeString('\0', 644, 11).intern(), params);
    }

    public void onAdBannerClicked(final JSONObject params) {

        sendEvent(decodeString('\u0593', 655, 11).intern(), params);
    }

    public void onAdInterstitialClicked(final JSONObject params) {

        sendEvent(decodeString('\0', 666, 11).intern(), params);
    }

    public void onAdRewardedLoaded(final JSONObject params) {

        sendEvent(decodeString('\u767a', 677, 10).intern(), params);
    }

    public void onAdRewardedClicked(final JSONObject params) {

        sendEvent(decodeString('\u483a', 687, 11).intern(), params);
    }

    public void onAdNativeLoaded(final JSONObject params) {

        sendEvent(decodeString('\ub047', 698, 15).intern(), params);
    }

    public void onAdClicked(final JSONObject params) {

        sendEvent(decodeString('\u3742', 713, 13).intern(), params);
    }

    private void attachClickCount(JSONObject params) {

        String uid = params.optString(JsonKeys.UNIQUE_ID, "");
        String key = decodeString('\0', 749, 7).intern();

        try {

            Integer count = clickCounts.get(uid);
            int value = count != null ? count : 0;
            params.put(key, value);

        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\0', 756, 30).intern() + e.getLocalizedMessage());
        }
    }

    // ---- Helpers ----

    private static boolean isInterstitialType(Advertising.AdType type) {
        return type != Advertising.AdType.BANNER && type != Advertising.AdType.NATIVE
                && type != Advertising.AdType.NATIVE_HTML && type != Advertising.AdType.EXTERNAL;
    }

    private void applyTimeOffset(JSONObject params) {

        try {
            if (!params.has(JsonKeys.TIME_OFFSET)) {
                Advertising.AdType type = Advertising.AdType.fromInt(params.getInt(JsonKeys.AD_TYPE));
                if (!isInterstitialType(type)) {
                    return;
                }

                params.put(JsonKeys.TIME_OFFSET, params.optLong(JsonKeys.TIMESTAMP, System.currentTimeMillis()) - baseTime);
            }
        } catch (JSONException e) {
            Logger.error(decodeString('\0', 69, 13).intern(), decodeString('\uc33d', 786, 13).intern() + JsonKeys.TIME_OFFSET + decodeString('\u25b2', 799, 10).intern() + e.getLocalizedMessage());
        }
    }

    // The first of the url's matches, or null when there is none
    private static String firstMatch(List<String> matches) {
        return matches.isEmpty() ? null : matches.get(0);
    }

    private boolean isStaleAd(String uid, long now) {
        return now - lastTimestamps.get(uid) > 250;
    }

    public void sendEvent(final String eventName, final JSONObject params) {

        syncPendingEvents();
        if (params.optString(JsonKeys.UNIQUE_ID, "").equals("")) {
            params.remove(JsonKeys.UNIQUE_ID);
        }

        extractAndRemoveFlag(params);

        if (isExcludedPackage(eventName)) {
            logAdEvent(eventName, params);
        }

        handler.post(new SafeRunnable() {
            @Override
            public void safeRun() {
                dispatch(eventName, params);
            }
        });
    }

    private static boolean extractAndRemoveFlag(JSONObject params) {
        boolean result = params.optBoolean(JsonKeys.IMPLICIT_SHOW, false);
        params.remove(JsonKeys.IMPLICIT_SHOW);
        return result;
    }

    private static void logAdEvent(String eventType, JSONObject params) {
        String label = params.optString(JsonKeys.AD_LABEL);
        Advertising.AdType type = Advertising.AdType.fromInt(params.optInt(JsonKeys.AD_TYPE, -1));
        boolean testAd = isTestAdvertiser(params);

        if (testAd) {
            String payload = String.format(decodeString('\u8d43', 809, 8).intern(), label, type.name().toLowerCase(), eventType);
            Logger.debug(decodeString('\uad30', 817, 9).intern(), payload.replace(decodeString('\0', 826, 1).intern(), decodeString('\ue67b', 827, 1).intern()));
        }
    }

    private static boolean isTestAdvertiser(JSONObject params) {
        String id = params.optString(decodeString('\0', 828, 3).intern());
        if (!TextUtils.isEmpty(id) && id.equalsIgnoreCase(decodeString('\u1cb3', 831, 1).intern())) {
            return false;
        }
        return true;
    }

    // Sends an install event for each remembered ad target that is now installed (at most every 10 s)
    void syncPendingEvents() {
        boolean shouldRefresh = System.currentTimeMillis() - lastRefreshTime > refreshIntervalMs;

        if (!shouldRefresh) return;
        lastRefreshTime = System.currentTimeMillis();
        final AdEventTracker self = this;

        advertiserStore.loadAll(new ExpiringCache.LoadCallback() {
            private static final boolean DECODE_BYTES = true;
            private static final boolean DECODE_CHARS = true;
            private static final int CHAR_SHIFT = 289;
            private final char[] alphabet = {};

            @Override
            public void onLoaded(Map<String, JSONObject> entries) throws UnsupportedEncodingException {
                Iterator<JSONObject> it = entries.values().iterator();

                while (it.hasNext()) {
                    JSONObject entry = it.next();
                    self.sendEvent(decode(null, 127, null, "").intern(), entry);
                }
            }

            // Decodes a reversed sequence of table indices from bytes, chars or ints
            private String decode(int[] codes, int offset, String chars, String bytes) throws UnsupportedEncodingException {
                byte[] data = bytes != null ? bytes.getBytes("ISO-8859-1") : null;
                char[] source = chars != null ? chars.toCharArray() : null;
                char[] table = alphabet;
                int shift = CHAR_SHIFT;
                if (DECODE_BYTES) {
                    int length = data.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[data[length - 1 - i] + offset] - shift);
                    }
                    return new String(out);
                }
                if (DECODE_CHARS) {
                    int length = source.length;
                    char[] out = new char[length];
                    for (int i = 0; i < length; i++) {
                        out[i] = (char) (table[source[length - 1 - i] - offset] - shift);
                    }
                    return new String(out);
                }
                int length = codes.length;
                char[] out = new char[length];
                for (int i = 0; i < length; i++) {
                    out[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
                }
                return new String(out);
            }
        });
    }

    private static boolean isExcludedPackage(String pkg) {
        return AgentSingleton.getInstance().isEnabled() && excludedNames.contains(pkg);
    }

    private static String decodeString(char key, int offset, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    static void loadStrings() {
        try {
            char[] chars = new char[832];
            ByteBuffer.wrap(new byte[2 * 832]).asCharBuffer().get(chars, 0, 832);
            encodedChars = chars;
            stringKey = -9041040345035949400L;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
