/*
 * Watches views of the current activity for layout changes, finds the views that match a
 * configured class, and either records them directly or wraps the WebViews inside them in bridges
 * whose events go to the inherited dispatch methods. A visibility listener adds the layout
 * listener to each view that appears and removes it when the view disappears. Each layout change
 * runs trackView, which checks the activity, collects matches on a background task and attaches
 * them on the main thread or inline. The config, the scratch list and the weak-keyed maps are
 * shared by these steps; reload swaps the config and clearTracking detaches the listeners.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONObject;

final class WebViewTracker extends JsonEventDispatcher {

    // keys for the obfuscated strings decoded by decodeString
    private static char cipherKey0 = '\u176e';
    private static char cipherKey1 = '\u2c3d';
    private static char cipherKey2 = '\uc56b';
    private static char cipherKey3 = '\u76f7';

    // tables for the obfuscated strings decoded by decodeListenerString
    private static char[] listenerTable = {};
    private static int listenerShift = 7;
    private static boolean listenerUseBytes = true;
    private static boolean listenerUseChars = true;

    // tables for the obfuscated config keys decoded by decodeConfigKey
    private static char[] configKeyTable = new char[207];
    private static long configKeyFactor = 5605345381920256562L;

    /**
     * Null means every view passes isViewAllowed.
     */
    private ViewAdsCallback viewFilter;
    /**
     * Holds the bridge created for each WebView; being a WeakHashMap, an entry goes away once its
     * WebView is garbage collected.
     */
    Map<WebView, WebViewBridge> trackers = new WeakHashMap<>();
    /**
     * Marks views that attachViews has already handled, so a WebView is not bridged twice and
     * monitor mode can tell a first sighting from a repeat; the value stored is always this
     * tracker.
     */
    Map<View, WebViewTracker> trackedViews = new WeakHashMap<>();
    /**
     * Records which views currently carry layoutListener, so clearTracking knows where to remove
     * it.
     */
    private Map<View, View.OnLayoutChangeListener> layoutListeners = new WeakHashMap<>();
    TrackerConfig config = new TrackerConfig();
    /**
     * Scratch list reused by each background pass: it is cleared at the start and copied before
     * attachViews sees it.
     */
    List<View> pendingViews = new ArrayList<>();

    /**
     * Resolved from config.targetClassName on the first trackView call only; reload does not reset
     * it, so later config changes to that name are not picked up.
     */
    Class targetClass;
    private View.OnLayoutChangeListener layoutListener;
    private ViewListener attachListener;

    /**
     * From construction on, the singleton visibility tracker calls attachListener for views, so
     * layout listening starts without any further call.
     */
    WebViewTracker(JSONObject jsonConfig, ViewAdsCallback filter) {
        config = new TrackerConfig(jsonConfig);
        viewFilter = filter;
        layoutListener = new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Errors are logged rather than rethrown, so a failure in trackView does not
                // escape into the view's layout callback.
                try {
                    trackView(v);
                } catch (Throwable e) {
                    ErrorLogger.logDebug(decodeListenerString(null, 127, null, "").intern(),
                            decodeListenerString(null, 127, null, "").intern(), e);
                }
            }
        };
        attachListener = new ViewListener() {
            @Override
            public void onViewAppeared(View view) {
                // The same listener instance is shared by all views, which is what lets
                // clearTracking and onViewDisappeared remove it by reference.
                view.addOnLayoutChangeListener(layoutListener);
                layoutListeners.put(view, layoutListener);
            }

            @Override
            public void onViewDisappeared(View view) {
                view.removeOnLayoutChangeListener(layoutListener);
                layoutListeners.remove(view);
            }
        };
        ViewVisibilityTracker.getInstance().addListener(attachListener);
    }

    @Override
    protected final String keyFor(Object target) {
        // Returns null for every target.
        return null;
    }

    /**
     * Only the config and filter are replaced; listeners stay registered and targetClass keeps its
     * earlier value.
     */
    final void reload(JSONObject jsonConfig, ViewAdsCallback filter) {
        config = new TrackerConfig(jsonConfig);
        viewFilter = filter;
    }

    /**
     * Drops the delegate first, then unregisters from the visibility tracker so no new views get
     * the layout listener while existing ones are being detached.
     */
    final void clearTracking() {
        setDelegate(null);
        ViewVisibilityTracker.getInstance().removeListener(attachListener);
        // The key set is copied before clear(), so the loop walks a snapshot rather than the map
        // it empties; trackers and trackedViews are left as they are.
        Set<View> viewListeners = new HashSet<>(layoutListeners.keySet());
        layoutListeners.clear();
        for (View view : viewListeners) {
            view.removeOnLayoutChangeListener(layoutListener);
        }
    }

    public final void trackView(final View view) {
        try {
            if (targetClass == null) {
                // A bad class name makes Class.forName throw here, and the catch below logs the
                // name with the message instead of tracking.
                targetClass = Class.forName(config.targetClassName);
            }
            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
            // With no current activity nothing is collected or attached.
            if (activity == null) return;
            if (!config.excludedClasses.isEmpty()) {
                Activity act = ViewCapture.findActivity(view);
                // Only an exact match of the owning activity's class name excludes it; a view with
                // no activity found is still tracked.
                if (act != null && config.excludedClasses.contains(act.getClass().getName())) {
                    return;
                }
            }
            TaskDispatcher.postToBackground(new SafeRunnable() {
                @Override
                public void safeRun() {
                    // Cleared so matches from an earlier pass do not carry over.
                    pendingViews.clear();
                    collectViews(activity, view, targetClass, config.includeChildren, config.classIds, pendingViews);
                    // the view itself may match too
                    if (ViewCapture.match(view, targetClass, null, config.classIds)) {
                        pendingViews.add(view);
                    }
                    // Copied so the posted main-thread task keeps its own list even if a later
                    // pass clears pendingViews first.
                    final List<View> viewList = new ArrayList<>(pendingViews);
                    // With defaultOn (true when the key is absent) attaching runs on the main
                    // thread; otherwise it runs on this background thread.
                    if (config.defaultOn) {
                        TaskDispatcher.postToMain(new SafeRunnable() {
                            @Override
                            public void safeRun() {
                                attachViews(viewList);
                            }
                        });
                    } else {
                        attachViews(viewList);
                    }
                }
            });
        } catch (Throwable e) {
            Logger.error(decodeString("\0\0").intern(), decodeString("\0\0").intern() + config.targetClassName
                    + decodeString("\0\0").intern() + e.getLocalizedMessage());
        }
    }

    private boolean isViewAllowed(View view) {
        return viewFilter == null || viewFilter.shouldTrack(view);
    }

    /**
     * With a parent, only its subtree is searched; with a null parent, the whole activity is
     * searched, passing -1.
     */
    static void collectViews(Activity activity, View parent, Class clazz, boolean children, List<Integer> ids, List<View> views) {
        if (parent != null) {
            ViewCapture.collectViews(parent, clazz, null, false, children, ids, views);
        } else {
            ViewCapture.collectViews(activity, clazz, -1, null, false, children, ids, views);
        }
    }

    private void attachViews(List<View> views) {
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            // skip views rejected by the filter
            if (!isViewAllowed(view)) {
                continue;
            }
            // Two modes: without monitor, WebViews inside each view are bridged; with monitor, the
            // view itself is recorded.
            if (!config.monitor) {
                List<WebView> webViews = new ArrayList<>();
                // WebViews nested in the view are collected, and the view is added when it is
                // itself a WebView.
                ViewCapture.collectWithin(view, WebView.class, false, config.includeChildren, config.classIds, webViews);
                if (view instanceof WebView) {
                    webViews.add((WebView) view);
                }
                for (final WebView wview : webViews) {
                    // don't do overlapping
                    if (trackedViews.get(wview) != null) continue;
                    // Only WebViews whose runtime class name starts with classPrefix get a bridge;
                    // others are left untracked and may be tried again on the next pass.
                    if (wview.getClass().getName().startsWith(config.classPrefix)) {
                        WebViewBridge bridge = new WebViewBridge();
                        trackers.put(wview, bridge);
                        bridge.configure(config.methodName, config.viewIds(),
                                config.trackAll, config.logEnabled, config.enabled);
                        // Each callback casts the view to WebView and the activity to Activity
                        // before forwarding, so the bridge must pass objects of those types.
                        bridge.setCallback(new BridgeEvents.CallbackListener() {
                            @Override
                            public void dispatchRecord(JSONObject data, Object view, Object act) {
                                WebViewTracker.this.dispatchRecord(data, (WebView) view, (Activity) act);
                            }

                            @Override
                            public void dispatchHide(JSONObject data, Object view, Object act) {
                                WebViewTracker.this.dispatchHide(data, (WebView) view, (Activity) act);
                            }

                            @Override
                            public void dispatchUpdate(JSONObject data, Object view, Object act) {
                                WebViewTracker.this.dispatchUpdate(data, (WebView) view, (Activity) act);
                            }

                            @Override
                            public void dispatchAsync(JSONObject data, Object view, Object key, Object act) {
                                WebViewTracker.this.dispatchAsync(data, (WebView) view, key, (Activity) act);
                            }

                            @Override
                            public void dispatchClear(JSONObject data, Object view, Object act) {
                                WebViewTracker.this.dispatchClear(data, (WebView) view, (Activity) act);
                            }

                            @Override
                            public void dispatchDelete(JSONObject data, Object view, Object key, Object act) {
                                WebViewTracker.this.dispatchDelete(data, (WebView) view, key, (Activity) act);
                            }

                            @Override
                            public void dispatchRemove(JSONObject data, Object view, Object act) {
                                WebViewTracker.this.dispatchRemove(data, (WebView) view, (Activity) act);
                            }

                            @Override
                            public void dispatchFinish(JSONObject data, Object view, Object flag, Object act) {
                                WebViewTracker.this.dispatchFinish(data, (WebView) view, flag, (Activity) act);
                            }
                        });
                        bridge.attach(wview);
                        // The identifier is the hash code in hex; a hash code of 255 gives "ff".
                        bridge.setIdentifier(Integer.toHexString(wview.hashCode()));
                        // Marked only after the bridge is attached, so later passes skip this
                        // WebView.
                        trackedViews.put(wview, this);
                    }
                }
            } else {
                // A first sighting is recorded once with an empty JSON object and no activity;
                // repeat sightings are recorded again only when recursive is set.
                if (trackedViews.get(view) == null) {
                    trackedViews.put(view, this);
                    dispatchRecord(new JSONObject(), view, null);
                } else {
                    if (config.recursive) {
                        dispatchRecord(new JSONObject(), view, null);
                    }
                }
            }
        }
    }

    // decodes an obfuscated string two chars at a time; the first decoded char holds the length
    static String decodeString(String encoded) {
        // A null input throws NullPointerException at chars.length; each step reads two chars, so
        // the input length has to be even.
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = new char[chars.length];
        char[] pair = new char[2];
        for (int i = 0; i < chars.length; i += 2) {
            pair[0] = chars[i];
            pair[1] = chars[i + 1];
            PairCipher.decipher(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
            decoded[i] = pair[0];
            decoded[i + 1] = pair[1];
        }
        // If decoded[0] is 3, the result is decoded[1] through decoded[3].
        return new String(decoded, 1, decoded[0]);
    }

    // decodes an obfuscated string by looking up its codes in reverse order
    private static String decodeListenerString(int[] codes, int offset, String chars, String bytes) {
        byte[] byteCodes = null;
        if (bytes != null) {
            try {
                // ISO-8859-1 turns each char up to U+00FF into one byte, so the byte count matches
                // the char count.
                byteCodes = bytes.getBytes("ISO-8859-1");
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        char[] charCodes = chars != null ? chars.toCharArray() : null;
        char[] table = listenerTable;
        int shift = listenerShift;
        if (listenerUseBytes) {
            int length = byteCodes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // The byte path adds offset while the other two subtract it; Java bytes are
                // signed, so each code is in -128..127 before offset is added.
                result[i] = (char) (table[byteCodes[length - 1 - i] + offset] - shift);
            }
            return new String(result);
        }
        if (listenerUseChars) {
            int length = charCodes.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[charCodes[length - 1 - i] - offset] - shift);
            }
            return new String(result);
        }
        int length = codes.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (table[codes[length - 1 - i] - offset] - shift);
        }
        return new String(result);
    }

    // decodes an obfuscated config key from the shared table
    private static String decodeConfigKey(int offset, char mask, int length) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Multiplication binds tighter than XOR, so i * configKeyFactor is a long that is
            // XORed in, and the char cast keeps the low 16 bits; for i = 0 this reduces to
            // configKeyTable[offset] ^ mask, and a mask of '\0' leaves the entry unchanged.
            chars[i] = (char) (configKeyTable[offset + i] ^ i * configKeyFactor ^ mask);
        }
        return new String(chars);
    }

    /**
     * The no-argument constructor leaves strings null, flags false and both lists empty.
     */
    static final class TrackerConfig {
        String targetClassName;
        String classPrefix;
        String methodName;
        boolean enabled;
        String viewIdFilter;
        boolean logEnabled;
        boolean recursive;
        boolean includeChildren;
        List<Integer> classIds = new ArrayList<>();
        boolean monitor;
        List<String> excludedClasses = new ArrayList<>();
        boolean trackAll;
        boolean defaultOn;

        public TrackerConfig() {
        }

        // The view-id filter as a list, or null when there is none
        List<String> viewIds() {
            // Null when the filter is null or empty; otherwise the filter is split on a decoded
            // separator.
            return TextUtils.isEmpty(viewIdFilter) ? null :
                    Arrays.asList(viewIdFilter.split(decodeString("\0\0").intern()));
        }

        /**
         * Missing string keys give "" and missing boolean keys give false, except trackAll and
         * defaultOn, which default to true.
         */
        public TrackerConfig(JSONObject config) {
            targetClassName = config.optString(decodeConfigKey(0, '\0', 15).intern());
            classPrefix = config.optString(decodeConfigKey(15, '\uf75b', 13).intern());
            methodName = config.optString(decodeConfigKey(28, '\0', 10).intern());
            enabled = config.optBoolean(decodeConfigKey(38, '\u987a', 16).intern());
            config.optBoolean(decodeConfigKey(54, '\uf1fe', 18).intern());
            viewIdFilter = config.optString(decodeConfigKey(72, '\0', 9).intern());
            monitor = config.optBoolean(decodeConfigKey(81, '\0', 10).intern());
            recursive = config.optBoolean(decodeConfigKey(91, '\0', 18).intern());
            includeChildren = config.optBoolean(decodeConfigKey(109, '\0', 9).intern());
            trackAll = config.optBoolean(decodeConfigKey(118, '\uece0', 13).intern(), true);
            logEnabled = config.optBoolean(decodeConfigKey(131, '\0', 27).intern());
            defaultOn = config.optBoolean(decodeConfigKey(158, '\u1648', 24).intern(), true);
            List<Integer> ids = JsonHelper.toList(config.optJSONArray(decodeConfigKey(182, '\0', 7).intern()));
            // The empty default lists stay in place when the array is absent or JsonHelper returns
            // null.
            if (ids != null) {
                classIds = ids;
            }
            List<String> excluded = JsonHelper.toList(config.optJSONArray(decodeConfigKey(189, '\u0b4c', 18).intern()));
            if (excluded != null) {
                excludedClasses = excluded;
            }
        }
    }
}
