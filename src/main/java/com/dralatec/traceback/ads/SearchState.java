package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/** The state of one object-graph search of ReferenceFinder: visited objects, values found and the path followed. */
final class SearchState<T> {
    private final SearchConfig config;
    private final Set<Object> visited = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
    private final List<Object> found = new ArrayList<>();
    private final ClassPlan plan = new ClassPlan();
    private boolean collectingAll;

    SearchState(SearchConfig config) {
        this.config = config;
    }

    SearchConfig getConfig() {
        return config;
    }

    Set<Object> getVisited() {
        return visited;
    }

    List<Object> getFound() {
        return found;
    }

    void addFound(Object value) {
        found.add(value);
    }

    boolean isCollectingAll() {
        return collectingAll;
    }

    /** Keeps searching after a match, collecting every matching value. */
    void collectAll() {
        collectingAll = true;
    }

    ClassPlan getPlan() {
        return plan;
    }
}
