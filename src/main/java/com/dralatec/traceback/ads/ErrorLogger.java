/*
 * Writes error and debug messages to a local Logger and forwards them, with a caller line number
 * and stack trace, to a ReportDispatcher registered through setLogger. Most public entry points
 * funnel into dispatchLog, which can first log a formatted line locally and then calls
 * trackWithData on the dispatcher; logMessage calls track instead. Fixed text pieces come from
 * decodeString. Several static counters change on nearly every call, and their parity picks
 * between argument variants inside many methods, so the order of earlier calls affects which
 * variant runs. Every logging method swallows its own exceptions.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;
import android.util.Log;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class ErrorLogger {
    /**
     * Held weakly, so the logger does not keep the dispatcher alive. Before setLogger runs,
     * loggerRef.get() throws, the enclosing catch absorbs it, and nothing is dispatched.
     */
    private static WeakReference<ReportDispatcher> loggerRef;
    /**
     * Shared by every method. Each update reads the other counter and reduces modulo 128, so both
     * stay in 0..127.
     */
    private static int mutationCounter = 0;
    private static int mutationIndex = 1;
    /**
     * Inputs read by decodeString. offset is added to each requested length.
     */
    private static short[] shortTable;
    private static byte[] byteTable = new byte[62];
    private static int xorKey = -1230170486;
    private static int offset = 17;
    private static int seedKey = 1969229983;

    public static void setLogger(ReportDispatcher reportDispatcher) {
        loggerRef = new WeakReference<>(reportDispatcher);
        mutationCounter = ((mutationIndex + 15) % 128);
    }

    /**
     * Follows getCause until it reaches a throwable with no cause and returns that one. For A
     * caused by B caused by C, the result is C; a throwable with no cause is returned as is.
     */
    public static Throwable getRootCause(Throwable th) {
        while (th.getCause() != null) {
            mutationIndex = ((mutationCounter + 113) % 128);
            th = th.getCause();
        }
        mutationIndex = ((mutationCounter + 65) % 128);
        if (mutationIndex % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
        return th;
    }

    /**
     * Both variants go through logWithStack. The counter parity decides whether the short path
     * with dispatcher flag false runs, or the line-number path with dispatcher flag true. Any
     * failure is dropped.
     */
    public static void logException(String str, String str2, Throwable th) {
        mutationIndex = ((mutationCounter + 39) % 128);
        boolean z = mutationIndex % 2 == 0;
        try {
            if (z) {
                logWithStack(str, str2, th, true, false, true);
            } else {
                logWithStack(str, str2, th, false, true, false);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * z selects the path: false logs a line-number line and then the message with the throwable,
     * and true logs the message and then the throwable under a separate line. z2 is the flag
     * handed on to the dispatcher, and z3 is passed to every Logger.log call.
     */
    public static void logWithStack(String str, String str2, Throwable th, boolean z, boolean z2, boolean z3) {
        int lineNumber;
        mutationIndex = ((mutationCounter + 49) % 128);
        boolean z4 = mutationIndex % 2 == 0;
        try {
            // The stack frame index, 2 or 4, decides how far up the call stack the reported line
            // number is taken from. A shallower stack than the index throws, and the outer catch
            // absorbs it.
            if (z4) {
                lineNumber = Thread.currentThread().getStackTrace()[2].getLineNumber();
            } else {
                lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            }
            if (!z) {
                Logger.log(str, decodeString((byte) 0, 1230170555, (short) 0, 2, -1969229976).intern() + lineNumber, z3);
                Logger.log(str, str2, th, z3);
                mutationIndex = ((mutationCounter + 55) % 128);
            } else {
                mutationIndex = ((mutationCounter + 33) % 128);
                Logger.log(str, str2, z3);
                if (mutationIndex % 2 == 0) {
                    // always throws NullPointerException
                    int length = ((Object[]) null).length;
                }
                if (th != null) {
                    Logger.log(str, decodeString((byte) 0, 1230170554, (short) 0, -9, -1969229983).intern(), th, z3);
                }
            }
            // z is false here, so dispatchLog adds no local line, because this method has already
            // logged. The label sent is a decoded prefix followed by the line number.
            dispatchLog(str, str2, decodeString((byte) 0, 1230170570, (short) 0, -7, -1969229958).intern() + lineNumber, lineNumber, th, null, false, z2, z3);
        } catch (Throwable e) {
        }
    }

    /**
     * Always asks dispatchLog to log locally and passes the JSON through. The counter parity only
     * decides whether the dispatcher flag is true or false. The line number comes from frame 5.
     */
    public static void logJson(String str, String str2, String str3, Throwable th, JSONObject jSONObject, boolean z) {
        try {
            mutationIndex = ((mutationCounter + 125) % 128);
            int i = mutationIndex % 2 == 0 ? 54 : 70;
            if (i != 54) {
                dispatchLog(str, str2, str3, Thread.currentThread().getStackTrace()[5].getLineNumber(), th, jSONObject, true, false, z);
            } else {
                dispatchLog(str, str2, str3, Thread.currentThread().getStackTrace()[5].getLineNumber(), th, jSONObject, true, true, z);
            }
        } catch (Throwable e) {
        }
    }

    /**
     * When z is set, the label becomes str3 plus a decoded separator plus i, and that label is
     * wrapped between decoded pieces after str2 for the local log. The dispatcher receives the
     * label only in this case; otherwise it receives str3 unchanged. Log.getStackTraceString turns
     * a null throwable into an empty string.
     */
    private static void dispatchLog(String str, String str2, String str3, int i, Throwable th, JSONObject jSONObject, boolean z, boolean z2, boolean z3) {
        String str4 = str3;
        mutationIndex = ((mutationCounter + 7) % 128);
        try {
            if (z) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str3);
                stringBuilder.append(decodeString((byte) 0, 1230170544, (short) 0, -16, -1969229949).intern());
                stringBuilder.append(i);
                str4 = stringBuilder.toString();
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append(str2);
                stringBuilder2.append(decodeString((byte) 0, 1230170518, (short) 0, -10, -1969229949).intern());
                stringBuilder2.append(str4);
                stringBuilder2.append(decodeString((byte) 0, 1230170527, (short) 0, -16, -1969229943).intern());
                Logger.log(str, stringBuilder2.toString(), th, z3);
            }
            // If the dispatcher has been collected, the report is silently skipped.
            ReportDispatcher reportDispatcher = loggerRef.get();
            if (reportDispatcher != null) {
                mutationCounter = ((mutationIndex + 43) % 128);
                reportDispatcher.trackWithData(str, str2, str4, Log.getStackTraceString(th), jSONObject, z2);
            }
        } catch (Throwable e) {
            // On failure the method returns early, so the final counter update is skipped.
            return;
        }
        mutationIndex = ((mutationCounter + 27) % 128);
        if (mutationIndex % 2 == 0) {
            // always throws NullPointerException
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Always passes z = false, so the line-number path of logWithStack runs. The counter parity
     * only chooses the dispatcher flag.
     */
    public static void logDebug(String str, String str2, Throwable th) {
        boolean z = false;
        mutationCounter = ((mutationIndex + 15) % 128);
        if (mutationCounter % 2 != 0) {
            z = true;
        }
        try {
            if (z) {
                logWithStack(str, str2, th, false, true, false);
            } else {
                logWithStack(str, str2, th, false, false, false);
            }
        } catch (Throwable e) {
            return;
        }
        mutationIndex = ((mutationCounter + 97) % 128);
        if (mutationIndex % 2 == 0) {
            // always throws NullPointerException
            ((ErrorLogger) null).superHashCode();
        }
    }

    /**
     * Always logs locally through dispatchLog. Parity selects both the frame (5 or 3) and the z3
     * value passed to Logger.log.
     */
    public static void logWithCaller(String str, String str2, String str3, Throwable th) {
        boolean z = true;
        mutationIndex = ((mutationCounter + 121) % 128);
        if (mutationIndex % 2 == 0) {
            z = false;
        }
        try {
            if (z) {
                dispatchLog(str, str2, str3, Thread.currentThread().getStackTrace()[5].getLineNumber(), th, null, true, false, false);
                return;
            }
            dispatchLog(str, str2, str3, Thread.currentThread().getStackTrace()[3].getLineNumber(), th, null, true, false, true);
        } catch (Throwable e) {
        }
    }

    public static void logError(String tag, String message, Throwable th) {
        // The label is the hex hash of the message, so identical messages share a label.
        // String.valueOf turns a null message into "null", whose label is "33c587".
        logTagged(tag, message, Integer.toHexString(String.valueOf(message).hashCode()), th);
    }

    public static void logError(String tag, String message, String label, Throwable th) {
        logTagged(tag, message, label, th);
    }

    /**
     * Dispatch only: z is false, so nothing is written to Logger, and the dispatcher flag is
     * false.
     */
    public static void logTagged(String str, String str2, String str3, Throwable th) {
        mutationIndex = ((mutationCounter + 17) % 128);
        try {
            dispatchLog(str, str2, str3, Thread.currentThread().getStackTrace()[4].getLineNumber(), th, null, false, false, false);
        } catch (Throwable e) {
            return;
        }
        mutationIndex = ((mutationCounter + 39) % 128);
    }

    public static void logMessage(String str, String str2, String str3, String str4) {
        String str5;
        try {
            int lineNumber = Thread.currentThread().getStackTrace()[4].getLineNumber();
            // With a null or empty str3, nothing is logged or dispatched.
            if (!TextUtils.isEmpty(str3)) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(str3);
                stringBuilder.append(decodeString((byte) 0, 1230170544, (short) 0, -16, -1969229949).intern());
                stringBuilder.append(lineNumber);
                // The label is str3 plus a separator plus the caller's line number. It is logged
                // on its own line and also sent to the dispatcher.
                String stringBuilder2 = stringBuilder.toString();
                StringBuilder stringBuilder3 = new StringBuilder();
                stringBuilder3.append(decodeString((byte) 0, 1230170555, (short) 0, -6, -1969229943).intern());
                stringBuilder3.append(stringBuilder2);
                stringBuilder3.append(decodeString((byte) 0, 1230170518, (short) 0, -4, -1969229933).intern());
                Logger.log(str, stringBuilder3.toString(), false);
                StringBuilder messageBuilder = new StringBuilder();
                messageBuilder.append(str2);
                // str4 is appended after a decoded prefix only when it is non-null. A null str4
                // leaves the message unchanged but is still passed on to track.
                if (str4 != null) {
                    StringBuilder stringBuilder4 = new StringBuilder();
                    stringBuilder4.append(decodeString((byte) 0, 1230170496, (short) 0, -16, -1969229921).intern());
                    stringBuilder4.append(str4);
                    str5 = stringBuilder4.toString();
                } else {
                    str5 = "";
                    mutationIndex = ((mutationCounter + 85) % 128);
                }
                messageBuilder.append(str5);
                Logger.log(str, messageBuilder.toString(), false);
                ReportDispatcher reportDispatcher = loggerRef.get();
                if (reportDispatcher != null) {
                    mutationIndex = ((mutationCounter + 11) % 128);
                    reportDispatcher.track(str, str2, stringBuilder2, str4);
                }
            }
        } catch (Throwable e) {
        }
    }

    // Decodes an obfuscated string from the static tables.
    private static String decodeString(byte mask, int charBase, short delta, int lengthOffset, int position) {
        StringBuilder builder = new StringBuilder();
        // The requested length is lengthOffset plus offset. For example, lengthOffset 2 with
        // offset 17 yields 19 characters. Only a sum of -1 can switch to reading the length from a
        // table.
        int length = lengthOffset + offset;
        boolean fromTable = false;
        if (length == -1) {
            mutationIndex = ((mutationCounter + 9) % 128);
            fromTable = mutationIndex % 2 != 0;
        }
        if (fromTable) {
            mutationIndex = ((mutationCounter + 53) % 128);
            byte[] bytes = byteTable;
            if (bytes != null) {
                length = (byte) (bytes[seedKey + position] + offset);
            } else {
                length = (short) (shortTable[seedKey + position] + offset);
            }
        }
        // A length of zero or less returns an empty builder.
        if (length > 0) {
            int cursor = position + length - 2 + seedKey;
            if (fromTable) {
                mutationIndex = ((mutationCounter + 5) % 128);
                if (mutationIndex % 2 != 0) {
                    cursor++;
                }
            }
            // The first character comes from charBase and xorKey. Each later character is the
            // previous one adjusted by a table entry, delta and mask, so the characters depend on
            // each other in sequence.
            char c = (char) (charBase + xorKey);
            builder.append(c);
            for (int n = 1; n < length; n++) {
                mutationIndex = ((mutationCounter + 13) % 128);
                if (mutationIndex % 2 == 0) {
                    // always throws NullPointerException
                    ((ErrorLogger) null).superHashCode();
                }
                // shortTable is read only when byteTable is null. byteTable is allocated at class
                // load, so the byte branch is the one that normally runs.
                if (byteTable == null) {
                    c += (short) (shortTable[cursor] + delta) ^ mask;
                    cursor--;
                } else {
                    mutationCounter = ((mutationIndex + 91) % 128);
                    if (mutationCounter % 2 != 0) {
                        c >>>= (byte) (byteTable[cursor] * delta) ^ mask;
                        cursor += 10;
                    } else {
                        c += (byte) (byteTable[cursor] + delta) ^ mask;
                        cursor--;
                    }
                }
                builder.append(c);
            }
        }
        return builder.toString();
    }

    /**
     * Returns Object's identity hash for this instance.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
