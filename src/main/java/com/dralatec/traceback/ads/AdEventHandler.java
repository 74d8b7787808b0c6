/*
 * Connects one connector to the agent's ad event pipeline and to app lifecycle callbacks.
 * Subclasses hook themselves up in registerListeners. They register activity, window-view and view
 * handlers into a TrackStore, and feed named ad events into sendEvent. sendEvent stamps the
 * connector name and versions onto the payload and routes it to one AdEventTracker method per
 * event name. Lifecycle callbacks from ActivityTracker, and view events passed to
 * dispatchViewEvent, are looked up by name in the localEvents map that registerForEvent fills.
 * Helpers move work onto the main thread or the connector thread, and read regex, query-parameter
 * and key lists from the connector's remote config.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.VideoView;

import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.LocalEvent;
import com.dralatec.traceback.SafeRunnable;
import com.dralatec.traceback.DralatecConnector;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The constructor adds the instance to ActivityTracker, and only unregisterFromAllEvents removes
 * it, so the lifecycle overrides below can be called at any time between those two points.
 */
public abstract class AdEventHandler implements ConnectorCallbacks {

    private DralatecConnector connector;
    private JSONObject currentJson;    // A json currently being handled
    /**
     * Holds one LocalEvent per name, and a later put under the same name replaces the earlier one.
     * Keys are either lifecycle names used by dispatchLocalEvent or combined keys built by
     * dispatchViewEvent. The field is package-private so the static dispatchViewEvent can read it
     * through the handler it is given.
     */
    Map<String, LocalEvent> localEvents;
    /**
     * Holds three separate registries: sessions for activity handlers, entries for window-view
     * handlers and pages for view handlers. Each clear method empties one registry as a whole, not
     * a single registration.
     */
    private TrackStore adsHandler;
    /**
     * Taken once from the agent at construction and used by sendEvent for every dispatch.
     * addEventExpander goes back through getAgent() instead of reading this field.
     */
    private AdEventTracker adEventSender;
    static int sequenceIndex = 1;
    static int sequenceCounter;

    /**
     * Fields are assigned before the tracker registration and the registerListeners call, so both
     * can rely on localEvents and adsHandler existing. Because registerListeners is called from
     * this constructor, it runs before any subclass field initializer or constructor body, so a
     * subclass must not read its own fields there. The connector must be non-null and have an
     * agent, since its agent is asked for the event sender at once.
     */
    protected AdEventHandler(DralatecConnector connector) {
        this.connector = connector;
        this.adEventSender = connector.getAgent().getAdEventSender();
        this.localEvents = new HashMap<>();
        this.adsHandler = new TrackStore();
        // From this point lifecycle callbacks can reach this object, even before a subclass has
        // finished constructing.
        ActivityTracker.getInstance().addCallback(this);
        this.registerListeners();
    }

    /** Called at the end of construction, for the subclass to hook itself up. */
    protected abstract void registerListeners();

