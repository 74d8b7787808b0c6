/*
 * Every public method ends in write, which filters by level and then picks the matching Android
 * log call. The many names are aliases: log and debug write at DEBUG, and the log variants with
 * important set write at WARNING.
 */
package com.dralatec.traceback.ads;

import android.util.Log;

import com.dralatec.traceback.DralatecLogLevel;

/**
 * The SDK's log: writes to Android's log, leaving out messages below the level that the app chose.
 */
public final class Logger {
    private Logger() {
    }

    /**
     * A message passes when its level's enum position is at or after that of the level
     * DralatecTracebackImpl reports; the level is read on every call, so a change applies at once.
     */
    private static boolean enabled(DralatecLogLevel level) {
        return level.compareTo(DralatecTracebackImpl.getInstance().getLogLevel()) >= 0;
    }

    private static void write(DralatecLogLevel level, String tag, String message, Throwable error) {
        if (!enabled(level)) {
            return;
        }
        // String.valueOf turns a null message into "null"; with an error, the stack trace follows
        // on a new line.
        String text = error == null ? String.valueOf(message) : message + '\n' + Log.getStackTraceString(error);
        switch (level) {
            case VERBOSE:
                Log.v(tag, text);
                break;
            case DEBUG:
                Log.d(tag, text);
                break;
            case INFO:
                Log.i(tag, text);
                break;
            case WARNING:
                Log.w(tag, text);
                break;
            // ERROR, and any other level not listed above, goes to Log.e.
            default:
                Log.e(tag, text);
                break;
        }
    }

    public static void log(String tag, String message) {
        write(DralatecLogLevel.DEBUG, tag, message, null);
    }

    public static void log(String tag, String message, Throwable error) {
        write(DralatecLogLevel.DEBUG, tag, message, error);
    }

    /** With {@code important} set, the message is written as a warning. */
    public static void log(String tag, String message, boolean important) {
        write(important ? DralatecLogLevel.WARNING : DralatecLogLevel.DEBUG, tag, message, null);
    }

    public static void log(String tag, String message, Throwable error, boolean important) {
        write(important ? DralatecLogLevel.WARNING : DralatecLogLevel.DEBUG, tag, message, error);
    }

    public static void verbose(String tag, String message) {
        write(DralatecLogLevel.VERBOSE, tag, message, null);
    }

    public static void debug(String tag, String message) {
        write(DralatecLogLevel.DEBUG, tag, message, null);
    }

    /**
     * The data is placed between prefix and suffix: prefix "a", data "b" and suffix "c" log "abc".
     */
    public static void debug(String tag, String prefix, String suffix, String data, boolean important) {
        log(tag, prefix + data + suffix, important);
    }

    public static void info(String tag, String message) {
        write(DralatecLogLevel.INFO, tag, message, null);
    }

    public static void warning(String tag, String message) {
        write(DralatecLogLevel.WARNING, tag, message, null);
    }

    /**
     * An alias of warning; the log-prefixed and logException methods below likewise only forward.
     */
    public static void warn(String tag, String message) {
        warning(tag, message);
    }

    public static void error(String tag, String message) {
        write(DralatecLogLevel.ERROR, tag, message, null);
    }

    public static void error(String tag, String message, Throwable error) {
        write(DralatecLogLevel.ERROR, tag, message, error);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void logInfo(String tag, String message) {
        info(tag, message);
    }

    public static void logWarning(String tag, String message) {
        warning(tag, message);
    }

    public static void logError(String tag, String message) {
        error(tag, message);
    }

    public static void logError(String tag, String message, Throwable error) {
        error(tag, message, error);
    }

    public static void logException(String tag, String message, Throwable error) {
        error(tag, message, error);
    }
}
