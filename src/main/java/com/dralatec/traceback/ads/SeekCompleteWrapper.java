/*
 * Wraps a MediaPlayer.OnSeekCompleteListener: each completed seek goes to the SeekCallback, a
 * throwable from it is logged through ErrorLogger, and then the wrapped listener, if present,
 * receives the same event. decode builds the log text by splitting int pairs into four chars,
 * passing them through BlockCipher with a copied key array, and truncating the result.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnSeekCompleteListener;

public final class SeekCompleteWrapper extends ValueHolder<MediaPlayer.OnSeekCompleteListener> implements MediaPlayer.OnSeekCompleteListener {
	public SeekCompleteWrapper(OnSeekCompleteListener value, SeekCallback callback) {
		super(value);
		this.callback = callback;
	}

	@Override
	public final void onSeekComplete(MediaPlayer paramMediaPlayer) {
		stateIndex = (stateSeed + 5) % 128;
		try {
			// Runs before the wrapped listener so the callback observes the seek first.
			this.callback.invoke(this, paramMediaPlayer);
			stateSeed = (stateIndex + 125) % 128;
		} catch (Throwable error) {
			ErrorLogger.logDebug(decode(new int[16], 31)
					.intern(), decode(new int[18], 35)
					.intern(), error);
		}

		// 68 is chosen only for a non-null wrapped listener, so forwarding is skipped when none is
		// set.
		if ( ((getValue() == null) ? 30 : 68) == 68)
			getValue().onSeekComplete(paramMediaPlayer);
		int check = stateSeed + 63;
		stateIndex = check % 128;
		if (check % 2 != 0) {
			((SeekCompleteWrapper) null).superHashCode();
		}
	}

	private SeekCallback callback;

	// state counters stepped on every call; their parity selects the guard branches
	private static int[] keyTable = new int[] {};
	private static int stateSeed = (int) 1;
	private static int stateIndex = (int) 0;

	/**
	 * Decodes an encoded string constant block by block and keeps the first {@code length} chars.
	 */
	private static String decode(int[] input, int length) {
		stateSeed = (stateIndex + 51) % 128;
		char[] text = new char[4];
		// Two chars per int: 16 ints yield 32 chars and 18 ints yield 36, of which the callers
		// keep 31 and 35.
		char[] result = new char[input.length << 1];
		// The clone keeps whatever BlockCipher.transform does to its key array from reaching the
		// shared keyTable.
		int[] keys = (int[]) keyTable.clone();
		for (int i = 0; i < input.length; i += 2) {
			stateSeed = (stateIndex + 41) % 128;
			text[0] = (char) (input[i] >> 16);
			text[1] = (char) input[i];
			text[2] = (char) (input[i + 1] >> 16);
			text[3] = (char) input[i + 1];
			BlockCipher.transform(text, keys, false);
			// i steps by two ints, so pos advances by four chars per block and blocks never
			// overlap.
			int pos = i << 1;
			result[pos] = text[0];
			result[pos + 1] = text[1];
			result[pos + 2] = text[2];
			result[pos + 3] = text[3];
		}
		// length must not exceed the decoded buffer, or the String constructor throws.
		String decoded = new String(result, 0, length);
		stateIndex = (stateSeed + 49) % 128;
		return decoded;
	}

	public static abstract interface SeekCallback {
		public abstract void invoke(SeekCompleteWrapper paramSeekCompleteWrapper, MediaPlayer paramMediaPlayer);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
