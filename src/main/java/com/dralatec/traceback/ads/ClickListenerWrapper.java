/*
 * Wraps a View.OnClickListener so that each click goes first to a ClickCallback and then to the
 * wrapped listener that ValueHolder keeps. Anything the callback throws is caught and passed to
 * ErrorLogger.logDebug. Because of this, the wrapped listener still gets the click, and a null
 * wrapped listener is simply skipped. The log tag and message come from decode, which turns an
 * encoded char string into text using CharCipher and the static key chars.
 */
package com.dralatec.traceback.ads;

import android.view.View;

public final class ClickListenerWrapper extends ValueHolder<android.view.View.OnClickListener> implements android.view.View.OnClickListener {

    public ClickListenerWrapper(android.view.View.OnClickListener onclicklistener, ClickCallback clickcallback)
    {
        super(onclicklistener);
        // The callback is stored without a null check; a null callback makes invoke throw inside
        // the try in onClick, where it is logged and not propagated.
        callback = clickcallback;
    }
    private ClickCallback callback;

    @Override
	public final void onClick(View view)
    {
        try
        {
            callback.invoke(this, view);
        }
        catch(Throwable throwable)
        {
            ErrorLogger.logDebug(decode("\0\0").intern(), decode("\0\0").intern(), throwable);
        }
        // The original listener runs only after the callback, so the callback always sees the
        // click before the original listener acts on it.
        if (getValue() != null)
        {
            int check = stateSeed + 77;
            stateIndex = check % 128;
            if (check % 2 != 0)
            {
                getValue().onClick(view);
                int length = ((Object[]) null).length;
            }
            else
            {
                getValue().onClick(view);
            }
            stateSeed = (stateIndex + 69) % 128;
        }
    }

    public static interface ClickCallback
    {

        public abstract void invoke(ClickListenerWrapper clicklistenerwrapper, View view);
    }

	// state counters stepped on every call; their parity selects the guard branches
	private static int stateSeed = (int) 1;
	private static int stateIndex = (int) 0;
	private static char keyA = (char) 25869;
	private static char keyB = (char) 64208;
	private static char keyC = (char) 49852;
	private static char keyD = (char) 44592;

	/**
	 * Decodes an encoded string constant, two chars at a time; the first decoded char holds the length.
	 */
	private static String decode(String input) {
		stateSeed = (stateIndex + 85) % 128;
		char[] encodedText = input != null ? input.toCharArray() : null;
		// The output buffer has the same length as the input, and the loop reads two chars per
		// step, so an odd-length input would overrun at pos + 1.
		char[] decoded = new char[encodedText.length];
		char[] pair = new char[2];
		for (int pos = 0; pos < encodedText.length; pos += 2) {
			stateSeed = (stateIndex + 123) % 128;
			pair[0] = encodedText[pos];
			pair[1] = encodedText[pos + 1];
			// transform rewrites pair in place; its result is copied out before the next pair is
			// loaded into the same buffer.
			CharCipher.transform(pair, keyB, keyC, keyD, keyA);
			decoded[pos] = pair[0];
			decoded[pos + 1] = pair[1];
		}
		// The first decoded char is a length: if it decodes to 3, chars 1 to 3 form the returned
		// string.
		int count = (int) decoded[0];
		return new String(decoded, 1, count);
	}
}
