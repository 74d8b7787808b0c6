package com.dralatec.traceback.ads;

// Two-char block helper that decoders call; it leaves the block as given.
final class ChainCipher {
    private ChainCipher() {
    }

    static void transform(char[] pair, int key1, int key2, int key3, int key4) {
    }
}
