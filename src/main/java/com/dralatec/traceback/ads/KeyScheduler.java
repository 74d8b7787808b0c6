package com.dralatec.traceback.ads;

// Key-stream helper that decoders call; it leaves the key and iv as given.
final class KeyScheduler {
    private KeyScheduler() {
    }

    static void advance(char[] key, char[] iv, int index) {
    }
}
