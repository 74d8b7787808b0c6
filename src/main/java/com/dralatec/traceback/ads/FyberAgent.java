/*
 * Gives the AbstractBridge base access to Fyber SDK types and calls. findClassByName maps name
 * strings to Fyber classes and to this file's proxy classes. createHandlers maps names to Handler2
 * objects that read values from Ad and VirtualCurrencyResponse, turn strings into enum constants,
 * or wrap a caller's callback in a proxy. Each proxy implements a Fyber callback interface plus
 * TracebackListener: it first calls the agent's dispatch with itself, its BridgeContext, an event
 * name and the callback arguments, then forwards the call to the wrapped callback if there is one.
 * The static initializer fills the shared decode table and key, and class initialization runs it
 * before any decodeString11 call can happen.
 */
package com.dralatec.traceback.ads;

import android.content.Intent;

import com.fyber.Fyber;
import com.fyber.ads.Ad;
import com.fyber.ads.AdFormat;
import com.fyber.ads.internal.Offer;
import com.fyber.ads.interstitials.InterstitialActivity;
import com.fyber.ads.interstitials.InterstitialAd;
import com.fyber.ads.ofw.OfferWallActivity;
import com.fyber.ads.videos.RewardedVideoActivity;
import com.fyber.ads.videos.mediation.TPNVideoEvent;
import com.fyber.ads.videos.mediation.TPNVideoValidationResult;
import com.fyber.cache.OnVideoCachedListener;
import com.fyber.currency.VirtualCurrencyErrorResponse;
import com.fyber.currency.VirtualCurrencyResponse;
import com.fyber.mediation.MediationUserActivityListener;
import com.fyber.reporters.AdvertiserReporter;
import com.fyber.reporters.InstallReporter;
import com.fyber.reporters.Reporter;
import com.fyber.reporters.RewardedActionReporter;
import com.fyber.requesters.AdRequestCallback;
import com.fyber.requesters.RequestCallback;
import com.fyber.requesters.RequestError;
import com.fyber.requesters.VirtualCurrencyCallback;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Fyber agent: resolves Fyber classes by their encoded names and wraps the callbacks
 * handed to Fyber so that their calls are reported before being passed on.
 */
public final class FyberAgent extends AbstractBridge {

    /**
     * Passes the name and agent unchanged to AbstractBridge; this class keeps no per-instance
     * state of its own.
     */
    public FyberAgent(String name, IAgent agent) {
        super(name, agent);
    }

