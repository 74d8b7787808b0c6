/*
 * Checks whether this runnable's key is registered with the agent singleton and, if it is not,
 * asks the owner's implementation to refresh its session. execute first makes the owner
 * initialized, then builds the label for the lookup with decodeLabel. Two static counters are
 * shared by both methods; each update stores another counter plus a constant, modulo 128.
 */
package com.dralatec.traceback.ads;

/**
 * Refreshes the session when the key is not registered with the agent.
 *
 */
final class ActionRunnable implements ConfigListener {
    /**
     * The key tested for registration; it is set once, in the constructor.
     */
    private String key;
    private SdkStartTask owner;
    /**
     * Both counters stay within 0 to 127 while their sums remain non-negative; their parity picks
     * branches.
     */
    private static int stateIndex = 1;
    private static int stateSeed = 0;
    private static short[] tableShort = null;
    private static int baseOffset = 25;
    private static byte[] tableByte = new byte[25];
    private static int keyA = 392526599;
    private static int keyB = 984816982;

    ActionRunnable(SdkStartTask startTask, String str) {
        owner = startTask;
        key = str;
    }

    @Override
    public void execute() {
        // Initialization runs on every call, before the registration check and whatever its
        // outcome.
        owner.impl.ensureInitialized();
        // The agent check takes the decoded label together with the key, and a refresh happens
        // only on a false result.
        if (!AgentSingleton.getInstance().isRegistered(decodeLabel(-26, (short) -62, -392526599, -984816867, (byte) 0).intern(), key)) {
            // Whichever way the parity falls, refreshSession is called.
            int i = stateSeed + 93;
            stateIndex = i % 128;
            if (i % 2 == 0) {
                owner.impl.refreshSession();
                ((ActionRunnable) null).superHashCode();
            } else {
                owner.impl.refreshSession();
            }
            int i1 = stateIndex + 83;
            stateSeed = i1 % 128;
            int i2 = i1 % 2;
        }
    }

    /**
     * Builds a string of i + baseOffset chars from a start char and a table of deltas, with b
     * applied by XOR.
     */
    private static String decodeLabel(int i, short s, int i2, int i3, byte b) {
        StringBuilder sb = new StringBuilder();
        int i7 = i + baseOffset;
        int fromTable;
        // If that sum is -1 and the counter is even, the length is read from the table at keyA +
        // i2 plus baseOffset instead, using tableByte unless it is null.
        if (i7 == -1) {
            int i4 = stateIndex + 37;
            stateSeed = i4 % 128;
            fromTable = i4 % 2 == 0 ? 1 : 0;
        } else {
            fromTable = 0;
        }
        if (fromTable != 0) {
            byte[] bArr = tableByte;
            if (bArr != null) {
                i7 = (byte) (bArr[keyA + i2] + baseOffset);
            } else {
                i7 = (short) (tableShort[keyA + i2] + baseOffset);
            }
        }
        // A length of zero or less leaves the builder empty, so the result is an empty string.
        if (i7 > 0) {
            // Reading starts near the end of the span and moves toward lower indices; the table
            // path may add one.
            int i5 = i2 + i7 - 2 + keyA;
            int extra;
            if (fromTable != 0) {
                int i4 = stateIndex + 49;
                stateSeed = i4 % 128;
                extra = i4 % 2 == 0 ? 1 : 0;
            } else {
                extra = 0;
            }
            int index = i5 + extra;
            char c = (char) (i3 + keyB);
            sb.append(c);
            // each further char is the previous one plus a table delta, read backwards
            for (int i8 = 1; i8 < i7; i8++) {
                int i9 = stateIndex + 107;
                stateSeed = i9 % 128;
                short s2;
                if (i9 % 2 != 0) {
                    byte[] bArr = tableByte;
                    ((ActionRunnable) null).superHashCode();
                    if (bArr == null) {
                        s2 = (short) (tableShort[index] + s);
                    } else {
                        s2 = (byte) (tableByte[index] + s);
                    }
                } else if (tableByte == null) {
                    s2 = (short) (tableShort[index] + s);
                } else {
                    s2 = (byte) (tableByte[index] + s);
                }
                // The sum wraps in char range; for example, a previous char of 100 with entry 3, s
                // 2 and b 1 gives 100 + (5 ^ 1) = 104.
                c += s2 ^ b;
                index--;
                sb.append(c);
            }
        }
        return sb.toString();
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
