/*
 * Holds two flags and a key read from a JSON entry, with each JSON field name produced by
 * decodeString. decodeString maps chars through decodeTable, moving the table index by hashCount
 * and the looked-up value by tableOffset. It builds its output from the end of one of three
 * inputs, chosen by the static flags.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

public final class OptionEntry {
	// Decoding table and settings
			private static int tableOffset = 40 + 1;
			/**
			 * 8 * 0x11 is 136 and 150 + 18 is 168, so this flag is true.
			 */
			private static boolean useDirectTable = ((8 * 0x11) != (150 + 18));
			private static char[] decodeTable = new char[] {
			};
			/**
			 * While this flag is true, decodeString always takes its first branch and reads key2's
			 * bytes, so the other two branches are not reached.
			 */
			private static boolean useReversedBytes = true;
		
		
	
	
	private boolean enabled;
	private boolean required;
	private String key;
	
	/**
	 * Absent fields leave both flags false, as optBoolean does; the key is passed through
	 * StringPool.intern.
	 */
	public OptionEntry(JSONObject entry) {
		enabled = entry.optBoolean(decodeString(
				null, 127, null, "").intern());
		required = entry.optBoolean(decodeString(
				null, 127, null, "").intern());
		
		key = StringPool.intern(entry.optString(decodeString(
				null, 127, null, "").intern()));
	}
	
	
	
	public final boolean isEnabled() {
		return enabled;
	}

	public final boolean isRequired() {
		return required;
	}
	
	public final String getKey() {
		String k2 = key;
		return k2;
	}
	
		// Decodes an obfuscated string through the lookup table, reading the input from its end
		private static String decodeString(String text, int hashCount, int[] key1, String key2) {
			try {
				byte inputBytes[] = (byte[]) null;
				// With key2 null, inputBytes stays null, so the first branch needs a non-null
				// key2.
				if (key2 != null) {
					inputBytes = key2.getBytes("ISO-8859-1");
				}
	
				char inputChars[] = text != null ? text.toCharArray() : null;
	
				char table[] = decodeTable;
				int offset = tableOffset;
	
				char[] stringBuffer;
	
				if(useReversedBytes) {
					stringBuffer = new char[inputBytes.length];
	
	
					for(int i = 0; i < stringBuffer.length; i++) {
						// Output char i comes from input byte length - 1 - i. With bytes b0 and
						// b1, the result is table[b1 + hashCount] - offset followed by table[b0 +
						// hashCount] - offset.
						stringBuffer[i] = (char)(table[(int)inputBytes[(stringBuffer.length - 1 - i)] + hashCount] - offset);
	
					}
	
					String result = new String(stringBuffer);
	
					return result;
	
				} else if(useDirectTable) {
					stringBuffer = new char[inputChars.length];
	
	
					for(int i = 0; i < stringBuffer.length; i++) {
						stringBuffer[i] = (char)(table[inputChars[(stringBuffer.length - 1 - i)] - hashCount] - offset);
	
					}
	
					String result = new String(stringBuffer);
	
					return result;
	
				}
					stringBuffer = new char[key1.length];
	
	
					for(int i = 0; i < stringBuffer.length; i++) {
						stringBuffer[i] = (char)(table[key1[(stringBuffer.length - 1 - i)] - hashCount] - offset);
	
					}
	
					String result = new String(stringBuffer);
	
					return result;
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}
	
		// Rethrows any throwable without declaring it
		@SuppressWarnings("unchecked")
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			// The unchecked cast to T lets a checked exception be thrown without a throws clause.
			// The RuntimeException return type lets callers write throw sneakyThrow(...), although
			// the method never returns.
			throw (T) thrown;
		}
	
}
