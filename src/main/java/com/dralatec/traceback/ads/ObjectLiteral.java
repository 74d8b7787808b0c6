/*
 * Builds a JSON object from a map of keys to sub-expressions. The constructor copies the given
 * map, passing each key through StringPool.intern. evaluate resolves every entry against the
 * call's Arguments and router and puts each result under its key. toString rebuilds a text form
 * from the same entries, with fragments from constructString. equals and hashCode both delegate to
 * the entries map, so literals holding equal keys and equal expressions compare and hash alike.
 */
package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents a Json object declaration expression.
 */
public final class ObjectLiteral extends Expression {

    /**
     * Private copy keyed by interned strings; HashMap keeps no order, so evaluate and toString
     * visit keys in an unspecified order.
     */
    private Map<String, Expression> entries;

    private static int guard;
    private static int seed = 1;
    /**
     * Constructs a new ObjectLiteral Expression containing given map of keys to expressions.
     *
     * @param entries Map object to use in the Expression initialization.
     * @param classTag ClassTag to use in the Expression initialization.
     */
    public ObjectLiteral(final Map<String, Expression> entries, final ClassTag classTag) {
        super(classTag);
        // A fresh map is filled so later changes to the caller's map do not reach this literal; a
        // null argument map throws here.
        this.entries = new HashMap<>();
        for (final String key : entries.keySet()) {
            this.entries.put(StringPool.intern(key), entries.get(key));
        }
    }

    @Override
    public ValueWrapper evaluate(final Arguments arguments, final ConnectorAdRouter adRouter) {
        final JSONObject result = new JSONObject();

        for (final String key : entries.keySet()) {
            int i = seed + 111;
            guard = i % 128;
            // The entry is resolved before the put, so its side effects happen even if storing the
            // value then fails.
            final ValueWrapper value = entries.get(key).resolve(arguments, adRouter);
            try {
                // In org.json a null value removes the key instead of storing it; a JSONException,
                // for example on a non-finite number, is logged with describe() text, and the loop
                // goes on with the remaining keys.
                result.put(key, value.getValue());
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            } catch (final JSONException e) {
                ErrorLog.error(adRouter.getLogTag(), constructString(false, new int[4], "").intern() + describe(), e);
            }
        }

        // An empty entries map yields an empty JSONObject here.
        final ValueWrapper valueWrapper = new ValueWrapper(result);
        int i2 = seed + 43;
        guard = i2 % 128;
        if ((i2 % 2 == 0 ? '6' : '!') == '!') {
            ((ObjectLiteral) null).superHashCode();
        }
        return valueWrapper;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();

        // Opening and closing fragments wrap the output; each key is preceded by a fragment and
        // followed by another before its expression's toString.
        builder.append(constructString(false, new int[4], "").intern());
        boolean isFirst = true;
        for (final String key : entries.keySet()) {
            int i = guard + 7;
            seed = i % 128;
            if (i % 2 == 0) {
                ((ObjectLiteral) null).superHashCode();
            }
            // The separator is added before every entry except the first, so n entries get n - 1
            // separators.
            if (!isFirst) {
                builder.append(constructString(true, new int[4], null).intern());
                int i2 = guard + 89;
                seed = i2 % 128;
            }
            builder.append(constructString(true, new int[4], "").intern());
            builder.append(key);
            builder.append(constructString(false, new int[4], "\0\0\0\0").intern());
            builder.append(entries.get(key));
            isFirst = false;
        }

        builder.append(constructString(false, new int[4], "").intern());
        return builder.toString();
    }

    @Override
    public boolean equals(final Object o) {
        // Identity gives true at once; otherwise a null or different-class argument gives false,
        // and two literals are equal when both maps are null or the maps are equal, which compares
        // keys and each Expression's equals.
        if ((this == o ? '\n' : 'W') != '\n') {
            if ((o != null ? '$' : 25) != '$' || getClass() != o.getClass()) {
                return false;
            }
            final ObjectLiteral other = (ObjectLiteral)o;
            if (entries != null == true) {
                int i = seed + 55;
                guard = i % 128;
                boolean equals = entries.equals(other.entries);
                if (i % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                return equals;
            }
            if (other.entries != null) {
                int i = guard + 31;
                seed = i % 128;
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Matches equals: a null map hashes to 0, otherwise the map's own hash, so equal literals
        // get equal hashes.
        if (entries == null) {
            return 0;
        }
        int i = guard + 29;
        seed = i % 128;
        int hashCode = entries.hashCode();
        int i2 = guard + 13;
        seed = i2 % 128;
        if (i2 % 2 == 0) {
            ((ObjectLiteral) null).superHashCode();
        }
        return hashCode;
    }

    // Decodes an obfuscated string constant from the character table.
    static private String constructString(boolean fromConst, int[] array, String flags) {
        // array holds offset, length, a subtracted key and a rotation count, in that order; flags,
        // when given, must have at least length bytes or the index below throws.
        try {
            byte[] bytes = flags != null ? flags.getBytes("ISO-8859-1") : null;

            int offset = array[0];
            int length = array[1];
            int key = array[2];
            int q = array[3];
            char[] source = table;
            char[] chars = new char[length];
            System.arraycopy(source, offset, chars, 0, length);
            if (bytes != null) {
                char pKey = (char) 0;
                for (int i = 0; i < length; i++) {
                    int i6 = guard + 89;
                    seed = i6 % 128;
                    // Each char is doubled, plus one where the flag byte is 1, minus the previous
                    // result: 65 with flag 1 gives 131, then 66 with flag 0 gives 132 - 131 = 1.
                    if (bytes[i] == 1) {
                        chars[i] = (char) ((chars[i] << 1) + 1 - pKey);
                    } else {
                        chars[i] = (char) ((chars[i] << 1) - pKey);
                    }
                    pKey = chars[i];
                }
            }
            // Rotates left by q: with length 5 and q 2, "abcde" becomes "cdeab".
            if (q > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - q, q);
                System.arraycopy(copy, q, chars, 0, length - q);
            }
            if (fromConst) {
                char[] reversed = new char[length];
                int z = 0;
                while ((z >= length ? (char) 5 : 'a') == 'a') {
                    reversed[z] = chars[(length - z) - 1];
                    z++;
                }
                int i2 = guard + 121;
                seed = i2 % 128;
                chars = reversed;
            }
            if ((key > 0 ? '\b' : 't') != 't') {
                int i4 = 0;
                while (i4 < length) {
                    int i3 = guard + 63;
                    seed = i3 % 128;
                    chars[i4] = (char) (chars[i4] - array[2]);
                    i4++;
                }
            }

            return new String(chars);
        } catch (Throwable e) {
            // rethrow's unchecked generic cast lets any exception, including a checked one from
            // getBytes, leave this method unwrapped and undeclared.
            throw rethrow(e);
        }
    }
    private static char[] table = {};
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Calls the inherited hashCode instead of this class's map-based one.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
