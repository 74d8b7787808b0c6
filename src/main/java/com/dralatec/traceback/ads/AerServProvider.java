/*
 * Connects the AerServ ad SDK to a tracing agent through an AbstractBridge subclass. The bridge
 * resolves SDK classes by name in findClassByName, and it maps names to Handler2 callbacks in
 * createHandlers so that callers can read SDK objects or create listener adapters. Each adapter
 * wraps one SDK listener. On every callback it first reports the event to the bridge's dispatch,
 * together with the context it was built with, and then forwards the call to the wrapped listener.
 * All of the names are rebuilt at run time from char tables by the decode helpers. Most come from
 * one shared table that the static initializer must fill before any lookup.
 */
package com.dralatec.traceback.ads;

import com.aerserv.sdk.AerServBanner;
import com.aerserv.sdk.AerServConfig;
import com.aerserv.sdk.AerServEvent;
import com.aerserv.sdk.AerServEventListener;
import com.aerserv.sdk.AerServInterstitial;
import com.aerserv.sdk.AerServSettings;
import com.aerserv.sdk.AerServTransactionInformation;
import com.aerserv.sdk.AerServVirtualCurrency;
import com.aerserv.sdk.controller.AdManager;
import com.aerserv.sdk.controller.listener.AerServEventListenerLocator;
import com.aerserv.sdk.controller.listener.ExecutePlacementListener;
import com.aerserv.sdk.controller.listener.PlayPauseListener;
import com.aerserv.sdk.controller.listener.ProviderListener;
import com.aerserv.sdk.model.Placement;
import com.aerserv.sdk.model.ad.AdType;
import com.aerserv.sdk.model.ad.ProviderAd;
import com.aerserv.sdk.model.ad.VASTProviderAd;
import com.aerserv.sdk.model.vast.Ad;
import com.aerserv.sdk.model.vast.CompanionAd;
import com.aerserv.sdk.model.vast.InLine;
import com.aerserv.sdk.model.vast.MediaFile;
import com.aerserv.sdk.model.vast.VAST;
import com.aerserv.sdk.model.vast.Vpaid;
import com.aerserv.sdk.model.vast.Wrapper;
import com.aerserv.sdk.utils.UrlBuilder;
import com.aerserv.sdk.view.ASInterstitialActivity;
import com.aerserv.sdk.view.ASWebviewInterstitialActivity;
import com.aerserv.sdk.view.component.ASMraidWebView;
import com.aerserv.sdk.view.vastplayer.CompanionAdListener;
import com.aerserv.sdk.view.vastplayer.VastPlayerListener;
import com.aerserv.sdk.view.vastplayer.VpaidPlayerListener;
import com.dralatec.traceback.IAgent;

import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/**
 * Handlers and adapters are made per instance, because the adapters are inner classes bound to
 * this bridge. The static lookup helpers further down hold no state of their own.
 */
public final class AerServProvider extends AbstractBridge {

    /**
     * Wraps an SDK event listener so that each event reaches both this bridge and the original
     * listener, in that order.
     */
    class EventListenerAdapter implements AerServEventListener, TracebackListener {
        /**
         * Static key used in decode's second pass. It is shared by every instance of this adapter.
         */
        private static long cipherKey = 4659508074301158982L;
        /**
         * Captures the outer bridge so that callbacks can reach its dispatch even when the SDK
         * holds only the adapter.
         */
        private AerServProvider bridge = AerServProvider.this;
        /**
         * May be null; in that case callbacks are only dispatched and not forwarded.
         */
        private AerServEventListener listener;
        /**
         * The context comes from the handler that created this adapter and is passed back
         * unchanged on every dispatch.
         */
        private BridgeContext context;

        /* package */ EventListenerAdapter(AerServEventListener l, BridgeContext context) {
            listener = l;
            this.context = context;
        }

