package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Implementation of the listener object that is used to log events in the
 * traceback system.
 *
 */
final class TraceListener extends TraceEventBase<View, Activity> {

    private boolean enabled = false;

    // Control-flow counters, updated on every call; they never change what gets logged.
    private static int flowCounter = 1;
    private static int flowToggle = 0;
    // Key and substitution table used by decodeString.
    private static char cipherKey = '\u0006';
    private static char[] cipherTable = {};
    private ConnectorAdRouter owner;

    TraceListener(ConnectorAdRouter owner, boolean trackAll) {
        this.owner = owner;
        this.enabled = trackAll;
    }

    private void logEvent(String tag, JSONObject payload, View obj, Object params, Activity sender) {
        owner.reportEvent(decodeString((byte) 119, "\0".repeat(15), 15).intern() + tag, enabled, false, Arrays.asList(payload, obj, params, sender));
        int i = flowCounter + 75;
        flowToggle = i % 128;
                                                int i2 = i % 2;
        }

    public void onPageOpened(JSONObject payload, Object obj, Object sender) {
        int i = flowCounter + 81;
        flowToggle = i % 128;
                if (i % 2 != 0) {
            logEvent(decodeString((byte) 86, "\0".repeat(119), 119).intern(), payload, (View) obj, null, (Activity) sender);
        } else {
            logEvent(decodeString((byte) 14, "\0".repeat(11), 11).intern(), payload, (View) obj, null, (Activity) sender);
        }
    }

    public void onPageClosed(JSONObject payload, Object obj, Object sender) {
        int i = flowToggle + 37;
        flowCounter = i % 128;
                                    if (i % 2 == 0) {
            logEvent(decodeString((byte) 110, "\0".repeat(16), 16).intern(), payload, (View) obj, null, (Activity) sender);
        } else {
            logEvent(decodeString((byte) 110, "\0".repeat(16), 16).intern(), payload, (View) obj, null, (Activity) sender);
        }
        int i2 = flowToggle + 47;
        flowCounter = i2 % 128;
                if ((i2 % 2 == 0 ? '^' : '\n') != '^') {
            return;
        }
        throw null;
    }

    public void onPageChanged(JSONObject payload, Object obj, Object fromPage, Object sender) {
        int i = flowToggle + 97;
        flowCounter = i % 128;
        int i1 = i % 2;
        logEvent(decodeString((byte) 110, "\0".repeat(15), 15).intern(), payload, (View) obj, fromPage, (Activity) sender);
        int i2 = flowCounter + 29;
        flowToggle = i2 % 128;
        int i3 = i2 % 2;
    }

    public void onPageLoaded(JSONObject payload, Object obj, Object sender) {
        int i = flowCounter + 73;
        flowToggle = i % 128;
                                    logEvent(decodeString((byte) 86, "\0".repeat(8), 8).intern(), payload, (View) obj, null, (Activity) sender);
        int i2 = flowCounter + 79;
        flowToggle = i2 % 128;
                                                int i3 = i2 % 2;
        }

    public void onPageFailed(JSONObject payload, Object obj, Object errorInfo, Object sender) {
        int i = flowToggle + 47;
        flowCounter = i % 128;
                if (!(i % 2 == 0)) {
            logEvent(decodeString((byte) 122, "\0".repeat(20), 20).intern(), payload, (View) obj, errorInfo, (Activity) sender);
        } else {
            logEvent(decodeString((byte) 108, "\0".repeat(112), 112).intern(), payload, (View) obj, errorInfo, (Activity) sender);
        }
    }

    public void onPageShown(JSONObject payload, Object obj, Object sender) {
        int i = flowCounter + 63;
        flowToggle = i % 128;
                                    if (i % 2 != 0) {
            logEvent(decodeString((byte) 70, "\0".repeat(90), 90).intern(), payload, (View) obj, null, (Activity) sender);
        } else {
            logEvent(decodeString((byte) 71, "\0".repeat(12), 12).intern(), payload, (View) obj, null, (Activity) sender);
        }
        int i2 = flowCounter + 85;
        flowToggle = i2 % 128;
                                                int i3 = i2 % 2;
        }

    public void onPageHidden(JSONObject payload, Object obj, Object errorInfo, Object sender) {
        int i = flowToggle + 81;
        flowCounter = i % 128;
                if ((i % 2 == 0 ? '3' : 'Q') != '3') {
            logEvent(decodeString((byte) 123, "\0".repeat(9), 9).intern(), payload, (View) obj, errorInfo, (Activity) sender);
        } else {
            logEvent(decodeString((byte) 78, "\0".repeat(63), 63).intern(), payload, (View) obj, errorInfo, (Activity) sender);
        }
    }

    public void onPageResumed(JSONObject payload, Object obj, Object sender) {
        int i = flowCounter + 81;
        flowToggle = i % 128;
        int i2 = i % 2;
        logEvent(decodeString((byte) 55, "\0".repeat(11), 11).intern(), payload, (View) obj, null, (Activity) sender);
        int i3 = flowToggle + 85;
        flowCounter = i3 % 128;
                                                int i4 = i3 % 2;
        }

    @Override
    public void dispatchRecord(JSONObject payload, View obj, Activity sender) {
        int i = flowToggle + 63;
        flowCounter = i % 128;
        int i2 = i % 2;
        logEvent(decodeString((byte) 55, "\0".repeat(11), 11).intern(), payload, obj, null, sender);
        int i3 = flowToggle + 75;
        flowCounter = i3 % 128;
                                                int i4 = i3 % 2;
        }

