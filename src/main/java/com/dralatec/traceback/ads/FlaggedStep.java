/*
 * Runs the inherited check operation and marks its result strict, so an enclosing ChainStep or
 * LoopStep hands it straight back to its own caller. toString returns one fixed fragment when
 * there is no check, and otherwise puts another fragment before the parent's text. decode builds
 * both fragments from the keyBytes table.
 */
package com.dralatec.traceback.ads;

public final class FlaggedStep extends CheckOperation {
	private static int flowState;

	private static int flowCounter = 1;

	private static short[] keyShorts;

	private static int lengthOffset = 51;

	private static byte[] keyBytes = new byte[] {-78, -4, -3, 1, 15, -13, -51, -4, -3, 1, 15, -13, 0, 0};

	private static int keyIndexOffset = 619752589;

	private static int charOffset = 1105991766;

	public FlaggedStep(Expression check) {
		super(check);
	}

	@Override
	public final ValueWrapper execute(Arguments variables, ConnectorAdRouter router) {
		int step = flowState + 7;
		flowCounter = step % 128;

		ValueWrapper result;
		// The flag set here is the same on both paths, whatever the parity of the counter.
		if ((step % 2 == 0 ? 0 : 1) != 1) {
			result = super.execute(variables, router);
			result.setStrict(true);
		} else {
			result = super.execute(variables, router);
			result.setStrict(true);
		}

		int endStep = flowState + 81;
		flowCounter = endStep % 128;
		return result;
	}

	@Override
	public final String toString() {
		int step = flowCounter + 31;
		flowState = step % 128;

		if ((step % 2 != 0 ? 22 : 6) != 6) {
			Expression check = this.getCheck();
			try {
				int crash = ((Object[]) null).length;
			} catch (Throwable e) {
				throw e;
			}
			if (check == null) {
				return decode((byte)0, -1105991652, (short)0, -44, -619752583).intern();
			}
		} else if (this.getCheck() == null) {
			// Without a check, the parent's toString is not called at all.
			return decode((byte)0, -1105991652, (short)0, -44, -619752583).intern();
		}

		String text = new StringBuilder().append(decode((byte)0, -1105991652, (short)0, -44, -619752589).intern()).append(super.toString()).toString();
		int endStep = flowCounter + 47;
		flowState = endStep % 128;
		return text;
	}

	private static String decode(byte mask, int firstChar, short delta, int length, int keyIndex) {
		StringBuilder builder = new StringBuilder();
		// The calls here pass -44, so count is 7: a first character plus six more taken from the
		// table.
		int count = length + lengthOffset;
		int fromKey;
		// Only a count of -1 reads the length from the table instead.
		if (count == -1) {
			int step = flowState + 123;
			flowCounter = step % 128;
			fromKey = 1;
		} else {
			fromKey = 0;
		}

		if ((fromKey != 0 ? 66 : 7) == 66) {
			if ((keyBytes != null ? 1 : 0) != 1) {
				count = (short) (keyShorts[keyIndexOffset + keyIndex] + lengthOffset);
			} else {
				count = (byte) (keyBytes[keyIndexOffset + keyIndex] + lengthOffset);
			}
		}

		// A count of zero or less yields an empty string.
		if (count > 0) {
			int step = flowCounter + 77;
			flowState = step % 128;
			int start;
			int extra;
			if (step % 2 != 0) {
				start = keyIndex >> count >>> 2 >> keyIndexOffset;
				if (fromKey == 0) {
					extra = 0;
				} else {
					extra = 1;
				}
			} else {
				// For keyIndex -619752583 this gives -619752583 + 7 - 2 + 619752589 = 11, so
				// entries 11 down to 6 are read. For -619752589 it gives 5, reading entries 5 down
				// to 0; both ranges lie inside the 14-entry table.
				start = keyIndex + count - 2 + keyIndexOffset;
				if (fromKey == 0) {
					extra = 0;
				} else {
					extra = 1;
				}
			}
			int position = start + extra;
			char current = (char) (firstChar + charOffset);
			builder.append(current);
			for (int index = 1; index < count; index++) {
				int next;
				short value;
				if ((keyBytes != null ? 1 : 0) != 1) {
					short[] shorts = keyShorts;
					next = position - 1;
					value = (short) (shorts[position] + delta);
				} else {
					byte[] bytes = keyBytes;
					next = position - 1;
					value = (byte) (bytes[position] + delta);
				}
				// Each character is the previous one plus the table entry and delta, xored with
				// mask; with mask and delta both 0, the entry is added as is.
				current += value ^ mask;
				position = next;
				builder.append(current);
			}
		}
		return builder.toString();
	}
}
