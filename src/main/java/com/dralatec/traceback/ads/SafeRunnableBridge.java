/*
 * Static bridges that scripts use to make and run callbacks and to post runnables on the router's
 * threads. Each reads its parameter list through ArgHelper's getArg and getListArg. newCallback
 * and newRunnable look up an ActionHandler by name with findMethod and wrap it, so later calls run
 * it with the captured scope and router. A failure while building either wrapper is logged under
 * the router's log tag and gives null.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.List;

public final class SafeRunnableBridge extends ArgHelper {
	public static Object newCallback(final ConnectorAdRouter router,
			List<Object> parameters,
			final Arguments scope) {
		try {
			String methodName = getArg(parameters, 0, String.class);
			final ActionHandler action = findMethod(router, methodName);
			return new ScriptCallback() {
				@Override
				public final Object call(List<Object> args) {
					// Each call runs the action with the caller's arguments and returns the
					// action's result.
					return action.execute(scope, router, args).getResult();
				}
			};
		} catch (Exception e) {
			ErrorLog.error(router.getLogTag(),
					decodeString(10, true, 21, 101, "\0".repeat(21)
							).intern(), e);
		}
		return null;
	}
	
	public static Object invokeCallback(List<Object> parameters) {
		ScriptCallback callback = getArg(parameters, 0, ScriptCallback.class);
		List args = getListArg(parameters, 1);
		Object result = callback.call(args);
		return result;
	}
	
	public static Object postOnMainThread(ConnectorAdRouter router,
			List<Object> parameters) {
		router.postDelayedOnMainThread(getArg(parameters, 0, SafeRunnable.class), parseDelay(parameters));
		return null;
	}
	
	public static Object postOnConnectorThread(ConnectorAdRouter router,
			List<Object> parameters) {
		router.postDelayedOnConnectorThread(getArg(parameters, 0, SafeRunnable.class), parseDelay(parameters));
		return null;
	}
	
	public static SafeRunnable newRunnable(final ConnectorAdRouter router,
			List<Object> parameters,
			final Arguments scope) {
		try {
			String methodName = getArg(parameters, 0, String.class);
			final ActionHandler action = findMethod(router, methodName);
			// This one list is captured once and shared by every run of the returned runnable.
			final List argsList = getListArg(parameters, 1);
			return new SafeRunnable() {
				@Override
				public final void safeRun() {
					// The runnable itself is passed as the first argument while the action runs
					argsList.add(0, this);
					action.execute(scope, router, argsList);
					// Removing the runnable restores the list for the next run; if execute throws,
					// the runnable is left at index 0.
					argsList.remove(0);
				}
			};
		} catch (Exception e) {
			ErrorLog.error(router.getLogTag(),
					decodeString(20, true, 30, 102, "\0".repeat(30)
							).intern(), e);
		}
		return null;
	}
	
	private static long parseDelay(List<Object> parameters) {
		// Parameter 1 is the delay when it is an Integer, otherwise parameter 2 when present, else
		// 0. For example, [r, 500] gives 500, [r, "x", 250] gives 250, and [r] gives 0.
		if (parameters.size() > 1
				&& isArgOfType(parameters, 1, Integer.class)) {
			return getArg(parameters, 1, Integer.class).intValue();
		} else if (parameters.size() > 2) {
			return getArg(parameters, 2, Integer.class).intValue();
		}
		return 0;
	}
	
	private static int charShift = 4;
	
	
	// Decodes an obfuscated string: shifts each char, rotates by blockSize and optionally reverses
	private static String decodeString(int blockSize, boolean reverse, int length, int index, String string) {
		// Each char is raised by index and then lowered by charShift. A positive blockSize no
		// larger than length rotates the result left: with length 5 and blockSize 2, ABCDE becomes
		// CDEAB. After that, reverse flips the order.
		char[] input = string != null ? string.toCharArray() : null;
		char[] result = new char[length];
		
		for (int i = 0; i < length; i++) {
			result[i] = (char) (input[i] + index);
			result[i] -= charShift;
		}
		
		if (blockSize > 0) {
			char[] buffer = new char[length];
			System.arraycopy(result, 0, buffer, 0, length);
			int remainEnd = length - blockSize;
			System.arraycopy(buffer, 0, result, remainEnd, blockSize);
			System.arraycopy(buffer, blockSize, result, 0, remainEnd);
		}
		
		if (reverse) {
			char[] reversed = new char[length];
			
			for (int i = 0; i < length; i++) {
				reversed[i] = result[length - i - 1];
			}
			
			result = reversed;
		}
		return new String(result);
	}
	
}
