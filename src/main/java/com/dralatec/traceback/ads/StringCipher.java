package com.dralatec.traceback.ads;

// Block and char-array helper that decoders call; it leaves the data as given.
final class StringCipher {
    private StringCipher() {
    }

    static void decryptBlock(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static char[] unscramble(long key, char[] input) {
        return input;
    }
}
