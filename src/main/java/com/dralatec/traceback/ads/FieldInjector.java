/*
 * Finds fields on classes by reflection, then reads string values from them or puts wrapper
 * listeners into views and media players. Lookups run a ProbeSpec or a name pattern through a
 * FieldFilter over declared fields, optionally walking superclasses through getAllDeclaredFields,
 * and collectFields makes each accepted field accessible before adding it to a list. The instance
 * keeps one reusable result list, filter and ProbeSpec; findFieldByCriteria, findFirstField and
 * collectFieldsByCriteria lock UrlHelper.class around them, while findFieldByNameMatch locks the
 * instance. The wrap and set methods install a wrapper only when the current listener is not
 * already one, so repeated calls never nest wrappers.
 */
package com.dralatec.traceback.ads;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.VideoView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class FieldInjector {
    /**
     * Scratch list reused by the single-field lookups; each lookup clears it first and reads only
     * its first element.
     */
    private List<Field> foundFields;
    /**
     * Overwritten by every isViewVisible call instead of being allocated per call.
     */
    private Rect hitRect;
    /**
     * Filter reused across collectFieldsByCriteria calls; its skip count is reset from the
     * ProbeSpec on each call.
     */
    private FieldFilter matcherCache;
    /**
     * Reconfigured in place by each findFieldByCriteria call.
     */
    private ProbeSpec criteria;

    /**
     * One of four key chars that unscramble passes to CharCipher.decrypt, in the order keyD, keyA,
     * keyB, keyC.
     */
    private static char keyA;

    // Parity counters: stateB stays odd and stateA even, so the branches that throw are never taken.
    private static int stateB;
    private static int stateA;

    private static char keyB;
    private static char keyC;
    private static char keyD;

    static {
        stateB = 1;

        keyA = '\u7be4';
        keyB = '\u69e0';
        keyC = '\u7339';
        keyD = '\u620f';
    }

    public FieldInjector() {
        hitRect = new Rect();
    }

    /**
     * A null owner makes Field.get read each String field as static; an instance field then throws
     * inside get, which is caught and skipped, so only static fields can match.
     */
    public static String getStaticStringField(Class targetClass, String regex) {
        stateA = (stateB + 21) % 128;
        String found = findStringFieldValue(null, targetClass, regex);
        stateA = (stateB + 23) % 128;
        if (stateA % 2 != 0) {
            int i = 0;
            Object[] objArr = null;
            try {
                i = objArr.length;
                return found;
            } catch (Throwable th) {
                throw th;
            }
        }
        return found;
    }

    /**
     * Searches only fields declared on owner's runtime class, not inherited ones; owner must be
     * non-null because getClass is called on it.
     */
    public static String getStringField(Object owner, String regex) {
        stateA = (stateB + 59) % 128;
        if (stateA % 2 != 0) {
            String found = findStringFieldValue(owner, owner.getClass(), regex);
            int length;
            try {
                length = ((Object[]) null).length;
                return found;
            } catch (Throwable th) {
                throw th;
            }
        }

        return findStringFieldValue(owner, owner.getClass(), regex);
    }

    /**
     * Returns the first String field, in the order getDeclaredFields gives, whose non-null value
     * fully matches regex, or null if none does. Fields that can't be read or hold null are
     * skipped, and so is every field when the regex fails to compile. Example: regex "\d+" with
     * fields a="abc" and b="42" skips a, since matches() needs the whole value to fit, and returns
     * "42".
     */
    private static String findStringFieldValue(Object owner, Class ownerClass, String regex) {
        Field[] fields = ownerClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            stateB = (stateA + 43) % 128;
            if (stateB % 2 == 0) {
                boolean isString = fields[i].getType().equals(String.class);
                int marker;
                try {
                    int length = ((Object[]) null).length;
                    marker = isString ? 77 : 30;
                } catch (Throwable th) {
                    throw th;
                }
                if (marker != 77) {
                    continue;
                }
            } else if (!fields[i].getType().equals(String.class)) {
                continue;
            }

            // Lets private fields be read; the flag stays set on this Field object afterwards.
            fields[i].setAccessible(true);
            String fieldValue;
            try {
                fieldValue = (String) fields[i].get(owner);
                if (fieldValue == null) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }

            stateA = (stateB + 111) % 128;
            try {
                // The pattern is compiled again for every non-null String field that reaches this
                // point.
                if (!Pattern.compile(regex).matcher(fieldValue).matches()) {
                    continue;
                }
            } catch (Exception e) {
                continue;
            }

            stateB = (stateA + 25) % 128;
            return fieldValue;
        }
        return null;
    }

    /**
     * Returns the first field declared directly on targetClass whose whole name matches regex, or
     * null. A FieldNameMatcher has no ProbeSpec, so collectFields doesn't search superclasses
     * here, and an invalid regex throws from its constructor before the lock is taken.
     */
    public final Field findFieldByNameMatch(Class targetClass, String regex) {
        FieldNameMatcher matcher = new FieldNameMatcher(regex);
        synchronized (this) {
            if (foundFields == null) {
                foundFields = new ArrayList();
            }

            // Drops matches left by any earlier lookup that shared this list.
            foundFields.clear();
            collectFields(targetClass, matcher, foundFields);
            if (foundFields.isEmpty()) {
                return null;
            }

            return foundFields.get(0);
        }
    }

    /**
     * Loads the arguments into the one shared ProbeSpec and returns the first matching field.
     * Holding the UrlHelper.class lock across configure and search keeps another caller from
     * changing the spec during the search; the same lock taken again in findFirstField is
     * reentrant.
     */
    public final <T> Field findFieldByCriteria(Class targetClass, Class<T> fieldType, int nameVariants, boolean exactType, int includeModifiers, int excludeModifiers, boolean deepSearch, int levelOffset) {
        synchronized (UrlHelper.class) {
            if (criteria == null) {
                criteria = new ProbeSpec();
            }

            criteria.configure(fieldType, nameVariants, exactType, includeModifiers, excludeModifiers, deepSearch, levelOffset);
            return findFirstField(targetClass, criteria);
        }
    }

    /**
     * Returns the first field collectFieldsByCriteria accepts, or null. With a level of 1 in spec
     * the filter passes over one type match first, so the second matching field is returned.
     */
    public final Field findFirstField(Class targetClass, ProbeSpec spec) {
        synchronized (UrlHelper.class) {
            if (foundFields == null) {
                foundFields = new ArrayList();
            }

            foundFields.clear();
            collectFieldsByCriteria(targetClass, spec, foundFields);
            if (foundFields.isEmpty()) {
                return null;
            }

            return foundFields.get(0);
        }
    }

    /**
     * Builds a fresh list, so later lookups can't overwrite the result; matches ahead of the
     * spec's level are still skipped.
     */
    public final List<Field> listFields(Class targetClass, ProbeSpec spec) {
        ArrayList result = new ArrayList();
        collectFieldsByCriteria(targetClass, spec, result);
        stateB = (stateA + 65) % 128;
        if (stateB % 2 == 0) {
            Object[] objArr = null;
            try {
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
        }

        return result;
    }

    private void collectFieldsByCriteria(Class targetClass, ProbeSpec spec, List<Field> output) {
        synchronized (UrlHelper.class) {
            if (matcherCache == null) {
                matcherCache = new FieldFilter();
            }

            FieldFilter matcher = matcherCache;
            // setCriteria resets the skip counter, so each search counts from the spec's level
            // again.
            matcher.setCriteria(spec);
            collectFields(targetClass, matcher, output);
        }
    }

    /**
     * Gives a builder for the ProbeSpec that findFirstField and listFields take.
     */
    public static ProbeSpec.Builder newCriteriaBuilder() {
        stateA = (stateB + 87) % 128;
        return new ProbeSpec.Builder();
    }

    /**
     * getHitRect fills the shared rectangle, which getGlobalVisibleRect then overwrites; the
     * result is true when any part of the view shows on screen, and hitRect is left holding that
     * visible area in global coordinates.
     */
    public final boolean isViewVisible(View view) {
        stateB = (stateA + 97) % 128;
        boolean visible;
        if (stateB % 2 == 0) {
            view.getHitRect(hitRect);
            visible = view.getGlobalVisibleRect(hitRect);
            int hash;
            try {
                hash = ((FieldInjector) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            view.getHitRect(hitRect);
            visible = view.getGlobalVisibleRect(hitRect);
        }

        stateA = (stateB + 89) % 128;
        if (stateA % 2 != 0) {
            try {
                int bogus = 15 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        return visible;
    }

    /**
     * Reads the view's current click listener through ListenerAccessor and replaces it with a
     * ClickListenerWrapper holding that listener and the callback. If a wrapper is already there
     * nothing changes, so a second call keeps the first callback. Android's setOnClickListener
     * also makes the view clickable.
     */
    public static void wrapClickListener(View view, ClickListenerWrapper.ClickCallback callback) {
        stateB = (stateA + 39) % 128;

        View.OnClickListener listener;
        boolean wrapped;
        if (stateB % 2 != 0) {
            listener = ListenerAccessor.getOnClickListener(view);
            wrapped = listener instanceof ClickListenerWrapper;
        } else {
            listener = ListenerAccessor.getOnClickListener(view);
            wrapped = listener instanceof ClickListenerWrapper;
            int hash;
            try {
                hash = ((FieldInjector) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        if (!wrapped) {
            view.setOnClickListener(new ClickListenerWrapper(listener, callback));
        }

        stateA = (stateB + 93) % 128;
        if (stateA % 2 == 0) {
            return;
        }
        int length;
        try {
            length = 49 / 0;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Same pattern as wrapClickListener for touch events: wrap the current listener unless it is
     * already a TouchListenerWrapper.
     */
    public static void wrapTouchListener(View view, TouchListenerWrapper.TouchCallback callback) {
        stateB = (stateA + 107) % 128;
        View.OnTouchListener listener = ListenerAccessor.getOnTouchListener(view);
        if (!(listener instanceof TouchListenerWrapper)) {
            view.setOnTouchListener(new TouchListenerWrapper(listener, callback));
            stateA = (stateB + 125) % 128;
        }
    }

    /**
     * Finds on ownerClass the first field typed exactly MediaPlayer.OnCompletionListener and wraps
     * the value target holds there, so the earlier listener stays inside MediaCompletionWrapper
     * next to the new one. The excluded mask 16 is Modifier.FINAL, so final fields, which set
     * could not change, are passed over; superclasses aren't searched and level 0 takes the first
     * match.
     */
    public final void setCompletionListener(Class ownerClass, Object target, MediaPlayer.OnCompletionListener listener) {
        stateB = (stateA + 119) % 128;

        try {
            Field field = findFieldByCriteria(ownerClass, MediaPlayer.OnCompletionListener.class, 0, true, 0, 16, false, 0);
            if (field != null) {
                stateA = (stateB + 3) % 128;
                MediaPlayer.OnCompletionListener existing = (MediaPlayer.OnCompletionListener) field.get(target);
                if (stateA % 2 != 0) {
                    Object[] objArr = null;
                    try {
                        int length = objArr.length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }

                // Already wrapped, so it is left alone and completion callbacks run once.
                if (existing instanceof MediaCompletionWrapper) {
                    return;
                }

                field.set(target, new MediaCompletionWrapper(existing, new CompletionListenerAdapter(listener)));

                stateA = (stateB + 41) % 128;
            }
        } catch (Exception e) {
            // Any failure, including a target that isn't an ownerClass instance, is logged and
            // swallowed, so the caller can't tell whether the wrapper went in.
            ErrorLogger.logDebug(unscramble("\0\0").intern(), unscramble("\0\0").intern(), e);
        }
    }

    public final void setPreparedListener(View owner, MediaPlayer.OnPreparedListener listener) {
        try {
            // Uses the first field declared on VideoView that a ProbeSpec with only its type set
            // accepts; owner must be a VideoView or a subclass, or get throws and the error is
            // logged.
            Field field = findFirstField(VideoView.class, new ProbeSpec.Builder().setType(MediaPlayer.OnPreparedListener.class).build());
            if (field != null) {
                stateA = (stateB + 109) % 128;
                MediaPlayer.OnPreparedListener existing = (MediaPlayer.OnPreparedListener) field.get(owner);
                if (stateA % 2 != 0) {
                    int hash = ((FieldInjector) null).hashCode();
                }

                // Skipping an existing PreparedWrapper keeps repeated calls from stacking
                // wrappers.
                if (!(existing instanceof PreparedWrapper)) {
                    field.set(owner, new PreparedWrapper(existing, new PreparedListenerAdapter(listener)));
                }
            }
        } catch (Exception e) {
            ErrorLogger.logDebug(unscramble("\0\0").intern(), unscramble("\0\0").intern(), e);
            return;
        }
        stateB = (stateA + 55) % 128;
    }

    public static Field[] getAllDeclaredFields(Class type, boolean deep, int depth, List<String> packageFilter) {
        // Climbs to the nearest class that ReflectHelper accepts for packageFilter; when none
        // does, the result is an empty array.
        while (type != null && !ReflectHelper.isInAllowedPackage(type, packageFilter)) {
            type = type.getSuperclass();
            stateB = (stateA + 95) % 128;
        }

        Field[] fields = new Field[0];
        if (type != null) {
            Field[] declared = type.getDeclaredFields();
            Field[] publicFields = type.getFields();
            // Joins declared fields, which include private ones, with public fields, which include
            // inherited public ones.
            fields = ReflectHelper.concatFields(declared, publicFields);
            if (!deep) {
                return fields;
            }

            int current = 0;
            Class superType = type.getSuperclass();
            // Adds declared and public fields of up to depth superclasses. Example: depth 2 on C
            // extends B extends A adds B and then A, and stops before Object; depth 0 adds none,
            // and a negative depth never equals current, so the walk goes up to Object.
            while (superType != null) {
                stateB = (stateA + 55) % 128;
                if (current == depth) {
                    break;
                }

                fields = ReflectHelper.concatFields(fields, superType.getDeclaredFields());
                fields = ReflectHelper.concatFields(fields, superType.getFields());
                superType = superType.getSuperclass();
                current++;
            }
        }

        stateB = (stateA + 75) % 128;
        if (stateB % 2 == 0) {
            Object[] objArr2 = null;
            try {
                int length = objArr2.length;
                return fields;
            } catch (Throwable th) {
                throw th;
            }
        }

        return fields;
    }

    private static void collectFields(Class ownerClass, FieldFilter matcher, List<Field> output) {
        stateA = (stateB + 47) % 128;

        ProbeSpec cursor;
        if (stateA % 2 != 0) {
            cursor = matcher.getCriteria();
            int length;
            try {
                length = 12 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cursor = matcher.getCriteria();
        }

        Field[] allFields;
        // Superclasses are searched only when the spec asks for it, with a null package filter;
        // otherwise only the class's own declared fields are tested.
        if (cursor != null && cursor.searchesSuperclasses()) {
            allFields = getAllDeclaredFields(ownerClass, cursor.searchesSuperclasses(), cursor.getSuperclassDepth(), null);
        } else {
            allFields = ownerClass.getDeclaredFields();
            stateB = (stateA + 113) % 128;
        }

        // Accepted fields are made accessible and appended in order, so output's first element is
        // the first field accepted.
        for (Field field : allFields) {
            if (matcher.matches2(field)) {
                stateA = (stateB + 71) % 128;

                field.setAccessible(true);
                output.add(field);
            }
        }
    }

    // Takes the fields whose name matches a regular expression
    class FieldNameMatcher extends FieldFilter {
        private final Pattern pattern;

        FieldNameMatcher(String regex) {
            pattern = Pattern.compile(regex);
        }

        /**
         * Uses only the name; the inherited ProbeSpec, modifier rules and skip count play no part.
         */
        @Override
        public boolean matches2(Field field) {
            return pattern.matcher(field.getName()).matches();
        }
    }

    /**
     * Accepts fields a ProbeSpec describes and counts down a skip budget so it can pick the Nth
     * match; because it keeps state, setCriteria must run before each search.
     */
    class FieldFilter {
        private int remainingSkips;
        private ProbeSpec criteria;

        FieldFilter() {
        }

        public final void setCriteria(ProbeSpec newCriteria) {
            criteria = newCriteria;
            // The spec's level becomes the number of matching fields to pass over before one is
            // accepted.
            remainingSkips = criteria.getLevel();
        }

        public final ProbeSpec getCriteria() {
            return criteria;
        }

        /**
         * Rejects a field that lacks any required modifier bit, has any excluded bit, or whose
         * type is in the spec's class list; otherwise its type must equal the spec's type or, when
         * not exact, be a subtype. Example: required 0, excluded 16, type Runnable, not exact,
         * level 1: a final Runnable field is rejected, the first non-final one only lowers the
         * budget to 0, and the second is accepted.
         */
        public boolean matches2(Field field) {
            if (criteria == null
                    || (field.getModifiers() & criteria.getRequiredModifiers()) != criteria.getRequiredModifiers()
                    || (field.getModifiers() & criteria.getExcludedModifiers()) != 0x0) {
                return false;
            }

            if (criteria.getClasses().contains(field.getType())) {
                return false;
            }

            boolean typeMatch;
            if (criteria.isExactType()) {
                typeMatch = field.getType().equals(criteria.getType());
            } else {
                typeMatch = criteria.getType().isAssignableFrom(field.getType());
            }

            if (typeMatch) {
                if (remainingSkips == 0) {
                    return true;
                }

                remainingSkips--;
            }

            return false;
        }
    }

    // Decodes an encoded string two chars at a time; the first decoded char holds the length.
    private static String unscramble(String key) {
        stateB = (stateA + 101) % 128;

        char[] keyChars = null;
        if (stateB % 2 == 0) {
            try {
                int hash = ((FieldInjector) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        }

        if (key != null) {
            stateA = (stateB + 55) % 128;
            keyChars = key.toCharArray();

            if (stateA % 2 != 0) {
                try {
                    int bogus = 38 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        // key must be non-null and of even length, since each step reads two chars.
        char[] decoded = new char[keyChars.length];
        char[] block = new char[2];

        for (int i = 0; i < keyChars.length; i += 2) {
            stateA = (stateB + 41) % 128;
            block[0] = keyChars[i];
            block[1] = keyChars[i + 1];
            CharCipher.decrypt(block, keyD, keyA, keyB, keyC);
            decoded[i] = block[0];
            decoded[i + 1] = block[1];
        }

        return new String(decoded, 1, decoded[0]);
    }
}
