/*
 * Exposes selected Flurry ad and agent SDK calls and types to a bridge by string name.
 * createHandlers maps keys to Handler2 callbacks that cast positional parameters and call the
 * static helpers below, and findClassByName resolves names to SDK or proxy classes. Every lookup
 * name and pattern is produced at run time by decode from the static character table, so the
 * static initializer must complete before any lookup works. The four inner proxies wrap an app
 * listener: each callback is first reported to the owning adapter through dispatch with the
 * BridgeContext captured at creation, then forwarded to the wrapped listener when one is set.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.flurry.android.AdCreative;
import com.flurry.android.FlurryAdSettings;
import com.flurry.android.FlurryAdSize;
import com.flurry.android.FlurryAgent;
import com.flurry.android.FlurryAgentListener;
import com.flurry.android.FlurryBrowserActivity;
import com.flurry.android.FlurryFullscreenTakeoverActivity;
import com.flurry.android.FlurryInstallReceiver;
import com.flurry.android.FlurryTileAdActivity;
import com.flurry.android.ads.FlurryAdBanner;
import com.flurry.android.ads.FlurryAdBannerListener;
import com.flurry.android.ads.FlurryAdErrorType;
import com.flurry.android.ads.FlurryAdInterstitial;
import com.flurry.android.ads.FlurryAdInterstitialListener;
import com.flurry.android.ads.FlurryAdNative;
import com.flurry.android.ads.FlurryAdNativeAsset;
import com.flurry.android.ads.FlurryAdNativeAssetType;
import com.flurry.android.ads.FlurryAdNativeListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bridge for the Flurry SDK; the string table and its key are static and shared by all instances,
 * while handlers and proxies are per instance.
 */
public final class FlurryAdapter extends AbstractBridge {

    /**
     * Backing characters for every name built by the outer decode; each call reads the slice from
     * offset to offset plus length, and the last slice (offset 1031, length 6) ends exactly at the
     * 1037th entry, so any new slice must stay inside the table.
     */
    private static char[] stringTable;
    /**
     * Mixed into each decoded character as position times this key, truncated to 16 bits, together
     * with a per-call key.
     */
    private static long stringKey;

