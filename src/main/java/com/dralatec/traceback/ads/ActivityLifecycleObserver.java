/*
 * Forwards app-state and activity lifecycle callbacks to the owning ConnectorAdRouter as named
 * events. Every callback builds an event name with decodeString and packs its arguments into a
 * list. It reports the event once straight away through logEvent with the flag set to true. It
 * then posts a LifecycleEventRunnable to the connector thread, which reports the same name and
 * list again with the flag set to false. Activity callbacks are dropped unless
 * ConnectorAdRouter.isActivityAllowed accepts the activity against trackedActivities. The two
 * app-state callbacks are never filtered.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.os.Bundle;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

final class ActivityLifecycleObserver extends AppStateListener {

    private ConnectorAdRouter owner;
    /**
     * Raw list handed to isActivityAllowed on every activity callback; it is kept by reference, so
     * later changes by the caller affect filtering.
     */
    private List trackedActivities;

    ActivityLifecycleObserver(ConnectorAdRouter owner, List trackedActivities) {

        this.owner = owner;
        this.trackedActivities = trackedActivities;
    }

    @Override
    public final void onAppSentToBackground(Activity activity) {

        // Background and foreground events skip the isActivityAllowed check, so they are reported
        // for any activity.
        String eventName = decodeString(21, 0, (char) 0).intern();
        List eventData = Collections.singletonList(activity);
        logEvent(eventName, true, eventData);
        owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
    }

    @Override
    public final void onAppReturnedToForeground(Activity activity) {

        String eventName = decodeString(25, 21, (char) 0).intern();
        List eventData = Collections.singletonList(activity);
        logEvent(eventName, true, eventData);
        owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(17, 46, '\u9154').intern();
            // Arrays.asList gives a fixed-size list, so the runnable receives exactly the same two
            // elements, activity then bundle.
            List eventData = Arrays.asList(new Object[]{activity, bundle});
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(17, 63, (char) 0).intern();
            List eventData = Collections.singletonList(activity);
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(17, 80, (char) 0).intern();
            List eventData = Collections.singletonList(activity);
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(16, 97, '\u3e46').intern();
            List eventData = Collections.singletonList(activity);
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(17, 113, (char) 0).intern();
            List eventData = Collections.singletonList(activity);
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

        // Uses an early return instead of a wrapping if, with the same effect as the other
        // activity callbacks.
        if (!ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) return;

        String eventName = decodeString(27, 130, '\u674f').intern();
        List eventData = Arrays.asList(new Object[]{activity, bundle});
        logEvent(eventName, true, eventData);
        owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

        if (ConnectorAdRouter.isActivityAllowed(activity, trackedActivities)) {
            String eventName = decodeString(19, 157, '\u713f').intern();
            List eventData = Collections.singletonList(activity);
            logEvent(eventName, true, eventData);
            owner.runOnConnectorThread(new LifecycleEventRunnable(this, eventName, eventData));
        }
    }

    /**
     * Each event name is prefixed with a decoded string of 18 chars before being passed on; the
     * synchronous call passes true and the queued call passes false. The third performAction
     * argument is always false here.
     */
    final void logEvent(String activityName, boolean successful, List<Object> eventArgs) {

        owner.performAction(decodeString(18, 176, (char) 0).intern() + activityName, successful, false, eventArgs);
    }

    /**
     * Holds every encoded name back to back; the highest slice is 176 plus 18, which ends exactly
     * at the array size of 194.
     */
    private static char[] scrambleTable = new char[194];
    private static long xorKey = -6458644124972832098L;

    // Decodes an obfuscated string stored in scrambleTable.
    private static String decodeString(int length, int startPos, char salt) {

        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            // The long product i times xorKey is combined with the char, and the cast keeps only
            // its low 16 bits. startPos plus length must not exceed 194, or the read throws
            // ArrayIndexOutOfBoundsException.
            result[i] = (char) (scrambleTable[startPos + i] ^ (i * xorKey) ^ salt);
            i++;
        }
        return new String(result);
    }
}
