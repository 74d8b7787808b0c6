/*
 * Represents a literal string node; its value is interned through StringPool when built and serves
 * as the lookup key during evaluation. evaluate looks that key up in the supplied Arguments and
 * wraps the result. Any exception from the lookup is logged under the router's log tag and turned
 * into a wrapper holding null instead of propagating. equals, hashCode and toString all work on
 * the stored string alone, so two literals with the same text behave alike. decodeTable rebuilds
 * the log message prefix from static tables at call time.
 */
package com.dralatec.traceback.ads;

public final class StringLiteral extends Expression {
    // totalLanes always stays odd and mixG even, so the branches that fault below are never taken
    private String value;
    private static int totalLanes = 1;
    private static int mixG;
    private static int lengthBias = 45;
    private static byte[] byteArray = {-20, 55, -128, 48, 126, -120, 43, 124, 54, -117, -63, -11, 53, -127, 49, -117, 42,
            -123, -125, 35, -115, -63, -24, 123, 57, 126, 105, 0};
    private static short[] shortArray;
    private static int indexBase = -1175771547;
    private static int charBase = -882812776;

    /**
     * The stored string is whatever StringPool.intern returns for s, not necessarily s itself.
     */
    public StringLiteral(String s, ClassTag origin) {
        super(origin);
        this.value = StringPool.intern(s);
    }

    public final String getValue() {
        int state = totalLanes + 19;
        mixG = state % 128;
        final String str = value;
        int next = mixG + 5;
        totalLanes = next % 128;
        if (next % 2 == 0) {
            ((StringLiteral) null).superHashCode();
        }
        return str;
    }

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
        final ValueWrapper result;
        // Only the lookup and the wrapper construction sit inside the try, so a failure there
        // hands the caller a null-valued result rather than an exception.
        try {
            result = new ValueWrapper(args.lookup(value));
        } catch (Exception e) {
            // The logged message joins a decoded prefix, this literal's text from toString and the
            // describe() output, and the caught exception is passed along with it.
            ErrorLog.error(router.getLogTag(),
                    decodeTable((byte) 35, 882812845, (short) -91, -17, 1175771547).intern() + this + describe(), e);
            return new ValueWrapper(null);
        }
        int state = totalLanes + 97;
        mixG = state % 128;
        if (state % 2 != 0) {
            int fault = 15 / 0;
        }
        return result;
    }

    @Override
    public final boolean equals(Object input) {
        int state = totalLanes + 67;
        mixG = state % 128;
        if (this == input) {
            return true;
        }
        if (input != null) {
            int classState = mixG + 75;
            totalLanes = classState % 128;
            if (getClass() == input.getClass()) {
                StringLiteral other = (StringLiteral) input;
                return value.equals(other.value);
            }
        }
        int endState = mixG + 115;
        totalLanes = endState % 128;
        if (endState % 2 == 0) {
            int fault = 36 / 0;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int state = mixG + 31;
        totalLanes = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        if (value != null) {
            return value.hashCode();
        }
        int endState = totalLanes + 103;
        mixG = endState % 128;
        if (endState % 2 != 0) {
            int fault = 23 / 0;
        }
        return 0;
    }

    @Override
    public final String toString() {
        int state = mixG + 117;
        totalLanes = state % 128;
        final String sLit = value;
        int next = mixG + 57;
        totalLanes = next % 128;
        return sLit;
    }

    /**
     * Builds the text one char at a time. The first char is firstChar + charBase, and each later
     * char adds (table entry + charShift) XOR charMask to the previous one. The char count is
     * length + lengthBias, unless that sum is exactly -1; then the count is read from byteArray,
     * or from shortArray when byteArray is null, at indexBase + tableIndex. A count of zero or
     * less yields an empty string.
     */
    private static String decodeTable(byte charMask, int firstChar, short charShift, int length, int tableIndex) {
        final StringBuilder sb = new StringBuilder();
        int count = length + lengthBias;
        int offset = 0;
        boolean fromTable;
        if (count == -1) {
            fromTable = true;
        } else {
            int state = mixG + 95;
            totalLanes = state % 128;
            fromTable = false;
        }
        if (fromTable) {
            if (byteArray != null) {
                int state = mixG + 39;
                totalLanes = state % 128;
                count = (byte) (byteArray[indexBase + tableIndex] + lengthBias);
            } else {
                count = (short) (shortArray[indexBase + tableIndex] + lengthBias);
            }
        }
        if (count > 0) {
            int state = totalLanes + 29;
            mixG = state % 128;
            int startPoint;
            // totalLanes stays odd, so state is even here and the start index comes from
            // tableIndex + count - 2 + indexBase in the else branch.
            if (state % 2 != 0) {
                startPoint = tableIndex >>> count >> 3 << indexBase;
                if (fromTable) {
                    offset = 1;
                }
            } else {
                startPoint = tableIndex + count - 2 + indexBase;
                if (fromTable) {
                    offset = 1;
                }
            }
            int index = startPoint + offset;
            char sCh = (char) (firstChar + charBase);
            sb.append(sCh);
            for (int j = 1; j < count; j++) {
                short delta;
                if (byteArray != null) {
                    int step = mixG + 93;
                    totalLanes = step % 128;
                    delta = (byte) (byteArray[index] + charShift);
                } else {
                    delta = (short) (shortArray[index] + charShift);
                }
                // The index decreases, so successive chars draw on table entries from the start
                // index downward.
                index--;
                // sCh is a char, so the addition wraps modulo 65536.
                sCh += delta ^ charMask;
                sb.append(sCh);
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
