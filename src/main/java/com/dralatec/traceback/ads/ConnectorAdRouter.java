package com.dralatec.traceback.ads;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;

/**
 * Runs the scripts of one ad-unit item of a network's rule file. Each action of the item (and of
 * the items it inherits from) is a script; the router runs an action when an event of the same
 * name arrives: an ad SDK callback relayed by the network's bridge, an activity lifecycle event,
 * or an event of a tracked view, window or web view.
 */
public class ConnectorAdRouter extends AdEventHandler implements ConnectorAdListener {
    /** The action run once the router is set up. */
    public static final String ACTION_INIT = "init";
    /** The action run when the connector's web-view script has been updated. */
    public static final String ACTION_WEB_VIEW_JS = "webViewJsUpdated";
    /** The action run when the router is released. */
    public static final String ACTION_RELEASE = "release";
    /**
     * Suffix of the action run at once on the thread where an event happens; the action without
     * the suffix runs afterwards on the connector thread.
     */
    public static final String IMMEDIATE_SUFFIX = "Now";

    private final ScriptFunctions eventSource;
    private final AbstractBridge registry;
    private final SettingsChain storage;
    private final Arguments scope;
    private final BridgeContext adCallback;
    private final List<ActivityResumeWatcher> activityWatchers = new ArrayList<ActivityResumeWatcher>();
    private final List<ActivityLifecycleObserver> lifecycleObservers = new ArrayList<ActivityLifecycleObserver>();

    public ConnectorAdRouter(ConfigConnector connector, ScriptFunctions eventSource, AbstractBridge registry,
                             SettingsChain storage, Arguments scope) {
        super(connector);
        this.eventSource = eventSource;
        this.registry = registry;
        this.storage = storage;
        this.scope = scope != null ? scope : new Arguments();
        this.adCallback = new BridgeCallback(this, false);
    }

