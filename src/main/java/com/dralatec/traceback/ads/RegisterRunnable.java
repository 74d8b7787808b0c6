/*
 * Hooks a proxy into the Kochava Tracker so that attribution events reach the callback as well as
 * the Tracker's own listener. It reads a static Tracker instance through a field that the bridge's
 * primary finder locates. The secondary update finder then finds the field in that instance
 * holding an update listener, or a plain attribution listener when the update listener class
 * cannot be loaded. The held listener is swapped for a wrapper that forwards to it. Any failure is
 * logged and swallowed, so a changed Tracker layout leaves only the direct reportAttribution
 * calls.
 */
package com.dralatec.traceback.ads;

import com.kochava.base.AttributionListener;
import com.kochava.base.AttributionUpdateListener;
import com.kochava.base.Tracker;
import com.dralatec.traceback.SafeRunnable;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

/**
 * RegisterRunnable reflects on {com.kochava.base.Tracker} to add a listening proxy that forwards
 * attribution to the callback.
 */
final class RegisterRunnable extends SafeRunnable {
    private AttributionBridge outer;
    private AttributionCallback callback;

    RegisterRunnable(AttributionBridge outer, AttributionCallback callback) {
        this.outer = outer;
        this.callback = callback;
    }

    @Override
    public void safeRun() {
        try {
            Field listenerField = outer.listenerFinder.getPrimary().findFieldByCriteria(
                    Tracker.class,
                    Tracker.class,
                    0,
                    true,
                    8,
                    0,
                    false,
                    0
            );
            // The located field may be private; without this, get would throw
            // IllegalAccessException.
            listenerField.setAccessible(true);

            // A null receiver works only for a static field, so the located field must hold the
            // Tracker instance statically.
            Object tracker = listenerField.get(null);
            ValueNode updateListener = null;

            final List<String> fieldNames = Arrays.asList(
                    AttributionBridge.decodeString((byte) 70, "\0".repeat(17), 17).intern()
            );

            AttributionFieldFilter filter = new AttributionFieldFilter(outer);

            // The update listener type is tried first; the plain listener is the fallback only
            // when that class cannot be loaded.
            if (outer.hasUpdateListenerClass()) {
                updateListener = outer.updateFinder.getSecondary().findFieldValue(
                        tracker,
                        new UpdateListenerMatcher(),
                        filter,
                        fieldNames,
                        4,
                        false
                );
            }
            else if (outer.hasListenerClass()) {
                updateListener = outer.updateFinder.getSecondary().findFieldValue(
                        tracker,
                        new ListenerMatcher(),
                        filter,
                        fieldNames,
                        4,
                        false
                );
            }

            // When no matching field was found, nothing is replaced and the Tracker keeps its own
            // listener.
            if (updateListener != null) {
                if (outer.hasUpdateListenerClass()) {
                    AttributionUpdateListener listener =
                            (AttributionUpdateListener)updateListener.getValue();
                    // Retries post this runnable again, so this check keeps an installed wrapper
                    // from being wrapped a second time; the current listener, which may be null,
                    // becomes the delegate.
                    if (!(listener instanceof AttributionBridge.UpdateListenerWrapper)) {
                        updateListener.setValue(
                                outer.new UpdateListenerWrapper(listener, callback)
                        );
                    }
                }
                else if (outer.hasListenerClass()) {
                    AttributionListener listener = (AttributionListener)updateListener.getValue();
                    if (!(listener instanceof AttributionBridge.ListenerWrapper)) {
                        updateListener.setValue(
                                outer.new ListenerWrapper(listener, callback)
                        );
                    }
                }
            }

        } catch (Throwable thrown) {
            // The error is logged with caller details and not rethrown, so one failed attempt does
            // not stop later retries.
            ErrorLogger.logWithCaller(
                    AttributionBridge.decodeString((byte) 52, "\0".repeat(16), 16).intern(),
                    AttributionBridge.decodeString((byte) 126, "\0".repeat(25), 25).intern(),
                    AttributionBridge.decodeString((byte) 28, "\0\0\0\0\0\0\0", 7).intern(),
                    thrown
            );
        }

    }

    // Picks the field that holds the tracker's attribution update listener
    static final class UpdateListenerMatcher implements FieldPredicate {
        @Override
        public boolean test(ValueNode node) {
            // Matching goes by the runtime type of the field's value, so a field holding null
            // never matches.
            return node != null && node.getValue() instanceof AttributionUpdateListener;
        }
    }

    // Picks the field that holds the tracker's attribution listener
    static final class ListenerMatcher implements FieldPredicate {
        @Override
        public boolean test(ValueNode node) {
            return node != null && node.getValue() instanceof AttributionListener;
        }
    }
}
