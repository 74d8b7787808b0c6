/*
 * Wraps one result value for the expression code and adds three flags, strict, ready and locked,
 * which are set through chainable methods that return the same wrapper. isTruthy and asNumber
 * convert the value by checking its boxed type in a fixed order. toString quotes string values
 * with a decoded delimiter. decodeString rebuilds that delimiter two chars at a time through
 * ChainCipher, and the first char of the result gives the length.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

public final class ValueWrapper {
    private Object value;
    /**
     * ready and locked start false and can only be set to true; no method shown clears them.
     */
    private boolean ready;
    private boolean strict;
    private boolean locked;

    public ValueWrapper(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    /**
     * null is false, numbers are false only at zero and strings only when empty. A Double NaN
     * counts as true, as does any other type, including Float or Short zero.
     */
    public final boolean isTruthy() {
        if (value == null) {
            return false;
        }

        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        } else if (value instanceof Integer) {
            return ((Integer) value).intValue() != 0;
        } else if (value instanceof Long) {
            return ((Long) value).longValue() != 0L;
        } else if (value instanceof Double) {
            return ((Double) value).doubleValue() != 0.0D;
        } else if (value instanceof String) {
            return !TextUtils.isEmpty(((String) value));
        }

        return true;
    }

    /**
     * Only Integer, Long and Double pass; any other numeric type such as Float returns null.
     */
    public final Number asNumber() {
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Long) {
            return (Long) value;
        } else if (value instanceof Double) {
            return (Double) value;
        }

        return null;
    }

    /** The same as {@link #getValue()}. */
    public final Object getResult() {
        return value;
    }

    /** The same as {@link #isTruthy()}. */
    public final boolean asBoolean() {
        return isTruthy();
    }

    public final boolean isStrict() {
        return strict;
    }

    public final ValueWrapper setStrict(boolean strict) {
        this.strict = strict;
        return this;
    }

    public final boolean isReady() {
        return ready;
    }

    public final ValueWrapper markReady() {
        ready = true;
        return this;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final ValueWrapper lock() {
        locked = true;
        return this;
    }

    @Override
    public final String toString() {
        if (value instanceof String) {
            // Strings get the same delimiter on both sides; other values go through
            // String.valueOf, so null prints as "null".
            return decodeString("\ubaa1\ua79f").intern() + value + decodeString("\ubaa1\ua79f").intern();
        } else {
            return String.valueOf(value);
        }
    }

    /**
     * The four keys are passed to every ChainCipher call in this order.
     */
    private static char key1 = '\u99ff';
    private static char key2 = '\u4d31';
    private static char key3 = '\u9b46';
    private static char key4 = '\u7a2e';

    // Decodes an obfuscated string constant; the first decoded char holds the length.
    private static String decodeString(String text) {
        final char[] textArray = text != null ? text.toCharArray() : null;
        // The input length must be even, because each step reads chars i and i + 1.
        final char[] buffer = new char[textArray.length];
        final char[] pair = new char[2];
        for (int i = 0; i < textArray.length; i += 2) {
            pair[0] = textArray[i];
            pair[1] = textArray[i + 1];
            ChainCipher.transform(pair, key1, key2, key3, key4);
            buffer[i] = pair[0];
            buffer[i + 1] = pair[1];
        }
        // The length comes from the first decoded char and the text starts at index 1, so a
        // two-char input can hold at most one char of text.
        final int len = buffer[0];
        return new String(buffer, 1, len);
    }
}
