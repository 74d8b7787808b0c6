/*
 * Searches an object graph by reflection, starting at a root, for a field value that a
 * FieldPredicate accepts, and returns it as a ValueNode chain that records each field or container
 * step back to the root. searchWithConfig first replays a ClassPlan cached for the root's key
 * through startWalk and walkLevel. It runs the depth-first visit/visitChild walk only when that
 * replay misses. During that walk, fields and elements are pushed and popped on the SearchState's
 * plan, so the plan holds the path to the match when one is returned. The plan cache is an
 * instance field shared by all calls, and findPaths reuses the same walk in collect-all mode.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Searches an object graph by reflection for a value that matches a predicate and
 * caches the field path that led to it for each root key.
 */
public final class ReferenceFinder {

    /**
     * Builds a SearchConfig from the arguments and delegates. searchLocals goes through the
     * builder and the rest go to build.
     */
    public final <T> ValueNode<T> findFieldValue(Object root, FieldPredicate predicate,
                                         FieldFilter filter, List<String> targetPackages,
                                         int maxDepth, boolean searchLocals) {
        SearchConfig config = new SearchConfig.SearchConfigBuilder()
                .searchLocals(searchLocals)
                .build(predicate, filter, targetPackages, maxDepth);
        return searchWithConfig(root, config);
    }

    @SuppressWarnings("unchecked")
    public final <T> ValueNode<T> searchWithConfig(Object root, SearchConfig config) {
        long startTime = System.currentTimeMillis();
        Class<?> rootClass = root.getClass();
        // root must be non-null, since getClass is called on it. The key comes from the config and
        // the root's class, so a plan stored for one root is replayed for later roots that give
        // the same key.
        SearchConfig.ClassKey key = config.keyFor(rootClass);

        // Replay a cached field path first; drop it if it no longer leads to a match.
        ClassPlan cachedPlan = planCache.get(key);
        if (cachedPlan != null) {
            ValueNode<T> result = startWalk(root, cachedPlan);
            // The replayed path is tested with the predicate again because field values may have
            // changed since the plan was stored. On a miss the stale entry is removed and a full
            // search follows.
            if (result != null && matches(config.getPredicate(), result)) {
                logResult(result, root,
                        decodeString(19, 0, '\0').intern()
                                + (System.currentTimeMillis() - startTime)
                                + decodeString(2, 19, '\0').intern());
                return result;
            }
            Logger.debug(decodeString(12, 21, '\0').intern(),
                    root + decodeString(11, 33, '\0').intern());
            planCache.remove(key);
        }

        // Each full search gets a fresh SearchState, so the visited set and plan start empty.
        SearchState<T> state = new SearchState<T>(config);
        ValueNode<T> result = visit(root, state, 0, null);

        if (result != null) {
            logResult(result, root,
                    decodeString(9, 44, '\ub191').intern()
                            + (System.currentTimeMillis() - startTime)
                            + decodeString(4, 53, '\0').intern()
                            + state.getVisited().size()
                            + decodeString(15, 57, '\u7ff0').intern());
            // At this point the plan holds exactly the steps on the path to the match, because
            // visit and visitChild return before popping them.
            planCache.put(key, state.getPlan());
            return result;
        } else {
            logResult(null, root,
                    decodeString(13, 72, '\0').intern()
                            + (System.currentTimeMillis() - startTime)
                            + decodeString(4, 53, '\0').intern()
                            + state.getVisited().size()
                            + decodeString(15, 57, '\u7ff0').intern());
            // Nothing is cached on a miss, so the next call repeats the full search.
            return null;
        }
    }

    /**
     * Level 0 of the plan is a field chain read straight from the root, and later levels apply to
     * elements of the container reached before. Exceptions, such as IllegalArgumentException when
     * a cached Field doesn't belong to the object's class, are logged and give null.
     */
    private <T> ValueNode<T> startWalk(Object root, ClassPlan plan) {
        try {
            List<Field> firstLevel = plan.getLevels().get(0);
            ValueNode<T> root0 = linkThroughFields(root, firstLevel, null);
            return walkLevel(root0, plan, 1);
        } catch (Exception e) {
            Logger.error(decodeString(12, 21, '\0').intern(),
                    decodeString(35, 85, '\u7723').intern(), e);
            return null;
        }
    }

