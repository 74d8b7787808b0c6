package com.dralatec.traceback.ads;

// Key-stream helper that decoders call; it leaves the key and iv as given.
final class ArrayMixer {
    private ArrayMixer() {
    }

    static void mix(char[] key, char[] iv, int index) {
    }
}
