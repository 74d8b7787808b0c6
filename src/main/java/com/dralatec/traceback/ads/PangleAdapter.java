package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

public final class PangleAdapter implements NetworkProbe {
    // Branch state, stepped on every call.
    private static int flowCounter = 1;
    private static int flowIndex;
    private static char gridSize = '\u0005';
    private static char[] charTable = {};

    @Override
    public final String getNetworkName() {
        int step = flowCounter + 89;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode((byte) 12, "\0".repeat(35), 35).intern();
        int after = flowIndex + 117;
        flowCounter = after % 128;
        int afterParity = after % 2;
        return name;
    }

    @Override
    public final Class getSdkClass() {
        int step = flowCounter + 89;
        flowIndex = step % 128;
        Class<TTAdSdk> sdkClass;
        if (step % 2 != 0) {
            sdkClass = TTAdSdk.class;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            sdkClass = TTAdSdk.class;
        }
        return sdkClass;
    }

    @Override
    public final String getSdkVersion() {
        int step = flowCounter + 67;
        flowIndex = step % 128;
        int parity = step % 2;
        String version = decode((byte) 90, "\0".repeat(9), 9).intern();
        int after = flowCounter + 15;
        flowIndex = after % 128;
        if (after % 2 != 0) {
            try {
                ((PangleAdapter) null).superHashCode();
                return version;
            } catch (Throwable e) {
                throw e;
            }
        }
        return version;
    }

    @Override
    public final AbstractBridge createAdapter(IAgent agent) {
        PangleNetwork adapter = new PangleNetwork(decode((byte) 90, "\0".repeat(9), 9).intern(), agent);
        int step = flowCounter + 33;
        flowIndex = step % 128;
        int parity = step % 2;
        return adapter;
    }

    @Override
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl config = new ContentUrl.ChannelUrl(decode((byte) 81, "\0".repeat(20), 20).intern(), decode((byte) 49, "\0\0\0", 3).intern());
        int step = flowIndex + 77;
        flowCounter = step % 128;
        int parity = step % 2;
        return config;
    }

    // Decodes a string pairwise through a character grid.
    private static String decode(byte bytes0, String key, int length) {
        char[] keyChars = key != null ? key.toCharArray() : null;

        char[] table = charTable;
        char xorChar = gridSize;
        char[] result = new char[length];
        int offset = 0;
        if (length % 2 != 0) {
            int step = flowCounter + 79;
            flowIndex = step % 128;
            if (step % 2 != 0) {
                length += 64;
                result[length] = (char) (keyChars[length] >>> bytes0);
            } else {
                length--;
                result[length] = (char) (keyChars[length] - bytes0);
            }
        }

        if (length > 1) {
            for (; offset < length; offset += 2) {
                int step = flowCounter + 63;
                flowIndex = step % 128;
                int parity = step % 2;
                char first = keyChars[offset];
                int next = offset + 1;
                char second = keyChars[next];
                if (first == second) {
                    result[offset] = (char) (first - bytes0);
                    result[next] = (char) (second - bytes0);
                    int after = flowCounter + 69;
                    flowIndex = after % 128;
                    int afterParity = after % 2;
                } else {
                    int firstRow = CharGrid.rowOf(first, xorChar);
                    int firstColumn = CharGrid.columnOf(first, xorChar);
                    int secondRow = CharGrid.rowOf(second, xorChar);
                    int secondColumn = CharGrid.columnOf(second, xorChar);
                    if (firstColumn == secondColumn) {
                        int after = flowIndex + 39;
                        flowCounter = after % 128;
                        int afterParity = after % 2;
                        int r1 = CharGrid.shift(firstRow, xorChar);
                        int r2 = CharGrid.shift(secondRow, xorChar);
                        int firstCell = CharGrid.cellAt(r1, firstColumn, xorChar);
                        int secondCell = CharGrid.cellAt(r2, secondColumn, xorChar);
                        result[offset] = table[firstCell];
                        result[next] = table[secondCell];
                    } else if (firstRow == secondRow) {
                        int c1 = CharGrid.shift(firstColumn, xorChar);
                        int c2 = CharGrid.shift(secondColumn, xorChar);
                        int firstCell = CharGrid.cellAt(firstRow, c1, xorChar);
                        int secondCell = CharGrid.cellAt(secondRow, c2, xorChar);
                        result[offset] = table[firstCell];
                        result[next] = table[secondCell];
                    } else {
                        int firstCell = CharGrid.cellAt(firstRow, secondColumn, xorChar);
                        int secondCell = CharGrid.cellAt(secondRow, firstColumn, xorChar);
                        result[offset] = table[firstCell];
                        result[next] = table[secondCell];
                    }
                }
            }
        }

        return new String(result);
    }

    private int superHashCode() { return super.hashCode(); }
}
