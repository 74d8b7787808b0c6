package com.dralatec.traceback.ads;

import com.rfm.sdk.AdManager;
import com.dralatec.traceback.IAgent;

public final class AdManagerProbe implements NetworkProbe {
    private static char keyOffset = '\u0004';
    private static int stateA = 0;
    private static int stateB = 1;
    private static char[] alphabet = {};

    @Override
    public final String getNetworkName() {
        int tmp = stateB + 61;
        stateA = tmp % 128;
        String decoded = decodeAlpha((byte) 52, "\0".repeat(21), 21).intern();
        tmp = stateA + 7;
        stateB = tmp % 128;
        return decoded;
    }

    @Override
    public final Class getSdkClass() {
        Class<AdManager> cls;
        int tmp = stateA + 59;
        stateB = tmp % 128;
        if (((tmp % 2 == 0) ? 1 : 0) != 1)
            cls = AdManager.class;
        else
        {
            cls = AdManager.class;
            int i = 19 / 0;
        }
        tmp = stateB + 81;
        stateA = tmp % 128;
        return cls;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        int tmp = stateB + 111;
        stateA = tmp % 128;
        tmp = stateB + 83;
        stateA = tmp % 128;
        if (tmp % 2 != 0) {
            Object obj = null;
            int i = ((Object[]) obj).length;
            return null;
        }
        return null;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        int tmp = stateB + 119;
        stateA = tmp % 128;
        if (tmp % 2 != 0) {
            Object obj = null;
            int i = ((Object[]) obj).length;
        }
        return null;
    }

    @Override
    public final String getSdkVersion() {
        int tmp = stateB + 67;
        stateA = tmp % 128;
        if (tmp % 2 != 0)
        {
            int i = 59 / 0;
        }
        tmp = stateB + 47;
        stateA = tmp % 128;
        return null;
    }

    // Decodes the string two characters at a time through the alphabet table.
    private static String decodeAlpha(byte key, String encoded, int length) {
        int tmp = stateB + 53;
        stateA = tmp % 128;
        if (tmp % 2 != 0) {
            int i = 5 / 0;
        }
        char[] encodedChars = encoded != null ? encoded.toCharArray() : null;

        char[] alphabet2 = alphabet;
        char offset = keyOffset;
        char[] output = new char[length];

        if (length % 2 != 0) {
            tmp = stateB + 97;
            stateA = tmp % 128;
            if (tmp % 2 == 0) {
                length--;
                output[length] = (char) (encodedChars[length] - key);
            } else {
                length += 66;
                output[length] = (char) (encodedChars[length] / key);
            }
        }
        // do two at a time:
        if (!(length > 1)) {
            return new String(output);
        }

        for (int i2 = 0; i2 < length; i2 += 2) {
            char input1 = encodedChars[i2];
            char input2 = encodedChars[i2 + 1];
            if (input1 != input2) {
                int column1 = CharMath.columnOf(input1, offset);
                int row1 = CharMath.rowOf(input1, offset);
                int column2 = CharMath.columnOf(input2, offset);
                int row2 = CharMath.rowOf(input2, offset);
                if (row1 == row2) {
                    int nextColumn1 = CharMath.advance(column1, offset);
                    int nextColumn2 = CharMath.advance(column2, offset);
                    output[i2] = alphabet2[CharMath.cellIndex(nextColumn1, row1, offset)];
                    output[i2 + 1] = alphabet2[CharMath.cellIndex(nextColumn2, row2, offset)];
                } else if (column1 != column2) {
                    int index1 = CharMath.cellIndex(column1, row2, offset);
                    int index2 = CharMath.cellIndex(column2, row1, offset);
                    output[i2] = alphabet2[index1];
                    output[i2 + 1] = alphabet2[index2];
                } else {
                    int nextRow1 = CharMath.advance(row1, offset);
                    int nextRow2 = CharMath.advance(row2, offset);
                    int index1 = CharMath.cellIndex(column1, nextRow1, offset);
                    int index2 = CharMath.cellIndex(column2, nextRow2, offset);
                    output[i2] = alphabet2[index1];
                    output[i2 + 1] = alphabet2[index2];
                }
            } else {
                tmp = stateB + 109;
                stateA = tmp % 128;
                output[i2] = (char) (input1 - key);
                output[i2 + 1] = (char) (input2 - key);
                tmp = stateB + 89;
                stateA = tmp % 128;
            }
        }

        return new String(output);
    }
}
