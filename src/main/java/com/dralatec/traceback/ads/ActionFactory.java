/*
 * Turns each key of a JSON object into an ActionHandler built from that key, its nested object and
 * the owner id given at construction, for use in JsonHelper maps.
 */
package com.dralatec.traceback.ads;

import org.json.JSONObject;

final class ActionFactory implements JsonHelper.ValueExtractor {
	
	/*
		Fields
	 */
	private String ownerId;
	
	
	/*
		Constructor
	 */
	ActionFactory(String ownerId) {
		this.ownerId = ownerId;
	}
	
	
	/*
		Implemented methods
	 */
	@Override
	public final Object extractValue(JSONObject json, String key) {
		return new ActionHandler(ownerId, key, json.optJSONObject(key));
	}
	
}
