/*
 * Base class that concrete ad connectors extend: it holds an application context, an agent, a list
 * of ad listeners, a remote config object and a WebView script string, and its public accessors
 * forward to abstract methods the subclass supplies. The two loaders apply values in a fixed
 * order: first the plain string passed in, then the value the agent returns at once, then whatever
 * the agent's callback delivers later. The setters ignore null or empty input, so an earlier value
 * survives a later empty one. getMergedConfig overlays this connector's remote config on the
 * agent's common config for each call. shutdown unregisters and releases each listener, then
 * clears the list through a task posted to the main thread.
 */
package com.dralatec.traceback.ads;

import android.content.Context;
import android.text.TextUtils;

import com.dralatec.traceback.ConnectorAdListener;
import com.dralatec.traceback.DralatecAdsCustomData;
import com.dralatec.traceback.IAgent;
import com.dralatec.traceback.SafeRunnable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for ad connectors
 */
public abstract class AbstractConnector implements Connector {
    public static final String TAG = "";

    private IAgent agent;
    private Context context;

    /**
     * Filled only by addAdListener and read by the script callback and shutdown; it is not guarded
     * by the instance lock that protects the config and script fields.
     */
    private List<ConnectorAdListener> adListeners;

    /**
     * Replaced as a whole by setRemoteConfig, and only when the new string parses as JSON.
     */
    private JSONObject remoteConfig;
    /**
     * Null until the first non-empty script reaches setWebViewJs.
     */
    private String webViewJs;


    protected AbstractConnector(Context context, IAgent agent) {
        // Keeps the application context instead of the one passed in, so the connector does not
        // hold a short-lived context such as an activity.
        this.context = context.getApplicationContext();
        this.agent = agent;

        // Starting with an empty list and an empty JSON object lets shutdown and getMergedConfig
        // run before any listener or config has arrived.
        this.adListeners = new ArrayList<>();
        this.remoteConfig = new JSONObject();
    }

    /**
     * Read and written only through the synchronized getter and setter below, so both use the
     * instance lock.
     */
    private DralatecAdsCustomData adsCustomData;

    /** Sets the connector up: called once, after it is built. */
    public abstract void initialize();

    /** The connector's name. */
    public abstract String getName();

    /** The connector's type (its integration). */
    public abstract String getType();

    /** The tag that the connector's log lines carry. */
    public abstract String getTag();

    public abstract String getLabel();

    /** The connector's version. */
    public abstract String getValue();

    /** The name of the ad SDK the connector tracks. */
    public abstract String getSDKName();

    /** The rule variant picked for the ad SDK's version, or null. */
    public abstract String findSdkMatch();

    /**
     * Each of these four public accessors returns one abstract method's result: the name from
     * getName, the version from getValue, the integration from getType and the log tag from
     * getTag.
     */
    public String getConnectorName() {
        return getName();
    }

    public String getConnectorVersion() {
        return getValue();
    }

    public String getIntegrationName() {
        return getType();
    }

    public String getLogTag() {
        return getTag();
    }

    /** The common config merged with this connector's remote config. */
    public JSONObject getRemoteConfigJson() {
        return getMergedConfig();
    }

    /** The JavaScript that the connector puts into ad web views. */
    public String getWebViewScript() {
        return getWebViewJs2();
    }

    /** The host app's custom data added to ad impressions. */
    public synchronized DralatecAdsCustomData getAdsCustomData() {
        return adsCustomData;
    }

    public synchronized void setAdsCustomData(DralatecAdsCustomData adsCustomData) {
        this.adsCustomData = adsCustomData;
    }

    // The SDK's full version when no subclass knows better: the SDK's name
    protected String buildFullSdkVersion() {
        return getSDKName();
    }

