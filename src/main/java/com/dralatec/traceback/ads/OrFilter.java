/*
 * Logical OR of the two child expressions held by BinaryNode. evaluate uses Java's short-circuit
 * ||, so the right child is not resolved when the left one is truthy. getLabel returns text from
 * decode, which builds the characters as a running sum: the first is base plus keyB, and each
 * later one adds a table entry, shifted by count and XORed with mask, to the character before it.
 */
package com.dralatec.traceback.ads;

public final class OrFilter extends BinaryNode {
    private static int keyA = -147392499;
    private static int keyB = -23842328;
    private static int offset = 48;
    private static int flowSlot;
    private static int flowIndex = 1;
    private static byte[] byteTable = {-22, 0};
    private static short[] shortTable;

	public OrFilter(Expression left, Expression right, ClassTag tag) {
		super(left, right, tag);
	}

	@Override
	public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
		return new ValueWrapper(getLeft().resolve(args, router).isTruthy() || getRight().resolve(args, router).isTruthy());
	}

	@Override
	public final String getLabel() {
		flowSlot = (flowIndex + 77) % 128;
		String val = decode((byte) -67, 23842452, (short) -45, -46, 147392499).intern();
		flowSlot = (flowIndex + 107) % 128;
		boolean flag = flowSlot % 2 != 0;
		if (flag) {
			try {
				int length = ((Object[]) null).length;
				return val;
			} catch (Throwable t) {
				throw t;
			}
		}
		return val;
	}

    private static String decode(byte mask, int base, short count, int length, int seed) {
        StringBuilder sb = new StringBuilder();
        // length is stored relative to offset; for example, length -49 with offset 48 gives -1,
        // the case that reads the real length from the tables at index keyA plus seed.
        int actualLength = length + offset;
        boolean isShort = (actualLength == -1);

        // a length of -1 means the real length is read from the tables
        if (isShort) {
            boolean useShort = (byteTable == null);
            if (useShort) {
                actualLength = (short) (shortTable[keyA + seed] + offset);
            } else {
                actualLength = (byte) (byteTable[keyA + seed] + offset);
            }
        }

        // A length of zero or less yields an empty string, because nothing is appended.
        if (actualLength > 0) {
            int indexA;
            flowSlot = (flowIndex + 111) % 128;
            boolean flag = flowSlot % 2 == 0;
            if (flag) {
                indexA = seed + actualLength - 2 + keyA;
            } else {
                indexA = (seed / actualLength - 3) % keyA;
            }
            if (isShort) {
                flowSlot = (flowIndex + 103) % 128;
                indexA++;
            }

            char prev = (char) (base + keyB);
            sb.append(prev);

            int idx = 1;
            flowSlot = (flowIndex + 53) % 128;
            while (idx < actualLength) {
                int next;
                short val;
                // byteTable takes priority whenever it is non-null, and the table is walked
                // backward, one index lower for each character.
                if (byteTable != null) {
                    next = indexA - 1;
                    val = (byte) (byteTable[indexA] + count);
                } else {
                    next = indexA - 1;
                    val = (short) (shortTable[indexA] + count);
                }

                prev += val ^ mask;
                indexA = next;
                sb.append(prev);
                idx++;

                flowSlot = (flowIndex + 15) % 128;
            }
        }

        return sb.toString();
    }
}
