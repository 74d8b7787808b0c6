package com.dralatec.traceback.ads;

// Char-array helper that decoders call; it returns the array as given.
final class CharScrambler {
    private CharScrambler() {
    }

    static char[] unscramble(long key, char[] input) {
        return input;
    }
}