    /**
     * Recursion ends when level equals the number of levels. Otherwise the parent value is
     * expanded, with both collections and maps allowed. The first element whose field chain can be
     * built decides the result, even if that result is null.
     */
    private <T> ValueNode<T> walkLevel(ValueNode<T> current, ClassPlan plan, int level) {
        if (level >= plan.getLevels().size()) {
            return current;
        }
        List<Field> fieldsAtLevel = plan.getLevels().get(level);
        Object parentValue = current.getValue();
        List<Object> items = expandToList(parentValue, true, true);
        // A value that isn't a collection or map here means the plan no longer fits. Null makes
        // the caller fall back to a full search.
        if (items == null) {
            Logger.debug(decodeString(12, 21, '\0').intern(),
                    decodeString(37, 120, '\0').intern() + parentValue.getClass());
            return null;
        }
        for (Object item : items) {
            try {
                ValueNode<T> child = linkThroughFields(item, fieldsAtLevel,
                        ReferenceFinder.<T>wrapElement(parentValue, item, current));
                if (child == null) {
                    continue;
                }
                ValueNode<T> result = walkLevel(child, plan, level + 1);
                return result;
            } catch (Exception e) {
                // An exception on one element only moves on to the next element.
                continue;
            }
        }
        return null;
    }

    /**
     * Returns the last node of the chain, or parent when fields is empty. For root r and fields
     * [a, b], it builds node1 = (a, r, parent) and then node2 = (b, r.a, node1), and returns
     * node2.
     */
    @SuppressWarnings("unchecked")
    private static <T> ValueNode<T> linkThroughFields(Object current, List<Field> fields,
                                                      ValueNode<T> parent) throws IllegalAccessException {
        Object currentObj = current;
        ValueNode<T> currentNode = parent;
        for (Field f : fields) {
            Object next;
            // The field's declared type decides this, and the next field is then read from the
            // referent.
            if (WeakReference.class.isAssignableFrom(f.getType())) {
                WeakReference<?> wr = (WeakReference<?>) f.get(currentObj);
                next = wr.get();
            } else {
                next = f.get(currentObj);
            }
            // Each node records the field together with the object that owns it.
            currentNode = new ReflectiveAccessor<T>(f, currentObj, currentNode);
            currentObj = next;
        }
        return currentNode;
    }

