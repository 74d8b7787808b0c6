/*
 * Pairs a JSON payload with a string id, which is a random UUID unless the caller supplies one.
 * toJson builds a fresh two-entry object holding the payload and the id, with both key names
 * computed at call time by decodeLiteral.
 */
package com.dralatec.traceback.ads;

import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecord {

	private JSONObject payload;
	private String id;

	/**
	 * Each record built this way gets its own random type-4 UUID string as its id.
	 */
	JsonRecord(JSONObject data) {
		this(data, UUID.randomUUID().toString());
	}

	JsonRecord(JSONObject data, String uuid) {
		this.payload = data;
		this.id = uuid;
	}

	public final JSONObject toJson() throws JSONException {
		JSONObject json = new JSONObject();
		// Both key names are rebuilt and interned on every call, so repeated calls yield the same
		// keys.
		json.put(decodeLiteral(4, true, 8, 156, "\0\0\0\0\0\0\0\0").intern(), payload);
		json.put(decodeLiteral(3, true, 4, 161, "\0\0\0\0").intern(), this.id);
		return json;
	}

	public final JSONObject getPayload() {
		return payload;
	}

	public final String getId() {
		return id;
	}

	/**
	 * Subtracted from every character in decodeLiteral after delta is added.
	 */
	private static int mask = 52;

	// Decodes an obfuscated literal: offsets each char, rotates by shift and optionally reverses
	private static String decodeLiteral(int shift, boolean reverse, int length, int delta, String source) {
		char[] chars = null;
		if (source != null) {
			chars = source.toCharArray();
		}
		char[] buffer = new char[length];
		for (int i = 0; i < length; i++) {
			buffer[i] = (char) (chars[i] + delta);
			buffer[i] -= mask;
		}
		// Rotates left by shift: for length 4 and shift 3, [a,b,c,d] becomes [d,a,b,c], because
		// the first three chars move to the end.
		if (shift > 0) {
			char[] temp = new char[length];
			System.arraycopy(buffer, 0, temp, 0, length);
			System.arraycopy(temp, 0, buffer, length - shift, shift);
			System.arraycopy(temp, shift, buffer, 0, length - shift);
		}
		// Without reverse, the rotated buffer itself is returned.
		char[] reversed = !reverse ? buffer
				: new char[length];
		if (reverse) {
			for (int i = 0; i < length; i++) {
				reversed[i] = buffer[length - i - 1];
			}
		}
		return new String(reversed);
	}
}
