/*
 * Evaluates an assignment of the form left[right] = value. The right operand and value are
 * resolved first, then left. The store depends on the left value's type: a string key on a
 * JSONObject, an int index on a JSONArray, a raw key on a Map, an index via set on a List, or an
 * index on an Object array. Other left values and any exception during the store are logged and
 * skipped. The resolved value is returned either way, so the assignment yields its right-hand
 * side. equals and hashCode extend OperandPair's with the value expression.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a property set expression of an object of type <code>left[right] = value</code>
 * where <code>left</code>, <code>right</code> and <code>value</code> are {@link Expression}s.
 */
public final class PropertySet extends OperandPair {

    /**
     * Third operand beyond OperandPair's left and right; evaluate and toString need it non-null,
     * while equals and hashCode handle null.
     */
    private Expression value;

    private static int guard;
    private static int seed = 1;
    private static char[] table = {};

    /**
     * Constructs a new PropertySet Expression containing three expressions.
     * 
     * @param left
     *        Expression to use in the Expression initialization.
     * @param right
     *        Expression to use in the Expression initialization.
     * @param value
     *        Expression to use in the Expression initialization.
     * @param classTag
     *        ClassTag to use in the Expression initialization.
     */
    public PropertySet(final Expression left,
                       final Expression right,
                       final Expression value,
                       final ClassTag  classTag) {
        super(left, right, classTag);
        this.value = value;
    }

    @Override
    public ValueWrapper evaluate(final Arguments arguments,
                                 final ConnectorAdRouter adRouter) {
        // Resolution order is property key, then value, then target, so side effects of these
        // sub-expressions run in that order even when the store later fails.
        final ValueWrapper property = getRight().resolve(arguments, adRouter);
        final ValueWrapper rightValue = value.resolve(arguments, adRouter);
        try {
            // A null target falls through every instanceof test and throws at getClass; that
            // exception, a bad cast such as a non-String key on a JSONObject, and index errors are
            // all caught below.
            final Object left = getLeft().resolve(arguments, adRouter).getValue();
            if (left instanceof JSONObject) {
                int i = guard + 117;
                seed = i % 128;
                ((JSONObject) left).put((String) property.getValue(), rightValue.getValue());
                int i2 = guard + 13;
                seed = i2 % 128;
            } else if (left instanceof JSONArray) {

                ((JSONArray) left).put(property.asNumber().intValue(), rightValue.getValue());
            } else if (left instanceof Map) {
                int i = guard + 7;
                seed = i % 128;
                ((Map) left).put(property.getValue(), rightValue.getValue());
            } else if (left instanceof List) {
                ((List) left).set(property.asNumber().intValue(), rightValue.getValue());
            } else if (!left.getClass().isArray()) {
                // Reached for a target that is none of the supported containers; the target itself
                // is logged and nothing is stored.
                ErrorLog.error(adRouter.getLogTag(), constructString(false, new int[4], "").intern() + this + describe() + constructString(false, new int[4], "").intern() + left, null);
            } else {
                // A primitive array such as int[] passes isArray but fails the Object[] cast, and
                // a wrongly typed element throws ArrayStoreException; both are caught and logged.
                int i3 = seed + 99;
                guard = i3 % 128;
                if ((i3 % 2 == 0 ? '^' : 'Z') == 'Z') {
                    ((Object[]) left)[property.asNumber().intValue()] = rightValue.getValue();
                    int i4 = 5 / 0;
                } else {
                    ((Object[]) left)[property.asNumber().intValue()] = rightValue.getValue();
                }
            }
        } catch (Exception e) {
            // Nothing stored before the failure is undone; the expression's text and describe()
            // are logged with the exception.
            ErrorLog.error(adRouter.getLogTag(), constructString(false, new int[4], "").intern() + this + describe(), e);
        }

        int i5 = guard + 105;
        seed = i5 % 128;

        // The value is returned whether or not the store happened.
        return rightValue;
    }

    @Override
    public String toString() {
        // OperandPair's text form, then a fragment from constructString, then the value
        // expression's text.
        String str = super.toString() + constructString(true, new int[4], "").intern() + value.toString();
        int i = guard + 51;
        seed = i % 128;
        if ((i % 2 == 0 ? '7' : '(') != '(') {
            int i2 = 22 / 0;
        }
        return str;
    }

    @Override
    public boolean equals(final Object o) {
        // Identity gives true; otherwise the argument must be the same class, pass OperandPair's
        // equals for left and right, and hold an equal value, two null values counting as equal.
        if ((this == o ? '\f' : ')') == '\f') {
            int i = guard + 47;
            seed = i % 128;

            i = guard + 109;
            seed = i % 128;

            return true;
        }
        if (o != null && getClass() == o.getClass()) {
            if (!super.equals(o)) {
                return false;
            }
            PropertySet propertySet = (PropertySet) o;
            if (value != null) {
                return value.equals(propertySet.value);
            }
            return propertySet.value == null;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int i = seed + 111;
        guard = i % 128;
        // Parent hash times 31 plus the value's hash, or 0 for a null value: a parent hash of 2
        // and a value hash of 5 give 67.
        int result = super.hashCode() * 31;
        int hashCode;
        if (value != null) {
            hashCode = value.hashCode();
        } else {
            hashCode = 0;
            int i2 = guard + 37;
            seed = i2 % 128;
        }
        return result + hashCode;
    }

    // Decodes an obfuscated string constant from the character table.
    static private String constructString(boolean reverse, int[] array, String flags) {
        // Same steps as the other string builders: copy length chars from table at offset, apply
        // the flag transform, rotate left by q, optionally reverse, then subtract key from each
        // char; flags must cover length bytes.
        try {
            byte[] bytes = flags != null ? flags.getBytes("ISO-8859-1") : null;
            int offset = array[0];
            int length = array[1];
            int key = array[2];
            int q = array[3];
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            if (!(bytes == null)) {
                char pKey = (char) 0;
                for (int i = 0; i < length; i++) {
                    // The condition is true exactly when the flag byte is 1, and then one is added
                    // after doubling; each result is subtracted from the next doubled char.
                    if ((bytes[i] != 1 ? 'S' == 'N' : 'e' == 'e')) {
                        chars[i] = (char) ((chars[i] << 1) + 1 - pKey);
                    } else {
                        chars[i] = (char) ((chars[i] << 1) - pKey);
                    }
                    pKey = chars[i];
                }
            }
            if (q > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                System.arraycopy(copy, 0, chars, length - q, q);
                System.arraycopy(copy, q, chars, 0, length - q);
            }
            // Reversal runs after rotation, so with length 3 and q 1, "abc" rotates to "bca" and
            // then reverses to "acb".
            if (reverse) {
                char[] reversed = new char[length];
                int index = 0;
                while (index < length) {
                    reversed[index] = chars[(length - index) - 1];
                    index++;
                }
                chars = reversed;

                int i2 = guard + 73;
                seed = i2 % 128;
            }
            // The key is read again from array[2], so each char drops by the same amount: 104 with
            // key 3 becomes 101.
            if (0 < key) {
                int i4 = 0;
                while (i4 < length) {
                    chars[i4] = (char) (chars[i4] - array[2]);
                    i4++;

                    int i5 = seed + 7;
                    guard = i5 % 128;
                }
            }
            return new String(chars);
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast to T lets checked exceptions, such as an unsupported-encoding error from
     * getBytes, propagate without a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
