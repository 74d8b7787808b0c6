package com.dralatec.traceback.ads;

import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads what Android keeps out of reach of the public API: the listeners set on a view and the
 * root views of all the app's windows.
 */
final class ListenerAccessor {

    private ListenerAccessor() {
    }

    /**
     * Returns the root views of all windows of the app (activities, dialogs, pop-ups), or an empty list.
     */
    static List<View> getRootViews() {
        List<View> views = new ArrayList<View>();
        try {
            Class<?> globalClass = Class.forName("android.view.WindowManagerGlobal");
            Method getInstance = globalClass.getMethod("getInstance");
            Object global = getInstance.invoke(null);
            Field viewsField = globalClass.getDeclaredField("mViews");
            viewsField.setAccessible(true);
            Object value;
            synchronized (global) {
                value = viewsField.get(global);
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        if (item instanceof View) {
                            views.add((View) item);
                        }
                    }
                } else if (value instanceof View[]) {
                    for (View view : (View[]) value) {
                        if (view != null) {
                            views.add(view);
                        }
                    }
                }
            }
        } catch (Throwable e) {
            ErrorLogger.logDebug(ListenerAccessor.class.getSimpleName(), "root views not readable", e);
        }
        return views;
    }

    /**
     * Returns the click listener set on the view, or null.
     */
    static View.OnClickListener getOnClickListener(View view) {
        Object listener = readListener(view, "mOnClickListener");
        return listener instanceof View.OnClickListener ? (View.OnClickListener) listener : null;
    }

    /**
     * Returns the touch listener set on the view, or null.
     */
    static View.OnTouchListener getOnTouchListener(View view) {
        Object listener = readListener(view, "mOnTouchListener");
        return listener instanceof View.OnTouchListener ? (View.OnTouchListener) listener : null;
    }

    // The view's listeners live in its ListenerInfo object.
    private static Object readListener(View view, String name) {
        if (view == null) {
            return null;
        }
        try {
            Field infoField = View.class.getDeclaredField("mListenerInfo");
            infoField.setAccessible(true);
            Object info = infoField.get(view);
            if (info == null) {
                return null;
            }
            Field listenerField = info.getClass().getDeclaredField(name);
            listenerField.setAccessible(true);
            return listenerField.get(info);
        } catch (Throwable e) {
            ErrorLogger.logDebug(ListenerAccessor.class.getSimpleName(), "listener not readable", e);
            return null;
        }
    }
}
