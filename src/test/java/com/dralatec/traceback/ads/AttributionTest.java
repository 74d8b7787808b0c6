package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dralatec.traceback.DralatecConfig;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.activity();
    }

    private DralatecTracebackImpl start() throws Exception {
        return TestSupport.start(activity, new DralatecConfig.Builder().setUserId("user-1"));
    }

    private int queuedWith(String value) {
        int count = 0;
        for (String event : TestSupport.queued(activity)) {
            if (event.contains(value)) {
                count++;
            }
        }
        return count;
    }

    // The conversion listener that the AppsFlyer stand-in keeps, as the library calls it when its data arrives
    private static AppsFlyerConversionListener appsFlyerListener() throws Exception {
        Field field = AppsFlyerLib.class.getDeclaredField("conversionListener");
        field.setAccessible(true);
        return (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
    }

    @Test
    public void appsFlyerConversionDataIsQueuedOnceAndStillReachesTheAppsListener() throws Exception {
        final List<Map<String, Object>> appHeard = new ArrayList<>();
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

        appsFlyerListener().onConversionDataSuccess(Map.of("campaign", "spring-sale"));

        assertTrue(TestSupport.await(() -> queuedWith("spring-sale") > 0));
        TestSupport.settle();
        assertEquals(1, queuedWith("spring-sale"));
        assertEquals(List.of(Map.of("campaign", "spring-sale")), appHeard);
    }

    @Test
    public void anAttributionEventIsSentWhenTheLibrarysDataChangedAndNotWhenItRepeats() throws Exception {
        AnalyticsHub hub = start().getSessionData();
        Map<String, String> data = Map.of("campaign", "summer");
        String hash = Integer.toHexString(data.hashCode());

        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue(hash);
        TestSupport.settle();
        assertEquals(0, queuedWith("summer"));

        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue(null);
        new DedupingEventCallback(hub, hash, "conversion", data, "token-1").onValue("1234abcd");
        assertTrue(TestSupport.await(() -> queuedWith("summer") == 2));
    }

    @Test
    public void theInstallReferrerBroadcastIsKeptByConfigStoreOnce() throws Exception {
        start();
        BroadcastReceiver receiver = null;
        String action = null;
        for (ShadowApplication.Wrapper wrapper : shadowOf(activity.getApplication()).getRegisteredReceivers()) {
            if (wrapper.getBroadcastReceiver() instanceof IntentReceiver) {
                receiver = wrapper.getBroadcastReceiver();
                action = wrapper.getIntentFilter().getAction(0);
            }
        }
        assertNotNull(receiver);

        activity.sendBroadcast(referrer(action, "utm_source=ads"));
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
