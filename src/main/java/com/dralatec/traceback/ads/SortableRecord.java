/*
 * Wraps a JsonRecord and lets records be sorted, compared, hashed and printed by values in its
 * JSON payload. compareTo orders by a long value and then an int value, both read under keys
 * returned by decode; equals and hashCode use the payload's id instead. Most methods advance two
 * static counters, branchSeed and branchCounter, and the parity of those sums picks which branch
 * runs. The counters are shared by every instance and thread, and only getJson and persist are
 * synchronized.
 */
package com.dralatec.traceback.ads;

import org.json.JSONException;
import org.json.JSONObject;

public final class SortableRecord implements Comparable {

    /**
     * The wrapped record: JSON reads go through its getPayload, while equality and hashing go
     * through its getId.
     */
    private JsonRecord payload;

    /**
     * Kept in 0..127 by the % 128 on each update; read and written by nearly every method.
     */
    private static int branchCounter;
    private static int branchSeed = 1;
    private static boolean useCharInput = true;
    private static boolean assetBundleExtractor = true;
    private static int comparator = 88;
    /**
     * Character table that decode indexes into; comparator is subtracted from each entry it picks.
     */
    private static char[] Custom_MD5 = new char[]{};

    @Override
    public final int compareTo(Object o) {
        SortableRecord other = (SortableRecord) o;

        // optLong gives 0 when the key is absent or not numeric, so such records compare as if the
        // value were 0.
        long lT = getJson().optLong((decode(null, 127, null, "").intern()));
        long rT = other.getJson().optLong((decode(null, 127, null, "").intern()));

        if (lT < rT) {
            // Example: lT 5 and rT 7 give -1, so this record sorts first.
            branchCounter = (branchSeed + 9) % 128;
            return -1;
        }
        if (lT == rT) {
            // Reached only on a tie of the long values; the optInt result is widened to long for
            // the comparison.
            long lI = getJson().optInt((decode(null, 127, null, "").intern()));
            long rI = other.getJson().optInt((decode(null, 127, null, "").intern()));

            if (lI < rI) {
                branchSeed = (branchCounter + 29) % 128;
                // Example: branchCounter 10 gives step 51, branchSeed 51, and odd parity returns
                // -1 directly.
                int step = branchCounter + 41;
                branchSeed = step % 128;
                if (step % 2 != 0) {
                    return -1;
                }
                // integrity trap: always throws NullPointerException
                int length = ((Object[]) null).length;
                return -1;
            }
            if (lI == rI) {
                return 0;
            }
        }
        // Reached when lT > rT, or on a tie when lI > rI; for example, 9 against 4 gives 1.
        return 1;
    }

    public SortableRecord(JsonRecord payload) {
        this.payload = payload;
    }

    public final synchronized JSONObject getJson() {
        int step = branchSeed + 3;
        branchCounter = step % 128;
        // The JSON is fetched before the parity check, and its parity uses branchSeed + 3.
        JSONObject json = payload.getPayload();
        if (step % 2 != 0) {
            // integrity trap: always throws ArithmeticException
            int trap = 8 / 0;
        }
        return json;
    }

    /**
     * Passes limit to JsonHelper.truncateStrings for the payload's JSON, and does nothing when
     * that JSON is null.
     */
    public final synchronized void persist(int limit) {
        int step = branchSeed + 27;
        branchCounter = step % 128;

        if (step % 2 != 0) {
            // This local shadows the field, so the null check below tests the JSON, not the
            // record.
            JSONObject payload = this.payload.getPayload();
            int trap = 91 / 0;
            if (payload == null) {
                return;
            }
        } else if (this.payload.getPayload() == null) {
            return;
        }
        JsonHelper.truncateStrings(this.payload.getPayload(), limit);
        // Counter update runs only after truncation; the early returns skip it.
        branchCounter = (branchSeed + 95) % 128;
    }

