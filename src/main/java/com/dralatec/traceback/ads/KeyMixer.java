package com.dralatec.traceback.ads;

// Key-stream helper that decoders call; it leaves the key and iv as given.
final class KeyMixer {
    private KeyMixer() {
    }

    static void mix(char[] key, char[] iv, int index) {
    }
}
