/*
 * Collects advertising targeting values and turns them into JSON on request. Callers drive
 * everything through execute, which matches a function name and then either appends a string or a
 * list of strings to one of seven de-duplicated lists, sets the creative type, or returns the
 * object built by toJson. The lists only grow, because no path removes entries. Function names and
 * the log tag are rebuilt at run time from a static character table by decode, which needs
 * initDecoder to have run first.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.Advertising;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Advertising targeting params
 */
public final class TargetingParams extends Model implements Lookup {
    /**
     * Shared character table read by decode; each decode call in this class reads its own slice,
     * and together the slices cover indexes 0 to 272 with no overlap.
     */
    private static char[] encodedChars;
    /**
     * Mixed into each decoded character as i * decodeKey, so the same table slot decodes
     * differently at different positions.
     */
    private static long decodeKey;

    /**
     * Each list keeps insertion order and, through the add paths in execute, rejects empty and
     * duplicate strings.
     */
    private List<String> names = new ArrayList<>();
    private List<String> urls = new ArrayList<>();
    private List<String> categories = new ArrayList<>();
    private List<String> placements = new ArrayList<>();
    private List<String> networks = new ArrayList<>();
    private List<String> tags = new ArrayList<>();
    private List<String> bundleIds = new ArrayList<>();

    /**
     * Stays null until set, and toJson omits its key while it is null.
     */
    private Advertising.CreativeType creativeType;

    private static String logTag;

    static {
        // Must run before decode, which reads encodedChars and would throw a NullPointerException
        // on a null table.
        initDecoder();
        logTag = decode(20, 253, '\u3477').intern();
    }

    /**
     * Appends each non-empty value of source that target lacks, in source order; a null source or
     * target adds nothing. Example: source [a, "", a, b] with target [b] leaves target [b, a],
     * because the second a is by then a duplicate and b was already there.
     */
    private static void appendUnique(final List<String> source, List<String> target) {
        if (source != null) {
            for (String v : source) {
                if (target != null && !TextUtils.isEmpty(v) && !target.contains(v)) {
                    target.add(v);
                }
            }
        }
    }

