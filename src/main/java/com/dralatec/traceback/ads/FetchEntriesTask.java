/*
 * Reads up to count stored values whose keys start with the owner's prefix plus a decoded suffix.
 * It parses each value as JSON into a JsonRecord and posts the list to the main thread through
 * DeliverListTask. A value that fails to parse is logged with the store's name and skipped, so the
 * list can be shorter than the query result. If safeRun throws, onThrowableCaught posts a
 * FetchFailedTask instead of a list.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class FetchEntriesTask extends SafeRunnable {
	private EntryStore owner;
	private int count;
	final EntryStore.ListCallback callback;

	FetchEntriesTask(final EntryStore owner, final int count,
	                 final EntryStore.ListCallback callback) {
		this.owner = owner;
		this.count = count;
		this.callback = callback;
	}

	@Override
	public final void safeRun() {
		final List<JsonRecord> entries = new ArrayList<JsonRecord>();

		// Only the values of the returned map are used; they are the stored JSON strings.
		for (String value : owner.store.queryPlainLimited(owner.prefix + decode(null, 127, null, "").intern(), count).values()) {
			try {
				final JSONObject json = new JSONObject(value);
				// The record is built from a nested object and a string field, each looked up
				// under a decoded name; a missing field makes JSONObject throw, which the catch
				// below handles.
				entries.add(new JsonRecord(json.getJSONObject(decode(null, 127, null, "").intern()),
										   json.getString(decode(null, 127, null, "").intern())));
				counterA = (counterB + 69) % 128;
			} catch (Exception ex) {
				Logger.error(EntryStore.unscramble("\0\0").intern() + owner.name + EntryStore.unscramble("\0\0").intern(), decode(null, 127, null, "").intern() + decode(null, 127, null, "").intern() + value);
			}
		}

		TaskDispatcher.runOnMainThread(new DeliverListTask(this, entries));
	}

	@Override
	public final void onThrowableCaught(final Throwable error) {
		super.onThrowableCaught(error);
		// The parent handler runs first; then the main thread is told the fetch failed, so the
		// callback gets no list.
		TaskDispatcher.runOnMainThread(new FetchFailedTask(this));
	}

	/**
	 * Decodes through the lookup table, from the bytes of {@code elem} when byte decoding is on,
	 * else from {@code suspiciousWord} or {@code args}, read back to front.
	 */
	private static String decode(String suspiciousWord, int amount, int[] args, String elem) {
		try {
			Object byteSource = elem;
			Object charSource = suspiciousWord;
			int counter = counterA + 61;
			counterB = counter % 128;
			if (counter % 2 == 0) {
				int length = ((Object[]) null).length;
				if (elem != null) {
					byteSource = elem.getBytes("ISO-8859-1");
				}
			} else if (elem != null) {
				byteSource = elem.getBytes("ISO-8859-1");
			}
			final byte[] byteArray = (byte[]) byteSource;
			if (suspiciousWord != null) {
				counter = counterB + 49;
				counterA = counter % 128;
				if (counter % 2 != 0) {
					charSource = suspiciousWord.toCharArray();
					int length = ((Object[]) null).length;
				} else {
					charSource = suspiciousWord.toCharArray();
				}
			}
			final char[] streamChar = (char[]) charSource;
			final char[] getBackMe = decodeTable;
			final int key = decodeKey;
			int index = 0;
			// With decodeBytes true, as initialised, the byte path below is taken. The char and
			// int-array paths apply only when it is false, and decodeChars then picks
			// suspiciousWord over args.
			if (!decodeBytes) {
				if (decodeChars) {
					counterA = (counterB + 35) % 128;
					final int length = streamChar.length;
					final char[] bugRep = new char[length];
					int position = 0;
					while (position < length) {
						bugRep[position] = (char) (getBackMe[streamChar[length - 1 - position] - amount] - key);
						position++;
						counterB = (counterA + 17) % 128;
					}
					return new String(bugRep);
				}
				final int bag = args.length;
				final char[] bugRep = new char[bag];
				for (; index < bag; index++) {
					bugRep[index] = (char) (getBackMe[args[bag - 1 - index] - amount] - key);
				}
				return new String(bugRep);
			}
			counterB = (counterA + 29) % 128;
			final int length = byteArray.length;
			final char[] bugRep = new char[length];
			// When counterA + 47 is odd, output index i reads the byte at length - 1 - i, so input
			// is read back to front; for length 3, index 0 reads byte 2.
			while (index < length) {
				counter = counterA + 47;
				counterB = counter % 128;
				if (counter % 2 == 0) {
					bugRep[index] = (char) (getBackMe[byteArray[(length << 1) * index] - amount] * key);
					index += 33;
					continue;
				}
				bugRep[index] = (char) (getBackMe[byteArray[length - 1 - index] + amount] - key);
				index++;
			}
			return new String(bugRep);
		} catch (Throwable error) {
			// Every throwable, including a checked one from getBytes, propagates unchanged even
			// though decode declares no throws clause.
			throw sneakyThrow(error);
		}
	}

	/** Rethrows a checked throwable without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable is thrown as is; the
		// RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

	private static int counterA = 0;
	private static int counterB = 1;
	private static int decodeKey = 214;
	private static boolean decodeChars = true;
	private static boolean decodeBytes = true;
	private static char[] decodeTable = new char[] {};
}
