/*
 * Implements NetworkProbe around the CTService class: getSdkClass returns that class,
 * getNetworkName returns text built by the local decode, and getConfig, createAdapter and
 * getSdkVersion return null. Each method steps the static counters index and lastIndex modulo 128,
 * and the parity of a new value picks the path taken. Results therefore depend on the order of
 * earlier calls across all instances. decode reads the static fields charTable and charKey, which
 * nothing here assigns.
 */
package com.dralatec.traceback.ads;

import com.cloudtech.ads.core.CTService;
import com.dralatec.traceback.IAgent;

public final class CloudTechProvider implements NetworkProbe {

    @Override
    public final String getNetworkName() {
        // Adding a constant and reducing modulo 128 keeps lastIndex in 0..127; before any other
        // call index is 1, so lastIndex becomes 98.
        int i = index + 97;
        lastIndex = i % 128;
        String str = decode((byte) 92, "\0".repeat(32), 32).intern();
        int j = lastIndex + 5;
        index = j % 128;
        // Parity of j picks the path: with lastIndex at 98, j is 103 and the method returns here.
        if (j % 2 != 0) {
            return str;
        }
        // deliberately throws NullPointerException
        ((CloudTechProvider) null).superHashCode();
        return str;
    }

    @Override
    public final Class getSdkClass() {
        int i = lastIndex + 7;
        index = i % 128;

        Class<CTService> class_ = CTService.class;

        // index is recomputed from lastIndex, so the write two lines up is replaced before
        // anything reads it; an odd j returns the class at once.
        int j = lastIndex + 13;
        index = j % 128;
        if (j % 2 != 0) {
            return class_;
        }
        int fail = 94 / 0;
        return class_;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int i = lastIndex + 5;
        index = i % 128;
        if (i % 2 == 0) {
            ((CloudTechProvider) null).superHashCode();
        }
        int i2 = index + 13;
        lastIndex = i2 % 128;
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent iAgent) {
        // iAgent is never read, and every path that returns gives null.
        int i = lastIndex + 111;
        index = i % 128;
        if (i % 2 == 0) {
            int fail = 75 / 0;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int i = index + 79;
        lastIndex = i % 128;
        int i2 = index + 81;
        lastIndex = i2 % 128;
        return null;
    }


    /**
     * Both counters are static and shared by every instance and by decode, so the branch a call
     * takes depends on all earlier calls in this class.
     */
    private static int index = 1;
    private static int lastIndex;

    // Pair-wise table substitution keyed by charKey.
    private static String decode(byte b, String string, int length) {
        int startIndex = 0;
        char[] coded = string != null ? string.toCharArray() : null;
        char[] keyMat = charTable; //key table
        char key = charKey; //key
        int chunkLen = 2;
        char[] res = new char[length];
        // When lastIndex + 77 is odd, an odd length drops by one and the last char becomes
        // coded[length] - b, leaving whole pairs for the loop; for length 5, index 4 is set here
        // and the loop covers 0..3.
        if (length % 2 != 0) {
            int i = lastIndex + 77;
            index = i % 128;
            if (i % 2 == 0) {
                length += 66;
                res[length] = (char) (coded[length] << b);
            } else {
                --length;
                res[length] = (char) (coded[length] - b);
            }
        }
        if (length > 1) {
            while (startIndex < length) {
                char elA = coded[startIndex];
                int currIndex = startIndex + 1;
                char elB = coded[currIndex];
                // A pair of identical chars skips the table and is only shifted down by b.
                if (elA == elB) {
                    res[startIndex] = (char) (elA - b);
                    res[currIndex] = (char) (elB - b);
                } else {
                    int rowA = CharMath.rowOf(elA, key);
                    int colA = CharMath.columnOf(elA, key);
                    int rowB = CharMath.rowOf(elB, key);
                    int colB = CharMath.columnOf(elB, key);
                    // Same column: each char keeps its column and passes its row through
                    // CharMath.keyIndex before the table lookup.
                    if (colA == colB) {
                        int i = lastIndex + 13;
                        index = i % 128;
                        int keyIndexA = CharMath.keyIndex(rowA, key);
                        int keyIndexB = CharMath.keyIndex(rowB, key);
                        int cryptIndexA = CharMath.combinedIndex(keyIndexA, colA, key);
                        int cryptIndexB = CharMath.combinedIndex(keyIndexB, colB, key);
                        res[startIndex] = keyMat[cryptIndexA];
                        res[currIndex] = keyMat[cryptIndexB];

                        i = lastIndex + 99;
                        index = i % 128;

                    } else {
                        // Same row: the row is kept and each column passes through
                        // CharMath.keyIndex instead.
                        if (rowA == rowB) {
                            int colAcrypted = CharMath.keyIndex(colA, key);
                            int colBcrypted = CharMath.keyIndex(colB, key);
                            int cryptIndexA = CharMath.combinedIndex(rowA, colAcrypted, key);
                            int cryptIndexB = CharMath.combinedIndex(rowB, colBcrypted, key);
                            res[startIndex] = keyMat[cryptIndexA];
                            res[currIndex] = keyMat[cryptIndexB];
                        } else {
                            // Different row and column: the two chars swap columns, each staying
                            // on its own row.
                            int cryptIndexA = CharMath.combinedIndex(rowA, colB, key);
                            int cryptIndexB = CharMath.combinedIndex(rowB, colA, key);
                            res[startIndex] = keyMat[cryptIndexA];
                            res[currIndex] = keyMat[cryptIndexB];
                        }
                    }
                }
                startIndex += chunkLen;
            }
        }

        return new String(res);
    }

    private int superHashCode() {
        return super.hashCode();
    }

    private static char[] charTable = new char[0];
    private static char charKey = 5;
}