        @Override
        public void onAerServEvent(AerServEvent event, List<Object> list) {
            // Dispatch runs before forwarding, so if it throws, the wrapped listener never sees
            // the event. The event and the list are passed on as the same objects the SDK
            // delivered.
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), event, list);
            if (listener == null) return;
            else listener.onAerServEvent(event, list);
        }

        @Override
        public final Object getListener() { return listener; }

        // Decodes an obfuscated string: the first four chars seed the rest.
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            char[] decoded = KeyedCipher.decode(cipherKey, chars);
            // This second pass XORs each char from index 4 on with one of the first four decoded
            // chars, chosen by index % 4, and with (index - 4) * cipherKey truncated to 16 bits.
            // For example, index 4 uses decoded[0] and a zero product, and index 5 uses decoded[1]
            // and the low 16 bits of cipherKey.
            for (int index = 4; index < decoded.length; index++) {
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
            }
            // The four seed chars are dropped from the result. The decoded array must have at
            // least four chars, or the String constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Wraps a companion-ad listener. It reports completion and touch events to the bridge before
     * forwarding them.
     */
    class CompanionAdAdapter implements CompanionAdListener, TracebackListener {
        /**
         * These four chars together form the PairCipher key and are passed in this order for every
         * block.
         */
        private static char firstKey = '\ud373';
        private static char secondKey = '\ufbb2';
        private static char thirdKey = '\u0bfc';
        private static char fourthKey = '\u1424';
        private AerServProvider bridge = AerServProvider.this;
        private CompanionAdListener listener;
        private BridgeContext context;

        /* package */ CompanionAdAdapter(CompanionAdListener l, BridgeContext context) {
            listener = l;
            this.context = context;
        }

        @Override
        public void onComplete() {
            // Reports first, then forwards; a null wrapped listener only suppresses the
            // forwarding.
            bridge.dispatch(this, context, decode("\0\0").intern());
            if (listener == null) return;
            else listener.onComplete();
        }

        @Override
        public void onTouched() {
            bridge.dispatch(this, context, decode("\0\0").intern());
            if (listener == null) return;
            else listener.onTouched();
        }

        @Override
        public final Object getListener() { return listener; }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            // The output has the same length as the input, and every position is overwritten block
            // by block.
            char[] decoded = new char[chars.length];
            char[] block = new char[2];
            // The input length must be even. With an odd length, chars[index + 1] runs past the
            // end on the last step.
            for (int index = 0; index < chars.length; index += 2) {
                block[0] = chars[index];
                block[1] = chars[index + 1];
                // The block array is reused for every pair. The code reads the result back from
                // block, so it relies on decrypt working in place.
                PairCipher.decrypt(block, firstKey, secondKey, thirdKey, fourthKey);
                decoded[index] = block[0];
                decoded[index + 1] = block[1];
            }
            // The first decoded char gives the length, and the text starts at index 1, so that
            // length must not exceed decoded.length - 1. For example, 6 input chars with
            // decoded[0] equal to 3 return decoded[1..3].
            return new String(decoded, 1, decoded[0]);
        }
    }

    /**
     * Wraps a VPAID player listener. Every callback is reported with its arguments before it is
     * forwarded.
     */
    class VpaidAdapter implements VpaidPlayerListener, TracebackListener {
        /**
         * The callbacks read slices at offsets 0, 26, 56, 85, 119 and 145, with lengths 26, 30,
         * 29, 34, 26 and 46. These slices tile the table exactly, and the last one ends at 145 +
         * 46 = 191.
         */
        private static char[] charTable = new char[191];
        /**
         * XORed into each char with a weight of its index; only the low 16 bits survive the cast
         * to char.
         */
        private static long cipherKey = -535613184826118221L;
        private AerServProvider bridge = AerServProvider.this;
        private VpaidPlayerListener listener;
        private BridgeContext context;

        /* package */ VpaidAdapter(VpaidPlayerListener l, BridgeContext context) {
            listener = l;
            this.context = context;
        }

        @Override
        public void onStop() {
            // Only the name is dispatched here, because onStop carries no arguments.
            bridge.dispatch(this, context, decode(26, 0, '\0').intern());
            if (listener == null) return;
            else listener.onStop();
        }

        @Override
        public void onComplete() {
            bridge.dispatch(this, context, decode(30, 26, '\uf069').intern());
            if (listener == null) return;
            else listener.onComplete();
        }

        @Override
        public void onFailure() {
            bridge.dispatch(this, context, decode(29, 56, '\0').intern());
            if (listener == null) return;
            else listener.onFailure();
        }

        @Override
        public void onAerServEvent(AerServEvent aerServEvent) {
            // The SDK event object is dispatched and forwarded as the same instance.
            bridge.dispatch(this, context, decode(34, 85, '\ue5ac').intern(), aerServEvent);
            if (listener == null) return;
            else listener.onAerServEvent(aerServEvent);
        }

        @Override
        public void onTime(int position, int duration, Integer progress) {
            // position and duration are boxed for dispatch. progress is already an Integer, may be
            // null, and is passed on as it is.
            bridge.dispatch(this, context, decode(26, 119, '\0').intern(), position, duration, progress);
            if (listener == null) return;
            else listener.onTime(position, duration, progress);
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            // The same PlayPauseListener object goes both to dispatch and to the wrapped listener.
            bridge.dispatch(this, context, decode(46, 145, '\0').intern(), playPauseListener);
            if (listener == null) return;
            else listener.onPlayPauseListenerCreated(playPauseListener);
        }

        @Override
        public final Object getListener() { return listener; }

        // Decodes an obfuscated string from this adapter's char table.
        private static String decode(int length, int offset, char mask) {
            // Char i is charTable[offset + i] XOR i * cipherKey XOR mask, truncated to 16 bits. At
            // i = 0 the product is zero, so only the mask applies, and a '\0' mask leaves only the
            // table and key terms. offset + length must not exceed 191.
            char[] chars = new char[length];
            for (int index = 0; index < length; index++) {
                chars[index] = (char) (charTable[offset + index] ^ index * cipherKey ^ mask);
            }
            return new String(chars);
        }
    }

    /**
     * Wraps a VAST player listener and covers its preparation, result, touch, timing, media and
     * expand/collapse callbacks.
     */
    class VastAdapter implements VastPlayerListener, TracebackListener {
        private static long cipherKey = 7209973307931247253L;
        private AerServProvider bridge = AerServProvider.this;
        private VastPlayerListener listener;
        private BridgeContext context;

        /* package */ VastAdapter(VastPlayerListener l, BridgeContext context) {
            listener = l;
            this.context = context;
        }

        @Override
        public void onPrepared() {
            bridge.dispatch(this, context, decode("\0").intern());
            if (listener == null) return;
            else listener.onPrepared();
        }

        @Override
        public void onSuccess(boolean b) {
            // The boolean result is boxed for dispatch; the primitive is forwarded.
            bridge.dispatch(this, context, decode("\0").intern(), b);
            if (listener == null) return;
            else listener.onSuccess(b);
        }

        @Override
        public void onTouch() {
            bridge.dispatch(this, context, decode("\0").intern());
            if (listener == null) return;
            else listener.onTouch();
        }

        @Override
        public void onFailure(String s) {
            // The failure text is dispatched and forwarded as is, even when it is null.
            bridge.dispatch(this, context, decode("\0").intern(), s);
            if (listener == null) return;
            else listener.onFailure(s);
        }

        @Override
        public void onTime(int position, int duration) {
            // Position and duration are boxed only for dispatch.
            bridge.dispatch(this, context, decode("\0").intern(), position, duration);
            if (listener == null) return;
            else listener.onTime(position, duration);
        }

        @Override
        public void onPlayPauseListenerCreated(PlayPauseListener playPauseListener) {
            bridge.dispatch(this, context, decode("\0").intern(), playPauseListener);
            if (listener == null) return;
            else listener.onPlayPauseListenerCreated(playPauseListener);
        }

        @Override
        public void onMediaFileFound(MediaFile mf) {
            // The MediaFile is passed to both targets as the same object.
            bridge.dispatch(this, context, decode("\0").intern(), mf);
            if (listener == null) return;
            else listener.onMediaFileFound(mf);
        }

        @Override
        public void onExpanded() {
            bridge.dispatch(this, context, decode("\0").intern());
            if (listener == null) return;
            else listener.onExpanded();
        }

        @Override
        public void onCollapsed() {
            bridge.dispatch(this, context, decode("\0").intern());
            if (listener == null) return;
            else listener.onCollapsed();
        }

        @Override
        public final Object getListener() { return listener; }

        // Decodes an obfuscated string whose first char is the mask for the rest.
        private static String decode(String s) {
            char[] chars = s != null ? s.toCharArray() : null;
            // The first char is the mask. The input must be non-null and non-empty, or reading
            // chars[0] fails.
            char mask = chars[0];
            char[] decoded = new char[chars.length - 1];
            for (int index = 1; index < chars.length; index++) {
                // The output is shifted one place left because index starts at 1. Each char is
                // XORed with index * mask and with cipherKey, then truncated to 16 bits; at index
                // 1 that is the char XOR mask XOR the low 16 bits of the key.
                decoded[index - 1] = (char) (chars[index] ^ index * mask ^ cipherKey);
            }
            return new String(decoded);
        }
    }

    /**
     * Wraps a play/pause listener. It uses the same two-pass decode scheme as
     * EventListenerAdapter, but with its own key.
     */
    class PlayPauseAdapter implements PlayPauseListener, TracebackListener {
        private static long cipherKey = 4756786247349658137L;
        private AerServProvider bridge = AerServProvider.this;
        private PlayPauseListener listener;
        private BridgeContext context;

        /* package */ PlayPauseAdapter(PlayPauseListener l, BridgeContext context) {
            listener = l;
            this.context = context;
        }

        @Override
        public void onPause() {
            // Reports the pause to the bridge before the wrapped listener sees it.
            bridge.dispatch(this, context, decode("\0\0\0\0").intern());
            if (listener == null) return;
            else listener.onPause();
        }

        @Override
        public void onPlay() {
            bridge.dispatch(this, context, decode("\0\0\0\0").intern());
            if (listener == null) return;
            else listener.onPlay();
        }

        @Override
        public void onCleanup() {
            // Cleanup is reported as well, so dispatch also sees the end of the player's life.
            bridge.dispatch(this, context, decode("\0\0\0\0").intern());
            if (listener == null) return;
            else listener.onCleanup();
        }

        @Override
        public final Object getListener() { return listener; }

        // Decodes an obfuscated string: the first four chars seed the rest.
        private static String decode(String s) {
            // The same rules as EventListenerAdapter.decode apply: the KeyedCipher output must
            // hold at least four chars.
            char[] chars = s != null ? s.toCharArray() : null;
            char[] decoded = KeyedCipher.decode(cipherKey, chars);
            for (int index = 4; index < decoded.length; index++) {
                decoded[index] = (char) (decoded[index] ^ decoded[index % 4] ^ (index - 4) * cipherKey);
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Name and agent go to AbstractBridge. The label and handlers are built only when computeLabel
     * and createHandlers are called.
     */
    public AerServProvider(String bridgeName, IAgent agent) {
        super(bridgeName, agent);
    }

    @Override
    public final String computeLabel() {
        // The label is computed once. Later calls skip the agent lookup while hasLabel reports a
        // stored value.
        if (!hasLabel()) {
            // Asks the agent for a string tied to the SDK's UrlBuilder class. The key is the
            // 6-char slice at offset 0 of the shared table.
            setLabel(getAgent().getFirstString(UrlBuilder.class,
                    decodeString(6, 0, '\u0f9c').intern()));
        }
        return getLabel();
    }

    @Override
    /* package */ final Class findClassByName(String className) {
        // The 38 names are checked in order, and the first match wins; a name that matches none
        // returns null. Each check decodes its candidate afresh, so a miss costs 38 decodes. A
        // null className throws on the first equals call.
        if (className.equals(decodeString(29, 71, '\0').intern())) return ASWebviewInterstitialActivity.class;
        if (className.equals(decodeString(19, 514, '\0').intern())) return VpaidPlayerListener.class;
        if (className.equals(decodeString(6, 420, '\0').intern())) return InLine.class;
        if (className.equals(decodeString(10, 353, '\0').intern())) return ProviderAd.class;
        // AerServBanner is also returned by a later entry, and ASInterstitialActivity and
        // ASWebviewInterstitialActivity likewise each appear twice under different names.
        if (className.equals(decodeString(29, 163, '\u44e1').intern())) return AerServBanner.class;
        if (className.equals(decodeString(19, 495, '\u2ebf').intern())) return CompanionAdListener.class;
        if (className.equals(decodeString(24, 267, '\u4aa2').intern())) return ExecutePlacementListener.class;
        if (className.equals(decodeString(13, 150, '\0').intern())) return AerServBanner.class;
        if (className.equals(decodeString(13, 310, '\u6873').intern())) return AerServConfig.class;
        if (className.equals(decodeString(7, 426, '\0').intern())) return Wrapper.class;
        if (className.equals(decodeString(9, 258, '\0').intern())) return AdManager.class;
        if (className.equals(decodeString(20, 460, '\u78f5').intern())) return AerServEventListener.class;
        if (className.equals(decodeString(22, 6, '\0').intern())) return ASInterstitialActivity.class;
        if (className.equals(decodeString(15, 243, '\u6706').intern())) return AerServSettings.class;
        if (className.equals(decodeString(18, 533, '\u8f9d').intern())) return VastPlayerListener.class;
        if (className.equals(decodeString(9, 363, '\0').intern())) return Placement.class;
        if (className.equals(decodeString(12, 406, '\u13af').intern())) return AerServEvent.class;
        // Adapter classes declared in this file can also be resolved, alongside the SDK types.
        if (className.equals(decodeString(20, 632, '\u049e').intern())) return VastAdapter.class;
        if (className.equals(decodeString(14, 339, '\0').intern())) return ASMraidWebView.class;
        if (className.equals(decodeString(9, 486, '\u506e').intern())) return MediaFile.class;
        if (className.equals(decodeString(19, 291, '\0').intern())) return AerServInterstitial.class;
        if (className.equals(decodeString(2, 418, '\u365d').intern())) return Ad.class;
        if (className.equals(decodeString(4, 386, '\0').intern())) return VAST.class;
        if (className.equals(decodeString(5, 390, '\0').intern())) return Vpaid.class;
        if (className.equals(decodeString(43, 28, '\0').intern())) return ASInterstitialActivity.class;
        if (className.equals(decodeString(29, 214, '\0').intern())) return AerServTransactionInformation.class;
        if (className.equals(decodeString(50, 100, '\ua17e').intern())) return ASWebviewInterstitialActivity.class;
        if (className.equals(decodeString(22, 568, '\uae7e').intern())) return EventListenerAdapter.class;
        if (className.equals(decodeString(17, 551, '\0').intern())) return PlayPauseListener.class;
        if (className.equals(decodeString(22, 192, '\0').intern())) return AerServVirtualCurrency.class;
        if (className.equals(decodeString(11, 395, '\u3020').intern())) return CompanionAd.class;
        if (className.equals(decodeString(14, 372, '\0').intern())) return VASTProviderAd.class;
        if (className.equals(decodeString(21, 611, '\0').intern())) return VpaidAdapter.class;
        if (className.equals(decodeString(27, 433, '\ue3ef').intern())) return AerServEventListenerLocator.class;
        if (className.equals(decodeString(19, 652, '\0').intern())) return PlayPauseAdapter.class;
        if (className.equals(decodeString(16, 323, '\ued9b').intern())) return ProviderListener.class;
        if (className.equals(decodeString(21, 590, '\0').intern())) return CompanionAdAdapter.class;
        if (className.equals(decodeString(6, 480, '\0').intern())) return AdType.class;
        return null;
    }

    @Override
    /* package */ final Map<String, Handler2> createHandlers() {
        // Keys are the interned decoded names. If two keys decode to the same text, the later put
        // replaces the earlier handler.
        Map<String, Handler2> s2Handlers = new HashMap<String, Handler2>();

        // Each handler reads its arguments by position and casts them. A wrong type throws
        // ClassCastException, and a list that is too short makes get fail.
        s2Handlers.put(decodeString(24, 671, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // The result is boxed, because every handler returns Object.
                return Boolean.valueOf(AerServProvider.isCurrencyEnabled((AerServVirtualCurrency) params.get(0)));
            }
        });
        s2Handlers.put(decodeString(22, 695, '\u2862').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getCurrencyName((AerServVirtualCurrency) params.get(0));
            }
        });
        s2Handlers.put(decodeString(24, 717, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // The BigDecimal amount is returned as the SDK gives it.
                return AerServProvider.getCurrencyAmount((AerServVirtualCurrency) params.get(0));
            }
        });
        s2Handlers.put(decodeString(27, 741, '\u1230').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getBuyerName((AerServVirtualCurrency) params.get(0));
            }
        });
        s2Handlers.put(decodeString(28, 768, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getBuyerPrice((AerServVirtualCurrency) params.get(0));
            }
        });
        s2Handlers.put(decodeString(15, 796, '\u9601').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getAdSourceName((AerServTransactionInformation) params.get(0));
            }
        });
        s2Handlers.put(decodeString(9, 811, '\u52de').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Ignores params and reads the SDK's global site id.
                return AerServProvider.getSiteId();
            }
        });
        s2Handlers.put(decodeString(16, 820, '\u0525').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Expects an AerServConfig in position 0.
                return AerServProvider.getPlc((AerServConfig) params.get(0));
            }
        });
        s2Handlers.put(decodeString(7, 836, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // The cast requires a VAST-backed provider ad; other ProviderAd types fail here.
                return AerServProvider.getVast((VASTProviderAd) params.get(0));
            }
        });
        s2Handlers.put(decodeString(17, 843, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getTrackingEvents((Placement) params.get(0));
            }
        });
        s2Handlers.put(decodeString(10, 860, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getAds((VAST) params.get(0));
            }
        });
        s2Handlers.put(decodeString(23, 870, '\uf5b0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getInLineImpressionUris((InLine) params.get(0));
            }
        });
        s2Handlers.put(decodeString(24, 893, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getWrapperImpressionUris((Wrapper) params.get(0));
            }
        });
        s2Handlers.put(decodeString(28, 917, '\u4beb').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Expects a key in position 0 and an EventListenerAdapter in position 1. A plain
                // SDK listener fails the cast, so it must first be wrapped by the next handler.
                // Returns null because registration has no result.
                AerServProvider.registerListener((String) params.get(0), (EventListenerAdapter) params.get(1));
                return null;
            }
        });
        s2Handlers.put(decodeString(28, 945, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Builds an adapter bound to this bridge and to the caller's context. The wrapped
                // listener may be null.
                return new EventListenerAdapter((AerServEventListener) params.get(0), context);
            }
        });
        s2Handlers.put(decodeString(26, 973, '\u3d04').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // The VAST, VPAID, companion and play/pause factories all follow this same
                // pattern, each for its own listener type.
                return new VastAdapter((VastPlayerListener) params.get(0), context);
            }
        });
        s2Handlers.put(decodeString(27, 999, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return new VpaidAdapter((VpaidPlayerListener) params.get(0), context);
            }
        });
        s2Handlers.put(decodeString(27, 1026, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return new CompanionAdAdapter((CompanionAdListener) params.get(0), context);
            }
        });
        s2Handlers.put(decodeString(25, 1053, '\u5cb7').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return new PlayPauseAdapter((PlayPauseListener) params.get(0), context);
            }
        });
        s2Handlers.put(decodeString(19, 1078, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Turns a name into an AerServEvent constant, or null when the name is unknown.
                return AerServProvider.eventFromName((String) params.get(0));
            }
        });
        s2Handlers.put(decodeString(20, 1097, '\u530c').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Turns a name into an AdType constant, or null when the name is unknown.
                return AerServProvider.adTypeFromName((String) params.get(0));
            }
        });
        s2Handlers.put(decodeString(11, 1117, '\uea7d').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return AerServProvider.getAdMarkup((Placement) params.get(0));
            }
        });
        s2Handlers.put(decodeString(9, 1128, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                // Returned as Object, so callers get the AdType without a cast here.
                return AerServProvider.getProviderAdType((ProviderAd) params.get(0));
            }
        });

        return s2Handlers;
    }

    /* package */ static boolean isCurrencyEnabled(AerServVirtualCurrency vc) {
        // Each of these helpers calls a single SDK getter on its argument. A null argument throws
        // a NullPointerException.
        return vc.isEnabled();
    }

    /* package */ static String getCurrencyName(AerServVirtualCurrency currency) {
        return currency.getName();
    }

    /* package */ static BigDecimal getCurrencyAmount(AerServVirtualCurrency currency) {
        return currency.getAmount();
    }

    /* package */ static String getBuyerName(AerServVirtualCurrency currency) {
        return currency.getBuyerName();
    }

    /* package */ static BigDecimal getBuyerPrice(AerServVirtualCurrency currency) {
        return currency.getBuyerPrice();
    }

    /* package */ static String getAdSourceName(AerServTransactionInformation information) {
        return information.getAdSourceName();
    }

    /* package */ static String getSiteId() {
        // Reads static SDK settings, so the value is the same for every caller.
        return AerServSettings.getSiteId();
    }

    /* package */ static String getPlc(AerServConfig config) {
        return config.getPlc();
    }

    /* package */ static VAST getVast(VASTProviderAd ad) {
        return ad.getVast();
    }

    /* package */ static Map getTrackingEvents(Placement placement) {
        return placement.getTrackingEvents();
    }

    /* package */ static TreeSet getAds(VAST vast) {
        TreeSet ads = vast.getAds();
        new ArrayList<>(ads);
        return vast.getAds();
    }

    /* package */ static List getInLineImpressionUris(InLine inLine) {
        return inLine.getImpressionUris();
    }

    /* package */ static List getWrapperImpressionUris(Wrapper wrapper) {
        return wrapper.getImpressionUris();
    }

    /* package */ static void registerListener(String key, EventListenerAdapter adapter) {
        // Passes the adapter to the SDK's listener locator under the given key.
        AerServEventListenerLocator.register(key, adapter);
    }

    /* package */ static Enum eventFromName(String name) {
        // The 26 names are checked in order. Their slices lie back to back from offset 1137 to
        // 1504; for example, 1137 + 11 = 1148 is where the second slice starts. A null name
        // throws, and an unknown name returns null.
        if (name.equals(decodeString(11, 1137, '\u07cb').intern())) return AerServEvent.VIDEO_START;
        if (name.equals(decodeString(8, 1148, '\0').intern())) return AerServEvent.VIDEO_25;
        if (name.equals(decodeString(8, 1156, '\0').intern())) return AerServEvent.VIDEO_50;
        if (name.equals(decodeString(8, 1164, '\0').intern())) return AerServEvent.VIDEO_75;
        if (name.equals(decodeString(15, 1172, '\0').intern())) return AerServEvent.VIDEO_COMPLETED;
        if (name.equals(decodeString(23, 1187, '\0').intern())) return AerServEvent.INTERNAL_PRECACHE_READY;
        if (name.equals(decodeString(10, 1210, '\0').intern())) return AerServEvent.AD_ATTEMPT;
        if (name.equals(decodeString(9, 1220, '\0').intern())) return AerServEvent.AD_LOADED;
        if (name.equals(decodeString(13, 1229, '\0').intern())) return AerServEvent.AD_IMPRESSION;
        if (name.equals(decodeString(10, 1242, '\u465f').intern())) return AerServEvent.AD_CLICKED;
        if (name.equals(decodeString(12, 1252, '\0').intern())) return AerServEvent.AD_COMPLETED;
        if (name.equals(decodeString(12, 1264, '\u4311').intern())) return AerServEvent.AD_DISMISSED;
        if (name.equals(decodeString(9, 1276, '\ube64').intern())) return AerServEvent.AD_FAILED;
        if (name.equals(decodeString(8, 1285, '\ufeee').intern())) return AerServEvent.VC_READY;
        if (name.equals(decodeString(11, 1293, '\u5c15').intern())) return AerServEvent.VC_REWARDED;
        if (name.equals(decodeString(11, 1304, '\0').intern())) return AerServEvent.MRAID_READY;
        if (name.equals(decodeString(27, 1315, '\u1279').intern())) return AerServEvent.MRAID_CREATE_CALENDAR_EVENT;
        if (name.equals(decodeString(11, 1342, '\uebba').intern())) return AerServEvent.MRAID_CLOSE;
        if (name.equals(decodeString(12, 1353, '\u5f1c').intern())) return AerServEvent.MRAID_EXPAND;
        if (name.equals(decodeString(10, 1365, '\0').intern())) return AerServEvent.MRAID_OPEN;
        if (name.equals(decodeString(16, 1375, '\0').intern())) return AerServEvent.MRAID_PLAY_VIDEO;
        if (name.equals(decodeString(12, 1391, '\0').intern())) return AerServEvent.MRAID_RESIZE;
        if (name.equals(decodeString(19, 1403, '\u7d56').intern())) return AerServEvent.MRAID_STORE_PICTURE;
        if (name.equals(decodeString(28, 1422, '\u0937').intern())) return AerServEvent.INTERNAL_AD_FAILED_TO_RENDER;
        if (name.equals(decodeString(31, 1450, '\u2203').intern())) return AerServEvent.INTERNAL_END_CARD_VIDEO_CLICKED;
        if (name.equals(decodeString(23, 1481, '\uc0f9').intern())) return AerServEvent.INTERNAL_SHOW_ATTEMPTED;
        return null;
    }

    /* package */ static Enum adTypeFromName(String name) {
        // These slices run from 1504 to 1543 + 19 = 1562, which is the end of the shared table.
        if (name.equals(decodeString(4, 1504, '\0').intern())) return AdType.HTML;
        // Uses the same size, offset and mask as the VAST class lookup in findClassByName, so both
        // compare against the same decoded text.
        if (name.equals(decodeString(4, 386, '\0').intern())) return AdType.VAST;
        if (name.equals(decodeString(11, 1508, '\0').intern())) return AdType.THIRD_PARTY;
        if (name.equals(decodeString(5, 1519, '\0').intern())) return AdType.MRAID;
        if (name.equals(decodeString(14, 1524, '\0').intern())) return AdType.EXPANDED_MRAID;
        if (name.equals(decodeString(5, 1538, '\0').intern())) return AdType.VIDEO;
        if (name.equals(decodeString(19, 1543, '\0').intern())) return AdType.VIDEO_WITH_END_CARD;
        return null;
    }

    /* package */ static String getAdMarkup(Placement placement) {
        // Returns the placement's markup string unchanged.
        return placement.getAdMarkup();
    }

    /* package */ static Object getProviderAdType(ProviderAd ad) {
        return ad.getAdType();
    }

    /**
     * Holds 0x61A = 1562 chars. Every slice read by decodeString must end by index 1562, and the
     * last one used, 1543 + 19, ends exactly there.
     */
    private static char[] charTable2;
    /**
     * Weighted by position in decodeString; only its low 16 bits affect each char.
     */
    private static long keyBits;

    static {
        try {
            // Two bytes per char are needed to fill the table.
            byte[] bytes = new byte[2 * 0x61A];

            char[] table = new char[0x61A];

            // ByteBuffer is big-endian by default, so char i is built from byte 2i as its high
            // half and byte 2i + 1 as its low half.
            ByteBuffer.wrap(bytes).asCharBuffer().get(table, 0, 0x61A);

            charTable2 = table;

            // Set only after the table is in place, so that both are ready together once class
            // initialization completes.
            keyBits = 2154275995991401388L;
        }
        catch (Throwable exception) {
            // The original throwable propagates unchanged and fails class initialization. After
            // that, every later use of this class fails as well.
            throw rethrow(exception);
        }
    }

    // Decodes an obfuscated string from the shared char table.
    /* package */ static String decodeString(int size, int pos, char mask) {
        // Builds the text one char at a time from the slice [pos, pos + size).
        char[] chars = new char[size];
        for (int index = 0; index < size; index++) {
            // Char i is charTable2[pos + i] XOR i * keyBits XOR mask, and the cast keeps the low
            // 16 bits. At index 0 the product is zero, so only the mask changes the table char.
            chars[index] = (char) (charTable2[pos + index] ^ index * keyBits ^ mask);
        }
        return new String(chars);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
