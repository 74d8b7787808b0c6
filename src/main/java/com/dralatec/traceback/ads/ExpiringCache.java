package com.dralatec.traceback.ads;

import android.content.Context;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class ExpiringCache {
    // ===== Key decoding =====
    private static char[] keyChars;
    private static long keySalt;

    static String decodeString(int length, int seed, char xorMask) {
        char[] decoded = new char[length];
        for (int k = 0; k < length; k++) {
            decoded[k] = (char) (keyChars[k + seed] ^ (k * keySalt) ^ xorMask);
        }
        return new String(decoded);
    }

    static void initKeys() {
        keyChars = new char[200];
        keySalt  = -8026688098616469278L;
    }

    // ===== Cache configuration =====
    static final long expiryMillis = TimeUnit.DAYS.toMillis(30);

    // ===== Internals =====
    PackageInfoReader store;
    KeyValueStore fileStore;

    static {
        initKeys();
    }

    public interface LoadCallback {
        void onLoaded(Map<String, JSONObject> entries) throws UnsupportedEncodingException;
    }

    public ExpiringCache(Context ctx) {
        this.store = new PackageInfoReader(ctx);
        this.fileStore = new KeyValueStore(
                ctx,
                decodeString(30, 0, (char) 21399).intern(),
                decodeString(29, 30, (char) 0).intern()
        );
    }

    public PackageInfoReader getStore() { return store; }

    // Store JSON under expiringKey with explicit createdAtMs
    public void putEntry(String expiringKey, long createdAtMs, JSONObject payload) {
        JSONObject obj = JsonHelper.copyJsonObject(payload, true);

        Long expiryAt = createdAtMs + expiryMillis;
        try {
            obj.put(decodeString(9, 59, (char) 0).intern(), expiryAt);
            obj.put(decodeString(3, 68, (char) 58022).intern(), createdAtMs);
            obj.put(decodeString(4, 71, (char) 0).intern(), false);
        } catch (JSONException e) {
            Logger.log(
                    decodeString(17, 75, (char) 23801).intern(),
                    decodeString(38, 92, (char) 34465).intern() + e.getLocalizedMessage()
            );
        }

        fileStore.putPlain(prefixKey(expiringKey), obj.toString());
    }

    // Load all and purge expired
    public void loadAll(LoadCallback cb) {
        String keySuffix = decodeString(1, 130, (char) 0).intern();
        this.fileStore.queryAsync(prefixKey(keySuffix), new InstalledEntriesFilter(this, cb));
    }

    // Helper: return keys whose expiry has passed
    static List<String> filterExpired(Map<String, String> items) {
        final List<String> expiredKeys = new ArrayList<>();

        for (String key : items.keySet()) {
            try {
                final JSONObject obj = new JSONObject(items.get(key));
                final long now = System.currentTimeMillis();
                final long exp = obj.optLong(decodeString(9, 59, (char) 0).intern());
                if (now <= exp) continue;
                expiredKeys.add(key);
            } catch (JSONException ex) {
                Logger.log(
                        decodeString(17, 75, (char) 23801).intern(),
                        decodeString(50, 131, (char) 22924).intern() + ex.getLocalizedMessage()
                );
            }
        }
        return expiredKeys;
    }

    // Stores a new timestamp in the entry saved under the given key
    public void updateTimestamp(String expiringKey, long createdAtMs) {
        final String fullKey = prefixKey(expiringKey);
        this.fileStore.getPlainAsync(fullKey, new KeyValueStore.StringCallback() {
            private final char[] keyData = {};

            @Override
            public void onValue(String value) {
                if (value == null) return;
                try {
                    JSONObject obj = new JSONObject(value);
                    obj.put(decode(true, new int[]{0, 3, 194, 0}, "\u0001\u0001\u0001").intern(), createdAtMs);
                    obj.remove(decode(false, new int[4], "").intern());
                    fileStore.putPlainAsync(fullKey, obj.toString());
                } catch (JSONException e) {
                    // ignore
                }
            }

            // Decodes a string from keyData: offset, length, shift and rotation come from params
            private String decode(boolean reverse, int[] params, String flags) {
                byte[] flagBytes = flags != null ? flags.getBytes(StandardCharsets.ISO_8859_1) : null;
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(keyData, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int k = 0; k < length; k++) {
                        if (flagBytes[k] == 1) {
                            decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                        } else {
                            decoded[k] = (char) ((chars[k] << 1) - previous);
                        }
                        previous = decoded[k];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int k = 0; k < length; k++) {
                        reversed[k] = chars[length - k - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (int k = 0; k < length; k++) {
                        chars[k] -= shift;
                    }
                }
                return new String(chars);
            }
        });
    }

    public static String prefixKey(String ofKey) {
        return decodeString(19, 181, (char) 62203).intern() + ofKey;
    }

    // Strips the key prefix from every stored key
    static List<String> stripKeyPrefixes(Map<String, String> items) {
        final List<String> names = new ArrayList<>();
        for (String key : items.keySet()) {
            names.add(key.substring(decodeString(19, 181, (char) 62203).intern().length()));
        }
        return names;
    }

    // Filters the loaded entries to the packages that are now installed, then works out each install's delay
    static final class InstalledEntriesFilter implements KeyValueStore.MapCallback {
        final ExpiringCache cache;
        final LoadCallback callback;

        InstalledEntriesFilter(ExpiringCache cache, LoadCallback callback) {
            this.cache = cache;
            this.callback = callback;
        }

        @Override
        public void onLoaded(HashMap<String, String> map) {
            cache.store.filterInstalledPackages(stripKeyPrefixes(map),
                    new InstallDelayCallback(this, map, new HashMap<String, JSONObject>()));
        }

        static final class InstallDelayCallback implements PackageInfoReader.PackageNameCallback {
            private static char[] keyData = {};
            private InstalledEntriesFilter outer;
            private HashMap<String, String> entries;
            private Map<String, JSONObject> filtered;

            InstallDelayCallback(InstalledEntriesFilter outer, HashMap<String, String> entries, Map<String, JSONObject> filtered) {
                this.outer = outer;
                this.entries = entries;
                this.filtered = filtered;
            }

            @Override
            public final void onPackageNames(List<String> packageNames) throws UnsupportedEncodingException {
                for (String packageName : packageNames) {
                    String raw = entries.get(ExpiringCache.prefixKey(packageName));
                    long installTime = outer.cache.store.getFirstInstallTime(packageName);
                    try {
                        JSONObject object = new JSONObject(raw);
                        if (installTime <= 0L) {
                            object.put(decode(true, new int[4], null).intern(),
                                    System.currentTimeMillis() - (object.getLong(decode(true, new int[4], "").intern()) - ExpiringCache.expiryMillis));
                        } else {
                            object.put(decode(true, new int[4], "").intern(),
                                    installTime - (object.getLong(decode(true, new int[4], "").intern()) - ExpiringCache.expiryMillis));
                        }
                        object.put(decode(true, new int[4], "").intern(),
                                outer.cache.getStore().getFirstInstallTime(packageName));
                        filtered.put(packageName, object);
                    } catch (JSONException e) {
                        Logger.log(decode(false, new int[4], "").intern(),
                                decode(true, new int[4], "").intern() + e.getLocalizedMessage());
                    }
                    outer.cache.fileStore.removePlainAsync(ExpiringCache.prefixKey(packageName));
                }

                for (String key : ExpiringCache.filterExpired(entries)) {
                    outer.cache.fileStore.removePlainAsync(key);
                }

                outer.callback.onLoaded(filtered);
            }

            // Decodes a string from keyData: offset, length, shift and rotation come from params
            private static String decode(boolean reverse, int[] params, String flags) throws UnsupportedEncodingException {
                byte[] flagBytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
                int start = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(keyData, start, chars, 0, length);
                if (flagBytes != null) {
                    char[] decoded = new char[length];
                    char previous = '\0';
                    for (int k = 0; k < length; k++) {
                        if (flagBytes[k] == 1) {
                            decoded[k] = (char) ((chars[k] << 1) + 1 - previous);
                        } else {
                            decoded[k] = (char) ((chars[k] << 1) - previous);
                        }
                        previous = decoded[k];
                    }
                    chars = decoded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    for (int k = 0; k < length; k++) {
                        reversed[k] = chars[length - k - 1];
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    for (int k = 0; k < length; k++) {
                        chars[k] -= shift;
                    }
                }
                return new String(chars);
            }
        }
    }
}
