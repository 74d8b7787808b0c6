/*
 * Holds a title, message and icon read from a JSON object. Each field's JSON key is produced by
 * decodeString when the object is built, and the getters return the stored values.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class Banner {
	
	/*
		Fields
	 */
	private String title;
	private String message;
	private String icon;
	
	
	/*
		Constructor
	 */
	public Banner(JSONObject json) {
		// With a null object all three fields stay null; otherwise optString gives an empty string
		// for an absent key.
		if (json != null) {
			title = json.optString(decodeString(new int[6], 10).intern());
			message = json.optString(decodeString(new int[4], 7).intern());
			icon = json.optString(decodeString(new int[6], 10).intern());
		}
	}
	
	
	/*
		Public interface
	 */
	public final String getTitle() {
		return title;
	}
	
	public final String getMessage() {
		String message = this.message;
		return message;
	}
	
	public final String getIcon() {
		return icon;
	}
	
		private static int[] keyTable = {
		};
		
		
		// Decodes an obfuscated string: each pair of ints is split into four chars and decrypted as one block
		private static String decodeString(int[] key, int length) {
			final char BLOCK_SIZE_CHARS = 4;
			
			char[] input = new char[BLOCK_SIZE_CHARS];
			// Each int supplies two chars, so the buffer is twice the key length, and length then
			// trims the final string.
			char[] result = new char[key.length << 1];
			// Each call gives BlockCipher its own clone of the table rather than keyTable itself.
			int[] copyKey = keyTable.clone();
			
			// The key length must be even, because each pass also reads key[i + 1].
			for (int i = 0; i < key.length; i += 2) {
				// The high 16 bits of an int give one char and the low 16 bits the next; 4 * 0x4
				// is 16.
				input[0] = (char) (key[i] >> (4 * 0x4));
				input[1] = (char) key[i];
				input[2] = (char) (key[i + 1] >> 16);
				input[3] = (char) key[i + 1];
				
				BlockCipher.decrypt(input, copyKey, false);
				
				// The chars of pair i start at index 2 * i; for example, i = 2 fills indexes 4 to
				// 7.
				int i2 = i << 1;
				result[i2] = input[0];
				result[i2 + 1] = input[1];
				result[i2 + 2] = input[2];
				result[i2 + 3] = input[3];
			}
			
			return new String(result, 0, length);
		}
	
}
