/*
 * Each test starts the SDK on a fresh Robolectric Activity, drives one call of the host API, and
 * reads the device queue through TestSupport to assert on the JSON text of the queued events.
 * Matching is by substring. queuedWith keeps the events that contain every given value.
 * awaitQueued polls until one matches, then settles so late copies are counted too. quoted wraps a
 * value in double quotes so it matches a whole JSON string. The last test reads the parked upload
 * requests out of the connectivity receiver by reflection, through waiting and captured.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LocalEventManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's user, tag and purchase calls, each through the event pipeline into the device queue.
 */
@RunWith(RobolectricTestRunner.class)
public class EventPipelineTest {
    /**
     * Set in each test's own setUp: JUnit builds a new instance for every test, so no Activity
     * carries over.
     */
    private Activity activity;
    private DralatecTraceback sdk;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.activity();
        sdk = DralatecTraceback.getInstance();
    }

    @After
    public void tearDown() {
        // Only the upload test sets this property; clearing it keeps later tests from inheriting
        // its server address.
        System.clearProperty("traceback.server");
    }

    private DralatecTracebackImpl start() throws Exception {
        return TestSupport.start(activity, new DralatecConfig.Builder().setUserId("user-1"));
    }

    /** The queued events that hold every one of the values. */
    private List<String> queuedWith(String... values) {
        List<String> found = new ArrayList<>();
        for (String event : TestSupport.queued(activity)) {
            // With no values, allMatch over an empty stream is true, so every queued event is
            // returned.
            if (Arrays.stream(values).allMatch(event::contains)) {
                found.add(event);
            }
        }
        return found;
    }

    private List<String> awaitQueued(String... values) throws Exception {
        // The outcome of the wait is ignored: if nothing ever matches, the returned list is empty
        // and the caller's size assertion fails instead. Settling after the first match lets any
        // unwanted second copy land, so an exact count of 1 means something.
        TestSupport.await(() -> !queuedWith(values).isEmpty());
        TestSupport.settle();
        return queuedWith(values);
    }

    private static String quoted(String value) {
        // Quoting makes a value match only a whole JSON string: "user-1" in quotes does not match
        // inside "user-12", since a closing quote must follow the 1.
        return "\"" + value + "\"";
    }

    @Test
    public void aCaughtErrorIsReportedAfterAGarbageCollection() throws Exception {
        start();
        // The collection is requested before the failing task, so the report must still go through
        // after it.
        System.gc();

        // run() is expected to catch what safeRun throws; if the exception escaped, the test would
        // fail here instead of reaching the count.
        new SafeRunnableBase() {
            @Override
            public void safeRun() {
                throw new IllegalStateException("lost-after-gc");
            }
        }.run();

        assertEquals(1, awaitQueued("lost-after-gc").size());
    }

    @Test
    public void shutdownQueuesAClosingEventThenTearsDownAndRefusesLaterCalls() throws Exception {
        DralatecTracebackImpl impl = start();
        // Taken before shutdown, so the test can then check that this same receiver is no longer
        // registered with the application.
        ConnectivityReceiver receiver = impl.remoteLoader.getConnectivityReceiver();
        int before = TestSupport.queued(activity).size();

        sdk.shutdown();
        TestSupport.await(() -> TestSupport.queued(activity).size() > before);
        TestSupport.settle();
        // The closing event makes the queue exactly one longer, no more.
        assertEquals(before + 1, TestSupport.queued(activity).size());
        assertTrue(impl.isShutDown());
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            assertTrue(wrapper.getBroadcastReceiver() != receiver);
        }

        // Each of these calls, a second shutdown included, must add nothing, so the count stays at
        // before + 1.
        sdk.onInAppPurchaseCompleted("sku.late", 1.0, "EUR");
        sdk.addTags(List.of("tag-late"));
        sdk.changeUserId("user-late");
        sdk.shutdown();
        TestSupport.settle();
        assertEquals(before + 1, TestSupport.queued(activity).size());
    }

    @Test
    public void aNewUserIdSendsTheSessionReportWithThePreviousIdAndTheSameIdSendsNothing() throws Exception {
        DralatecTracebackImpl impl = start();

        sdk.changeUserId("user-2");
        // One event holds both ids, the new one and the one it replaced.
        assertEquals(1, awaitQueued(quoted("user-2"), quoted("user-1")).size());
        assertEquals("user-2", impl.getPreferences().getUserId());

        int queued = TestSupport.queued(activity).size();
        // Setting the id the user already has must queue nothing.
        sdk.changeUserId("user-2");
        TestSupport.settle();
        assertEquals(queued, TestSupport.queued(activity).size());
    }

    @Test
    public void anExtraUserIdIsSentOncePerUser() throws Exception {
        start();

        sdk.addExtraUserId("extra-1");
        assertEquals(1, awaitQueued(quoted("extra-1")).size());
        // A second add for the same user is dropped, so the count stays at 1.
        sdk.addExtraUserId("extra-1");
        TestSupport.settle();
        assertEquals(1, queuedWith(quoted("extra-1")).size());

        sdk.changeUserId("user-2");
        TestSupport.settle();
        sdk.addExtraUserId("extra-1");
        // After the user changes, the same extra id is sent again, now beside user-2, which makes
        // two events with it in all.
        assertEquals(1, awaitQueued(quoted("extra-1"), quoted("user-2")).size());
        assertEquals(2, queuedWith(quoted("extra-1")).size());
    }

    @Test
    public void addedAndRemovedTagsGoInOneEventEachAndAddedTagsOver50CharsAreLeftOut() throws Exception {
        start();
        String fifty = "f".repeat(50);
        String fiftyOne = "o".repeat(51);

        sdk.addTags(List.of("tag-a", fifty, fiftyOne));
        sdk.removeTags(List.of("tag-r", fiftyOne));
        assertEquals(1, awaitQueued(quoted("tag-a"), quoted(fifty)).size());
        assertEquals(1, awaitQueued(quoted("tag-r"), quoted(fiftyOne)).size());
        // Fifty chars pass and fifty-one are dropped from the added tags, but the removed tags
        // keep it, so it shows up in exactly one event, the removal.
        assertEquals(1, queuedWith(quoted(fiftyOne)).size());
        // No event holds both an added and a removed tag, so the two lists go out as separate
        // events.
        assertTrue(queuedWith(quoted("tag-a"), quoted("tag-r")).isEmpty());
    }

    @Test
    public void aPurchaseIsOneEventWithSkuPriceAndCurrency() throws Exception {
        start();

        sdk.onInAppPurchaseCompleted("sku.gold", 1.99, "EUR");
        // The price is matched unquoted, as a JSON number.
        assertEquals(1, awaitQueued(quoted("sku.gold"), "1.99", quoted("EUR")).size());
    }

    @Test
    public void consentAndCountryReachTheEventsThatFollow() throws Exception {
        start();

        // Both setters run before the purchase, and the purchase event must carry their values.
        sdk.setUserConsent(false);
        sdk.overrideCountryCode("ZZ");
        sdk.onInAppPurchaseCompleted("sku.after", 0.5, "USD");
        String event = awaitQueued(quoted("sku.after")).get(0);
        assertTrue(event.contains("\"consent\":false"));
        assertTrue(event.contains("\"country\":\"ZZ\""));
    }

    @Test
    public void inTestModeEventsReachTheLocalEventBusAndTheModeCannotChangeOnceStarted() throws Exception {
        DralatecTracebackImpl impl = TestSupport.start(activity,
                new DralatecConfig.Builder().setUserId("user-1").setTestMode(true));
        List<String> heard = new ArrayList<>();
        LocalEventManager.register(activity, EventNames.FORWARDED_EVENT, new LocalEvent() {
            @Override
            public void onEvent(JSONObject data, Object... payloads) {
                heard.add(data.toString());
            }
        });

        // Once started in test mode, turning offline mode off has no effect: it still reads true,
        // yet events still reach the local bus.
        impl.setOfflineMode(false);
        assertTrue(impl.isOfflineMode());
        sdk.onInAppPurchaseCompleted("sku.test", 2.0, "GBP");
        assertTrue(TestSupport.await(() -> heard.stream().anyMatch(data -> data.contains(quoted("sku.test")))));
    }

    @Test
    public void callsBeforeTheStartAndEmptyIdsAreRefused() throws Exception {
        // Before the start, none of these calls may queue anything.
        sdk.changeUserId("user-2");
        sdk.addExtraUserId("extra-1");
        sdk.addTags(List.of("tag-a"));
        sdk.removeTags(List.of("tag-r"));
        sdk.onInAppPurchaseCompleted("sku.early", 1.0, "EUR");
        TestSupport.settle();
        assertTrue(TestSupport.queued(activity).isEmpty());

        DralatecTracebackImpl impl = start();
        int queued = TestSupport.queued(activity).size();
        // Empty ids are refused after the start too, and the stored user id stays user-1.
        sdk.changeUserId("");
        sdk.addExtraUserId("");
        TestSupport.settle();
        assertEquals(queued, TestSupport.queued(activity).size());
        assertEquals("user-1", impl.getPreferences().getUserId());
    }

    @Test
    public void theQueueKeepsNoMoreThanItsLimit() throws Exception {
        start();
        SharedPreferences store = activity.getSharedPreferences("traceback", Context.MODE_PRIVATE);
        SharedPreferences.Editor earlier = store.edit();
        // Pads the store to 10000 entries, counting those already queued: with 4 queued, it writes
        // earlier-4 through earlier-9999.
        for (int i = TestSupport.queued(activity).size(); i < 10000; i++) {
            earlier.putString("event.earlier-" + i, "{}");
        }
        earlier.commit();

        // With the store padded, the next purchase still gets in and the one after it is refused.
        sdk.onInAppPurchaseCompleted("sku.last", 1.0, "EUR");
        assertEquals(1, awaitQueued(quoted("sku.last")).size());
        sdk.onInAppPurchaseCompleted("sku.over", 1.0, "EUR");
        TestSupport.settle();
        assertTrue(queuedWith(quoted("sku.over")).isEmpty());
    }

    /** The bodies of the requests that wait on the receiver for a connection, by address. */
    private static Map<String, String> waiting(ConnectivityReceiver receiver) throws Exception {
        // Reads the receiver's private listener set by reflection. The set is copied into a list
        // first, so the loop never walks the receiver's own set.
        Field listeners = ConnectivityReceiver.class.getDeclaredField("listeners");
        listeners.setAccessible(true);
        Map<String, String> requests = new HashMap<>();
        for (Object completion : new ArrayList<>((Set<?>) listeners.get(receiver))) {
            // Each Provider field of a listener holds one request. The provider's first String
            // field is taken as the address and its first JSONObject as the body; String.valueOf
            // turns a null body into the text null.
            for (Object provider : captured(completion, RemoteLoader.Provider.class)) {
                requests.put((String) captured(provider, String.class).get(0),
                        String.valueOf(captured(provider, JSONObject.class).get(0)));
            }
        }
        return requests;
    }

    private static List<Object> captured(Object owner, Class<?> type) throws Exception {
        List<Object> values = new ArrayList<>();
        // Only fields declared on the owner's own class are seen, not inherited ones. A field
        // matches when its declared type is the given type or a subtype, so a field declared as
        // Object does not match String.
        for (Field field : owner.getClass().getDeclaredFields()) {
            if (type.isAssignableFrom(field.getType())) {
                field.setAccessible(true);
                values.add(field.get(owner));
            }
        }
        return values;
    }

    @Test
    public void withoutAConnectionTheUploadWaitsOnTheConnectivityReceiver() throws Exception {
        // With the server set to this local address, the test expects the upload to wait on the
        // receiver for a connection rather than fail.
        System.setProperty("traceback.server", "http://127.0.0.1:9/");
        DralatecTracebackImpl impl = start();

        sdk.onInAppPurchaseCompleted("sku.wait", 1.0, "EUR");
        assertEquals(1, awaitQueued(quoted("sku.wait")).size());
        Map<String, String> waiting = waiting(impl.remoteLoader.getConnectivityReceiver());
        // The parked request to the events address carries the queued event, which names user-1.
        assertTrue(waiting.get("http://127.0.0.1:9/events").contains(quoted("user-1")));
        // No upload failure is logged while the request waits.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("EventTracker")) {
            assertFalse(item.msg.startsWith("upload failed"));
        }
    }
}
