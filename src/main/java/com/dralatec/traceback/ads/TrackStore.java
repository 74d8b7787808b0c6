/*
 * Keeps three maps of trackers (activity sessions, WebView watchers and pages), each keyed by
 * keyOf applied to the tracker's JSON. Every put and clear method wraps its work in a SafeRunnable
 * handed to TaskDispatcher.runOnMainThread, so the maps change inside the posted task rather than
 * in the caller. A put looks the key up, creates a tracker or reconfigures the stored one, then
 * attaches the given handlers; a clear empties its map before detaching each former tracker.
 * decodeString produces the field names and separator that keyOf uses.
 */
package com.dralatec.traceback.ads;

import android.app.Activity;

import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.json.JSONObject;

/**
 * Registry of tracker instances, keyed by values taken from their JSON configuration.
 * All changes are posted through {@link TaskDispatcher#runOnMainThread}.
 */
public final class TrackStore {

    /**
     * Private and read or written only inside tasks posted by putSession and clearSessions.
     */
    private Map<String, ActivityWebViewTracker> sessions = new HashMap<>();
    private Map<String, WebViewWatcher> entries = new HashMap<>();
    /**
     * Package-private so PutPageRunnable can look up and add page trackers from its own task.
     */
    Map<String, WebViewTracker> pages = new HashMap<>();

    // ── Session tracking ───────────────────────────────────────────────

