/*
 * Counts the store's keys under the owner's prefix plus a decoded suffix, on the worker thread
 * that EntryStore.countEntries posts this task to. It then posts a DeliverCountTask to the main
 * thread, which hands the count to this task's callback.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

final class CountEntriesTask extends SafeRunnable {
	private EntryStore owner;
	final EntryStore.CountCallback callback;

	CountEntriesTask(final EntryStore owner, final EntryStore.CountCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void safeRun() {
		final int count = owner.store.countPlainKeys(owner.prefix + decode(1, true, 1, 121, "\0").intern());

		// The count goes through the main thread, so the callback never runs on the worker.
		TaskDispatcher.runOnMainThread(new DeliverCountTask(this, count));
		counterA = (counterB + 51) % 128;
	}

	/**
	 * Shifts each char, then rotates the result by {@code key} and optionally reverses it.
	 */
	private static String decode(int key, boolean reverse, int times, int scramble, String message) {
		int index = 0x0;
		final char[] unscrambledString = (message == null) ? null : message.toCharArray();

		final char[] unscrambledString2 = new char[times];

		int i = 0x00;
		// With counterA at its starting 1, counter is 126, which is even, so each char takes the
		// add-then-subtract branch and i moves by one.
		while (i < times) {
			final int counter = counterA + 125;
			counterB = counter % 128;
			if (counter % 2 != 0) {
				unscrambledString2[i] = (char) (scramble - unscrambledString[i]);
				unscrambledString2[i] <<= shift;
				i += 117;
				continue;
			}
			unscrambledString2[i] = (char) (unscrambledString[i] + scramble);
			unscrambledString2[i] -= shift;
			i++;
		}

		// Rotates left by key, which must not exceed times; for times 5 and key 1, chars 1 to 4
		// move to slots 0 to 3 and char 0 moves to slot 4.
		if (key > (0x0)) {
			counterB = (counterA + 49) % 128;
			char[] another = new char[times];
			System.arraycopy(unscrambledString2, 0, another, 0, times);
			final int diff = times - key;
			System.arraycopy(another, 0, unscrambledString2, diff, key);
			System.arraycopy(another, key, unscrambledString2, 0, diff);
			counterA = (counterB + 61) % 128;
		}

		char[] result;
		if (reverse) {
			counterB = (counterA + 91) % 128;
			char[] reverseString = new char[times];
			for (; index < times; index++) {
				reverseString[index] = unscrambledString2[times - index - 0x01];
			}
			result = reverseString;
		} else {
			result = unscrambledString2;
		}

		return new String(result);
	}

	/**
	 * These statics are rewritten by every call and by safeRun, so the branch the next decode loop
	 * takes depends on earlier calls.
	 */
	private static int counterA = 1;
	private static int shift = 79;
	private static int counterB = 0;
}