    public final JsonRecord getPayload() {
        // Returns the wrapped record itself, and two parity checks on the shared counters guard
        // the return.
        int step = branchCounter + 113;
        branchSeed = step % 128;
        JsonRecord payload = this.payload;
        if (step % 2 == 0) {
            int trap = 35 / 0;
        }

        step = branchSeed + 73;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            return payload;
        }
        int length = ((Object[]) null).length;
        return payload;
    }

    public final String getLabel() {
        branchSeed = (branchCounter + 67) % 128;
        // optString with one argument yields an empty string, not null, when the key is missing.
        String result = getJson().optString((decode(null, 127, null, "").intern()));
        branchCounter = (branchSeed + 79) % 128;

        return result;
    }

    public final String getNote() {
        int step = branchCounter + 55;
        branchSeed = step % 128;

        JSONObject json = getJson();
        // The key depends on parity: decode offset 127 when step is odd, otherwise 51.
        int i = step % 2 != 0 ? 127 : 51;

        // Unlike getLabel, the explicit null fallback makes a missing key return null.
        return json.optString((decode(null, i, null, "").intern()), null);
    }

    public final void setLabel(String val) {
        int step = branchCounter + 15;
        branchSeed = step % 128;

        try {
            JSONObject json;
            String key;
            // Key parity mirrors getNote, but with offset 48 on the even branch and 127 on the odd
            // one.
            if (step % 2 == 0) {
                json = getJson();
                key = decode(null, 48, null, "");
            } else {
                json = getJson();
                key = decode(null, 127, null, "");
            }
            // A JSONException from put is swallowed, so a failed write leaves the JSON unchanged
            // and the caller isn't told.
            json.put(key.intern(), val);
        } catch (JSONException e) {
        }
    }

    @Override
    public final String toString() {
        branchCounter = (branchSeed + 1) % 128;

        // The string form is just the payload JSON's own toString.
        String jsonObject = getJson().toString();

        int step = branchCounter + 125;
        branchSeed = step % 128;

        if (step % 2 == 0) {
            // integrity trap: always throws NullPointerException
            ((SortableRecord) null).superHashCode();
        }

        return jsonObject;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null) {
            return false;
        }

        int step = branchCounter + 105;
        branchSeed = step % 128;

        if (step % 2 != 0) {
            // Exact class equality is required, so the cast in the id comparison below cannot
            // fail.
            if (getClass() != obj.getClass()) {
                return false;
            }
        } else {
            Class ownClass = getClass();
            Class otherClass = obj.getClass();
            int trap = 77 / 0;
            if (ownClass != otherClass) {
                return false;
            }
        }

        // Equality depends only on the payload ids, not on any JSON content.
        boolean result = payload.getId().equals(((SortableRecord) obj).payload.getId());

        step = branchCounter + 13;
        branchSeed = step % 128;
        if (step % 2 == 0) {
            ((SortableRecord) null).superHashCode();
        }

        return result;
    }

    @Override
    public final int hashCode() {
        branchSeed = (branchCounter + 31) % 128;

        // Returns 0 when the JSON is null; otherwise it uses the id's hash, matching what equals
        // compares.
        if (getJson() != null) {
            int step = branchSeed + 53;
            branchCounter = step % 128;

            int hashCode;
            if (step % 2 != 0) {
                hashCode = payload.getId().hashCode();
                int length = ((Object[]) null).length;
            } else {
                hashCode = payload.getId().hashCode();
            }

            return hashCode;
        }

        return 0;
    }

    /**
     * Decodes a string through the character table, reading the input backwards and
     * taking it from the bytes, the chars or the codes depending on the static flags.
     */
    private static String decode(int[] codes, int offset, String charInput, String byteInput) {
        try {
            int step = branchCounter + 21;
            branchSeed = step % 128;
            if (step % 2 == 0) {
                ((SortableRecord) null).superHashCode();
            }
            // ISO-8859-1 maps each char to one byte, so the byte count equals the string length.
            byte[] bytes = byteInput != null ? byteInput.getBytes("ISO-8859-1") : null;

            char[] chars = null;
            if (charInput != null) {
                branchSeed = (branchCounter + 33) % 128;
                chars = charInput.toCharArray();
            }

            char[] table = Custom_MD5;
            int shift = comparator;

            // The static flags pick the source in a fixed order: bytes first, then chars, then the
            // int codes.
            if (assetBundleExtractor) {
                branchCounter = (branchSeed + 63) % 128;
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Reads the input from its end: with length 3, result[0] uses bytes[2], and
                    // each value is offset into the table before shift is subtracted.
                    result[i] = (char) (table[bytes[(length - 1) - i] + offset] - shift);
                }
                return new String(result);
            }

            if (useCharInput) {
                int length = chars.length;
                char[] result = new char[length];
                branchCounter = (branchSeed + 97) % 128;
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[chars[(length - 1) - i] - offset] - shift);
                }
                String decoded = new String(result);
                step = branchSeed + 11;
                branchCounter = step % 128;
                if (step % 2 != 0) {
                    int trap = 21 / 0;
                }
                return decoded;
            }

            int length = codes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[codes[(length - 1) - i] - offset] - shift);
            }
            return new String(result);
        } catch (Throwable e) {
            // Every Throwable, checked or not, leaves through rethrow without being wrapped.
            throw rethrow(e);
        }
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(
            Throwable throwable) throws T {
        // T is erased at runtime, so this throws the original throwable without the compiler
        // requiring a throws clause.
        throw (T) throwable;
    }

    private int superHashCode() {
        // Gives Object's identity hash, bypassing the id-based hashCode override.
        return super.hashCode();
    }
}
