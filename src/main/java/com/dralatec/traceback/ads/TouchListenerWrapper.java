/*
 * Wraps a View.OnTouchListener: every touch goes to the TouchCallback, whose boolean result is
 * ignored, and any throwable from it is logged. onTouch then returns the wrapped listener's
 * answer, or false when none is wrapped. decode maps each source value, in reverse order, through
 * charTable and subtracts keyA.
 */
package com.dralatec.traceback.ads;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

public final class TouchListenerWrapper extends ValueHolder<View.OnTouchListener> implements View.OnTouchListener {

	public TouchListenerWrapper(OnTouchListener value, TouchCallback callback) {
		super(value);
		this.callback = callback;
	}

	@Override
	public final boolean onTouch(View arg0, MotionEvent arg1) {
		stateIndex = (stateSeed + 29) % 128;
		try {
			// The callback's result is dropped; it cannot consume the touch on its own.
			this.callback.invoke(this, arg0, arg1);
		} catch (Throwable localThrowable) {
			ErrorLogger.logDebug(decode(null, 127, null, "")
					.intern(), decode(null, 127, null, "")
					.intern(), localThrowable);
		}
		// 41 means no wrapped listener; returning false then leaves the touch unconsumed for the
		// view.
		if ( ((getValue() != null) ? 6 : 41) != 6) {
			return false;
		}
		stateIndex = (stateSeed + 83) % 128;
		return getValue().onTouch(arg0, arg1);
	}

	private TouchCallback callback;
	private static int keyA = (int) 175;
	private static boolean useFlagA = true;
	private static boolean useFlagB = true;
	private static char[] charTable = new char[] {};
	// state counters stepped on every call; their parity selects the guard branches
	private static int stateIndex = (int) 0;
	private static int stateSeed = (int) 1;

	/**
	 * Decodes an encoded string constant by looking up each source value, in reverse order, in the char table.
	 */
	private static String decode(String text, int charBase, int[] table, String bytes) {
		try {
			int check = stateSeed + 81;
			stateIndex = check % 128;
			if (check % 2 != 0) {
				((TouchListenerWrapper) null).superHashCode();
			}
			byte[] bs = null;
			// ISO-8859-1 turns each char from 0 to 255 into exactly one byte, so bs has one entry
			// per char of bytes.
			if (bytes != null)
				bs = bytes.getBytes("ISO-8859-1");
			char[] ts = null;
			if (text != null) {
				int textCheck = stateSeed + 63;
				stateIndex = textCheck % 128;
				ts = text.toCharArray();
				if (textCheck % 2 != 0) {
					int trap = 49 / 0;
				}
			}
			char[] table1 = charTable;
			char c = (char) keyA;
			if (useFlagB)
			{
				char[] val = new char[bs.length];

				for (int j = 0; j < bs.length; j++) {
					stateSeed = (stateIndex + 81) % 128;
					// Output char j comes from input position length - 1 - j: input values b0, b1,
					// b2 yield chars from b2, b1, b0. Java bytes are signed, so a byte of -1 with
					// charBase 127 reads charTable[126]; the char found there, minus keyA (175),
					// is the output.
					val[j] = ((char) (table1[(bs[(bs.length - 1 - j)] + charBase)] - c));
				}
				return new String(val);
			}
			if (useFlagA) {
				char[] val = new char[ts.length];

				for (int j = 0; j < val.length; j++) {
					// The text path subtracts charBase instead of adding it, because char values
					// are never negative.
					val[j] = ((char) (table1[(ts[(ts.length - 1 - j)] - charBase)] - c));
				}
				return new String(val);
			}

			char[] val = new char[table.length];

			for (int j = 0; j < val.length; j++) {
				val[j] = ((char) (table1[(table[(table.length - 1 - j)] - charBase)] - c));
			}
			return new String(val);
		} catch (Throwable thrown) {
			// Checked exceptions such as the encoding exception from getBytes leave this method
			// without being declared.
			throw sneakyThrow(thrown);
		}
	}

	// rethrows any throwable unchanged without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so the original throwable is thrown unchanged; the
		// RuntimeException return type only lets callers write throw in front of the call.
		throw (T) thrown;
	}

	public static abstract interface TouchCallback {
		public abstract boolean invoke(TouchListenerWrapper paramTouchListenerWrapper, View paramView, MotionEvent paramMotionEvent);
	}

	private int superHashCode() {
		return super.hashCode();
	}
}
