/*
 * Binds a handler, scope and router so that expand can take an event name and properties, pass
 * them as a two-element list to the handler and cast the handler's value to JSONObject.
 */
package com.dralatec.traceback.ads;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

final class EventExpander {
	private ActionHandler handler;

	private Arguments scope;

	private ConnectorAdRouter router;

	EventExpander(ActionHandler handler, Arguments scope,
				  ConnectorAdRouter router) {
		this.handler = handler;
		this.scope = scope;
		this.router = router;
	}

	public final JSONObject expand(String event, JSONObject props) {
		List<Object> args = Arrays.asList(new Object[]{event, props});
		return (JSONObject) handler.execute(scope, router, args).getValue();
	}
}
