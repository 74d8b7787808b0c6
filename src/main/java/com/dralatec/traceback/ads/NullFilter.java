/*
 * Always evaluates to a wrapper holding null, and hands out one shared instance built when the
 * class loads. The static block runs initStatics before it creates that instance, so seed is set
 * before any decode call subtracts it. toString gets its text from decode, which shifts each
 * character by key minus seed, rotates the array by shift and can then reverse it.
 */
package com.dralatec.traceback.ads;

public final class NullFilter extends Expression {
    private static NullFilter instance;
    private static int seed;
    private static int flowSlot;
    private static int flowIndex = 1;

    static {
        initStatics();
        instance = new NullFilter();
        flowSlot = (flowIndex + 1) % 128;
    }

    public NullFilter() {
        super(ClassTag.create("", -1));
    }

    /**
     * Synchronized, and returns the instance created in the static block, so every caller shares
     * one object.
     */
    public static synchronized NullFilter getInstance() {
        flowSlot = (flowIndex + 91) % 128;
        boolean flag = flowSlot % 2 != 0;
        NullFilter result;
        if (flag) {
            result = instance;
            try {
                ((NullFilter) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            result = instance;
        }
        return result;
    }

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
        // A fresh wrapper is made on each call, so callers never share the result object.
        ValueWrapper result = new ValueWrapper(null);
        flowSlot = (flowIndex + 91) % 128;
        return result;
    }

    @Override
    public final String toString() {
        flowIndex = (flowSlot + 47) % 128;
        // These arguments ask for a rotation by three over four characters, followed by a
        // reversal.
        String decoded = decode(3, true, 4, 193, "\0\0\0\0").intern();
        flowIndex = (flowSlot + 35) % 128;
        return decoded;
    }

    private static String decode(int shift, boolean reverse, int length, int key, String encrypted) {
        Object input = encrypted;
        flowIndex = (flowSlot + 67) % 128;
        if (flowIndex % 2 == 0) {
            try {
                int size = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        if (encrypted != null) {
            input = encrypted.toCharArray();
        }
        char[] encryptedChars = (char[]) input;

        char[] decoded = new char[length];
        int i = 0;

        while (i < length) {
            // Each character becomes its encoded value plus key minus seed, and char arithmetic
            // wraps modulo 65536.
            decoded[i] = (char) (encryptedChars[i] + key);
            decoded[i] -= seed;
            i++;
        }

        // rotate the decoded characters by the shift
        if (shift > 0) {
            char[] temp = new char[length];
            System.arraycopy(decoded, 0, temp, 0, length);
            // shift must not exceed length, or the arraycopy lengths turn negative and throw. With
            // length 4 and shift 3, pivot is 1, so [a,b,c,d] becomes [d,a,b,c]: the first shift
            // characters move to the end.
            int pivot = length - shift;
            System.arraycopy(temp, 0, decoded, pivot, shift);
            System.arraycopy(temp, shift, decoded, 0, pivot);
        }

        char[] ordered;
        if (!reverse) {
            ordered = decoded;
        } else {
            flowIndex = (flowSlot + 61) % 128;
            ordered = new char[length];
            int j = 0;
            while (j < length) {
                flowIndex = (flowSlot + 53) % 128;
                if (flowIndex % 2 == 0) {
                    ordered[j] = decoded[length * j >> 0];
                    j += 34;
                    continue;
                }
                // Reversal copies from the end, so [d,a,b,c] from the rotation example ends as
                // [c,b,a,d].
                ordered[j] = decoded[length - j - 1];
                j++;
            }
            flowIndex = (flowSlot + 59) % 128;
        }

        String result = new String(ordered);
        flowIndex = (flowSlot + 105) % 128;
        if (flowIndex % 2 == 0) {
            int x = 21 / 0;
        }
        return result;
    }

    static void initStatics() {
        seed = 83;
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
