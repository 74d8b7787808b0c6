package com.dralatec.traceback.ads;

public final class NullValue extends Executor {
    private static long longKey = -4009840897307077158L;
    private static int keyB;
    private static char charKey;
    private static int flowIndex = 1;
    private static int flowSlot;

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
        ValueWrapper result = new ValueWrapper(null);
        result.lock();
        flowSlot = (flowIndex + 109) % 128;
        return result;
    }

    @Override
    public final String toString() {
        flowSlot = (flowIndex + 115) % 128;
        String result = decode(1504827410, "\0\0\0", '\u0000', "\0\0\0\0", "").intern();
        flowSlot = (flowIndex + 73) % 128;
        return result;
    }

    private static String decode(int key, String secondaryKey, char pad, String primaryKey, String encoded) {
        Object source = encoded;
        if (encoded != null) {
            flowIndex = (flowSlot + 93) % 128;
            source = encoded.toCharArray();
        }
        char[] m = (char[]) source;
        char[] first = (primaryKey != null) ? primaryKey.toCharArray() : null;
        char[] second = (secondaryKey != null) ? secondaryKey.toCharArray() : null;

        char[] state = first.clone();
        char[] counter = second.clone();
        state[0] = (char) (pad ^ state[0]);
        counter[2] += (char) key;

        int length = m.length;
        char[] r = new char[length];
        for (int i = 0; i < length; i++) {
            ArrayMixer.mix(state, counter, i);
            r[i] = (char) (int) (m[i] ^ state[(i + 3) % 4] ^ longKey ^ keyB ^ charKey);
        }

        String result = new String(r);
        flowSlot = (flowIndex + 5) % 128;
        return result;
    }
}
