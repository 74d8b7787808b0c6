/*
 * Static helpers that read values through a ConnectorAdRouter: its connector and context, the
 * connector's name and SDK version, and the agent's clock, last touch and current activity. It
 * also reads session data from AgentSingleton and creates an empty TargetingParams. Each helper
 * reads afresh on every call and caches nothing. The only state is the key and table fields used
 * by decodeChars, which getLabel calls to build an interned string.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import org.json.JSONObject;

public final class ContextAccessor extends ArgumentReader
{
	public static Object getConnector(ConnectorAdRouter r)
	{
		return r.getConnector();
	}

	public static Object getContext(ConnectorAdRouter r)
	{
		return r.getContext();
	}

	public static long getCurrentTime(ConnectorAdRouter r)
	{
		// Reads the time through the router's agent on each call, so each call gives a fresh
		// reading.
		return r.getAgent().currentTimeInMilis();
	}

	public static JSONObject getLastTouch2(ConnectorAdRouter r)
	{
		return r.getAgent().getLastTouch();
	}

	public static Activity getCurrentActivity2(ConnectorAdRouter r)
	{
		return r.getAgent().getCurrentActivity();
	}

	public static TargetingParams createHolder()
	{
		// Returns a new holder on every call, so no two callers share one.
		return new TargetingParams();
	}

	public static String getConnectorName(ConnectorAdRouter r)
	{
		return r.getConnector().getName();
	}

	public static String getSdkVersion(ConnectorAdRouter r)
	{
		return r.getConnector().getFullSdkVersion();
	}

	public static String getLabel()
	{
		// Interning makes repeated calls return the same String instance.
		return decodeChars((byte) 70, "\0\0\0\0\0\0", 6).intern();
	}

	public static JSONObject getSessionData()
	{
		// Reads from the process-wide singleton rather than a router, which is why it takes no
		// arguments.
		return AgentSingleton.getInstance().getSessionData();
	}

	/**
	 * Grid key passed to every CipherGrid call in decodeChars.
	 */
	private static char key = 2;

	/**
	 * Table that the grid cell indices computed in decodeChars index into.
	 */
	private static char[] alphabet = {};

	// Decodes char pairs with a grid cipher; equal pairs and a trailing odd char are only shifted.
	private static String decodeChars(byte shift, String encoded, int length) {
		char[] chars = encoded != null ? encoded.toCharArray() : null;
		char[] table = alphabet;
		char gridKey = key;
		char[] out = new char[length];
		// Lowering length leaves an even count for the pair loop; e.g. length 7 decodes chars 0 to
		// 5 in pairs and char 6 alone.
		if (length % 2 != 0) {
			length--;
			out[length] = (char) (chars[length] - shift);
		}
		// With length 0 or 1 there are no pairs, so out holds only the shifted last char, if any.
		if (length > 1) {
			for (int pos = 0; pos < length; pos += 2) {
				char first = chars[pos];
				char second = chars[pos + 1];
				if (first == second) {
					out[pos] = (char) (first - shift);
					out[pos + 1] = (char) (second - shift);
				} else {
					int firstRow = CipherGrid.rowOf(first, gridKey);
					int firstColumn = CipherGrid.columnOf(first, gridKey);
					int secondRow = CipherGrid.rowOf(second, gridKey);
					int secondColumn = CipherGrid.columnOf(second, gridKey);
					// Same column: each char keeps its column and moves by shifting its row.
					if (firstColumn == secondColumn) {
						int firstShifted = CipherGrid.shift(firstRow, gridKey);
						int secondShifted = CipherGrid.shift(secondRow, gridKey);
						out[pos] = table[CipherGrid.cellIndex(firstShifted, firstColumn, gridKey)];
						out[pos + 1] = table[CipherGrid.cellIndex(secondShifted, secondColumn, gridKey)];
					} else if (firstRow == secondRow) {
						int firstShifted = CipherGrid.shift(firstColumn, gridKey);
						int secondShifted = CipherGrid.shift(secondColumn, gridKey);
						out[pos] = table[CipherGrid.cellIndex(firstRow, firstShifted, gridKey)];
						out[pos + 1] = table[CipherGrid.cellIndex(secondRow, secondShifted, gridKey)];
					} else {
						out[pos] = table[CipherGrid.cellIndex(firstRow, secondColumn, gridKey)];
						out[pos + 1] = table[CipherGrid.cellIndex(secondRow, firstColumn, gridKey)];
					}
				}
			}
		}
		return new String(out);
	}
}
