/*
 * Static-only holder whose methods all have empty bodies, so callers get back the pair, key and iv
 * arrays unchanged whatever keys or index they pass.
 */
package com.dralatec.traceback.ads;

// Two-char block and key-stream helper that decoders call; it leaves the data as given.
final class CharCipher {
    /**
     * The private constructor stops instantiation, so all use goes through the static methods.
     */
    private CharCipher() {
    }

    static void decipher(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void decode(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void decodePair(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void decrypt(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void decryptPair(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void process(char[] pair, int key1, int key2, int key3, int key4) {
    }

    static void transform(char[] pair, int key1, int key2, int key3, int key4) {
    }

    /**
     * step takes a key, an iv and an index rather than a block and four keys, but it writes
     * nothing to either array.
     */
    static void step(char[] key, char[] iv, int index) {
    }
}
