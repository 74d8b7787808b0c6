/*
 * Pairs a label with an int index, but a tag is only created while the engine reports offline
 * mode. toString joins the label, a decoded separator and the index. decodeText builds text from a
 * starting char plus a chain of deltas read from a static table, using the static offset, time and
 * charBase values as adjustments.
 */
package com.dralatec.traceback.ads;

public final class ClassTag {
    private String label;
    private int index;

    /**
     * Returns null outside offline mode, so callers must handle a missing tag.
     */
    public static ClassTag create(String label, int index) {
        if (DralatecTracebackImpl.getInstance().isOfflineMode()) {
            return new ClassTag(label, index);
        }
        return null;
    }

    private ClassTag(String label, int index) {
        this.label = label;
        this.index = index;
    }

    public final int getIndex() {
        return index;
    }

    @Override
    public final String toString() {
        return label + decodeText((byte) 37, -419235578, (short) -60, -68, 1844404740).intern() + index;
    }

    /**
     * This table is non-null, so decodeText reads bytes from it and not from text.
     */
    private static byte[] zoneName = {0};
    private static short[] text;
    private static int offset = 69;
    private static int time = -1844404740;
    private static int charBase = 419235636;

    // Decodes an obfuscated string constant: a first char followed by table-driven deltas.
    private static String decodeText(byte shift, int block, short min, int max, int pos) {
        // Output length is max + offset; only when that sum is -1 is the length read from the
        // table at time + pos. The first char is block + charBase, and each later char adds (table
        // entry + min) XOR shift while the index walks backward from boxline; a length of 3 gives
        // the first char plus two delta steps.
        StringBuilder builder = new StringBuilder();
        max += offset;
        boolean fromTable = max == -1;
        if (fromTable) {
            if (zoneName != null) {
                max = (byte) (zoneName[time + pos] + offset);
            } else {
                max = (short) (text[time + pos] + offset);
            }
        }

        if (max > 0) {
            int boxline = pos + max - 2 + time + (fromTable ? 1 : 0);
            char ch = (char) (block + charBase);
            builder.append(ch);
            for (int need = 1; need < max; need++) {
                short delta;
                if (zoneName != null) {
                    delta = (byte) (zoneName[boxline] + min);
                } else {
                    delta = (short) (text[boxline] + min);
                }
                boxline--;
                ch += delta ^ shift;
                builder.append(ch);
            }
        }
        return builder.toString();
    }
}
