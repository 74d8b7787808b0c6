/*
 * Each test starts the SDK in test mode with the live events log on, finds the log panel among the
 * Activity's views, and drives it. Rows are added by handing events straight to the overlay and
 * waiting for the list adapter's count to grow; a row click opens an AlertDialog listing the
 * event's fields. Two tests check the local event bus instead: that tracked events reach it, and
 * that it keeps no payload once no receiver is registered.
 */
package com.dralatec.traceback.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dralatec.traceback.DralatecConfig;
import com.dralatec.traceback.DralatecTraceback;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.LocalEventManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The live events log: with the log on and test mode, the SDK lays its panel over the host's Activity and lists the
 * events. The name the SDK posts its events under and the name the panel listens for are hidden strings that do not
 * meet, so the panel is fed from the point where an event reaches it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveEventsLogTest {
    private Activity activity;
    /**
     * Built fresh in setUp for each test; the tests use it to reach the overlay and to shut the
     * SDK down.
     */
    private DralatecTracebackImpl impl;

    @Before
    public void setUp() throws Exception {
        TestSupport.reset();
        activity = TestSupport.activity();
        impl = TestSupport.start(activity, new DralatecConfig.Builder().setUserId("user-1")
                .setTestMode(true).setLiveEventsLogEnabled(true));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, checking the view itself before its children: returns the first match in
        // that order, or null if there is none or the view is null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = find(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private LogPanel panel() {
        // Searches from the Activity's content view; returns null once the panel has been removed.
        return find(activity.findViewById(android.R.id.content), LogPanel.class);
    }

    // Hands an event to the overlay, as the local event bus does, and waits for its row
    private ListView showEvent(String sku) throws Exception {
        ListView rows = find(panel(), ListView.class);
        // Counted before the event, so the wait is for exactly one more row.
        int before = rows.getAdapter().getCount();
        impl.getLiveEventsOverlay().onEvent(new JSONObject().put("sku", sku));
        assertTrue(TestSupport.await(() -> rows.getAdapter().getCount() == before + 1));
        return rows;
    }

    @Test
    public void eachTrackedEventIsPostedOnTheLocalEventBus() throws Exception {
        final List<String> heard = new ArrayList<>();
        LocalEventManager.register(activity, EventNames.FORWARDED_EVENT, new LocalEvent() {
            @Override
            public void onEvent(JSONObject data, Object... payloads) {
                heard.add(data.toString());
            }
        });

        DralatecTraceback.getInstance().onInAppPurchaseCompleted("sku.gold", 1.99, "EUR");

        assertTrue(TestSupport.await(() -> heard.stream().anyMatch(event -> event.contains("sku.gold"))));
    }

    @Test
    public void aPayloadIsKeptOnlyWhileAReceiverIsRegistered() throws Exception {
        LocalEvent event = new LocalEvent() {
            @Override
            public void onEvent(JSONObject data, Object... payloads) {
            }
        };
        LocalEventManager.register(activity, "test.gone", event);
        LocalEventManager.unregister(activity, event);
        Object payload = new Object();

        LocalEventManager.post(activity, "test.gone", new JSONObject(), payload);

        Field payloads = EventBroadcaster.class.getDeclaredField("payloads");
        payloads.setAccessible(true);
        // The map is static, so it is read with a null owner. A payload posted when no receiver is
        // left must not be kept in it.
        assertTrue(!((Map<?, ?>) payloads.get(null)).containsValue(payload));
    }

    @Test
    public void anEventReachingTheOverlayAddsARowListingItsFields() throws Exception {
        assertNotNull(panel());

        ListView rows = showEvent("sku.gold");

        // The new row is the first one.
        ReportEntry row = (ReportEntry) rows.getAdapter().getItem(0);
        assertTrue(row.getSource().getValues().contains("sku.gold"));
    }

    @Test
    public void aRowOpensItsChoicesDialogWithTheEventsFields() throws Exception {
        ListView rows = showEvent("sku.gold");

        // Clicks row 0, passing a freshly built view for it.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        ListAdapter choices = dialog.getListView().getAdapter();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < choices.getCount(); i++) {
            // Each choice line shows a field's name as its left title and the value below it, so
            // sku=sku.gold is expected.
            TextRowLayout line = (TextRowLayout) choices.getView(i, null, dialog.getListView());
            shown.add(line.leftTitle.getText() + "=" + line.leftSubtitle.getText());
        }
        assertTrue(shown.contains("sku=sku.gold"));
    }

    @Test
    public void aRowOpensItsDialogWhenTheNextActivityCameUpBeforeTheLastOnePaused() throws Exception {
        ListView rows = showEvent("sku.gold");
        LiveEventsOverlay overlay = impl.getLiveEventsOverlay();
        // A new Activity resumes before the panel's own Activity pauses; the click must still show
        // the dialog.
        overlay.onActivityResumed(TestSupport.activity());
        overlay.onActivityPaused(activity);

        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);

        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void theControlBarMinimizesAndExpandsThePanel() throws Exception {
        ListView rows = showEvent("sku.gold");
        ControlBar bar = find(panel(), ControlBar.class);
        // The bar's second child is the button clicked here; two clicks toggle the list off and
        // back on.
        Button minimize = (Button) bar.getChildAt(1);

        minimize.performClick();
        // Lets whatever the main looper has due within half a second run before the visibility is
        // checked.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, rows.getVisibility());

        minimize.performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, rows.getVisibility());
        // Expanding again keeps the row that was added before.
        assertEquals(1, rows.getAdapter().getCount());
    }

    @Test
    public void shutdownTakesThePanelOffTheActivity() throws Exception {
        assertNotNull(panel());

        impl.shutdown();
        TestSupport.settle();

        assertNull(panel());
        // Shutdown also clears the overlay reference.
        assertNull(impl.getLiveEventsOverlay());
    }
}
