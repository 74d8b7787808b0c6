/*
 * Connects a tracing agent to the AppLovin SDK. It resolves names to SDK classes and to the
 * wrapper classes declared in this file, reads an SDK label by reflection, and builds a table of
 * handlers that create listener wrappers, attach them to SDK objects or read ad properties. Each
 * wrapper is an inner class bound to this bridge and a BridgeContext, and every callback it
 * receives is first passed to bridge.dispatch with an event name and the callback's arguments. The
 * callback is then forwarded to the wrapped listener when one exists. Names are produced at
 * runtime by private decode routines, and the outer routine reads the static table filled during
 * class initialization, so that initialization must finish before any lookup or handler key
 * exists.
 */
package com.dralatec.traceback.ads;

import com.applovin.adview.AdViewController;
import com.applovin.adview.AppLovinAdView;
import com.applovin.adview.AppLovinAdViewDisplayErrorCode;
import com.applovin.adview.AppLovinAdViewEventListener;
import com.applovin.adview.AppLovinIncentivizedInterstitial;
import com.applovin.adview.AppLovinInterstitialActivity;
import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.impl.adview.AdViewControllerImpl;
import com.applovin.impl.adview.AppLovinOrientationAwareInterstitialActivity;
import com.applovin.impl.adview.AppLovinVideoView;
import com.applovin.impl.mediation.MaxAdapterParametersImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.mediation.ads.MaxInterstitialImpl;
import com.applovin.impl.mediation.ads.MaxRewardedImpl;
import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.mediation.adapters.AppLovinMediationAdapter;
import com.applovin.mediation.adapters.MediationAdapterBase;
import com.applovin.mediation.adapters.MediationAdapterRouter;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdRewardListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinAdType;
import com.applovin.sdk.AppLovinAdVideoPlaybackListener;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinWebViewActivity;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is a bridge to the real AppLovin SDK.
 *
 */
public final class AppLovinBridge extends AbstractBridge {
    /**
     * Filled once in the static initializer and read by every call to the outer decode, each call
     * reading one slice; the handler keys occupy indexes 1329 to 1748 end to end, ending exactly
     * at the array's length of 1749.
     */
    private static char[] table;
    /**
     * Multiplied by each character's position inside the outer decode, so it must be set alongside
     * table before any decode runs.
     */
    private static long tableKey;

