package com.dralatec.traceback.ads;

// Char-array and key-stream helper that decoders call; it leaves the data as given.
final class CharMixer {
    private CharMixer() {
    }

    static char[] mix(long key, char[] input) {
        return input;
    }

    static void mix(char[] key, char[] iv, int index) {
    }
}
