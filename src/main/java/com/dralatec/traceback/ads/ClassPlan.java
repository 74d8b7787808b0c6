package com.dralatec.traceback.ads;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The field path that an object-graph search followed from its root: one list of fields per level,
 * a new level starting at each collection or map element. ReferenceFinder caches it per root class
 * and replays it before searching again.
 */
final class ClassPlan {
    private final List<List<Field>> levels = new ArrayList<>();

    ClassPlan() {
        levels.add(new ArrayList<Field>());
    }

    List<List<Field>> getLevels() {
        return levels;
    }

    void pushField(Field field) {
        levels.get(levels.size() - 1).add(field);
    }

    void popField(Field field) {
        List<Field> level = levels.get(levels.size() - 1);
        level.remove(level.size() - 1);
    }

    void pushElement() {
        levels.add(new ArrayList<Field>());
    }

    void popElement() {
        levels.remove(levels.size() - 1);
    }
}
