/*
 * Tests start the SDK on a Robolectric Activity, drive it through its lifecycle, and check what
 * the SDK's trackers and hooks report. Each callback adds a line to the shared heard list, and the
 * list is compared whole, so order and count both matter. With the Choreographer paused, frames
 * come only when frames() moves the main looper's clock. The web view tests call the installed
 * clients directly and check that the SDK's listener hears each callback before the app's own
 * client.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

/**
 * What the start hooks into the app: the switches between foreground and background, and the clients of
 * the web views the SDK wraps (the touches on its Activities are in AdReportsTest's clicks).
 */
@RunWith(RobolectricTestRunner.class)
public class LifecycleTrackingTest {
    /**
     * JUnit builds a new instance for every test, so each test starts with an empty list.
     */
    private final List<String> heard = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
    }

    private static void frames() {
        // Runs what the main looper has due within 200 ms; with the Choreographer paused, this is
        // what delivers frames.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
    }

    @Test
    public void aSwitchToTheBackgroundAndBackReachesTheSdksListeners() throws Exception {
        // setup() takes the Activity to resumed, so the app starts in the foreground.
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        TestSupport.start(host.get(), new DralatecConfig.Builder().setUserId("user-1"));
        ActivityTracker tracker = ActivityTracker.getInstance();
        tracker.addCallback(new AppStateListener() {
            @Override
            public void onAppSentToBackground(Activity activity) {
                heard.add("sent to background");
            }

            @Override
            public void onAppReturnedToForeground(Activity activity) {
                heard.add("returned to foreground");
            }
        });
        tracker.setListener(new LifecycleListener() {
            public void onForeground() {
                heard.add("foreground");
            }

            public void onBackground() {
                heard.add("background");
            }
        });
        // frames come as the clock is moved on, not on their own
        ShadowChoreographer.setPaused(true);
        final int[] frameCount = new int[1];
        FrameDispatcher.getInstance().addListener(() -> frameCount[0]++);
        frames();
        // At least one frame must arrive while in the foreground.
        assertTrue(frameCount[0] > 0);

        host.pause().stop();
        frames();
        // The baseline is taken after one round, once the switch has landed; the next round must
        // add no frames.
        int framesInBackground = frameCount[0];
        frames();
        assertEquals(framesInBackground, frameCount[0]);
        assertTrue(!tracker.isForeground());

        host.start().resume();
        frames();
        assertTrue(frameCount[0] > framesInBackground);
        // Each switch is heard by the app-state callback before the lifecycle listener.
        assertEquals(List.of("sent to background", "background", "returned to foreground", "foreground"), heard);
    }

    @Test
    public void aSwitchMakesTheAdTrackerLookForTheInstallsOfClickedAds() throws Exception {
        ActivityController<Activity> host = Robolectric.buildActivity(Activity.class).setup();
        TestSupport.start(host.get(), new DralatecConfig.Builder().setUserId("user-1"));
        DralatecTraceback.getInstance().onAdClicked("banner-game", Advertising.AdType.BANNER,
                new JSONObject().put(JsonKeys.TARGET_PACKAGE, "com.example.game"));
        TestSupport.settle();
        // The clicked ad's target package now waits in the cache.
        assertEquals(1, clickedAdTargets(host.get()));

        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = game.packageName;
        shadowOf(host.get().getPackageManager()).installPackage(game);
        // the tracker looks at most every ten seconds (wall clock)
        Thread.sleep(10100);
        // The switch to the background is what makes the tracker look for the install.
        host.pause().stop();

        // the installed target leaves the waiting list (its install event can't be built: see the README)
        assertTrue(TestSupport.await(() -> clickedAdTargets(host.get()) == 0));
    }

    // The targets of clicked ads that wait for their install
    private static int clickedAdTargets(Activity activity) {
        // Builds a new cache object on each call and counts what its file store holds under the
        // prefix key.
        return new ExpiringCache(activity).fileStore.queryPlain(ExpiringCache.prefixKey("")).size();
    }

    @Test
    public void aViewListenerMayRemoveItselfWhileTheOthersAreTold() throws Exception {
        ShadowChoreographer.setPaused(true);
        ViewVisibilityTracker tracker = ViewVisibilityTracker.getInstance();
        for (String name : new String[]{"first", "second"}) {
            tracker.addListener(new ViewListener() {
                public void onViewAppeared(View view) {
                    heard.add(name + " saw a view");
                    // Each listener removes itself from inside its own callback.
                    tracker.removeListener(this);
                }

                public void onViewDisappeared(View view) {
                }
            });
        }
        TestSupport.settle();

        // A new Activity brings views on screen, and the frames that follow deliver them to the
        // tracker.
        TestSupport.activity();
        frames();

        // Both listeners are told once: the first removing itself does not skip the second, and
        // neither hears anything after removing itself.
        assertEquals(List.of("first saw a view", "second saw a view"), heard);
    }

    @Test
    public void aWrappedWebViewPassesItsCallbacksOnToTheAppsOwnClients() {
        Activity activity = TestSupport.activity();
        WebView webView = new WebView(activity);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                heard.add("app: started " + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                heard.add("app: load " + url);
                return false;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                heard.add("app: progress " + progress);
            }
        });
        // Made after the app has set its clients, so it wraps them; URLs starting with the prefix
        // are taken as commands.
        WebViewInterceptor.getInstance(webView, "sdk://", true).addListener(new NavigationCallback() {
            public void onPageChanged(WebView view) {
                heard.add("sdk: page changed");
            }

            public void onCommand(WebView view, String prefix, String command) {
                heard.add("sdk: command " + command);
            }

            public void onRedirect(WebView view, String url, boolean redirect) {
                heard.add("sdk: navigated " + url);
            }

            public void onJsMessage(WebView view, String message) {
                heard.add("sdk: message " + message);
            }
        });

        // The clients are called directly, as the web view would call them.
        webView.getWebViewClient().onPageStarted(webView, "https://ads.example/a", null);
        webView.getWebChromeClient().onProgressChanged(webView, 100);
        // An ordinary URL is passed on, and the app client's false is returned.
        boolean taken = webView.getWebViewClient().shouldOverrideUrlLoading(webView, "https://ads.example/b");
        // A prefixed URL is taken and returns true. The SDK hears the rest after the prefix as its
        // command, and the app's client is not told.
        boolean command = webView.getWebViewClient().shouldOverrideUrlLoading(webView, "sdk://close");

        assertTrue(!taken && command);
        // Each callback reaches the SDK's listener first, then the app's client; page start and
        // progress both count as a page change.
        assertEquals(List.of("sdk: page changed", "app: started https://ads.example/a",
                "sdk: page changed", "app: progress 100",
                "sdk: navigated https://ads.example/b", "app: load https://ads.example/b",
                "sdk: command close"), heard);
    }

    @Test
    public void anIntentLinkInTheSdksWebViewOpensOnlyWhatABrowserMay() {
        Activity activity = TestSupport.activity();
        WebView webView = new WebView(activity);
        WebViewInterceptor.getInstance(webView, "sdk://", true);

        // An intent link that names an explicit component.
        boolean taken = webView.getWebViewClient().shouldOverrideUrlLoading(webView,
                "intent:#Intent;action=android.intent.action.VIEW;component=com.example/.PrivateActivity;end");

        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        // The link is taken and an Activity is started, but with the component dropped and the
        // browsable category added, so it can resolve only to what a browser could open.
        assertTrue(taken && started.getComponent() == null
                && started.hasCategory(android.content.Intent.CATEGORY_BROWSABLE));
    }

    @Test
    public void theWindowWatcherTakesWhatItsWebViewsBridgeHandsOn() {
        WebView webView = new WebView(TestSupport.activity());
        WebViewWatcher watcher = new WebViewWatcher(new JSONObject());
        watcher.setCallback(new DefaultSink<WebView, View>() {
            @Override
            public void dispatchUpdate(JSONObject params, WebView view, View host) {
                heard.add(host == webView ? "update in its window" : "update elsewhere");
            }
        });
        // The watcher tracks the web view under a window name and passes its updates to the
        // callback.
        watcher.track(webView, "window");
        // The watcher's rules are hidden strings that leave its own bridges off: a bridge switched on as they would
        WebViewBridge bridge = new WebViewBridge();
        bridge.configure(null, null, true, false, true);
        // The watcher's sink becomes the bridge's delegate, so whatever the bridge hands on
        // reaches the callback.
        bridge.setDelegate(watcher.createSink());

        // The bridge hands on the web view's Activity as the host
        bridge.onPageChanged(webView);

        // Exactly one update arrives, and its host is the tracked web view itself.
        assertEquals(List.of("update in its window"), heard);
    }
}
