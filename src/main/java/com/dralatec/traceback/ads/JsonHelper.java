/*
 * Copies, merges and converts org.json objects and arrays into Java lists and maps, shortens long
 * string values in place, and builds small info objects. copyJsonObject makes an independent copy
 * by reparsing the object's text, and mergeJson writes a source's keys into a target; either can
 * then drop Constants.STRIPPED_KEY. mapArray and toMap turn containers into collections by calling
 * an ItemExtractor or ValueExtractor once per element. truncateStrings, truncateArray and
 * truncateValue call each other to walk nested structures. Most methods also update the static
 * cursor and shadowCursor counters, and all key names and log texts come from decryptLiteral.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonHelper {
    /**
     * cursor and shadowCursor stay in 0..127: each update adds a constant to one counter and
     * stores the sum mod 128 in the other, and the sum's parity picks a branch. For example, with
     * shadowCursor at 0, copyWithoutMeta computes 0 + 75 = 75 and sets cursor to 75.
     */
    private static int cursor = 1;
    private static int shadowCursor = 0;
    /**
     * Neither flag is reassigned here, so useAltMode stays true, and decryptLiteral takes its
     * key-bytes branch without reading useCharInput.
     */
    private static boolean useCharInput = true;
    private static boolean useAltMode = true;
    private static int cipherOffset = 164;
    /**
     * Lookup table read by every branch of decryptLiteral; it is assigned once, in the static
     * block below.
     */
    private static char[] cipherTable;

    static {
        cipherTable = new char[]{};
    }

    /**
     * Delegates to copyJsonObject with removeStrippedKey false, so the copy keeps
     * Constants.STRIPPED_KEY if the source has it.
     */
    public static JSONObject copyWithoutMeta(JSONObject source) {
        int entryCursor = shadowCursor + 75;
        cursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        JSONObject copy = copyJsonObject(source, false);
        int exitCursor = cursor + 53;
        shadowCursor = exitCursor % 128;
        if ((exitCursor % 2 != 0 ? 1 : 0) != 1) {
            return copy;
        }
        try {
            Object[] nullArray = (Object[]) null;
            int length = nullArray.length;
            return copy;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Callers can always use the result, because a null source or a failed reparse yields a new
     * empty object rather than null.
     */
    public static JSONObject copyJsonObject(JSONObject source, boolean removeStrippedKey) {
        int entryCursor = shadowCursor + 101;
        cursor = entryCursor % 128;
        if ((entryCursor % 2 == 0 ? '\'' : 'S') != 'S') {
            try {
                Object[] nullArray = (Object[]) null;
                int length = nullArray.length;
            } catch (Throwable t) {
                throw t;
            }
        }
        if (source == null) {
            return new JSONObject();
        }
        JSONObject copy;
        try {
            // Serializing and then parsing again builds new nested objects and arrays, so later
            // edits to the copy never reach source.
            copy = new JSONObject(new String(source.toString()));
        } catch (JSONException e) {
            return new JSONObject();
        }
        // When removeStrippedKey is false, the copy is returned with every key intact.
        if ((removeStrippedKey ? 89 : 4) == 4) {
            return copy;
        }
        int removeCursor = shadowCursor + 57;
        cursor = removeCursor % 128;
        // The key is removed only from the copy; source is not changed.
        copy.remove(Constants.STRIPPED_KEY);
        if (removeCursor % 2 == 0) {
            boolean[] nullArray = (boolean[]) null;
            int length = nullArray.length;
        }
        return copy;
    }

    /**
     * Calls mergeJson with removeStrippedKey false, so a STRIPPED_KEY brought in from source
     * survives in target.
     */
    public static JSONObject merge(JSONObject target, JSONObject source) {
        int entryCursor = shadowCursor + 77;
        cursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        JSONObject merged = mergeJson(target, source, false);
        int exitCursor = shadowCursor + 17;
        cursor = exitCursor % 128;
        if ((exitCursor % 2 == 0 ? 'T' : 23) != 'T') {
            return merged;
        }
        try {
            int quotient = 88 / 0;
            return merged;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Mutates target and returns that same instance, so callers holding target see the merged
     * keys.
     */
    public static JSONObject mergeJson(JSONObject target, JSONObject source, boolean removeStrippedKey) {
        int entryCursor = cursor + 59;
        shadowCursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        // A null source leaves target untouched.
        if ((source != null ? 0 : 'G') != 'G') {
            Iterator keys = source.keys();
            while (keys.hasNext()) {
                String key = (String) keys.next();
                try {
                    // Source wins on duplicate keys, and values go in by reference, so nested
                    // objects end up shared. Example: target {a:1,b:2} merged with source
                    // {b:3,c:4} gives {a:1,b:3,c:4}. A failing put is logged, and the loop goes on
                    // to the next key.
                    target.put(key, source.get(key));
                } catch (JSONException e) {
                    Logger.logError(decryptLiteral(null, 127, null, "").intern(), decryptLiteral(null, 127, null, "").intern(), e);
                }
            }
            // Removal runs after the copy loop, so it also drops a STRIPPED_KEY that arrived from
            // source.
            if ((removeStrippedKey ? '%' : 15) == '%') {
                int removeCursor = shadowCursor + 89;
                cursor = removeCursor % 128;
                if (removeCursor % 2 == 0) {
                    target.remove(Constants.STRIPPED_KEY);
                    try {
                        int quotient = 78 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    target.remove(Constants.STRIPPED_KEY);
                }
            }
        }
        int exitCursor = shadowCursor + 23;
        cursor = exitCursor % 128;
        int exitParity = exitCursor % 2;
        return target;
    }

    /**
     * Uses StringItemExtractor, so the elements are String objects whatever T the caller names.
     */
    public static <T> List<T> toList(JSONArray array) {
        List list = mapArray(array, new StringItemExtractor());
        int exitCursor = cursor + 33;
        shadowCursor = exitCursor % 128;
        int exitParity = exitCursor % 2;
        return list;
    }

    /**
     * A null array gives null rather than an empty list, so callers must check for it.
     */
    public static <T> List<T> mapArray(JSONArray array, ItemExtractor<T> itemExtractor) {
        int entryCursor = shadowCursor + 9;
        cursor = entryCursor % 128;
        if ((entryCursor % 2 == 0 ? 8 : 61) != 61) {
            try {
                int quotient = 78 / 0;
            } catch (Throwable t) {
                throw t;
            }
            if (array == null) {
                return null;
            }
        } else if (array == null) {
            return null;
        }
        List<T> items = new ArrayList<>();
        for (int index = 0; (index < array.length() ? 0 : 1) != 1; index++) {
            T item = itemExtractor.extractItem(array, index);
            // Items the extractor returns as null are left out, so the list can be shorter than
            // the array. Three indices with one null result give a list of two.
            if (item != null) {
                int addCursor = cursor + 97;
                shadowCursor = addCursor % 128;
                int addParity = addCursor % 2;
                items.add(item);
            }
        }
        int exitCursor = shadowCursor + 103;
        cursor = exitCursor % 128;
        if ((exitCursor % 2 == 0 ? 20 : 85) != 20) {
            return items;
        }
        try {
            Object[] nullArray = (Object[]) null;
            int length = nullArray.length;
            return items;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * Falls back when the key is missing or its value is not an array; otherwise the array's
     * elements are converted as in toList.
     */
    public static List<String> getStringList(JSONObject object, String key, List<String> fallback) {
        JSONArray optJSONArray = object.optJSONArray(key);
        if ((optJSONArray == null ? 97 : 71) != 71) {
            return fallback;
        } else if ((optJSONArray == null ? 29 : 86) != 86) {
            int firstCursor = shadowCursor + 103;
            cursor = firstCursor % 128;
            int firstParity = firstCursor % 2;
            int secondCursor = cursor + 67;
            shadowCursor = secondCursor % 128;
            if (secondCursor % 2 != 0) {
                try {
                    Object[] nullArray = (Object[]) null;
                    int length = nullArray.length;
                    return null;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return null;
        } else {
            return mapArray(optJSONArray, new StringItemExtractor());
        }
    }

    /**
     * Shortens, in place, every string value longer than maxLength, descending into nested objects
     * and arrays through truncateValue.
     */
    public static void truncateStrings(JSONObject object, int maxLength) {
        try {
            JSONArray names = object.names();
            // names() gives null for an object with no keys, so there is nothing to walk.
            if (names == null) {
                return;
            }
            int entryCursor = cursor + 55;
            shadowCursor = entryCursor % 128;
            int entryParity = entryCursor % 2;
            int index = 0;
            while (true) {
                if ((index < names.length() ? 11 : 2) == 2) {
                    return;
                }
                String name = names.optString(index);
                String truncated = truncateValue(object.opt(name), maxLength);
                // A null from truncateValue means a container that was already handled in place or
                // a non-string value, so nothing is written back.
                if ((truncated != null ? 0 : 1) != 1) {
                    int valueCursor = shadowCursor + 67;
                    cursor = valueCursor % 128;
                    int valueParity = valueCursor % 2;
                    if (truncated.equals("")) {
                        int emptyCursor = cursor + 81;
                        shadowCursor = emptyCursor % 128;
                        int emptyParity = emptyCursor % 2;
                        // An empty value removes the key
                        truncated = null;
                    }
                    object.put(name, truncated);
                }
                index++;
            }
        } catch (JSONException e) {
            // The try wraps the whole loop, so one JSONException ends the walk and leaves the
            // remaining keys unvisited.
            Logger.logError(decryptLiteral(null, 127, null, "").intern(), decryptLiteral(null, 127, null, "").intern(), e);
        }
    }

    /**
     * Array counterpart of truncateStrings: shortened strings are written back at the same index,
     * and unlike the object version an empty string is stored as it is. JSONException reaches the
     * caller.
     */
    private static void truncateArray(JSONArray array, int maxLength) throws JSONException {
        int entryCursor = cursor + 99;
        shadowCursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        int index = 0;
        while (true) {
            if ((index < array.length() ? 64 : 80) == 80) {
                return;
            }
            String truncated = truncateValue(array.opt(index), maxLength);
            if (truncated != null) {
                int putCursor = cursor + 71;
                shadowCursor = putCursor % 128;
                int putParity = putCursor % 2;
                array.put(index, truncated);
                int afterCursor = cursor + 31;
                shadowCursor = afterCursor % 128;
                int afterParity = afterCursor % 2;
            }
            index++;
        }
    }

    /**
     * Returns null for containers, after shortening them in place, and for non-string values such
     * as numbers, so the caller writes nothing. A string comes back either unchanged or cut.
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        int entryCursor = shadowCursor + 45;
        cursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        if ((value instanceof JSONObject ? 85 : 74) != 74) {
            truncateStrings((JSONObject) value, maxLength);
            return null;
        } else if (value instanceof JSONArray) {
            int arrayCursor = shadowCursor + 11;
            cursor = arrayCursor % 128;
            int arrayParity = arrayCursor % 2;
            truncateArray((JSONArray) value, maxLength);
            return null;
        } else if ((value instanceof String ? 22 : 63) == 63) {
            return null;
        } else {
            String text = (String) value;
            // With maxLength 5, "abcdefgh" becomes "abcde" followed by the decrypted suffix, while
            // "abc" is returned as is and rewritten unchanged by the caller.
            if (text.length() > maxLength) {
                return new StringBuilder().append(text.substring(0, maxLength)).append(decryptLiteral(null, 127, null, "").intern()).toString();
            }
            int stringCursor = shadowCursor + 119;
            cursor = stringCursor % 128;
            int stringParity = stringCursor % 2;
            return text;
        }
    }

    /**
     * mapArray calls this once per index; returning null leaves that item out of the list.
     */
    public interface ItemExtractor<T> {
        T extractItem(JSONArray array, int index);
    }

    /**
     * toMap calls this once per key and stores whatever it returns, including null.
     */
    public interface ValueExtractor<T> {
        T extractValue(JSONObject object, String key);
    }

    private static final class StringItemExtractor implements ItemExtractor<String> {
        @Override
        public String extractItem(JSONArray array, int index) {
            // The null fallback lets mapArray skip items that optString cannot supply.
            return array.optString(index, null);
        }
    }

    /**
     * The extractor's null fallback means a key whose value optString cannot supply maps to null,
     * which HashMap accepts.
     */
    public static Map<String, String> toStringMap(JSONObject object) {
        Map<String, String> map = toMap(object, new ValueExtractor<String>() {
            @Override
            public final String extractValue(JSONObject source, String key) {
                return source.optString(key, null);
            }
        });
        int exitCursor = shadowCursor + 59;
        cursor = exitCursor % 128;
        if ((exitCursor % 2 == 0) != true) {
            return map;
        }
        try {
            int quotient = 91 / 0;
            return map;
        } catch (Throwable t) {
            throw t;
        }
    }

    /**
     * A null object gives null, not an empty map.
     */
    public static <T> Map<String, T> toMap(JSONObject object, ValueExtractor<T> valueExtractor) {
        int entryCursor = cursor + 23;
        shadowCursor = entryCursor % 128;
        if ((entryCursor % 2 != 0 ? '^' : '\n') != '\n') {
            try {
                Object[] nullArray = (Object[]) null;
                int length = nullArray.length;
            } catch (Throwable t) {
                throw t;
            }
            if (object == null) {
                return null;
            }
        } else if (object == null) {
            return null;
        }
        Map<String, T> hashMap = new HashMap<>();
        Iterator keys = object.keys();
        int loopCursor = shadowCursor + 15;
        cursor = loopCursor % 128;
        int loopParity = loopCursor % 2;
        // One entry is made per key; because the result is a HashMap, iteration order does not
        // follow the JSON key order.
        while (keys.hasNext()) {
            String key = (String) keys.next();
            hashMap.put(key, valueExtractor.extractValue(object, key));
        }
        return hashMap;
    }

    /**
     * firstLong alone decides the outcome: when it is 0 or more, all four arguments are stored
     * under four keys; otherwise all four keys get -1. For example, firstLong -1 gives four -1
     * values even if secondLong is valid.
     */
    public static JSONObject buildInfo(int firstInt, int secondInt, long firstLong, long secondLong) {
        JSONObject info = new JSONObject();
        if ((firstLong > -1L ? 10 : 64) != 64) {
            int putCursor = cursor + 97;
            shadowCursor = putCursor % 128;
            int putParity = putCursor % 2;
            try {
                info.put(decryptLiteral(null, 127, null, "").intern(), firstInt);
                info.put(decryptLiteral(null, 127, null, "").intern(), secondInt);
                info.put(decryptLiteral(null, 127, null, "").intern(), firstLong);
                info.put(decryptLiteral(null, 127, null, "").intern(), secondLong);
            } catch (JSONException e) {
                // A failed put is logged, and the partly filled object is still returned.
                Logger.logError(decryptLiteral(null, 127, null, "").intern(), decryptLiteral(null, 127, null, "").intern(), e);
            }
        } else {
            try {
                info.put(decryptLiteral(null, 127, null, "").intern(), -1);
                info.put(decryptLiteral(null, 127, null, "").intern(), -1);
                info.put(decryptLiteral(null, 127, null, "").intern(), -1);
                info.put(decryptLiteral(null, 127, null, "").intern(), -1);
            } catch (JSONException e) {
                Logger.logError(decryptLiteral(null, 127, null, "").intern(), decryptLiteral(null, 127, null, "").intern(), e);
            }
        }
        int exitCursor = shadowCursor + 75;
        cursor = exitCursor % 128;
        int exitParity = exitCursor % 2;
        return info;
    }

    /**
     * String.matches needs the whole text to match a pattern, so "abc" matches "a.*" but not "b".
     * Null text or null patterns give false, and an invalid pattern makes String.matches throw
     * PatternSyntaxException.
     */
    public static boolean matchesAny(String text, JSONArray patterns) {
        if ((text != null ? true : false) != false) {
            int checkCursor = cursor + 93;
            shadowCursor = checkCursor % 128;
            int checkParity = checkCursor % 2;
            if ((patterns != null ? '4' : 21) == '4') {
                for (int index = 0; index < patterns.length(); index++) {
                    if ((text.matches(patterns.optString(index)) ? '\'' : '@') != '@') {
                        int matchCursor = shadowCursor + 121;
                        cursor = matchCursor % 128;
                        int matchParity = matchCursor % 2;
                        return true;
                    }
                }
            }
        }
        int exitCursor = shadowCursor + 41;
        cursor = exitCursor % 128;
        int exitParity = exitCursor % 2;
        return false;
    }

    /**
     * Scans keys in array order and returns the first one the object has. For keys ["x","y"] and
     * object {y:1}, it returns "y". A null object, null keys or no match gives null.
     */
    public static String firstKeyPresent(JSONObject object, JSONArray keys) {
        int entryCursor = cursor + 95;
        shadowCursor = entryCursor % 128;
        int entryParity = entryCursor % 2;
        if (object == null) {
            return null;
        }
        if ((keys != null ? 'J' : 14) != 14) {
            int index = 0;
            while (index < keys.length()) {
                String key = keys.optString(index);
                if ((object.has(key) ? 34 : 99) == 34) {
                    int foundCursor = shadowCursor + 85;
                    cursor = foundCursor % 128;
                    int foundParity = foundCursor % 2;
                    return key;
                }
                index++;
            }
        }
        return null;
    }

    /**
     * Builds a string from the key bytes, the indices, or the encoded characters, as chosen by
     * useAltMode and useCharInput. Each branch reads its input from last to first, looks each
     * element up in cipherTable shifted by offset, and subtracts cipherOffset. Any Throwable is
     * passed on unchanged through rethrow.
     */
    private static String decryptLiteral(String encoded, int offset, int[] indices, String key) {
        try {
            byte[] bytes = key != null ? key.getBytes("ISO-8859-1") : null;
            char[] charArx = encoded != null ? encoded.toCharArray() : null;
            char[] cipherTab = cipherTable;
            int shift = cipherOffset;
            // 用于字节数组解密的分支：
            if (useAltMode) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int index = 0; index < length; ++index) {
                    int stepCursor = shadowCursor + 81;
                    cursor = stepCursor % 128;
                    int stepParity = stepCursor % 2;
                    // result[0] comes from the last byte, so the output is in the reverse of the
                    // input order.
                    result[index] = (char) (cipherTab[bytes[length - 1 - index] + offset] - shift);
                }
                return new String(result);
            }
            // 用于整数数组解密的分支：
            if (!useCharInput) {
                int length = indices.length;
                char[] result = new char[length];
                for (int index = 0; index < length; ++index) {
                    result[index] = (char) (cipherTab[indices[length - 1 - index] - offset] - shift);
                }
                return new String(result);
            }
            // 用于字符数组解密的分支：
            int length = charArx.length;
            char[] result = new char[length];
            for (int index = 0; index < length; ) {
                int stepCursor = shadowCursor + 71;
                cursor = stepCursor % 128;
                if (stepCursor % 2 == 0) {
                    result[index] = (char) (cipherTab[charArx[length - 1 - index] % offset] >>> shift);
                    index += 5;
                    continue;
                }
                result[index] = (char) (cipherTab[charArx[length - 1 - index] - offset] - shift);
                ++index;
            }
            return new String(result);
        } catch (Throwable throwable) {
            rethrow(throwable);
            return null;
        }
    }

    /**
     * Because of type erasure, the cast to T does nothing at runtime, so the original Throwable,
     * even a checked one, propagates without a throws clause. That is why the return after the
     * call in decryptLiteral is never reached.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
