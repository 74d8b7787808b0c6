/*
 * Collects install-attribution data from the AppsFlyer SDK and passes it to an AttributionCallback
 * through SendDataTask. start first runs on the main thread and wraps whatever conversion listener
 * AppsFlyerLib holds in a ForwardingConversionListener. That wrapper sends each successful
 * conversion result onward, then hands every callback to the listener it wrapped. A delayed check
 * acts as a fallback: if the wrapper is in place but nothing has been sent yet, it builds the data
 * from the stored referrer through parseReferrer, or from JSON in shared preferences through
 * parseJsonMap. The fields listenerRegistered, dataSent and retryCount hold the state that these
 * paths and SendDataTask share.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.AppsFlyerProperties;
import com.dralatec.traceback.SafeRunnable;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AttributionManager implements com.dralatec.traceback.ads.AttributionStarter {
    private static char[] decodeTable = new char[245];
    private static long decodeKey = 3211397119583765178L;
    /**
     * SendDataTask sets this after the callback returns. Only the delayed fallback in start reads
     * it; the listener callbacks send whatever its value.
     */
    boolean dataSent = false;
    /**
     * Set on the main thread once the wrapper is installed or found already present. If it is
     * still false when the delayed check runs, the fallback does nothing and is not scheduled
     * again.
     */
    boolean listenerRegistered = false;
    /**
     * Counts fallback attempts so that retries stop after the twentieth.
     */
    int retryCount = 0;
    FinderPair finders = new FinderPair();

    /**
     * Errors from put are logged and never reach the caller. With Android's org.json, a null ID
     * from getAppsFlyerUid removes the key instead of storing a value.
     */
    public static void putAppsFlyerUid(Context context, JSONObject configuration) {
        try {
            String key = decodeString(3, 0, '\u4d99').intern();
            String uid = getAppsFlyerUid(context);
            configuration.put(key, uid);
        } catch (JSONException e) {
            Logger.error(decodeString(18, 3, '\0').intern(), decodeString(27, 21, '\0').intern(), e);
        }
    }

    static String getAppsFlyerUid(Context context) {
        try {
            return AppsFlyerLib.getInstance().getAppsFlyerUID(context);
        } catch (Throwable t) {
            ErrorLogger.logJson(decodeString(18, 3, '\0').intern(), decodeString(27, 48, '\udfef').intern(),
                    decodeString(9, 75, '\uf880').intern(), t, null, true);
            return null;
        }
    }

    // Decodes a string stored in the character table.
    static String decodeString(int quantity, int len, char start) {
        char[] dst = new char[quantity];
        for (int i = 0; i < quantity; i++) {
            dst[i] = (char) (decodeTable[len + i] ^ i * decodeKey ^ start);
        }
        return new String(dst);
    }

    /**
     * Splits the referrer into pieces on a one-character separator, then splits each piece into
     * key and value at a one-character delimiter. Three known keys are renamed, and defaults are
     * filled in for the install time and one more key. The LinkedHashMap keeps keys in their
     * first-seen order.
     */
    static Map<String, String> parseReferrer(Context context, String install_referer) {
        boolean removeMappedKey = false;
        Map<String, String> result = new LinkedHashMap<>();
        String[] keyValueArray = install_referer.split(decodeString(1, 120, '\0').intern());
        for (String keyValue : keyValueArray) {
            String key = keyValue;
            int idx = keyValue.indexOf(decodeString(1, 121, '\0').intern());
            // A piece with no delimiter (idx -1) or one that starts with it (idx 0) is used whole
            // as the key.
            if (idx > 0) {
                key = keyValue.substring(0, idx);
            }
            // Renaming only happens for a key not yet in the map. A repeated key keeps its first
            // position, and the later piece overwrites its value below.
            if (!result.containsKey(key)) {
                if (key.equals(decodeString(1, 122, '\u162c').intern())) {
                    key = decodeString(8, 123, '\u225a').intern();
                } else if (key.equals(decodeString(3, 131, '\0').intern())) {
                    key = decodeString(12, 134, '\u4bc9').intern();
                } else if (key.equals(decodeString(6, 146, '\u5649').intern())) {
                    key = decodeString(6, 152, '\0').intern();
                    // When the third key is seen, the key produced by the second rename is dropped
                    // at the end, even if it came from the referrer itself.
                    removeMappedKey = true;
                }
                result.put(key, "");
            }
            // For a piece made of key, delimiter and "v", the value is "v". A piece that ends with
            // the delimiter, or has none, gets null.
            result.put(key, idx > 0 && keyValue.length() > idx + 1 ? keyValue.substring(idx + 1) : null);
        }
        try {
            // The install time is only added when the referrer lacks it. The value comes from
            // PackageInfo.firstInstallTime, formatted with the default locale and time zone; any
            // failure just leaves it out.
            if (!result.containsKey(decodeString(12, 158, '\0').intern())) {
                long priorInstallTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
                DateFormat format = new SimpleDateFormat(decodeString(19, 170, '\0').intern());
                result.put(decodeString(12, 158, '\0').intern(), format.format(new Date(priorInstallTime)));
            }
        } catch (Exception e) {
            // the install time is optional
        }
        if (!result.containsKey(decodeString(9, 189, '\u2ee6').intern())) {
            result.put(decodeString(9, 189, '\u2ee6').intern(), decodeString(11, 198, '\0').intern());
        }
        if (removeMappedKey) {
            result.remove(decodeString(12, 134, '\u4bc9').intern());
        }
        return result;
    }

    /**
     * Returns a flat map of the object's values read with getString, skipping one denied key.
     * Invalid JSON or any failed read returns null and discards the partial map, and the HashMap
     * does not keep key order.
     */
    static Map<String, String> parseJsonMap(String jsonString) {
        Map<String, String> result = new HashMap<>();
        try {
            JSONObject json = new JSONObject(jsonString);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                String[] denyList = {decodeString(8, 209, '\0').intern()};
                if (Arrays.asList(denyList).contains(key)) {
                    continue;
                }
                result.put(key, json.getString(key));
            }
            return result;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Posts two main-thread tasks: the wrapper install runs as soon as the looper reaches it, and
     * the fallback check runs 5 seconds later, so the check normally sees the install's outcome.
     */
    @Override // com.dralatec.traceback.ads.AttributionStarter
    public final void start(final Context context, final AttributionCallback callback) {
        new Handler(Looper.getMainLooper()).post(new SafeRunnable() {

            @Override // com.dralatec.traceback.SafeRunnable
            public final void safeRun() {
                try {
                    // The current listener is read through reflection because the wrapper must
                    // keep it as its delegate, so the host's own callbacks still arrive.
                    Field field = AttributionManager.this.finders.getPrimary().findFieldByCriteria(AppsFlyerLib.getInstance().getClass(), AppsFlyerConversionListener.class, 0, true, 0, 0, false, 0);
                    field.setAccessible(true);
                    AppsFlyerConversionListener listener = (AppsFlyerConversionListener) field.get(AppsFlyerLib.getInstance());
                    // Without this check, calling start again would wrap the wrapper, and each
                    // conversion result would then be sent once by the outer wrapper and again by
                    // the inner one.
                    if (!(listener instanceof ForwardingConversionListener)) {
                        AppsFlyerLib.getInstance().registerConversionListener(context, new ForwardingConversionListener(context, listener, callback));
                    }
                    // This is also set when a wrapper was already installed, so the fallback still
                    // runs in that case.
                    AttributionManager.this.listenerRegistered = true;
                } catch (Throwable t) {
                    String decodeStr = AttributionManager.decodeString(18, 3, '\0').intern();
                    String decodeStr2 = AttributionManager.decodeString(28, 217, '\uf59b').intern();
                    String decodeStr3 = AttributionManager.decodeString(9, 75, '\uf880').intern();
                    ErrorLogger.logJson(decodeStr, decodeStr2, decodeStr3, t, null, true);
                }
            }
        });
        new Handler(Looper.getMainLooper()).postDelayed(new SafeRunnable() {

            @Override // com.dralatec.traceback.SafeRunnable
            public final void safeRun() {
                if (AttributionManager.this.listenerRegistered && !AttributionManager.this.dataSent) {
                    try {
                        AttributionManager.this.retryCount++;
                        SharedPreferences sharedPref = context.getSharedPreferences(AttributionManager.decodeString(14, 84, '\0').intern(), 0);
                        String storedValue = AppsFlyerProperties.getInstance().getReferrer(context);
                        Map<String, String> deltaParams = null;
                        // The referrer is only parsed when it is non-empty and contains a marker
                        // string from the table.
                        if (storedValue != null && storedValue.length() > 0) {
                            if (storedValue.contains(AttributionManager.decodeString(9, 98, '\0').intern())) {
                                deltaParams = AttributionManager.parseReferrer(context, storedValue);
                            }
                        }
                        if ((deltaParams != null ? 1 : 0) == 0) {
                            String eventData = sharedPref.getString(AttributionManager.decodeString(13, 107, '\u228c').intern(), null);
                            if (eventData == null || eventData.length() <= 0) {
                                // Thrown on purpose to reach the retry branch below when neither
                                // source has data.
                                throw new RuntimeException();
                            }
                            // This may be null for invalid JSON, and SendDataTask then passes a
                            // null map to the callback.
                            deltaParams = AttributionManager.parseJsonMap(eventData);
                        }
                        TaskDispatcher.runOnMainThread(new SendDataTask(AttributionManager.this, callback, deltaParams, context));
                    } catch (Exception e) {
                        // Attempt n has already raised retryCount to n, so a repost happens for n
                        // = 1 to 19. That gives at most 20 attempts, 5 seconds apart, the last
                        // about 100 seconds after start. new Handler() binds to the current
                        // looper, which is the main one here.
                        if (e instanceof RuntimeException && AttributionManager.this.retryCount < 20) {
                            new Handler().postDelayed(this, 5000L);
                        }
                    }
                }
            }
        }, 5000L);
    }

    /**
     * Stands in for the SDK's listener. Success callbacks turn their data into a SendDataTask, and
     * every callback is then passed to the listener it replaced, if there was one.
     */
    final class ForwardingConversionListener implements AppsFlyerConversionListener {
        private static char[] decodeTable = {};
        private AttributionCallback callback;
        private AppsFlyerConversionListener delegate;
        private Context appContext;
        private AttributionManager owner;

        /**
         * The four ints are the table offset, the slice length, a value subtracted from every
         * char, and a rotation count.
         */
        private static String decodeText(boolean isInt2Big, int[] reverseFlag, String data) {
            byte[] dataBytes;
            try {
                dataBytes = data != null ? data.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            int offset = reverseFlag[0];
            int length = reverseFlag[1];
            int desiredLength = reverseFlag[2];
            int skipLength = reverseFlag[3];
            char[] decodeTableClone = new char[length];
            System.arraycopy(decodeTable, offset, decodeTableClone, 0, length);
            char last = 0;
            char[] resultText = decodeTableClone;
            if (dataBytes != null) {
                resultText = new char[length];
                for (int i2 = 0; i2 < length; i2++) {
                    // Each output char is the table char doubled, plus one when the matching data
                    // byte is 1, minus the previous output char. data must therefore hold at least
                    // length bytes.
                    if (dataBytes[i2] == 1) {
                        resultText[i2] = (char) (((decodeTableClone[i2] << 1) + 1) - last);
                    } else {
                        resultText[i2] = (char) ((decodeTableClone[i2] << 1) - last);
                    }
                    last = resultText[i2];
                }
            }
            // Rotates left by skipLength: with length 5 and skipLength 2, "abcde" becomes "cdeab".
            if (skipLength > 0) {
                char[] buffer = new char[length];
                System.arraycopy(resultText, 0, buffer, 0, length);
                System.arraycopy(buffer, 0, resultText, length - skipLength, skipLength);
                System.arraycopy(buffer, skipLength, resultText, 0, length - skipLength);
            }
            if (isInt2Big) {
                char[] buffer3 = new char[length];
                for (int i4 = 0; i4 < length; i4++) {
                    buffer3[i4] = resultText[(length - i4) - 1];
                }
                resultText = buffer3;
            }
            if (desiredLength > 0) {
                for (int index = 0; index < length; index++) {
                    resultText[index] = (char) (resultText[index] - reverseFlag[2]);
                }
            }
            return new String(resultText);
        }

        ForwardingConversionListener(Context context, AppsFlyerConversionListener delegate2, AttributionCallback callback2) {
            this.owner = AttributionManager.this;
            // The application context is kept rather than the caller's context, so the listener
            // does not hold on to an Activity.
            this.appContext = context.getApplicationContext();
            this.delegate = delegate2;
            this.callback = callback2;
        }

        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onConversionDataSuccess(Map<String, Object> conversionData) {
            try {
                Map<String, String> convertedData = new HashMap<>();
                for (String key : conversionData.keySet()) {
                    Object value = conversionData.get(key);
                    if ((value != null ? 'L' : 'Z') == 'L') {
                        convertedData.put(key, value.toString());
                    }
                }
                TaskDispatcher.runOnMainThread(new SendDataTask(this.owner, this.callback, convertedData, this.appContext));
            } catch (Throwable t) {
                ErrorLogger.logDebug(decodeText(false, new int[4], "").intern(), decodeText(false, new int[4], "").intern(), t);
            }
            // The delegate is called after the send attempt, whether or not that attempt threw.
            if ((this.delegate == null ? 1 : 0) == 0) {
                this.delegate.onConversionDataSuccess(conversionData);
            }
        }

        /**
         * This and the three callbacks below only forward to the delegate; none of them sends
         * anything.
         */
        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onConversionDataFail(String errorMessage) {
            if (this.delegate != null) {
                this.delegate.onConversionDataFail(errorMessage);
            }
        }

        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onInstallConversionDataLoaded(Map<String, String> conversionData) {
            try {
                TaskDispatcher.runOnMainThread(new SendDataTask(this.owner, this.callback, conversionData, this.appContext));
            } catch (Throwable t) {
                ErrorLogger.logDebug(decodeText(false, new int[4], "").intern(), decodeText(true, new int[4], "").intern(), t);
            }
            if ((this.delegate != null ? '+' : '`') != '`') {
                this.delegate.onInstallConversionDataLoaded(conversionData);
            }
        }

        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onInstallConversionFailure(String errorMessage) {
            if (this.delegate == null) {
                return;
            }
            this.delegate.onInstallConversionFailure(errorMessage);
        }

        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onAppOpenAttribution(Map<String, String> attribution) {
            if (this.delegate == null) {
                return;
            }
            this.delegate.onAppOpenAttribution(attribution);
        }

        @Override // com.appsflyer.AppsFlyerConversionListener
        public final void onAttributionFailure(String errorMessage) {
            if (this.delegate != null) {
                this.delegate.onAttributionFailure(errorMessage);
            }
        }
    }
}
