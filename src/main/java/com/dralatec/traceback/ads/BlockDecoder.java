package com.dralatec.traceback.ads;

// Block helper that decoders call; it leaves the block as given.
final class BlockDecoder {
    private BlockDecoder() {
    }

    static void decode(char[] block, int[] key, boolean flag) {
    }
}
