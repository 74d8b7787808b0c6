/*
 * Answers the NetworkProbe queries for one ad network. getNetworkName decodes its name with
 * decodeTable, getSdkClass returns the OXSettings class literal, and getConfig, createAdapter and
 * getSdkVersion return null when they return. The static counters seedCount and stateZ are
 * reassigned as sums modulo 128 in each public method, and whether a sum is even or odd chooses
 * the key, the length or the branch that follows. decodeTable turns each pair of differing
 * characters into two cells of the symbols table, using CharMath helpers keyed by xorKey, and
 * shifts identical pairs and any odd last character down by the byte argument.
 */
package com.dralatec.traceback.ads;

import com.openx.view.plugplay.sdk.OXSettings;
import com.dralatec.traceback.IAgent;

public final class OpenXProbe implements NetworkProbe {
    private static int seedCount = 1;
    private static char xorKey = 5;
    private static int stateZ;
    private static char[] symbols = {};

    @Override
    public final String getNetworkName() {
        // The parity of seedCount plus 41 picks the key and length: an odd sum keeps 124 and 42,
        // an even one switches to 119 and 38; with seedCount 1 the sum is 42, so 119 and 38 are
        // used.
        byte xorBase = 124;
        int length = 42;
        int tmp = seedCount + 41;
        stateZ = tmp % 128;
        if (tmp % 2 == 0) {
            xorBase = 119;
            length = 38;
        }
        // When length is 38, only the first 38 of the 42 input characters are read.
        String decoded = decodeTable(xorBase, "\0".repeat(42), length).intern();
        tmp = seedCount + 13;
        stateZ = tmp % 128;
        if (tmp % 2 != 0) {
            int i = 82 / 0;
            return decoded;
        }
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        int tmp = stateZ + 53;
        seedCount = tmp % 128;
        Class<OXSettings> cls = OXSettings.class;
        tmp = seedCount + 41;
        stateZ = tmp % 128;
        if (tmp % 2 == 0) {
            return cls;
        }
        Object obj = null;
        int i = ((Object[]) obj).length;
        return cls;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int tmp = stateZ + 31;
        seedCount = tmp % 128;
        // The ternary amounts to a parity test: 62 is chosen exactly when the sum is even.
        if (((((tmp % 2 == 0) ? 62 : 12)) == 62)) {
            String str = null;
            int hashCode = str.hashCode();
        }
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int tmp = stateZ + 107;
        seedCount = tmp % 128;
        tmp = stateZ + 123;
        seedCount = tmp % 128;
        if (tmp % 2 != 0) {
            return null;
        }
        Object obj = null;
        int i = ((Object[]) obj).length;
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int tmp = seedCount + 45;
        stateZ = tmp % 128;
        // The ternary amounts to a parity test: 60 is chosen exactly when the sum is odd.
        if ((((tmp % 2 != 0) ? 60 : 23)) == 60) {
            Object obj = null;
            int i = ((Object[]) obj).length;
        }

        return null;
    }

    // Decodes the string two characters at a time through the symbol table.
    private static String decodeTable(byte bitmask, String str, int length) {
        // myStr stays null when str is null, so any decoding step that indexes it requires a
        // non-null input.
        char[] myStr = null;
        if (str != null) {
            int tmp = stateZ + 39;
            seedCount = tmp % 128;
            myStr = str.toCharArray();
            if (tmp % 2 == 0) {
                String nothing = null;
                int hashCode = nothing.hashCode();
            }
        }
        char[] theAlphabet = symbols;
        char mask = xorKey;
        char[] outputBytes = new char[length];
        // An odd length decodes its last character alone and shrinks length so the pair loop sees
        // only whole pairs; length 7 decodes index 6 alone, then pairs 0-1, 2-3 and 4-5.
        if (length % 2 != 0) {
            int i = --length;
            outputBytes[i] = (char) (myStr[i] - bitmask);
            int tmp = stateZ + 37;
            seedCount = tmp % 128;
        }

        // With no whole pair left, the output holds only what the odd-length step wrote.
        if (!(length > 1)) {
            // no more than one character to be decoded.

            return new String(outputBytes);
        }

        int j = 0;
        while (true) {
            if (!(j < length)) {
                break;
            }

            int tmpJ2 = j + 1;
            char first = myStr[j];
            char second = myStr[tmpJ2];
            // Identical characters skip the table and are each shifted down by bitmask.
            if (first == second) {
                // first and second char are the same.
                outputBytes[j] = (char) (first - bitmask);
                outputBytes[tmpJ2] = (char) (second - bitmask);
            }
            else {
                // first and second char are different.
                int column1 = CharMath.columnOf(first, mask);
                int row1 = CharMath.rowOf(first, mask);
                int column2 = CharMath.columnOf(second, mask);
                int row2 = CharMath.rowOf(second, mask);
                // Same row: each character keeps its row and takes the column that advance returns
                // for its own column.
                if (row1 == row2) {
                    int nextColumn1 = CharMath.advance(column1, mask);
                    int nextColumn2 = CharMath.advance(column2, mask);
                    outputBytes[j] = theAlphabet[CharMath.cellIndex(nextColumn1, row1, mask)];
                    outputBytes[tmpJ2] = theAlphabet[CharMath.cellIndex(nextColumn2, row2, mask)];
                }
                else {
                    // Same column: each character keeps its column and takes the row that advance
                    // returns for its own row.
                    if (column1 == column2) {
                        int nextRow1 = CharMath.advance(row1, mask);
                        int nextRow2 = CharMath.advance(row2, mask);
                        outputBytes[j] = theAlphabet[CharMath.cellIndex(column1, nextRow1, mask)];
                        outputBytes[tmpJ2] = theAlphabet[CharMath.cellIndex(column2, nextRow2, mask)];
                        int tmp = seedCount + 99;
                        stateZ = tmp % 128;
                    }
                    else {
                        // Different row and column: each character keeps its column and takes the
                        // other character's row.
                        int index1 = CharMath.cellIndex(column1, row2, mask);
                        int index2 = CharMath.cellIndex(column2, row1, mask);
                        outputBytes[j] = theAlphabet[index1];
                        outputBytes[tmpJ2] = theAlphabet[index2];
                    }
                }
            }
            // Steps past the pair just written; length is even here, so j never indexes beyond it.
            j += 2;
        }
        return new String(outputBytes);
    }
}
