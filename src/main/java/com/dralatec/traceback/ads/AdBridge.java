/*
 * Connects a tracing agent to the Google Mobile Ads SDK. findClassByName turns a name string into
 * an SDK class or into one of the two listener proxies defined here. createHandlers builds a map
 * from name strings to small handlers: some read a value from the SDK object at index 0 of an
 * argument list, some install a proxy as that object's listener, and some build such a proxy
 * around the app's own listener. The proxies report each SDK callback through the bridge's
 * dispatch, along with the context they were built with, and then forward it to the wrapped
 * listener when one exists. All names are built at run time from static character or int tables,
 * and nearly every method advances static counters that persist across calls.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.Correlator;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.NativeExpressAdView;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.doubleclick.AppEventListener;
import com.google.android.gms.ads.doubleclick.CustomRenderedAd;
import com.google.android.gms.ads.doubleclick.OnCustomRenderedAdLoadedListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;
import com.google.android.gms.ads.formats.AdChoicesView;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.NativeAdView;
import com.google.android.gms.ads.formats.NativeAdViewHolder;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.PublisherAdViewOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdAssetNames;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * AdBridge plugs the Mobile Ads SDK into AbstractBridge. The base class receives the xml path and
 * agent, and this subclass supplies the name-to-class lookup, the handler table and the label. The
 * class is final, so that behaviour can only be changed here.
 */
