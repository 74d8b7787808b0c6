/*
 * Saves one JsonRecord as a JSON string under the owner's prefix plus the record's id, on the
 * worker that EntryStore.saveEntry posts this task to. It first counts keys under the prefix plus
 * a decoded suffix, and saves only while that count does not exceed the owner's limit. An empty
 * key, or a record whose toJson throws, ends the task before done is posted. Otherwise done, if
 * non-null, runs on the main thread.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.dralatec.traceback.SafeRunnable;

import org.json.JSONException;

final class SaveEntryTask extends SafeRunnable {
	private EntryStore owner;
	private JsonRecord entry;
	private Runnable done;

	SaveEntryTask(final EntryStore owner, final JsonRecord entry, final Runnable done) {
		this.owner = owner;
		this.entry = entry;
		this.done = done;
	}

	@Override
	public final void safeRun() {
		final int count = owner.store.countPlainKeys(owner.prefix + decode("\0").intern());
		// Over the limit the entry is not saved, but the completion still runs
		if (count <= owner.limit) {
			final String id = owner.prefix + entry.getId();
			// id includes the prefix, so it is empty only when the prefix and the record id are
			// both empty.
			if (TextUtils.isEmpty(id)) {
				Logger.error(EntryStore.unscramble("\0\0").intern() + owner.name + EntryStore.unscramble("\0\0").intern(), decode("\0").intern() + decode("\0").intern());
				return;
			}

			String data;
			try {
				data = entry.toJson().toString();
			} catch (JSONException ex) {
				ex.printStackTrace();
				data = null;
			}

			if (data == null) {
				return;
			}

			Logger.debug(EntryStore.unscramble("\0\0").intern() + owner.name + EntryStore.unscramble("\0\0").intern(), decode("\0").intern(), decode("\0").intern(), data, true);
			owner.store.putPlain(id, data);
			counterA = (counterB + 5) % 128;
		}

		if (done == null) {
			return;
		}

		TaskDispatcher.runOnMainThread(done);
	}

	/**
	 * XOR-decodes the chars after the first one, keyed by the first char and the mask.
	 */
	private static String decode(String value) {
		counterA = (counterB + 65) % 128;
		final char[] data = (value == null) ? null : value.toCharArray();
		final char leading_byte = data[0];
		final char[] xor_pad = new char[data.length - 1];

		// On the odd branch, input char i lands at output i - 1, so the leading key char is
		// dropped and n input chars give n - 1 output chars.
		int i = 0x1;
		while (i < data.length) {
			final int counter = counterB + 75;
			counterA = counter % 128;
			if (counter % 2 == 0) {
				xor_pad[i] = (char) (int) ((data[i] ^ i - leading_byte) - mask);
				i += 19;
				continue;
			}
			xor_pad[i - 1] = (char) (int) (data[i] ^ i * leading_byte ^ mask);
			i++;
		}
		final String result = new String(xor_pad);
		counterA = (counterB + 1) % 128;
		return result;
	}

	private static int counterA = (0|1);
	private static int counterB = 0;
	private static long mask = 4595395359108023163L;
}
