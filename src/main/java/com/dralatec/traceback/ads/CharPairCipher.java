package com.dralatec.traceback.ads;

// Two-char block helper that decoders call; it leaves the block as given.
final class CharPairCipher {
    private CharPairCipher() {
    }

    static void decode(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void decrypt(char[] pair, int key1, int key2, int key3, int key4) {
    }
}
