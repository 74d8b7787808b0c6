package com.dralatec.traceback.ads;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * What a field search looks for: the field's type (exactly, or any subtype), the modifiers it must
 * have and must not have, field types to skip, whether superclasses are searched (and how many),
 * and how many matches to pass over before the one wanted.
 */
public class ProbeSpec {
    private Class type = Object.class;
    private int superclassDepth;
    private boolean exactType;
    private int requiredModifiers;
    private int excludedModifiers;
    private boolean searchSuperclasses;
    private int level;
    private String name;
    private final List<Class> classes = new ArrayList<Class>();

    public ProbeSpec() {
    }

    /**
     * @param type              the field type looked for
     * @param superclassDepth   how many superclasses are searched as well (with {@code deep})
     * @param exactType         whether the field's type must be {@code type} itself
     * @param requiredModifiers modifiers the field must have
     * @param excludedModifiers modifiers the field must not have
     * @param deep              whether superclasses are searched
     * @param level             how many matching fields to pass over
     */
    public final <T> ProbeSpec configure(Class<T> type, int superclassDepth, boolean exactType, int requiredModifiers,
                                         int excludedModifiers, boolean deep, int level) {
        this.type = type != null ? type : Object.class;
        this.superclassDepth = superclassDepth;
        this.exactType = exactType;
        this.requiredModifiers = requiredModifiers;
        this.excludedModifiers = excludedModifiers;
        this.searchSuperclasses = deep;
        this.level = level;
        return this;
    }

    public final Class getType() {
        return type;
    }

    /** Whether the field's type must be the type itself, not a subtype. */
    public final boolean isExactType() {
        return exactType;
    }

    public final int getRequiredModifiers() {
        return requiredModifiers;
    }

    public final int getExcludedModifiers() {
        return excludedModifiers;
    }

    /** Field types that never match. */
    public final List<Class> getClasses() {
        return classes;
    }

    /** How many matching fields are passed over. */
    public final int getLevel() {
        return level;
    }

    /** How many superclasses are searched. */
    public final int getSuperclassDepth() {
        return superclassDepth;
    }

    /** Whether superclasses are searched. */
    public final boolean searchesSuperclasses() {
        return searchSuperclasses;
    }

    /** The field name looked for, or null for any. */
    public final String getName() {
        return name;
    }

    /** Builds a {@link ProbeSpec} step by step. */
    public static class Builder {
        private final ProbeSpec spec = new ProbeSpec();

        public Builder setType(Class type) {
            spec.type = type != null ? type : Object.class;
            return this;
        }

        public Builder withType(Class type) {
            return setType(type);
        }

        public Builder setExactType(boolean exact) {
            spec.exactType = exact;
            return this;
        }

        public Builder requireModifiers(int modifiers) {
            spec.requiredModifiers |= modifiers;
            return this;
        }

        public Builder requireStatic() {
            return requireModifiers(Modifier.STATIC);
        }

        public Builder requireFinal() {
            return requireModifiers(Modifier.FINAL);
        }

        public Builder excludeModifiers(int modifiers) {
            spec.excludedModifiers |= modifiers;
            return this;
        }

        public Builder excludeType(Class type) {
            spec.classes.add(type);
            return this;
        }

        /** Searches this many superclasses as well. */
        public Builder setDepth(int depth) {
            spec.searchSuperclasses = depth > 0;
            spec.superclassDepth = depth;
            return this;
        }

        public Builder setLevel(int level) {
            spec.level = level;
            return this;
        }

        public Builder setName(String name) {
            spec.name = name;
            return this;
        }

        public ProbeSpec build() {
            return spec;
        }
    }
}
