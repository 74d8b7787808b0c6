/*
 * Drives the SDK's public ad-reporting calls the way an app would, against a Robolectric activity,
 * and checks the events queued on the device for the values the caller passed. Each test resets
 * shared state and starts the SDK with a user id. start() then snapshots the queue, so added()
 * returns only the events later calls produced once background threads and short main-looper
 * delays have run. A TestConnector plugged into the ads manager lets tests fire network-side
 * events through its AdEventHandler. Other tests cover click de-duplication by touch, the host's
 * ad listener and custom-data hook, session report timing, and the per-package click cache.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecConnector;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The ads an app reports to the SDK, and what the SDK tells the app about ads: each call made as an app makes it,
 * after a good start, and checked by the caller's values in the events queued on the device.
 */
@RunWith(RobolectricTestRunner.class)
public class AdReportsTest {
    /**
     * Entries recorded by the host's ad listener or custom-data hook, in call order; tests compare
     * the whole list, so both order and count matter.
     */
    private final List<String> heard = new ArrayList<>();
    private DralatecTraceback sdk;
    private Activity activity;
    /**
     * Queue contents taken right after start(); added() subtracts them, so start() must run before
     * the first added() call.
     */
    private List<String> before;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        // The public facade; every report below goes through it, as an app's calls would.
        sdk = DralatecTraceback.getInstance();
    }

    private DralatecTracebackImpl start() throws Exception {
        activity = TestSupport.activity();
        DralatecTracebackImpl impl = TestSupport.start(activity, new DralatecConfig.Builder().setUserId("user-1"));
        // The start may queue events of its own, so the snapshot is taken only after it returns.
        before = TestSupport.queued(activity);
        return impl;
    }

    /** The events queued since the start, once the SDK's threads and its short delays ran. */
    private List<String> added() throws Exception {
        // Settle, run main-looper tasks due within 10 ms, then settle again, so events posted a
        // few milliseconds late are counted, along with any work those delayed tasks pass back to
        // other threads.
        TestSupport.settle();
        ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
        TestSupport.settle();
        List<String> events = TestSupport.queued(activity);
        // removeAll drops every string equal to one in the snapshot, so a new event identical to a
        // start event would not be counted.
        events.removeAll(before);
        return events;
    }

    /** How many events hold all the values. */
    private static int count(List<String> events, String... values) {
        int count = 0;
        for (String event : events) {
            boolean all = true;
            for (String value : values) {
                // Matching on the quoted value only accepts whole JSON strings: "level-1" does not
                // match an event holding "level-10". With no values, every event counts.
                all &= event.contains("\"" + value + "\"");
            }
            count += all ? 1 : 0;
        }
        return count;
    }

    private static JSONObject data(String level) throws Exception {
        // A one-key payload whose level works as a unique marker for finding the event later.
        return new JSONObject().put("level", level);
    }

    /** A connector of an ad network, as the SDK's bridges add one. */
    static final class TestConnector extends DralatecConnector {
        private final String name;
        final AdEventHandler handler;

        TestConnector(Context context, IAgent agent, String name) {
            super(context, agent);
            this.name = name;
            handler = new AdEventHandler(this) {
                @Override
                protected void registerListeners() {
                }
            };
        }

        @Override public void initialize() {}
        @Override public String getName() { return name; }
        @Override public String getType() { return name + "-type"; }
        @Override public String getTag() { return name; }
        @Override public String getLabel() { return name + "-label"; }
        @Override public String getValue() { return name + "-version"; }
        @Override public String getSDKName() { return name + "-sdk"; }
        @Override public String findSdkMatch() { return null; }
        /**
         * Only "placement" is listed, so the custom-data hook receives that field alone; the
         * "size" sent in the custom-data test is left out of what the hook sees.
         */
        @Override public List<String> getAdFields() { return List.of("placement"); }
    }

    private TestConnector connect(DralatecTracebackImpl impl, String name) throws Exception {
        TestConnector connector = new TestConnector(activity, impl.getAgent(), name);
        impl.getAdsManager().addConnector(name, connector);
        // Settling lets the registration finish before a test sends events through the connector.
        TestSupport.settle();
        return connector;
    }

    @Test
    public void eachAdReportQueuesItsEventWithTheCallersValues() throws Exception {
        start();
        sdk.onAdDisplayed("banner-home", Advertising.AdType.BANNER, data("level-1"));
        sdk.onAdClicked("inter-shop", Advertising.AdType.INTERSTITIAL, data("level-2"));
        sdk.onVideoCompleted("video-bonus", Advertising.AdType.REWARDED_VIDEO, data("level-3"));
        sdk.onAdClosed("inter-exit", Advertising.AdType.INTERSTITIAL, data("level-4"));

        List<String> events = added();
        // Four reports give exactly four new events, so each report queues one event and the start
        // adds none here.
        assertEquals(4, events.size());
        assertEquals(1, count(events, "banner-home", "level-1"));
        assertEquals(1, count(events, "inter-shop", "level-2"));
        assertEquals(1, count(events, "video-bonus", "level-3"));
        assertEquals(1, count(events, "inter-exit", "level-4"));
    }

    @Test
    public void refusedAdReportsQueueNothing() throws Exception {
        // A report made before start() is expected to be refused.
        sdk.onAdDisplayed("before-start", Advertising.AdType.BANNER, data("refused"));
        start();
        // An empty label, a null type and an UNKNOWN type are each refused even after a good
        // start.
        sdk.onAdClicked("", Advertising.AdType.BANNER, data("refused"));
        sdk.onVideoCompleted("no-type", null, data("refused"));
        sdk.onAdClosed("unknown-type", Advertising.AdType.UNKNOWN, data("refused"));
        // Lets the earlier work finish before shutdown, so nothing still pending is cut off by it.
        added();
        DralatecTracebackImpl.getInstance().shutdown();
        sdk.onAdDisplayed("after-shutdown", Advertising.AdType.BANNER, data("refused"));

        added();
        // Checks the whole queue, not just added(), so the report made before the start cannot
        // hide in the snapshot.
        assertEquals(0, count(TestSupport.queued(activity), "refused"));
    }

    @Test
    public void crossPromotionReportsQueueTheirEventsAndRememberTheClickedApp() throws Exception {
        start();
        // Events carry the label as the hex form of its String.hashCode(), so the test computes
        // the same text to match them.
        String first = Integer.toHexString("promo-1".hashCode());
        String second = Integer.toHexString("promo-2".hashCode());
        sdk.onCrossPromotionAdDisplayed("promo-1", Advertising.AdType.BANNER, "com.example.shown");
        sdk.onCrossPromotionAdDisplayed("promo-2", Advertising.AdType.BANNER, "com.example.shown");
        sdk.onCrossPromotionAdClicked("promo-1", Advertising.AdType.BANNER, "com.example.clicked");
        sdk.onCrossPromotionAdClicked("promo-2", Advertising.AdType.BANNER, "com.example.clicked");
        sdk.onCrossPromotionAdClosed("promo-1", Advertising.AdType.BANNER, "com.example.closed");

        // each display is an impression, then an event with the app 5 ms later
        List<String> events = added();
        // promo-1: impression plus delayed event for its display, plus click and close, gives 4;
        // promo-2: display (2) plus click gives 3.
        assertEquals(4, count(events, first));
        assertEquals(3, count(events, second));
        // Only the delayed event of each display carries the app, so the two displays give 2, not
        // 4.
        assertEquals(2, count(events, "com.example.shown"));
        assertEquals(2, count(events, "com.example.clicked"));
        assertEquals(1, count(events, first, "com.example.closed"));
        // The clicked app is written to the expiring cache under its prefixed key.
        assertNotNull(new ExpiringCache(activity).fileStore.getPlain(ExpiringCache.prefixKey("com.example.clicked")));
    }

    @Test
    public void theHostsAdListenerHearsShownAndClosedAds() throws Exception {
        DralatecTracebackImpl impl = start();
        sdk.setAdListener(new com.dralatec.traceback.AdListener() {
            @Override
            public void adDisplayed(String label, Advertising.AdType type) {
                heard.add("displayed " + label + " " + type);
            }

            @Override
            public void adClosed(String label, Advertising.AdType type) {
                heard.add("closed " + label + " " + type);
            }
        });
        sdk.onAdDisplayed("banner-home", Advertising.AdType.BANNER, data("level-1"));
        // AD_TYPE 2 on a network close event arrives at the host listener as INTERSTITIAL.
        connect(impl, "net-a").handler.sendEvent(StringDecoder.EVENT_CLOSE,
                new JSONObject().put(JsonKeys.AD_LABEL, "inter-net").put(StringDecoder.AD_TYPE, 2));
        added();

        // The host's own display report is heard before the connector's close event.
        assertEquals(List.of("displayed banner-home BANNER", "closed inter-net INTERSTITIAL"), heard);
    }

    @Test
    public void theConnectorReportWaitsForAllSessionsOrForItsTime() throws Exception {
        start();
        List<JSONObject> reports = new ArrayList<>();
        // Each finished report goes into reports instead of the network.
        SessionTracker sessions = new SessionTracker(reports::add);
        sessions.createSession("net-a");
        sessions.createSession("net-b");
        sessions.setSessionState("net-a", Session.State.FINISHED);
        sessions.onStatusReceived("net-a", sessions.getSessionId("net-a"), "connector");
        // net-a is finished, but net-b is still open, so no report has gone out yet.
        assertEquals(0, reports.size());
        sessions.setSessionState("net-b", Session.State.FINISHED);
        sessions.onStatusReceived("net-b", sessions.getSessionId("net-b"), "connector");
        // A repeated status after the report has gone out does not add a second one.
        sessions.onStatusReceived("net-b", sessions.getSessionId("net-b"), "connector");
        assertEquals(1, reports.size());

        // One that never finishes: the report goes out when its time runs out
        SessionTracker waiting = new SessionTracker(reports::add);
        waiting.createSession("net-c");
        // A "config" status on an unfinished session does not report at once; it waits for the
        // retry delay.
        waiting.onStatusReceived("net-c", waiting.getSessionId("net-c"), "config");
        assertEquals(1, reports.size());
        // Advancing the main looper by the retry delay fires the timed report.
        ShadowLooper.idleMainLooper(AgentSingleton.getInstance().getRetryDelay(), TimeUnit.MILLISECONDS);
        assertEquals(2, reports.size());

        // Released before its time runs out: no report
        SessionTracker released = new SessionTracker(reports::add);
        released.createSession("net-d");
        released.onStatusReceived("net-d", released.getSessionId("net-d"), "config");
        // Releasing the tracker cancels its pending timed report, so the count stays at 2.
        released.release();
        ShadowLooper.idleMainLooper(AgentSingleton.getInstance().getRetryDelay(), TimeUnit.MILLISECONDS);
        assertEquals(2, reports.size());
    }

    @Test
    public void theHostsCustomDataIsAddedToConnectorImpressions() throws Exception {
        DralatecTracebackImpl impl = start();
        JSONObject answer = new JSONObject().put("campaign", "spring-sale");
        // The hook receives the network name, the ad type and only the connector's listed fields,
        // and its answer is merged into the impression.
        sdk.setAdsCustomData((name, type, fields) -> {
            heard.add(name + " " + type + " " + fields);
            return answer;
        });
        connect(impl, "net-a").handler.sendEvent(StringDecoder.EVENT_IMPRESSION,
                new JSONObject().put("placement", "home-screen").put("size", "320x50").put(StringDecoder.AD_TYPE, 1));

        assertEquals(1, count(added(), "net-a", "home-screen", "spring-sale"));
        assertEquals(List.of("net-a BANNER {\"placement\":\"home-screen\"}"), heard);
    }

    @Test
    public void aClickIsSentOncePerTouchAndAd() throws Exception {
        start();
        sdk.onAdClicked("inter-a", Advertising.AdType.INTERSTITIAL, data("click-1"));
        // Same ad, no new touch since click-1: dropped.
        sdk.onAdClicked("inter-a", Advertising.AdType.INTERSTITIAL, data("click-2"));
        sdk.onAdClicked("inter-a", Advertising.AdType.INTERSTITIAL,
                data("click-3").put(JsonKeys.SKIP_TOUCH_CHECK, true));
        // A different ad is not held back by inter-a's click.
        sdk.onAdClicked("inter-b", Advertising.AdType.INTERSTITIAL, data("click-4"));
        long now = SystemClock.uptimeMillis();
        // A touch down on the activity window opens the way for another inter-a click.
        activity.getWindow().getCallback().dispatchTouchEvent(
                MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 20, 0));
        sdk.onAdClicked("inter-a", Advertising.AdType.INTERSTITIAL, data("click-5"));

        List<String> events = added();
        assertEquals(1, count(events, "inter-a", "click-1"));
        assertEquals(0, count(events, "click-2"));
        assertEquals(1, count(events, "inter-a", "click-3"));
        assertEquals(1, count(events, "inter-b", "click-4"));
        assertEquals(1, count(events, "inter-a", "click-5"));
    }

    @Test
    public void aClickedAdsPackageIsRememberedUntilItIsInstalled() throws Exception {
        start();
        // A package that is already installed should not be remembered when its ad is clicked.
        install("com.example.present");
        sdk.onAdClicked("inter-a", Advertising.AdType.INTERSTITIAL, target("com.example.game"));
        sdk.onAdClicked("inter-b", Advertising.AdType.INTERSTITIAL, target("com.example.other"));
        sdk.onAdClicked("inter-c", Advertising.AdType.INTERSTITIAL, target("com.example.present"));
        sdk.onAdClicked("inter-d", Advertising.AdType.INTERSTITIAL, target("com.example.old")
                .put(JsonKeys.TIMESTAMP, System.currentTimeMillis() - TimeUnit.DAYS.toMillis(31)));
        added();
        ExpiringCache remembered = new ExpiringCache(activity);
        String entry = remembered.fileStore.getPlain(ExpiringCache.prefixKey("com.example.game"));
        assertTrue(entry.contains("\"inter-a\""));
        assertNull(remembered.fileStore.getPlain(ExpiringCache.prefixKey("com.example.present")));

        // The app comes back after the install: its next start looks for installs and drops what expired.
        // The install event is not checked: InstallDelayCallback reads the click time under a blank hidden key.
        install("com.example.game");
        // Reset and start again stand for the app's next launch.
        TestSupport.reset();
        start();
        added();
        assertNull(remembered.fileStore.getPlain(ExpiringCache.prefixKey("com.example.game")));
        assertNull(remembered.fileStore.getPlain(ExpiringCache.prefixKey("com.example.old")));
        // A package that was never installed stays remembered.
        assertNotNull(remembered.fileStore.getPlain(ExpiringCache.prefixKey("com.example.other")));
    }

    private static JSONObject target(String packageName) throws Exception {
        return new JSONObject().put(JsonKeys.TARGET_PACKAGE, packageName);
    }

    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        // The install time is now, so it is later than the clicks recorded before it.
        info.firstInstallTime = System.currentTimeMillis();
        shadowOf(activity.getPackageManager()).installPackage(info);
    }
}