    static {
        // Any Throwable raised while the table is built is rethrown unchecked, so it escapes the
        // initializer and class initialization fails instead of leaving stringTable null.
        try {
            char[] table = new char[1037];
            // The char view combines byte pairs in big-endian order, the ByteBuffer default, so
            // the byte array must be exactly twice the table length.
            ByteBuffer.wrap(new byte[2 * 1037]).asCharBuffer().get(table, 0, 1037);
            stringTable = table;
            stringKey = 682878430276689791L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public FlurryAdapter(String pkgName, IAgent agent) {
        super(pkgName, agent);
    }

    /**
     * Returns the SDK's own release version string, which computeLabel parses.
     */
    @Override
    public final String getLabel() {
        return FlurryAgent.getReleaseVersion();
    }

    /**
     * Returns null when the whole version string fails the pattern; matches() needs a full match,
     * not a substring. Otherwise the result is built from capture group 1.
     */
    @Override
    public final String computeLabel() {
        String version = getLabel();

        // The decoded pattern must define at least one capturing group, or the later group(1)
        // calls throw IndexOutOfBoundsException.
        Pattern pattern = Pattern.compile(decode(13, 0, '\u4d6d').intern());
        Matcher matcher = pattern.matcher(version);

        boolean validVersion = matcher.matches();

        if (!validVersion) {
            return null;
        }

        // TextUtils.isEmpty is true both for a group that did not take part in the match (null)
        // and for an empty capture.
        boolean hasSDKBuild = !TextUtils.isEmpty(matcher.group(1));

        // In this branch group 1 is returned unchanged, so the label may be null or empty when the
        // group captured nothing.
        if (!hasSDKBuild || Prode.isEnabled()) {
            return matcher.group(1);
        } else {
            char[] chars = matcher.group(1).toCharArray();

            StringBuilder builder = new StringBuilder();

            // Rewrites each digit as its numeric value, normalizing non-ASCII digits: ASCII '7'
            // stays "7", while the Arabic-Indic digit U+0663 passes isDigit and getNumericValue
            // gives 3, so "3" is appended; other characters are copied as they are.
            for (char ch : chars) {
                if (Character.isDigit(ch)) {
                    builder.append(Character.getNumericValue(ch));
                } else {
                    builder.append(ch);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Builds a fresh map on every call, keyed by interned decoded names. Each handler casts
     * parameters by position, so callers must pass them in the expected order and types; a wrong
     * type throws ClassCastException and a missing one IndexOutOfBoundsException.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        // Kept in a local because inside each anonymous Handler2, this refers to the handler, and
        // the proxy handlers need this adapter as the enclosing instance for adapter.new.
        final FlurryAdapter adapter = this;
        Map<String, Handler2> result = new HashMap<String, Handler2>();

        // Key names come from consecutive table slices, e.g. offset 583 plus length 19 gives the
        // next offset, 602.
        result.put(decode(19, 583, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return Boolean.valueOf(FlurryAdapter.isVideoAd((FlurryAdNative) params.get(0)));
            }
        });
        result.put(decode(17, 602, '\u2d0d').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.adSizeFromName((String) params.get(0));
            }
        });
        result.put(decode(16, 619, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getCreativeFormat((AdCreative) params.get(0));
            }
        });
        result.put(decode(17, 635, '\ua112').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getBannerAdSpace((FlurryAdBanner) params.get(0));
            }
        });
        // Setter handlers forward both parameters to the SDK object and return null, since the SDK
        // setter has no result.
        result.put(decode(22, 652, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                FlurryAdapter.setBannerListener((FlurryAdBanner) params.get(0), (FlurryAdBannerListener) params.get(1));
                return null;
            }
        });
        result.put(decode(23, 674, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getInterstitialAdSpace((FlurryAdInterstitial) params.get(0));
            }
        });
        result.put(decode(16, 697, '\u40d3').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                FlurryAdapter.setInterstitialListener((FlurryAdInterstitial) params.get(0), (FlurryAdInterstitialListener) params.get(1));
                return null;
            }
        });
        result.put(decode(13, 713, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getNativeAdSpace((FlurryAdNative) params.get(0));
            }
        });
        result.put(decode(17, 726, '\ubda5').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                FlurryAdapter.setNativeListener((FlurryAdNative) params.get(0), (FlurryAdNativeListener) params.get(1));
                return null;
            }
        });

        result.put(decode(18, 743, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getNativeAssets((FlurryAdNative) params.get(0));
            }
        });
        result.put(decode(18, 761, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getAssetName((FlurryAdNativeAsset) params.get(0));
            }
        });
        result.put(decode(19, 779, '\u2881').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getAssetValue((FlurryAdNativeAsset) params.get(0));
            }
        });
        result.put(decode(18, 798, '\u00ab').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.getAssetType((FlurryAdNativeAsset) params.get(0));
            }
        });
        result.put(decode(22, 816, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.assetTypeFromName((String) params.get(0));
            }
        });
        result.put(decode(18, 838, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return FlurryAdapter.errorTypeFromName((String) params.get(0));
            }
        });

        // The BridgeContext given to handle is stored in the new proxy and reused for every later
        // dispatch from that proxy.
        result.put(decode(30, 856, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return adapter.new BannerListenerProxy((FlurryAdBannerListener) params.get(0), context);
            }
        });

        result.put(decode(36, 886, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return adapter.new InterstitialListenerProxy((FlurryAdInterstitialListener) params.get(0), context);
            }
        });

        result.put(decode(30, 922, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return adapter.new NativeListenerProxy((FlurryAdNativeListener) params.get(0), context);
            }
        });

        result.put(decode(27, 952, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext context) {
                return adapter.new AgentListenerProxy((FlurryAgentListener) params.get(0), context);
            }
        });

        return result;
    }

    /**
     * Resolves a name to a class by switching on its hash code and then confirming with equals, so
     * a colliding hash cannot return the wrong class. Unknown names return null, and a null name
     * throws NullPointerException from hashCode. Each case constant must equal the hashCode of its
     * decoded name, or that name can never match.
     */
    @Override
    final Class findClassByName(String name) {
        // Names are matched by hash first, then compared with the decoded name.
        switch (name.hashCode()) {
            case -1857627431:
                if (name.equals(decode(14, 254, '\ua688').intern())) {
                    return FlurryAdBanner.class;
                }
                break;
            case -1833880442:
                if (name.equals(decode(24, 538, '\0').intern())) {
                    return NativeListenerProxy.class;
                }
                break;
            case -1693513332:
                if (name.equals(decode(19, 352, '\0').intern())) {
                    return FlurryAdNativeAsset.class;
                }
                break;
            case -1513903164:
                if (name.equals(decode(14, 338, '\0').intern())) {
                    return FlurryAdNative.class;
                }
                break;
            case -1307213243:
                // A second accepted name for the fullscreen takeover activity; the case for hash
                // 14548751 returns the same class, as do the two browser-activity cases and the
                // two tile-activity cases.
                if (name.equals(decode(51, 45, '\0').intern())) {
                    return FlurryFullscreenTakeoverActivity.class;
                }
                break;
            case -1050357608:
                if (name.equals(decode(22, 394, '\0').intern())) {
                    return FlurryAdNativeListener.class;
                }
                break;
            case -460046995:
                if (name.equals(decode(21, 96, '\0').intern())) {
                    return FlurryBrowserActivity.class;
                }
                break;
            case -87188927:
                if (name.equals(decode(21, 562, '\0').intern())) {
                    return AgentListenerProxy.class;
                }
                break;
            case 14548751:
                if (name.equals(decode(32, 13, '\0').intern())) {
                    return FlurryFullscreenTakeoverActivity.class;
                }
                break;
            case 37709542:
                if (name.equals(decode(23, 371, '\ub20a').intern())) {
                    return FlurryAdNativeAssetType.class;
                }
                break;
            case 87195291:
                if (name.equals(decode(24, 484, '\u9caa').intern())) {
                    return BannerListenerProxy.class;
                }
                break;
            case 521920656:
                if (name.equals(decode(16, 228, '\uaf6b').intern())) {
                    return FlurryAdSettings.class;
                }
                break;
            case 551798639:
                if (name.equals(decode(19, 448, '\0').intern())) {
                    return FlurryAgentListener.class;
                }
                break;
            case 735472027:
                if (name.equals(decode(11, 416, '\0').intern())) {
                    return FlurryAgent.class;
                }
                break;
            case 870718125:
                if (name.equals(decode(22, 268, '\0').intern())) {
                    return FlurryAdBannerListener.class;
                }
                break;
            case 909025271:
                if (name.equals(decode(40, 117, '\uae65').intern())) {
                    return FlurryBrowserActivity.class;
                }
                break;
            case 1201456731:
                if (name.equals(decode(30, 508, '\uc6eb').intern())) {
                    return InterstitialListenerProxy.class;
                }
                break;
            case 1213505482:
                if (name.equals(decode(20, 157, '\u75a6').intern())) {
                    return FlurryTileAdActivity.class;
                }
                break;
            case 1321485038:
                if (name.equals(decode(12, 216, '\0').intern())) {
                    return FlurryAdSize.class;
                }
                break;
            case 1639770386:
                if (name.equals(decode(10, 244, '\u1b05').intern())) {
                    return AdCreative.class;
                }
                break;
            case 1676086208:
                if (name.equals(decode(21, 427, '\u1777').intern())) {
                    return FlurryInstallReceiver.class;
                }
                break;
            case 1750830317:
                if (name.equals(decode(28, 310, '\uf99c').intern())) {
                    return FlurryAdInterstitialListener.class;
                }
                break;
            case 1811858432:
                if (name.equals(decode(39, 177, '\0').intern())) {
                    return FlurryTileAdActivity.class;
                }
                break;
            case 2054327577:
                if (name.equals(decode(20, 290, '\ua157').intern())) {
                    return FlurryAdInterstitial.class;
                }
                break;
            case 2100296341:
                if (name.equals(decode(17, 467, '\0').intern())) {
                    return FlurryAdErrorType.class;
                }
                break;
        }
        return null;
    }

    /**
     * Delegates to the private isVideo; a null ad throws NullPointerException.
     */
    static boolean isVideoAd(FlurryAdNative nativeAd) {
        return isVideo(nativeAd);
    }

    private static boolean isVideo(FlurryAdNative nativeAd) {
        return nativeAd.isVideoAd();
    }

    /**
     * Same hash-then-equals lookup over three size names; any other name yields null. The raw Enum
     * return lets the handler return it as a plain Object.
     */
    static Enum adSizeFromName(String name) {
        switch (name.hashCode()) {
            case -545295966:
                if (name.equals(decode(10, 979, '\u7a9b').intern())) {
                    return FlurryAdSize.BANNER_TOP;
                }
                break;
            case -1860931938:
                if (name.equals(decode(13, 989, '\ub398').intern())) {
                    return FlurryAdSize.BANNER_BOTTOM;
                }
                break;
            case 595158971:
                if (name.equals(decode(10, 1002, '\0').intern())) {
                    return FlurryAdSize.FULLSCREEN;
                }
                break;
        }
        return null;
    }

    /**
     * This accessor and the ones that follow forward one call to the given SDK object, so a null
     * argument throws NullPointerException.
     */
    static String getCreativeFormat(AdCreative creative) {
        return creative.getFormat();
    }

    static String getBannerAdSpace(FlurryAdBanner banner) {
        return banner.getAdSpace();
    }

    static void setBannerListener(FlurryAdBanner banner, FlurryAdBannerListener listener) {
        banner.setListener(listener);
    }

    static String getInterstitialAdSpace(FlurryAdInterstitial interstitial) {
        return interstitial.getAdSpace();
    }

    static void setInterstitialListener(FlurryAdInterstitial interstitial, FlurryAdInterstitialListener listener) {
        interstitial.setListener(listener);
    }

    static String getNativeAdSpace(FlurryAdNative nativeAd) {
        return nativeAd.getAdSpace();
    }

    static void setNativeListener(FlurryAdNative nativeAd, FlurryAdNativeListener listener) {
        nativeAd.setListener(listener);
    }

    /**
     * Passes the SDK's asset list through as a raw List; its elements are what the asset handlers
     * cast to FlurryAdNativeAsset.
     */
    static List getNativeAssets(FlurryAdNative nativeAd) {
        return nativeAd.getAssetList();
    }

    static String getAssetName(FlurryAdNativeAsset asset) {
        return asset.getName();
    }

    static String getAssetValue(FlurryAdNativeAsset asset) {
        return asset.getValue();
    }

    static FlurryAdNativeAssetType getAssetType(FlurryAdNativeAsset asset) {
        return asset.getType();
    }

    /**
     * Maps two asset type names to enum constants by hash then equals; unmatched names return
     * null.
     */
    static Enum assetTypeFromName(String name) {
        switch (name.hashCode()) {
            case 69775675:
                if (name.equals(decode(5, 1012, '\0').intern())) {
                    return FlurryAdNativeAssetType.IMAGE;
                }
                break;
            case 2571565:
                if (name.equals(decode(4, 1017, '\ud39b').intern())) {
                    return FlurryAdNativeAssetType.TEXT;
                }
                break;
        }
        return null;
    }

    /**
     * Maps three error type names to FlurryAdErrorType constants in the same way; unmatched names
     * return null.
     */
    static Enum errorTypeFromName(String name) {
        switch (name.hashCode()) {
            case 64212328:
                if (name.equals(decode(5, 1021, '\0').intern())) {
                    return FlurryAdErrorType.CLICK;
                }
                break;
            case 66784922:
                if (name.equals(decode(5, 1026, '\ufc81').intern())) {
                    return FlurryAdErrorType.FETCH;
                }
                break;
            case -1881262698:
                if (name.equals(decode(6, 1031, '\uaf51').intern())) {
                    return FlurryAdErrorType.RENDER;
                }
                break;
        }
        return null;
    }

    /**
     * Static counterparts of the proxy-making handlers; the qualified creation throws
     * NullPointerException when the adapter is null.
     */
    static BannerListenerProxy newBannerListener(FlurryAdapter adapter, FlurryAdBannerListener listener, BridgeContext context) {
        return adapter.new BannerListenerProxy(listener, context);
    }

    static InterstitialListenerProxy newInterstitialListener(FlurryAdapter adapter, FlurryAdInterstitialListener listener, BridgeContext context) {
        return adapter.new InterstitialListenerProxy(listener, context);
    }

    static NativeListenerProxy newNativeListener(FlurryAdapter adapter, FlurryAdNativeListener listener, BridgeContext context) {
        return adapter.new NativeListenerProxy(listener, context);
    }

    static AgentListenerProxy newAgentListener(FlurryAdapter adapter, FlurryAgentListener listener, BridgeContext context) {
        return adapter.new AgentListenerProxy(listener, context);
    }

    // Decodes a string from the packed character table.
    private static String decode(int length, int offset, char key) {
        // Output length is exactly the requested length, independent of the table contents.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Each char is table[offset + i] XOR (i * stringKey) XOR key, computed as a long and
            // cut to its low 16 bits, so overflow in i * stringKey does no harm; at i = 0 the
            // product is 0 and only the per-call key applies. An offset plus length past 1037
            // throws ArrayIndexOutOfBoundsException.
            chars[i] = (char) (int) (stringTable[offset + i] ^ i * stringKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked Throwable is thrown without being
        // declared or wrapped; the RuntimeException return type only lets callers write throw
        // sneakyThrow(t), as the method never returns.
        throw (T) thrown;
    }

    /**
     * Wraps an app banner listener: each callback is dispatched to the owner first and then
     * forwarded, so the owner records the event even if the wrapped listener throws. A null
     * wrapped listener is allowed, and then only the dispatch happens.
     */
    class BannerListenerProxy implements FlurryAdBannerListener, TracebackListener {

        /**
         * The four keys passed to PairCipher.decrypt for every two-character block of this class's
         * event names.
         */
        private static final char KEY_0 = '\u0422';
        private static final char KEY_1 = '\ucaa9';
        private static final char KEY_2 = '\u9db0';
        private static final char KEY_3 = '\u3434';

        private FlurryAdBannerListener listener;
        private BridgeContext context;
        /**
         * Outer adapter captured at construction; every callback dispatches through it.
         */
        private FlurryAdapter owner = FlurryAdapter.this;

        public BannerListenerProxy(FlurryAdBannerListener listener, BridgeContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onFetched(FlurryAdBanner flurryAdBanner) {
            // The event name is decrypted on every callback and interned, so repeated events hand
            // dispatch the same String instance.
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onFetched(flurryAdBanner);
            }
        }

        @Override
        public void onRendered(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onRendered(flurryAdBanner);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onShowFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onCloseFullscreen(flurryAdBanner);
            }
        }

        @Override
        public void onAppExit(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onAppExit(flurryAdBanner);
            }
        }

        @Override
        public void onClicked(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onClicked(flurryAdBanner);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdBanner flurryAdBanner) {
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner);
            if (listener != null) {
                listener.onVideoCompleted(flurryAdBanner);
            }
        }

        @Override
        public void onError(FlurryAdBanner flurryAdBanner, FlurryAdErrorType flurryAdErrorType, int i) {
            // The error type and code are passed to dispatch after the banner, in the same order
            // as the callback's own parameters.
            owner.dispatch(this, context, decode("\0\0").intern(), flurryAdBanner, flurryAdErrorType, i);
            if (listener != null) {
                listener.onError(flurryAdBanner, flurryAdErrorType, i);
            }
        }

        // Decodes two characters at a time; the first decoded character holds the length.
        private String decode(String encoded) {
            // Input length must be even: with an odd length, chars[i + 1] throws
            // ArrayIndexOutOfBoundsException on the last block.
            char[] chars = encoded.toCharArray();
            char[] decoded = new char[chars.length];
            char[] block = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                block[0] = chars[i];
                block[1] = chars[i + 1];
                PairCipher.decrypt(block, KEY_0, KEY_1, KEY_2, KEY_3);
                decoded[i] = block[0];
                decoded[i + 1] = block[1];
            }
            // The first decrypted char is a count, not text. If six decrypted chars start with 3,
            // the result is decoded[1] through decoded[3]; a count above length minus one throws
            // StringIndexOutOfBoundsException.
            return new String(decoded, 1, decoded[0]);
        }
    }

    /**
     * Same dispatch-then-forward wrapper for interstitial listeners, with its own name decoding.
     */
    class InterstitialListenerProxy implements FlurryAdInterstitialListener, TracebackListener {

        /**
         * Used twice: as the key for StreamCipher.decrypt and again as a per-position mixing
         * factor after it.
         */
        private static final long KEY = 2276116202827188558L;

        private FlurryAdInterstitialListener listener;
        private BridgeContext context;
        private FlurryAdapter owner = FlurryAdapter.this;

        public InterstitialListenerProxy(FlurryAdInterstitialListener listener, BridgeContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onFetched(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onFetched(flurryAdInterstitial);
            }
        }

        @Override
        public void onRendered(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onRendered(flurryAdInterstitial);
            }
        }

        @Override
        public void onDisplay(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onDisplay(flurryAdInterstitial);
            }
        }

        @Override
        public void onClose(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onClose(flurryAdInterstitial);
            }
        }

        @Override
        public void onAppExit(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onAppExit(flurryAdInterstitial);
            }
        }

        @Override
        public void onClicked(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onClicked(flurryAdInterstitial);
            }
        }

        @Override
        public void onVideoCompleted(FlurryAdInterstitial flurryAdInterstitial) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial);
            if (listener != null) {
                listener.onVideoCompleted(flurryAdInterstitial);
            }
        }

        @Override
        public void onError(FlurryAdInterstitial flurryAdInterstitial, FlurryAdErrorType flurryAdErrorType, int i) {
            owner.dispatch(this, context, decode("\0\0\0\0").intern(), flurryAdInterstitial, flurryAdErrorType, i);
            if (listener != null) {
                listener.onError(flurryAdInterstitial, flurryAdErrorType, i);
            }
        }

        // Decrypts the string; the first four decoded characters are key material.
        private String decode(String encoded) {
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] decoded = StreamCipher.decrypt(KEY, chars);
            // Positions 0 to 3 act as a repeating key: char i is XORed with decoded[i % 4] and the
            // low 16 bits of (i - 4) * KEY, so at i = 4 only decoded[0] applies, and at i = 5
            // decoded[1] and one multiple of KEY.
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (int) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * KEY);
            }
            // The four key characters are dropped from the result; a decrypted array shorter than
            // four gives a negative count and throws StringIndexOutOfBoundsException.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    /**
     * Same dispatch-then-forward wrapper for native ad listeners; each callback passes its own
     * rotation, direction, length and shift to decode.
     */
    class NativeListenerProxy implements FlurryAdNativeListener, TracebackListener {

        /**
         * Subtracted after the per-call shift, so the net change per char is shift minus 130: 230
         * gives +100, 231 gives +101, 232 gives +102.
         */
        private static final int CHAR_OFFSET = 130;

        private FlurryAdNativeListener listener;
        private BridgeContext context;
        private FlurryAdapter owner = FlurryAdapter.this;

        public NativeListenerProxy(FlurryAdNativeListener listener, BridgeContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onFetched(FlurryAdNative flurryAdNative) {
            // The length argument matches the input string's length here; a larger length would
            // read past the input and throw.
            owner.dispatch(this, context, decode(12, true, 32, 230, "\0".repeat(32)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onFetched(flurryAdNative);
            }
        }

        @Override
        public void onShowFullscreen(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(21, false, 39, 232, "\0".repeat(39)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onShowFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onCloseFullscreen(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(17, true, 40, 231, "\0".repeat(40)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onCloseFullscreen(flurryAdNative);
            }
        }

        @Override
        public void onAppExit(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(24, true, 32, 230, "\0".repeat(32)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onAppExit(flurryAdNative);
            }
        }

        @Override
        public void onClicked(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(13, true, 32, 230, "\0".repeat(32)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onClicked(flurryAdNative);
            }
        }

        @Override
        public void onImpressionLogged(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(23, false, 41, 232, "\0".repeat(41)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onImpressionLogged(flurryAdNative);
            }
        }

        @Override
        public void onExpanded(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(5, true, 33, 231, "\0".repeat(33)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onExpanded(flurryAdNative);
            }
        }

        @Override
        public void onCollapsed(FlurryAdNative flurryAdNative) {
            owner.dispatch(this, context, decode(33, true, 34, 231, "\0".repeat(34)).intern(), flurryAdNative);
            if (listener != null) {
                listener.onCollapsed(flurryAdNative);
            }
        }

        @Override
        public void onError(FlurryAdNative flurryAdNative, FlurryAdErrorType flurryAdErrorType, int i) {
            owner.dispatch(this, context, decode(15, false, 30, 231, "\0".repeat(30)).intern(), flurryAdNative, flurryAdErrorType, i);
            if (listener != null) {
                listener.onError(flurryAdNative, flurryAdErrorType, i);
            }
        }

        // Shifts each character, rotates the result left and optionally reverses it.
        private String decode(int rotation, boolean reversed, int length, int shift, String encoded) {
            // Shifts every char, rotates left by rotation places, then reverses when asked.
            // Rotation must not exceed length, or the negative tail makes arraycopy throw. For
            // five chars "abcde" and rotation 2, the rotation gives "cdeab", and reversing gives
            // "baedc".
            char[] chars = encoded != null ? encoded.toCharArray() : null;
            char[] shifted = new char[length];
            for (int i = 0; i < length; i++) {
                // Both the addition and the subtraction wrap modulo 65536 because the value is
                // stored back into a char.
                shifted[i] = (char) (chars[i] + shift);
                shifted[i] -= CHAR_OFFSET;
            }
            // A rotation of 0 skips the copy and leaves the shifted chars in order.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                // The first rotation chars move to the tail and the rest to the front; with length
                // 34 and rotation 33 the tail index is 1.
                int tail = length - rotation;
                System.arraycopy(copy, 0, shifted, tail, rotation);
                System.arraycopy(copy, rotation, shifted, 0, tail);
            }
            char[] result;
            if (reversed) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = shifted[length - i - 1];
                }
            } else {
                result = shifted;
            }
            return new String(result);
        }
    }

    /**
     * Wraps an agent listener with its single session callback, using the same
     * dispatch-then-forward order as the ad proxies.
     */
    class AgentListenerProxy implements FlurryAgentListener, TracebackListener {

        private static final char KEY_0 = '\u588a';
        private static final char KEY_1 = '\u9bae';
        private static final char KEY_2 = '\uf701';
        private static final char KEY_3 = '\ud4f6';

        private FlurryAgentListener listener;
        private BridgeContext context;
        private FlurryAdapter owner = FlurryAdapter.this;

        public AgentListenerProxy(FlurryAgentListener listener, BridgeContext context) {
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onSessionStarted() {
            // An explicit empty argument array is passed because the session event carries no SDK
            // object.
            owner.dispatch(this, context, decode("\0\0").intern(), new Object[0]);
            if (listener != null) {
                listener.onSessionStarted();
            }
        }

        // Decodes two characters at a time; the first decoded character holds the length.
        private String decode(String encoded) {
            // Same block algorithm and length-prefix rule as the banner proxy's decode, run with
            // this class's four keys.
            char[] chars = encoded.toCharArray();
            char[] decoded = new char[chars.length];
            char[] block = new char[2];
            for (int i = 0; i < chars.length; i += 2) {
                block[0] = chars[i];
                block[1] = chars[i + 1];
                PairCipher.decrypt(block, KEY_0, KEY_1, KEY_2, KEY_3);
                decoded[i] = block[0];
                decoded[i + 1] = block[1];
            }
            return new String(decoded, 1, decoded[0]);
        }
    }
}
