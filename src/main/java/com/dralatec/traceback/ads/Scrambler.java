package com.dralatec.traceback.ads;

// Char-array helper that decoders call; it returns the array as given.
final class Scrambler {
    private Scrambler() {
    }

    static char[] unscramble(long key, char[] input) {
        return input;
    }
}
