/*
 * Reports an error to the router's agent. The label and Throwable come from args 0 and 1, and the
 * key is the router's log tag, decoded text and the label's hash in hex. Optional args 2 and 3 add
 * JSON data and a boolean flag, and the method always returns null.
 */
package com.dralatec.traceback.ads;

import java.util.List;

import org.json.JSONObject;

public final class ErrorReporter extends ArgumentReader
{
	public static Object reportError(ConnectorAdRouter r, List<Object> args)
	{
		// A null label would throw NullPointerException at the hashCode call below.
		String label = getArg(args, 0, String.class);
		// The hash is written in hex, so a label hashing to 255 contributes "ff".
		String errorKey = r.getLogTag() + decodeText("\0").intern() + Integer.toHexString(label.hashCode());
		Throwable error = getArg(args, 1, Throwable.class);

		if (args.size() > 2)
		{
			JSONObject errorData = null;
			boolean dedupe = false;
			// If arg 2 is JSON, a Boolean at arg 3 sets the flag. If arg 2 is a Boolean it sets
			// the flag and no data is sent. Any other type keeps both defaults.
			if (isArgOfType(args, 2, JSONObject.class)) {
				errorData = getArg(args, 2, JSONObject.class);
				if (args.size() > 3) {
					if (isArgOfType(args, 3, Boolean.class)) {
						dedupe = getArg(args, 3, Boolean.class);
					}
				}
			} else if (isArgOfType(args, 2, Boolean.class)) {
				dedupe = getArg(args, 2, Boolean.class);
			}
			r.getAgent().sendErrorForIntegration(r.getLogTag(), label, errorKey, error, errorData, dedupe);
		}
		else
		{
			// With two args, no data is sent and the flag is false.
			r.getAgent().sendErrorForIntegration(r.getLogTag(), label, errorKey, error, null, false);
		}
		return null;
	}

	/**
	 * Mixed into every char; the cast to char keeps only its low 16 bits.
	 */
	private static long xorKey = 8385873532427141757L;

	// The first char is the key; each following char is XORed with its position times the key.
	private static String decodeText(String encoded) {
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		char first = chars[0];
		char[] decoded = new char[chars.length - 1];
		for (int pos = 1; pos < chars.length; pos++) {
			decoded[pos - 1] = (char) (int) (chars[pos] ^ pos * first ^ xorKey);
		}
		return new String(decoded);
	}
}
