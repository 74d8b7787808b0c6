package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

import org.json.JSONObject;

/**
 * A very primitive key-value object store, built atop the key-value store.
 * Objects are stored JSON-encoded as {@link JsonRecord} entries under a common key prefix.
 */
public final class EntryStore {
	KeyValueStore store;
	String prefix = "";
	String name = "";
	int limit = 0;

	public EntryStore(final String name, final String prefix, final KeyValueStore store) {
		this.prefix = prefix;
		limit = 10000;
		this.name = name;
		this.store = store;
	}

	/**
	 * Instantiates a JsonRecord from a JSONObject.
	 */
	public static JsonRecord fromJson(final JSONObject json) {
		return new JsonRecord(json);
	}

	/**
	 * Fetches entries from the entry store on the store's worker.
	 *
	 * @param hitCount The limit passed to the store query.
	 * @param callback A callback to deliver the fetched entries.
	 */
	public final void fetchEntries(final int hitCount, final ListCallback callback) {
		KeyValueStore.getWorker().post(new FetchEntriesTask(this, hitCount, callback));
	}

	/**
	 * Checks how many keys exist in the entry store.
	 *
	 * @param callback A callback that will deliver the count of keys in the store.
	 */
	public final void countEntries(final CountCallback callback) {
		KeyValueStore.getWorker().post(new CountEntriesTask(this, callback));
	}

	/**
	 * Saves a JsonRecord under its id, unless the store already holds more entries than its limit.
	 *
	 * @param entry A JsonRecord
	 * @param done  Run on the main thread once the save attempt has finished; may be null.
	 */
	public final void saveEntry(final JsonRecord entry, final Runnable done) {
		KeyValueStore.getWorker().post(new SaveEntryTask(this, entry, done));
	}

	/**
	 * Delete an entry from the store
	 *
	 * @param entry The entry whose id is removed.
	 */
	public final void deleteEntry(final JsonRecord entry) {
		KeyValueStore.getWorker().post(new SafeRunnable() {
			@Override
			public final void safeRun() {
				String entryPrefix = EntryStore.this.prefix;
				String id = entry.getId();
				store.removePlain(entryPrefix + id);
			}
		});
	}

	static int counterA = 0;
	static int counterB = 1;
	private static char cipherKeyA, cipherKeyB, cipherKeyC, cipherKeyD;

	static {
		cipherKeyD = 54491;
		cipherKeyC = 21757;
		cipherKeyA = 34813;
		cipherKeyB = 36095;
	}

	/**
	 * Decodes a string whose first decoded char holds the length of the result.
	 */
	static String unscramble(String jumbledInput) {
		int i;
		Object input = jumbledInput;
		if (!(jumbledInput == null)) {
			input = jumbledInput.toCharArray();
			counterA = (counterB + 73) % 128;
		}
		final char[] data = (char[]) input;
		final char[] result = new char[data.length];
		final char[] currentPair = new char[2];
		for (i = 0; i < data.length; i += 2) {
			counterB = (counterA + 93) % 128;
			currentPair[0x0] = data[i];
			currentPair[0x1] = data[i + 1];
			CharPairCipher.decode(currentPair, cipherKeyD, cipherKeyC, cipherKeyA, cipherKeyB);
			result[i] = currentPair[0x0];
			result[i + 1] = currentPair[0x1];
		}
		return new String(result, 1, (int) (result[0]));
	}

	/**
	 * Used when retrieving a list of entries.
	 */
	public interface ListCallback {
		void onList(List<JsonRecord> entries);
	}

	/**
	 * A callback that delivers the count of entries in the store.
	 */
	public interface CountCallback {
		void onCount(int count);
	}
}