    @SuppressWarnings("unchecked")
    private <T> ValueNode<T> visit(Object node, SearchState<T> state, int depth,
                                   ValueNode<T> parent) {
        // With maxDepth 3, objects at depths 0, 1 and 2 are scanned. A negative maxDepth is never
        // equalled, so only the visited set bounds the walk.
        if (depth == state.getConfig().getMaxDepth()) {
            return null;
        }
        if (node == null || state.getVisited().contains(node)) {
            return null;
        }
        if (depth > 0 && node instanceof Activity) {
            return null; // activities are only searched as the root
        }
        // The node is marked before its fields are scanned, so a field pointing back to it stops
        // at the visited checks.
        state.getVisited().add(node);

        try {
            Class<?> clazz = node.getClass();
            Field[] allFields;
            if (state.getConfig().getFieldFilter() != null) {
                allFields = state.getConfig().getFieldFilter().filter(node);
            } else {
                Class<?> c = clazz;
                // The loop climbs superclassDepth steps starting at the node's own class. With -1,
                // as findPaths sets, the count never matches, and the climb runs until
                // getSuperclass returns null.
                int superclassDepth = state.getConfig().getSuperclassDepth(depth);
                int currentDepth = 0;
                allFields = c.getDeclaredFields();
                while (c != null && currentDepth != superclassDepth) {
                    allFields = ReflectHelper.concatFields(allFields, c.getDeclaredFields());
                    c = c.getSuperclass();
                    currentDepth++;
                }
            }

            ClassPlan plan = state.getPlan();
            // pushField before the visit and popField after keep the plan equal to the current
            // path. When a match is returned the pop is skipped, so the path stays in the plan.
            for (Field f : allFields) {
                f.setAccessible(true);
                plan.pushField(f);
                ReflectiveAccessor<T> wrapper = new ReflectiveAccessor<T>(f, node, parent);
                ValueNode<T> result = visitChild(wrapper, state, depth);
                if (result != null && !state.isCollectingAll()) {
                    return result;
                }
                plan.popField(f);
            }
        } catch (Throwable t) {
            Logger.error(decodeString(12, 21, '\0').intern(), decodeString(25, 157, '\u61f4').intern(), t);
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private ValueNode visitChild(ValueNode wrapper, SearchState state, int depth) {
        Object value = wrapper.getValue();
        // Values already found are skipped too, so in collect-all mode the same match is recorded
        // once.
        if (state.getVisited().contains(value) || state.getFound().contains(value)) {
            return null;
        }
        if (state.getConfig().shouldMatchAt(depth) && matches(state.getConfig().getPredicate(), wrapper)) {
            if (state.isCollectingAll()) {
                state.addFound(value);
            }
            return wrapper;
        }

        // The referent is followed only if it is in the target packages. Otherwise the
        // WeakReference object itself goes through the package check below.
        if (value instanceof WeakReference) {
            WeakReference<?> wr = (WeakReference<?>) value;
            if (wr.get() != null && state.getConfig().followWeakReferencesAt(depth) &&
                    classInList(wr.get(), state.getConfig().getPackages())) {
                return visit(wr.get(), state, depth + 1, wrapper);
            }
        }

        if (classInList(value, state.getConfig().getPackages())) {
            return visit(value, state, depth + 1, wrapper);
        }

        // With markVisited, values that are not descended into are remembered, so later encounters
        // stop at the check above.
        if (state.getConfig().isMarkVisited() && value != null) {
            state.getVisited().add(value);
        }

        // Elements go back through visitChild at the same depth, so nested containers don't use up
        // maxDepth. pushElement and popElement mark the container step in the plan. In collect-all
        // mode the last element's result is returned.
        List<Object> items = expandToList(value,
                state.getConfig().expandCollectionsAt(depth),
                state.getConfig().expandMapsAt(depth));

        ClassPlan plan = state.getPlan();
        ValueNode result = null;
        if (items != null) {
            for (Object item : items) {
                ValueNode itemWrapper = wrapElement(value, item, wrapper);
                plan.pushElement();
                result = visitChild(itemWrapper, state, depth);
                if (result != null && !state.isCollectingAll()) {
                    return result;
                }
                plan.popElement();
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public final List<String> findPaths(Object root, List<String> targetPackages, int maxDepth) {
        PathCollector collector = new PathCollector();
        SearchConfig config = new SearchConfig.SearchConfigBuilder()
                .expandMaps(true)
                .expandCollections(true)
                .superclassDepth(-1)
                .buildForPaths(collector, targetPackages, maxDepth);

        SearchState state = new SearchState(config);
        state.collectAll();
        visit(root, state, 0, null);
        return new ArrayList<String>(state.getFound());
    }

    /**
     * A predicate that throws counts as no match, so it doesn't abort the walk.
     */
    private static boolean matches(FieldPredicate pred, ValueNode value) {
        try {
            return pred.test(value);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * null is never counted as in a package.
     */
    private static boolean classInList(Object obj, List<String> targetPackages) {
        if (obj == null) return false;
        return ReflectHelper.isInAllowedPackage(obj.getClass(), targetPackages);
    }

    /**
     * A copy is returned, so the walk never iterates the live container. A map gives its values
     * and then its keys, so {k=v} gives [v, k]. Other values, or a container whose flag is off,
     * give null.
     */
    private static List<Object> expandToList(Object any, boolean expandCollections,
                                             boolean expandMaps) {
        if (any instanceof Collection && expandCollections) {
            return new ArrayList<Object>((Collection<?>) any);
        }
        if (any instanceof Map && expandMaps) {
            Map<?, ?> map = (Map<?, ?>) any;
            List<Object> res = new ArrayList<Object>(map.values());
            res.addAll(map.keySet());
            return res;
        }
        return null;
    }

    /**
     * Wraps a single field of value as a node with no parent.
     */
    public static <T> ValueNode<T> wrapField(Field field, Object value) {
        return new ReflectiveAccessor<T>(field, value, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> ValueNode<T> wrapElement(Object collectionOrMap, Object item,
                                                ValueNode parent) {
        // Records the container and the element. Any other type gives null, which walkLevel then
        // passes on as the parent.
        if (collectionOrMap instanceof Collection) {
            return new ReflectiveAccessor<T>((Collection<?>) collectionOrMap, item, parent);
        }
        if (collectionOrMap instanceof Map) {
            return new ReflectiveAccessor<T>((Map<?, ?>) collectionOrMap, item, parent);
        }
        return null;
    }

    /**
     * A match appends the result's value to the message. A miss logs only the origin and the
     * status.
     */
    private static void logResult(ValueNode result, Object origin, String status) {
        if (result != null) {
            Logger.info(decodeString(12, 21, '\0').intern(),
                    origin
                            + decodeString(2, 182, '\u5ba5').intern()
                            + status
                            + decodeString(8, 184, '\0').intern() + result.getValue());
        } else {
            Logger.info(decodeString(12, 21, '\0').intern(),
                    String.valueOf(origin) + decodeString(2, 182, '\u5ba5').intern() + status);
        }
    }

    /**
     * Each char is the table entry at tableOffset + i, XORed with i * decodeKey and pepper. The
     * cast keeps the low 16 bits. tableOffset + len must not exceed the table's 192 entries.
     */
    private static String decodeString(int len, int tableOffset, char pepper) {
        char[] buf = new char[len];
        int i = 0;
        while (i < len) {
            buf[i] = (char) (
                    (int) (encodedChars[tableOffset + i]
                            ^ (i * decodeKey)
                            ^ pepper));
            i++;
        }
        return new String(buf);
    }

    private static char[] encodedChars = new char[192];
    private static long decodeKey = 8619666038728854165L;

    /**
     * Holds one plan per key for the life of this finder. A key's entry is replaced after each
     * successful full search and removed when its replay misses.
     */
    private Map<SearchConfig.ClassKey, ClassPlan> planCache = new HashMap<SearchConfig.ClassKey, ClassPlan>();

}