    /**
     * Puts a key only for state that is set or non-empty, so an instance with nothing added yields
     * an empty object.
     */
    private JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            if (creativeType != null) {
                json.put(StringDecoder.decodedString068, creativeType.getValue());
            }
            if (names.size() > 0) {
                json.put(StringDecoder.decodedString036, new JSONArray(names));
            }
            // The earliest-added URL also goes out as a single value, and the full array is added
            // only when there are two or more. Example: urls [u1] gives just the single key, while
            // [u1, u2] gives the single key holding u1 plus an array of both.
            if (urls.size() > 0) {
                json.put(StringDecoder.decodedString031, urls.get(0));
                if (urls.size() > 1) {
                    json.put(StringDecoder.decodedString032, new JSONArray(urls));
                }
            }
            // Follows the same single-plus-array rule as urls, with the earliest-added category as
            // the single value.
            if (categories.size() > 0) {
                json.put(StringDecoder.decodedString033, categories.get(0));
                if (categories.size() > 1) {
                    json.put(StringDecoder.decodedString034, new JSONArray(categories));
                }
            }
            if (placements.size() > 0) {
                json.put(StringDecoder.decodedString042, new JSONArray(placements));
            }
            if (networks.size() > 0) {
                json.put(StringDecoder.decodedString043, new JSONArray(networks));
            }
            if (tags.size() > 0) {
                json.put(StringDecoder.decodedString040, new JSONArray(tags));
            }
            if (bundleIds.size() > 0) {
                json.put(StringDecoder.decodedString038, new JSONArray(bundleIds));
            }
        } catch (JSONException e) {
            // On failure the returned object still holds whatever keys were put before the
            // exception.
            Logger.logError(logTag, decode(32, 0, '\uf3d9').intern(), e);
        }

        return json;
    }

    @Override
    public final Object execute(String functionName, List<Object> parameters, BridgeContext context, Arguments args) {
        // Dispatch on the hash first, then confirm the exact function name
        switch (functionName.hashCode()) {
            case 20418827:
                if (functionName.equals(decode(15, 226, '\u2509').intern())) {
                    Advertising.CreativeType creativeType = getArg(parameters, 0, Advertising.CreativeType.class);
                    // A null argument leaves the earlier creative type in place, so execute cannot
                    // clear it.
                    if (creativeType != null)
                        this.creativeType = creativeType;
                }
                break;
            case -829387892:
                if (functionName.equals(decode(10, 60, '\0').intern())) {
                    String url = getArg(parameters, 0, String.class);

                    // Every single-value adder in this switch follows the same rule: it skips
                    // empty strings and values already present, so a repeated value keeps its
                    // first position.
                    if ((urls != null) && (!TextUtils.isEmpty(url)) && (!urls.contains(url))) {
                        urls.add(url);
                    }
                }
                break;
            case -1255404982:
                if (functionName.equals(decode(14, 70, '\0').intern())) {
                    // List-valued adders delegate to appendUnique, which adds nothing for a null
                    // list argument.
                    List<String> urls = getArg(parameters, 0, List.class);
                    appendUnique(urls, this.urls);
                }
                break;
            case 1947965186:
                if (functionName.equals(decode(12, 241, '\u9efc').intern())) {
                    // Only this case returns a value.
                    return toJson();
                }
                break;
            case -1833890347:
                if (functionName.equals(decode(11, 110, '\ue210').intern())) {
                    String placement = getArg(parameters, 0, String.class);
                    if ((placements != null) && (!TextUtils.isEmpty(placement)) && (!placements.contains(placement)) ) {
                        placements.add(placement);
                    }
                }
                break;
            case -747967915:
                if (functionName.equals(decode(10, 176, '\0').intern())) {
                    String s = getArg(parameters, 0, String.class);
                    if ((tags != null) && (!TextUtils.isEmpty(s)) && (!tags.contains(s))) {
                        tags.add(s);
                    }
                }
                break;
            case 2104387294:
                if (functionName.equals(decode(18, 136, '\u8b16').intern())) {
                    String s = getArg(parameters, 0, String.class);
                    if ((networks != null) && (!TextUtils.isEmpty(s)) && (!networks.contains(s))) {
                        networks.add(s);
                    }
                }
                break;
            case -1071125348:
                if (functionName.equals(decode(22, 154, '\u7f89').intern())) {
                    List<String> networks = getArg(parameters, 0, List.class);
                    appendUnique(networks, this.networks);
                }
                break;
            case -1655555110:
                if (functionName.equals(decode(11, 84, '\ua6cb').intern())) {
                    String s = getArg(parameters, 0, String.class);
                    if ((categories != null) && (!TextUtils.isEmpty(s)) && (!categories.contains(s)) ) {
                        categories.add(s);
                    }
                }
                break;
            case 177098421:
                if (functionName.equals(decode(11, 200, '\u658d').intern())) {
                    String bundleId = getArg(parameters, 0, String.class);
                    if ((bundleIds != null) && (!TextUtils.isEmpty(bundleId)) && (!bundleIds.contains(bundleId))) {
                        bundleIds.add(bundleId);
                    }
                }
                break;
            case -1790951405:
                if (functionName.equals(decode(15, 121, '\u1ad8').intern())) {
                    List<String> placements = getArg(parameters, 0, List.class);
                    appendUnique(placements, this.placements);
                }
                break;
            case -270474344:
                if (functionName.equals(decode(15, 95, '\u9ce4').intern())) {
                    List<String> categories = getArg(parameters, 0, List.class);
                    appendUnique(categories, this.categories);
                }
                break;
            case -138999055:
                if (functionName.equals(decode(16, 44, '\0').intern())) {
                    List<String> names = getArg(parameters, 0, List.class);
                    appendUnique(names, this.names);
                }
                break;
            case 1758597363:
                if (functionName.equals(decode(15, 211, '\ufc56').intern())) {
                    List<String> bundleIds = getArg(parameters, 0, List.class);
                    appendUnique(bundleIds, this.bundleIds);
                }
                break;
            case -189277037:
                if (functionName.equals(decode(14, 186, '\0').intern())) {
                    List<String> tags = getArg(parameters, 0, List.class);
                    appendUnique(tags, this.tags);
                }
                break;
            case -1836320845:
                if (functionName.equals(decode(12, 32, '\0').intern())) {
                    String s = getArg(parameters, 0, String.class);
                    if ((names != null) && (!TextUtils.isEmpty(s)) &&  (!names.contains(s)) ) {
                        names.add(s);
                    }
                }
                break;
            default:
                break;
        }
        // Unknown names, hash matches that fail the equals check, and every case except
        // serialization end here with null.
        return null;
    }

    // Decodes a slice of the encoded character table
    private static String decode(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The table char is XORed with i * decodeKey and with key, and the cast to char keeps
            // only the low 16 bits of the long result. offset + length must not exceed the table's
            // 273 slots.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    static void initDecoder() {
        // Sized to fit exactly the slices read by decode, the last of which ends at 253 + 20 =
        // 273.
        encodedChars = new char[273];
        decodeKey = -858995430266160105L;
    }
}
