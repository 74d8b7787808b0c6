package com.dralatec.traceback.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.ironsource.mediationsdk.AbstractAdapter;
import com.ironsource.mediationsdk.BannerCallbackThrottler;
import com.ironsource.mediationsdk.BannerManager;
import com.ironsource.mediationsdk.BannerSmash;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.IronSourceObject;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.BannerAdapterApi;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.BannerManagerListener;
import com.ironsource.mediationsdk.sdk.BannerSmashListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;
import com.ironsource.mediationsdk.sdk.OfferwallListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoApi;
import com.ironsource.mediationsdk.sdk.RewardedVideoListener;
import com.ironsource.mediationsdk.sdk.RewardedVideoManagerListener;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.ironsource.mediationsdk.utils.RewardedVideoHelper;
import com.ironsource.sdk.ISNAdView.ISNAdView;
import com.ironsource.sdk.controller.ControllerActivity;
import com.ironsource.sdk.controller.InterstitialActivity;
import com.ironsource.sdk.controller.IronSourceWebView;
import com.ironsource.sdk.controller.OpenUrlActivity;
import com.ironsource.sdk.controller.VideoEventsListener;
import com.ironsource.sdk.controller.WebController;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bridge for the IronSource SDK: resolves SDK classes by their encoded names, registers the handlers
 * the agent calls, and wraps SDK listeners so that every callback is reported before it is forwarded.
 */
public final class IronSourceAdapter extends AbstractBridge {

    // Encoded string table and key used by decodeText(int, int, char)
    private static char[] cipherTable;
    private static long cipherKey;

