/*
 * Holds one record parsed from a JSON object: a title, a nested parameter object, a list of item
 * strings and a description, each read once in the constructor and then exposed by getters. The
 * keys are kept as int arrays and rebuilt by decodeString, which splits each int into two chars
 * and passes four chars at a time through BlockCipher with this class's own key table. No setters
 * exist, but getItems and getParams hand out the stored objects themselves.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class RecordDefinition {
    private String title;
    private List<String> items;
    private String description;
    private JSONObject params;

    public RecordDefinition(JSONObject rawValues) {
        // optString gives an empty string when the key is absent, so title and description are
        // never null.
        title = StringPool.intern(rawValues.optString(decodeString(new int[]{-1315591421, 1896692282}, 4).intern()));
        // optJSONObject gives null when the entry is absent or not an object, so getParams may
        // return null.
        params = rawValues.optJSONObject(decodeString(new int[]{-679748857, 629039523, 522076517, -2114942679}, 6).intern());
        items = JsonHelper.getStringList(rawValues, decodeString(new int[]{-751145041, 1432844305, 253738926, -1755857537, 17657475, 112438609}, 10).intern(), new ArrayList());
        description = StringPool.intern(rawValues.optString(decodeString(new int[]{1004244501, 1167294828, 997011550, -120044370, -1806964807, 1715293766}, 10).intern()));
    }

    public final String getTitle() {
        return title;
    }

    public final JSONObject getParams() {
        return params;
    }

    /**
     * Returns the stored list itself, so changes by a caller show up in this record.
     */
    public final List<String> getItems() {
        return items;
    }

    public final String getDescription() {
        return description;
    }

    /**
     * Each decode call clones this table, so the static copy is never handed to the cipher.
     */
    private static final int[] keyTable = {1797083362, -666116486, 1729017358, -1581071526, -2019904845, 493175500, -1895702903,
            -1610950621, 1466019881, 1260193567, -2137578706, -1845054108, 1748611843, 1628216742, 1667109540,
            1903307161, 1233915816, -1787003719};

    // Decodes an obfuscated string constant: each int holds two chars, four chars are transformed at a time.
    private static String decodeString(int[] paramData, int h) {
        final char[] pairBuffer = new char[4];
        // Two chars per int; the 6-int key gives a 12-char buffer.
        final char[] resultBuffer = new char[paramData.length << 1];
        final int[] k = keyTable.clone();
        int hIdx = 0;
        while (hIdx < paramData.length) {
            pairBuffer[0] = (char) (paramData[hIdx] >> 16);
            pairBuffer[1] = (char) paramData[hIdx];
            pairBuffer[2] = (char) (paramData[hIdx + 1] >> 16);
            pairBuffer[3] = (char) paramData[hIdx + 1];
            BlockCipher.transform(pairBuffer, k, false);
            int base = hIdx << 1;
            resultBuffer[base] = pairBuffer[0];
            resultBuffer[base + 1] = pairBuffer[1];
            resultBuffer[base + 2] = pairBuffer[2];
            resultBuffer[base + 3] = pairBuffer[3];
            hIdx += 2;
        }
        // h drops the padding; 12 decoded chars with h = 10 keep the first 10.
        return new String(resultBuffer, 0, h);
    }
}
