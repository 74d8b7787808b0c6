package com.dralatec.traceback;

/**
 * How much the SDK writes to the log: messages below the chosen level are left out.
 */
public enum DralatecLogLevel {
    VERBOSE, DEBUG, INFO, WARNING, ERROR
}
