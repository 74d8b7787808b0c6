package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.util.List;

/**
 * Finds views of a given class in a view tree.
 *
 * <p>A view matches when it is an instance of the class, carries the given tag (when a tag is given)
 * and has one of the given ids (when ids are given). With {@code firstOnly} the search stops at the
 * first match; with {@code children} it also looks inside matching views.</p>
 */
final class ViewCapture {

    private ViewCapture() {
    }

    /**
     * Returns the activity the view belongs to, or null.
     */
    static Activity findActivity(View view) {
        if (view == null) {
            return null;
        }
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        View root = view.getRootView();
        if (root != null && root != view) {
            context = root.getContext();
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        }
        return null;
    }

    static boolean match(View view, Class clazz, Object tag, List<Integer> ids) {
        if (view == null || clazz == null || !clazz.isInstance(view)) {
            return false;
        }
        if (tag != null && !tag.equals(view.getTag())) {
            return false;
        }
        return ids == null || ids.isEmpty() || ids.contains(view.getId());
    }

    /**
     * Collects the matching views of the activity, starting at the view with the given id
     * (-1: the whole window).
     */
    static boolean collectViews(Activity activity, Class clazz, int rootId, Object tag, boolean firstOnly,
                                boolean children, List<Integer> ids, List<View> output) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View root = rootId == -1 ? activity.getWindow().getDecorView() : activity.findViewById(rootId);
        return collectViews(root, clazz, tag, firstOnly, children, ids, output);
    }

    /**
     * Collects the matching views below {@code parent} (the parent itself is not looked at).
     * Returns true when {@code firstOnly} is set and a view was found.
     */
    static boolean collectViews(View parent, Class clazz, Object tag, boolean firstOnly, boolean children,
                                List<Integer> ids, List<View> output) {
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            boolean matched = match(child, clazz, tag, ids);
            if (matched) {
                output.add(child);
                if (firstOnly) {
                    return true;
                }
            }
            if (!matched || children) {
                if (collectViews(child, clazz, tag, firstOnly, children, ids, output)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Collects the web views below {@code parent}.
     */
    static boolean collectWithin(View parent, Class<WebView> clazz, boolean firstOnly, boolean children,
                                 List<Integer> ids, List<WebView> output) {
        if (!(parent instanceof ViewGroup)) {
            return false;
        }
        ViewGroup group = (ViewGroup) parent;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child == null) {
                continue;
            }
            boolean matched = match(child, clazz, null, ids);
            if (matched) {
                output.add(clazz.cast(child));
                if (firstOnly) {
                    return true;
                }
            }
            if (!matched || children) {
                if (collectWithin(child, clazz, firstOnly, children, ids, output)) {
                    return true;
                }
            }
        }
        return false;
    }
}
