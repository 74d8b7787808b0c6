package com.dralatec.traceback.ads;

// Char-array helper that decoders call; it returns the array as given.
final class StreamCipher {
    private StreamCipher() {
    }

    static char[] decrypt(long key, char[] input) {
        return input;
    }
}