    /**
     * Registers a session tracker under the key built from {@code object}.
     * If an existing entry matches, its configuration is updated. Each record of an activity starts
     * from the JSON that {@code hostJson} builds for it.
     */
    public final void putSession(final JSONObject object, final JsonEventSink handler, final AppStateListener listener,
                                 final Function<Activity, JSONObject> hostJson) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // A matching tracker is reconfigured in place, so the same object stays in the
                // map; the handler and state listener are attached on both paths, replacing
                // earlier ones.
                String key = keyOf(object);
                ActivityWebViewTracker tracker = sessions.get(key);
                if (tracker == null) {
                    tracker = new ActivityWebViewTracker(object);
                    sessions.put(key, tracker);
                } else {
                    tracker.applyConfig(object);
                }
                tracker.attachHandler(handler, hostJson);
                tracker.attachStateListener(listener);
            }
        });
    }

    /** Unregisters all session trackers. */
    public final void clearSessions() {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // The values are copied and the map cleared before the loop, so unregister works
                // on the copy and the map is already empty while trackers detach.
                List<ActivityWebViewTracker> all = new ArrayList<>(sessions.values());
                sessions.clear();
                for (ActivityWebViewTracker t : all) {
                    t.unregister();
                }
            }
        });
    }

    // ── Watcher tracking ───────────────────────────────────────────────

    /**
     * Registers a WebView watcher under the key built from {@code object}.
     * If an existing entry matches, its configuration is updated.
     */
    public final void putEntry(final JSONObject object, final JsonEventSink callback) {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Same find-or-create pattern as putSession; the callback is set on both paths.
                String key = keyOf(object);
                WebViewWatcher watcher = entries.get(key);
                if (watcher == null) {
                    watcher = new WebViewWatcher(object);
                    entries.put(key, watcher);
                } else {
                    watcher.configure(object);
                }
                watcher.setCallback(callback);
            }
        });
    }

    /** Unregisters all watcher trackers. */
    public final void clearEntries() {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Copying first lets the loop detach each watcher without iterating the map it
                // clears.
                List<WebViewWatcher> all = new ArrayList<>(entries.values());
                entries.clear();
                for (WebViewWatcher w : all) {
                    // Each watcher loses its callback and is removed as a listener from the
                    // ViewVisibilityTracker instance.
                    w.setCallback(null);
                    ViewVisibilityTracker.getInstance().removeListener(w);
                }
            }
        });
    }

    // ── Page tracking ──────────────────────────────────────────────────

    /**
     * Registers a page tracker under the key built from {@code object}.
     * If an existing entry matches, its configuration is updated.
     */
    public final void putPage(final JSONObject object, final TraceEventBase listener, final ViewAdsCallback callback) {
        // The find-or-create work lives in PutPageRunnable, which putPageSimple also uses.
        TaskDispatcher.runOnMainThread(new PutPageRunnable(this, object, callback, listener));
    }

    /** Unregisters all page trackers. */
    public final void clearPages() {
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public void safeRun() {
                // Snapshot and clear first, as in the other clear methods, before each page
                // tracker drops its tracking.
                List<WebViewTracker> all = new ArrayList<>(pages.values());
                pages.clear();
                for (WebViewTracker p : all) {
                    p.clearTracking();
                }
            }
        });
    }

    /**
     * Registers a page tracker without a callback under the key built from {@code object}.
     */
    public final void putPageSimple(final JSONObject object, final TraceEventBase listener) {
        // Passes a null callback, so a page tracker already stored under this key is reloaded
        // without one.
        TaskDispatcher.runOnMainThread(new PutPageRunnable(this, object, null, listener));
    }

    /** Builds the registry key from several fields of the configuration. */
    static String keyOf(JSONObject object) {
        // Concatenates the optString values of four fields, with one separator character after the
        // first only; org.json's optString gives an empty string for a missing field, so any
        // configuration gets a key, and two configurations equal in these four fields share one
        // tracker.
        return new StringBuilder()
                .append(object.optString(decodeString(14, (byte) 111, "\0".repeat(14)).intern()))
                .append(decodeString(1, (byte) 40, "\0").intern())
                .append(object.optString(decodeString(14, (byte) 4, "\0".repeat(14)).intern()))
                .append(object.optString(decodeString(13, (byte) 59, "\0".repeat(13)).intern()))
                .append(object.optString(decodeString(15, (byte) 122, "\0".repeat(15)).intern()))
                .toString();
    }

    static int rotationIndex = 1, rotationNext;
    private static char[] keyTable = {};

    private static char keyChar = 5;
    /**
     * Builds a string of length characters from stringToDecode: a final odd character is shifted
     * down by shift alone, then the rest is handled two characters at a time.
     */
    static String decodeString(int length, byte shift, String stringToDecode) {
    final char[] buf;

    if (stringToDecode != null){
        buf = stringToDecode.toCharArray();
        rotationNext = (rotationIndex + 103) % 128;
    }else {
        buf = null;
    }

    char[] source = buf;
    final char[] helpTable = keyTable;
    final char helper = keyChar;
    final char [] result = new char[length];

    // For length 15, index 14 becomes source[14] minus shift and length drops to 14, so the pair
    // loop covers indices 0 to 13; for length 1 the loop is skipped.
    if(length % 2 == 1){
      rotationNext = (rotationIndex + 29) % 128;
        length--;
    result[length] = (char) (source[length] - shift);
    }

    if (length > 1) {
      rotationIndex = (rotationNext + 47) % 128;
      for (int i = 0; i < length; i+= 2) {
        char ch1 = source[i];
        char ch2 = source[i + 1];
        // A pair of equal characters skips the table: each is just lowered by shift.
        if (ch1 == ch2) {
            rotationNext = (rotationIndex + 67) % 128;

          result[i] = (char) (ch1 - shift);
          result[i + 1] = (char) (ch2 - shift);

          rotationNext = (rotationIndex + 81) % 128;
        } else {
          // Otherwise CharMath places each character at a row and column derived with helper, and
          // the output characters are read from keyTable at indices that mix builds from adjusted
          // coordinates.
          int overlapX1 = CharMath.rowOf(ch1, helper);
          int hiddenY1 = CharMath.colOf(ch1, helper);
          int overlapX2 = CharMath.rowOf(ch2, helper);
          int hiddenY2 = CharMath.colOf(ch2, helper);

          // Same column: both rows are flipped and the shared column kept.
          if (hiddenY1 == hiddenY2) {
            overlapX1 = CharMath.flip(overlapX1, helper);
            overlapX2 = CharMath.flip(overlapX2, helper);
            int m1 = CharMath.mix(overlapX1, hiddenY1, helper);
            int m2 = CharMath.mix(overlapX2, hiddenY2, helper);
            result[i] = helpTable[m1];
            result[i + 1] = helpTable[m2];
          } else if (overlapX1 != overlapX2) {
            int m1 = CharMath.mix(overlapX1, hiddenY2, helper);
            int m2 = CharMath.mix(overlapX2, hiddenY1, helper);
            result[i] = helpTable[m1];
            result[i + 1] = helpTable[m2];
          } else {
            hiddenY1 = CharMath.flip(hiddenY1, helper);
            hiddenY2 = CharMath.flip(hiddenY2, helper);
            int m1 = CharMath.mix(overlapX1, hiddenY1, helper);
            int m2 = CharMath.mix(overlapX2, hiddenY2, helper);
            result[i] = helpTable[m1];
            result[i + 1] = helpTable[m2];
          }
        }
      }
    }
    // Holds the odd tail character, if any, after the decoded pairs.
    return new String(result);
  }
}