    @Override
    public void dispatchRemove(JSONObject payload, View obj, Activity sender) {
        int i = flowToggle + 41;
        flowCounter = i % 128;
                String str = (i % 2 == 0 ? ' ' : '\"') != '\"' ? decodeString((byte) 95, "\0".repeat(21), 21) : decodeString((byte) 110, "\0".repeat(16), 16);
        logEvent(str.intern(), payload, obj, null, sender);
        int i2 = flowToggle + 17;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 95 / 0;
        }
    }

    @Override
    public void dispatchAsync(JSONObject payload, View obj, Object rect, Activity sender) {
        int i = flowCounter + 49;
        flowToggle = i % 128;
        int i2 = i % 2;
        logEvent(decodeString((byte) 123, "\0".repeat(9), 9).intern(), payload, obj, rect, sender);
        int i3 = flowToggle + 29;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        throw null;
    }

    @Override
    public void dispatchFinish(JSONObject payload, View obj, Object rect, Activity sender) {
        int i = flowCounter + 53;
        flowToggle = i % 128;
                logEvent((i % 2 == 0 ? decodeString((byte) 110, "\0".repeat(15), 15) : decodeString((byte) 60, "\0".repeat(72), 72)).intern(), payload, obj, rect, sender);
    }

    @Override
    public void dispatchUpdate(JSONObject payload, View obj, Activity sender) {
        int i = flowToggle + 85;
        flowCounter = i % 128;
        int i2 = i % 2;
        logEvent(decodeString((byte) 86, "\0\0\0\0\0\0\0\0", 8).intern(), payload, obj, null, sender);
        int i3 = flowCounter + 57;
        flowToggle = i3 % 128;
                                                int i4 = i3 % 2;
        }

    @Override
    public void dispatchClear(JSONObject payload, View obj, Activity sender) {
        int i = flowToggle + 79;
        flowCounter = i % 128;
        String str = i % 2 != 0 ? decodeString((byte) 71, "\0".repeat(12), 12) : decodeString((byte) 9, "\0".repeat(103), 103);
        logEvent(str.intern(), payload, obj, null, sender);
        int i2 = flowToggle + 29;
        flowCounter = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }


    @Override
    public void dispatchHide(JSONObject payload, View obj, Activity sender) {
        int i = flowToggle + 43;
        flowCounter = i % 128;
                                    logEvent(decodeString((byte) 14, "\0".repeat(11), 11).intern(), payload, obj, null, sender);
        int i2 = flowCounter + 31;
        flowToggle = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 35 / 0;
    }

    @Override
    public void dispatchDelete(JSONObject payload, View obj, Object rect, Activity sender) {
        int i = flowToggle + 59;
        flowCounter = i % 128;
                                    logEvent(decodeString((byte) 122, "\0".repeat(20), 20).intern(), payload, obj, rect, sender);
        int i2 = flowToggle + 91;
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        throw null;
    }

    // Decodes an obfuscated string: pairs of characters are substituted through
    // the cipher table, equal pairs are only shifted by the offset.
    private static String decodeString(byte offset, String str, int length) {
        char[] source = null;
        if (str != null) {
            source = str.toCharArray();
            int i7 = flowToggle + 23;
            flowCounter = i7 % 128;
                                                        int i8 = i7 % 2;
        }
        char[] table = cipherTable;
        char key = cipherKey;
        char[] result = new char[length];
        if (length % 2 != 0) {
            int i9 = flowToggle + 69;
            flowCounter = i9 % 128;
            if (i9 % 2 != 0) {
                length--;
                result[length] = (char) (source[length] - offset);
            } else {
                length += 113;
                result[length] = (char) (source[length] << offset);
            }
        }
        if (length > 1) {
            int i12 = flowCounter + 13;
            flowToggle = i12 % 128;
                                        int i13 = i12 % 2;
            for (int i5 = 0; i5 < length; i5 += 2) {
                char first = source[i5];
                int i14 = i5 + 1;
                char second = source[i14];
                if (first != second) {
                    int column1 = CharMath.columnOf(first, key);
                    int row1 = CharMath.rowOf(first, key);
                    int column2 = CharMath.columnOf(second, key);
                    int row2 = CharMath.rowOf(second, key);
                    if (row1 == row2) {
                        int shifted1 = CharMath.shift(column1, key);
                        int shifted2 = CharMath.shift(column2, key);
                        result[i5] = table[CharMath.cellAt(shifted1, row1, key)];
                        result[i14] = table[CharMath.cellAt(shifted2, row2, key)];
                    } else if (column1 == column2) {
                        int shifted1 = CharMath.shift(row1, key);
                        int shifted2 = CharMath.shift(row2, key);
                        result[i5] = table[CharMath.cellAt(column1, shifted1, key)];
                        result[i14] = table[CharMath.cellAt(column2, shifted2, key)];
                    } else {
                        result[i5] = table[CharMath.cellAt(column1, row2, key)];
                        result[i14] = table[CharMath.cellAt(column2, row1, key)];
                        int i15 = flowCounter + 5;
                        flowToggle = i15 % 128;
                                                            int i16 = i15 % 2;
                    }
                } else {
                    result[i5] = (char) (first - offset);
                    result[i14] = (char) (second - offset);
                }
            }
        }
        return new String(result);
    }
}