    /**
     * Returns the application context stored by the constructor, not the context the caller first
     * passed.
     */
    public Context getContext() {
        int i = callCounter + 13;
        opCounter = i % 128;
        int i1 = i % 2;
        Context context = this.context;
        int i2 = opCounter + 15;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            int length = ((Object[]) null).length;
            return context;
        }
        return context;
    }

    /**
     * The loaders and getMergedConfig reach the agent through this method.
     */
    public IAgent getAgent() {
        int i = opCounter + 99;
        callCounter = i % 128;
        int i1 = i % 2;
        IAgent iAgent = this.agent;
        int i2 = opCounter + 123;
        callCounter = i2 % 128;
        int i3 = i2 % 2;
        return iAgent;
    }

    /**
     * Sets the script from the given string alone, without asking the agent; a null or empty
     * string leaves the current script.
     */
    public void loadWebViewJs(String plainConfig) {
        int i = opCounter + 45;
        callCounter = i % 128;
        int i1 = i % 2;
        setWebViewJs(plainConfig);
        int i2 = callCounter + 29;
        opCounter = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 84 / 0;
        }
    }

    /**
     * The plain string is applied first so a script is there at once; the agent's direct result
     * then replaces it only if non-empty, and the callback may replace it again later. For
     * example, plain "a", direct result "" and callback "b" give "a" and then "b".
     */
    public void loadWebViewJs(String plainConfig, String cacheDir, final String uriString) {
        setWebViewJs(plainConfig);

        setWebViewJs(getAgent().getWebViewJs(cacheDir, uriString, new ConfigCallback() {
            @Override
            public final void onResult(String jsConfig) {
                // After storing the new script, the callback calls dispatchEvent on each
                // registered listener, so listeners learn of the change only through this path,
                // not through the direct result.
                AbstractConnector.this.setWebViewJs(jsConfig);
                // Let every listener know the WebView JS has been updated
                int i = callCounter + 17;
                opCounter = i % 128;
                Iterator<ConnectorAdListener> iterator;
                if (i % 2 == 0) {
                    iterator = AbstractConnector.this.adListeners.iterator();
                    ((AbstractConnector) null).superHashCode();
                } else {
                    iterator = AbstractConnector.this.adListeners.iterator();
                }
                int i1 = opCounter + 119;
                callCounter = i1 % 128;
                while (iterator.hasNext()) {
                    iterator.next().dispatchEvent();
                    int i2 = callCounter + 3;
                    opCounter = i2 % 128;
                    int i3 = i2 % 2;
                }
            }
        }));
        int i = callCounter + 65;
        opCounter = i % 128;
        if (i % 2 != 0) {
            return;
        }
        int i1 = 79 / 0;
    }

    /**
     * @return JavaScript configuration for WebViews
     */
    protected final synchronized String getWebViewJs2() {
        // Synchronized like setWebViewJs, so a reader sees the last script written; it returns
        // null if no non-empty script has been set.
        String str;
        int i = callCounter + 3;
        opCounter = i % 128;
        if (i % 2 != 0) {
            str = this.webViewJs;
        } else {
            str = this.webViewJs;
            int length = ((Object[]) null).length;
        }
        int i2 = callCounter + 69;
        opCounter = i2 % 128;
        int i3 = i2 % 2;
        return str;
    }

    /**
     * Follows the same three-step order as loadWebViewJs: plain string, the agent's direct result,
     * then the callback's string, each applied only if it is non-empty and parses.
     */
    public void loadRemoteConfig(String plainConfig, String cacheDir, String uriString) {
        setRemoteConfig(plainConfig);

        setRemoteConfig(getAgent().getConfig(cacheDir, uriString, new ConfigCallback() {
            @Override
            public final void onResult(String remoteConfigString) {
                AbstractConnector.this.setRemoteConfig(remoteConfigString);
            }
        }));
        int i = opCounter + 89;
        callCounter = i % 128;
        if (i % 2 == 0) {
            return;
        }
        int i1 = 61 / 0;
    }

    protected final synchronized JSONObject getMergedConfig() {
        int i = opCounter + 55;
        callCounter = i % 128;
        int i1 = i % 2;
        // The merge runs under the instance lock, the same lock setRemoteConfig takes, so
        // remoteConfig cannot be swapped partway through; a new result object is built on every
        // call.
        JSONObject mergedConfig = getAgent().copyJSONObject(getAgent().getCommonConfig());
        getAgent().copyJSONEntries(mergedConfig, this.remoteConfig);
        int i2 = opCounter + 125;
        callCounter = i2 % 128;
        if (i2 % 2 != 0) {
            ((AbstractConnector) null).superHashCode();
            return mergedConfig;
        }
        return mergedConfig;
    }

    /**
     * Neither null nor duplicates are checked; a listener added twice gets two dispatchEvent calls
     * per script update and is released twice at shutdown.
     */
    public void addAdListener(ConnectorAdListener adListener) {
        int i = callCounter + 55;
        opCounter = i % 128;
        int i1 = i % 2;
        this.adListeners.add(adListener);
        int i2 = opCounter + 43;
        callCounter = i2 % 128;
        if (i2 % 2 == 0) {
            return;
        }
        ((AbstractConnector) null).superHashCode();
    }

    /**
     * Returns buildFullSdkVersion, which gives the SDK name unless a subclass overrides it.
     */
    public String getFullSdkVersion() {
        String fullSdkVersion;
        int i = callCounter + 41;
        opCounter = i % 128;
        if (i % 2 != 0) {
            fullSdkVersion = buildFullSdkVersion();
        } else {
            fullSdkVersion = buildFullSdkVersion();
            int length = ((Object[]) null).length;
        }
        return fullSdkVersion;
    }

    /**
     * Returns a new, empty, mutable list on each call; subclasses override this to name their ad
     * fields.
     */
    public List<String> getAdFields() {
        ArrayList<String> emptyList = new ArrayList<>(0);
        int i = callCounter + 19;
        opCounter = i % 128;
        int i1 = i % 2;
        return emptyList;
    }

    @Override
    public void shutdown() {
        int i = opCounter + 47;
        callCounter = i % 128;
        int i1 = i % 2;
        // Each listener is unregistered from its events before it is released.
        Iterator<ConnectorAdListener> iterator = this.adListeners.iterator();
        while (iterator.hasNext()) {
            int i2 = opCounter + 11;
            callCounter = i2 % 128;
            if (i2 % 2 == 0) {
                ConnectorAdListener listener = iterator.next();
                listener.unregisterFromAllEvents();
                listener.release();
            } else {
                ConnectorAdListener listener = iterator.next();
                listener.unregisterFromAllEvents();
                listener.release();
                ((AbstractConnector) null).superHashCode();
            }
            int i3 = opCounter + 37;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
        }
        // Clearing is posted to the main thread, so until that task runs the list still holds the
        // released listeners.
        TaskDispatcher.runOnMainThread(new SafeRunnable() {
            @Override
            public final void safeRun() {
                AbstractConnector.this.adListeners.clear();
            }
        });
    }

    /**
     * Null or empty input is ignored, keeping the previous script.
     */
    private synchronized void setWebViewJs(String webViewJsConfig) {
        if (!TextUtils.isEmpty(webViewJsConfig)) {
            int i = callCounter + 101;
            opCounter = i % 128;
            int i1 = i % 2;
            this.webViewJs = webViewJsConfig;
        }
        int i4 = callCounter + 101;
        opCounter = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Null or empty input is ignored; a string that does not parse is logged at debug level and
     * the previous config is kept; a valid one replaces the old object rather than merging with
     * it.
     */
    private synchronized void setRemoteConfig(String strConfig) {
        int i = opCounter + 113;
        callCounter = i % 128;
        int i1 = i % 2;
        if (!TextUtils.isEmpty(strConfig)) {
            try {
                this.remoteConfig = new JSONObject(strConfig);
            } catch (JSONException e) {
                ErrorLogger.logDebug(decode((byte) 58, "\0".repeat(23), 23).intern(), decode((byte) 40, "\0".repeat(33), 33).intern(), e);
                return;
            }
            int i3 = opCounter + 51;
            callCounter = i3 % 128;
            int i4 = i3 % 2;
        }
    }

    private static int callCounter = 0;
    private static int opCounter = 1;
    /**
     * decode uses keyChar as its key and charTable as the table that output characters are taken
     * from.
     */
    private static char keyChar = 5;
    private static char[] charTable = {};

    /** Decodes an encoded string pairwise through the character table. */
    private static String decode(byte offset, String str, int length) {
        // The output length comes from the length argument, not from str; each pair of input
        // characters is turned into a pair of output characters. With length 23, the odd last
        // position 22 is handled alone and the loop covers positions 0 to 21 as 11 pairs.
        char[] chars = str != null ? str.toCharArray() : null;
        char[] table = charTable;
        char key = keyChar;
        char[] result = new char[length];
        int pos = 0;
        if (length % 2 != 0) {
            length--;
            // An odd trailing character is shifted down by offset instead of being paired.
            result[length] = (char) (chars[length] - offset);
        }
        if (length > 1) {
            int i4 = callCounter + 97;
            opCounter = i4 % 128;
            int i5 = i4 % 2;
            for (; pos < length; pos += 2) {
                char first = chars[pos];
                int next = pos + 1;
                char second = chars[next];
                // For two different characters, CharMath gives each one a row and a column; a
                // shared column shifts both rows, a shared row shifts both columns, and otherwise
                // the two columns are swapped. Each resulting position then selects a character
                // from the table.
                if (first != second) {
                    int rowOf = CharMath.rowOf(first, key);
                    int colOf = CharMath.colOf(first, key);
                    int rowOf2 = CharMath.rowOf(second, key);
                    int colOf2 = CharMath.colOf(second, key);
                    if (colOf == colOf2) {
                        int i10 = callCounter + 97;
                        opCounter = i10 % 128;
                        int i11 = i10 % 2;
                        int shiftedRow = CharMath.shiftIndex(rowOf, key);
                        int shiftedRow2 = CharMath.shiftIndex(rowOf2, key);
                        int index = CharMath.mapIndex(shiftedRow, colOf, key);
                        int index2 = CharMath.mapIndex(shiftedRow2, colOf2, key);
                        result[pos] = table[index];
                        result[next] = table[index2];
                    } else if (rowOf == rowOf2) {
                        int shiftedCol = CharMath.shiftIndex(colOf, key);
                        int shiftedCol2 = CharMath.shiftIndex(colOf2, key);
                        int index = CharMath.mapIndex(rowOf, shiftedCol, key);
                        int index2 = CharMath.mapIndex(rowOf2, shiftedCol2, key);
                        result[pos] = table[index];
                        result[next] = table[index2];
                    } else {
                        int index = CharMath.mapIndex(rowOf, colOf2, key);
                        int index2 = CharMath.mapIndex(rowOf2, colOf, key);
                        result[pos] = table[index];
                        result[next] = table[index2];
                    }
                } else {
                    // Two equal characters are not looked up; each is just shifted down by offset.
                    result[pos] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                }
            }
        }
        return new String(result);
    }

    /**
     * Returns the hash code inherited from Object, bypassing any override of hashCode.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
