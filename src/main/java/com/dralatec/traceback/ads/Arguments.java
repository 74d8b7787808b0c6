package com.dralatec.traceback.ads;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The variables a script sees: a map of names to values, linked to the scope it was made in.
 * A scope made with the root flag (the rule file's globals) is what {@link #getRoot()} gives to
 * every scope below it; an action runs in a fresh scope whose parent is that root.
 * Values may be unevaluated expressions; {@link Expression#resolve} evaluates them when read.
 */
public class Arguments {
    private final Map<String, Object> variables;
    private final Arguments parent;
    private final boolean root;

    public Arguments(Map<String, Object> variables, Arguments parent, boolean root) {
        this.variables = variables != null ? new HashMap<String, Object>(variables) : new HashMap<String, Object>();
        this.parent = parent;
        this.root = root;
    }

    public Arguments(Map<String, Object> variables, Arguments parent) {
        this(variables, parent, false);
    }

    public Arguments(Arguments parent) {
        this(null, parent, false);
    }

    public Arguments() {
        this(null, null, true);
    }

    /** The nearest enclosing scope made with the root flag, or the topmost scope. */
    public final Arguments getRoot() {
        Arguments scope = this;
        while (!scope.root && scope.parent != null) {
            scope = scope.parent;
        }
        return scope;
    }

    public final Arguments getParent() {
        return parent;
    }

    /** Whether the name is defined in this scope or one above it. */
    public final boolean isDefined(String name) {
        return find(name) != null;
    }

    /**
     * The value of a name, looked up from this scope upwards.
     *
     * @throws IllegalArgumentException when no scope defines the name
     */
    public final Object lookup(String name) {
        Arguments scope = find(name);
        if (scope == null) {
            throw new IllegalArgumentException("undefined variable " + name);
        }
        return scope.variables.get(name);
    }

    /** Sets a name in the scope that defines it, or in this scope when none does. */
    public final void put(String name, Object value) {
        Arguments scope = find(name);
        (scope != null ? scope : this).variables.put(name, value);
    }

    /** Defines a name in this scope only. */
    public final void declare(String name, Object value) {
        variables.put(name, value);
    }

    /** Defines each name in this scope (as null) unless it is defined here already. */
    public final void declareAll(List<String> names) {
        if (names == null) {
            return;
        }
        for (String name : names) {
            if (name != null && !variables.containsKey(name)) {
                variables.put(name, null);
            }
        }
    }

    private Arguments find(String name) {
        Arguments scope = this;
        while (scope != null) {
            if (scope.variables.containsKey(name)) {
                return scope;
            }
            scope = scope.parent;
        }
        return null;
    }

    @Override
    public String toString() {
        return variables + (parent != null ? " < " + parent : "");
    }
}
