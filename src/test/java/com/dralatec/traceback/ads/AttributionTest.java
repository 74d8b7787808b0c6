/*
 * Checks that starting the SDK hooks each attribution library on the class path, and that each
 * piece of attribution data becomes exactly one queued event. Tests put data or listeners into the
 * library classes' private static or instance fields by reflection, start the SDK, then fire the
 * library's callback themselves, as the library would. tearDown clears the fields tests wrote, so
 * one test's data does not leak into the next. Further tests cover hash-based de-duplication in
 * DedupingEventCallback and the install-referrer receiver, whose first referrer is kept in
 * preferences and whose later ones are ignored.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustInstance;
import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dralatec.traceback.DralatecConfig;
import com.kochava.base.Tracker;
import com.tenjin.android.AttributionInfoCallback;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.DeferredDeeplinkParametersListener;
import com.yandex.metrica.YandexMetrica;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.singular.sdk.AttributionDataHandler;
import net.singular.sdk.Singular;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

/**
 * Attribution: the start starts a tracker for each attribution library the app holds; a library's data is queued as
 * an attribution event once, and the install referrer broadcast is kept for the next start.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    /**
     * Taken once per test in setUp, so receivers, preferences and the queue all belong to the same
     * activity.
     */
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.activity();
    }

    // The stand-ins keep the data that a test gave them, as the libraries do: drop it for the next test
    @After
    public void tearDown() throws Exception {
        field(AdjustInstance.class, "attribution").set(Adjust.getDefaultInstance(), null);
        field(Tracker.class, "attribution").set(field(Tracker.class, "instance").get(null), null);
        field(Singular.class, "initialized").set(null, false);
    }

    private DralatecTracebackImpl start() throws Exception {
        return TestSupport.start(activity, new DralatecConfig.Builder().setUserId("user-1"));
    }

    /**
     * Counts over the whole queue, including events from the start, by plain substring match.
     */
    private int queuedWith(String value) {
        int count = 0;
        for (String event : TestSupport.queued(activity)) {
            if (event.contains(value)) {
                count++;
            }
        }
        return count;
    }

    // Waits for the attribution event that carries the value, then checks that it was queued once
    private void assertOneEventWith(String value) throws Exception {
        // Waits for the first matching event, settles, then requires exactly one, so a late
        // duplicate still fails the test.
        assertTrue(TestSupport.await(() -> queuedWith(value) > 0));
        TestSupport.settle();
        assertEquals(1, queuedWith(value));
    }

    // A field of a library's stand-in, where the library keeps its data or the listener it calls when the data arrives
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void appsFlyerConversionDataIsQueuedOnceAndStillReachesTheAppsListener() throws Exception {
        final List<Map<String, Object>> appHeard = new ArrayList<>();
        // The app's listener is registered before the start; the start puts the SDK's listener in
        // its place, and that listener must still forward data to the app's.
        AppsFlyerLib.getInstance().registerConversionListener(activity, new AppsFlyerConversionListener() {
            public void onConversionDataSuccess(Map<String, Object> data) {
                appHeard.add(data);
            }

            public void onConversionDataFail(String error) {
            }

            public void onInstallConversionDataLoaded(Map<String, String> data) {
            }

            public void onInstallConversionFailure(String error) {
            }

            public void onAppOpenAttribution(Map<String, String> data) {
            }

            public void onAttributionFailure(String error) {
            }
        });
        start();

        ((AppsFlyerConversionListener) field(AppsFlyerLib.class, "conversionListener").get(AppsFlyerLib.getInstance()))
                .onConversionDataSuccess(Map.of("campaign", "spring-sale"));

        assertOneEventWith("spring-sale");
        // The app's listener gets the same map, exactly once.
        assertEquals(List.of(Map.of("campaign", "spring-sale")), appHeard);
    }

    @Test
    public void theAttributionThatAdjustHoldsAtEachStartIsQueuedOnce() throws Exception {
        for (String campaign : new String[]{"adjust-spring", "adjust-autumn"}) {
            AdjustAttribution attribution = new AdjustAttribution();
            attribution.campaign = campaign;
            // The library already holds this attribution when the SDK starts; reset and start
            // again stand for a new launch reading it.
            field(AdjustInstance.class, "attribution").set(Adjust.getDefaultInstance(), attribution);
            TestSupport.reset();
            start();
            // The second campaign differs from the first, so it must be queued on its own start
            // rather than counted as a repeat.
            assertOneEventWith(campaign);
        }
    }

    @Test
    public void theAttributionThatKochavaHoldsAtEachStartIsQueuedOnce() throws Exception {
        for (String campaign : new String[]{"kochava-spring", "kochava-autumn"}) {
            field(Tracker.class, "attribution").set(field(Tracker.class, "instance").get(null),
                    new JSONObject().put("campaign", campaign).toString());
            TestSupport.reset();
            start();
            assertOneEventWith(campaign);
        }
    }

    @Test
    public void eachAnswerToSingularsAttributionRequestIsQueuedOnce() throws Exception {
        // The library is marked initialized before the start; the start then leaves its handler in
        // a static field, read next.
        field(Singular.class, "initialized").set(null, true);
        start();
        AttributionDataHandler handler = (AttributionDataHandler) field(Singular.class, "attributionDataHandler").get(null);
        for (String campaign : new String[]{"singular-spring", "singular-autumn"}) {
            handler.handle(new JSONObject().put("campaign", campaign));
            // Each new answer, arriving after the start, queues its own event.
            assertOneEventWith(campaign);
        }
    }

    @Test
    public void eachAnswerToTenjinsAttributionRequestIsQueuedOnce() throws Exception {
        start();
        AttributionInfoCallback callback = (AttributionInfoCallback) field(TenjinSDK.class, "attributionInfoCallback")
                .get(field(TenjinSDK.class, "instance").get(null));
        for (String campaign : new String[]{"tenjin-spring", "tenjin-autumn"}) {
            // This library names the campaign under "campaign_name".
            callback.onSuccess(Map.of("campaign_name", campaign));
            assertOneEventWith(campaign);
        }
    }

    @Test
    public void eachAnswerToAppMetricasDeferredDeeplinkRequestIsQueuedOnce() throws Exception {
        start();
        DeferredDeeplinkParametersListener listener = (DeferredDeeplinkParametersListener)
                field(YandexMetrica.class, "deferredDeeplinkParametersListener").get(null);
        for (String campaign : new String[]{"appmetrica-spring", "appmetrica-autumn"}) {
            listener.onParametersLoaded(Map.of("campaign", campaign));
            assertOneEventWith(campaign);
        }
    }

    @Test
    public void anAttributionEventIsSentWhenTheLibrarysDataChangedAndNotWhenItRepeats() throws Exception {
        AnalyticsHub hub = start().getAnalyticsHub();
        Map<String, String> data = Map.of("campaign", "summer");
        // The stored hash is the hex of the map's hashCode(), the same text the callback is given
        // as its current value.
        String hash = Integer.toHexString(data.hashCode());

        // The value already stored equals the hash, so nothing is queued.
        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue(hash);
        TestSupport.settle();
        assertEquals(0, queuedWith("summer"));

        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue(null);
        // A missing or different stored value sends the event each time, so the two calls give two
        // events.
        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue("1234abcd");
        assertTrue(TestSupport.await(() -> queuedWith("summer") == 2));
    }

    @Test
    public void theInstallReferrerBroadcastIsKeptByConfigStoreOnce() throws Exception {
        start();
        BroadcastReceiver receiver = null;
        String action = null;
        // Finds the IntentReceiver the start registered, and the first action of its filter, to
        // send a matching broadcast.
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof IntentReceiver) {
                receiver = wrapper.getBroadcastReceiver();
                action = wrapper.getIntentFilter().getAction(0);
            }
        }
        assertNotNull(receiver);

        activity.sendBroadcast(referrer(action, "utm_source=ads"));
        // A second referrer must not replace the first one that was kept.
        activity.sendBroadcast(referrer(action, "utm_source=later"));
        TestSupport.settle();

        Map<String, ?> kept = UrlHelper.getPreferences(activity).getAll();
        assertTrue(kept.containsValue("utm_source=ads"));
        assertTrue(!kept.containsValue("utm_source=later"));
    }

    // A referrer broadcast: its one string extra is the referrer, whatever name it is read under
    private static Intent referrer(String action, final String value) {
        return new Intent(action) {
            @Override
            public String getStringExtra(String name) {
                return value;
            }
        };
    }
}
