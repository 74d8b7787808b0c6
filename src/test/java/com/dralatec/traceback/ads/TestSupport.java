package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the SDK as an app does, with the singletons of an earlier test cleared, and waits for its threads.
 */
final class TestSupport {
    private TestSupport() {
    }

    static void reset() throws Exception {
        for (Class<?> type : new Class<?>[]{DralatecTracebackImpl.class, AgentSingleton.class, ActivityTracker.class,
                LayoutWatcher.class, FrameDispatcher.class, LocalBroadcaster.class, ViewVisibilityTracker.class}) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static boolean await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(10);
        }
        return false;
    }

    /** Lets the SDK's threads settle. */
    static void settle() throws Exception {
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /** Starts the SDK from an Activity and waits for the end of set-up. */
    static DralatecTracebackImpl start(Activity activity, DralatecConfig.Builder builder) throws Exception {
        final boolean[] finished = new boolean[1];
        builder.setInitListener(success -> finished[0] = true);
        DralatecTraceback.getInstance().initialize(activity, "secret", builder.build());
        await(() -> finished[0]);
        settle();
        return DralatecTracebackImpl.getInstance();
    }

    /** The events waiting in the device queue. */
    static List<String> queued(Context context) {
        SharedPreferences store = context.getSharedPreferences("traceback", Context.MODE_PRIVATE);
        List<String> events = new ArrayList<>();
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            if (entry.getKey().startsWith("event.")) {
                events.add(String.valueOf(entry.getValue()));
            }
        }
        return events;
    }
}
