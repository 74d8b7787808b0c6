/*
 * Utility methods for an ads traceback component that pull values out of referrer and click URLs.
 * They read query parameters, cut the URL into segments, run regex capture groups over it, follow
 * nested links inside it, find its host and fully URL-decode it. Other methods compare dotted
 * version strings, copy or strip a fixed set of reserved JSON keys, open the shared preferences
 * and decrypt a Base64 payload with a password-derived key. Every literal these methods use
 * (separators, charset, algorithm names, log tags) is rebuilt at run time by decodeString from one
 * shared char table.
 */
package com.dralatec.traceback.ads;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UrlHelper {

    /**
     * Shared char table read by decodeString; each call site reads its own (length, offset) slice,
     * and the slices run one after another up to (1, 251), which ends exactly at the table's 252
     * entries.
     */
    private static char[] encodedChars = new char[252];
    /**
     * Mixed into every decoded char as i * decodeKey, so each position in a slice is XORed with a
     * different value.
     */
    private static long decodeKey = -4854756545691817635L;

    /**
     * Execute the task parallel to other tasks where the platform allows it
     */
    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public static void executeTask(AsyncTask<Object, Object, Object> task, Object... vObj) {
        // Below Honeycomb, execute already runs tasks in parallel; from Honeycomb on it runs them
        // one at a time, so the thread pool executor is named explicitly there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            task.execute(vObj);
        } else {
            task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, vObj);
        }
    }

    /**
     * Get last value of url parameter.
     */
    public static String getUrlParameter(String url, String param) {
        try {
            // One decoded substring is replaced by another before parsing, so the sanitizer sees
            // the form of the URL that it splits on.
            url = url.replace(decodeString(5, 0, '\ub4ed').intern(), decodeString(1, 5, '\u2066').intern());
            UrlQuerySanitizer urlQuerySanitizer = new UrlQuerySanitizer(url);
            if (!urlQuerySanitizer.hasParameter(param)) {
                // A missing parameter and any exception thrown during parsing both give null, so
                // callers cannot tell the two cases apart.
                return null;
            }
            return urlQuerySanitizer.getValue(param);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Splits the url by the regex and returns every segment after the first,
     * prefixed with the regex and cut at the first separator.
     *
     * @param url   url to extract the segments from
     * @param regex expression to match with the segments in the url
     * @return List of segments
     */
    public static List<String> extractSegments(String url, String regex) {
        List<String> segments = new ArrayList<>();
        try {
            // The regex is used both as the split pattern and as the literal prefix added back to
            // each segment, so a regex with metacharacters gives prefixes that differ from the
            // matched text.
            String[] segs = url.split(regex);
            // Index 0 holds the text before the first match and is skipped.
            for (int i = 1; i < segs.length; i++)
                segments.add(regex + segs[i].split(decodeString(5, 6, '\u1ec8').intern())[0]);
        } catch (Exception e) {
            // On failure the segments gathered so far are returned, not an empty list.
            ErrorLogger.logDebug(decodeString(14, 11, '\0').intern(), decodeString(14, 25, '\u6bfd').intern() + regex + decodeString(15, 39, '\u2d69').intern(), e);
        }
        return segments;
    }

    /**
     * Untangle the actual url from click url.
     */
    private static String unescapeUrl(String url) {
        // Without the marker substring the URL has no embedded link and is returned as it is.
        if (!url.contains(decodeString(1, 54, '\u0416').intern()))
            return url;

        try {
            // Only the text after the first marker is searched, and it is split into sections and
            // then into key and value.
            String urlToCheck = url.substring(url.indexOf(decodeString(1, 54, '\u0416').intern()) + 1);
            String[] sections = urlToCheck.split(decodeString(1, 5, '\u2066').intern());

            for (String section : sections) {
                String[] keyValue = section.split(decodeString(1, 55, '\0').intern());
                if (keyValue.length > 1) {
                    // Only the value half is URL-decoded; keys are ignored, so any parameter whose
                    // decoded value starts with one of the two prefixes is taken as the link.
                    String linkUrl = URLDecoder.decode(keyValue[1], decodeString(5, 56, '\uea29').intern());
                    if (linkUrl.startsWith(decodeString(7, 61, '\u8159').intern()) || linkUrl.startsWith(decodeString(8, 68, '\0').intern())) {
                        // The recursion unwraps click URLs nested several levels deep and stops
                        // once no section holds a link.
                        return unescapeUrl(linkUrl);
                    }
                }
            }
        } catch (Exception e) {
            ErrorLogger.logDebug(decodeString(14, 11, '\0').intern(), decodeString(29, 76, '\ua7c3').intern() + url, e);
        }
        return url;
    }

    /**
     * Compare between two versions
     *
     * @param a version A
     * @param b version B
     * @return returns A>B = 1, ==0, <B = -1
     */
    public static int compareVersions(String a, String b) {
        // Chars matching the decoded pattern are stripped before splitting, so only the separator
        // and the numeric parts remain.
        String newVersionA = a.replaceAll(decodeString(7, 105, '\0').intern(), "");
        String newVersionB = b.replaceAll(decodeString(7, 105, '\0').intern(), "");

        // Compare both versions (index by index)
        String[] arrayA = newVersionA.split(decodeString(2, 112, '\u7414').intern());
        String[] arrayB = newVersionB.split(decodeString(2, 112, '\u7414').intern());
        int i = 0;
        // The loop stops at the first index where both arrays hold different values; past the end
        // of the shorter array it runs on to the longer length.
        while (i < arrayA.length || i < arrayB.length) {
            if (i < arrayA.length && i < arrayB.length) {
                if (!arrayA[i].equals(arrayB[i])) {
                    break;
                }
            }
            i++;
        }

        // Check which one has a higher version number
        if (i < arrayA.length && i < arrayB.length) {
            // Example: A = [1,5], B = [1,4,0] stops at i = 1 and compares 5 with 4, giving 1. A
            // segment that is not numeric throws NumberFormatException here, uncaught.
            return Integer.signum(Integer.valueOf(arrayA[i]).compareTo(Integer.valueOf(arrayB[i])));
        } else {
            // Equal common prefix: the longer array wins, so [1,0] against [1,0,0] gives -1, and
            // equal arrays give 0.
            return Integer.signum(arrayA.length - arrayB.length);
        }
    }

    /**
     * Get time from local calendar.
     */
    public static long getCalendarTimeMillis() {
        Calendar c = Calendar.getInstance();
        // Wall-clock time, which moves if the user or network changes the clock, unlike
        // getElapsedRealtime.
        return c.getTimeInMillis();
    }

    /**
     * Get elapsed time.
     */
    public static long getElapsedRealtime() {
        // Time since boot, including deep sleep, which gives stable intervals on the device.
        return SystemClock.elapsedRealtime();

    }

    /**
     * Remove the reserved keys and the two extra keys from the given json
     */
    public static void removeReservedKeys(JSONObject json) {
        // getReservedKeys builds a new list on each call, so adding the two extra keys here does
        // not leak into other callers.
        List<String> keys = getReservedKeys();
        keys.add(TracebackKeys.EXTRA_FIRST);
        keys.add(TracebackKeys.EXTRA_SECOND);
        for (String key : keys) {
            json.remove(key);
        }
    }

    /**
     * Copy the reserved keys and the two extra keys from the given json into a new json
     */
    public static JSONObject copyReservedKeys(JSONObject json) {
        JSONObject output = new JSONObject();
        if (json != null) {
            List<String> keys = getReservedKeys();
            keys.add(TracebackKeys.EXTRA_FIRST);
            keys.add(TracebackKeys.EXTRA_SECOND);
            for (String key : keys) {
                try {
                    // opt gives null for an absent key, and put with null removes the entry, so
                    // absent keys are left out of the output. A JSONException (a NaN or infinite
                    // number) skips only that key.
                    output.put(key, json.opt(key));
                } catch (JSONException e) {
                    continue;
                }
            }
        }

        return output;
    }

    /**
     * True when at least one of the seven reserved keys has a non-empty string value; the two
     * extra keys are not checked, and a missing key reads as an empty string.
     */
    public static boolean hasAnyValue(JSONObject json) {
        if (json == null) return false;
        List<String> keys = getReservedKeys();

        for (String key : keys) {
            if (!TextUtils.isEmpty(json.optString(key))) {
                return true;
            }
        }
        return false;
    }

    private static List<String> getReservedKeys() {
        List<String> keys = new ArrayList<>();

        keys.add(TracebackKeys.RESERVED_FIRST);
        keys.add(TracebackKeys.RESERVED_SECOND);
        keys.add(TracebackKeys.RESERVED_THIRD);
        keys.add(TracebackKeys.RESERVED_FOURTH);
        keys.add(TracebackKeys.RESERVED_FIFTH);
        keys.add(TracebackKeys.RESERVED_SIXTH);
        keys.add(TracebackKeys.RESERVED_SEVENTH);

        return keys;
    }

    public static SharedPreferences getPreferences(Context context) {
        // Private mode keeps the file readable only by this app; the file name comes from the char
        // table.
        return context.getSharedPreferences(decodeString(16, 114, '\u3e45').intern(), Context.MODE_PRIVATE);
    }

    /**
     * Decrypts a base64 string; the first 16 decoded bytes are skipped.
     *
     * @param encodedUrl base64 data to be decrypted
     * @param salIv      the password the key is derived from
     * @param iv         the iv as hex string
     * @param sal        the salt as hex string
     * @return returns the decrypted string
     */
    public static String decryptString(String encodedUrl, String salIv, String iv, String sal) {
        byte[] toEncryptedByte = encodedUrl.getBytes();
        // Flags 0 is Base64.DEFAULT. Malformed input, or decoded data shorter than 16 bytes at the
        // next line, throws outside the try block and reaches the caller.
        byte[] decodedData = Base64.decode(toEncryptedByte, 0);
        byte[] encryptedData = Arrays.copyOfRange(decodedData, 16, decodedData.length);
        StringBuilder decodedUrl = new StringBuilder();
        InputStream inputStream = null;

        try {
            byte[] ivBytes = hexToBytes(iv);
            byte[] salBytes = hexToBytes(sal);

            Cipher cipher = Cipher.getInstance(decodeString(20, 130, '\u9cd9').intern());
            // The key is derived from salIv and the salt with an iteration count of 1 and a length
            // of 256 bits.
            PBEKeySpec spec = new PBEKeySpec(salIv.toCharArray(), salBytes, 1, 256);
            SecretKeyFactory factory = SecretKeyFactory.getInstance(decodeString(34, 150, '\u8cbf').intern(), decodeString(2, 184, '\u0f7e').intern());
            // Only the first block-size bytes of the decoded IV are used, so iv must give at least
            // that many bytes.
            cipher.init(Cipher.DECRYPT_MODE, factory.generateSecret(spec), new IvParameterSpec(ivBytes, 0, cipher.getBlockSize()));

            inputStream = new CipherInputStream(new ByteArrayInputStream(encryptedData), cipher);
            decodeString(5, 56, '\uea29').intern();
            byte[] buffer = new byte[8192];

            // The data is read in 8192-byte chunks and each chunk is decoded to text with the
            // charset from the char table.
            int bytesRead = inputStream.read(buffer);
            while (bytesRead >= 0) {
                decodedUrl.append(new String(buffer, 0, bytesRead, decodeString(5, 56, '\uea29').intern()));
                bytesRead = inputStream.read(buffer);
            }
        } catch (Exception e) {
            // After a failure, whatever text was decrypted before it is still returned, which may
            // be an empty string.
            ErrorLogger.logDebug(decodeString(14, 11, '\0').intern(), decodeString(23, 186, '\0').intern(), e);
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                // closing errors are ignored
            }
        }

        return decodedUrl.toString();
    }

    /**
     * Each pair of hex digits becomes one byte, high nibble first: "1f" gives (1 << 4) + 15 = 31.
     * The input needs an even length.
     */
    private static byte[] hexToBytes(String value) {
        int len = value.length();
        byte[] data = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            data[i / 2] = (byte) ((Character.digit(value.charAt(i), 16) << 4)
                    + Character.digit(value.charAt(i + 1), 16));
        }
        return data;
    }

    /**
     * Extracts host url for referrer uri
     */
    public static String extractHost(String url) {
        // Nested click URLs are unwrapped first, so the host returned is that of the innermost
        // link.
        url = unescapeUrl(url);
        try {
            URI uri = new URI(url);
            // getHost can itself return null when the URI has no authority part.
            return uri.getHost();
        } catch (URISyntaxException e) {
            try {
                // When the whole URL does not parse, the text before the first of either marker is
                // tried as the URI instead.
                if (url.contains(decodeString(1, 5, '\u2066').intern())) {
                    String hostUrl = url.substring(0, url.indexOf(decodeString(1, 5, '\u2066').intern()));
                    URI uri = new URI(hostUrl);
                    return uri.getHost();
                } else if (url.contains(decodeString(1, 54, '\u0416').intern())) {
                    String hostUrl = url.substring(0, url.indexOf(decodeString(1, 54, '\u0416').intern()));
                    URI uri = new URI(hostUrl);
                    return uri.getHost();
                } else {
                    return null;
                }
            } catch (URISyntaxException e1) {
                Logger.log(decodeString(14, 11, '\0').intern(), decodeString(29, 209, '\u145e').intern() + url, e1);
                return null;
            }
        }
    }

    private static String fullyDecode(String url) {
        try {
            // Fully decode url.
            while (true) {
                // Decoding repeats until a pass changes nothing, so text encoded twice takes two
                // decodes plus one final check pass.
                String tmp = URLDecoder.decode(url, decodeString(5, 56, '\uea29').intern());
                if (tmp.equals(url)) {
                    return tmp;
                }
                url = tmp;
            }
        } catch (Exception e) {
            // Decoding failed, replace the escape sequences one by one instead.
            String tmp;

            // Fallback after a decode error: url may already be partly decoded by earlier passes.
            // Four literal replacements follow, each repeated until the string stops changing.
            String target = decodeString(3, 238, '\uac40').intern();
            String replacement = decodeString(1, 241, '\ub81c').intern();
            while (!(tmp = url.replace(target, replacement)).equals(url)) {
                url = tmp;
            }

            target = decodeString(3, 242, '\u29a9').intern();
            replacement = decodeString(1, 54, '\u0416').intern();
            while (!(tmp = url.replace(target, replacement)).equals(url)) {
                url = tmp;
            }

            target = decodeString(3, 245, '\0').intern();
            replacement = decodeString(1, 55, '\0').intern();
            while (!(tmp = url.replace(target, replacement)).equals(url)) {
                url = tmp;
            }

            target = decodeString(3, 248, '\uc7a3').intern();
            replacement = decodeString(1, 251, '\0').intern();
            while (!(tmp = url.replace(target, replacement)).equals(url)) {
                url = tmp;
            }

            return url;
        }
    }

    public static List<String> getMatches(String uriStr, String match) {
        // Returns every capture group of every match, or the whole match when the pattern has no
        // groups.
        return matchPattern(uriStr, match, false);
    }

    public static List<String> getMatchesForAll(String uriStr, JSONArray match) {
        List<String> matchedParams = new ArrayList<>();
        for (int index = 0; index < match.length(); index++) {
            // The pattern of each array entry is applied in turn, and the results are joined in
            // array order.
            matchedParams.addAll(matchPattern(uriStr, match.optString(index), false));
        }
        return matchedParams;
    }

    /**
     * Returns the first value of decoded url.
     *
     * @param networkReferrer encoded url to be decoded
     * @param matchOptions    list of matching patterns
     * @return the first match if exists or null if no matches
     */
    public static String findFirstMatchDecoded(String networkReferrer, JSONArray matchOptions) {
        if (!TextUtils.isEmpty(networkReferrer)) {
            // Decoding comes before matching, so patterns are written against the plain form of
            // the referrer.
            networkReferrer = fullyDecode(networkReferrer);
            return findFirstMatch(networkReferrer, matchOptions);
        }

        return null;
    }

    public static String findFirstMatch(String networkReferrer, JSONArray matchOptions) {
        if (matchOptions == null) {
            return null;
        }
        for (int index = 0; index < matchOptions.length(); index++) {
            // The first pattern that yields a non-null value wins, and later patterns are not
            // tried.
            List list = matchPattern(networkReferrer, matchOptions.optString(index), true);
            String matchedValue = list.size() > 0 ? (String) list.get(0) : null;
            // A first group that did not take part in the match comes back as null and counts as
            // no match for this pattern.
            if (matchedValue != null) {
                return matchedValue;
            }
        }
        return null;
    }

    private static List<String> matchPattern(String urlStr, String pattern, boolean returnOnFirstValue) {
        List<String> matches = new ArrayList<>();
        // The pattern is compiled again on each call; an invalid pattern throws
        // PatternSyntaxException to the caller.
        Pattern regexPattern = Pattern.compile(pattern);
        Matcher matcher = regexPattern.matcher(urlStr);

        while (matcher.find()) {
            if (matcher.groupCount() > 0) {
                for (int i = 1; i <= matcher.groupCount(); i++) {
                    matches.add(matcher.group(i));
                    // With returnOnFirstValue only the first group of the first match is returned,
                    // even if that group is null.
                    if (returnOnFirstValue) return matches;
                }
            } else {
                matches.add(matcher.group());
                if (returnOnFirstValue) break;
            }
        }

        return matches;
    }

    /**
     * Returns the value of the first parameter named in match that the url contains.
     *
     * @param uriStr url to read the parameters from
     * @param match  names of the parameters to look for
     * @return the value found or null
     */
    public static String getFirstParameter(String uriStr, JSONArray match) {
        int index = 0;
        while (index < match.length()) {
            // Names are tried in array order, and the first parameter present wins even if a later
            // one is also present.
            String matchedParam = getUrlParameter(uriStr, match.optString(index));
            if (matchedParam != null) {
                return matchedParam;
            }
            index++;
        }
        return null;
    }

    public static String removeSuffix(String url, String suffix) {
        // The end is not checked against the suffix; suffix.length() chars are simply cut, so
        // "abc.html" with ".html" gives "abc", and a suffix longer than url throws.
        return url.substring(0, url.length() - suffix.length());
    }

    /**
     * Decodes a string of the given length from the encoded char table.
     */
    private static String decodeString(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is table[offset + i] XOR (i * decodeKey) XOR key, cut to 16 bits by the
            // char cast; the index must stay within the table.
            chars[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }
}