public final class AdBridge extends AbstractBridge {
    /**
     * Shared character table for decodeString4. Each decoded key or class name is the slice
     * stringData[offset .. offset+count-1], so offset plus count must stay at or below 1857.
     * computeLabel's call, with offset 1850 and count 7, reads exactly the last seven entries,
     * 1850 through 1856.
     */
    private static char[] stringData;
    /**
     * Mixed into each decoded character as i * decodeKey, truncated to its low 16 bits by the char
     * cast. For character 0 of any slice the product is 0, so this key has no effect on it.
     */
    private static long decodeKey;
    static {
        // The catch hands any Throwable to sneakyThrow, which rethrows it unchanged without a
        // checked-exception declaration. A failure here therefore aborts class initialization
        // rather than being swallowed.
        try {
            // The byte array holds two bytes per char because asCharBuffer views the buffer as
            // 16-bit values, big-endian by default. get then copies all 1857 values into chars
            // before the table is stored in stringData.
            char[] chars = new char[1857];
            ByteBuffer.wrap(new byte[2 * 1857]).asCharBuffer().get(chars, 0, chars.length);
            stringData = chars;
            // Both table and key are written during static initialization, which completes before
            // any method of the class can run.
            decodeKey = 6701748576095078264L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    /**
     * Only forwards to AbstractBridge; the shown class declares no instance fields of its own.
     */
    public AdBridge(String xmlPath, IAgent agent) {
        super(xmlPath, agent);
    }
    // Maps a decoded class name to the SDK class it stands for.
    @Override
    final Class findClassByName(final String className) {
        // Starts at 0 so that the one matching case which sets no index (hash -1836618638) still
        // resolves, through case 0 of the second switch, to AdActivity.class.
        int classIndex = 0;
        // The labeled block gives two exits. break class_lookup after a confirmed match skips the
        // reset at the end of the block. Falling out of the inner switch, because no hash case
        // matched or the equals check failed, reaches classIndex = -1 and so ends in null.
        class_lookup: {
            // hashCode only narrows the candidates. Each case still compares with equals because
            // different strings can share a hash, so a name with a matching hash but different
            // text is rejected.
            switch (className.hashCode()) {
                case -2053609852:
                    // Pattern used by most cases: a failed equals sets -1, and the following test
                    // turns a successful one into the case's index, here 20 (NativeAdOptions).
                    if (!className.equals(decodeString4(15, 276, '\u8f8d').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 20;
                        break class_lookup;
                    }
                break;
                case -1844074954:
                    if (!className.equals(decodeString4(8, 57, '\uc79c').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 3;
                        break class_lookup;
                    }
                break;
                case -1836618638:
                    if (!className.equals(decodeString4(10, 0, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        break class_lookup;
                    }
                break;
                case -1833847803:
                    if (!className.equals(decodeString4(15, 418, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        // Here the index depends on the parity of rotationIndex + 63. With
                        // rotationIndex at its initial 1 the sum is 64, which is even, so index 26
                        // (NativeContentAd) is chosen and rotationState becomes 64. An odd sum
                        // picks 18 (MediaView).
                        int i2 = rotationIndex + 63;
                        rotationState = i2 % 128;
                        if (i2 % 2 != 0) {
                            classIndex = 18;
                            break class_lookup;
                        }
                        classIndex = 26;
                        break class_lookup;
                    }
                break;
                case -1802090343:
                    if (!className.equals(decodeString4(22, 339, '\ue63b').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        // The parity of rotationState + 121 selects between two indices. From
                        // rotationState 0 the sum is 121, which is odd, giving 24
                        // (NativeAppInstallAdView) and setting rotationIndex to 121. An even sum
                        // gives 33.
                        int i2 = rotationState + 121;
                        rotationIndex = i2 % 128;
                        if (i2 % 2 == 0) {
                            classIndex = 33;
                            break class_lookup;
                        }
                        classIndex = 24;
                        break class_lookup;
                    }
                break;
                case -1714595807:
                    if (!className.equals(decodeString4(32, 726, '\u6e68').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 38;
                        break class_lookup;
                    }
                break;
                case -1666698098:
                    if (!className.equals(decodeString4(9, 143, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        // This name resolves to 10 (MobileAds) whatever the counter holds; the
                        // step only advances rotationState.
                        int i2 = rotationIndex + 61;
                        rotationState = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 10;
                        break class_lookup;
                    }
                break;
                case -1585374524:
                    if (!className.equals(decodeString4(23, 213, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 15;
                        break class_lookup;
                    }
                break;
                case -1560815060:
                    if (!className.equals(decodeString4(15, 581, '\u79d4').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 32;
                        break class_lookup;
                    }
                break;
                case -1516937499:
                    if (!className.equals(decodeString4(22, 506, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationState + 75;
                        rotationIndex = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 29;
                        break class_lookup;
                    }
                break;
                case -1423359538:
                    if (!className.equals(decodeString4(33, 86, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 7;
                        break class_lookup;
                    }
                break;
                case -1361464557:
                    // A match resolves to 44, which the second switch maps to
                    // RewardedAdListenerProxy, one of this file's own proxy types, instead of an
                    // SDK class.
                    if (!className.equals(decodeString4(23, 880, '\u82cf').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationState + 13;
                        rotationIndex = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 44;
                        break class_lookup;
                    }
                break;
                case -1232310845:
                    if (!className.equals(decodeString4(12, 186, '\u7454').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 13;
                        break class_lookup;
                    }
                break;
                case -1204391573:
                    if (!className.equals(decodeString4(23, 845, '\u713c').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 42;
                        break class_lookup;
                    }
                break;
                case -1155082166:
                    if (!className.equals(decodeString4(19, 433, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationIndex + 69;
                        rotationState = i2 % 128;
                        if (i2 % 2 != 0) {
                            classIndex = 124;
                            break class_lookup;
                        }
                        classIndex = 27;
                        break class_lookup;
                    }
                break;
                case -1138076343:
                    if (!className.equals(decodeString4(10, 119, '\ube7a').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 8;
                        break class_lookup;
                    }
                break;
                case -838208757:
                    if (!className.equals(decodeString4(18, 303, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 22;
                        break class_lookup;
                    }
                break;
                case -750705548:
                    if (!className.equals(decodeString4(13, 246, '\u165f').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 17;
                        break class_lookup;
                    }
                break;
                case -613689744:
                    if (!className.equals(decodeString4(18, 758, '\u08b9').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 39;
                        break class_lookup;
                    }
                break;
                case -610604286:
                    if (!className.equals(decodeString4(10, 236, '\uc3f4').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 16;
                        break class_lookup;
                    }
                break;
                case -572702516:
                    if (!className.equals(decodeString4(9, 65, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 4;
                        break class_lookup;
                    }
                break;
                case -473979458:
                    if (!className.equals(decodeString4(31, 528, '\ud426').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 30;
                        break class_lookup;
                    }
                break;
                case -467386952:
                    // Written with a positive equals test instead of the -1 pattern. A match gives
                    // index 1, which the second switch maps to AdActivity.class just like index 0.
                    if (className.equals(decodeString4(37, 10, '\0').intern())) {
                        classIndex = 1;
                        break class_lookup;
                    }
                break;
                case -443364764:
                    if (!className.equals(decodeString4(15, 776, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 40;
                        break class_lookup;
                    }
                break;
                case -427212412:
                    if (!className.equals(decodeString4(25, 596, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 33;
                        break class_lookup;
                    }
                break;
                case -329974567:
                    if (!className.equals(decodeString4(54, 640, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationIndex + 81;
                        rotationState = i2 % 128;
                        if (i2 % 2 != 0) {
                            classIndex = 114;
                            break class_lookup;
                        }
                        classIndex = 35;
                        break class_lookup;
                    }
                break;
                case -249438719:
                    // Same positive form as above; a match gives 11, which maps to
                    // NativeExpressAdView.
                    if (className.equals(decodeString4(19, 152, '\0').intern())) {
                        classIndex = 11;
                        break class_lookup;
                    }
                break;
                case -150492023:
                    if (!className.equals(decodeString4(9, 259, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 18;
                        break class_lookup;
                    }
                break;
                case -105717264:
                    if (!className.equals(decodeString4(15, 198, '\u6158').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 14;
                        break class_lookup;
                    }
                break;
                case 36061767:
                    if (!className.equals(decodeString4(54, 791, '\ufaf4').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 41;
                        break class_lookup;
                    }
                break;
                case 320151695:
                    if (!className.equals(decodeString4(14, 129, '\u3f57').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 9;
                        break class_lookup;
                    }
                break;
                case 501334569:
                    if (!className.equals(decodeString4(16, 710, '\u9503').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 37;
                        break class_lookup;
                    }
                break;
                case 759931860:
                    if (!className.equals(decodeString4(18, 321, '\u0535').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 23;
                        break class_lookup;
                    }
                break;
                case 783849221:
                    // A match resolves to 43, which maps to this bridge's own AdListenerProxy
                    // class. The counter step before it does not affect the index.
                    if (className.equals(decodeString4(12, 868, '\0').intern())) {
                        int i2 = rotationState + 67;
                        rotationIndex = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 43;
                        break class_lookup;
                    }
                break;
                case 871099991:
                    if (!className.equals(decodeString4(15, 171, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 12;
                        break class_lookup;
                    }
                break;
                case 1165508119:
                    if (!className.equals(decodeString4(10, 47, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 2;
                        break class_lookup;
                    }
                break;
                case 1213576625:
                    if (!className.equals(decodeString4(57, 361, '\uf610').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 25;
                        break class_lookup;
                    }
                break;
                case 1376752369:
                    if (!className.equals(decodeString4(19, 621, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 34;
                        break class_lookup;
                    }
                break;
                case 1433158194:
                    if (!className.equals(decodeString4(54, 452, '\ue883').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 28;
                        break class_lookup;
                    }
                break;
                case 1816828826:
                    if (!className.equals(decodeString4(22, 559, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 31;
                        break class_lookup;
                    }
                break;
                case 1955824356:
                    if (!className.equals(decodeString4(6, 74, '\0').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 5;
                        break class_lookup;
                    }
                break;
                case 1955913096:
                    if (className.equals(decodeString4(6, 80, '\uf331').intern())) {
                        classIndex = 6;
                        break class_lookup;
                    }
                break;
                case 1965398253:
                    if (!className.equals(decodeString4(16, 694, '\u20fb').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        classIndex = 36;
                        break class_lookup;
                    }
                break;
                case 2035668095:
                    if (!className.equals(decodeString4(12, 291, '\u4b41').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationIndex + 125;
                        rotationState = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 21;
                        break class_lookup;
                    }
                break;
                case 2110329530:
                    if (!className.equals(decodeString4(8, 268, '\ub74b').intern())) {
                        classIndex = -1;
                    }
                    if (classIndex != -1) {
                        int i2 = rotationState + 105;
                        rotationIndex = i2 % 128;
                        int i3 = i2 % 2;
                        classIndex = 19;
                        break class_lookup;
                    }
                break;
                default:
                break;
            }
            // Reached only by falling through the inner switch, so every unknown name, and every
            // colliding name whose text differs, ends here with -1.
            classIndex = -1;
        }
        // Several pairs of indices share one class (0/1, 6/7, 24/25, 27/28, 34/35 and 40/41), so
        // two different names can yield the same SDK type.
        switch (classIndex) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
                return AdListener.class;
            case 3:
                return AdLoader.class;
            case 4:
                return AdRequest.class;
            case 5:
                return AdSize.class;
            case 6:
            case 7:
                return AdView.class;
            case 8:
                return Correlator.class;
            case 9:
                return InterstitialAd.class;
            case 10:
                return MobileAds.class;
            case 11:
                return NativeExpressAdView.class;
            case 12:
                return VideoController.class;
            case 13:
                return VideoOptions.class;
            case 14:
                return RewardedVideoAd.class;
            case 15:
                return RewardedVideoAdListener.class;
            case 16:
                return RewardItem.class;
            case 17:
                return AdChoicesView.class;
            case 18:
                return MediaView.class;
            case 19:
                return NativeAd.class;
            case 20:
                return NativeAdOptions.class;
            case 21:
                return NativeAdView.class;
            case 22:
                return NativeAdViewHolder.class;
            case 23:
                return NativeAppInstallAd.class;
            case 24:
            case 25:
                return NativeAppInstallAdView.class;
            case 26:
                return NativeContentAd.class;
            case 27:
            case 28:
                return NativeContentAdView.class;
            case 29:
                return NativeCustomTemplateAd.class;
            case 30:
                return OnPublisherAdViewLoadedListener.class;
            case 31:
                return PublisherAdViewOptions.class;
            case 32:
                return UnifiedNativeAd.class;
            case 33:
                return UnifiedNativeAdAssetNames.class;
            case 34:
            case 35:
                return UnifiedNativeAdView.class;
            case 36:
                return AppEventListener.class;
            case 37:
                return CustomRenderedAd.class;
            case 38:
                return OnCustomRenderedAdLoadedListener.class;
            case 39:
                return PublisherAdRequest.class;
            case 40:
            case 41:
                return PublisherAdView.class;
            case 42:
                return PublisherInterstitialAd.class;
            case 43:
                return AdListenerProxy.class;
            case 44:
                return RewardedAdListenerProxy.class;
            // Any index without a case, including -1, yields null. This is how an unknown name is
            // reported to the caller.
            default:
                return null;
        }
    }
    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        // Captured so the anonymous handlers can build inner proxies bound to this bridge with
        // adBridge.new; inside a handler, this refers to the handler itself.
        final AdBridge adBridge = this;
        // Keys are interned decoded names and values are handlers. put replaces an earlier entry
        // with an equal key, so a repeated name would keep only the later handler.
        Map<String, AbstractBridge.Handler2> handlers = new HashMap<String, AbstractBridge.Handler2>();
        // Getter handlers treat x.get(0) as the target and cast it to the SDK type. An empty list
        // throws IndexOutOfBoundsException, and a target of another type throws
        // ClassCastException, before the SDK is ever called.
        handlers.put(decodeString4(26, 903, '\u79a9').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((AdView) x.get(0)).getAdUnitId();
                }
            });
        handlers.put(decodeString4(26, 929, '\u86de').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((AdView) x.get(0)).getAdSize();
                }
            });
        handlers.put(decodeString4(26, 955, '\u6b31').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((AdView) x.get(0)).getAdListener();
                }
            });
        // The setter requires x.get(1) to be an AdListenerProxy rather than a plain AdListener.
        // Callers must therefore first wrap the listener with the handler that builds an
        // AdListenerProxy. The handler returns null because setAdListener has no result.
        handlers.put(decodeString4(26, 981, '\ub472').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((AdView) x.get(0)).setAdListener((AdListenerProxy) x.get(1));
                    return null;
                }
            });
        // Builds a RewardedAdListenerProxy around argument 0, fetched through
        // AbstractBridge.getArg with the expected interface type. The context passed to handle
        // becomes the proxy's tracker, so later rewarded-video events are reported with that same
        // context.
        handlers.put(decodeString4(29, 1007, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> parameters,
                        final BridgeContext adUnit) {
                    return adBridge.new RewardedAdListenerProxy((RewardedVideoAdListener) AdBridge.getArg(parameters, 0, RewardedVideoAdListener.class), adUnit);
                }
            });
        handlers.put(decodeString4(17, 1036, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((AdView) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(19, 1053, '\u971a').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherAdView) x.get(0)).getAdUnitId();
                }
            });
        handlers.put(decodeString4(24, 1072, '\u1068').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherAdView) x.get(0)).getAdSize();
                }
            });
        handlers.put(decodeString4(15, 1096, '\uc46b').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherAdView) x.get(0)).getAdListener();
                }
            });
        // PublisherAdView setter with the same rule as the AdView one: only an AdListenerProxy is
        // accepted at index 1.
        handlers.put(decodeString4(17, 1111, '\ud132').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((PublisherAdView) x.get(0)).setAdListener((AdListenerProxy) x.get(1));
                    return null;
                }
            });
        handlers.put(decodeString4(19, 1128, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherAdView) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(19, 1147, '\u74dd').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherAdView) x.get(0)).getAppEventListener();
                }
            });
        // Factory for AdListenerProxy, the only listener type accepted by the AdView,
        // PublisherAdView, NativeExpressAdView, InterstitialAd and PublisherInterstitialAd setter
        // handlers. The handle context is stored as the proxy's tracker.
        handlers.put(decodeString4(24, 1166, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> parameters,
                        final BridgeContext adUnit) {
                    return adBridge.new AdListenerProxy((AdListener) AdBridge.getArg(parameters, 0, AdListener.class),
                            adUnit);
                }
            });
        handlers.put(decodeString4(33, 1190, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeExpressAdView) x.get(0)).getAdUnitId();
                }
            });
        handlers.put(decodeString4(24, 1223, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeExpressAdView) x.get(0)).getAdSize();
                }
            });
        handlers.put(decodeString4(26, 1247, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeExpressAdView) x.get(0)).getAdListener();
                }
            });
        // NativeExpressAdView setter. Like the other setters it installs the proxy itself, so the
        // SDK calls the proxy, which reports each event and then forwards it to the wrapped
        // listener.
        handlers.put(decodeString4(28, 1273, '\u93f3').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((NativeExpressAdView) x.get(0)).setAdListener((AdListenerProxy) x.get(1));
                    return null;
                }
            });
        handlers.put(decodeString4(28, 1301, '\uc314').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeExpressAdView) x.get(0)).getVideoController();
                }
            });
        handlers.put(decodeString4(26, 1329, '\u6289').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((InterstitialAd) x.get(0)).getAdUnitId();
                }
            });
        handlers.put(decodeString4(18, 1355, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((InterstitialAd) x.get(0)).getAdListener();
                }
            });
        // InterstitialAd setter, with the same AdListenerProxy requirement at index 1.
        handlers.put(decodeString4(22, 1373, '\ue4a7').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((InterstitialAd) x.get(0)).setAdListener((AdListenerProxy) x.get(1));
                    return null;
                }
            });
        handlers.put(decodeString4(18, 1395, '\u666c').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((InterstitialAd) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(19, 1413, '\u8ea0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherInterstitialAd) x.get(0)).getAdUnitId();
                }
            });
        handlers.put(decodeString4(19, 1432, '\u5b51').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherInterstitialAd) x.get(0)).getAdListener();
                }
            });
        // PublisherInterstitialAd setter, again accepting only an AdListenerProxy at index 1.
        handlers.put(decodeString4(19, 1451, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((PublisherInterstitialAd) x.get(0)).setAdListener((AdListenerProxy) x.get(1));
                    return null;
                }
            });
        handlers.put(decodeString4(19, 1470, '\uec3a').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherInterstitialAd) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(24, 1489, '\ud38d').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((PublisherInterstitialAd) x.get(0)).getAppEventListener();
                }
            });
        // Returns whatever listener the RewardedVideoAd holds. After the setter below has run,
        // that is the proxy; the proxy's getListener hands back the app's listener.
        handlers.put(decodeString4(25, 1513, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((RewardedVideoAd) x.get(0)).getRewardedVideoAdListener();
                }
            });
        // Accepts only a RewardedAdListenerProxy at index 1, such as one built by the factory
        // handler above; any other type fails the cast.
        handlers.put(decodeString4(17, 1538, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    ((RewardedVideoAd) x.get(0)).setRewardedVideoAdListener((RewardedAdListenerProxy) x.get(1));
                    return null;
                }
            });
        handlers.put(decodeString4(21, 1555, '\u11a9').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((RewardedVideoAd) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(17, 1576, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((RewardedVideoAd) x.get(0)).getUserId();
                }
            });
        handlers.put(decodeString4(18, 1593, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((RewardItem) x.get(0)).getType();
                }
            });
        handlers.put(decodeString4(23, 1611, '\ue089').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    // getAmount returns a primitive int, which is boxed with Integer.valueOf
                    // because handle must return an Object. The width, height and boolean handlers
                    // below box their results the same way.
                    return Integer.valueOf(((RewardItem) x.get(0)).getAmount());
                }
            });
        handlers.put(decodeString4(18, 1634, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return Integer.valueOf(((AdSize) x.get(0)).getWidth());
                }
            });
        handlers.put(decodeString4(25, 1652, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return Integer.valueOf(((AdSize) x.get(0)).getHeight());
                }
            });
        handlers.put(decodeString4(17, 1677, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((UnifiedNativeAd) x.get(0)).getHeadline();
                }
            });
        handlers.put(decodeString4(21, 1694, '\u6a59').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((UnifiedNativeAd) x.get(0)).getMediationAdapterClassName();
                }
            });
        handlers.put(decodeString4(17, 1715, '\ua3a3').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((UnifiedNativeAd) x.get(0)).getVideoController();
                }
            });
        handlers.put(decodeString4(18, 1732, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeAppInstallAd) x.get(0)).getHeadline();
                }
            });
        handlers.put(decodeString4(18, 1750, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeContentAd) x.get(0)).getHeadline();
                }
            });
        handlers.put(decodeString4(18, 1768, '\u325b').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return ((NativeCustomTemplateAd) x.get(0)).getCustomTemplateId();
                }
            });
        handlers.put(decodeString4(18, 1786, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return Boolean.valueOf(((VideoController) x.get(0)).hasVideoContent());
                }
            });
        handlers.put(decodeString4(23, 1804, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    return Boolean.valueOf(((AdLoader) x.get(0)).isLoading());
                }
            });
        handlers.put(decodeString4(23, 1827, '\0').intern(), new AbstractBridge.Handler2() {
                @Override
                public final Object handle(final List<Object> x, final BridgeContext context) {
                    // The only static call in the table: there is no target object, and x.get(0)
                    // must be an Android Context from which the SDK returns its rewarded video
                    // instance.
                    return MobileAds.getRewardedVideoAdInstance((Context) x.get(0));
                }
            });
        // Advances rotationIndex from rotationState after every entry has been put into the map.
        int i = rotationState + 5;
        rotationIndex = i % 128;
        if (i % 2 != 0) {
            return handlers;
        }
        try {
            ((AdBridge) null).superHashCode();
            return handlers;
        } catch (Throwable e) {
            throw e;
        }
    }
    @Override
    public final String computeLabel() {
        // The counter steps around the decode only advance rotationIndex; they do not affect the
        // returned text.
        int i = rotationState + 85;
        rotationIndex = i % 128;
        int i1 = i % 2;
        // Reads table entries 1850 to 1856, the last seven, with a non-zero initial. Interning
        // returns one shared String instance for equal labels.
        String label = decodeString4(7, 1850, '\u4293').intern();
        int i2 = rotationState + 103;
        rotationIndex = i2 % 128;
        int i3 = i2 % 2;
        return label;
    }
    private static String decodeString4(int count, int offset, char initial) {
        // Before and inside the loop this method writes only rotationState. rotationIndex, and
        // with it the branch chosen below, therefore stays the same for every character of one
        // call.
        int i2 = rotationIndex + 67;
        rotationState = i2 % 128;
        int i3 = i2 % 2;
        // Character i comes from stringData[offset + i]. offset plus count must not pass 1857, or
        // the read throws ArrayIndexOutOfBoundsException.
        char[] d = new char[count];
        int i = 0;
        while (i < count) {
            int i5 = rotationIndex + 41;
            rotationState = i5 % 128;
            if (i5 % 2 == 0) {
                // XOR of the table char, the low 16 bits of i * decodeKey, and initial. For i = 0
                // the product is 0, so the first character is the table char XOR initial; with
                // initial '\0' it is the table char itself.
                d[i] = (char) (stringData[offset + i] ^ i * decodeKey ^ initial);
                i++;
                continue;
            }
            d[i] = (char) ((stringData[offset + i] | i & decodeKey) % initial);
            i += 52;
        }
        // The String constructor copies d, so the array is not shared with the result.
        String s = new String(d);
        int i5 = rotationIndex + 43;
        rotationState = i5 % 128;
        // Like the step at the start of the method, this only advances rotationState and leaves s
        // unchanged.
        int i6 = i5 % 2;
        return s;
    }
    /**
     * T is inferred as an unchecked type at the call site, so the compiler allows any Throwable to
     * be thrown without a throws clause. The RuntimeException return type lets callers write throw
     * sneakyThrow(t), although the method itself never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
    // Counters that only drive the branch conditions of this class.
    static int rotationIndex = 1;
    static int rotationState;
    /**
     * Wraps an app's AdListener. It extends AdListener so an SDK view or interstitial can hold it
     * directly, and it implements TracebackListener so getListener can hand back the wrapped
     * listener. Its three fields are set once in the constructor.
     */
    class AdListenerProxy extends AdListener implements TracebackListener {
        /**
         * The enclosing bridge, the same object as AdBridge.this, kept in a field; each callback
         * reports through its dispatch.
         */
        private AdBridge adBridge;
        /**
         * May be null. Every callback checks it before forwarding, and the event is still reported
         * when it is null.
         */
        private AdListener delegate;
        /**
         * The BridgeContext given to the factory handler. It is passed unchanged to every
         * dispatch, so the events stay tied to that context.
         */
        private BridgeContext tracker;
        public AdListenerProxy(final AdListener delegate, final BridgeContext adUnit) {
            super();
            this.adBridge = AdBridge.this;
            this.delegate = delegate;
            this.tracker = adUnit;
        }
        /**
         * These statics shadow the outer class's fields of the same names. Unqualified
         * rotationIndex, rotationState, stringData and decodeKey inside the proxy therefore refer
         * to the proxy's own copies, not the bridge's.
         */
        private static int rotationIndex = 1;
        private static int rotationState;
        /**
         * 158-entry table for this proxy's event names. The no-argument branch of onAdLoaded reads
         * offsets 137 to 157, the final 21 entries.
         */
        private static char[] stringData = new char[158];
        private static long decodeKey = 7782157218792383541L;
        /**
         * Applies the same per-character formula as the XOR branch of decodeString4, but on every
         * iteration, to the slice stringData[offset .. offset+count-1] of the proxy's own table.
         */
        private static String decodeString(int count, int offset, char initial) {
            int i2 = rotationState + 43;
            rotationIndex = i2 % 128;
            int i3 = i2 % 2;
            char[] d = new char[count];
            for (int i = 0; i < count; i++) {
                int i5 = rotationIndex + 13;
                rotationState = i5 % 128;
                int i6 = i5 % 2;
                d[i] = (char) (stringData[offset + i] ^ i * decodeKey ^ initial);
            }
            return new String(d);
        }
        @Override
        public void onAdClosed() {
            // The event is reported before the delegate runs, so the tracker records it even when
            // delegate is null or when the delegate then throws.
            adBridge.dispatch(this, tracker, decodeString(21, 0, '\uaa10').intern());
            if (delegate != null) {
                int i = rotationState + 99;
                rotationIndex = i % 128;
                if (i % 2 == 0) {
                    delegate.onAdClosed();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onAdClosed();
                }
                int i1 = rotationIndex + 53;
                rotationState = i1 % 128;
                if (i1 % 2 != 0) {}
            }
        }
        /**
         * The counter parity picks between two event names read from the proxy table. From
         * rotationState 0 the sum is 5, which is odd, so the branch reading offsets 21 to 47 runs.
         * Either way errorCode is boxed for dispatch and passed on to the delegate.
         */
        @Override
        public void onAdFailedToLoad(final int errorCode) {
            int i1 = rotationState + 5;
            rotationIndex = i1 % 128;
            if (i1 % 2 == 0) {
                adBridge.dispatch(this, tracker, decodeString(85, 35, '\u7137').intern(), Integer.valueOf(errorCode));
                if (delegate == null) {
                    return;
                }
            } else {
                adBridge.dispatch(this, tracker, decodeString(27, 21, '\u7137').intern(), Integer.valueOf(errorCode));
                if (delegate == null) {
                    return;
                }
            }
            delegate.onAdFailedToLoad(errorCode);
            int i2 = rotationState + 35;
            rotationIndex = i2 % 128;
            if (i2 % 2 == 0) {}
        }
        @Override
        public void onAdFailedToLoad(final LoadAdError loadAdError) {
            // This overload passes the LoadAdError object itself to dispatch, so the recorded
            // event carries the whole error object rather than an int code.
            adBridge.dispatch(this, tracker, decodeString(38, 48, '\0').intern(), loadAdError);
            if (delegate != null) {
                int i1 = rotationState + 73;
                rotationIndex = i1 % 128;
                if (i1 % 2 == 0) {
                    delegate.onAdFailedToLoad(loadAdError);
                    try {
                        int i2 = 73 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    delegate.onAdFailedToLoad(loadAdError);
                }
            }
            int i1 = rotationIndex + 49;
            rotationState = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        @Override
        public void onAdLeftApplication() {
            // Reports the event named by table offsets 86 to 115 before any forwarding.
            adBridge.dispatch(this, tracker, decodeString(30, 86, '\0').intern());
            if (delegate != null) {
                delegate.onAdLeftApplication();
                int i1 = rotationState + 41;
                rotationIndex = i1 % 128;
                int i2 = i1 % 2;
            }
            int i1 = rotationIndex + 87;
            rotationState = i1 % 128;
            if (i1 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        @Override
        public void onAdOpened() {
            // Reports first; forwarding happens only when the delegate is non-null.
            adBridge.dispatch(this, tracker, decodeString(21, 116, '\0').intern());
            if (delegate != null) {
                int i = rotationState + 49;
                rotationIndex = i % 128;
                int i1 = i % 2;
                delegate.onAdOpened();
            }
            int i = rotationState + 77;
            rotationIndex = i % 128;
            int i1 = i % 2;
        }
        /**
         * Chooses between two dispatch forms by the parity of rotationIndex + 67. From the proxy's
         * initial rotationIndex of 1 the sum is 68, which is even, so the else branch, with no
         * extra argument, runs.
         */
        @Override
        public void onAdLoaded() {
            int i = rotationIndex + 67;
            rotationState = i % 128;
            int i1 = i % 2;
            if (i1 != 0) {
                adBridge.dispatch(this, tracker, decodeString(32, 6438, '\ud49d').intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                adBridge.dispatch(this, tracker, decodeString(21, 137, '\ud49d').intern());
                if (delegate == null) {
                    return;
                }
            }
            // Forwarding comes last, after the event has been reported; the counter steps around
            // it do not change the call.
            int i3 = rotationState + 35;
            rotationIndex = i3 % 128;
            int i4 = i3 % 2;
            delegate.onAdLoaded();
            int i5 = rotationIndex + 117;
            rotationState = i5 % 128;
            int i6 = i5 % 2;
        }
        /**
         * Returns the wrapped AdListener, possibly null, which lets the bridge reach the app's own
         * listener through the TracebackListener interface.
         */
        @Override
        public final Object getListener() {
            int i = rotationIndex + 11;
            rotationState = i % 128;
            AdListener listener;
            if (i % 2 == 0) {
                listener = delegate;
            } else {
                listener = delegate;
                try {
                    int i1 = 50 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener;
        }
    }
    /**
     * Wraps a RewardedVideoAdListener. It implements that interface directly, and each of its
     * eight callbacks reports through dispatch before forwarding to a non-null delegate. Its event
     * names come from a block-cipher routine instead of a character table.
     */
    class RewardedAdListenerProxy implements RewardedVideoAdListener, TracebackListener {
        private AdBridge adBridge;
        private RewardedVideoAdListener delegate;
        /**
         * Context captured by the factory handler; each dispatch from this proxy carries it.
         */
        private BridgeContext tracker;
        public RewardedAdListenerProxy(final RewardedVideoAdListener delegate, final BridgeContext adUnit) {
            super();
            this.adBridge = AdBridge.this;
            this.delegate = delegate;
            this.tracker = adUnit;
        }
        /**
         * Shadows the outer counters in the same way as in AdListenerProxy, so the two proxies and
         * the bridge each advance separate counter state.
         */
        private static int rotationIndex = 1;
        private static int rotationState;
        /**
         * Template key. decodeString works on a clone, so BlockCipher.process can change its copy
         * without altering this array between calls.
         */
        private static int[] cipherKey = {};
        /**
         * Unpacks each int into two chars, the high 16 bits first and then the low 16, processes
         * four chars at a time and keeps the first length chars. data.length must be even because
         * each step also reads data[i + 1]. For example, a 24-int array yields 48 chars, of which
         * length 47 keeps 47.
         */
        private static String decodeString(final int[] data, final int length) {
            int i1 = rotationIndex + 79;
            rotationState = i1 % 128;
            int i2 = i1 % 2;
            char[] block = new char[4];
            final char[] chars = new char[data.length << 1];
            final int[] key = cipherKey.clone();
            for (int i = 0; i < data.length; i += 2) {
                int i4 = rotationState + 97;
                rotationIndex = i4 % 128;
                int i5 = i4 % 2;
                // The arithmetic shift followed by the char cast keeps bits 16 to 31 of the int,
                // while the plain cast on the next line keeps bits 0 to 15.
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                int next = i + 1;
                block[2] = (char) (data[next] >> 16);
                block[3] = (char) data[next];
                // Processes the four-char block in place with the cloned key and the false flag;
                // the block is then copied out before the next pair of ints overwrites it.
                BlockCipher.process(block, key, false);
                // Ints i and i+1 become chars 2i to 2i+3, so for i = 4 the block lands at chars 8
                // through 11.
                final int out = i << 1;
                chars[out] = block[0];
                chars[out + 1] = block[1];
                chars[out + 2] = block[2];
                chars[out + 3] = block[3];
            }
            // length must not exceed twice data.length. For example, the call with a 34-int array
            // and length 65 takes 65 of the 68 available chars.
            return new String(chars, 0, length);
        }
        @Override
        public void onRewardedVideoAdLoaded() {
            int i = rotationIndex + 31;
            rotationState = i % 128;
            // The parity of rotationIndex + 31 picks between two event-name forms. From
            // rotationIndex 1 the sum is 32, which is even, so the branch with the 24-int array
            // and length 47 runs, and rotationState becomes 32.
            if (i % 2 != 0) {
                adBridge.dispatch(this, tracker, decodeString(new int[34], 65).intern());
            }
            else {
                adBridge.dispatch(this, tracker, decodeString(new int[24], 47).intern());
            }
            if (delegate == null) {
                return;
            }
            int i1 = rotationState + 115;
            rotationIndex = i1 % 128;
            if (i1 % 2 == 0) {
                delegate.onRewardedVideoAdLoaded();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                delegate.onRewardedVideoAdLoaded();
            }
        }
        @Override
        public void onRewardedVideoAdOpened() {
            // Reports first, using the same argument shape as the second branch of the loaded
            // callback, then forwards only when the delegate is non-null.
            adBridge.dispatch(this, tracker, decodeString(new int[24], 47).intern());
            if (delegate != null) {
                int i = rotationIndex + 123;
                rotationState = i % 128;
                int i1 = i % 2;
                delegate.onRewardedVideoAdOpened();
                int i2 = rotationIndex + 49;
                rotationState = i2 % 128;
                int i3 = i2 % 2;
            }
        }
        @Override
        public void onRewardedVideoStarted() {
            // Reports the start event before forwarding; the counter steps afterwards do not
            // change which listener calls are made.
            adBridge.dispatch(this, tracker, decodeString(new int[24], 46).intern());
            if (delegate != null) {
                int i = rotationIndex + 115;
                rotationState = i % 128;
                int i1 = i % 2;
                delegate.onRewardedVideoStarted();
            }
            int i = rotationIndex + 81;
            rotationState = i % 128;
            if (i % 2 == 0) {
                return;
            }
            try {
                int i1 = 44 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        @Override
        public void onRewardedVideoAdClosed() {
            // Reports the close event first, so it is recorded even if the delegate is missing.
            adBridge.dispatch(this, tracker, decodeString(new int[24], 47).intern());
            if (delegate != null) {
                delegate.onRewardedVideoAdClosed();
                int i1 = rotationState + 95;
                rotationIndex = i1 % 128;
                int i2 = i1 % 2;
            }
            int i1 = rotationState + 121;
            rotationIndex = i1 % 128;
            if (i1 % 2 != 0) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
        @Override
        public void onRewarded(final RewardItem rewardItem) {
            // The parity of rotationState + 47 picks the event-name form. In either branch the
            // RewardItem itself is passed to dispatch, so the recorded event carries the reward
            // object.
            int i = rotationState + 47;
            rotationIndex = i % 128;
            int i1 = i % 2;
            if (i1 == 0) {
                adBridge.dispatch(this, tracker, decodeString(new int[56], 111).intern(), rewardItem);
            }
            else {
                adBridge.dispatch(this, tracker, decodeString(new int[18], 34).intern(), rewardItem);
            }
            if (delegate != null) {
                int i3 = rotationIndex + 69;
                rotationState = i3 % 128;
                int i4 = i3 % 2;
                delegate.onRewarded(rewardItem);
            }
            int i3 = rotationIndex + 91;
            rotationState = i3 % 128;
            if (i3 % 2 != 0) {
                try {
                    int i4 = 46 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }
        @Override
        public void onRewardedVideoAdLeftApplication() {
            // The parity of rotationState + 41 chooses the form. The even-sum branch also passes
            // new Object[1], whose single element is null, as an extra dispatch argument.
            int i = rotationState + 41;
            rotationIndex = i % 128;
            if (i % 2 != 0) {
                adBridge.dispatch(this, tracker, decodeString(new int[28], 56).intern());
                if (delegate == null) {
                    return;
                }
            }
            else {
                adBridge.dispatch(this, tracker, decodeString(new int[56], 110).intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            }
            delegate.onRewardedVideoAdLeftApplication();
            int i1 = rotationIndex + 103;
            rotationState = i1 % 128;
            int i2 = i1 % 2;
        }
        @Override
        public void onRewardedVideoAdFailedToLoad(final int errorCode) {
            // Unlike the int overload in AdListenerProxy, errorCode is not passed to dispatch
            // here; only the delegate receives it.
            adBridge.dispatch(this, tracker, decodeString(new int[28], 53).intern());
            if (delegate != null) {
                int i1 = rotationIndex + 103;
                rotationState = i1 % 128;
                int i2 = i1 % 2;
                delegate.onRewardedVideoAdFailedToLoad(errorCode);
            }
            int i1 = rotationIndex + 47;
            rotationState = i1 % 128;
            int i2 = i1 % 2;
        }
        @Override
        public void onRewardedVideoCompleted() {
            // The parity of rotationIndex + 121 picks one of two event-name forms. In both
            // branches the completion is forwarded only when the delegate is non-null.
            int i = rotationIndex + 121;
            rotationState = i % 128;
            int i1 = i % 2;
            if (i1 != 0) {
                adBridge.dispatch(this, tracker, decodeString(new int[16], 31).intern());
                if (delegate != null) {
                    delegate.onRewardedVideoCompleted();
                }
            }
            else {
                adBridge.dispatch(this, tracker, decodeString(new int[24], 48).intern());
                if (delegate != null) {
                    delegate.onRewardedVideoCompleted();
                }
            }
            int i3 = rotationState + 117;
            rotationIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        /**
         * Returns the wrapped RewardedVideoAdListener, possibly null, through the
         * TracebackListener interface.
         */
        @Override
        public final Object getListener() {
            int i = rotationIndex + 7;
            rotationState = i % 128;
            int i1 = i % 2;
            final RewardedVideoAdListener listener = delegate;
            int i2 = rotationState + 83;
            rotationIndex = i2 % 128;
            if (i2 % 2 != 0) {
                return listener;
            }
            try {
                int i3 = 33 / 0;
                return listener;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
    private int superHashCode() {
        return super.hashCode();
    }
}
