/*
 * Creates an instance of the class in arg 0 by reflection, with optional arg 1 as constructor
 * arguments and optional arg 2 as parameter types. With types given it calls
 * ReflectHelper.instantiate, otherwise newInstanceMatching. Any exception is logged under the
 * connector's tag, and the message includes the class name and the lists. toChar narrows a number
 * to a char, and hasResult asks ReflectHelper.findMethod whether a method with that name fits the
 * given args.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class ReflectionInvoker extends ArgHelper
{
	public static Object invokeMethod(ConnectorAdRouter r, List<Object> args)
	{
		boolean hasParamTypes = true;
		Object result = null;
		Class type = (Class) getArg(args, 0, Class.class);
		// Empty by default when arg 1 is absent; an explicit null at arg 1 replaces it with null.
		List ctorArgs = new ArrayList();
		if (args.size() > 1)
			ctorArgs = getArg(args, 1, List.class);
		List paramTypes = null;

		if (args.size() > 2)
			paramTypes = getArg(args, 2, List.class);

		// A null at arg 2 is treated the same as a missing arg 2.
		if (paramTypes == null)
			hasParamTypes = false;
		try
		{
			if (hasParamTypes)
			{
				// An element that isn't a Class makes toArray throw ArrayStoreException, which the
				// catch below logs.
				Class[] paramTypeArray = new Class[paramTypes.size()];
				paramTypes.toArray(paramTypeArray);
				result = ReflectHelper.instantiate(type, ctorArgs, paramTypeArray);
			} else
				result = ReflectHelper.newInstanceMatching(type, ctorArgs);
		}
		catch (Exception e)
		{
			// The parameter-type part of the message is added only when types were given.
			String message = decodeText(9, true, 19, 277, "\0".repeat(19)).intern() + type.getName() + decodeText(1, true, 11, 271, "\0".repeat(11)).intern() + ctorArgs +
					(paramTypes != null ? decodeText(6, false, 13, 271, "\0".repeat(13)).intern() + paramTypes : "");
			String tag = r.getConnector().getTag();
			ErrorLog.error(tag, message, e);
		}
		// Null both after a logged failure and when the helper built nothing.
		return result;
	}

	public static char toChar(List<Object> args)
	{
		Object number = getArg(args, 0, Number.class);
		// intValue then the char cast keep the low 16 bits, so 65601 becomes 'A' (65).
		return (char) ((Number) number).intValue();
	}

	public static boolean hasResult(List<Object> args)
	{
		Object scope = getArg(args, 0, Object.class);
		String methodName = getArg(args, 1, String.class);
		List<Object> methodArgs = getArg(args, 2, List.class);
		// Only looks the method up and doesn't call it; true when a match is found.
		return ReflectHelper.findMethod(scope, methodName, methodArgs) != null;
	}

	// Shifts each char, then optionally rotates left by `rotation` and reverses.
	private static String decodeText(int rotation, boolean reverse, int length, int offset, String encoded) {
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		char[] decoded = new char[length];
		for (int pos = 0; pos < length; pos++) {
			// Net change per char is offset minus shiftKey, e.g. 277 - 183 = 94.
			decoded[pos] = (char) (chars[pos] + offset);
			decoded[pos] -= shiftKey;
		}

		if (rotation > 0) {
			char[] copy = new char[length];
			for (int pos = 0; pos < length; pos++) {
				copy[pos] = decoded[pos];
			}

			// Left rotation: with length 5 and rotation 2, "abcde" becomes "cdeab".
			int split = length - rotation;
			for (int pos = 0; pos < rotation; pos++) {
				decoded[pos + split] = copy[pos];
			}

			int source = rotation;
			for (int pos = 0; pos < length - rotation; pos++, source++) {
				decoded[pos] = copy[source];
			}
		}

		// Reversal runs after the rotation, on the rotated chars.
		if (reverse) {
			char[] reversed = new char[length];
			for (int pos = 0; pos < length; pos++) {
				reversed[pos] = decoded[length - pos - 1];
			}
			decoded = reversed;
		}
		return new String(decoded);
	}

	private static int shiftKey = 183;

}
