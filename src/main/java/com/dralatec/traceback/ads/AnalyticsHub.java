/*
 * Detects which third-party attribution SDKs are present in the app, starts one tracker per
 * detected SDK plus one tracker that is always added, and sends every event those trackers report
 * through one deduplicating pipeline. Each availability check calls an abstract class getter. The
 * two nested subclasses supply that getter either by looking a name up at runtime or by returning
 * a class literal, and any Throwable from either means the SDK is treated as absent. The
 * constructor creates the key-value store that the event callbacks read, so start can only run on
 * a constructed hub. Reported events go to DedupingEventCallback, which compares a hash of their
 * parameters with the one last stored for that event name before passing them to
 * settings.sendEvent.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.adjust.sdk.Adjust;
import com.appsflyer.AppsFlyerLib;
import com.kochava.base.Tracker;
import com.tenjin.android.TenjinSDK;
import com.yandex.metrica.YandexMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.singular.sdk.Singular;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AnalyticsHub {
    private static char[] encodedStrings = new char[491];
    private static long decodeKey = -1868586002076959683L;
    /**
     * Filled by start and never cleared, so calling start twice adds and starts a second set of
     * trackers, each with its own callback.
     */
    private List<AttributionStarter> trackers = new ArrayList<AttributionStarter>();
    /**
     * Package-private so DedupingEventCallback can read and write the per-event hashes kept here;
     * it is built once in the constructor.
     */
    KeyValueStore analyticsClient;
    /**
     * Receives each event that survives deduplication, as the JSON built by buildEventJson.
     */
    EventTracker settings;

    public AnalyticsHub(Context context, EventTracker settings) {
        analyticsClient = new KeyValueStore(context, decode(27, 0, '\ue6af').intern(), decode(26, 27, '\0').intern());
        this.settings = settings;
    }

    /**
     * The order of the checks below sets the order in which trackers are started; a missing SDK
     * only skips its own tracker.
     */
    public final void start(Context context) {
        try {
            //init trackers
            if (isAppsFlyerAvailable()) {
                trackers.add(new AttributionManager());
            }

            if (isAdjustAvailable()) {
                trackers.add(new AttributionReporter());
            }

            if (isKochavaAvailable()) {
                trackers.add(AttributionBridge.create());
            }

            if (isSingularAvailable()) {
                trackers.add(new SingularAttribution());
            }

            if (isTenjinAvailable()) {
                trackers.add(new TenjinTracker());
            }

            if (isYandexAvailable()) {
                trackers.add(new AppMetricaLoader());
            }

            // Added whatever the checks found, so even with no SDK detected the list holds one
            // tracker and the loop below runs once.
            trackers.add(new ConfigStore());

            //set callback to process events
            for (AttributionStarter tracker : trackers) {
                // Each tracker gets its own anonymous callback, but all of them share this hub's
                // store and settings, so events with the same name from different SDKs share one
                // dedup entry.
                tracker.start(context, new AttributionCallback() {
                    @Override
                    public final void onEvent(final String eventName, final Map<String, String> params, final String token) {
                        // Events with null params are dropped without being stored or sent.
                        if (params != null) {
                            // Map.hashCode sums the hash codes of the entries, so equal maps give
                            // the same text whatever their insertion order. An empty map hashes to
                            // 0 and gives "0", and a hash of -1 gives "ffffffff". Different maps
                            // that share a hash code count as the same parameters.
                            final String hashCode = Integer.toHexString(params.hashCode());
                            // The value stored under the prefix plus the event name is read
                            // asynchronously, and the callback decides when it arrives whether
                            // this event is new.
                            analyticsClient.getPlainAsync(decode(14, 112, '\0').intern() + eventName, new DedupingEventCallback(AnalyticsHub.this, hashCode, eventName, params, token));
                        }
                    }
                });
            }
        } catch (Throwable error) {
            // Because the catch takes any Throwable, a failure while checking or starting one
            // tracker stops the rest of the list from starting, while trackers already started
            // keep their callbacks.
            ErrorLogger.logJson(decode(18, 53, '\uba14').intern(), decode(30, 71, '\u2ed4').intern(), decode(11, 101, '\0').intern(), error, null, true);
        }
    }

    public final void sendAttribution(Context context, JSONObject message) {
        try {
            // Only the AppsFlyer path adds anything to the attribution message here; failures are
            // logged and otherwise ignored.
            if (isAppsFlyerAvailable()) {
                AttributionManager.putAppsFlyerUid(context, message);
            }
        } catch (Throwable error) {
            ErrorLogger.logJson(decode(18, 53, '\uba14').intern(), decode(26, 126, '\u3bfe').intern(), decode(9, 152, '\0').intern(), error, null, true);
        }
    }

    /**
     * Builds a three-field object: the event name, the params map turned into a nested JSON
     * object, and the token. If a put fails, the error is logged and the object is returned with
     * the fields set so far, so callers always get a non-null result.
     */
    static JSONObject buildEventJson(String eventName, Map<String, String> params, String token) {
        JSONObject json = new JSONObject();
        try {
            json.put(decode(3, 161, '\u29e1').intern(), eventName);
            json.put(decode(3, 164, '\ubd60').intern(), new JSONObject(params));
            json.put(decode(4, 167, '\uf5b0').intern(), token);
        } catch (JSONException error) {
            Logger.logError(decode(18, 53, '\uba14').intern(), decode(30, 171, '\0').intern(), error);
        }
        return json;
    }

    /**
     * Each availability check follows this pattern: the getter either returns a class or throws.
     * Catching Throwable rather than Exception also covers NoClassDefFoundError, which a class
     * literal raises when its library is not packaged with the app.
     */
    private boolean isAppsFlyerAvailable() {
        try {
            getAppsFlyerClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(23, 201, '\0').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(28, 224, '\0').intern());
            return false;
        }
    }

    private boolean isAdjustAvailable() {
        try {
            getAdjustClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(20, 252, '\0').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(25, 272, '\u86ae').intern());
            return false;
        }
    }

    private boolean isKochavaAvailable() {
        try {
            getKochavaClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(21, 297, '\0').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(26, 318, '\uf46a').intern());
            return false;
        }
    }

    private boolean isSingularAvailable() {
        try {
            getSingularClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(22, 344, '\0').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(27, 366, '\u0bd4').intern());
            return false;
        }
    }

    private boolean isTenjinAvailable() {
        try {
            getTenjinClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(20, 393, '\0').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(25, 413, '\0').intern());
            return false;
        }
    }

    private boolean isYandexAvailable() {
        try {
            getYandexClass();
            Logger.log(decode(18, 53, '\uba14').intern(), decode(24, 438, '\u9da9').intern());
            return true;
        } catch (Throwable tr) {
            Logger.log(decode(18, 53, '\uba14').intern(), decode(29, 462, '\0').intern());
            return false;
        }
    }

    // Decodes a string constant from the encoded table at the given offset.
    private static String decode(int length, int offset, char key) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The long product i * decodeKey is XORed with the table entry and the key, and the
            // cast keeps only the low 16 bits. The largest range used, offset 462 with length 29,
            // ends exactly at the table size of 491.
            chars[i] = (char) (encodedStrings[offset + i] ^ i * decodeKey ^ key);
        }
        return new String(chars);
    }

    protected abstract Class getAppsFlyerClass() throws ClassNotFoundException;

    protected abstract Class getAdjustClass() throws ClassNotFoundException;

    protected abstract Class getKochavaClass() throws ClassNotFoundException;

    protected abstract Class getSingularClass() throws ClassNotFoundException;

    protected abstract Class getTenjinClass() throws ClassNotFoundException;

    protected abstract Class getYandexClass() throws ClassNotFoundException;

    /**
     * Resolves each SDK by name at runtime with Class.forName, which throws ClassNotFoundException
     * when the class is missing, so the availability checks return false instead of failing.
     */
    static class SdkClassResolver extends AnalyticsHub {
        private static int keyInt = -482633022;
        private static char keyChar;
        private static long keyLong;

        public SdkClassResolver(Context context, EventTracker settings) {
            super(context, settings);
        }

        @Override
        protected Class getAppsFlyerClass() throws ClassNotFoundException {
            return Class.forName(decodeName(0, "\0\0\0\0", '\u0084', "\0\0\0\0", "").intern());
        }

        @Override
        protected Class getAdjustClass() throws ClassNotFoundException {
            return Class.forName(decodeName(-997079520, "\0\0\0\0", '\0', "\0\0\0\0", "").intern());
        }

        @Override
        protected Class getKochavaClass() throws ClassNotFoundException {
            return Class.forName(decodeName(0, "\0\0\0\0", '\0', "\0\0\0\0", "").intern());
        }

        @Override
        protected Class getSingularClass() throws ClassNotFoundException {
            return Class.forName(decodeName(-1153402007, "\0\0\0\0", '\0', "\0\0\0\0", "").intern());
        }

        @Override
        protected Class getTenjinClass() throws ClassNotFoundException {
            return Class.forName(decodeName(0, "\0\0\0\0", '\u840f', "\0\0\0\0", "").intern());
        }

        @Override
        protected Class getYandexClass() throws ClassNotFoundException {
            return Class.forName(decodeName(0, "\0\0\0\0", '\ue20e', "\0\0\0\0", "").intern());
        }

        // Decodes a class name with a key stream derived from the key state and block.
        private static String decodeName(int shift, String block, char mask, String keyState, String data) {
            // keyState and block are cloned without a null check, so both must be non-null. block
            // needs at least three characters because of state[2], and keyState needs at least
            // four because the loop reads key[(i + 3) % 4].
            char[] dataChars = data != null ? data.toCharArray() : null;
            char[] keyChars = keyState != null ? keyState.toCharArray() : null;
            char[] blockChars = block != null ? block.toCharArray() : null;
            char[] key = keyChars.clone();
            char[] state = blockChars.clone();
            key[0] = (char) (mask ^ key[0]);
            state[2] += (char) shift;
            int length = dataChars.length;
            char[] result = new char[length];
            // KeyStream.advance works only on the cloned key and state, so every call starts from
            // the same state and advances once per output position.
            for (int i = 0; i < length; i++) {
                KeyStream.advance(key, state, i);
                // The cast keeps the low 16 bits of the XOR with the long and int key fields.
                result[i] = (char) (dataChars[i] ^ key[(i + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
            }
            return new String(result);
        }
    }

    /**
     * Overrides every getter with a direct class literal, so compiling this class needs all six
     * SDKs on the classpath. If one is missing at runtime, the matching availability check catches
     * the error.
     */
    static final class DefaultSdkClassResolver extends SdkClassResolver {
        public DefaultSdkClassResolver(Context context, EventTracker settings) {
            super(context, settings);
        }

        @Override
        protected final Class getAppsFlyerClass() throws ClassNotFoundException {
            return AppsFlyerLib.class;
        }

        @Override
        protected final Class getAdjustClass() throws ClassNotFoundException {
            return Adjust.class;
        }

        @Override
        protected final Class getKochavaClass() throws ClassNotFoundException {
            return Tracker.class;
        }

        @Override
        protected final Class getSingularClass() throws ClassNotFoundException {
            return Singular.class;
        }

        @Override
        protected final Class getTenjinClass() throws ClassNotFoundException {
            return TenjinSDK.class;
        }

        @Override
        protected final Class getYandexClass() throws ClassNotFoundException {
            return YandexMetrica.class;
        }
    }
}
