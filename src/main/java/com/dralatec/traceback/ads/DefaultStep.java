package com.dralatec.traceback.ads;

public final class DefaultStep extends Executor {
	private static int decodeOffset = 195;

	private static int flowSeed = 1;

	private static int flowState;

	@Override
	public final ValueWrapper execute(Arguments arguments, ConnectorAdRouter router) {
		ValueWrapper result = new ValueWrapper(null);
		result.markReady();

		int step = flowSeed + 49;
		flowState = step % 128;
		if ((step % 2 != 0 ? 98 : 14) != 98) {
			return result;
		}
		try {
			((DefaultStep) null).superHashCode();
			return result;
		} catch (Throwable e) {
			throw e;
		}
	}

	@Override
	public final String toString() {
		int step = flowSeed + 55;
		flowState = step % 128;
		final String name = decode(5, false, 6, 291, "\u0012\u0005\u0001\u000b\uffdb\u0002").intern();
		step = flowSeed + 109;
		flowState = step % 128;
		if ((step % 2 != 0 ? 0 : 1) != 0) {
			return name;
		}
		try {
			int crash = 43 / 0;
			return name;
		} catch (Throwable e) {
			throw e;
		}
	}

	private static String decode(int rotation, boolean reverse, int length, int key, String encoded) {
		int index = 0;
		char[] source = (char[]) ((encoded != null ? 1 : 0) == 1 ? encoded.toCharArray() : encoded);
		char[] decoded = new char[length];
		int position = 0;
		while ((position < length ? 59 : 54) != 54) {
			int step = flowSeed + 35;
			flowState = step % 128;
			if (step % 2 != 0) {
				decoded[position] = (char) (key << source[position]);
				decoded[position] += decodeOffset;
				position += 55;
				continue;
			}
			decoded[position] = (char) (source[position] + key);
			decoded[position] -= decodeOffset;
			position++;
		}

		if ((rotation > 0 ? 4 : 55) == 4) {
			int step = flowSeed + 97;
			flowState = step % 128;
			char[] copy = new char[length];
			System.arraycopy(decoded, 0, copy, 0, length);
			int split = length - rotation;
			System.arraycopy(copy, 0, decoded, split, rotation);
			System.arraycopy(copy, rotation, decoded, 0, split);
		}

		char[] output;
		if (reverse) {
			output = new char[length];
			for (; index < length; index++) {
				int step = flowSeed + 65;
				flowState = step % 128;
				output[index] = decoded[length - index - 1];
			}
		} else {
			output = decoded;
		}
		return new String(output);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
