/*
 * Queries the router's agent for a name, filtering candidate nodes through the search session's
 * result with the caller's scope and extra arguments. dispatchForValue unwraps the node.
 */
package com.dralatec.traceback.ads;

import java.util.List;

public final class CallDispatcher extends ArgHelper {
	public static <T> ValueNode<T> dispatch(Arguments scope, final ConnectorAdRouter router, List<Object> tensor) {
		Object name = getArg(tensor, 0, Object.class);
		final ObjectSearch session = getArg(tensor, 1, ObjectSearch.class);
		final List<Object> extras = getListArg(tensor, 2);

		// Without a session, the method returns before the router is touched.
		if (session == null) return null;

		return router.getAgent().query(name, session.resolve(new FieldPredicate() {
			@Override
			public final boolean test(ValueNode node) {
				return session.getResult().runIfMatch(node, scope, router, extras);
			}
		}));
	}

	public static Object dispatchForValue(Arguments scope, ConnectorAdRouter router, List<Object> tensor) {
		ValueNode node = dispatch(scope, router, tensor);
		return node != null ? node.getValue() : null;
	}
}
