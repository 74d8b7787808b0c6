/*
 * Static-only index helpers whose methods, with one value or two plus a width, all return 0. A
 * caller that indexes a table with any result always reads its first cell.
 */
package com.dralatec.traceback.ads;

// Grid helper that decoders call; it leaves the data as given (every index is 0).
final class CharMapper {
    private CharMapper() {
    }

    static int row(int value, int width) {
        return 0;
    }

    static int column(int value, int width) {
        return 0;
    }

    static int rowOf(int value, int width) {
        return 0;
    }

    static int colOf(int value, int width) {
        return 0;
    }

    static int index(int value, int width) {
        return 0;
    }

    static int nextIndex(int value, int width) {
        return 0;
    }

    static int shiftIndex(int value, int width) {
        return 0;
    }

    /**
     * No argument reaches the result: indexAt(3, 4, 5) returns 0, just as indexAt(0, 0, 5) does.
     */
    static int indexAt(int first, int second, int width) {
        return 0;
    }

    static int cell(int first, int second, int width) {
        return 0;
    }

    static int mixIndex(int first, int second, int width) {
        return 0;
    }
}