    /** Runs the init action on the connector thread, once the router is built. */
    @Override
    protected void registerListeners() {
        postOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                performAction(ACTION_INIT, false, true, new ArrayList<Object>());
            }
        });
    }

    @Override
    public ConfigConnector getConnector() {
        return (ConfigConnector) super.getConnector();
    }

    public String getLogTag() {
        String tag = getConnector().getLogTag();
        return storage != null ? tag + "/" + storage.getName() : tag;
    }

    /** The item chain whose actions this router runs. */
    public SettingsChain getStorage() {
        return storage;
    }

    /** The built-in script functions. */
    public EventSource getEventSource() {
        return eventSource;
    }

    /** The network's bridge: its handlers and its class table. */
    public AbstractBridge getRegistry() {
        return registry;
    }

    /** The context handed to bridge handlers, through which SDK callbacks come back as actions. */
    public BridgeContext getAdCallback() {
        return adCallback;
    }

    /** The root scope of the rule file. */
    public Arguments getScope() {
        return scope;
    }

    /** The script action of this name in the item chain, or null. */
    public ActionHandler findAdapter(String name) {
        return storage != null ? storage.findAttribute(name) : null;
    }

    /**
     * Runs the action named {@code name} with {@code args}.
     *
     * @param immediate whether this is the call made at once on the thread of the event: it runs
     *                  the action named {@code name + IMMEDIATE_SUFFIX}
     * @param quiet     whether a missing action goes unlogged (for frequent events)
     * @return the action's result, or null
     */
    public Object performAction(String name, boolean immediate, boolean quiet, List args) {
        String actionName = immediate ? name + IMMEDIATE_SUFFIX : name;
        ActionHandler action = findAdapter(actionName);
        if (action == null) {
            if (!quiet && !immediate) {
                Logger.debug(getLogTag(), "no action " + actionName);
            }
            return null;
        }
        List<Object> values = args != null ? new ArrayList<Object>(args) : new ArrayList<Object>();
        try {
            ValueWrapper result = action.execute(scope, this, values);
            return result != null ? result.getValue() : null;
        } catch (Throwable t) {
            ErrorLog.error(getLogTag(), "action " + actionName + " failed", t);
            return null;
        }
    }

    /** The same as {@link #performAction(String, boolean, boolean, List)}. */
    public Object reportEvent(String name, boolean immediate, boolean quiet, List args) {
        return performAction(name, immediate, quiet, args);
    }

    /** Whether the activity is one of the named ones (class name or simple name); no names allow all. */
    public static boolean isActivityAllowed(Activity activity, List names) {
        if (names == null || names.isEmpty()) {
            return true;
        }
        if (activity == null) {
            return false;
        }
        Class<?> type = activity.getClass();
        return names.contains(type.getName()) || names.contains(type.getSimpleName());
    }

    // -------------------------------------------------------------------------------------------
    // Relays that turn tracked events into actions

    /** Tracks the activities that the config names; their events run actions. */
    public void trackActivities(JSONObject config) {
        setupActivityAdHandler(config, new ReplyHandler(this, false), new ReplyHandler(this, true));
    }

    /** Tracks the windows' web views that the config names; their events run actions. */
    public void trackWindowViews(JSONObject config) {
        setupWindowViewAdHandler(config, new WebViewRelay(this, false), new WebViewRelay(this, true));
    }

    /** Tracks the ad views that the config names; their events run actions. */
    public void trackViews(JSONObject config, ViewAdsCallback callback) {
        if (callback != null) {
            setupViewAdsHandler(config, new TraceListener(this, false), new TraceListener(this, true), callback);
        } else {
            setupViewAdsHandler(config, new TraceListener(this, false), new TraceListener(this, true));
        }
    }

    /** Runs actions on the lifecycle events of the named activities (all when none are named). */
    public void trackLifecycle(List activities) {
        ActivityLifecycleObserver observer = new ActivityLifecycleObserver(this, activities);
        ActivityResumeWatcher watcher = new ActivityResumeWatcher(new ActivityNotifier(this, activities));
        synchronized (this) {
            lifecycleObservers.add(observer);
            activityWatchers.add(watcher);
        }
        ActivityTracker.getInstance().addCallback(observer);
    }

    // -------------------------------------------------------------------------------------------
    // ConnectorAdListener

    /** The connector's web-view script was updated. */
    @Override
    public void dispatchEvent() {
        runOnConnectorThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                performAction(ACTION_WEB_VIEW_JS, false, true, Collections.<Object>singletonList(getWebViewJs()));
            }
        });
    }

    @Override
    public void release() {
        List<ActivityLifecycleObserver> observers;
        List<ActivityResumeWatcher> watchers;
        synchronized (this) {
            observers = new ArrayList<ActivityLifecycleObserver>(lifecycleObservers);
            watchers = new ArrayList<ActivityResumeWatcher>(activityWatchers);
            lifecycleObservers.clear();
            activityWatchers.clear();
        }
        for (ActivityLifecycleObserver observer : observers) {
            ActivityTracker.getInstance().removeCallback(observer);
        }
        for (ActivityResumeWatcher watcher : watchers) {
            watcher.release();
        }
        clearActivityAdHandlers();
        clearWindowViewAdHandlers();
        clearViewAdsHandlers();
        performAction(ACTION_RELEASE, false, true, new ArrayList<Object>());
    }

    // -------------------------------------------------------------------------------------------
    // The bridge callback context: an SDK callback becomes the action of the same name, run on
    // the connector thread.

    static final class BridgeCallback implements BridgeContext {
        final ConnectorAdRouter router;
        private final boolean ignoreFreq;

        BridgeCallback(ConnectorAdRouter router, boolean ignoreFreq) {
            this.router = router;
            this.ignoreFreq = ignoreFreq;
        }

        @Override
        public Object invoke(String event, List<Object> args) {
            router.onCallbackReceived(new BridgeCallbackTask(this, event, ignoreFreq, args));
            return null;
        }
    }

    static final class BridgeCallbackTask extends CallbackPayload {

        private String op;

        private boolean ignoreFreq;

        private List args;

        private BridgeCallback callback;

        BridgeCallbackTask(BridgeCallback param1, String paramString, boolean paramBoolean, List paramList)
        {
            super();
            callback = param1;
            this.op = paramString;
            this.ignoreFreq = paramBoolean;
            this.args = paramList;
        }

        @Override
        public final void safeRun()
        {
            callback.router.performAction(this.op, false, this.ignoreFreq, this.args);
        }
    }

    // -------------------------------------------------------------------------------------------
    // The web-view relay: each of the eight events of a tracked window's web view runs the action
    // named after it.

    static final class WebViewRelay extends JsCallback<WebView, View> {

        private boolean ignoreFreq;

        private ConnectorAdRouter router;

        WebViewRelay(ConnectorAdRouter ctVar, boolean paramBoolean)
        {
            super();
        	router = ctVar;
        	this.ignoreFreq = paramBoolean;
        }

        @Override
        public final void dispatchHide(JSONObject paramJSONObject, WebView paramWebView, View paramView)
        {
            int i = stateCounter + 83;
            stateIndex = i % 128;
            int i1 = i % 2;
            boolean bool = false;
            int i2;
            int i3;
            int i4;
            if ((i1 == 0 ? 41 : 0) != 0)
            {
                i2 = 88;
                bool = true;
                i3 = 76;
                i4 = 1587;
            }
            else
            {
                i2 = 7;
                i3 = 11;
                i4 = 145;
            }
            dispatchEvent(decodeString(i2, bool, i3, i4, "\0".repeat(76)).intern(), paramJSONObject, paramWebView, null, paramView);
        }

        @Override
        public final void dispatchRemove(JSONObject paramJSONObject, WebView paramWebView, View paramView)
        {
            int i = stateCounter + 31;
            stateIndex = i % 128;
            dispatchEvent(((i % 2 == 0 ? 1 : 0) != 1
                    ? decodeString(3, true, 16, 145, "\0".repeat(16))
                    : decodeString(2, false, 105, 24553, "\0".repeat(105))).intern(),
                    paramJSONObject, paramWebView, null, paramView);
        }

        @Override
        public final void dispatchAsync(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
        {
            int i = stateCounter + 21;
            stateIndex = i % 128;
            int i1 = i % 2;
            dispatchEvent(decodeString(7, false, 9, 141, "\0".repeat(9)).intern(), paramJSONObject, paramWebView, paramObject, paramView);
            int i2 = stateCounter + 7;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final void dispatchDelete(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
        {
            int i = stateCounter + 103;
            stateIndex = i % 128;
            dispatchEvent(((i % 2 == 0 ? 40 : 97) != 97
                    ? decodeString(2, false, 67, 3819, "\0".repeat(67))
                    : decodeString(3, true, 15, 141, "\0".repeat(15))).intern(),
                    paramJSONObject, paramWebView, paramObject, paramView);
        }

        @Override
        public final void dispatchClear(JSONObject paramJSONObject, WebView paramWebView, View paramView)
        {
            int i = stateCounter + 59;
            stateIndex = i % 128;
            dispatchEvent(((i % 2 == 0 ? 0 : 1) != 1
                    ? decodeString(12, true, 101, 13434, "\0".repeat(101))
                    : decodeString(7, false, 8, 142, "\0\0\0\0\0\0\0\0")).intern(),
                    paramJSONObject, paramWebView, null, paramView);
            int i1 = stateCounter + 63;
            stateIndex = i1 % 128;
            if ((i1 % 2 == 0 ? 45 : 3) != 45)
            {
                return;
            }
            try
            {
                int i2 = 23 / 0;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }

        @Override
        public final void dispatchRecord(JSONObject paramJSONObject, WebView paramWebView, View paramView)
        {
            int i = stateCounter + 67;
            stateIndex = i % 128;
            int i1 = i % 2;
            dispatchEvent(decodeString(7, false, 12, 146, "\0".repeat(12)).intern(), paramJSONObject, paramWebView, null, paramView);
            int i2 = stateCounter + 123;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final void dispatchFinish(JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
        {
            int i = stateIndex + 5;
            stateCounter = i % 128;
            int i1 = i % 2;
            dispatchEvent(decodeString(10, false, 20, 145, "\0".repeat(20)).intern(), paramJSONObject, paramWebView, paramObject, paramView);
            int i2 = stateIndex + 85;
            stateCounter = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1)
            {
                return;
            }
            try
            {
                int length = ((Object[]) null).length;
                return;
            }
            catch (Throwable e)
            {
                throw e;
            }
        }

        @Override
        public final void dispatchUpdate(JSONObject paramJSONObject, WebView paramWebView, View paramView)
        {
            int i = stateCounter + 37;
            stateIndex = i % 128;
            int i1 = i % 2;
            dispatchEvent(decodeString(1, true, 11, 150, "\0".repeat(11)).intern(), paramJSONObject, paramWebView, null, paramView);
            int i2 = stateCounter + 33;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
        }

        // Forwards the prefixed event name and its arguments to the owning router.
        private void dispatchEvent(String paramString, JSONObject paramJSONObject, WebView paramWebView, Object paramObject, View paramView)
        {
        	router.performAction(decodeString(13, false, 17, 141, "\0".repeat(17)).intern() + paramString, this.ignoreFreq, false, Arrays.asList(new Object[] { paramJSONObject, paramWebView, paramObject, paramView }));
            int i = stateIndex + 79;
            stateCounter = i % 128;
            int i1 = i % 2;
        }
    
        private static int stateIndex = 1 ;
        private static int stateCounter = 0 ;
    
        // Decodes an encoded string: shifts each char, rotates the result left and optionally reverses it.
        private static String decodeString(int xorSpeed, boolean clipStart, int keyShift, int keyRotation, String value) {
            char[] valChars = null;
            int i3 = stateIndex + 15;
            stateCounter = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            if (value != null) {
                int i4 = stateIndex + 23;
                stateCounter = i4 % 128;
                valChars = value.toCharArray();
                if (i4 % 2 != 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
            char[] resultBuffer = new char[keyShift];

            int i5 = stateIndex + 73;
            stateCounter = i5 % 128;
            int i6 = i5 % 2;
            for(int i=0; i<keyShift;i++){
                resultBuffer[i] = (char) (valChars[i] + keyRotation);
                resultBuffer[i] -= xorOffset;
            }

            if (xorSpeed > 0) {
                int i7 = stateCounter + 3;
                stateIndex = i7 % 128;
                int i8 = i7 % 2;
                char[] cooked = new char[keyShift];
                System.arraycopy(resultBuffer, 0, cooked, 0, keyShift);
                int offset = keyShift - xorSpeed;
                System.arraycopy(cooked, 0, resultBuffer,    offset, xorSpeed);
                System.arraycopy(cooked, xorSpeed, resultBuffer,    0, offset);
            }

            if (clipStart) 
            {
                int i9 = stateCounter + 119;
                stateIndex = i9 % 128;
                int i10 = i9 % 2;
                char[] flipped = new char[keyShift];
                for (int i=0; i<keyShift; i++) {
                    int i11 = stateIndex + 97;
                    stateCounter = i11 % 128;
                    int i12 = i11 % 2;
                    flipped[i] = resultBuffer[keyShift-i-1];
                }
                resultBuffer = flipped;
                int i13 = stateIndex + 85;
                stateCounter = i13 % 128;
            }
            return new String(resultBuffer);
        }
        private static int xorOffset = 6 * 7 + 1;

        private int superHashCode()
        {
            return super.hashCode();
        }
    }
}