    static {
        // Runs once when the class is initialized; no class lookup, label or handler key can be
        // computed before this block completes.
        try {
            char[] cs = new char[1749];
            // asCharBuffer views the bytes as big-endian chars, two bytes per char, so 2 * 1749
            // bytes yield exactly the 1749 chars requested; a shorter buffer would make get throw
            // BufferUnderflowException.
            ByteBuffer.wrap(new byte[2 * 1749]).asCharBuffer().get(cs, 0, 1749);
            table = cs;
            tableKey = -2542878731208685368L;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the original throwable unchanged; because this happens in a
            // static initializer, the JVM reports any non-Error as ExceptionInInitializerError,
            // and later uses of the class fail with NoClassDefFoundError.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Passes the name and agent straight to AbstractBridge; nothing else is set up here, and
     * wrappers come only from the handlers that createHandlers returns.
     */
    public AppLovinBridge(String natural, IAgent agent) {
        super(natural, agent);
    }

    /**
     * Finds a label for the SDK in two attempts: first a static String field declared on
     * AppLovinSdk, read by reflection, then the agent's getFirstString lookup against the same
     * class under a second decoded name. Each attempt swallows any Exception, so a missing field,
     * a non-static field, a non-String value or a failing agent all fall through, and null is
     * returned when both attempts fail. Throwables that are not Exceptions still propagate.
     */
    @Override
    public final String computeLabel() {
        try {
            // getDeclaredField sees only fields declared on AppLovinSdk itself, not inherited
            // ones; get(null) works for a static field, while an instance field makes it throw,
            // which lands in the catch that follows.
            return (String) AppLovinSdk.class.getDeclaredField(decode(7, 1310, '\0').intern()).get(null);
        } catch (Exception ignored) {}
        try {
            // Reached only when the reflective read threw; its name comes from the table slice
            // that starts right after the first one, since 1310 + 7 = 1317.
            return getAgent().getFirstString(AppLovinSdk.class, decode(12, 1317, '\0').intern());
        } catch (Exception ignored) {}
        return null;
    }

    /**
     * Maps a decoded class name to a Class literal from the SDK or from this file's wrapper
     * classes, returning null for any name it does not know. The switch on hashCode narrows to at
     * most one candidate, and the equals check in each case confirms it, so a different string
     * that merely shares a hash falls to break and then to null. A null name throws
     * NullPointerException at hashCode.
     */
    @Override
    public final Class findClassByName(String name) {
        switch (name.hashCode()) {
            case -2043340463:
                if (name.equals(decode(26, 1058, '\u0eee').intern())) return MaxRewardedAdapterListener.class;
                break;
            case -2004957298:
                if (name.equals(decode(24, 749, '\0').intern())) return AppLovinMediationAdapter.class;
                break;
            case -1712600651:
                // Names also resolve to the inner wrapper classes declared below, such as
                // AdViewListener here, not only to SDK types.
                if (name.equals(decode(21, 1289, '\0').intern())) return AdViewListener.class;
                break;
            case -1556091712:
                if (name.equals(decode(44, 448, '\0').intern())) return AppLovinOrientationAwareInterstitialActivity.class;
                break;
            case -1532243455:
                if (name.equals(decode(29, 1222, '\u9fdb').intern())) return AdViewEventListener.class;
                break;
            case -1471968876:
                if (name.equals(decode(25, 1138, '\u5833').intern())) return ClickListener.class;
                break;
            case -1467734148:
                if (name.equals(decode(25, 164, '\u0a83').intern())) return AppLovinAdDisplayListener.class;
                break;
            case -1375681914:
                if (name.equals(decode(22, 304, '\0').intern())) return AppLovinInterstitialAd.class;
                break;
            case -1352001524:
                if (name.equals(decode(13, 531, '\uc508').intern())) return MaxAdViewImpl.class;
                break;
            case -1229948432:
                if (name.equals(decode(31, 213, '\0').intern())) return AppLovinAdVideoPlaybackListener.class;
                break;
            case -1201363365:
                if (name.equals(decode(13, 667, '\0').intern())) return MaxAdListener.class;
                break;
            case -1109694355:
                if (name.equals(decode(32, 272, '\0').intern())) return AppLovinIncentivizedInterstitial.class;
                break;
            case -1073613085:
                if (name.equals(decode(19, 680, '\0').intern())) return MaxAdViewAdListener.class;
                break;
            case -1046364472:
                if (name.equals(decode(20, 729, '\ue53d').intern())) return MediationAdapterBase.class;
                break;
            case -922738309:
                // This case and the one for hash 1384212095 both return AppLovinAdView.class, so
                // two distinct names resolve to the same class.
                if (name.equals(decode(34, 35, '\0').intern())) return AppLovinAdView.class;
                break;
            case -914804528:
                if (name.equals(decode(19, 544, '\u094e').intern())) return MaxInterstitialImpl.class;
                break;
            case -812800838:
                if (name.equals(decode(10, 11, '\0').intern())) return AppLovinAd.class;
                break;
            case -781635730:
                if (name.equals(decode(28, 113, '\0').intern())) return AppLovinInterstitialAdDialog.class;
                break;
            case -558305015:
                if (name.equals(decode(21, 708, '\uf8f0').intern())) return MaxRewardedAdListener.class;
                break;
            case -515103971:
                if (name.equals(decode(17, 851, '\u557c').intern())) return MaxSignalProvider.class;
                break;
            case -445032613:
                if (name.equals(decode(23, 1266, '\0').intern())) return RewardedListener.class;
                break;
            case -388222861:
                if (name.equals(decode(30, 1028, '\0').intern())) return MaxInterstitialAdapterListener.class;
                break;
            case -313801005:
                if (name.equals(decode(17, 501, '\0').intern())) return MaxInterstitialAd.class;
                break;
            case -294317262:
                if (name.equals(decode(28, 85, '\0').intern())) return AppLovinInterstitialActivity.class;
                break;
            case -265039036:
                if (name.equals(decode(16, 69, '\0').intern())) return AdViewController.class;
                break;
            case -249228082:
                if (name.equals(decode(27, 1111, '\0').intern())) return DisplayListener.class;
                break;
            case -155576673:
                if (name.equals(decode(22, 811, '\0').intern())) return MaxInterstitialAdapter.class;
                break;
            case -119986510:
                if (name.equals(decode(15, 563, '\0').intern())) return MaxRewardedImpl.class;
                break;
            case -62837376:
                if (name.equals(decode(22, 773, '\0').intern())) return MediationAdapterRouter.class;
                break;
            case 9498927:
                if (name.equals(decode(27, 370, '\0').intern())) return AppLovinAdViewEventListener.class;
                break;
            case 74118279:
                if (name.equals(decode(5, 651, '\ub736').intern())) return MaxAd.class;
                break;
            case 113294717:
                if (name.equals(decode(18, 833, '\u5986').intern())) return MaxRewardedAdapter.class;
                break;
            case 113748919:
                if (name.equals(decode(24, 1004, '\u393e').intern())) return MaxAdViewAdapterListener.class;
                break;
            case 378248395:
                if (name.equals(decode(26, 1196, '\0').intern())) return RewardListener.class;
                break;
            case 501916098:
                if (name.equals(decode(33, 1163, '\0').intern())) return VideoListener.class;
                break;
            case 572995203:
                if (name.equals(decode(11, 0, '\0').intern())) return AppLovinSdk.class;
                break;
            case 605983675:
                if (name.equals(decode(36, 916, '\u3ce2').intern())) return MaxAdapterSignalCollectionParameters.class;
                break;
            case 729244021:
                if (name.equals(decode(24, 597, '\u9fbf').intern())) return MaxAdapterParametersImpl.class;
                break;
            case 735058557:
                if (name.equals(decode(20, 621, '\udd12').intern())) return MediationServiceImpl.class;
                break;
            case 794586549:
                if (name.equals(decode(20, 868, '\0').intern())) return MaxAdapterParameters.class;
                break;
            case 896010188:
                if (name.equals(decode(9, 492, '\0').intern())) return MaxAdView.class;
                break;
            case 983006005:
                if (name.equals(decode(34, 952, '\u6754').intern())) return MaxAdapterInitializationParameters.class;
                break;
            case 1003087195:
                if (name.equals(decode(21, 349, '\0').intern())) return AppLovinAdServiceImpl.class;
                break;
            case 1072916356:
                if (name.equals(decode(20, 414, '\0').intern())) return AdViewControllerImpl.class;
                break;
            case 1234617814:
                if (name.equals(decode(28, 888, '\u9f69').intern())) return MaxAdapterResponseParameters.class;
                break;
            case 1265496546:
                if (name.equals(decode(19, 578, '\ub44d').intern())) return MaxFullscreenAdImpl.class;
                break;
            case 1278030609:
                if (name.equals(decode(23, 326, '\ue130').intern())) return AppLovinWebViewActivity.class;
                break;
            case 1318309173:
                if (name.equals(decode(13, 518, '\u4014').intern())) return MaxRewardedAd.class;
                break;
            case 1337781577:
                if (name.equals(decode(17, 397, '\u792f').intern())) return AppLovinVideoView.class;
                break;
            case 1342402498:
                if (name.equals(decode(23, 141, '\u56fa').intern())) return AppLovinAdClickListener.class;
                break;
            case 1383609003:
                if (name.equals(decode(14, 434, '\0').intern())) return AppLovinAdBase.class;
                break;
            case 1384123355:
                if (name.equals(decode(14, 244, '\0').intern())) return AppLovinAdSize.class;
                break;
            case 1384168212:
                if (name.equals(decode(14, 258, '\ubd67').intern())) return AppLovinAdType.class;
                break;
            case 1384212095:
                if (name.equals(decode(14, 21, '\u1094').intern())) return AppLovinAdView.class;
                break;
            case 1384605075:
                if (name.equals(decode(9, 699, '\u89db').intern())) return MaxReward.class;
                break;
            case 1620186974:
                if (name.equals(decode(11, 656, '\u1d67').intern())) return MaxAdFormat.class;
                break;
            case 1724415069:
                if (name.equals(decode(24, 189, '\0').intern())) return AppLovinAdRewardListener.class;
                break;
            case 1753212735:
                if (name.equals(decode(18, 986, '\u516d').intern())) return MaxAdapterListener.class;
                break;
            case 1871806125:
                if (name.equals(decode(15, 1251, '\u1349').intern())) return InterstitialListener2.class;
                break;
            case 1944524259:
                if (name.equals(decode(16, 795, '\0').intern())) return MaxAdViewAdapter.class;
                break;
            case 1991372702:
                if (name.equals(decode(27, 1084, '\uceab').intern())) return MaxSignalCollectionListener.class;
                break;
            case 2016893291:
                if (name.equals(decode(10, 641, '\uf530').intern())) return MaxAdapter.class;
                break;
            default:
                break;
        }
        // Reached for an unknown hash and for a matching hash whose equals check failed.
        return null;
    }

    /**
     * Delegates directly to AppLovinAd.isVideoAd; the video-check handler in createHandlers calls
     * it.
     */
    static boolean isVideoAd(AppLovinAd ad) {
        return ad.isVideoAd();
    }

    /**
     * True when the ad's size is one of the three constants BANNER, LEADER or MREC, compared by
     * reference; a null ad gives false rather than an exception. getSize is called up to three
     * times, once per comparison.
     */
    static boolean isBannerSize(AppLovinAd ad) {
        return ad != null && (ad.getSize() == AppLovinAdSize.BANNER || ad.getSize() == AppLovinAdSize.LEADER || ad.getSize() == AppLovinAdSize.MREC);
    }

    /**
     * A null ad gives false; otherwise the ad's type must equal AppLovinAdType.INCENTIVIZED.
     */
    static boolean isIncentivized(AppLovinAd ad) {
        return ad != null && ad.getType().equals(AppLovinAdType.INCENTIVIZED);
    }

    /**
     * Builds a fresh map on each call from decoded names to Handler2 objects. Each handler takes
     * its inputs by position from the list x and is one of three kinds. Factories wrap the
     * listener in x.get(0) in an inner wrapper bound to this bridge and the given context. Setters
     * install the wrapper in x.get(1) on the SDK object in x.get(0) and return null. Getters read
     * one property of the AppLovinAd in x.get(0). Wrong element types throw ClassCastException,
     * and too short a list throws IndexOutOfBoundsException.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        // Inside each anonymous Handler2, this means the handler, so the bridge is captured in a
        // local; bridge.new X(...) then makes each wrapper an inner instance whose
        // AppLovinBridge.this is this bridge.
        AppLovinBridge bridge = this;
        Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        // Key offsets continue one slice after another: 1329 + 31 = 1360, 1360 + 18 = 1378, and so
        // on, until the last key ends at 1722 + 27 = 1749, the table's full length.
        handlers.put(decode(31, 1329, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new ClickListener((AppLovinAdClickListener) x.get(0), context);
            }
        });
        // The cast to ClickListener means x.get(1) must already be a wrapper, such as one returned
        // by the factory above; a raw SDK listener fails the cast.
        handlers.put(decode(18, 1360, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                ((AppLovinInterstitialAdDialog) x.get(0)).setAdClickListener((ClickListener) x.get(1));
                return null;
            }
        });
        handlers.put(decode(39, 1378, '\u093e').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new VideoListener((AppLovinAdVideoPlaybackListener) x.get(0), context);
            }
        });
        // Same setter pattern for video playback: the dialog in x.get(0) receives the
        // VideoListener wrapper in x.get(1).
        handlers.put(decode(26, 1417, '\u194b').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                ((AppLovinInterstitialAdDialog) x.get(0)).setAdVideoPlaybackListener((VideoListener) x.get(1));
                return null;
            }
        });
        handlers.put(decode(33, 1443, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new DisplayListener((AppLovinAdDisplayListener) x.get(0), context);
            }
        });
        // Here the target is an AdViewController rather than a dialog; such a controller can be
        // obtained with the getter handler further down that reads it from an AppLovinAdView.
        handlers.put(decode(20, 1476, '\u9a66').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                ((AdViewController) x.get(0)).setAdDisplayListener((DisplayListener) x.get(1));
                return null;
            }
        });
        handlers.put(decode(32, 1496, '\u0fbc').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new RewardListener((AppLovinAdRewardListener) x.get(0), context);
            }
        });
        // WebEventListener is the only wrapper built around a nested SDK interface,
        // AppLovinWebViewActivity.EventListener.
        handlers.put(decode(21, 1528, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new WebEventListener((AppLovinWebViewActivity.EventListener) x.get(0), context);
            }
        });
        handlers.put(decode(35, 1549, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new AdViewEventListener((AppLovinAdViewEventListener) x.get(0), context);
            }
        });
        // Returns the view's controller, which is the kind of target the display-listener setter
        // above casts x.get(0) to.
        handlers.put(decode(19, 1584, '\uc82d').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return ((AppLovinAdView) x.get(0)).getAdViewController();
            }
        });
        // Each of these getters reads one property of the ad in x.get(0) and returns it as is,
        // boxed when the property is primitive.
        handlers.put(decode(13, 1603, '\u7608').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return ((AppLovinAd) x.get(0)).getAdIdNumber();
            }
        });
        handlers.put(decode(7, 1616, '\ua8fd').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return ((AppLovinAd) x.get(0)).getSize();
            }
        });
        handlers.put(decode(7, 1623, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return ((AppLovinAd) x.get(0)).getType();
            }
        });
        handlers.put(decode(9, 1630, '\ua4a0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return ((AppLovinAd) x.get(0)).getZoneId();
            }
        });
        // The boolean checks reuse the static helpers, so the incentivized and banner checks
        // accept a null ad, while the video check calls the ad's own method.
        handlers.put(decode(9, 1639, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return isIncentivized((AppLovinAd) x.get(0));
            }
        });
        handlers.put(decode(8, 1648, '\u53cb').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return isBannerSize((AppLovinAd) x.get(0));
            }
        });
        handlers.put(decode(16, 1656, '\ud2a7').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return isVideoAd((AppLovinAd) x.get(0));
            }
        });

        // The last three factories wrap MAX mediation listeners instead of the classic AppLovin
        // ones; their wrapper classes are also reachable through findClassByName.
        handlers.put(decode(21, 1672, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new InterstitialListener2((MaxAdListener) x.get(0), context);
            }
        });
        handlers.put(decode(29, 1693, '\uee5b').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new RewardedListener((MaxRewardedAdListener) x.get(0), context);
            }
        });
        handlers.put(decode(27, 1722, '\ue569').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> x, BridgeContext context) {
                return bridge.new AdViewListener((MaxAdViewAdListener) x.get(0), context);
            }
        });

        // A new HashMap each time, so callers get independent maps; if two keys decoded to the
        // same text, only the later handler would remain.
        return handlers;
    }

    // Decodes a string from the shared character table.
    private static String decode(int length, int offset, char key) {
        // Each char comes from the table slice from offset up to offset + length, so offset +
        // length must not exceed 1749.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // The key char is XOR'd into every position, and tableKey is multiplied by the
            // position, so the mask differs per index; at position 0 the product is 0 and only key
            // and the table char remain. The expression is evaluated in long, and the cast keeps
            // its low 16 bits.
            chars[i] = (char) (table[offset + i] ^ i * tableKey ^ key);
        }
        return new String(chars);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown unchanged,
        // and at call sites T is inferred as RuntimeException, so no throws clause is needed. The
        // RuntimeException return type lets callers write throw sneakyThrow(...) to satisfy
        // definite-return checks; the method never returns normally.
        throw (T) thrown;
    }

    /**
     * Wraps an AppLovinAdClickListener: adClicked is reported to the bridge first and then
     * forwarded. The wrapped listener may be null, in which case only the report happens.
     */
    class ClickListener implements AppLovinAdClickListener, TracebackListener {
        /**
         * Feeds both Scrambler.unscramble and the per-position mask in this class's decode.
         */
        private static final long KEY = -6963447908380201595L;
        private AppLovinBridge bridge;
        private AppLovinAdClickListener listener;
        private BridgeContext context;

        ClickListener(AppLovinAdClickListener listener, BridgeContext context) {
            // Records the enclosing bridge explicitly; it is the same object as
            // AppLovinBridge.this and is the target of every dispatch from this wrapper.
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            // Exposes the wrapped SDK listener, which may be null, through the TracebackListener
            // interface.
            return listener;
        }

        // AppLovinAdClickListener

        @Override
        public void adClicked(AppLovinAd ad) {
            // Dispatch runs before forwarding, so if dispatch throws, the wrapped listener never
            // sees the click. Inside these inner classes, a simple call to decode resolves only to
            // the class's own decode, never to the static AppLovinBridge.decode, whatever the
            // arguments.
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), ad);
            if (listener != null) {
                listener.adClicked(ad);
            }
        }

        private String decode(String data) {
            // A null argument gives a null source, which is passed on to Scrambler.unscramble as
            // is.
            char[] source = data != null ? data.toCharArray() : null;
            char[] chars = Scrambler.unscramble(KEY, source);
            // The first four unscrambled chars act as a repeating key: position i uses chars[i %
            // 4] and (i - 4) * KEY. For seven chars, positions 4, 5 and 6 use chars[0] with 0 *
            // KEY, chars[1] with KEY, and chars[2] with 2 * KEY.
            for (int i = 4; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * KEY);
            }
            // The four key chars are dropped from the result, so the unscrambled array needs at
            // least four chars, and exactly four gives a zero-length result.
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Wraps an AppLovinAdDisplayListener and reports both adDisplayed and adHidden before
     * forwarding each one.
     */
    class DisplayListener implements AppLovinAdDisplayListener, TracebackListener {
        private static final boolean USE_CHARS = true;
        private static final boolean USE_BYTES = true;
        private static final int TABLE_OFFSET = 156;
        /**
         * This instance field hides the static AppLovinBridge.table inside this class, so decode
         * here indexes this array, not the shared one.
         */
        private char[] table = {};
        private AppLovinBridge bridge;
        private AppLovinAdDisplayListener listener;
        private BridgeContext context;

        DisplayListener(AppLovinAdDisplayListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // AppLovinAdDisplayListener

        @Override
        public void adDisplayed(AppLovinAd ad) {
            bridge.dispatch(this, context, decode(null, 127, null, "").intern(), ad);
            if (listener != null) {
                listener.adDisplayed(ad);
            }
        }

        @Override
        public void adHidden(AppLovinAd ad) {
            bridge.dispatch(this, context, decode(null, 127, null, "").intern(), ad);
            if (listener != null) {
                listener.adHidden(ad);
            }
        }

        // Decodes reversed indices into the character table, from bytes, chars or ints.
        private String decode(String chars, int offset, int[] ints, String bytesData) {
            byte[] bytes;
            try {
                // ISO-8859-1 maps each char up to 0xFF to one byte, so each input char becomes one
                // table index. The checked UnsupportedEncodingException must be handled, and
                // sneakyThrow rethrows anything caught; a null bytesData leaves bytes null.
                bytes = bytesData != null ? bytesData.getBytes("ISO-8859-1") : null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            // Both flags are constant true and USE_BYTES is tested first, so the byte branch
            // always returns, and the char and int branches below do not run while the flags stay
            // as they are.
            if (USE_BYTES) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // Input is read from the end, so result[0] comes from the last byte. Bytes are
                    // signed, and a byte value b reads table[b + offset]: with offset 127, byte 5
                    // reads table[132], and TABLE_OFFSET 156 is subtracted from the stored char.
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - TABLE_OFFSET);
                }
                return new String(result);
            }
            if (USE_CHARS) {
                int length = charData.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    // The char and int branches subtract offset instead of adding it, reading
                    // table[c - offset] for each input value c, again from the end of the input.
                    result[i] = (char) (table[charData[length - 1 - i] - offset] - TABLE_OFFSET);
                }
                return new String(result);
            }
            int length = ints.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[ints[length - 1 - i] - offset] - TABLE_OFFSET);
            }
            return new String(result);
        }
    }

    /**
     * Wraps an AppLovinAdVideoPlaybackListener with the same report-then-forward order. Its decode
     * uses the same table scheme as DisplayListener, with TABLE_OFFSET 130 and its own table field
     * that hides the static one.
     */
    class VideoListener implements AppLovinAdVideoPlaybackListener, TracebackListener {
        private static final boolean USE_BYTES = true;
        private static final boolean USE_CHARS = true;
        private static final int TABLE_OFFSET = 130;
        private char[] table = {};
        private AppLovinBridge bridge;
        private AppLovinAdVideoPlaybackListener listener;
        private BridgeContext context;

        VideoListener(AppLovinAdVideoPlaybackListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // AppLovinAdVideoPlaybackListener

        @Override
        public void videoPlaybackBegan(AppLovinAd ad) {
            bridge.dispatch(this, context, decode(null, 127, null, "").intern(), ad);
            if (listener != null) {
                listener.videoPlaybackBegan(ad);
            }

        }

        @Override
        public void videoPlaybackEnded(AppLovinAd ad, double percentViewed, boolean fullyWatched) {
            // The end event also reports percentViewed and fullyWatched, in the same order the SDK
            // supplied them.
            bridge.dispatch(this, context, decode(null, 127, null, "").intern(), ad, percentViewed, fullyWatched);
            if (listener != null) {
                listener.videoPlaybackEnded(ad, percentViewed, fullyWatched);
            }
        }

        // Decodes reversed indices into the character table, from bytes, ints or chars.
        private String decode(String chars, int offset, int[] ints, String bytesData) {
            byte[] bytes = null;
            // Unlike DisplayListener, a null bytesData skips getBytes entirely and leaves bytes
            // null.
            if (bytesData != null) {
                try {
                    bytes = bytesData.getBytes("ISO-8859-1");
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
            char[] charData = chars != null ? chars.toCharArray() : null;
            // USE_BYTES is true, so this branch always returns. The next test is negated, so the
            // int branch would run only if USE_CHARS were false, and the char branch is the last
            // fallback.
            if (USE_BYTES) {
                int length = bytes.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[bytes[length - 1 - i] + offset] - TABLE_OFFSET);
                }
                return new String(result);
            }
            if (!USE_CHARS) {
                int length = ints.length;
                char[] result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = (char) (table[ints[length - 1 - i] - offset] - TABLE_OFFSET);
                }
                return new String(result);
            }
            int length = charData.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                result[i] = (char) (table[charData[length - 1 - i] - offset] - TABLE_OFFSET);
            }
            return new String(result);
        }
    }

    /**
     * Wraps an AppLovinAdRewardListener; each of its five callbacks reports the ad plus its
     * response map or error code, then forwards. Event names come from a delta decoder: the first
     * char is fixed, and every later char adds a step read from byteTable, walking backwards
     * through a slice chosen per event.
     */
    class RewardListener implements AppLovinAdRewardListener, TracebackListener {
        /**
         * LENGTH_BIAS is added to every requested length; BASE and CHAR_BASE offset the large
         * negative offset and first arguments passed at the call sites.
         */
        private static final int LENGTH_BIAS = 21;
        private static final int BASE = 269892990;
        private static final int CHAR_BASE = 280918738;
        private short[] shortTable;
        /**
         * 212 bytes hold the five slices used by the callbacks, ending at index 211; shortTable is
         * read only when byteTable is null.
         */
        private byte[] byteTable = new byte[212];
        private AppLovinBridge bridge;
        private AppLovinAdRewardListener listener;
        private BridgeContext context;

        RewardListener(AppLovinAdRewardListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void userRewardVerified(AppLovinAd ad, Map response) {
            // Length 22 gives count 43, and offset -269892990 plus BASE is 0, so the start index
            // is 0 + 43 - 2 = 41. The loop reads bytes 41 down to 0, giving 42 steps after the
            // first char.
            bridge.dispatch(this, context, decode((byte) 123, -280918673, (short) 0, 22, -269892990).intern(), ad, response);
            if (listener != null) {
                listener.userRewardVerified(ad, response);
            }
        }

        @Override
        public void userOverQuota(AppLovinAd ad, Map response) {
            // Length 17 gives count 38; offset plus BASE is 42, so bytes 78 down to 42 are read.
            bridge.dispatch(this, context, decode((byte) -68, -280918673, (short) 0, 17, -269892948).intern(), ad, response);
            if (listener != null) {
                listener.userOverQuota(ad, response);
            }
        }

        @Override
        public void userRewardRejected(AppLovinAd ad, Map response) {
            // Count 43 from offset 79: bytes 120 down to 79.
            bridge.dispatch(this, context, decode((byte) -37, -280918673, (short) 0, 22, -269892911).intern(), ad, response);
            if (listener != null) {
                listener.userRewardRejected(ad, response);
            }
        }

        @Override
        public void validationRequestFailed(AppLovinAd ad, int errorCode) {
            // Length 27 gives count 48 from offset 121: bytes 167 down to 121.
            bridge.dispatch(this, context, decode((byte) 48, -280918673, (short) 0, 27, -269892869).intern(), ad, errorCode);
            if (listener != null) {
                listener.validationRequestFailed(ad, errorCode);
            }
        }

        @Override
        public void userDeclinedToViewAd(AppLovinAd ad) {
            // Count 45 from offset 168: bytes 211 down to 168, the last index of byteTable, so the
            // five slices sit end to end without gaps.
            bridge.dispatch(this, context, decode((byte) -86, -280918673, (short) 0, 24, -269892822).intern(), ad);
            if (listener != null) {
                listener.userDeclinedToViewAd(ad);
            }
        }

        // Builds each character from the previous one plus a table step read backwards.
        private String decode(byte xorKey, int first, short delta, int length, int offset) {
            StringBuilder builder = new StringBuilder();
            // count is the number of output chars; a length of -22 makes it -1, which selects
            // reading the count from the table instead.
            int count = length + LENGTH_BIAS;
            boolean lengthFromTable = count == -1;
            if (lengthFromTable) {
                byte[] bytes = byteTable;
                if (bytes != null) {
                    // The stored count is itself biased by LENGTH_BIAS and narrowed to byte or
                    // short. The start index below then shifts by one, so the lowest step read is
                    // BASE + offset + 1 and this count slot is not reused as a step.
                    count = (byte) (bytes[BASE + offset] + LENGTH_BIAS);
                } else {
                    count = (short) (shortTable[BASE + offset] + LENGTH_BIAS);
                }
            }
            // A count of zero or less skips the loop and yields nothing in the builder.
            if (count > 0) {
                int index = offset + count - 2 + BASE + (lengthFromTable ? 1 : 0);
                // first + CHAR_BASE is computed in int and cast to char, keeping its low 16 bits.
                char current = (char) (first + CHAR_BASE);
                builder.append(current);
                for (int n = 1; n < count; n++) {
                    short step;
                    if (byteTable == null) {
                        step = (short) (shortTable[index] + delta);
                    } else {
                        // delta is added before narrowing, so the step keeps a signed byte range;
                        // every call in this class passes 0 for delta.
                        step = (byte) (byteTable[index] + delta);
                    }
                    index--;
                    // The sign-extended step is XOR'd with xorKey and added; the compound +=
                    // narrows back to char implicitly, so the running value wraps modulo 65536,
                    // with 0xFFFF plus 1 giving 0.
                    current += step ^ xorKey;
                    builder.append(current);
                }
            }
            return builder.toString();
        }
    }

    /**
     * Wraps AppLovinWebViewActivity.EventListener, reporting each received event string before
     * forwarding it; unlike the other wrappers, this class is final.
     */
    final class WebEventListener implements AppLovinWebViewActivity.EventListener, TracebackListener {
        /**
         * All four key chars are passed to PairCipher.decrypt for every pair, in this fixed order.
         */
        private static final char KEY_1 = '\u45b4';
        private static final char KEY_2 = '\u4e47';
        private static final char KEY_3 = '\u1eb8';
        private static final char KEY_4 = '\ucb63';
        private AppLovinBridge bridge;
        private AppLovinWebViewActivity.EventListener listener;
        private BridgeContext context;

        WebEventListener(AppLovinWebViewActivity.EventListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public final void onReceivedEvent(String event) {
            // The event string goes to dispatch exactly as the activity delivered it, and then to
            // the wrapped listener.
            bridge.dispatch(this, context, decode("\0\0").intern(), event);
            if (listener != null) {
                listener.onReceivedEvent(event);
            }
        }

        // Decrypts the data two chars at a time; the first decoded char holds the length.
        private String decode(String data) {
            char[] source = data != null ? data.toCharArray() : null;
            // Each pair is decrypted in place in a reused two-char buffer and copied to the same
            // positions of result, so source needs an even length; an odd length fails at source[i
            // + 1].
            char[] result = new char[source.length];
            char[] pair = new char[2];
            for (int i = 0; i < source.length; i += 2) {
                pair[0] = source[i];
                pair[1] = source[i + 1];
                PairCipher.decrypt(pair, KEY_1, KEY_2, KEY_3, KEY_4);
                result[i] = pair[0];
                result[i + 1] = pair[1];
            }
            // The first decoded char is the payload length, so the returned string is result[1]
            // through result[length]. With six source chars and a first char of 3, it returns
            // result[1], result[2] and result[3]; length must not exceed source.length - 1.
            char length = result[0];
            return new String(result, 1, length);
        }
    }

    /**
     * Wraps AppLovinAdViewEventListener; each of the four fullscreen and display events reports
     * the ad, the view and, for failures, the error code, then forwards.
     */
    class AdViewEventListener implements AppLovinAdViewEventListener, TracebackListener {
        private static final long KEY = -4066260149509967090L;
        private AppLovinBridge bridge;
        private AppLovinAdViewEventListener listener;
        private BridgeContext context;

        AdViewEventListener(AppLovinAdViewEventListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        // AppLovinAdViewEventListener

        @Override
        public void adOpenedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), ad, adView);
            if (listener != null) {
                listener.adOpenedFullscreen(ad, adView);
            }
        }

        @Override
        public void adClosedFullscreen(AppLovinAd ad, AppLovinAdView adView) {
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), ad, adView);
            if (listener != null) {
                listener.adClosedFullscreen(ad, adView);
            }
        }

        @Override
        public void adLeftApplication(AppLovinAd ad, AppLovinAdView adView) {
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), ad, adView);
            if (listener != null) {
                listener.adLeftApplication(ad, adView);
            }
        }

        @Override
        public void adFailedToDisplay(AppLovinAd ad, AppLovinAdView adView, AppLovinAdViewDisplayErrorCode errorCode) {
            bridge.dispatch(this, context, decode("\0\0\0\0").intern(), ad, adView, errorCode);
            if (listener != null) {
                listener.adFailedToDisplay(ad, adView, errorCode);
            }
        }

        private String decode(String data) {
            char[] source = data != null ? data.toCharArray() : null;
            // Scrambler.unscramble makes the first pass with this class's KEY; the loop then
            // applies the same four-char rolling mask as ClickListener.
            char[] chars = Scrambler.unscramble(KEY, source);
            for (int i = 4; i < chars.length; i++) {
                chars[i] = (char) (chars[i] ^ chars[i % 4] ^ (i - 4) * KEY);
            }
            return new String(chars, 4, chars.length - 4);
        }
    }

    /**
     * Wraps a MaxAdViewAdListener across eight callbacks, including expand and collapse. Each name
     * comes from a decoder that shifts chars, rotates the array left and may reverse it; every
     * call site passes data whose length equals its length argument.
     */
    class AdViewListener implements MaxAdViewAdListener, TracebackListener {
        /**
         * Subtracted after delta is added, so the net change per char is delta - 4: 97 for delta
         * 101 and 96 for delta 100.
         */
        private static final int SHIFT = 4;
        private AppLovinBridge bridge;
        private MaxAdViewAdListener listener;
        private BridgeContext context;

        AdViewListener(MaxAdViewAdListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onAdExpanded(MaxAd ad) {
            // Rotation 12 on 32 chars gives a split of 20: chars[20..31] receive shifted chars
            // 0..11, and chars[0..19] receive 12..31, a left rotation by 12. Reverse then flips
            // the whole array.
            bridge.dispatch(this, context, decode(12, true, 32, 101, "\0".repeat(32)).intern(), ad);
            if (listener != null) {
                listener.onAdExpanded(ad);
            }
        }

        @Override
        public void onAdCollapsed(MaxAd ad) {
            bridge.dispatch(this, context, decode(1, false, 33, 101, "\0".repeat(33)).intern(), ad);
            if (listener != null) {
                listener.onAdCollapsed(ad);
            }
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            bridge.dispatch(this, context, decode(9, false, 30, 100, "\0".repeat(30)).intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            // A failed load has no MaxAd, so the ad unit id and error code are reported instead.
            bridge.dispatch(this, context, decode(8, true, 34, 100, "\0".repeat(34)).intern(), adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            bridge.dispatch(this, context, decode(30, true, 33, 101, "\0".repeat(33)).intern(), ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            bridge.dispatch(this, context, decode(13, true, 30, 100, "\0".repeat(30)).intern(), ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            bridge.dispatch(this, context, decode(6, true, 31, 100, "\0".repeat(31)).intern(), ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            bridge.dispatch(this, context, decode(14, true, 37, 101, "\0".repeat(37)).intern(), ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        // Shifts each char, then rotates and optionally reverses the result.
        private String decode(int rotation, boolean reverse, int length, int delta, String data) {
            char[] source = data != null ? data.toCharArray() : null;
            // Only the first length chars of data are used; data shorter than length fails in this
            // loop.
            char[] chars = new char[length];
            for (int i = 0; i < length; i++) {
                chars[i] = (char) (source[i] + delta);
                chars[i] -= SHIFT;
            }
            // Rotation 0 skips this step; otherwise it must lie within 1..length for the copies to
            // stay in bounds. On five chars a b c d e, rotation 2 gives split 3 and the order c d
            // e a b.
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(chars, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, chars, split, rotation);
                System.arraycopy(copy, rotation, chars, 0, split);
            }
            char[] result;
            // Reversal reads from the end, so c d e a b becomes b a e d c; without it, the rotated
            // array is used directly.
            if (reverse) {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = chars[length - i - 1];
                }
            } else {
                result = chars;
            }
            return new String(result);
        }
    }

    /**
     * Wraps a MaxAdListener for six load, display, hide, click and failure events, in the same
     * report-then-forward order. Its decode takes the first char of the data as a seed for the
     * rest.
     */
    class InterstitialListener2 implements MaxAdListener, TracebackListener {
        private static final long KEY = -7880956413283722585L;
        private AppLovinBridge bridge;
        private MaxAdListener listener;
        private BridgeContext context;

        InterstitialListener2(MaxAdListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        @Override
        public void onAdLoaded(MaxAd ad) {
            bridge.dispatch(this, context, decode("\0").intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            bridge.dispatch(this, context, decode("\0").intern(), adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            bridge.dispatch(this, context, decode("\0").intern(), ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            bridge.dispatch(this, context, decode("\0").intern(), ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            bridge.dispatch(this, context, decode("\0").intern(), ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            bridge.dispatch(this, context, decode("\0").intern(), ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        // The first char of the data is the seed for the remaining ones.
        private String decode(String data) {
            char[] source = data != null ? data.toCharArray() : null;
            // An empty or null data string fails at this read, since there is no seed char.
            char seed = source[0];
            char[] result = new char[source.length - 1];
            for (int i = 1; i < source.length; i++) {
                // Position i is masked with i * seed and KEY in long arithmetic, then cut to 16
                // bits. The output is one char shorter than the input, so four input chars give
                // three, masked with seed, 2 * seed and 3 * seed.
                result[i - 1] = (char) (source[i] ^ i * seed ^ KEY);
            }
            return new String(result);
        }
    }

    /**
     * Wraps a MaxRewardedAdListener for the six MaxAdListener events and the three reward events,
     * reporting each before forwarding. Each callback passes its own offset and keyMask into a
     * decoder that runs two key states through KeyMixer for every output char.
     */
    class RewardedListener implements MaxRewardedAdListener, TracebackListener {
        /**
         * The three mask constants are XOR'd into every output char together with one char of key
         * state A.
         */
        private static final char MASK_CHAR = '\udfe1';
        private static final int MASK_INT = 0;
        private static final long MASK_LONG = 0L;
        private AppLovinBridge bridge;
        private MaxRewardedAdListener listener;
        private BridgeContext context;

        RewardedListener(MaxRewardedAdListener listener, BridgeContext context) {
            this.bridge = AppLovinBridge.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public final Object getListener() {
            return listener;
        }

        //
        // MaxAdListener Methods
        //

        @Override
        public void onAdLoaded(MaxAd ad) {
            // Only offset and keyMask differ between the call sites in this class; keyB, keyA and
            // data are the same at each one.
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\u2019', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onAdLoaded(ad);
            }
        }

        @Override
        public void onAdLoadFailed(String adUnitId, int errorCode) {
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\0', "\0\0\0\0", "").intern(), adUnitId, errorCode);
            if (listener != null) {
                listener.onAdLoadFailed(adUnitId, errorCode);
            }
        }

        @Override
        public void onAdDisplayed(MaxAd ad) {
            bridge.dispatch(this, context, decode(246728972, "\0\0\0", '\0', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onAdDisplayed(ad);
            }
        }

        @Override
        public void onAdHidden(MaxAd ad) {
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\u69c4', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onAdHidden(ad);
            }
        }

        @Override
        public void onAdClicked(MaxAd ad) {
            bridge.dispatch(this, context, decode(401446172, "\0\0\0", '\0', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onAdClicked(ad);
            }
        }

        @Override
        public void onAdDisplayFailed(MaxAd ad, int errorCode) {
            bridge.dispatch(this, context, decode(2143223647, "\0\0\0", '\u3c7d', "\0\0\0\0", "").intern(), ad, errorCode);
            if (listener != null) {
                listener.onAdDisplayFailed(ad, errorCode);
            }
        }

        //
        // MaxRewardedAdListener Methods
        //

        @Override
        public void onRewardedVideoStarted(final MaxAd ad) {
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\u03e7', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onRewardedVideoStarted(ad);
            }
        }

        @Override
        public void onRewardedVideoCompleted(final MaxAd ad) {
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\0', "\0\0\0\0", "").intern(), ad);
            if (listener != null) {
                listener.onRewardedVideoCompleted(ad);
            }
        }

        @Override
        public void onUserRewarded(final MaxAd ad, final MaxReward reward) {
            // The reward object is reported alongside the ad, in the order the SDK supplied them.
            bridge.dispatch(this, context, decode(0, "\0\0\0", '\0', "\0\0\0\0", "").intern(), ad, reward);
            if (listener != null) {
                listener.onUserRewarded(ad, reward);
            }
        }

        // Stream cipher whose two key states are advanced for every char.
        private String decode(int offset, String keyB, char keyMask, String keyA, String data) {
            char[] source = data != null ? data.toCharArray() : null;
            // Null keys give null arrays here, and the clone calls below then throw
            // NullPointerException.
            char[] keyAChars = keyA != null ? keyA.toCharArray() : null;
            char[] keyBChars = keyB != null ? keyB.toCharArray() : null;
            // Cloning lets the mixing below change only these working states, not keyAChars and
            // keyBChars. keyA needs at least four chars because indexes up to 3 are read, and keyB
            // at least three because stateB[2] is updated.
            char[] stateA = keyAChars.clone();
            char[] stateB = keyBChars.clone();
            // keyMask alters only the first char of state A.
            stateA[0] = (char) (keyMask ^ stateA[0]);
            // offset is cast to char before the add, keeping its low 16 bits: 246728972 = 3764 *
            // 65536 + 51468, so it contributes 51468, and the compound add wraps modulo 65536.
            stateB[2] += (char) offset;
            int length = source.length;
            char[] result = new char[length];
            for (int i = 0; i < length; i++) {
                // KeyMixer.mix receives both states and the position, and runs before each char is
                // produced, so the state used for position i has already been advanced for i.
                KeyMixer.mix(stateA, stateB, i);
                // Position i uses stateA[(i + 3) % 4]: position 0 takes stateA[3], position 1
                // stateA[0], position 2 stateA[1] and position 3 stateA[2], after which the cycle
                // repeats.
                result[i] = (char) (source[i] ^ stateA[(i + 3) % 4] ^ MASK_LONG ^ MASK_INT ^ MASK_CHAR);
            }
            return new String(result);
        }
    }
}
