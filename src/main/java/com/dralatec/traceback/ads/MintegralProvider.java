package com.dralatec.traceback.ads;

import com.mintegral.msdk.MIntegralSDK;
import com.dralatec.traceback.IAgent;

public final class MintegralProvider implements NetworkProbe {
    private static int flowIndex;
    private static char gridSize = '\u0005';
    private static int flowCounter = 1;
    private static char[] alphabet = {};

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getNetworkName() {
        int step = flowCounter + 93;
        flowIndex = step % 128;
        int parity = step % 2;
        String name = decode((byte) 79,
                "\0".repeat(31),
                31).intern();
        int nextStep = flowIndex + 73;
        flowCounter = nextStep % 128;
        int nextParity = nextStep % 2;
        return name;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final Class getSdkClass() {
        int step = flowIndex + 59;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 13 : 69) == 13) {
            try {
                int quotient = 12 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int nextStep = flowCounter + 83;
        flowIndex = nextStep % 128;
        int parity = nextStep % 2;
        return MIntegralSDK.class;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final ContentUrl.ChannelUrl getConfig() {
        ContentUrl.ChannelUrl channelUrl = new ContentUrl.ChannelUrl(decode((byte) 13,
                "\0".repeat(20), 20).intern(),
                decode((byte) 123, "\0\0\0", 3).intern());
        int step = flowIndex + 61;
        flowCounter = step % 128;
        if ((step % 2 == 0 ? 99 : 39) != 99) {
            return channelUrl;
        }
        try {
            int length = ((Object[]) null).length;
            return channelUrl;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final AbstractBridge createAdapter(IAgent agent) {
        AdEventRelay mintegralAdapter = new AdEventRelay(decode((byte) 82, "\0".repeat(9), 9).intern(), agent);
        int step = flowIndex + 55;
        flowCounter = step % 128;
        int parity = step % 2;
        return mintegralAdapter;
    }

    @Override // com.dralatec.traceback.ads.NetworkProbe
    public final String getSdkVersion() {
        int step = flowCounter + 69;
        flowIndex = step % 128;
        int mask;
        int length;
        if ((step % 2 != 0 ? 54 : 83) != 54) {
            mask = 82;
            length = 9;
        } else {
            mask = 21;
            length = 64;
        }
        return decode((byte) mask, "\0".repeat(64), length).intern();
    }

    // Decodes character pairs through the alphabet grid; equal pairs are only shifted by the mask.
    private static String decode(byte mask, String text, int length) {
        Object source = text;
        int step = flowIndex + 47;
        flowCounter = step % 128;
        int parity = step % 2;
        if ((text != null ? 16 : 97) == 16) {
            int innerStep = flowIndex + 11;
            flowCounter = innerStep % 128;
            if (innerStep % 2 == 0) {
                source = text.toCharArray();
                try {
                    ((MintegralProvider) null).superHashCode();
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                source = text.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] alphabet = MintegralProvider.alphabet;
        char size = gridSize;
        char[] decoded = new char[length];
        if (length % 2 != 0) {
            length--;
            decoded[length] = (char) (chars[length] - mask);
        }
        int index = 1;
        if (length > 1) {
            int startStep = flowIndex + 103;
            flowCounter = startStep % 128;
            if (startStep % 2 != 0) {
                index = 0;
            }
            for (; index < length; index += 2) {
                int loopStep = flowCounter + 91;
                flowIndex = loopStep % 128;
                int loopParity = loopStep % 2;
                char first = chars[index];
                int pairIndex = index + 1;
                char second = chars[pairIndex];
                if (first == second) {
                    int sameStep = flowIndex + 71;
                    flowCounter = sameStep % 128;
                    int sameParity = sameStep % 2;
                    decoded[index] = (char) (first - mask);
                    decoded[pairIndex] = (char) (second - mask);
                } else {
                    int firstRow = CharMath.row(first, size);
                    int firstColumn = CharMath.column(first, size);
                    int secondRow = CharMath.row(second, size);
                    int secondColumn = CharMath.column(second, size);
                    if (firstColumn == secondColumn) {
                        int nextFirstRow = CharMath.next(firstRow, size);
                        int nextSecondRow = CharMath.next(secondRow, size);
                        int firstCell = CharMath.cell(nextFirstRow, firstColumn, size);
                        int secondCell = CharMath.cell(nextSecondRow, secondColumn, size);
                        decoded[index] = alphabet[firstCell];
                        decoded[pairIndex] = alphabet[secondCell];
                    } else if ((firstRow == secondRow ? 31 : 40) != 40) {
                        int rowStep = flowIndex + 121;
                        flowCounter = rowStep % 128;
                        int rowParity = rowStep % 2;
                        int nextFirstColumn = CharMath.next(firstColumn, size);
                        int nextSecondColumn = CharMath.next(secondColumn, size);
                        int firstCell = CharMath.cell(firstRow, nextFirstColumn, size);
                        int secondCell = CharMath.cell(secondRow, nextSecondColumn, size);
                        decoded[index] = alphabet[firstCell];
                        decoded[pairIndex] = alphabet[secondCell];
                        int afterStep = flowIndex + 11;
                        flowCounter = afterStep % 128;
                        int afterParity = afterStep % 2;
                    } else {
                        int firstCell = CharMath.cell(firstRow, secondColumn, size);
                        int secondCell = CharMath.cell(secondRow, firstColumn, size);
                        decoded[index] = alphabet[firstCell];
                        decoded[pairIndex] = alphabet[secondCell];
                    }
                }
            }
        }
        return new String(decoded);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
