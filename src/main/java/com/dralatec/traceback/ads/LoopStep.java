/*
 * Runs a counting loop: the initializer is resolved once, then the body executes while the
 * condition resolves truthy, and the increment is resolved after each pass. A ready result ends
 * the loop, a strict one is passed straight back, and any other end yields a wrapper holding null.
 * toString, equals and hashCode cover all four parts, with null parts hashing to 0 and equal only
 * to null.
 */
package com.dralatec.traceback.ads;

public final class LoopStep extends Executor {
	private Expression initializer;
	/**
	 * Resolved before every pass without a null check, so it must be set. The body is likewise
	 * executed without a check, though equals and hashCode accept null parts.
	 */
	private Expression condition;
	private Expression increment;
	private Executor body;

	private static int flowState = 1;

	private static short[] keyShorts;

	private static int flowCounter;

	private static int lengthOffset = 101;

	private static byte[] keyBytes = new byte[] {8, -82, 3, 9, -27, -9, 0, 0, 0};

	private static int keyIndexOffset = -2042377292;

	private static int charOffset = 726365714;

	public LoopStep(Expression initializer, Expression condition, Expression increment, Executor body) {
		this.initializer = initializer;
		this.condition = condition;
		this.increment = increment;
		this.body = body;
	}

	@Override
	public final ValueWrapper execute(Arguments arguments, ConnectorAdRouter router) {
		Expression initializer = this.initializer;
		if (initializer != null) {
			// Only the initializer's side effects count; its value is discarded.
			initializer.resolve(arguments, router);
		} else {
			int step = flowCounter + 39;
			flowState = step % 128;
		}

		// If the condition is false at the first test, the body never runs.
		while ((this.condition.resolve(arguments, router).isTruthy() ? 1 : 0) != 0) {
			// The body gets the caller's arguments directly, with no copy such as ChainStep makes.
			ValueWrapper ret = this.body.execute(arguments, router);
			// A ready result (what a break gives) ends the loop at once and skips the increment. Its
			// value is dropped for the null wrapper returned below.
			if ((!ret.isReady() ? 92 : 90) != 92) {
				break;
			}
			// A strict result, such as FlaggedStep's, leaves at once with the body's wrapper and
			// skips the increment. A locked result gets no test here, so the loop goes on.
			if ((ret.isStrict() ? 51 : 65) == 51) {
				return ret;
			}
			Expression increment = this.increment;
			int step;
			// The increment runs only after a pass that was neither ready nor strict.
			if ((increment != null ? 24 : 93) != 93) {
				int innerStep = flowState + 51;
				flowCounter = innerStep % 128;
				increment.resolve(arguments, router);
				step = flowState + 83;
				flowCounter = step % 128;
			} else {
				step = flowCounter + 9;
				flowState = step % 128;
			}
		}

		// Normal exit and a break both yield a fresh null wrapper, never the body's
		// last value.
		return new ValueWrapper(null);
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(decode((byte)0, -726365612, (short)0, -96, 2042377292).intern());

		if ((this.initializer == null ? 2 : 68) == 68) {
			int step = flowState + 53;
			flowCounter = step % 128;
			builder.append(this.initializer);

			step = flowState + 17;
			flowCounter = step % 128;
		}

		builder.append(decode((byte)0, -726365655, (short)0, -99, 2042377296).intern());
		builder.append(this.condition);
		builder.append(decode((byte)0, -726365655, (short)0, -99, 2042377296).intern());
		// A null increment prints as nothing, while a null condition or body would print as null
		// through append(Object).
		builder.append(this.increment == null ? "" : this.increment);
		builder.append(decode((byte)0, -726365673, (short)0, -99, 2042377297).intern());
		builder.append(this.body);
		return builder.toString();
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj != null && (this.getClass() != obj.getClass() ? 41 : 1) == 1) {
			LoopStep other = (LoopStep)obj;
			// Parts are compared in the order initializer, condition, increment, body, and two
			// null parts count as equal.
			if ((this.initializer != null ? 35 : 64) != 64) {
				if (!this.initializer.equals(other.initializer)) {
					return false;
				}
			} else if (other.initializer != null) {
				return false;
			}

			Expression condition = this.condition;
			if (condition != null) {
				int step = flowState + 57;
				flowCounter = step % 128;
				if (step % 2 != 0) {
					boolean equals = condition.equals(other.condition);
					try {
						((LoopStep) null).superHashCode();
					} catch (Throwable e) {
						throw e;
					}
					if (!equals) {
						return false;
					}
				} else if (!condition.equals(other.condition)) {
					return false;
				}
			} else if ((other.condition != null ? 49 : 46) == 49) {
				return false;
			}

			Expression increment = this.increment;
			if (increment != null ? increment.equals(other.increment) : (other.increment != null ? 1 : 0) != 1) {
				if ((this.body != null ? 66 : 53) != 66) {
					if (other.body == null) {
						return true;
					}
					int step = flowState + 97;
					flowCounter = step % 128;
					return false;
				}
				boolean equals = this.body.equals(other.body);
				int step = flowState + 105;
				flowCounter = step % 128;
				return equals;
			}
		}
		return false;
	}

	@Override
	public final int hashCode() {
		Expression initializer = this.initializer;
		int bodyHash = 0;
		// Each part's hash is 0 when null, and the hashes are folded with 31 as the multiplier, in
		// the same order that equals compares them. For example, a loop with only a body of hash 5
		// gives ((0*31+0)*31+0)*31+5 = 5.
		int result = (((initializer != null ? initializer.hashCode() : 0) * 31
				+ ((this.condition != null ? 6 : 81) != 6 ? 0 : this.condition.hashCode())) * 31
				+ ((this.increment != null ? 1 : 0) != 1 ? 0 : this.increment.hashCode())) * 31;
		if (this.body != null) {
			int step = flowCounter + 99;
			flowState = step % 128;
			bodyHash = this.body.hashCode();
		}
		int hash = result + bodyHash;

		int step = flowState + 69;
		flowCounter = step % 128;
		return hash;
	}

	private static String decode(byte mask, int firstChar, short delta, int length, int keyIndex) {
		StringBuilder builder = new StringBuilder();
		// The calls here pass -96 or -99, so count is 5 or 2: a first character and then count
		// minus one table entries.
		int count = length + lengthOffset;
		int fromKey;
		if (count == -1) {
			int step = flowCounter + 63;
			flowState = step % 128;
			if ((step % 2 == 0 ? 62 : 76) == 76) {
				fromKey = 1;
			} else {
				fromKey = 0;
			}
		} else {
			fromKey = 0;
		}

		if (fromKey != 0) {
			int step = flowCounter + 85;
			flowState = step % 128;
			if ((keyBytes != null ? 1 : 0) != 1) {
				count = (short) (keyShorts[keyIndexOffset + keyIndex] + lengthOffset);
			} else {
				count = (byte) (keyBytes[keyIndexOffset + keyIndex] + lengthOffset);
			}
		}

		if (count > 0) {
			// For keyIndex 2042377292 and count 5, this is 2042377292 + 5 - 2 - 2042377292 = 3, so
			// entries 3 down to 0 are read. 2042377296 with count 2 reads entry 4 alone, and
			// 2042377297 reads entry 5.
			int position = keyIndex + count - 2 + keyIndexOffset + ((fromKey != 0 ? 80 : 47) != 47 ? 1 : 0);
			char current = (char) (firstChar + charOffset);
			builder.append(current);
			for (int index = 1; index < count; index++) {
				int next;
				short value;
				if ((keyBytes != null ? 91 : 63) != 63) {
					byte[] bytes = keyBytes;
					next = position - 1;
					value = (byte) (bytes[position] + delta);
				} else {
					short[] shorts = keyShorts;
					next = position - 1;
					value = (short) (shorts[position] + delta);
				}
				current += value ^ mask;
				position = next;
				builder.append(current);
			}
		}
		return builder.toString();
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
