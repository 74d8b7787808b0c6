package com.dralatec.traceback.ads;

// Grid helper that decoders call; it leaves the data as given (every index is 0).
final class CharGrid {
    private CharGrid() {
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

    static int columnOf(int value, int width) {
        return 0;
    }

    static int shift(int value, int width) {
        return 0;
    }

    static int index(int first, int second, int width) {
        return 0;
    }

    static int cellAt(int first, int second, int width) {
        return 0;
    }
}
