package com.dralatec.traceback.ads;

// Block helper that decoders call; it leaves the block as given.
final class BlockCipher {
    private BlockCipher() {
    }

    static void decrypt(char[] block, int[] key, boolean flag) {
    }

    static void decryptBlock(char[] block, int[] key, boolean flag) {
    }

    static void process(char[] block, int[] key, boolean flag) {
    }

    static void transform(char[] block, int[] key, boolean flag) {
    }

    static void transformBlock(char[] block, int[] key, boolean flag) {
    }
}
