/*
 * Reads a product's JSON into a name, a consumable flag, a tag list, a record list, an option map
 * and an action map, with each JSON key produced by decodeString. The lists and maps come from
 * JsonHelper.mapArray and toMap, driven by the nested extractor classes. Any null result is
 * replaced by an empty collection, so the four collection getters never return null. The owner
 * name is used only by the action entries, through ActionFactory.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ItemDefinition {
	// Keys for the string cipher
		private static char keyD = '\u569e';
		private static char keyA = '\ue268';
		private static char keyB = '\u4d44';
		private static char keyC = '\u6c0d';
	
	
	private String productId;
	private String productName;
	private boolean consumable;
	private List<String> tags;
	private List<RecordDefinition> rewards;
	private Map<String, OptionEntry> values;
	private Map<String, ActionHandler> actions;
	
	public ItemDefinition(String ownerName, String productId, JSONObject product) {
		this.productId = StringPool.intern(productId);
		productName = StringPool.intern(product.optString(decodeString("\0\0").intern()));
		consumable = product.optBoolean(decodeString("\0\0").intern());
		tags = JsonHelper.mapArray(product.optJSONArray(decodeString("\0\0").intern()),
				new TagExtractor());
		
		// If mapArray gives null, an empty list takes its place so getTags never returns null.
		if (tags == null) {
			tags = new ArrayList();
		}
		// The raw List and Map locals let the untyped JsonHelper results be stored in the generic
		// fields.
		List billing = JsonHelper.mapArray(product.optJSONArray(decodeString("\0\0").intern()),
				new RecordFactory());
		rewards = (billing != null ? billing : new ArrayList());
		Map keyTable = JsonHelper.toMap(product.optJSONObject(decodeString("\0\0").intern()),
				new OptionFactory());
		
		values = (keyTable != null ? keyTable : new HashMap());
		Map action = JsonHelper.toMap(product.optJSONObject(decodeString("\0\0").intern()),
				new ActionFactory(ownerName));
		
		actions = (action != null ? action : new HashMap());
	}
	
	public final String getProductId() {
		return productId;
	}

	
	public final String getProductName() {
		String result = productName;
		return result;
	}
	
	public final boolean isConsumable() {
		return consumable;
	}
	
	public final List<String> getTags() {
		List<String> result = tags;
		return result;
	}
	
	public final Map<String, ActionHandler> getActions() {
		return actions;
	}
	
	public final List<RecordDefinition> getRewards() {
		return rewards;
	}
	
	public final Map<String, OptionEntry> getValues() {
		return values;
	}
	
	// Decodes an obfuscated string two chars at a time; the first decoded char holds the length
	private static String decodeString(String string) {
		// Input is handled in pairs, so its length must be even, and at least realLength + 1 chars
		// are needed.
		char[] input = string != null ? string.toCharArray() : null;
		char[] result = new char[input.length];
		char[] p = new char[2];
		
		for (int i = 0; i < input.length; i += 2) {
			p[0] = input[i];
			p[1] = input[i + 1];
			
			CharCipher.decrypt(p, keyA, keyB, keyC, keyD);
			
			result[i] = p[0];
			result[i + 1] = p[1];
		}
		
		// The first decoded char is a count, not text; for example, a first char of 3 yields the
		// chars at indexes 1 to 3.
		char realLength = result[0];
		String realString = new String(result, 1, realLength);
		
		return realString;
	}

	// Reads each tag of the item as a string.
	static final class TagExtractor implements JsonHelper.ItemExtractor<String> {
		@Override
		public String extractItem(JSONArray array, int index) {
			// Non-string entries become their text, and a missing or JSON null entry gives null.
			return array.optString(index, null);
		}
	}

	// Makes a record of each object in the item's record list.
	static final class RecordFactory implements JsonHelper.ItemExtractor<RecordDefinition> {
		@Override
		public RecordDefinition extractItem(JSONArray array, int index) {
			// Entries that are not objects give null items instead of records.
			JSONObject object = array.optJSONObject(index);
			return object != null ? new RecordDefinition(object) : null;
		}
	}

	// Makes an option of each object in the item's value map.
	static final class OptionFactory implements JsonHelper.ValueExtractor<OptionEntry> {
		@Override
		public OptionEntry extractValue(JSONObject object, String key) {
			// A key whose value is not an object gives a null option.
			JSONObject entry = object.optJSONObject(key);
			return entry != null ? new OptionEntry(entry) : null;
		}
	}
}