    /**
     * Candidates are compared with ==, which works only because the argument and every candidate
     * are interned, so equal contents share one reference. Branches are tried in order and the
     * first match wins. Each of the three activity classes is reachable from two different names.
     * A name that matches nothing decodes all 28 candidates and then returns null.
     */
    @Override
    final Class findClassByName(String name) {
        // Without this intern an equal but distinct String would fail every == test below; a null
        // name throws NullPointerException here.
        name = name.intern();
        // Each string is the slice of decodeTable from offset to offset plus length, and slices
        // are laid end to end: this one takes 5 chars from 0, the next 29 from 5, and the next
        // begins at 34. The last slice in the class, 35 chars from 1581, ends exactly at the table
        // size of 1616.
        if (name == decodeString11(5, 0, '\0').intern()) {
            return Fyber.class;
        } else if (name == decodeString11(29, 5, '\ue77f').intern()) {
            return MediationUserActivityListener.class;
        }

        // activities
        if (name == decodeString11(20, 34, '\0').intern()) {
            return InterstitialActivity.class;
        } else if (name == decodeString11(48, 54, '\0').intern()) {
            return InterstitialActivity.class;
        } else if (name == decodeString11(21, 102, '\u2d71').intern()) {
            return RewardedVideoActivity.class;
        } else if (name == decodeString11(42, 123, '\ue841').intern()) {
            return RewardedVideoActivity.class;
        } else if (name == decodeString11(17, 165, '\0').intern()) {
            return OfferWallActivity.class;
        } else if (name == decodeString11(35, 182, '\u4c39').intern()) {
            return OfferWallActivity.class;
        }

        // callbacks
        if (name == decodeString11(15, 217, '\u06fe').intern()) {
            return RequestCallback.class;
        } else if (name == decodeString11(17, 232, '\u2c76').intern()) {
            return AdRequestCallback.class;
        } else if (name == decodeString11(23, 249, '\0').intern()) {
            return VirtualCurrencyCallback.class;
        }

        // reporters and types
        if (name == decodeString11(8, 272, '\0').intern()) {
            return Reporter.class;
        } else if (name == decodeString11(2, 280, '\0').intern()) {
            return Ad.class;
        } else if (name == decodeString11(14, 282, '\u2847').intern()) {
            return InterstitialAd.class;
        } else if (name == decodeString11(8, 296, '\u9a17').intern()) {
            return AdFormat.class;
        } else if (name == decodeString11(13, 304, '\u16f7').intern()) {
            return TPNVideoEvent.class;
        } else if (name == decodeString11(24, 317, '\0').intern()) {
            return TPNVideoValidationResult.class;
        } else if (name == decodeString11(12, 341, '\u8610').intern()) {
            return RequestError.class;
        } else if (name == decodeString11(18, 353, '\0').intern()) {
            return AdvertiserReporter.class;
        } else if (name == decodeString11(15, 371, '\u1c37').intern()) {
            return InstallReporter.class;
        } else if (name == decodeString11(22, 386, '\udc2f').intern()) {
            return RewardedActionReporter.class;
        } else if (name == decodeString11(23, 408, '\0').intern()) {
            return VirtualCurrencyResponse.class;
        } else if (name == decodeString11(21, 431, '\u9490').intern()) {
            return OnVideoCachedListener.class;
        } else if (name == decodeString11(5, 452, '\0').intern()) {
            return Offer.class;
        }

        // proxies
        if (name == decodeString11(31, 457, '\ue6c2').intern()) {
            return UserActivityListenerProxy.class;
        } else if (name == decodeString11(17, 488, '\0').intern()) {
            return RequestCallbackProxy.class;
        } else if (name == decodeString11(19, 505, '\0').intern()) {
            return AdRequestCallbackProxy.class;
        } else if (name == decodeString11(25, 524, '\0').intern()) {
            return VirtualCurrencyCallbackProxy.class;
        }

        return null;
    }

    /**
     * Builds a new HashMap on every call, keyed by interned decoded names. Each handler casts
     * arguments.get(0) to its expected type, so an empty list throws IndexOutOfBoundsException and
     * a value of the wrong type throws ClassCastException. Only the listener handlers use ctx:
     * they pass it into the proxy, so that proxy's later dispatch calls carry the same context.
     */
    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        Map<String, AbstractBridge.Handler2> handlers =
                new HashMap<String, AbstractBridge.Handler2>();