    /**
     * Returns the connector given at construction. getContext, getAgent and the remote-config and
     * script readers all reach the connector through this method.
     */
    public DralatecConnector getConnector() {
        int i = sequenceIndex + 83;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        DralatecConnector dralatecConnector = this.connector;
        int i3 = sequenceIndex + 77;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return dralatecConnector;
        }
        int length = ((Object[]) null).length;
        return dralatecConnector;
    }

    /**
     * Delegates to the connector's own context on every call; nothing is cached here.
     */
    public Context getContext() {
        int i = sequenceIndex + 3;
        sequenceCounter = i % 128;
        Context context;
        if (i % 2 != 0) {
            context = getConnector().getContext();
            ((AdEventHandler) null).superHashCode();
        } else {
            context = getConnector().getContext();
        }
        int i2 = sequenceIndex + 37;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        return context;
    }

    /**
     * The agent is read from the connector on each call rather than cached, unlike the event
     * sender captured in the constructor.
     */
    public IAgent getAgent() {
        int i = sequenceIndex + 89;
        sequenceCounter = i % 128;
        IAgent agent;
        if (i % 2 != 0) {
            agent = getConnector().getAgent();
            ((AdEventHandler) null).superHashCode();
        } else {
            agent = getConnector().getAgent();
        }
        int i2 = sequenceCounter + 111;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return agent;
        }
        int length = ((Object[]) null).length;
        return agent;
    }

    /**
     * Adds the expander as a reporter on whatever event sender the agent returns at the moment of
     * the call.
     */
    public void addEventExpander(EventExpander eventExpander) {
        int i = sequenceCounter + 3;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            getAgent().getAdEventSender().addReporter(eventExpander);
        } else {
            getAgent().getAdEventSender().addReporter(eventExpander);
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceCounter + 49;
        sequenceIndex = i2 % 128;
        if (i2 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Deprecated
    public void setupActivityListener(JSONObject jSONObject) {
        // The event name used by every forwarded callback is read once here, from a key produced
        // by decryptString, and captured by the handler below. Later changes to jSONObject do not
        // alter it.
        final String optString = jSONObject.optString(decryptString(14, 0, '\0').intern());
        // The handler goes in as the second handler, so setupActivityAdHandler stores it as the
        // secondary half of the SinkPair and a default ActivityAdHandler fills the primary slot.
        // dispatchRemove and dispatchRecord both forward to sendEvent under the same name, so
        // removal and record callbacks are reported the same way.
        setupActivityAdHandler(jSONObject, null, new ActivityAdHandler() {

            @Override
            public void dispatchRemove(JSONObject json, Object webView, Object activity) {
                AdEventHandler.this.sendEvent(optString, json);
            }

            @Override
            public void dispatchRecord(JSONObject json, Object webView, Object activity) {
                AdEventHandler.this.sendEvent(optString, json);
            }
        });
        int i = sequenceCounter + 107;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            ((AdEventHandler) null).superHashCode();
        }
    }

    @Deprecated
    public void removeActivityListener(JSONObject jSONObject) {
        int i = sequenceCounter + 33;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // The argument is not read. Every registered activity session is cleared, not only the
            // one set up from this JSON.
            clearActivityAdHandlers();
        } else {
            clearActivityAdHandlers();
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceIndex + 49;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Deprecated
    public void setupWindowViewListener(JSONObject jSONObject) {
        final String optString = jSONObject.optString(decryptString(14, 0, '\0').intern());
        // Only dispatchRecord is overridden, so other JsCallback notifications keep the default
        // behavior and are not turned into events.
        setupWindowViewAdHandler(jSONObject, null, new JsCallback() {

            @Override
            public void dispatchRecord(JSONObject json, Object webView, Object view) {
                AdEventHandler.this.sendEvent(optString, json);
            }
        });
        int i = sequenceIndex + 47;
        sequenceCounter = i % 128;
        int i2 = i % 2;
    }

    @Deprecated
    public void removeWindowViewListener(JSONObject jSONObject) {
        int i = sequenceCounter + 107;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Clears every window-view entry, whatever JSON is passed.
            clearWindowViewAdHandlers();
        } else {
            clearWindowViewAdHandlers();
            ((AdEventHandler) null).superHashCode();
        }
        int i2 = sequenceIndex + 5;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    @Deprecated
    public void setupViewListeners(JSONObject jSONObject) {
        int i = sequenceIndex + 81;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Same as the two-argument form with no ViewAdsCallback.
        setupViewListeners(jSONObject, null);
        int i3 = sequenceCounter + 71;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    @Deprecated
    public void setupViewListeners(JSONObject jSONObject, ViewAdsCallback viewAdsCallback) {
        final String optString = jSONObject.optString(decryptString(14, 0, '\0').intern());
        // The forwarding handler is passed as the secondary handler of createViewAdsListener. As a
        // result, sendEvent runs at once on the thread that delivers the view callback, while the
        // default primary is scheduled on the connector thread. Only dispatchUpdate, dispatchClear
        // and dispatchAsync are forwarded; the other five wrapper callbacks reach only default
        // handlers.
        setupViewAdsHandler(jSONObject, null, new TraceEventBase<View, Activity>() {

            @Override
            public void dispatchUpdate(JSONObject json, View view, Activity activity) {
                AdEventHandler.this.sendEvent(optString, json);
            }

            @Override
            public void dispatchClear(JSONObject json, View view, Activity activity) {
                AdEventHandler.this.sendEvent(optString, json);
            }

            @Override
            public void dispatchAsync(JSONObject json, View view, Object event, Activity activity) {
                AdEventHandler.this.sendEvent(optString, json);
            }
        }, viewAdsCallback);
        int i = sequenceIndex + 25;
        sequenceCounter = i % 128;
        int i2 = i % 2;
    }

    @Deprecated
    public void removeViewListeners(JSONObject jSONObject) {
        int i = sequenceIndex + 43;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // Clears every registered view page, whatever JSON is passed.
            clearViewAdsHandlers();
            int length = ((Object[]) null).length;
        } else {
            clearViewAdsHandlers();
        }
        int i2 = sequenceIndex + 89;
        sequenceCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((AdEventHandler) null).superHashCode();
        }
    }

    public void setupFrameListener(FrameListener frameListener) {
        int i = sequenceCounter + 39;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Frame listeners are kept by the agent, not by this class, so removal must go through
        // removeFrameListener with the same instance.
        getAgent().setupFrameListener(frameListener);
        int i3 = sequenceIndex + 13;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            ((AdEventHandler) null).superHashCode();
        }
    }

    public void removeFrameListener(FrameListener frameListener) {
        int i = sequenceIndex + 43;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Removal is delegated to the agent with the same listener instance that was set up.
        getAgent().removeFrameListener(frameListener);
        int i3 = sequenceCounter + 71;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void setupActivityAdHandler(JSONObject jSONObject, ActivityAdHandler activityAdHandler) {
        int i = sequenceCounter + 121;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // A null second handler is passed, so the three-argument form fills it with a default
        // ActivityAdHandler.
        setupActivityAdHandler(jSONObject, activityAdHandler, (ActivityAdHandler) null);
        int i3 = sequenceCounter + 73;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setupActivityAdHandler(JSONObject jSONObject, ActivityAdHandler activityAdHandler, ActivityAdHandler activityAdHandler2) {
        int i = sequenceIndex + 99;
        sequenceCounter = i % 128;
        TrackStore trackStore = this.adsHandler;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        // A null handler in either position is replaced with a fresh default ActivityAdHandler, so
        // the stored SinkPair never holds null in either slot.
        if (activityAdHandler == null) {
            activityAdHandler = new ActivityAdHandler();
        }
        if (activityAdHandler2 == null) {
            activityAdHandler2 = new ActivityAdHandler();
            int i2 = sequenceIndex + 23;
            sequenceCounter = i2 % 128;
        }
        final ActivityAdHandler primary = activityAdHandler;
        final ActivityAdHandler secondary = activityAdHandler2;
        // The SinkPair receives the second handler first and the first handler second. The
        // Function builds the per-activity JSON with createActivityJson, which adds the activity's
        // class name to the connector fields. The null argument is passed straight through to
        // putSession.
        trackStore.putSession(jSONObject, new SinkPair(secondary, primary), null, new Function<Activity, JSONObject>() {

            @Override
            public JSONObject apply(Activity activity) {
                return createActivityJson(activity);
            }
        });
    }

    public void clearActivityAdHandlers() {
        int i = sequenceCounter + 73;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Empties every activity session at once; there is no per-JSON removal in this class.
            this.adsHandler.clearSessions();
        } else {
            this.adsHandler.clearSessions();
            int i2 = 16 / 0;
        }
        int i3 = sequenceIndex + 31;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    public void setupWindowViewAdHandler(JSONObject jSONObject, JsCallback jsCallback) {
        int i = sequenceCounter + 31;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            // A null second callback is passed, so the three-argument form fills it with a default
            // JsCallback.
            setupWindowViewAdHandler(jSONObject, jsCallback, (JsCallback) null);
            ((AdEventHandler) null).superHashCode();
        } else {
            setupWindowViewAdHandler(jSONObject, jsCallback, (JsCallback) null);
        }
        int i2 = sequenceCounter + 23;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    public void setupWindowViewAdHandler(JSONObject jSONObject, JsCallback jsCallback, JsCallback jsCallback2) {
        int i = sequenceIndex + 45;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        TrackStore trackStore = this.adsHandler;
        // A null callback in either position is replaced with a fresh default JsCallback. The pair
        // is then stored with the second callback first, the same order used for activity
        // sessions.
        if (jsCallback == null) {
            jsCallback = new JsCallback();
            int i3 = sequenceCounter + 75;
            sequenceIndex = i3 % 128;
        }
        final JsCallback primary = jsCallback;
        final JsCallback secondary = jsCallback2 == null ? new JsCallback() : jsCallback2;
        trackStore.putEntry(jSONObject, new SinkPair(secondary, primary));
    }

    public void clearWindowViewAdHandlers() {
        int i = sequenceCounter + 71;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Empties every window-view entry at once.
        this.adsHandler.clearEntries();
        int i3 = sequenceIndex + 79;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setupViewAdsHandler(JSONObject jSONObject, TraceEventBase traceEventBase) {
        int i = sequenceCounter + 9;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // The cast selects the overload that takes a second TraceEventBase, so this
            // registration goes through putPageSimple with no ViewAdsCallback.
            setupViewAdsHandler(jSONObject, traceEventBase, (TraceEventBase) null);
        } else {
            setupViewAdsHandler(jSONObject, traceEventBase, (TraceEventBase) null);
            ((AdEventHandler) null).superHashCode();
        }
    }

    public void setupViewAdsHandler(JSONObject jSONObject, TraceEventBase traceEventBase, TraceEventBase traceEventBase2) {
        int i = sequenceIndex + 83;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // Either handler may be null, because createViewAdsListener fills in defaults and
            // wraps both into one listener before it is stored without a ViewAdsCallback.
            this.adsHandler.putPageSimple(jSONObject, createViewAdsListener(traceEventBase, traceEventBase2));
            int length = ((Object[]) null).length;
        } else {
            this.adsHandler.putPageSimple(jSONObject, createViewAdsListener(traceEventBase, traceEventBase2));
        }
        int i2 = sequenceIndex + 43;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    public void setupViewAdsHandler(JSONObject jSONObject, TraceEventBase traceEventBase, ViewAdsCallback viewAdsCallback) {
        int i = sequenceCounter + 39;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            // Goes through the four-argument form with no secondary handler, keeping the callback,
            // so registration uses putPage.
            setupViewAdsHandler(jSONObject, traceEventBase, (TraceEventBase) null, viewAdsCallback);
            int i2 = 14 / 0;
        } else {
            setupViewAdsHandler(jSONObject, traceEventBase, (TraceEventBase) null, viewAdsCallback);
        }
        int i3 = sequenceIndex + 27;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void setupViewAdsHandler(JSONObject jSONObject, TraceEventBase traceEventBase, TraceEventBase traceEventBase2, ViewAdsCallback viewAdsCallback) {
        int i = sequenceIndex + 83;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            // Unlike the three-TraceEventBase form, this stores the wrapped listener together with
            // the ViewAdsCallback through putPage.
            this.adsHandler.putPage(jSONObject, createViewAdsListener(traceEventBase, traceEventBase2), viewAdsCallback);
        } else {
            this.adsHandler.putPage(jSONObject, createViewAdsListener(traceEventBase, traceEventBase2), viewAdsCallback);
            int length = ((Object[]) null).length;
        }
    }

    public void clearViewAdsHandlers() {
        int i = sequenceCounter + 109;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Empties every registered view page at once.
            this.adsHandler.clearPages();
        } else {
            this.adsHandler.clearPages();
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceIndex + 11;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int i3 = 29 / 0;
    }

    public JSONObject getCurrentJson() {
        int i = sequenceIndex + 125;
        sequenceCounter = i % 128;
        JSONObject jSONObject;
        if (i % 2 == 0) {
            // Returns what the agent's copyJSONObject gives for the stored object, not the field
            // itself. Before any setCurrentJson call, the field is null and that null is what gets
            // passed.
            jSONObject = getAgent().copyJSONObject(this.currentJson);
        } else {
            jSONObject = getAgent().copyJSONObject(this.currentJson);
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceIndex + 35;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        return jSONObject;
    }

    public void setCurrentJson(JSONObject jSONObject) {
        int i = sequenceIndex + 91;
        sequenceCounter = i % 128;
        IAgent agent;
        boolean z;
        if (i % 2 == 0) {
            agent = getAgent();
            z = true;
        } else {
            agent = getAgent();
            z = false;
        }
        // The field stores whatever copyJSONObject returns for the input, so readers should use
        // getCurrentJson rather than keep the caller's original object.
        this.currentJson = agent.copyJSONObject(jSONObject, z);
    }

    // The secondary handler is called at once, the primary one is run on the connector thread.
    private TraceEventBase createViewAdsListener(TraceEventBase traceEventBase, TraceEventBase traceEventBase2) {
        int i = sequenceCounter + 47;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // A null primary becomes a default TraceEventBase, so the calls scheduled on the connector
        // thread always have a target.
        if (traceEventBase == null) {
            traceEventBase = new TraceEventBase();
            int i3 = sequenceIndex + 117;
            sequenceCounter = i3 % 128;
        }
        // A null secondary becomes a default TraceEventBase, so the immediate calls in the wrapper
        // always have a target.
        TraceEventBase traceEventBase3 = traceEventBase2 == null ? new TraceEventBase() : traceEventBase2;
        final AdEventHandler adEventHandler = this;
        final TraceEventBase secondary = traceEventBase3;
        final TraceEventBase primary = traceEventBase;
        // Each of the eight overrides follows one pattern. It calls the secondary at once on the
        // delivering thread, then hands the same arguments to the primary through
        // runOnConnectorThread. The secondary therefore always starts first. The primary runs
        // inline only when the delivering thread is already the connector thread; otherwise it
        // runs later from the queue. Both receive the same JSONObject reference, so changes the
        // secondary makes to it are visible to the primary.
        return new TraceEventBase<Object, Object>() {
            @Override
            public final void dispatchRecord(final JSONObject jSONObject, final Object view, final Object host) {
                // Runs before the primary is scheduled. An exception thrown here propagates to the
                // caller, and the primary call for this event is then never scheduled.
                secondary.dispatchRecord(jSONObject, view, host);
                adEventHandler.new AddedRelay<View, Activity>();
                // The SafeRunnable captures the final arguments by reference. An object changed by
                // anyone after this point is seen in its changed state when the primary runs
                // later.
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchRecord(jSONObject, view, host);
                    }
                });
            }

            @Override
            public final void dispatchUpdate(final JSONObject jSONObject, final Object view, final Object host) {
                secondary.dispatchUpdate(jSONObject, view, host);
                adEventHandler.new RemovedRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchUpdate(jSONObject, view, host);
                    }
                });
            }

            @Override
            public final void dispatchAsync(final JSONObject jSONObject, final Object view, final Object extra, final Object host) {
                secondary.dispatchAsync(jSONObject, view, extra, host);
                adEventHandler.new TouchedRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchAsync(jSONObject, view, extra, host);
                    }
                });
            }

            @Override
            public final void dispatchFinish(final JSONObject jSONObject, final Object view, final Object extra, final Object host) {
                secondary.dispatchFinish(jSONObject, view, extra, host);
                adEventHandler.new ScrolledRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchFinish(jSONObject, view, extra, host);
                    }
                });
            }

            @Override
            public final void dispatchClear(final JSONObject jSONObject, final Object view, final Object host) {
                secondary.dispatchClear(jSONObject, view, host);
                adEventHandler.new ShownRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchClear(jSONObject, view, host);
                    }
                });
            }

            @Override
            public final void dispatchRemove(final JSONObject jSONObject, final Object view, final Object host) {
                secondary.dispatchRemove(jSONObject, view, host);
                adEventHandler.new HiddenRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchRemove(jSONObject, view, host);
                    }
                });
            }

            @Override
            public final void dispatchDelete(final JSONObject jSONObject, final Object view, final Object extra, final Object host) {
                secondary.dispatchDelete(jSONObject, view, extra, host);
                adEventHandler.new ChangedRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchDelete(jSONObject, view, extra, host);
                    }
                });
            }

            @Override
            public final void dispatchHide(final JSONObject jSONObject, final Object view, final Object host) {
                secondary.dispatchHide(jSONObject, view, host);
                adEventHandler.new ClickedRelay<View, Activity>();
                adEventHandler.runOnConnectorThread(new SafeRunnable() {
                    @Override
                    public void safeRun() {
                        primary.dispatchHide(jSONObject, view, host);
                    }
                });
            }
        };
    }

    /**
     * The name must be non-null, since equals is called on it. A reset name only resets the
     * sender's base time and sends nothing. The impression name takes the custom-data path and
     * ends in onAdShown. Every other recognised name goes to exactly one sender method, and a name
     * that matches none is dropped without any call. Checks run in order, so if two constants held
     * equal text, the earlier branch would win.
     */
    public void sendEvent(String str, JSONObject jSONObject) {
        int i = sequenceIndex + 1;
        sequenceCounter = i % 128;
        JSONObject jSONObject2;
        JSONObject customData = null;
        if (i % 2 == 0) {
            // The payload is built by buildEventJson and then passed through the agent's
            // copyJSONObject. This happens even for the reset name, whose payload is then
            // discarded.
            jSONObject2 = getAgent().copyJSONObject(buildEventJson(jSONObject));
            if (str.equals(StringDecoder.EVENT_RESET)) {
                this.adEventSender.resetBaseTime();
                return;
            }
        } else {
            jSONObject2 = getAgent().copyJSONObject(buildEventJson(jSONObject));
            boolean isReset = str.equals(StringDecoder.EVENT_RESET);
            ((AdEventHandler) null).superHashCode();
            if (isReset) {
                this.adEventSender.resetBaseTime();
                return;
            }
        }
        // This is a negated test. Every name that is not an impression is matched in the chain
        // below, while impressions skip past it to the try block.
        if (!str.equals(StringDecoder.EVENT_IMPRESSION)) {
            if (str.equals(StringDecoder.EVENT_CLICK)) {
                this.adEventSender.onClickEvent(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_CLOSE)) {
                this.adEventSender.onCloseEvent(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_REWARD)) {
                int i2 = sequenceIndex + 15;
                sequenceCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    this.adEventSender.onAdCompleted(jSONObject2);
                    ((AdEventHandler) null).superHashCode();
                    return;
                }
                this.adEventSender.onAdCompleted(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_START)) {
                this.adEventSender.onAdStarted(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_COMPLETE)) {
                this.adEventSender.onAdVideoCompleted(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_SKIP)) {
                this.adEventSender.onAdCancelled(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_FIRST_QUARTILE)) {
                this.adEventSender.onAdRefreshed(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_MIDPOINT)) {
                int i2 = sequenceIndex + 125;
                sequenceCounter = i2 % 128;
                int i3 = i2 % 2;
                this.adEventSender.onAdReloaded(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_THIRD_QUARTILE)) {
                int i2 = sequenceIndex + 115;
                sequenceCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    this.adEventSender.onAdNativeClicked(jSONObject2);
                    int i3 = 75 / 0;
                    return;
                }
                this.adEventSender.onAdNativeClicked(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_PAUSE)) {
                this.adEventSender.onAdPaused(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_RESUME)) {
                this.adEventSender.onAdResumed(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_MUTE)) {
                this.adEventSender.onAdBannerLoaded(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_VIDEO_UNMUTE)) {
                this.adEventSender.onAdBannerClicked(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_LOADED)) {
                this.adEventSender.onAdLoaded(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_LOAD_FAILED)) {
                this.adEventSender.onAdFailedToLoad(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_OPEN)) {
                this.adEventSender.onAdOpened(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_EXPAND)) {
                int i2 = sequenceCounter + 15;
                sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                this.adEventSender.onAdInterstitialClicked(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_COLLAPSE)) {
                int i2 = sequenceIndex + 13;
                sequenceCounter = i2 % 128;
                if (i2 % 2 != 0) {
                    this.adEventSender.onAdRewardedLoaded(jSONObject2);
                    int i3 = 75 / 0;
                } else {
                    this.adEventSender.onAdRewardedLoaded(jSONObject2);
                }
                return;
            }
            if (str.equals(StringDecoder.EVENT_LEAVE_APP)) {
                this.adEventSender.onAdLoadedNoCache(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_INSTALL)) {
                this.adEventSender.onAdInterstitialLoaded(jSONObject2);
                int i2 = sequenceCounter + 93;
                sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
            if (str.equals(StringDecoder.EVENT_ENGAGEMENT)) {
                int i2 = sequenceCounter + 91;
                sequenceIndex = i2 % 128;
                if (i2 % 2 == 0) {
                    this.adEventSender.onAdClosed(jSONObject2);
                    ((AdEventHandler) null).superHashCode();
                    return;
                }
                this.adEventSender.onAdClosed(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_FULLSCREEN_ENTER)) {
                this.adEventSender.onAdRewardedClicked(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_FULLSCREEN_EXIT)) {
                this.adEventSender.onAdNativeLoaded(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_REQUEST)) {
                this.adEventSender.onAdClicked(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_DISPLAY)) {
                this.adEventSender.scheduleAdEvent(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_HIDE)) {
                this.adEventSender.onAdShowFailed(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_ERROR)) {
                this.adEventSender.onAdError(jSONObject2);
                return;
            }
            if (str.equals(StringDecoder.EVENT_DISMISS)) {
                int i2 = sequenceIndex + 27;
                sequenceCounter = i2 % 128;
                int i3 = i2 % 2;
                this.adEventSender.onAdDismissed(jSONObject2);
            }
            // Reached only when no name in the chain matched; the event is dropped without calling
            // the sender.
            return;
        }
        // Custom data is requested only when the connector exists, provides an ads custom-data
        // source and lists at least one ad field. Example: with ad fields [a, b] and a payload
        // holding a=1 but no b, the subset sent to getImpressionCustomData is {a: 1}, because opt
        // returns null for the missing key.
        try {
            if (getConnector() != null && getConnector().getAdsCustomData() != null) {
                // The ad type comes from the payload's integer field, with -1 when that field is
                // missing or not numeric. The name comes from the connector-name field that
                // buildEventJson wrote.
                Advertising.AdType fromInt = Advertising.AdType.fromInt(jSONObject2.optInt(StringDecoder.AD_TYPE, -1));
                String optString = jSONObject2.optString(StringDecoder.CONNECTOR_NAME);
                List<String> adFields = getConnector().getAdFields();
                if (adFields != null && !adFields.isEmpty()) {
                    JSONObject jSONObject3 = new JSONObject();
                    for (String str2 : adFields) {
                        Object opt = jSONObject2.opt(str2);
                        if (opt != null) {
                            jSONObject3.put(str2, opt);
                        }
                    }
                    customData = getConnector().getAdsCustomData().getImpressionCustomData(optString, fromInt, jSONObject3);
                }
            }
            // Custom data is attached, under a key from decryptString, only when it is non-null
            // and has at least one entry. An empty object adds nothing to the payload.
            if (customData != null) {
                int i2 = sequenceCounter + 3;
                sequenceIndex = i2 % 128;
                int i3 = i2 % 2;
                if (customData.length() > 0) {
                    jSONObject2.putOpt(decryptString(3, 14, '\u1040').intern(), customData);
                }
            }
        } catch (JSONException e) {
            // A JSON failure here is logged and not rethrown, so the impression is still reported,
            // just without custom data.
            Logger.error(decryptString(27, 17, '\u636f').intern(), decryptString(44, 44, '\0').intern() + e.getMessage());
        }
        // Reached for impressions whether or not custom data was attached.
        this.adEventSender.onAdShown(jSONObject2);
    }

    public JSONObject buildEventJson(JSONObject jSONObject) {
        // A fresh object receives the connector name, connector version and SDK version first. If
        // one of those puts fails, the fields after it are skipped and a warning is logged.
        JSONObject jSONObject2 = new JSONObject();
        try {
            jSONObject2.put(StringDecoder.CONNECTOR_NAME, getConnector().getConnectorName());
            jSONObject2.put(StringDecoder.CONNECTOR_VERSION, getConnector().getConnectorVersion());
            jSONObject2.put(StringDecoder.SDK_VERSION, getConnector().getFullSdkVersion());
        } catch (JSONException e) {
            Logger.warn(decryptString(27, 17, '\u636f').intern(), decryptString(27, 88, '\0').intern() + e.getLocalizedMessage());
        }
        // The caller's entries are copied in after the connector fields. Whether a caller key
        // equal to one of those fields replaces it is decided by copyJSONEntries.
        getAgent().copyJSONEntries(jSONObject2, jSONObject);
        int i = sequenceIndex + 99;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        return jSONObject2;
    }

    public void registerForEvent(String str, final LocalEvent localEvent) {
        // The listener is wrapped so each delivery moves onto the connector thread through
        // runOnConnectorThread: inline when the event already fires there, queued otherwise. The
        // wrapper, not the given listener, is what sits in localEvents, so registering the same
        // name again replaces it.
        registerForEventOnMainThread(str, new LocalEvent() {

            @Override
            public void onEvent(final JSONObject json, final Object... args) {
                runOnConnectorThread(new SafeRunnable() {

                    @Override
                    public void safeRun() {
                        localEvent.onEvent(json, args);
                    }
                });
            }
        });
        int i = sequenceIndex + 67;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    public synchronized void registerForEventOnMainThread(String str, LocalEvent localEvent) {
        int i = sequenceCounter + 117;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            // Synchronized on this instance so concurrent registrations do not corrupt the
            // HashMap. A second registration under the same name replaces the first.
            this.localEvents.put(str, localEvent);
            int i2 = 10 / 0;
        } else {
            this.localEvents.put(str, localEvent);
        }
        int i3 = sequenceIndex + 79;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public synchronized void unregisterFromAllEvents() {
        int i = sequenceIndex + 55;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Drops every local listener and detaches from ActivityTracker. The constructor is the
        // only place in this class that calls addCallback, so this instance is not re-attached by
        // anything here.
        this.localEvents.clear();
        ActivityTracker.getInstance().removeCallback(this);
        int i3 = sequenceIndex + 3;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 96 / 0;
        }
    }

    public void onCallbackReceived(CallbackPayload callbackPayload) {
        int i = sequenceIndex + 23;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // Delegates to the two-argument form, which decides whether to pass through the main
            // thread first.
            onCallbackReceived(callbackPayload, true);
        } else {
            onCallbackReceived(callbackPayload, false);
        }
    }

    /**
     * With the flag set, the payload goes through the main-thread queue first and is posted to the
     * connector thread from there, so it runs after main-thread work already queued. Without the
     * flag, it is posted to the connector thread at once. The payload is itself the SafeRunnable
     * that runs there. Any Throwable thrown while posting is caught and ignored, so the caller
     * never learns of a failure.
     */
    public void onCallbackReceived(final CallbackPayload callbackPayload, boolean z) {
        int i = sequenceCounter + 99;
        sequenceIndex = i % 128;
        try {
            if (i % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            if (z) {
                postOnMainThread(new SafeRunnable() {

                    @Override
                    public void safeRun() {
                        AdEventHandler.this.postOnConnectorThread(callbackPayload);
                    }
                });
                return;
            }
            postOnConnectorThread(callbackPayload);
        } catch (Throwable th) {
            return;
        }
        int i2 = sequenceIndex + 31;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
    }

    public void runOnMainThread(SafeRunnable safeRunnable) {
        int i = sequenceCounter + 11;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Passed straight to TaskDispatcher, which decides whether the task runs inline when the
        // caller is already on the main thread.
        TaskDispatcher.runOnMainThread(safeRunnable);
        int i3 = sequenceIndex + 1;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void postOnMainThread(SafeRunnable safeRunnable) {
        int i = sequenceCounter + 57;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            // Always queued through postToMain, so the runnable never runs before this method
            // returns.
            TaskDispatcher.postToMain(safeRunnable);
            int i2 = 96 / 0;
        } else {
            TaskDispatcher.postToMain(safeRunnable);
        }
    }

    @Deprecated
    public void postDeplayedOnMainThread(SafeRunnable safeRunnable, long timeoutInMillis) {
        int i = sequenceIndex + 107;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Same effect as postDelayedOnMainThread; the delay is in milliseconds.
        TaskDispatcher.postToMainDelayed(safeRunnable, timeoutInMillis);
        int i3 = sequenceIndex + 31;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void postDelayedOnMainThread(SafeRunnable safeRunnable, long timeoutInMillis) {
        int i = sequenceCounter + 19;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        TaskDispatcher.postToMainDelayed(safeRunnable, timeoutInMillis);
        int i3 = sequenceIndex + 17;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    public void runOnConnectorThread(SafeRunnable safeRunnable) {
        int i = sequenceIndex + 77;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // Work runs inline only when the calling thread's looper is the connector handler's
            // looper. On any other thread, it is posted and runs later, so callers must not expect
            // its effects on return.
            Looper looper = Looper.myLooper();
            Looper connectorLooper = getAgent().getConnectorHandler().getLooper();
            ((AdEventHandler) null).superHashCode();
            if (looper != connectorLooper) {
                postOnConnectorThread(safeRunnable);
                return;
            }
        } else if (Looper.myLooper() != getAgent().getConnectorHandler().getLooper()) {
            postOnConnectorThread(safeRunnable);
            return;
        }
        int i2 = sequenceCounter + 17;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        // Inline path: the runnable runs synchronously, so its effects are visible when this
        // method returns.
        safeRunnable.run();
        int i4 = sequenceCounter + 87;
        sequenceIndex = i4 % 128;
        if (i4 % 2 == 0) {
            ((AdEventHandler) null).superHashCode();
        }
    }

    public void postOnConnectorThread(SafeRunnable safeRunnable) {
        int i = sequenceCounter + 85;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            // Posts even when already on the connector thread, so the runnable runs after the
            // current task and anything queued before it. Use runOnConnectorThread when inline
            // execution is wanted.
            getAgent().getConnectorHandler().post(safeRunnable);
        } else {
            getAgent().getConnectorHandler().post(safeRunnable);
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceCounter + 103;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
    }

    public void postDelayedOnConnectorThread(SafeRunnable safeRunnable, long timeoutInMillis) {
        int i = sequenceCounter + 87;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            // The delay is in milliseconds and counts from the moment of posting.
            getAgent().getConnectorHandler().postDelayed(safeRunnable, timeoutInMillis);
            int i2 = 73 / 0;
        } else {
            getAgent().getConnectorHandler().postDelayed(safeRunnable, timeoutInMillis);
        }
    }

    public String getWebViewJs() {
        int i = sequenceIndex + 75;
        sequenceCounter = i % 128;
        String str;
        if (i % 2 == 0) {
            // The script is read from the connector on each call; nothing is cached here.
            str = getConnector().getWebViewScript();
        } else {
            str = getConnector().getWebViewScript();
            int length = ((Object[]) null).length;
        }
        int i2 = sequenceIndex + 35;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    public JSONObject getRemoteConfig() {
        int i = sequenceCounter + 111;
        sequenceIndex = i % 128;
        JSONObject jSONObject;
        if (i % 2 == 0) {
            jSONObject = getConnector().getRemoteConfigJson();
            int length = ((Object[]) null).length;
        } else {
            jSONObject = getConnector().getRemoteConfigJson();
        }
        int i2 = sequenceCounter + 15;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return jSONObject;
    }

    public JSONObject getConfigRegexJson() {
        // getRemoteConfig must return non-null, since has is called on it directly. When the
        // section exists but is not a JSON object, optJSONObject returns null, so callers can get
        // null here as well as an empty object when the section is absent.
        if (getRemoteConfig().has(StringDecoder.CONFIG_REGEX)) {
            int i = sequenceIndex + 91;
            sequenceCounter = i % 128;
            int i2 = i % 2;
            JSONObject optJSONObject = getRemoteConfig().optJSONObject(StringDecoder.CONFIG_REGEX);
            int i3 = sequenceIndex + 111;
            sequenceCounter = i3 % 128;
            if (i3 % 2 == 0) {
                return optJSONObject;
            }
            int i4 = 29 / 0;
            return optJSONObject;
        }
        return new JSONObject();
    }

    public JSONArray getConfigRegexArray(String key) {
        // Example: with regex config {k: [a.*]} and key k, that array is returned. A missing key
        // yields a new empty array. A present value that is not an array yields null from
        // optJSONArray.
        if (getConfigRegexJson().has(key)) {
            int i = sequenceCounter + 25;
            sequenceIndex = i % 128;
            int i2 = i % 2;
            JSONArray optJSONArray = getConfigRegexJson().optJSONArray(key);
            int i3 = sequenceCounter + 5;
            sequenceIndex = i3 % 128;
            if (i3 % 2 == 0) {
                ((AdEventHandler) null).superHashCode();
            }
            return optJSONArray;
        }
        JSONArray jSONArray = new JSONArray();
        int i4 = sequenceCounter + 103;
        sequenceIndex = i4 % 128;
        int i5 = i4 % 2;
        return jSONArray;
    }

    public JSONObject getConfigQueryParamsJson() {
        int i = sequenceIndex + 101;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Same scheme as the regex section: a present section is returned through optJSONObject,
        // and an absent one gives a new empty object.
        if (getRemoteConfig().has(StringDecoder.CONFIG_QUERY_PARAMS)) {
            int i3 = sequenceCounter + 31;
            sequenceIndex = i3 % 128;
            int i4 = i3 % 2;
            return getRemoteConfig().optJSONObject(StringDecoder.CONFIG_QUERY_PARAMS);
        }
        JSONObject jSONObject = new JSONObject();
        int i5 = sequenceCounter + 55;
        sequenceIndex = i5 % 128;
        int i6 = i5 % 2;
        return jSONObject;
    }

    public JSONArray getConfigQueryParamArray(String key) {
        int i = sequenceIndex + 121;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // A missing key gives a new empty array, while a present key whose value is not an
            // array gives null.
            boolean has = getConfigQueryParamsJson().has(key);
            int length = ((Object[]) null).length;
            if (has) {
                return getConfigQueryParamsJson().optJSONArray(key);
            }
        } else if (getConfigQueryParamsJson().has(key)) {
            return getConfigQueryParamsJson().optJSONArray(key);
        }
        JSONArray jSONArray = new JSONArray();
        int i2 = sequenceCounter + 69;
        sequenceIndex = i2 % 128;
        int i3 = i2 % 2;
        return jSONArray;
    }

    public JSONObject getConfigKeysJson() {
        int i = sequenceIndex + 115;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // A missing keys section gives a new empty object. A present one is returned through
            // optJSONObject, which is null when the value is not an object.
            boolean has = getRemoteConfig().has(StringDecoder.CONFIG_KEYS);
            int i2 = 8 / 0;
            if (!has) {
                return new JSONObject();
            }
        } else if (!getRemoteConfig().has(StringDecoder.CONFIG_KEYS)) {
            return new JSONObject();
        }
        JSONObject optJSONObject = getRemoteConfig().optJSONObject(StringDecoder.CONFIG_KEYS);
        int i3 = sequenceCounter + 13;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
        return optJSONObject;
    }

    public JSONArray getConfigKeyArray(String key) {
        int i = sequenceIndex + 47;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            // Same lookup as the other array helpers: empty array for a missing key, null for a
            // present non-array value.
            boolean has = getConfigKeysJson().has(key);
            ((AdEventHandler) null).superHashCode();
            if (has) {
                return getConfigKeysJson().optJSONArray(key);
            }
        } else if (getConfigKeysJson().has(key)) {
            return getConfigKeysJson().optJSONArray(key);
        }
        JSONArray jSONArray = new JSONArray();
        int i2 = sequenceIndex + 37;
        sequenceCounter = i2 % 128;
        int i3 = i2 % 2;
        return jSONArray;
    }

    public String getFirstValueForArrayKey(JSONObject jSONObject, String str) {
        int i = sequenceCounter + 93;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // The key list configured under str is handed, with the JSON, to the agent's getFirstKey.
        // The result is the JSON's value under the key that call returns, read with optString,
        // which turns non-string values into text.
        String optString = jSONObject.optString(getAgent().getFirstKey(jSONObject, getConfigKeyArray(str)));
        int i3 = sequenceIndex + 59;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 56 / 0;
        }
        return optString;
    }

    public String getFirstMatchForRegexArrayKey(String str, String str2) {
        int i = sequenceIndex + 95;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // The regex list under str2 comes from getConfigRegexArray, so a missing key gives the
        // agent an empty array rather than null.
        String firstRegexMatch = getAgent().getFirstRegexMatch(str, getConfigRegexArray(str2));
        int i3 = sequenceIndex + 21;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return firstRegexMatch;
        }
        ((AdEventHandler) null).superHashCode();
        return firstRegexMatch;
    }

    public boolean matchesOneFromRegexJson(String value, String key) {
        int i = sequenceIndex + 17;
        sequenceCounter = i % 128;
        boolean matchesOne;
        if (i % 2 != 0) {
            // Unlike getFirstMatchForRegexArrayKey, this reads the list with optJSONArray
            // directly. A missing or non-array key therefore passes null to matchesOne.
            matchesOne = getAgent().matchesOne(value, getConfigRegexJson().optJSONArray(key));
            ((AdEventHandler) null).superHashCode();
        } else {
            matchesOne = getAgent().matchesOne(value, getConfigRegexJson().optJSONArray(key));
        }
        int i2 = sequenceCounter + 125;
        sequenceIndex = i2 % 128;
        if (i2 % 2 != 0) {
            return matchesOne;
        }
        ((AdEventHandler) null).superHashCode();
        return matchesOne;
    }

    public String getFirstQueryParamForArrayKey(String str, String str2) {
        int i = sequenceCounter + 107;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // The parameter list under str2 comes from getConfigQueryParamArray, so a missing key
        // gives the agent an empty array.
        String firstQueryParam = getAgent().getFirstQueryParam(str, getConfigQueryParamArray(str2));
        int i3 = sequenceIndex + 119;
        sequenceCounter = i3 % 128;
        int i4 = i3 % 2;
        return firstQueryParam;
    }

    public void replaceOnClickListener(final View view, final View.OnClickListener onClickListener) {
        // The listener is set through runOnMainThread because Android views are to be changed only
        // from the main thread. If the task is queued, the new listener is not yet in place when
        // this method returns.
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                view.setOnClickListener(onClickListener);
            }
        });
        int i = sequenceIndex + 93;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    public void replaceOnTouchListener(final View view, final View.OnTouchListener onTouchListener) {
        // Same main-thread routing as replaceOnClickListener, for the touch listener.
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                view.setOnTouchListener(onTouchListener);
            }
        });
        int i = sequenceCounter + 119;
        sequenceIndex = i % 128;
        int i2 = i % 2;
    }

    @Deprecated
    public void replaceOnMediaCompletionListener(final View view, final MediaPlayer.OnCompletionListener onCompletionListener) {
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // Views that are not a VideoView are ignored without any error or log.
                if (view instanceof VideoView) {
                    ((VideoView) view).setOnCompletionListener(onCompletionListener);
                }
            }
        });
        int i = sequenceIndex + 67;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 20 / 0;
        }
    }

    public void replaceOnMediaCompletionListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnCompletionListener onCompletionListener) {
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // A MediaPlayer holds one completion listener, so this replaces any listener set
                // before.
                mediaPlayer.setOnCompletionListener(onCompletionListener);
            }
        });
        int i = sequenceCounter + 75;
        sequenceIndex = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i2 = 85 / 0;
    }

    @Deprecated
    public void replaceOnMediaPreparedListener(final View view, final MediaPlayer.OnPreparedListener onPreparedListener) {
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                if (view instanceof VideoView) {
                    ((VideoView) view).setOnPreparedListener(onPreparedListener);
                }
            }
        });
        int i = sequenceIndex + 125;
        sequenceCounter = i % 128;
        int i2 = i % 2;
    }

    public void replaceOnMediaPreparedListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnPreparedListener onPreparedListener) {
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // Replaces the player's single prepared listener, on the main thread.
                mediaPlayer.setOnPreparedListener(onPreparedListener);
            }
        });
        int i = sequenceIndex + 27;
        sequenceCounter = i % 128;
        if (i % 2 != 0) {
            int length = ((Object[]) null).length;
        }
    }

    public void replaceOnMediaInfoListener(final MediaPlayer mediaPlayer, final MediaPlayer.OnInfoListener onInfoListener) {
        runOnMainThread(new SafeRunnable() {

            @Override
            public void safeRun() {
                // Replaces the player's single info listener, on the main thread.
                mediaPlayer.setOnInfoListener(onInfoListener);
            }
        });
        int i = sequenceCounter + 49;
        sequenceIndex = i % 128;
        int i2 = i % 2;
    }

    public MediaPlayer getMediaPlayer(VideoView videoView) {
        int i = sequenceCounter + 19;
        sequenceIndex = i % 128;
        MediaPlayer mediaPlayer;
        if (i % 2 == 0) {
            // The player is looked up by the agent each time; nothing is cached here.
            mediaPlayer = getAgent().getMediaPlayer(videoView);
            int i2 = 26 / 0;
        } else {
            mediaPlayer = getAgent().getMediaPlayer(videoView);
        }
        int i3 = sequenceIndex + 49;
        sequenceCounter = i3 % 128;
        if (i3 % 2 == 0) {
            return mediaPlayer;
        }
        int length = ((Object[]) null).length;
        return mediaPlayer;
    }

    public <T> T getObject(Class cls, ProbeSpec probeSpec) {
        int i = sequenceCounter + 85;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Chains to the four-argument form with no parent and a null default, so a failed lookup
        // returns null.
        Object object = getObject(cls, probeSpec, (Object) null);
        int i3 = sequenceCounter + 49;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 93 / 0;
        }
        return (T) object;
    }

    public <T> T getObject(Class cls, ProbeSpec spec, T defaultValue) {
        int i = sequenceIndex + 41;
        sequenceCounter = i % 128;
        Object object;
        if (i % 2 != 0) {
            // Chains to the four-argument form with no parent object.
            object = getObject(cls, null, spec, defaultValue);
            ((AdEventHandler) null).superHashCode();
        } else {
            object = getObject(cls, null, spec, defaultValue);
        }
        return (T) object;
    }

    public <T> T getObject(Class cls, Object parent, ProbeSpec probeSpec) {
        int i = sequenceCounter + 67;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Chains to the four-argument form with a null default value.
        Object object = getObject(cls, parent, probeSpec, null);
        int i3 = sequenceCounter + 113;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return (T) object;
        }
        ((AdEventHandler) null).superHashCode();
        return (T) object;
    }

    public <T> T getObject(Class cls, Object parent, ProbeSpec probeSpec, T defaultValue) {
        int i = sequenceCounter + 107;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        Object obj;
        try {
            // Any Exception from the agent is reported through sendErrorForIntegration, with a
            // message built around the probe's name and the class, plus the integration name. The
            // default value is then returned instead of rethrowing. The cast to T is unchecked, so
            // a wrong type surfaces only where the caller uses the result.
            obj = getAgent().getObject(cls, parent, probeSpec, defaultValue);
        } catch (Exception e) {
            getAgent().sendErrorForIntegration(decryptString(27, 17, '\u636f').intern(),
                    decryptString(14, 115, '\0').intern() + probeSpec.getName() + decryptString(11, 129, '\0').intern()
                            + cls + decryptString(6, 140, '\0').intern(),
                    getConnector().getIntegrationName(), e, null, false);
            return defaultValue;
        }
        int i3 = sequenceCounter + 43;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return (T) obj;
        }
        ((AdEventHandler) null).superHashCode();
        return (T) obj;
    }

    private void dispatchLocalEvent(String event, Activity window, Bundle extra) {
        int i = sequenceCounter + 101;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // A name with no listener is ignored. The listener receives a new empty JSONObject, then
        // the activity and the bundle as its varargs. The bundle is null for every callback except
        // created and save-instance-state.
        LocalEvent localEvent = this.localEvents.get(event);
        if (localEvent != null) {
            localEvent.onEvent(new JSONObject(), window, extra);
            int i3 = sequenceIndex + 113;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        int i5 = sequenceIndex + 19;
        sequenceCounter = i5 % 128;
        int i6 = i5 % 2;
    }

    @Override
    public void onAppSentToBackground(Activity activity) {
        int i = sequenceIndex + 71;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            // Each lifecycle callback below maps to one name constant and runs the listener on the
            // thread that calls it. A listener added through registerForEvent then moves itself to
            // the connector thread.
            dispatchLocalEvent(StringDecoder.APP_SENT_TO_BACKGROUND, activity, null);
        } else {
            dispatchLocalEvent(StringDecoder.APP_SENT_TO_BACKGROUND, activity, null);
            ((AdEventHandler) null).superHashCode();
        }
        int i2 = sequenceIndex + 79;
        sequenceCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onAppReturnedToForeground(Activity activity) {
        int i = sequenceIndex + 41;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        dispatchLocalEvent(StringDecoder.APP_RETURNED_TO_FOREGROUND, activity, null);
        int i3 = sequenceCounter + 11;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        int length = ((Object[]) null).length;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        int i = sequenceCounter + 107;
        sequenceIndex = i % 128;
        int i2 = i % 2;
        // Passes the saved-state bundle, which Android gives as null on a first creation.
        dispatchLocalEvent(StringDecoder.ACTIVITY_CREATED, activity, bundle);
        int i3 = sequenceCounter + 57;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    @Override
    public void onActivityStarted(Activity activity) {
        int i = sequenceCounter + 35;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            dispatchLocalEvent(StringDecoder.ACTIVITY_STARTED, activity, null);
            int i2 = 24 / 0;
        } else {
            dispatchLocalEvent(StringDecoder.ACTIVITY_STARTED, activity, null);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        int i = sequenceIndex + 93;
        sequenceCounter = i % 128;
        if (i % 2 == 0) {
            dispatchLocalEvent(StringDecoder.ACTIVITY_RESUMED, activity, null);
        } else {
            dispatchLocalEvent(StringDecoder.ACTIVITY_RESUMED, activity, null);
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        int i = sequenceIndex + 107;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        dispatchLocalEvent(StringDecoder.ACTIVITY_PAUSED, activity, null);
        int i3 = sequenceCounter + 121;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        int i = sequenceIndex + 39;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        dispatchLocalEvent(StringDecoder.ACTIVITY_STOPPED, activity, null);
        int i3 = sequenceIndex + 39;
        sequenceCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 98 / 0;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        int i = sequenceIndex + 59;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        // Passes the bundle that the activity is saving its state into.
        dispatchLocalEvent(StringDecoder.ACTIVITY_SAVE_INSTANCE_STATE, activity, bundle);
        int i3 = sequenceCounter + 49;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        int i = sequenceCounter + 29;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            dispatchLocalEvent(StringDecoder.ACTIVITY_DESTROYED, activity, null);
            int length = ((Object[]) null).length;
        } else {
            dispatchLocalEvent(StringDecoder.ACTIVITY_DESTROYED, activity, null);
        }
        int i2 = sequenceIndex + 25;
        sequenceCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((AdEventHandler) null).superHashCode();
        }
    }

    final JSONObject createActivityJson(Activity activity) {
        // Writes the same three connector fields as buildEventJson, plus the activity's class name
        // under a key from decryptString. A JSONException is logged and the object built so far is
        // returned, so a consumer may get fewer fields but never null.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put(StringDecoder.CONNECTOR_NAME, getConnector().getConnectorName());
            jSONObject.put(StringDecoder.CONNECTOR_VERSION, getConnector().getConnectorVersion());
            jSONObject.put(StringDecoder.SDK_VERSION, getConnector().getFullSdkVersion());
            jSONObject.put(decryptString(7, 147, '\0').intern(), activity.getClass().getName());
            int i = sequenceIndex + 121;
            sequenceCounter = i % 128;
            int i2 = i % 2;
        } catch (JSONException e) {
            Logger.warn(decryptString(27, 17, '\u636f').intern(), decryptString(30, 162, '\ua74b').intern());
        }
        int i3 = sequenceCounter + 121;
        sequenceIndex = i3 % 128;
        if (i3 % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return jSONObject;
    }

    static void dispatchViewEvent(AdEventHandler adEventHandler, String str, String str2, JSONObject jSONObject, View view, Object obj) {
        // The lookup key is str, a one-character string from decryptString, and str2 joined
        // together, so a listener must be registered under exactly that combined string. The
        // listener is called on the current thread with the JSON, the view and obj.
        LocalEvent localEvent = adEventHandler.localEvents.get(str + decryptString(1, 146, '\0').intern() + str2);
        if (localEvent != null) {
            int i = sequenceCounter + 43;
            sequenceIndex = i % 128;
            int i2 = i % 2;
            localEvent.onEvent(jSONObject, view, obj);
        }
        int i3 = sequenceCounter + 9;
        sequenceIndex = i3 % 128;
        if (i3 % 2 != 0) {
            return;
        }
        ((AdEventHandler) null).superHashCode();
    }

    static void dispatchViewEvent(AdEventHandler adEventHandler, String str, String str2, JSONObject jSONObject, View view, Object obj, Object obj2) {
        // Uses the same key scheme as the six-argument form, passing view, obj and obj2 in that
        // order as the first varargs entries.
        LocalEvent localEvent = adEventHandler.localEvents.get(str + decryptString(1, 146, '\0').intern() + str2);
        if (localEvent != null) {
            int i = sequenceIndex + 39;
            sequenceCounter = i % 128;
            Object[] args;
            if (i % 2 != 0) {
                args = new Object[5];
                args[0] = view;
                args[1] = obj;
                args[2] = obj2;
            } else {
                args = new Object[]{view, obj, obj2};
            }
            localEvent.onEvent(jSONObject, args);
            int i2 = sequenceCounter + 39;
            sequenceIndex = i2 % 128;
        }
        int i3 = sequenceCounter + 119;
        sequenceIndex = i3 % 128;
        int i4 = i3 % 2;
    }

    private static char[] decryptionKey = new char[192];
    private static long decryptionSalt = -13427550989650019L;

    // Decodes an obfuscated string from the key table.
    static String decryptString(int length, int offset, char key) {
        int i = sequenceIndex + 87;
        sequenceCounter = i % 128;
        int i2 = i % 2;
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            int i3 = sequenceIndex + 21;
            sequenceCounter = i3 % 128;
            int i4 = i3 % 2;
            // Each output character is the table entry at offset plus index, XORed with index
            // times the salt and with key, then cut to its low 16 bits by the char cast. offset
            // plus length must stay within the 192-entry table; for example, length 44 at offset
            // 44 reads entries 44 to 87.
            chars[index] = (char) (int) (decryptionKey[offset + index] ^ index * decryptionSalt ^ key);
        }
        return new String(chars);
    }

    final class ClickedRelay<K, T> {
        private ClickedRelay() {
        }
    }

    final class ChangedRelay<K, T> {
        private ChangedRelay() {
        }
    }

    final class HiddenRelay<K, T> {
        private HiddenRelay() {
        }
    }

    final class ShownRelay<K, T> {
        private ShownRelay() {
        }
    }

    final class ScrolledRelay<K, T> {
        private ScrolledRelay() {
        }
    }

    final class TouchedRelay<K, T> {
        private TouchedRelay() {
        }
    }

    final class RemovedRelay<K, T> {
        private RemovedRelay() {
        }
    }

    final class AddedRelay<K, T> {
        private AddedRelay() {
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
