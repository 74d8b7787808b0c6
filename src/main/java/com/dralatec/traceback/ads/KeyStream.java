package com.dralatec.traceback.ads;

// Key-stream helper that decoders call; it leaves the key and iv as given.
final class KeyStream {
    private KeyStream() {
    }

    static void advance(char[] key, char[] iv, int index) {
    }

    static void next(char[] key, char[] iv, int index) {
    }
}