        handlers.put(decodeString11(11, 549, '\u702f').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                // The primitive boolean is boxed because every handler returns Object.
                return Boolean.valueOf(FyberAgent.canStart((Ad) arguments.get(0)));
            }
        });
        handlers.put(decodeString11(14, 560, '\uf7a3').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.getAdFormat((Ad) arguments.get(0));
            }
        });
        handlers.put(decodeString11(8, 574, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.getPlacementId((Ad) arguments.get(0));
            }
        });
        handlers.put(decodeString11(15, 582, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                // The string to enum handlers return null for an unrecognised name instead of
                // throwing.
                return FyberAgent.parseAdFormat((String) arguments.get(0));
            }
        });
        handlers.put(decodeString11(20, 597, '\u6bf1').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.parseVideoEvent((String) arguments.get(0));
            }
        });
        handlers.put(decodeString11(31, 617, '\uac12').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.parseValidationResult((String) arguments.get(0));
            }
        });
        handlers.put(decodeString11(19, 648, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.parseRequestError((String) arguments.get(0));
            }
        });
        handlers.put(decodeString11(15, 667, '\u6f94').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                // The primitive double is boxed with Double.valueOf, like the boolean above.
                return Double.valueOf(FyberAgent.getDeltaOfCoins((VirtualCurrencyResponse) arguments.get(0)));
            }
        });
        handlers.put(decodeString11(13, 682, '\u5047').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.getCurrencyId((VirtualCurrencyResponse) arguments.get(0));
            }
        });
        handlers.put(decodeString11(15, 695, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return FyberAgent.getCurrencyName((VirtualCurrencyResponse) arguments.get(0));
            }
        });

        // listeners
        handlers.put(decodeString11(23, 710, '\ube74').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                // The wrapped callback may be null; the proxy then only reports each event and
                // forwards nothing.
                return new RequestCallbackProxy((RequestCallback) arguments.get(0), ctx);
            }
        });
        handlers.put(decodeString11(25, 733, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return new AdRequestCallbackProxy((AdRequestCallback) arguments.get(0), ctx);
            }
        });
        handlers.put(decodeString11(31, 758, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                return new VirtualCurrencyCallbackProxy(
                        (VirtualCurrencyCallback) arguments.get(0), ctx);
            }
        });
        handlers.put(decodeString11(37, 789, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> arguments, BridgeContext ctx) {
                // Wraps the mediation listener the same way the three request callbacks above are
                // wrapped.
                return new UserActivityListenerProxy(
                        (MediationUserActivityListener) arguments.get(0), ctx);
            }
        });

        return handlers;
    }

    /**
     * The label is the release version constant from the Fyber class.
     */
    @Override
    public final String computeLabel() {
        return Fyber.RELEASE_VERSION_STRING;
    }

    /**
     * These static wrappers are what the handlers call; none checks for null, so a null ad throws
     * NullPointerException.
     */
    static boolean canStart(Ad ad) {
        return ad.canStart();
    }

    static AdFormat getAdFormat(Ad ad) {
        return ad.getAdFormat();
    }

    static String getPlacementId(Ad ad) {
        return ad.getPlacementId();
    }

    /**
     * Uses equals rather than ==, so the argument need not be interned. Names are tested in order
     * and anything unmatched returns null, unlike Enum.valueOf, which would throw. The return type
     * is Enum so that every parse result goes back through the handlers as a plain Object.
     */
    static Enum parseAdFormat(String name) {
        if (name.equals(decodeString11(20, 826, '\uacd8').intern())) {
            return AdFormat.OFFER_WALL;
        } else if (name.equals(decodeString11(24, 846, '\0').intern())) {
            return AdFormat.REWARDED_VIDEO;
        } else if (name.equals(decodeString11(22, 870, '\ucf21').intern())) {
            return AdFormat.INTERSTITIAL;
        } else if (name.equals(decodeString11(16, 892, '\0').intern())) {
            return AdFormat.BANNER;
        } else if (name.equals(decodeString11(17, 908, '\0').intern())) {
            return AdFormat.UNKNOWN;
        }
        return null;
    }

    /**
     * Same first-match, null-on-miss rule as parseAdFormat, here over seven TPNVideoEvent
     * constants.
     */
    static Enum parseVideoEvent(String name) {
        if (name.equals(decodeString11(19, 925, '\ue330').intern())) {
            return TPNVideoEvent.Started;
        } else if (name.equals(decodeString11(19, 944, '\0').intern())) {
            return TPNVideoEvent.Aborted;
        } else if (name.equals(decodeString11(20, 963, '\0').intern())) {
            return TPNVideoEvent.Finished;
        } else if (name.equals(decodeString11(18, 983, '\ud5fb').intern())) {
            return TPNVideoEvent.Closed;
        } else if (name.equals(decodeString11(20, 1001, '\0').intern())) {
            return TPNVideoEvent.NoVideo;
        } else if (name.equals(decodeString11(19, 1021, '\u8fc7').intern())) {
            return TPNVideoEvent.Timeout;
        } else if (name.equals(decodeString11(34, 1040, '\u951b').intern())) {
            return TPNVideoEvent.AdapterNotIntegrated;
        }
        return null;
    }

    /**
     * Same pattern over seven TPNVideoValidationResult constants.
     */
    static Enum parseValidationResult(String name) {
        if (name.equals(decodeString11(46, 1074, '\ub19d').intern())) {
            return TPNVideoValidationResult.AdapterNotIntegrated;
        } else if (name.equals(decodeString11(32, 1120, '\0').intern())) {
            return TPNVideoValidationResult.NoVideoAvailable;
        } else if (name.equals(decodeString11(31, 1152, '\0').intern())) {
            return TPNVideoValidationResult.Timeout;
        } else if (name.equals(decodeString11(37, 1183, '\0').intern())) {
            return TPNVideoValidationResult.NetworkError;
        } else if (name.equals(decodeString11(34, 1220, '\u97d3').intern())) {
            return TPNVideoValidationResult.DiskError;
        } else if (name.equals(decodeString11(29, 1254, '\0').intern())) {
            return TPNVideoValidationResult.Error;
        } else if (name.equals(decodeString11(31, 1283, '\u72ef').intern())) {
            return TPNVideoValidationResult.Success;
        }
        return null;
    }

    /**
     * Same pattern over nine RequestError constants.
     */
    static Enum parseRequestError(String name) {
        if (name.equals(decodeString11(34, 1314, '\u2f40').intern())) {
            return RequestError.DEVICE_NOT_SUPPORTED;
        } else if (name.equals(decodeString11(30, 1348, '\0').intern())) {
            return RequestError.CONNECTION_ERROR;
        } else if (name.equals(decodeString11(27, 1378, '\u4245').intern())) {
            return RequestError.UNKNOWN_ERROR;
        } else if (name.equals(decodeString11(29, 1405, '\u970d').intern())) {
            return RequestError.SDK_NOT_STARTED;
        } else if (name.equals(decodeString11(36, 1434, '\0').intern())) {
            return RequestError.MISMATCH_CALLBACK_TYPE;
        } else if (name.equals(decodeString11(36, 1470, '\uf9f0').intern())) {
            return RequestError.NULL_CONTEXT_REFERENCE;
        } else if (name.equals(decodeString11(41, 1506, '\0').intern())) {
            return RequestError.SECURITY_TOKEN_NOT_PROVIDED;
        } else if (name.equals(decodeString11(34, 1547, '\u264e').intern())) {
            return RequestError.ERROR_REQUESTING_ADS;
        } else if (name.equals(decodeString11(35, 1581, '\0').intern())) {
            return RequestError.UNABLE_TO_REQUEST_ADS;
        }
        return null;
    }

    /**
     * These three readers work like the Ad wrappers above: no null check, so a null response
     * throws NullPointerException.
     */
    static double getDeltaOfCoins(VirtualCurrencyResponse response) {
        return response.getDeltaOfCoins();
    }

    static String getCurrencyId(VirtualCurrencyResponse response) {
        return response.getCurrencyId();
    }

    static String getCurrencyName(VirtualCurrencyResponse response) {
        return response.getCurrencyName();
    }

    /**
     * Shared by every decodeString11 call; each call reads only its own slice, so the string
     * slices must stay within the 1616 entries.
     */
    private static char[] decodeTable;
    private static long decodeKey;

    static {
        // The char view reads two bytes per char in ByteBuffer's default big-endian order, so the
        // byte array must be exactly twice 1616 long to fill the table. Any failure is rethrown
        // unchecked, which makes initialization of this class fail.
        try {
            char[] table = new char[1616];
            ByteBuffer.wrap(new byte[2 * 1616]).asCharBuffer().get(table, 0, 1616);
            decodeTable = table;
            decodeKey = -4168971405575264012L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Decodes a string of the given length from the table, starting at the given offset.
    private static String decodeString11(int length, int offset, char key) {
        // The char at position i is decodeTable[offset + i] XOR (i * decodeKey) XOR key. The
        // product is a long, but the char cast keeps only its low 16 bits. At i = 0 the product is
        // zero, so only key alters the first char. An offset plus length beyond 1616 throws
        // ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (decodeTable[offset + index] ^ index * decodeKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged, checked or not.
        // The RuntimeException return type only lets callers write throw rethrow(th), so the
        // compiler treats the catch block as ending there.
        throw (T) thrown;
    }

    /**
     * Wraps a MediationUserActivityListener. getListener hands back the wrapped instance, which
     * may be null, so bridge code can get at it.
     */
    class UserActivityListenerProxy implements MediationUserActivityListener, TracebackListener {
        private BridgeContext context;
        private MediationUserActivityListener listener;
        private FyberAgent outer = FyberAgent.this;
        /**
         * saltA is added to the index argument to give a table position, and saltB is added to the
         * first argument to give the first char.
         */
        private int saltA = 1909955701;
        private int saltB = -681701879;
        private short[] decodeShorts;
        private int guardE = 69;
        private byte[] decodeBytes = new byte[93];

        /**
         * Builds the string one char at a time. The first char is first + saltB, and each later
         * char adds ((table value + delta) cast to byte or short) XOR mask to the previous one.
         * The table is read backwards from position, and the sign extension of the byte cast lets
         * steps go down as well as up.
         */
        private String decodeString(byte mask, int first, short delta, int length, int index) {
            StringBuilder sb = new StringBuilder();
            int count = length + guardE;
            // a count of -1 means that the real count is kept in the table
            boolean fromTable = count == -1;
            if (fromTable) {
                if (decodeBytes != null) {
                    count = (byte) (decodeBytes[saltA + index] + guardE);
                } else {
                    count = (short) (decodeShorts[saltA + index] + guardE);
                }
            }
            // A count of zero or less yields an empty builder, so nothing is read from the table.
            if (count > 0) {
                int position = index + count - 2 + saltA + (fromTable ? 1 : 0);
                char current = (char) (first + saltB);
                sb.append(current);
                for (int n = 1; n < count; n++) {
                    if (decodeBytes != null) {
                        current += (byte) (decodeBytes[position] + delta) ^ mask;
                    } else {
                        current += (short) (decodeShorts[position] + delta) ^ mask;
                    }
                    position--;
                    sb.append(current);
                }
            }
            return sb.toString();
        }

        public UserActivityListenerProxy(MediationUserActivityListener mediationUserActivityListener, BridgeContext bridgeContext) {
            this.listener = mediationUserActivityListener;
            this.context = bridgeContext;
        }

        @Override
        public boolean notifyOnBackPressed() {
            // Here the count is -20 + 69 = 49 and the table base is -1909955701 + 1909955701 = 0,
            // so 48 steps read entries 47 down to 0. Reporting comes before forwarding, so the
            // event is recorded even if the wrapped listener then throws; with no listener the
            // result is false.
            this.outer.dispatch(this, this.context, decodeString((byte) 0, 681701956, (short) 0, -20, -1909955701).intern(), new Object[0]);
            if (this.listener != null) {
                return this.listener.notifyOnBackPressed();
            }
            return false;
        }

        @Override
        public void notifyOnUserLeft() {
            // Count -23 + 69 = 46 and base -1909955653 + 1909955701 = 48, so 45 steps read entries
            // 92 down to 48. That stays inside the 93-entry table and does not overlap the slice
            // used by notifyOnBackPressed.
            this.outer.dispatch(this, this.context, decodeString((byte) 0, 681701956, (short) 0, -23, -1909955653).intern(), new Object[0]);
            if (this.listener != null) {
                this.listener.notifyOnUserLeft();
            }
        }

        @Override // com.dralatec.traceback.ads.TracebackListener
        public final Object getListener() {
            return this.listener;
        }
    }

    /**
     * Wraps a VirtualCurrencyCallback. Every callback is reported with its single argument and
     * then forwarded if a callback was given.
     */
    class VirtualCurrencyCallbackProxy implements VirtualCurrencyCallback, TracebackListener {
        private BridgeContext context;
        private VirtualCurrencyCallback callback;
        private FyberAgent outer = FyberAgent.this;
        private static final char decodeCharA = '\u315e';
        private static final char decodeCharB = '\u4649';
        private static final char decodeCharC = '\u06c4';
        private static final char decodeCharD = '\ubdb5';

        /**
         * Chars go through CharCipher.decode two at a time with the four fixed key chars, so the
         * input length must be even or index + 1 runs past the end. The first decoded char gives
         * the result length, so it must not exceed the decoded length minus one.
         */
        private String decodeString(String str) {
            char[] charArray = str.toCharArray();
            char[] decoded = new char[charArray.length];
            char[] pair = new char[2];
            for (int index = 0; index < charArray.length; index += 2) {
                pair[0] = charArray[index];
                pair[1] = charArray[index + 1];
                CharCipher.decode(pair, decodeCharD, decodeCharC, decodeCharB, decodeCharA);
                decoded[index] = pair[0];
                decoded[index + 1] = pair[1];
            }
            // the first decoded char holds the length
            return new String(decoded, 1, decoded[0]);
        }

        public VirtualCurrencyCallbackProxy(VirtualCurrencyCallback virtualCurrencyCallback, BridgeContext bridgeContext) {
            this.callback = virtualCurrencyCallback;
            this.context = bridgeContext;
        }

        @Override // com.fyber.requesters.VirtualCurrencyCallback
        public void onRequestError(RequestError requestError) {
            // Report first, then forward; a null wrapped callback only suppresses the forwarding.
            this.outer.dispatch(this, this.context, decodeString("\0\0").intern(), requestError);
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        @Override // com.fyber.requesters.VirtualCurrencyCallback
        public void onError(VirtualCurrencyErrorResponse virtualCurrencyErrorResponse) {
            this.outer.dispatch(this, this.context, decodeString("\0\0").intern(), virtualCurrencyErrorResponse);
            if (this.callback != null) {
                this.callback.onError(virtualCurrencyErrorResponse);
            }
        }

        @Override // com.fyber.requesters.VirtualCurrencyCallback
        public void onSuccess(VirtualCurrencyResponse virtualCurrencyResponse) {
            this.outer.dispatch(this, this.context, decodeString("\0\0").intern(), virtualCurrencyResponse);
            if (this.callback != null) {
                this.callback.onSuccess(virtualCurrencyResponse);
            }
        }

        @Override // com.dralatec.traceback.ads.TracebackListener
        public final Object getListener() {
            return this.callback;
        }
    }

    /**
     * Wraps an AdRequestCallback with the same report-then-forward order as the other proxies.
     */
    class AdRequestCallbackProxy implements AdRequestCallback, TracebackListener {
        private AdRequestCallback callback;
        private BridgeContext context;
        private FyberAgent outer = FyberAgent.this;
        private static final long decodeKey = 5148022107654112390L;

        /**
         * Char i of the input, for i from 1, becomes input[i] XOR (i * first char) XOR decodeKey,
         * keeping the low 16 bits. An input of n chars gives n - 1 chars, and an empty input
         * throws ArrayIndexOutOfBoundsException.
         */
        private String decodeString(String str) {
            char[] charArray = str.toCharArray();
            // the first char is the key for the rest
            char key = charArray[0];
            char[] decoded = new char[charArray.length - 1];
            for (int index = 1; index < charArray.length; index++) {
                decoded[index - 1] = (char) (charArray[index] ^ index * key ^ decodeKey);
            }
            return new String(decoded);
        }

        public AdRequestCallbackProxy(AdRequestCallback adRequestCallback, BridgeContext bridgeContext) {
            this.callback = adRequestCallback;
            this.context = bridgeContext;
        }

        @Override // com.fyber.requesters.AdRequestCallback
        public void onAdAvailable(Ad ad) {
            this.outer.dispatch(this, this.context, decodeString("\0").intern(), ad);
            if (this.callback != null) {
                this.callback.onAdAvailable(ad);
            }
        }

        @Override // com.fyber.requesters.AdRequestCallback
        public void onAdNotAvailable(AdFormat adFormat) {
            this.outer.dispatch(this, this.context, decodeString("\0").intern(), adFormat);
            // This early return has the same effect as the null checks in the sibling methods.
            if (this.callback == null) {
                return;
            }
            this.callback.onAdNotAvailable(adFormat);
        }

        @Override // com.fyber.requesters.AdRequestCallback
        public void onRequestError(RequestError requestError) {
            this.outer.dispatch(this, this.context, decodeString("\0").intern(), requestError);
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        @Override // com.dralatec.traceback.ads.TracebackListener
        public final Object getListener() {
            return this.callback;
        }
    }

    /**
     * Wraps a RequestCallback. decodeString is the same backward-step scheme as in
     * UserActivityListenerProxy, with saltA offsetting the count, saltB the table base and saltC
     * the first char.
     */
    class RequestCallbackProxy implements RequestCallback, TracebackListener {
        private RequestCallback callback;
        private BridgeContext context;
        private FyberAgent outer = FyberAgent.this;
        private int saltA = 52;
        private int saltB = -51793501;
        private int saltC = 1790490766;
        private byte[] decodeBytes = new byte[113];
        private short[] decodeShorts;

        private String decodeString(byte mask, int first, short delta, int length, int index) {
            StringBuilder sb = new StringBuilder();
            int count = length + saltA;
            // a count of -1 means that the real count is kept in the table
            boolean fromTable = count == -1;
            if (fromTable) {
                if (decodeBytes != null) {
                    count = (byte) (decodeBytes[saltB + index] + saltA);
                } else {
                    count = (short) (decodeShorts[saltB + index] + saltA);
                }
            }
            if (count > 0) {
                int position = index + count - 2 + saltB + (fromTable ? 1 : 0);
                char current = (char) (first + saltC);
                sb.append(current);
                for (int n = 1; n < count; n++) {
                    short step;
                    if (decodeBytes != null) {
                        // The step is computed separately and then XORed with the mask before it
                        // is added. The byte cast keeps it in -128 to 127 before the widening to
                        // short.
                        step = (byte) (decodeBytes[position] + delta);
                    } else {
                        step = (short) (decodeShorts[position] + delta);
                    }
                    current += step ^ mask;
                    position--;
                    sb.append(current);
                }
            }
            return sb.toString();
        }

        public RequestCallbackProxy(RequestCallback requestCallback, BridgeContext bridgeContext) {
            this.callback = requestCallback;
            this.context = bridgeContext;
        }

        @Override // com.fyber.requesters.RequestCallback
        public void onAdAvailable(Intent intent) {
            // The count is -53 + 52 = -1, so the real count comes from the table entry at base
            // 51793501 - 51793501 = 0. Characters are then read backwards from entry count - 1
            // down to entry 1.
            this.outer.dispatch(this, this.context, decodeString((byte) 0, -1790490684, (short) -47, -53, 51793501).intern(), intent);
            if (this.callback != null) {
                this.callback.onAdAvailable(intent);
            }
        }

        @Override // com.fyber.requesters.RequestCallback
        public void onAdNotAvailable(AdFormat adFormat) {
            // Same table-held count, with the count entry at 51793530 - 51793501 = 29 and the
            // characters just above it.
            this.outer.dispatch(this, this.context, decodeString((byte) 0, -1790490684, (short) 127, -53, 51793530).intern(), adFormat);
            if (this.callback != null) {
                this.callback.onAdNotAvailable(adFormat);
            }
        }

        @Override // com.fyber.requesters.RequestCallback
        public void onRequestError(RequestError requestError) {
            // Here the count entry is at slot 62 - 1 = 61 (51793562 - 51793501). Every read has to
            // stay within the 113-entry byte table.
            this.outer.dispatch(this, this.context, decodeString((byte) 0, -1790490684, (short) -38, -53, 51793562).intern(), requestError);
            if (this.callback != null) {
                this.callback.onRequestError(requestError);
            }
        }

        /**
         * Returns the wrapped callback, possibly null, not the proxy itself.
         */
        @Override // com.dralatec.traceback.ads.TracebackListener
        public final Object getListener() {
            return this.callback;
        }
    }
}
