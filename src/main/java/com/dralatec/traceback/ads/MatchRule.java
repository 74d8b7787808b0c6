/*
 * A rule pairs an optional type matcher with an optional handler name. runIfMatch tests the node
 * first, then resolves the handler through the router and runs it with the node prepended to the
 * args. The three matchers test the node's value as an instance, the field's exact type, or
 * assignability from it. Each builder with* call replaces the earlier matcher, and build returns
 * the builder's single rule, so later builder calls still change it.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

public final class MatchRule
{
	private TypeMatcher matcher;
	private String handlerName;

	public final boolean runIfMatch(ValueNode n, Arguments currentScope, ConnectorAdRouter router,
									List<Object> args)
	{
		// With no matcher every node passes; with no handler name, or a name the router can't
		// resolve, the rule counts as matched.
		if (matcher != null && !matcher.matches(n)) return false;
		if (handlerName == null) return true;
		ActionHandler h = router.findAdapter(handlerName);
		if (h == null) return true;
		// Copies args so that prepending the node leaves the caller's list unchanged.
		List<Object> handlerArgs = new ArrayList<>(args);
		handlerArgs.add(0, n);
		return h.execute(currentScope, router, handlerArgs).asBoolean();
	}

	static final class InstanceMatcher extends TypeMatcher
	{
		InstanceMatcher(Class<?> type)
		{
			super(type);
		}

		@Override
		final boolean matches(ValueNode node)
		{
			// Tests the runtime value, so subclasses match and a null value never does.
			return getType2().isInstance(node.getValue());
		}
	}

	static final class ExactTypeMatcher extends TypeMatcher
	{
		ExactTypeMatcher(Class<?> type)
		{
			super(type);
		}

		@Override
		public final boolean matches(ValueNode n)
		{
			// Exact comparison of the field's declared type, so a field declared as a subtype
			// doesn't match.
			return getType2().equals(n.getField().getType());
		}
	}

	static final class AssignableTypeMatcher extends TypeMatcher
	{
		AssignableTypeMatcher(Class<?> type)
		{
			super(type);
		}

		@Override
		public final boolean matches(ValueNode n)
		{
			// Matches when the field's declared type is the given type or a subtype of it.
			return getType2().isAssignableFrom(n.getField().getType());
		}
	}

	abstract static class TypeMatcher
	{
		private Class<?> type;

		TypeMatcher(Class<?> type)
		{
			this.type = type;
		}

		abstract boolean matches(ValueNode node);

		final Class<?> getType2()
		{
			return type;
		}
	}

	public static final class MatchRuleBuilder
	{
		private MatchRule rule = new MatchRule();

		public final MatchRuleBuilder withAssignableType(Class<?> type)
		{
			this.rule.matcher = new AssignableTypeMatcher(type);
			return this;
		}

		public final MatchRuleBuilder withExactType(Class<?> type)
		{
			this.rule.matcher = new ExactTypeMatcher(type);
			return this;
		}

		public final MatchRuleBuilder withInstanceOf(Class<?> type)
		{
			this.rule.matcher = new InstanceMatcher(type);
			return this;
		}

		public final MatchRuleBuilder withHandler(String name)
		{
			this.rule.handlerName = name;
			return this;
		}

		public final MatchRule build()
		{
			return this.rule;
		}
	}
}
