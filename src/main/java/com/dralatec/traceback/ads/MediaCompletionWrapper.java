/*
 * Wraps a MediaPlayer.OnCompletionListener: on completion it runs the CompletionCallback, logs any
 * throwable from it through ErrorLogger, and then passes the event to the wrapped listener if one
 * is set. decode produces the log text by pushing pairs of encoded chars through CharCipher with
 * the static key chars.
 */
package com.dralatec.traceback.ads;

import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;

public final class MediaCompletionWrapper extends ValueHolder<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
	public MediaCompletionWrapper(OnCompletionListener value, CompletionCallback callback) {
		super(value);
		this.callback = callback;
	}

	/**
	 * Kept apart from the wrapped listener; it is called on every completion whether or not a
	 * listener is wrapped.
	 */
	private CompletionCallback callback;

	@Override
	public final void onCompletion(MediaPlayer mp) {
		try {
			callback.invoke(this, mp);
			stateIndex = (stateSeed + 75) % 128;
		} catch (Throwable t) {
			ErrorLogger.logDebug(decode("\0\0").intern(), decode("\0\0").intern(), t);
		}

		// With no wrapped listener the method returns here, so only the callback reacts to the
		// completion.
		if (getValue() == null ? true : false)
			return;
		stateIndex = (stateSeed + 35) % 128;
		getValue().onCompletion(mp);
	}

	public interface CompletionCallback {
		void invoke(MediaCompletionWrapper wrapper, MediaPlayer mp);
	}

	// state counters stepped on every call; their parity selects the guard branches
	private static int stateSeed = (int) 1;
	private static int stateIndex = (int) 0;
	private static char keyA = (char) 58859;
	private static char keyB = (char) 64763;
	private static char keyC = (char) 9095;
	private static char keyD = (char) 9779;

	/**
	 * Decodes an encoded string constant, two chars at a time; the first decoded char holds the length.
	 */
	private static String decode(String input) {
		int check = stateSeed + 87;
		stateIndex = check % 128;
		if (check % 2 != 0) {
			int trap = 39 / 0;
		}
		char[] encodedText = null;
		if (input != null) {
			stateIndex = (stateSeed + 11) % 128;
			encodedText = input.toCharArray();
		}
		// decoded mirrors the input length; pairs are read two at a time, so the input must have
		// an even length.
		char[] decoded = new char[encodedText.length];
		char[] pair = new char[2];
		stateIndex = (stateSeed + 27) % 128;
		for (int pos = 0; pos < encodedText.length; pos += 2) {
			stateIndex = (stateSeed + 95) % 128;
			pair[0] = encodedText[pos];
			pair[1] = encodedText[pos + 1];
			// The pair buffer is transformed in place and copied out before being reused for the
			// next two chars.
			CharCipher.transform(pair, keyA, keyD, keyC, keyB);
			decoded[pos] = pair[0];
			decoded[pos + 1] = pair[1];
		}
		// decoded[0] is the char count, so the returned string is decoded[1] through
		// decoded[count].
		int count = (int) decoded[0];
		return new String(decoded, 1, count);
	}
}
