/*
 * Connects the Five ad SDK to the Traceback bridge framework by giving the inherited bridge three
 * things: the SDK version, a lookup from class-name strings to SDK classes, and a table of named
 * handlers that call SDK getters and setters on arguments passed in a list. One handler wraps an
 * app's FiveAdListener in FiveAdListenerBridge. That bridge reports each ad event through the
 * inherited dispatch before passing the same callback to the wrapped listener. All name strings
 * are rebuilt at run time by two XOR decoders, each reading its own character table. Handlers get
 * their receiver from the first list element, so callers must supply arguments in that position
 * and of that type.
 */
package com.dralatec.traceback.ads;

import com.five_corp.ad.CreativeType;
import com.five_corp.ad.FiveAd;
import com.five_corp.ad.FiveAdConfig;
import com.five_corp.ad.FiveAdCustomLayout;
import com.five_corp.ad.FiveAdFormat;
import com.five_corp.ad.FiveAdInterface;
import com.five_corp.ad.FiveAdInterstitial;
import com.five_corp.ad.FiveAdListener;
import com.five_corp.ad.FiveAdState;
import com.five_corp.ad.FiveAdVideoReward;
import com.five_corp.ad.WebViewRequestInterceptor;
import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FiveAdAdapter extends AbstractBridge {

    /**
     * Shared table read by decode. The largest read in this class is offset 427 plus length 35,
     * which ends at exactly 462, so the table has no spare room if a name is added.
     */
    private static char[] encodedChars = new char[462];
    /**
     * Long key mixed into every decoded character as i * encodingKey, so the mask for position 0
     * is just the per-call char mask.
     */
    private static long encodingKey = -4321379133843565749L;

    public FiveAdAdapter(String adapterIndexid, IAgent agent) {
        super(adapterIndexid, agent);
    }

    /**
     * 広告SDK固有のバージョンを返します。
     */
    @Override
    public final String computeLabel() {
        // Turns the SDK's version value into a String through String.valueOf, so a non-string
        // version still meets the String return type.
        return String.valueOf(FiveAd.getSdkVersion());
    }

    @Override
    final Class findClassByName(String className) {
        // Switches on the hash first for a fast branch, then checks with equals inside each case
        // so a different name that happens to share a hash falls through to null instead of
        // returning the wrong class.
        switch (className.hashCode()) {
            case -939888073:
                if (className.equals(decode(12, 18, '\uad0c').intern())) {
                    return FiveAdConfig.class;
                }
                break;
            case -853874964:
                if (className.equals(decode(12, 83, '\0').intern())) {
                    return FiveAdFormat.class;
                }
                break;
            case -624329424:
                if (className.equals(decode(18, 30, '\0').intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case -189625759:
                if (className.equals(decode(18, 110, '\0').intern())) {
                    return FiveAdInterstitial.class;
                }
                break;
            case -6611420:
                if (className.equals(decode(15, 95, '\0').intern())) {
                    return FiveAdInterface.class;
                }
                break;
            case 400045039:
                if (className.equals(decode(25, 159, '\0').intern())) {
                    return WebViewRequestInterceptor.class;
                }
                break;
            case 636996201:
                if (className.equals(decode(14, 128, '\u80ca').intern())) {
                    return FiveAdListener.class;
                }
                break;
            case 890103511:
                // This name differs from the one at case -624329424 but maps to the same
                // FiveAdCustomLayout class, so two lookup keys reach one type.
                if (className.equals(decode(35, 48, '\uf9db').intern())) {
                    return FiveAdCustomLayout.class;
                }
                break;
            case 1252059573:
                if (className.equals(decode(17, 142, '\0').intern())) {
                    return FiveAdVideoReward.class;
                }
                break;
            case 1415969879:
                if (className.equals(decode(16, 195, '\0').intern())) {
                    return FiveAdListenerBridge.class;
                }
                break;
            case 1508614908:
                if (className.equals(decode(11, 184, '\0').intern())) {
                    return FiveAdState.class;
                }
                break;
            case 1942443945:
                if (className.equals(decode(12, 6, '\uf62a').intern())) {
                    return CreativeType.class;
                }
                break;
            case 2104624789:
                if (className.equals(decode(6, 0, '\ue619').intern())) {
                    return FiveAd.class;
                }
                break;
            default:
                break;
        }
        // Any name not matched, including a hash match whose equals check fails, yields null, so
        // callers must handle a null result.
        return null;
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // Keys are decoded, interned names, and each value reads its inputs from the args list. An
        // empty list throws IndexOutOfBoundsException, and a wrong element type throws
        // ClassCastException.
        Map<String, Handler2> map = new HashMap<>();
        map.put(decode(20, 211, '\0').intern(), new Handler2() {
            @Override
            public final String handle(List<Object> args, BridgeContext context) {
                return ((FiveAdInterface) args.get(0)).getFiveAdTag();
            }
        });
        map.put(decode(24, 231, '\0').intern(), new Handler2() {
            @Override
            public final String handle(List<Object> args, BridgeContext context) {
                // Reads the public appId field directly instead of calling a getter.
                return ((FiveAdConfig) args.get(0)).appId;
            }
        });
        map.put(decode(21, 255, '\0').intern(), new Handler2() {
            @Override
            public final String handle(List<Object> args, BridgeContext context) {
                return ((FiveAdInterface) args.get(0)).getSlotId();
            }
        });
        map.put(decode(30, 276, '\0').intern(), new Handler2() {
            @Override
            public final String handle(List<Object> args, BridgeContext context) {
                return ((FiveAdInterface) args.get(0)).getAdParameter();
            }
        });
        map.put(decode(29, 306, '\u8a63').intern(), new Handler2() {
            @Override
            public final String handle(List<Object> args, BridgeContext context) {
                return ((FiveAdCustomLayout) args.get(0)).getAdvertiserName();
            }
        });
        map.put(decode(26, 335, '\0').intern(), new Handler2() {
            @Override
            public final FiveAdListener handle(List<Object> args, BridgeContext context) {
                return ((FiveAdInterface) args.get(0)).getListener();
            }
        });
        map.put(decode(26, 361, '\u139c').intern(), new Handler2() {
            @Override
            public final Void handle(List<Object> args, BridgeContext context) {
                ((FiveAdInterface) args.get(0)).setListener((FiveAdListener) args.get(1));
                return null;
            }
        });
        map.put(decode(18, 387, '\u2313').intern(), new Handler2() {
            @Override
            public final FiveAd handle(List<Object> args, BridgeContext context) {
                // Ignores args and context and returns the SDK singleton, so it can be called with
                // an empty list.
                return FiveAd.getSingleton();
            }
        });
        // Keeps a reference to this adapter so the anonymous handler below can create the inner
        // FiveAdListenerBridge, which needs an enclosing FiveAdAdapter instance.
        final FiveAdAdapter adapter = this;
        map.put(decode(22, 405, '\ueda2').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                // Wraps the caller's listener, which may be null, together with this call's
                // context. Installing the result with the setListener handler makes SDK events
                // pass through the bridge first.
                return adapter.new FiveAdListenerBridge((FiveAdListener)args.get(0), context);
            }
        });
        map.put(decode(35, 427, '\u8855').intern(), new Handler2() {
            @Override
            public final CreativeType handle(List<Object> args, BridgeContext context) {
                return ((FiveAdInterface) args.get(0)).getCreativeType();
            }
        });
        return map;
    }

    /** Decodes an XOR-masked string from the encoded character table. */
    private static String decode(int length, int offset, char mask) {
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each output char is the table char XOR (i * encodingKey) XOR mask, and the cast to
            // char keeps only the low 16 bits of the long result. For example, at i = 0 the key
            // term is 0, so the output is just the table char XOR mask. offset + length must not
            // pass 462.
            chars[i] = (char) (encodedChars[offset + i] ^ i * encodingKey ^ mask);
        }
        return new String(chars);
    }

    /**
     * Sits between the SDK and an optional app listener. Each callback first reports a decoded
     * event name and its arguments through dispatch, then forwards the same arguments to the
     * wrapped listener if there is one. Because of that order, the event is recorded even when no
     * app listener is set.
     */
    class FiveAdListenerBridge implements FiveAdListener, TracebackListener {

        /**
         * Per-instance table for event names. The highest read is offset 325 plus length 30, which
         * ends at exactly 355.
         */
        private char[] eventChars = new char[355];
        private long eventKey = -2788932998870386469L;
        /**
         * May be null when the bridge was created without an app listener. Every forwarding call
         * checks for null before using it.
         */
        private FiveAdListener listener;
        private BridgeContext context;

        FiveAdListenerBridge(final FiveAdListener listener, BridgeContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onFiveAdLoad(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(27, 0, '\u178f').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdLoad(fiveAd);
        }
        @Override
        public void onFiveAdError(FiveAdInterface fiveAd, ErrorCode errorCode) {
            // The error callback passes the error code to dispatch as well as the ad, so the
            // recorded event carries both.
            dispatch(this, context, decodeEventName(28, 27, '\0').intern(), fiveAd, errorCode);
            if ((listener != null))
                listener.onFiveAdError(fiveAd, errorCode);
        }
        @Override
        public void onFiveAdStart(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(28, 111, '\u8ed3').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdStart(fiveAd);
        }
        @Override
        public void onFiveAdClose(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(28, 83, '\u8bb2').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdClose(fiveAd);
        }
        @Override
        public void onFiveAdClick(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(28, 55, '\0').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdClick(fiveAd);
        }
        @Override
        public void onFiveAdReplay(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(29, 230, '\u184a').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdReplay(fiveAd);
        }
        @Override
        public void onFiveAdViewThrough(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(34, 196, '\u8391').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdViewThrough(fiveAd);
        }
        @Override
        public void onFiveAdImpressionImage(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(38, 259, '\ud39e').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdImpressionImage(fiveAd);
        }
        @Override
        public void onFiveAdPause(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(28, 139, '\u2cb6').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdPause(fiveAd);
        }
        @Override
        public void onFiveAdResume(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(29, 167, '\u48fc').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdResume(fiveAd);
        }
        @Override
        public void onFiveAdStall(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(28, 297, '\0').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdStall(fiveAd);
        }
        @Override
        public void onFiveAdRecover(FiveAdInterface fiveAd) {
            dispatch(this, context, decodeEventName(30, 325, '\ud64a').intern(), fiveAd);
            if ((listener != null))
                listener.onFiveAdRecover(fiveAd);
        }

        @Override
        public final Object getListener() {
            // Exposes the wrapped listener, possibly null, so code holding only the bridge can
            // reach the app's original listener.
            return listener;
        }

        /** Decodes an XOR-masked event name from this bridge's character table. */
        private String decodeEventName(int length, int offset, char mask) {
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                // Same scheme as the outer decode, but it uses this instance's eventChars and
                // eventKey instead of the static table and key.
                chars[i] = (char) (eventChars[offset + i] ^ i * eventKey ^ mask);
            }
            return new String(chars);
        }
    }
}
