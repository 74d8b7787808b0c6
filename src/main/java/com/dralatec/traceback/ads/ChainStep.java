/*
 * Runs a fixed sequence of child executors in order, handing every child the same copy of the
 * incoming arguments. It stops at the first child whose result is strict, ready or locked;
 * otherwise it returns the last child's result. toString, equals and hashCode all work over the
 * children array, with the text built from fixed fragments that decode produces. The static
 * counters are shared by every instance, and each update keeps them within 0 to 127.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

public final class ChainStep extends Executor {
	/**
	 * Filled once by the constructor in list order; that order is the run order and is what equals
	 * and hashCode compare.
	 */
	private Executor[] children;

	private static int flowState = 1;

	private static int flowCounter;

	private static boolean useChars = true;

	private static boolean useBytes = true;

	private static int charShift = 3;

	private static char[] alphabet = new char[] {126, 13, 35, 128};

	/**
	 * toArray copies the list's elements into the presized array, so later changes to the list do
	 * not alter the chain, though the executors themselves are shared.
	 */
	public ChainStep(List<Executor> children) {
		this.children = new Executor[children.size()];
		children.toArray(this.children);
	}

	@Override
	public final ValueWrapper execute(Arguments arguments, ConnectorAdRouter router) {
		// With no children the loop never runs, and this wrapper holding null is returned.
		ValueWrapper result = new ValueWrapper(null);

		// One copy is made per call and shared by all children, so a value an earlier child stores
		// is visible to the later ones.
		Arguments childArguments = new Arguments(arguments);
		Executor[] children = this.children;
		int length = children.length;
		int index = 0;
		while ((index < length ? 55 : 51) != 51) {
			int step = flowCounter + 95;
			flowState = step % 128;
			result = children[index].execute(childArguments, router);
			// Strict is tested first, so a strict result returns even if it is also ready or
			// locked; FlaggedStep always returns a strict result.
			if (result.isStrict()) {
				return result;
			}

			step = flowCounter + 41;
			flowState = step % 128;
			// The second test is true exactly when the result is locked. With children A, B and C,
			// if B returns a locked wrapper, C never runs and B's wrapper is returned.
			if (result.isReady() || (result.isLocked() ? 0 : 1) == 0) {
				return result;
			}
			index++;

			step = flowState + 45;
			flowCounter = step % 128;
		}

		// Reached only when every child ran without stopping, so the last child's result is
		// returned.
		int step = flowCounter + 75;
		flowState = step % 128;
		return result;
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder();
		// The text is an opening fragment, then for each child a leading fragment, the child's
		// text and a trailing fragment, then a closing fragment.
		sb.append(decode(null, 127, (int[])null, "\u0082\u0081").intern());
		Executor[] children = this.children;
		int length = children.length;

		int step = flowCounter + 69;
		flowState = step % 128;

		for (int index = 0; (index < length ? 1 : 0) == 1; ++index) {
			int innerStep = flowState + 31;
			flowCounter = innerStep % 128;
			Executor child = children[index];
			sb.append(decode(null, 127, (int[])null, "\u0083\u0083\u0083\u0083").intern()).append(child.toString()).append(decode(null, 127, (int[])null, "\u0082").intern());
		}

		return sb.append(decode(null, 127, (int[])null, "\u0084").intern()).toString();
	}

	@Override
	public final boolean equals(Object obj) {
		int step = flowState + 97;
		flowCounter = step % 128;
		if (this == obj) {
			return true;
		}
		if ((obj != null ? 39 : 17) != 17) {
			step = flowCounter + 83;
			flowState = step % 128;
			if ((step % 2 == 0 ? 60 : 2) != 60) {
				if (this.getClass() != obj.getClass()) {
					return false;
				}
			} else {
				Class<?> ownClass = this.getClass();
				Class<?> otherClass = obj.getClass();
				try {
					int crash = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
				if (ownClass != otherClass) {
					return false;
				}
			}

			// Children are compared element by element and in order with each executor's equals; a
			// null array matches only another null array.
			ChainStep other = (ChainStep)obj;
			Executor[] children = this.children;
			if (children != null) {
				step = flowState + 1;
				flowCounter = step % 128;
				boolean equals;
				if (step % 2 != 0) {
					equals = Arrays.equals(children, other.children);
					try {
						((ChainStep) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
				} else {
					equals = Arrays.equals(children, other.children);
				}
				return equals;
			}
			return other.children == null;
		}
		return false;
	}

	@Override
	public final int hashCode() {
		int step = flowCounter + 49;
		flowState = step % 128;
		// Uses Arrays.hashCode over the same array that equals compares with Arrays.equals, so
		// equal chains get equal hashes.
		if ((this.children != null ? 27 : 11) != 11) {
			return Arrays.hashCode(this.children);
		}
		step = flowCounter + 105;
		flowState = step % 128;
		if ((step % 2 == 0 ? 19 : 80) != 19) {
			return 0;
		}
		try {
			((ChainStep) null).superHashCode();
			return 0;
		} catch (Throwable e) {
			throw e;
		}
	}

	/**
	 * Builds a string from the alphabet table. The shown code never clears useBytes, so the byte
	 * path is the one taken: encoded becomes bytes, and each byte, read from last to first, picks
	 * a table entry less shift.
	 */
	private static String decode(String chars, int offset, int[] codes, String encoded) {
		try {
			Object bytesSource = encoded;
			Object charsSource = chars;
			int step = flowState + 21;
			flowCounter = step % 128;
			if (step % 2 != 0) {
				try {
					int crash = ((Object[]) null).length;
				} catch (Throwable e) {
					throw e;
				}
				if (encoded != null) {
					bytesSource = encoded.getBytes("ISO-8859-1");
				}
			} else if (encoded != null) {
				bytesSource = encoded.getBytes("ISO-8859-1");
			}

			byte[] bytes = (byte[]) bytesSource;
			char[] charArray = (char[]) (chars != null ? chars.toCharArray() : charsSource);
			char[] table = ChainStep.alphabet;
			int shift = charShift;
			boolean bytesMode = useBytes;
			int index = 0;

			if (bytesMode) {
				int modeStep = flowCounter + 13;
				flowState = modeStep % 128;
				int length;
				char[] output;
				int position;
				if (modeStep % 2 == 0) {
					length = bytes.length;
					output = new char[length];
					position = 1;
				} else {
					length = bytes.length;
					output = new char[length];
					position = 0;
				}
				while ((position < length ? 44 : 13) != 13) {
					int loopStep = flowState + 9;
					flowCounter = loopStep % 128;
					if ((loopStep % 2 != 0 ? 1 : 0) != 0) {
						output[position] = (char) (table[bytes[length >> 1 << position] >>> offset] * shift);
						position += 59;
						continue;
					}
					output[position] = (char) (table[bytes[length - 1 - position] + offset] - shift);
					position++;
				}
				String result = new String(output);
				int endStep = flowCounter + 97;
				flowState = endStep % 128;
				return result;
			}

			if ((useChars ? 36 : 99) != 36) {
				int length = codes.length;
				char[] output = new char[length];
				for (; (index < length ? 52 : 81) == 52; index++) {
					output[index] = (char) (table[codes[length - 1 - index] - offset] - shift);
				}
				return new String(output);
			}

			int length = charArray.length;
			char[] output = new char[length];
			for (int position = 0; (position < length ? 1 : 0) == 1; position++) {
				int loopStep = flowState + 97;
				flowCounter = loopStep % 128;
				output[position] = (char) (table[charArray[length - 1 - position] - offset] - shift);
			}
			return new String(output);
		} catch (Throwable thrown) {
			// The checked exception that getBytes declares is rethrown unchanged through
			// sneakyThrow, with no throws clause needed.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable, checked or not, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