    static {
        try {
            char[] table = new char[1107];
            ByteBuffer.wrap(new byte[2 * 1107]).asCharBuffer().get(table, 0, 1107);
            cipherTable = table;
            cipherKey = 2826437595889286430L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public IronSourceAdapter(String bridgeName, IAgent agent) {
        super(bridgeName, agent);
    }

    @Override
    public final Class findClassByName(String className) {
        Class klass = null;

        switch (className.hashCode()) {
            case -2009063700:
                if (className.equals(decodeText(9, 432, '\u88b5').intern())) {
                    return ISNAdView.class;
                }
                break;
            case -1831359017:
                if (className.equals(decodeText(23, 409, '\u0000').intern())) {
                    return BannerCallbackThrottler.class;
                }
                break;
            case -1704786309:
                if (className.equals(decodeText(20, 141, '\u0b3c').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1678289205:
                if (className.equals(decodeText(48, 93, '\u0235').intern())) {
                    return ControllerActivity.class;
                }
                break;
            case -1627944928:
                if (className.equals(decodeText(14, 441, '\ubc61').intern())) {
                    return BannerListener.class;
                }
                break;
            case -1564436952:
                if (className.equals(decodeText(19, 511, '\ub07d').intern())) {
                    return VideoEventsListener.class;
                }
                break;
            case -1474736959:
                if (className.equals(decodeText(21, 567, '\u0000').intern())) {
                    return RewardedVideoListener.class;
                }
                break;
            case -1406023077:
                if (className.equals(decodeText(50, 161, '\u1851').intern())) {
                    return InterstitialActivity.class;
                }
                break;
            case -1361464557:
                if (className.equals(decodeText(23, 657, '\u0000').intern())) {
                    return RewardedVideoForwarder.class;
                }
                break;
            case -1338888511:
                if (className.equals(decodeText(13, 373, '\u8255').intern())) {
                    return BannerManager.class;
                }
                break;
            case -1331404914:
                if (className.equals(decodeText(22, 616, '\u0000').intern())) {
                    return InterstitialForwarder.class;
                }
                break;
            case -1323215337:
                if (className.equals(decodeText(12, 397, '\u0000').intern())) {
                    return ISBannerSize.class;
                }
                break;
            case -1275452944:
                if (className.equals(decodeText(13, 228, '\ud856').intern())) {
                    return WebController.class;
                }
                break;
            case -976025963:
                if (className.equals(decodeText(21, 471, '\u0000').intern())) {
                    return BannerManagerListener.class;
                }
                break;
            case -862753561:
                if (className.equals(decodeText(23, 717, '\u0000').intern())) {
                    return BannerManagerForwarder.class;
                }
                break;
            case -848971250:
                if (className.equals(decodeText(16, 701, '\u0000').intern())) {
                    return BannerForwarder.class;
                }
                break;
            case -755171110:
                if (className.equals(decodeText(17, 550, '\u21be').intern())) {
                    return OfferwallListener.class;
                }
                break;
            case -643050252:
                if (className.equals(decodeText(45, 256, '\u0000').intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case -498060603:
                if (className.equals(decodeText(9, 31, '\u0000').intern())) {
                    return Placement.class;
                }
                break;
            case -250254864:
                if (className.equals(decodeText(11, 386, '\u0000').intern())) {
                    return BannerSmash.class;
                }
                break;
            case -184312970:
                if (className.equals(decodeText(17, 211, '\ue698').intern())) {
                    return IronSourceWebView.class;
                }
                break;
            case -58630100:
                if (className.equals(decodeText(19, 638, '\u83ed').intern())) {
                    return OfferwallForwarder.class;
                }
                break;
            case 316692546:
                if (className.equals(decodeText(16, 15, '\u0000').intern())) {
                    return IronSourceObject.class;
                }
                break;
            case 545913556:
                if (className.equals(decodeText(28, 588, '\ua3cc').intern())) {
                    return RewardedVideoManagerListener.class;
                }
                break;
            case 663296747:
                if (className.equals(decodeText(18, 75, '\u813e').intern())) {
                    return ControllerActivity.class;
                }
                break;
            case 779287609:
                if (className.equals(decodeText(22, 301, '\ucbdd').intern())) {
                    return IronSourceBannerLayout.class;
                }
                break;
            case 1017732589:
                if (className.equals(decodeText(16, 40, '\u0000').intern())) {
                    return RewardedVideoApi.class;
                }
                break;
            case 1180349927:
                if (className.equals(decodeText(50, 323, '\u0000').intern())) {
                    return IronSourceBannerLayout.class;
                }
                break;
            case 1271231894:
                if (className.equals(decodeText(21, 740, '\uc996').intern())) {
                    return BannerSmashForwarder.class;
                }
                break;
            case 1287862011:
                if (className.equals(decodeText(19, 56, '\u0000').intern())) {
                    return RewardedVideoHelper.class;
                }
                break;
            case 1297340448:
                if (className.equals(decodeText(20, 530, '\ucca5').intern())) {
                    return InterstitialListener.class;
                }
                break;
            case 1304950957:
                if (className.equals(decodeText(15, 0, '\u0000').intern())) {
                    return AbstractAdapter.class;
                }
                break;
            case 1382613175:
                if (className.equals(decodeText(16, 455, '\u0000').intern())) {
                    return BannerAdapterApi.class;
                }
                break;
            case 1517126868:
                if (className.equals(decodeText(15, 241, '\ue039').intern())) {
                    return OpenUrlActivity.class;
                }
                break;
            case 1910219460:
                if (className.equals(decodeText(19, 492, '\u0000').intern())) {
                    return BannerSmashListener.class;
                }
                break;
            case 2091542778:
                if (className.equals(decodeText(21, 680, '\uba35').intern())) {
                    return VideoEventsForwarder.class;
                }
                break;
            default:
                break;
        }

        return klass;
    }

    @Override
    public final String computeLabel() {
        return IronSourceUtils.getSDKVersion();
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> result = new HashMap<>();

        result.put(decodeText(19, 761, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return findExistingAdapter((String) args.get(0));
            }
        });

        result.put(decodeText(8, 780, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getPlacementName((Placement) args.get(0));
            }
        });

        result.put(decodeText(10, 788, '\u85c3').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getIronSourceObject();
            }
        });

        result.put(decodeText(16, 798, '\u713d').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAppKey();
            }
        });

        result.put(decodeText(35, 814, '\uc605').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getHelperPlacementName((RewardedVideoHelper) args.get(0));
            }
        });

        result.put(decodeText(22, 849, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                applyVideoEventsListener((WebView) args.get(0), (VideoEventsListener) args.get(1));
                return null;
            }
        });

        result.put(decodeText(15, 871, '\uf247').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getAdvertiserId((Context) args.get(0));
            }
        });

        result.put(decodeText(28, 886, '\u0340').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getBannerPlacementName((IronSourceBannerLayout) args.get(0));
            }
        });

        result.put(decodeText(28, 914, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new InterstitialForwarder((InterstitialListener) args.get(0), context);
            }
        });

        result.put(decodeText(25, 942, '\u41b1').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new OfferwallForwarder((OfferwallListener) args.get(0), context);
            }
        });

        result.put(decodeText(29, 967, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new RewardedVideoForwarder((RewardedVideoListener) args.get(0), context);
            }
        });

        result.put(decodeText(27, 996, '\ud6f0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new VideoEventsForwarder((VideoEventsListener) args.get(0), context);
            }
        });

        result.put(decodeText(22, 1023, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new BannerForwarder((BannerListener) args.get(0), context);
            }
        });

        result.put(decodeText(29, 1045, '\ucd3f').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new BannerManagerForwarder((BannerManagerListener) args.get(0), context);
            }
        });

        result.put(decodeText(27, 1074, '\u0f71').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return new BannerSmashForwarder((BannerSmashListener) args.get(0), context);
            }
        });

        return result;
    }

    static Object findExistingAdapter(String providerName) {
        AbstractAdapter existingAdapter;
        try {
            existingAdapter = IronSourceObject.getInstance().getExistingAdapter(providerName);
        } catch (Throwable thrown) {
            return null;
        }
        return existingAdapter;
    }

    private static String getPlacementName(Placement placement) {
        if (placement == null) {
            return null;
        }
        return placement.getPlacementName();
    }

    private static IronSourceObject getIronSourceObject() {
        return IronSourceObject.getInstance();
    }

    private static String getAppKey() {
        return IronSourceObject.getInstance().getIronSourceAppKey();
    }

    private static String getHelperPlacementName(RewardedVideoHelper helper) {
        if (helper != null) {
            return helper.getPlacementName();
        }
        return null;
    }

    // Newer SDK versions expose the listener setter on WebController, older ones on IronSourceWebView
    private void applyVideoEventsListener(WebView view, VideoEventsListener listener) {
        String sdkVersion = computeLabel();
        if (UrlHelper.compareVersions(sdkVersion, decodeText(6, 1101, '\u0000').intern()) >= 0) {
            ((WebController) view).setVideoEventsListener(listener);
            return;
        }
        ((IronSourceWebView) (Object) view).setVideoEventsListener(listener);
    }

    private static Object getAdvertiserId(Context context) {
        return IronSourceObject.getInstance().getAdvertiserId(context);
    }

    private static String getBannerPlacementName(IronSourceBannerLayout layout) {
        return layout.getPlacementName();
    }

    private static String decodeText(int length, int offset, char mask) {
        char[] decoded = new char[length];
        for (int i = 0; i < length; i++) {
            decoded[i] = (char) (cipherTable[offset + i] ^ i * cipherKey ^ mask);
        }
        return new String(decoded);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class BannerSmashForwarder implements BannerSmashListener, TracebackListener {

        private static char keyPart1 = '\u6937';
        private static char keyPart2 = '\u89ea';
        private static char keyPart3 = '\u1ce2';
        private static char keyPart4 = '\ucf2a';

        private BridgeContext callContext;
        private BannerSmashListener delegate;

        BannerSmashForwarder(BannerSmashListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onBannerInitSuccess() {
            dispatch(this, callContext, decodeText("\0\0").intern());
            if (delegate != null) {
                delegate.onBannerInitSuccess();
            }
        }

        @Override
        public void onBannerInitFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText("\0\0").intern(), error);
            if (delegate != null) {
                delegate.onBannerInitFailed(error);
            }
        }

        @Override
        public void onBannerAdLoaded(View view, FrameLayout.LayoutParams params) {
            dispatch(this, callContext, decodeText("\0\0").intern(), view, params);
            if (delegate != null) {
                delegate.onBannerAdLoaded(view, params);
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText("\0\0").intern(), error);
            if (delegate != null) {
                delegate.onBannerAdLoadFailed(error);
            }
        }

        @Override
        public void onBannerAdClicked() {
            dispatch(this, callContext, decodeText("\0\0").intern());
            if (delegate != null) {
                delegate.onBannerAdClicked();
            }
        }

        @Override
        public void onBannerAdScreenPresented() {
            dispatch(this, callContext, decodeText("\0\0").intern());
            if (delegate != null) {
                delegate.onBannerAdScreenPresented();
            }
        }

        @Override
        public void onBannerAdScreenDismissed() {
            dispatch(this, callContext, decodeText("\0\0").intern());
            if (delegate != null) {
                delegate.onBannerAdScreenDismissed();
            }
        }

        @Override
        public void onBannerAdLeftApplication() {
            dispatch(this, callContext, decodeText("\0\0").intern());
            if (delegate != null) {
                delegate.onBannerAdLeftApplication();
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // Deciphers two chars at a time; the first decoded char holds the text length
        private static String decodeText(String text) {
            char[] encoded = text != null ? text.toCharArray() : null;
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                pair[1] = encoded[i + 1];
                PairCipher.decipher(pair, keyPart1, keyPart2, keyPart3, keyPart4);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
            }
            return new String(decoded, 1, decoded[0]);
        }

    }

    class BannerManagerForwarder implements BannerManagerListener, TracebackListener {

        private static char keyPart1 = '\u2c77';
        private static char keyPart2 = '\uef5a';
        private static char keyPart3 = '\u12b8';
        private static char keyPart4 = '\u49c1';

        private BridgeContext callContext;
        private BannerManagerListener delegate;

        BannerManagerForwarder(BannerManagerListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onBannerAdLoaded(BannerSmash smash, View view, FrameLayout.LayoutParams params) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash, view, params);
            if (delegate != null) {
                delegate.onBannerAdLoaded(smash, view, params);
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error, BannerSmash smash, boolean reload) {
            dispatch(this, callContext, decodeText("\0\0").intern(), error, smash, reload);
            if (delegate != null) {
                delegate.onBannerAdLoadFailed(error, smash, reload);
            }
        }

        public void onBannerAdReloaded(BannerSmash smash) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash);
            if (delegate != null) {
                delegate.onBannerAdReloaded(smash);
            }
        }

        @Override
        public void onBannerAdReloadFailed(IronSourceError error, BannerSmash smash, boolean reload) {
            dispatch(this, callContext, decodeText("\0\0").intern(), error, smash, reload);
            if (delegate != null) {
                delegate.onBannerAdReloadFailed(error, smash, reload);
            }
        }

        @Override
        public void onBannerAdClicked(BannerSmash smash) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash);
            if (delegate != null) {
                delegate.onBannerAdClicked(smash);
            }
        }

        @Override
        public void onBannerAdScreenPresented(BannerSmash smash) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash);
            if (delegate != null) {
                delegate.onBannerAdScreenPresented(smash);
            }
        }

        @Override
        public void onBannerAdScreenDismissed(BannerSmash smash) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash);
            if (delegate != null) {
                delegate.onBannerAdScreenDismissed(smash);
            }
        }

        @Override
        public void onBannerAdLeftApplication(BannerSmash smash) {
            dispatch(this, callContext, decodeText("\0\0").intern(), smash);
            if (delegate != null) {
                delegate.onBannerAdLeftApplication(smash);
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // Deciphers two chars at a time; the first decoded char holds the text length
        private static String decodeText(String text) {
            char[] encoded = text != null ? text.toCharArray() : null;
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                pair[1] = encoded[i + 1];
                PairCipher.decipher(pair, keyPart1, keyPart2, keyPart3, keyPart4);
                decoded[i] = pair[0];
                decoded[i + 1] = pair[1];
            }
            return new String(decoded, 1, decoded[0]);
        }

    }

    class BannerForwarder implements BannerListener, TracebackListener {

        private static boolean useChars = true;
        private static boolean useBytes = true;
        private static int charShift = 256;
        private static char[] table = {};

        private BridgeContext callContext;
        private BannerListener delegate;

        BannerForwarder(BannerListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onBannerAdLoaded() {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onBannerAdLoaded();
            }
        }

        @Override
        public void onBannerAdLoadFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern(), error);
            if (delegate != null) {
                delegate.onBannerAdLoadFailed(error);
            }
        }

        @Override
        public void onBannerAdClicked() {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onBannerAdClicked();
            }
        }

        @Override
        public void onBannerAdScreenPresented() {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onBannerAdScreenPresented();
            }
        }

        @Override
        public void onBannerAdScreenDismissed() {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onBannerAdScreenDismissed();
            }
        }

        @Override
        public void onBannerAdLeftApplication() {
            dispatch(this, callContext, decodeText(null, 127, null, "").intern());
            if (delegate != null) {
                delegate.onBannerAdLeftApplication();
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // Looks each code up in the table, reading the codes in reverse order
        private static String decodeText(String chars, int offset, int[] codes, String bytesText) {
            byte[] bytes;
            try {
                bytes = bytesText != null ? bytesText.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw sneakyThrow(e);
            }
            char[] charCodes = chars != null ? chars.toCharArray() : null;
            char[] lookup = table;
            int shift = charShift;
            if (useBytes) {
                int length = bytes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (lookup[bytes[length - 1 - i] + offset] - shift);
                }
                return new String(decoded);
            }
            if (useChars) {
                int length = charCodes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (lookup[charCodes[length - 1 - i] - offset] - shift);
                }
                return new String(decoded);
            }
            int length = codes.length;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (lookup[codes[length - 1 - i] - offset] - shift);
            }
            return new String(decoded);
        }

    }

    class RewardedVideoForwarder implements RewardedVideoListener, TracebackListener {

        private static long key = 8556119721463250827L;

        private BridgeContext callContext;
        private RewardedVideoListener delegate;

        RewardedVideoForwarder(RewardedVideoListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onRewardedVideoAdOpened() {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern());
            if (delegate != null) {
                delegate.onRewardedVideoAdOpened();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern());
            if (delegate != null) {
                delegate.onRewardedVideoAdClosed();
            }
        }

        @Override
        public void onRewardedVideoAvailabilityChanged(boolean available) {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern(), available);
            if (delegate != null) {
                delegate.onRewardedVideoAvailabilityChanged(available);
            }
        }

        @Override
        public void onRewardedVideoAdStarted() {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern());
            if (delegate != null) {
                delegate.onRewardedVideoAdStarted();
            }
        }

        @Override
        public void onRewardedVideoAdEnded() {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern());
            if (delegate != null) {
                delegate.onRewardedVideoAdEnded();
            }
        }

        @Override
        public void onRewardedVideoAdRewarded(Placement placement) {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern(), placement);
            if (delegate != null) {
                delegate.onRewardedVideoAdRewarded(placement);
            }
        }

        @Override
        public void onRewardedVideoAdShowFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern(), error);
            if (delegate != null) {
                delegate.onRewardedVideoAdShowFailed(error);
            }
        }

        @Override
        public void onRewardedVideoAdClicked(Placement placement) {
            dispatch(this, callContext, decodeText("\0\0\0\0").intern(), placement);
            if (delegate != null) {
                delegate.onRewardedVideoAdClicked(placement);
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // The first four decoded chars are a header that also seeds the rest
        private static String decodeText(String text) {
            char[] encoded = text != null ? text.toCharArray() : null;
            char[] decoded = CharScrambler.unscramble(key, encoded);
            for (int i = 4; i < decoded.length; i++) {
                decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * key);
            }
            return new String(decoded, 4, decoded.length - 4);
        }

    }

    class OfferwallForwarder implements OfferwallListener, TracebackListener {

        private static long key = 276652610324748675L;

        private BridgeContext callContext;
        private OfferwallListener delegate;

        OfferwallForwarder(OfferwallListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onOfferwallAvailable(boolean available) {
            dispatch(this, callContext, decodeText("\0").intern(), available);
            if (delegate != null) {
                delegate.onOfferwallAvailable(available);
            }
        }

        @Override
        public void onOfferwallOpened() {
            dispatch(this, callContext, decodeText("\0").intern());
            if (delegate != null) {
                delegate.onOfferwallOpened();
            }
        }

        @Override
        public void onOfferwallShowFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText("\0").intern(), error);
            if (delegate != null) {
                delegate.onOfferwallShowFailed(error);
            }
        }

        @Override
        public boolean onOfferwallAdCredited(int credits, int totalCredits, boolean totalCreditsFlag) {
            boolean result = false;

            dispatch(this, callContext, decodeText("\0").intern(), credits, totalCredits, totalCreditsFlag);
            if (delegate != null) {
                result = delegate.onOfferwallAdCredited(credits, totalCredits, totalCreditsFlag);
            }

            return result;
        }

        @Override
        public void onGetOfferwallCreditsFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText("\0").intern(), error);
            if (delegate != null) {
                delegate.onGetOfferwallCreditsFailed(error);
            }
        }

        @Override
        public void onOfferwallClosed() {
            dispatch(this, callContext, decodeText("\0").intern());
            if (delegate != null) {
                delegate.onOfferwallClosed();
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // The first encoded char seeds the decoding of the rest
        private static String decodeText(String text) {
            char[] encoded = text != null ? text.toCharArray() : null;
            char seed = encoded[0];
            char[] decoded = new char[encoded.length - 1];
            for (int i = 1; i < encoded.length; i++) {
                decoded[i - 1] = (char) (encoded[i] ^ i * seed ^ key);
            }
            return new String(decoded);
        }

    }

    class InterstitialForwarder implements InterstitialListener, TracebackListener {

        private static char[] table = new char[316];
        private static long key = -4534595876440907848L;

        private BridgeContext callContext;
        private InterstitialListener delegate;

        InterstitialForwarder(InterstitialListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onInterstitialAdReady() {
            dispatch(this, callContext, decodeText(42, 0, '\u7994').intern());
            if (delegate != null) {
                delegate.onInterstitialAdReady();
            }
        }

        @Override
        public void onInterstitialAdLoadFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText(47, 42, '\u0000').intern(), error);
            if (delegate != null) {
                delegate.onInterstitialAdLoadFailed(error);
            }
        }

        @Override
        public void onInterstitialAdOpened() {
            dispatch(this, callContext, decodeText(43, 89, '\u0000').intern());
            if (delegate != null) {
                delegate.onInterstitialAdOpened();
            }
        }

        @Override
        public void onInterstitialAdClosed() {
            dispatch(this, callContext, decodeText(43, 132, '\u0000').intern());
            if (delegate != null) {
                delegate.onInterstitialAdClosed();
            }
        }

        @Override
        public void onInterstitialAdShowSucceeded() {
            dispatch(this, callContext, decodeText(50, 175, '\u0000').intern());
            if (delegate != null) {
                delegate.onInterstitialAdShowSucceeded();
            }
        }

        @Override
        public void onInterstitialAdShowFailed(IronSourceError error) {
            dispatch(this, callContext, decodeText(47, 225, '\u0000').intern(), error);
            if (delegate != null) {
                delegate.onInterstitialAdShowFailed(error);
            }
        }

        @Override
        public void onInterstitialAdClicked() {
            dispatch(this, callContext, decodeText(44, 272, '\u9be9').intern());
            if (delegate != null) {
                delegate.onInterstitialAdClicked();
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        private static String decodeText(int length, int offset, char mask) {
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (table[offset + i] ^ i * key ^ mask);
            }
            return new String(decoded);
        }

    }

    class VideoEventsForwarder implements VideoEventsListener, TracebackListener {

        private static int charShift = 13;

        private BridgeContext callContext;
        private VideoEventsListener delegate;

        VideoEventsForwarder(VideoEventsListener delegate, BridgeContext callContext) {
            this.delegate = delegate;
            this.callContext = callContext;
        }

        @Override
        public void onVideoStarted() {
            dispatch(this, callContext, decodeText(21, true, 34, 114, "\0".repeat(34)).intern());
            if (delegate != null) {
                delegate.onVideoStarted();
            }
        }

        @Override
        public void onVideoPaused() {
            dispatch(this, callContext, decodeText(26, true, 33, 114, "\0".repeat(33)).intern());
            if (delegate != null) {
                delegate.onVideoPaused();
            }
        }

        @Override
        public void onVideoResumed() {
            dispatch(this, callContext, decodeText(8, false, 34, 114, "\0".repeat(34)).intern());
            if (delegate != null) {
                delegate.onVideoResumed();
            }
        }

        @Override
        public void onVideoEnded() {
            dispatch(this, callContext, decodeText(4, false, 32, 113, "\0".repeat(32)).intern());
            if (delegate != null) {
                delegate.onVideoEnded();
            }
        }

        @Override
        public void onVideoStopped() {
            dispatch(this, callContext, decodeText(15, true, 34, 115, "\0".repeat(34)).intern());
            if (delegate != null) {
                delegate.onVideoStopped();
            }
        }

        @Override
        public final Object getDelegate() {
            return delegate;
        }

        // Shifts each char, rotates the result left and optionally reverses it
        private static String decodeText(int rotation, boolean reverse, int length, int delta, String text) {
            char[] encoded = text != null ? text.toCharArray() : null;
            char[] decoded = new char[length];
            for (int i = 0; i < length; i++) {
                decoded[i] = (char) (encoded[i] + delta);
                decoded[i] -= charShift;
            }
            if (rotation > 0) {
                char[] copy = new char[length];
                System.arraycopy(decoded, 0, copy, 0, length);
                int tail = length - rotation;
                System.arraycopy(copy, 0, decoded, tail, rotation);
                System.arraycopy(copy, rotation, decoded, 0, tail);
            }
            char[] result;
            if (!reverse) {
                result = decoded;
            } else {
                result = new char[length];
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[length - i - 1];
                }
            }
            return new String(result);
        }

    }

}
