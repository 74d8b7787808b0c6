/*
 * Stores string key-value pairs in a private SharedPreferences file named after the URI-encoded
 * store name, and every public method is synchronized on the instance. Single-key reads, writes
 * and removals go straight to the preferences. The three query methods share matching(), which
 * scans every stored entry for keys that start with the query's prefix and returns the
 * string-valued ones sorted by key.
 */
package com.dralatec.keeva;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * An on-device key-value store kept in the app's private storage, in a file named after the store. A query is a key prefix followed by one wildcard
 * character: it matches every key that starts with the prefix.
 */
public class Keeva {
    private static final String TAG = "Keeva";

    private final SharedPreferences preferences;

    public Keeva(Context context, String storeName, String key) {
        // The store name is URI-encoded before it becomes the file name, so "my store" is kept in
        // the file "my%20store".
        preferences = context.getSharedPreferences(Uri.encode(storeName), Context.MODE_PRIVATE);
    }

    public synchronized String getForNonEncryptedKey(String key) {
        // Gives null when the key is absent.
        String value = preferences.getString(key, null);
        if (KeevaConfig.logDebug) {
            Log.d(TAG, "get " + key + " = " + value);
        }
        return value;
    }

    public synchronized void putForNonEncryptedKey(String key, String value) {
        if (KeevaConfig.logDebug) {
            Log.d(TAG, "put " + key + " = " + value);
        }
        // commit() writes before returning, so a get right after sees the value; per
        // SharedPreferences, a null value removes the key.
        preferences.edit().putString(key, value).commit();
    }

    public synchronized void removeForNonEncryptedKey(String key) {
        preferences.edit().remove(key).commit();
    }

    public synchronized int countForNonEncryptedQuery(String query) {
        return matching(query).size();
    }

    public synchronized HashMap<String, String> getForNonEncryptedQuery(String query) {
        return new HashMap<>(matching(query));
    }

    /** The first {@code limit} matches, in key order. */
    public synchronized HashMap<String, String> getForNonEncryptedQuery(String query, int limit) {
        HashMap<String, String> result = new HashMap<>();
        for (Map.Entry<String, String> entry : matching(query).entrySet()) {
            // The size check comes before the put, so at most limit entries go in, and zero or a
            // negative limit gives an empty map. Key order only decides which entries are picked:
            // the returned HashMap does not keep it.
            if (result.size() >= limit) {
                break;
            }
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    private TreeMap<String, String> matching(String query) {
        // The last character is dropped as the wildcard whatever it is: "user.*" gives the prefix
        // "user.", and "user." gives "user". An empty query keeps the empty prefix, which every
        // key starts with, so it matches all keys.
        String prefix = query.isEmpty() ? query : query.substring(0, query.length() - 1);
        TreeMap<String, String> result = new TreeMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            // Entries of other types in the same preferences file are skipped rather than cast.
            if (entry.getKey().startsWith(prefix) && entry.getValue() instanceof String) {
                result.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return result;
    }
}
