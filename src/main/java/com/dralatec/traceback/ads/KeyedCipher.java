package com.dralatec.traceback.ads;

// Char-array helper that decoders call; it returns the array as given.
final class KeyedCipher {
    private KeyedCipher() {
    }

    static char[] decode(long key, char[] input) {
        return input;
    }
}
