/*
 * Reads a JSON settings object once, in the constructor, into fields that the getters expose. An
 * app key plus a non-empty exclusion array turn the config on, and a mode value picks simple or
 * detailed display; only detailed mode gathers an include list. Three nested JSON objects are
 * copied out from under one shared parent key, each falling back to an empty object. Every key
 * name comes from decodeString over one shared static character table.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class TraceConfig {

    /**
     * Never null after construction: a missing or unrecognised mode value gives SIMPLE.
     */
    private DisplayMode mode;
    private ArrayList<String> includes = new ArrayList<>();
    private ArrayList<String> excludes = new ArrayList<>();
    private String appKey;
    /**
     * True only when parseExcludes finds a non-empty app key and a non-empty exclusion array;
     * otherwise excludes stays an empty list.
     */
    private boolean enabled;
    /**
     * These three start as empty objects and are replaced only when both the parent key and the
     * matching child key hold non-null values.
     */
    private JSONObject primaryConfig = new JSONObject();
    private JSONObject secondaryConfig = new JSONObject();
    private JSONObject tertiaryConfig = new JSONObject();

    public TraceConfig(JSONObject obj) {
        // Runs first, so enabled, appKey and excludes are settled before mode handling.
        parseExcludes(obj);
        // optString returns an empty string for a missing key, which matches neither mode value
        // and so gives -1.
        String modeStr = obj.optString(decodeString(4, 15, '\udb1d').intern());
        int modeIndex;
        if (modeStr.equals(decodeString(4, 19, '\u3de8').intern())) {
            modeIndex = 0;
        } else if (modeStr.equals(decodeString(3, 23, '\0').intern())) {
            modeIndex = 1;
        } else {
            modeIndex = -1;
        }
        // Only the first mode value switches to the detailed mode with an include list
        if (modeIndex != 0) {
            // Index 1 and an unknown value both land here, so they behave the same.
            mode = DisplayMode.SIMPLE;
        } else {
            mode = DisplayMode.DETAILED;
            parseIncludes(obj);
        }
        // isNull is true for an absent key as well as a JSON null, so each block checks the parent
        // and then its child before copying; a partial tree leaves the default in place.
        if (!obj.isNull(decodeString(7, 32, '\uf163').intern()) &&
                !obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).isNull(
                        decodeString(10, 39, '\u35bb').intern())) {
            primaryConfig = obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).optJSONObject(
                    decodeString(10, 39, '\u35bb').intern());
        }
        if (!obj.isNull(decodeString(7, 32, '\uf163').intern()) &&
                !obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).isNull(
                        decodeString(5, 49, '\u572f').intern())) {
            secondaryConfig = obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).optJSONObject(
                    decodeString(5, 49, '\u572f').intern());
        }
        if (!obj.isNull(decodeString(7, 32, '\uf163').intern()) &&
                !obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).isNull(
                        decodeString(6, 54, '\0').intern())) {
            tertiaryConfig = obj.optJSONObject(decodeString(7, 32, '\uf163').intern()).optJSONObject(
                    decodeString(6, 54, '\0').intern());
        }
    }

    private void parseExcludes(JSONObject obj) {
        // A missing or null value for either key disables the config and leaves appKey null.
        if (obj.isNull(decodeString(6, 0, '\u58c4').intern()) ||
                obj.isNull(decodeString(9, 6, '\u2e30').intern())) {
            enabled = false;
            return;
        }
        appKey = obj.optString(decodeString(9, 6, '\u2e30').intern());
        JSONArray excludesArray = obj.optJSONArray(decodeString(6, 0, '\u58c4').intern());
        if (!TextUtils.isEmpty(appKey) && excludesArray.length() != 0) {
            enabled = true;
            // Replaces the initial list; entries keep array order and, unlike includes, empty
            // strings are not dropped.
            excludes = new ArrayList<>(excludesArray.length());
            for (int i = 0; i < excludesArray.length(); i++) {
                excludes.add(excludesArray.optString(i));
            }
        } else {
            enabled = false;
        }
    }

    private void parseIncludes(JSONObject obj) {
        // A missing key leaves includes as the empty list from the field initialiser; empty
        // entries are skipped below.
        JSONArray includeArray = obj.optJSONArray(decodeString(6, 26, '\0').intern());
        if (includeArray == null) {
            return;
        }
        for (int i = 0; i < includeArray.length(); i++) {
            String include = includeArray.optString(i);
            if (!TextUtils.isEmpty(include)) {
                includes.add(include);
            }
        }
    }

    public final ArrayList<String> getIncludes() {
        return includes;
    }

    public final DisplayMode getMode() {
        return mode;
    }

    public final ArrayList<String> getExcludes() {
        return excludes;
    }

    public final String getAppKey() {
        return appKey;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final JSONObject getPrimaryConfig() {
        return primaryConfig;
    }

    public final JSONObject getSecondaryConfig() {
        return secondaryConfig;
    }

    public final JSONObject getTertiaryConfig() {
        return tertiaryConfig;
    }

    /**
     * Shared source for decodeString; the calls in this class read slots 0 to 59 in ten adjacent
     * runs, so key plus items must not exceed 60.
     */
    private static char[] sKeyChars = new char[60];

    private static long sKeyMask = -3075836032478847211L;

    // Decodes an obfuscated string stored in sKeyChars
    private static String decodeString(int items, int key, char symbol) {
        // Each output char XORs table slot key+i with i times sKeyMask, cut to 16 bits by the
        // cast, and with symbol, so equal arguments always give equal strings.
        char[] item_new = new char[items];
        for (int i = 0; i < items; i++) {
            item_new[i] = (char) (sKeyChars[key + i] ^ i * sKeyMask ^ symbol);
        }
        return new String(item_new);
    }

}
