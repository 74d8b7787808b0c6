/*
 * Holds the settings of one object-graph search: what counts as a match, which fields and packages
 * to walk, and how deep to go. SearchConfigBuilder collects the optional flags, and build or
 * buildForPaths supplies the required parts and copies the flags into an instance whose fields
 * never change. The per-depth queries ignore their depth argument, so each returns the same answer
 * at every depth. ClassKey derives a cache key from the root class and a subset of these settings.
 */
package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Objects;

/** What an object-graph search of ReferenceFinder looks for, and how deep and wide it walks. */
final class SearchConfig {
    private final FieldPredicate predicate;
    private final FieldFilter fieldFilter;
    private final List<String> packages;
    private final int maxDepth;
    private final int superclassDepth;
    private final boolean expandCollections;
    private final boolean expandMaps;
    private final boolean markVisited;

    /**
     * The builder's flags are copied here, so changing the builder later does not affect configs
     * already built; markVisited comes from the builder's searchLocals flag.
     */
    private SearchConfig(SearchConfigBuilder builder, FieldPredicate predicate, FieldFilter fieldFilter,
                         List<String> packages, int maxDepth) {
        this.predicate = predicate;
        this.fieldFilter = fieldFilter;
        this.packages = packages;
        this.maxDepth = maxDepth;
        this.superclassDepth = builder.superclassDepth;
        this.expandCollections = builder.expandCollections;
        this.expandMaps = builder.expandMaps;
        this.markVisited = builder.searchLocals;
    }

    FieldPredicate getPredicate() {
        return predicate;
    }

    /** The fields to walk, or null to walk the declared fields up to getSuperclassDepth. */
    FieldFilter getFieldFilter() {
        return fieldFilter;
    }

    List<String> getPackages() {
        return packages;
    }

    int getMaxDepth() {
        return maxDepth;
    }

    /** How many classes up the hierarchy to walk; -1 walks all of them. */
    int getSuperclassDepth(int depth) {
        return superclassDepth;
    }

    /**
     * Matching is allowed at every depth, whatever depth is passed.
     */
    boolean shouldMatchAt(int depth) {
        return true;
    }

    boolean followWeakReferencesAt(int depth) {
        return true;
    }

    boolean expandCollectionsAt(int depth) {
        return expandCollections;
    }

    boolean expandMapsAt(int depth) {
        return expandMaps;
    }

    /** Also marks the values that are not walked into as visited, so that each is tested once. */
    boolean isMarkVisited() {
        return markVisited;
    }

    ClassKey keyFor(Class rootClass) {
        return new ClassKey(rootClass, this);
    }

    /** Key of a cached path: the root class and what the search looks for. */
    static final class ClassKey {
        private final Class rootClass;
        private final Class predicateClass;
        private final List<String> packages;
        private final int maxDepth;

        ClassKey(Class rootClass, SearchConfig config) {
            this.rootClass = rootClass;
            // The predicate is compared by its class, not its instance, so two predicates of the
            // same class share a key; a null predicate yields a null class.
            this.predicateClass = config.predicate != null ? config.predicate.getClass() : null;
            this.packages = config.packages;
            this.maxDepth = config.maxDepth;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof ClassKey)) return false;
            ClassKey other = (ClassKey) o;
            // Root and predicate classes are compared by identity and packages by equals; the
            // field filter and the builder flags are not in the key, so configs differing only in
            // those produce equal keys.
            return rootClass == other.rootClass && predicateClass == other.predicateClass
                    && Objects.equals(packages, other.packages) && maxDepth == other.maxDepth;
        }

        @Override
        public int hashCode() {
            return Objects.hash(rootClass, predicateClass, packages, maxDepth);
        }
    }

    static final class SearchConfigBuilder {
        /**
         * Stays 0 unless superclassDepth is called; -1 walks the whole hierarchy.
         */
        private int superclassDepth = 0;
        private boolean expandCollections;
        private boolean expandMaps;
        private boolean searchLocals;

        SearchConfigBuilder superclassDepth(int depth) {
            superclassDepth = depth;
            return this;
        }

        SearchConfigBuilder expandCollections(boolean expand) {
            expandCollections = expand;
            return this;
        }

        SearchConfigBuilder expandMaps(boolean expand) {
            expandMaps = expand;
            return this;
        }

        SearchConfigBuilder searchLocals(boolean search) {
            searchLocals = search;
            return this;
        }

        SearchConfig build(FieldPredicate predicate, FieldFilter filter, List<String> packages, int maxDepth) {
            return new SearchConfig(this, predicate, filter, packages, maxDepth);
        }

        /**
         * The collector serves as the predicate and the field filter is null, so the walk uses the
         * declared fields up to the superclass depth.
         */
        SearchConfig buildForPaths(PathCollector collector, List<String> packages, int maxDepth) {
            return new SearchConfig(this, collector, null, packages, maxDepth);
        }
    }
}
