package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * A search through an SDK's objects that a script sets up (see {@link CallDispatcher}): which
 * packages' classes it walks, how deep, and the {@link MatchRule} that picks the value found.
 */
public final class ObjectSearch {
    private final MatchRule result;
    private final List<String> packages;
    private final int maxDepth;
    private int superclassDepth;
    private boolean expandCollections;
    private boolean expandMaps;

    public ObjectSearch(MatchRule result, List<String> packages, int maxDepth) {
        this.result = result;
        this.packages = packages != null ? new ArrayList<String>(packages) : new ArrayList<String>();
        this.maxDepth = maxDepth;
    }

    public ObjectSearch setSuperclassDepth(int depth) {
        this.superclassDepth = depth;
        return this;
    }

    public ObjectSearch setExpandCollections(boolean expand) {
        this.expandCollections = expand;
        return this;
    }

    public ObjectSearch setExpandMaps(boolean expand) {
        this.expandMaps = expand;
        return this;
    }

    /** The rule that picks the value found. */
    public MatchRule getResult() {
        return result;
    }

    /** The search set up with this predicate, as {@link com.dralatec.traceback.IAgent#query} takes it. */
    SearchConfig resolve(FieldPredicate predicate) {
        return new SearchConfig.SearchConfigBuilder()
                .superclassDepth(superclassDepth)
                .expandCollections(expandCollections)
                .expandMaps(expandMaps)
                .build(predicate, null, packages, maxDepth);
    }
}
