/*
 * Holds one rule parsed from a JSON string. The constructor reads the five string fields eagerly,
 * and the other parts are built from the same JSONObject on first request and cached in fields.
 * getHandler turns a nested object into an Arguments scope of parsed expressions, chained to the
 * scope given at construction. getRules and getKeys map other members, and findMatch picks a
 * string from a map keyed by version conditions.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RuleConfig {
	private static long keyLong = -3352088013713518745L;
	private static char[] keyChars = new char[122];
	private Arguments handler;
	private Arguments owner;
	private Map<String, ItemDefinition> rules;
	private List<String> keys;
	private JSONObject json;
	private String name;
	private String type;
	private String label;
	private String tag;
	private String value;
	private Banner meta;
	private String cachedMatch;

	/**
	 * A failure is logged rather than thrown, so the caller gets an object whose fields from the
	 * failure point on stay null.
	 */
	public RuleConfig(String jsonString, Arguments scope) {
		try {
			json = new JSONObject(jsonString);
			owner = scope;

			// optString gives an empty string for an absent key, so missing fields read as empty
			// rather than null.
			name = json.optString(decryptString(4, 0, (char) 20599).intern());
			type = json.optString(decryptString(11, 4, (char) 0).intern());
			label = json.optString(decryptString(7, 15, (char) 0).intern());
			tag = json.optString(decryptString(6, 22, (char) 0).intern());
			value = json.optString(decryptString(6, 28, (char) 48162).intern());
		} catch (Throwable e) {
			ErrorLog.error(name, decryptString(31, 34, (char) 0).intern(), e);
		}
	}

	public final String getName() {
		return name;
	}

	public final String getType() {
		return type;
	}

	public final String getLabel() {
		return label;
	}

	public final String getTag() {
		return tag;
	}

	public final String getValue() {
		return value;
	}

	public final Arguments getHandler() {
		if (handler == null) {
			final RuleConfig self = this;

			// Each value of the nested object is tokenized and parsed as an equality expression.
			// The names from the array member are then declared on the new scope.
			handler = new Arguments(JsonHelper.toMap(json.optJSONObject(decryptString(6, 65, (char) 0).intern()), new JsonHelper.ValueExtractor<Object>() {
				private static char[] keyChars = new char[22];
				private static long keyLong = 577475964598723190L;

				@Override
				public final Object extractValue(JSONObject obj, String key) {
					try {
						// The rule name serves as the context for tokenizing, parsing and error
						// logging.
						String context = self.name;
						String text = obj.optString(key);
						List tokens = Tokenizer.tokenize(context, text, text);
						return new ExpressionParser(context, text).parseEquality(tokens);
					} catch (Throwable e) {
						ErrorLog.error(self.name, new StringBuilder().append(decryptString(14, 0, (char) 0).intern()).append(key).append(decryptString(8, 14, (char) 0).intern()).append(obj.optString(key)).toString(), e);
						// Returning null keeps one bad entry from aborting the whole map.
						return null;
					}
				}

				// Decodes an obfuscated string constant from this extractor's own table.
				private static String decryptString(int itemCount, int readOffset, char xorKey) {
					// This reads itemCount table entries starting at readOffset. The calls here
					// reach index 22 exactly, matching the table size.
					char[] buffer = new char[itemCount];

					for (int i = 0; i < itemCount; i++)
						buffer[i] = (char) (keyChars[readOffset + i] ^ i * keyLong ^ xorKey);

					return new String(buffer);
				}
			}), owner, true);
			handler.declareAll(JsonHelper.mapArray(json.optJSONArray(decryptString(7, 71, (char) 0).intern()), new NameExtractor()));
		}

		return handler;
	}

	/**
	 * An absent member makes optJSONObject return null, which is what Banner then receives.
	 */
	public final Banner getMeta() {
		if (meta == null)
			meta = new Banner(json.optJSONObject(decryptString(9, 78, (char) 0).intern()));
		return meta;
	}

	public final Map<String, ItemDefinition> getRules() {
		if (rules == null) {
			final RuleConfig self = this;
			// Rules without items (ad units) define none
			JSONObject items = json.optJSONObject(decryptString(9, 87, (char) 0).intern());
			// Each entry becomes an ItemDefinition tagged with the rule name and its key. A value
			// that is not an object reaches it as null.
			rules = JsonHelper.toMap(items != null ? items : new JSONObject(), new JsonHelper.ValueExtractor() {
				@Override
				public final Object extractValue(JSONObject obj, String key) {
					return new ItemDefinition(self.name, key, obj.optJSONObject(key));
				}
			});
		}

		return rules;
	}

	public final List<String> getKeys() {
		if (keys == null)
			keys = JsonHelper.mapArray(json.optJSONArray(decryptString(8, 96, (char) 0).intern()), new NameExtractor());

		return keys;
	}

	/**
	 * After the first non-null result, the cached value is returned whatever key is passed. A null
	 * result is not cached, so the next call computes again.
	 */
	public final String findMatch(String key) {
		if (cachedMatch == null) {
			Map<String, String> rules = JsonHelper.toStringMap(json.optJSONObject(decryptString(18, 104, (char) 0).intern()));
			// When the member yields no map, nothing is cached and null is returned.
			if (rules != null) {
				List<String> conditions = new ArrayList<String>(rules.keySet());
				Collections.sort(conditions, new VersionComparator());
				// Example: conditions 1.0→a and 2.0→b with key 1.5. 1.5 ≥ 1.0 sets a, 1.5 < 2.0
				// leaves it, and the result is a.
				String robot = null;

				// The last condition in sorted order that the given version reaches wins.
				for (String condition : conditions)
					if (UrlHelper.compareVersions(key, condition) >= 0)
						robot = rules.get(condition);
				cachedMatch = robot;
			}
		}
		return cachedMatch;
	}

	// Decodes an obfuscated string constant.
	private static String decryptString(int itemCount, int readOffset, char xorKey) {
		// Every call here must satisfy readOffset plus itemCount ≤ 122. The last call, 18 entries
		// at 104, reaches exactly 122.
		char[] buffer = new char[itemCount];

		for (int i = 0; i < itemCount; i++)
			buffer[i] = (char) (keyChars[readOffset + i] ^ i * keyLong ^ xorKey);

		return new String(buffer);
	}

	// Reads each entry of a JSON array of names as a string.
	static final class NameExtractor implements JsonHelper.ItemExtractor<String> {
		@Override
		public String extractItem(JSONArray array, int index) {
			// A missing or JSON-null entry becomes null.
			return array.optString(index, null);
		}
	}

	// Orders version strings from the lowest to the highest.
	static final class VersionComparator implements Comparator<String> {
		/**
		 * Sorting and matching use the same comparison, so the scan in findMatch moves from the
		 * lowest to the highest version.
		 */
		@Override
		public int compare(String first, String second) {
			return UrlHelper.compareVersions(first, second);
		}
	}
}
