package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.verizon.ads.AdContent;
import com.verizon.ads.AdSession;
import com.verizon.ads.CreativeInfo;
import com.verizon.ads.DataStore;
import com.verizon.ads.ErrorInfo;
import com.verizon.ads.VASAds;
import com.verizon.ads.Waterfall;
import com.verizon.ads.WaterfallResult;
import com.verizon.ads.edition.BuildConfig;
import com.verizon.ads.inlineplacement.InlineAdAdapter;
import com.verizon.ads.inlineplacement.InlineAdView;
import com.verizon.ads.interstitialplacement.InterstitialAd;
import com.verizon.ads.interstitialplacement.InterstitialAdAdapter;
import com.verizon.ads.interstitialvastadapter.InterstitialVASTAdapter;
import com.verizon.ads.interstitialvastadapter.VASTActivity;
import com.verizon.ads.interstitialwebadapter.InterstitialWebAdapter;
import com.verizon.ads.interstitialwebadapter.WebViewActivity;
import com.verizon.ads.support.VASActivity;
import com.verizon.ads.support.VASPlacement;
import com.verizon.ads.vastcontroller.VASTController;
import com.verizon.ads.vastcontroller.VASTVideoView;
import com.verizon.ads.webcontroller.WebController;
import com.verizon.ads.webview.MRAIDExpandedActivity;
import com.verizon.ads.webview.VASAdsMRAIDWebView;
import com.verizon.ads.webview.VASAdsWebView;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// The state counters below only steer branch choices; some branches raise exceptions on purpose.
public final class VerizonAdsAgent extends AbstractBridge {

    public VerizonAdsAgent(String bridgeName, IAgent agent) {
        super(bridgeName, agent);
    }

    static int stateCounter = 1, stateOffset = 0;
    private static char[] decodeTable;
    private static long decodeKey;

    @Override
    public final String computeLabel() {
        stateCounter = (stateOffset + 87) % 128;
        boolean cond = (stateCounter % 2 == 0) ? false : true;
        String label;

        try {
            if (cond) {
                label = getAgent().getFirstString(BuildConfig.class, decodeString8(12, 0, '\u0000').intern());
            } else {
                label = getAgent().getFirstString(BuildConfig.class, decodeString8(40, 0, '\u0000').intern());
            }
        } catch (Throwable ignored) {
            return null;
        }
        stateCounter = (stateOffset + 75) % 128;
        return label;
    }

    @Override
    final Class findClassByName(String name) {
        int index = 0;
        found: {
            switch (name.hashCode()) {
                case -1985702360:
                    if (name.equals(decodeString8(15, 58, '\u0000').intern())) {
                        index = 2;
                        break found;
                    }
                    break;
                case -1886126167:
                    if (name.equals(decodeString8(44, 269, '\u0000').intern())) {
                        index = 9;
                        break found;
                    }
                    break;
                case -1770293112:
                    if (name.equals(decodeString8(6, 500, '\u786D').intern())) {
                        index = 18;
                        break found;
                    }
                    break;
                case -1695562663:
                    if (name.equals(decodeString8(17, 632, '\u6459').intern())) {
                        index = 27;
                        break found;
                    }
                    break;
                case -1577933199:
                    if (name.equals(decodeString8(13, 373, '\u4979').intern())) {
                        stateOffset = (stateCounter + 1) % 128;
                        index = 12;
                        break found;
                    }
                    break;
                case -1528173622:
                    if (name.equals(decodeString8(24, 811, '\u9548').intern())) {
                        index = 37;
                        break found;
                    }
                    break;
                case -1444943874:
                    if (name.equals(decodeString8(18, 835, '\uB642').intern())) {
                        stateCounter = (stateOffset + 1) % 128;
                        if (stateCounter % 2 == 0) {
                            index = 70;
                            break found;
                        }
                        index = 38;
                        break found;
                    }
                    break;
                case -1282232751:
                    if (name.equals(decodeString8(24, 756, '\uE8C3').intern())) {
                        index = 35;
                        break found;
                    }
                    break;
                case -1275452944:
                    if (name.equals(decodeString8(13, 685, '\u0000').intern())) {
                        index = 30;
                        break found;
                    }
                    break;
                case -1247968508:
                    if (name.equals(decodeString8(45, 212, '\uD1FA').intern())) {
                        index = 7;
                        break found;
                    }
                    break;
                case -1093658057:
                    if (name.equals(decodeString8(11, 12, '\uFE3C').intern())) {
                        break found;
                    }
                    break;
                case -1041559633:
                    if (name.equals(decodeString8(15, 728, '\uB5CD').intern())) {
                        index = 33;
                        break found;
                    }
                    break;
                case -934975289:
                    if (name.equals(decodeString8(23, 522, '\uCEC6').intern())) {
                        index = 20;
                        break found;
                    }
                    break;
                case -832601017:
                    if (name.equals(decodeString8(54, 73, '\uC259').intern())) {
                        index = 3;
                        break found;
                    }
                    break;
                case -744650788:
                    if (name.equals(decodeString8(22, 663, '\uDA5E').intern())) {
                        stateOffset = (stateCounter + 19) % 128;
                        index = 29;
                        break found;
                    }
                    break;
                case -716864842:
                    if (name.equals(decodeString8(9, 560, '\uA9FD').intern())) {
                        index = 22;
                        break found;
                    }
                    break;
                case -679258090:
                    if (name.equals(decodeString8(37, 386, '\u0000').intern())) {
                        index = 13;
                        break found;
                    }
                    break;
                case -550936197:
                    if (name.equals(decodeString8(12, 127, '\uAE0E').intern())) {
                        index = 4;
                        break found;
                    }
                    break;
                case -498709917:
                    if (name.equals(decodeString8(22, 449, '\u6A17').intern())) {
                        index = 16;
                        break found;
                    }
                    break;
                case -127691628:
                    if (name.equals(decodeString8(29, 471, '\u0000').intern())) {
                        stateOffset = (stateCounter + 57) % 128;
                        index = 17;
                        break found;
                    }
                    break;
                case 19250561:
                    if (name.equals(decodeString8(12, 257, '\u3CF3').intern())) {
                        stateCounter = (stateOffset + 91) % 128;
                        if (stateCounter % 2 == 0) {
                            index = 89;
                            break found;
                        }
                        index = 8;
                        break found;
                    }
                    break;
                case 21596390:
                    if (name.equals(decodeString8(31, 780, '\u0000').intern())) {
                        index = 36;
                        break found;
                    }
                    break;
                case 60535239:
                    if (name.equals(decodeString8(22, 587, '\uE3CB').intern())) {
                        index = 25;
                        break found;
                    }
                    break;
                case 316592339:
                    if (name.equals(decodeString8(9, 569, '\u8131').intern())) {
                        index = 23;
                        break found;
                    }
                    break;
                case 320151695:
                    if (name.equals(decodeString8(14, 435, '\u9ED8').intern())) {
                        stateCounter = (stateOffset + 123) % 128;
                        index = 15;
                        break found;
                    }
                    break;
                case 545620633:
                    if (name.equals(decodeString8(25, 853, '\u33F5').intern())) {
                        index = 39;
                        break found;
                    }
                    break;
                case 658170611:
                    if (name.equals(decodeString8(15, 545, '\u0000').intern())) {
                        index = 21;
                        break found;
                    }
                    break;
                case 791823967:
                    if (name.equals(decodeString8(21, 191, '\u0000').intern())) {
                        stateCounter = (stateOffset + 45) % 128;
                        index = 6;
                        break found;
                    }
                    break;
                case 904737560:
                    if (name.equals(decodeString8(52, 139, '\u0000').intern())) {
                        index = 5;
                        break found;
                    }
                    break;
                case 1082677956:
                    if (name.equals(decodeString8(21, 698, '\u0000').intern())) {
                        stateCounter = (stateOffset + 57) % 128;
                        if (stateCounter % 2 != 0) {
                            index = 31;
                            break found;
                        }
                        index = 2;
                        break found;
                    }
                    break;
                case 1195950358:
                    if (name.equals(decodeString8(23, 878, '\u0000').intern())) {
                        index = 40;
                        stateOffset = (stateCounter + 5) % 128;
                        break found;
                    }
                    break;
                case 1229221076:
                    if (name.equals(decodeString8(13, 743, '\uC7EE').intern())) {
                        index = 34;
                        break found;
                    }
                    break;
                case 1327838359:
                    if (name.equals(decodeString8(23, 609, '\u0000').intern())) {
                        index = 26;
                        break found;
                    }
                    break;
                case 1379339461:
                    if (name.equals(decodeString8(42, 331, '\u0000').intern())) {
                        index = 11;
                        break found;
                    }
                    break;
                case 1580628368:
                    if (name.equals(decodeString8(16, 506, '\u0000').intern())) {
                        index = 19;
                        break found;
                    }
                    break;
                case 1629516599:
                    if (name.equals(decodeString8(9, 578, '\u0000').intern())) {
                        index = 24;
                        break found;
                    }
                    break;
                case 1715070728:
                    if (name.equals(decodeString8(14, 649, '\u0000').intern())) {
                        index = 28;
                        break found;
                    }
                    break;
                case 1785823050:
                    if (name.equals(decodeString8(18, 313, '\u0000').intern())) {
                        stateOffset = (stateCounter + 57) % 128;
                        if (stateOffset % 2 != 0) {
                            index = 114;
                            break found;
                        }
                        index = 10;
                        break found;
                    }
                    break;
                case 1790335218:
                    if (name.equals(decodeString8(9, 719, '\u2A85').intern())) {
                        index = 32;
                        break found;
                    }
                    break;
                case 1942105373:
                    if (name.equals(decodeString8(12, 423, '\u4484').intern())) {
                        index = 14;
                        break found;
                    }
                    break;
                case 2112693234:
                    if (name.equals(decodeString8(35, 23, '\u0000').intern())) {
                        index = 1;
                        break found;
                    }
                    break;
                default:
                    break;
            }
            index = -1;
        }
        switch (index) {
            case 0:
            case 1:
                return VASActivity.class;
            case 2:
            case 3:
                return WebViewActivity.class;
            case 4:
            case 5:
                return VASTActivity.class;
            case 6:
            case 7:
                return MRAIDExpandedActivity.class;
            case 8:
            case 9:
                return InlineAdView.class;
            case 10:
            case 11:
                return VASAdsMRAIDWebView.class;
            case 12:
            case 13:
                return VASAdsWebView.class;
            case 14:
                return CreativeInfo.class;
            case 15:
                return InterstitialAd.class;
            case 16:
                return InterstitialAd.InterstitialAdListener.class;
            case 17:
                return InterstitialAdAdapter.InterstitialAdAdapterListener.class;
            case 18:
                return VASAds.class;
            case 19:
                return InlineAdView.InlineAdListener.class;
            case 20:
                return InlineAdAdapter.InlineAdAdapterListener.class;
            case 21:
                return InlineAdAdapter.class;
            case 22:
                return AdContent.class;
            case 23:
                return AdSession.class;
            case 24:
                return DataStore.class;
            case 25:
                return InterstitialWebAdapter.class;
            case 26:
                return InterstitialVASTAdapter.class;
            case 27:
                return VASActivity.VASActivityConfig.class;
            case 28:
                return VASTController.class;
            case 29:
                return VASTController.VASTControllerListener.class;
            case 30:
                return WebController.class;
            case 31:
                return WebController.WebControllerListener.class;
            case 32:
                return Waterfall.class;
            case 33:
                return WaterfallResult.class;
            case 34:
                return VASTVideoView.class;
            case 35:
                return InterstitialAdListenerProxy.class;
            case 36:
                return InterstitialAdAdapterListenerProxy.class;
            case 37:
                return VastControllerListenerProxy.class;
            case 38:
                return InlineAdListenerProxy.class;
            case 39:
                return InlineAdAdapterListenerProxy.class;
            case 40:
                return WebControllerListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        Map<String, Handler2> re = new HashMap<>();

        re.put(decodeString8(9, 901, '\uC36F').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getPlacementId((InterstitialAd) objects.get(0)); }});
        re.put(decodeString8(26, 910, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getCreativeId((CreativeInfo) objects.get(0)); }});
        re.put(decodeString8(24, 936, '\uE123').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getCreativeInfo((VASPlacement) objects.get(0)); }});
        re.put(decodeString8(20, 960, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getAdContent((InterstitialWebAdapter) objects.get(0)); }});
        re.put(decodeString8(18, 980, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getDemandSource((CreativeInfo) objects.get(0)); }});
        re.put(decodeString8(15, 998, '\u6B33').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            setListener((VASTController) objects.get(0), (VASTController.VASTControllerListener) objects.get(1));
            return null; }});
        re.put(decodeString8(13, 1013, '\u1226').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getMetadata((AdContent) objects.get(0)); }});
        re.put(decodeString8(15, 1026, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getContent((AdContent) objects.get(0)); }});
        re.put(decodeString8(31, 1041, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getAdContent((InterstitialVASTAdapter) objects.get(0)); }});
        re.put(decodeString8(28, 1072, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getAdSession((InlineAdView) objects.get(0)); }});
        re.put(decodeString8(10, 1100, '\u9899').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getSiteId(); }});
        re.put(decodeString8(11, 1110, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getPlacementId((InlineAdView) objects.get(0)); }});
        re.put(decodeString8(25, 1121, '\u8075').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return getAdSession((InterstitialAd) objects.get(0)); }});
        final var outer = this;

        re.put(decodeString8(30, 1146, '\u1ADD').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newInterstitialAdListenerProxy(outer, (InterstitialAd.InterstitialAdListener) objects.get(0), context); }});
        re.put(decodeString8(37, 1176, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newInterstitialAdAdapterListenerProxy(outer, (InterstitialAdAdapter.InterstitialAdAdapterListener) objects.get(0), context); }});
        re.put(decodeString8(31, 1213, '\u0000').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newInlineAdAdapterListenerProxy(outer, (InlineAdAdapter.InlineAdAdapterListener) objects.get(0), context); }});
        re.put(decodeString8(29, 1244, '\uC37A').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newWebControllerListenerProxy(outer, (WebController.WebControllerListener) objects.get(0), context); }});
        re.put(decodeString8(30, 1273, '\u06B6').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newVastControllerListenerProxy(outer, (VASTController.VASTControllerListener) objects.get(0), context); }});
        re.put(decodeString8(24, 1303, '\uD188').intern(), new Handler2() { @Override public final Object handle(List<Object> objects, BridgeContext context) {
            return newInlineAdListenerProxy(outer, (InlineAdView.InlineAdListener) objects.get(0), context); }});
        stateCounter = (stateOffset + 47) % 128;
        if (stateCounter % 2 != 0) {
            return re;
        }
        int trap = ((Object[]) null).length;
        return re;
    }

    static String getSiteId() {
        stateCounter = (stateOffset + 85) % 128;
        String siteId = VASAds.getSiteId();
        stateOffset = (stateCounter + 23) % 128;
        if (stateOffset % 2 != 0) {
            int trap = 80 / 0;
        }
        return siteId;
    }

    static String getPlacementId(InterstitialAd ad) {
        stateOffset = (stateCounter + 111) % 128;
        String placementId = ad.getPlacementId();
        stateOffset = (stateCounter + 95) % 128;
        if (stateOffset % 2 != 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        return placementId;
    }

    static AdSession getAdSession(InterstitialAd ad) {
        stateCounter = (stateOffset + 51) % 128;
        AdSession adSession = ad.getAdSession();
        if (stateCounter % 2 == 0) {
            int trap = 4 / 0;
        }
        stateCounter = (stateOffset + 31) % 128;
        if (stateCounter % 2 == 0) {
            int trap = 68 / 0;
        }
        return adSession;
    }

    static String getPlacementId(InlineAdView view) {
        stateOffset = (stateCounter + 125) % 128;
        String placementId = view.getPlacementId();
        if (stateOffset % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return placementId;
    }

    static AdSession getAdSession(InlineAdView view) {
        stateCounter = (stateOffset + 95) % 128;
        AdSession adSession = view.getAdSession();
        if (stateCounter % 2 == 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        stateOffset = (stateCounter + 125) % 128;
        if (stateOffset % 2 != 0) {
            int trap = 42 / 0;
        }
        return adSession;
    }

    static CreativeInfo getCreativeInfo(VASPlacement placement) {
        stateCounter = (stateOffset + 115) % 128;
        CreativeInfo creativeInfo = placement.getCreativeInfo();
        stateOffset = (stateCounter + 33) % 128;
        return creativeInfo;
    }

    static String getCreativeId(CreativeInfo info) {
        stateCounter = (stateOffset + 109) % 128;
        String creativeId = info.getCreativeId();
        if (stateCounter % 2 == 0) {
            int trap = 4 / 0;
        }
        return creativeId;
    }

    static String getDemandSource(CreativeInfo info) {
        stateCounter = (stateOffset + 49) % 128;
        String demandSource = info.getDemandSource();
        if (stateCounter % 2 == 0) {
            int trap = 33 / 0;
        }
        stateCounter = (stateOffset + 65) % 128;
        if (stateCounter % 2 == 0) {
            int trap = 19 / 0;
        }
        return demandSource;
    }

    static AdContent getAdContent(InterstitialWebAdapter adapter) {
        stateOffset = (stateCounter + 95) % 128;
        AdContent adContent = adapter.getAdContent();
        if (stateOffset % 2 != 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        stateCounter = (stateOffset + 13) % 128;
        return adContent;
    }

    static AdContent getAdContent(InterstitialVASTAdapter adapter) {
        stateOffset = (stateCounter + 71) % 128;
        AdContent adContent = adapter.getAdContent();
        stateOffset = (stateCounter + 115) % 128;
        return adContent;
    }

    static String getContent(AdContent content) {
        stateCounter = (stateOffset + 11) % 128;
        String text = content.getContent();
        if (stateCounter % 2 == 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        return text;
    }

    static Map getMetadata(AdContent content) {
        stateCounter = (stateOffset + 59) % 128;
        Map<String, Object> metadata = content.getMetadata();
        stateCounter = (stateOffset + 109) % 128;
        if (stateCounter % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return metadata;
    }

    static void setListener(VASTController controller, VASTController.VASTControllerListener listener) {
        stateOffset = (stateCounter + 97) % 128;
        controller.setListener(listener);
        stateCounter = (stateOffset + 93) % 128;
    }

    static InterstitialAdListenerProxy newInterstitialAdListenerProxy(VerizonAdsAgent agent, InterstitialAd.InterstitialAdListener listener, BridgeContext context) {
        InterstitialAdListenerProxy proxy = agent.new InterstitialAdListenerProxy(listener, context);
        stateCounter = (stateOffset + 113) % 128;
        return proxy;
    }

    static InterstitialAdAdapterListenerProxy newInterstitialAdAdapterListenerProxy(VerizonAdsAgent agent, InterstitialAdAdapter.InterstitialAdAdapterListener listener, BridgeContext context) {
        InterstitialAdAdapterListenerProxy proxy = agent.new InterstitialAdAdapterListenerProxy(listener, context);
        stateOffset = (stateCounter + 11) % 128;
        return proxy;
    }

    static InlineAdAdapterListenerProxy newInlineAdAdapterListenerProxy(VerizonAdsAgent agent, InlineAdAdapter.InlineAdAdapterListener listener, BridgeContext context) {
        InlineAdAdapterListenerProxy proxy = agent.new InlineAdAdapterListenerProxy(listener, context);
        stateCounter = (stateOffset + 41) % 128;
        if (stateCounter % 2 == 0) {
            int trap = 53 / 0;
        }
        return proxy;
    }

    static WebControllerListenerProxy newWebControllerListenerProxy(VerizonAdsAgent agent, WebController.WebControllerListener listener, BridgeContext context) {
        WebControllerListenerProxy proxy = agent.new WebControllerListenerProxy(listener, context);
        stateCounter = (stateOffset + 97) % 128;
        return proxy;
    }

    static VastControllerListenerProxy newVastControllerListenerProxy(VerizonAdsAgent agent, VASTController.VASTControllerListener listener, BridgeContext context) {
        VastControllerListenerProxy proxy = agent.new VastControllerListenerProxy(listener, context);
        stateOffset = (stateCounter + 75) % 128;
        if (stateOffset % 2 != 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        return proxy;
    }

    static InlineAdListenerProxy newInlineAdListenerProxy(VerizonAdsAgent agent, InlineAdView.InlineAdListener listener, BridgeContext context) {
        InlineAdListenerProxy proxy = agent.new InlineAdListenerProxy(listener, context);
        stateOffset = (stateCounter + 31) % 128;
        if (stateOffset % 2 != 0) {
            ((VerizonAdsAgent) null).baseHashCode();
        }
        return proxy;
    }

    // Decodes a string stored in decodeTable.
    private static String decodeString8(int length, int offset, char k) {
        stateOffset = (stateCounter + 77) % 128;

        char[] res = new char[length];
        int i = 0;
        while (i < length) {
            stateCounter = (stateOffset + 13) % 128;

            if (stateCounter % 2 != 0) {
                res[i] = (char) (decodeTable[offset + i] ^ (decodeKey * i) ^ k);
                i++;
                continue;
            }
            res[i] = (char) ((decodeTable[offset - i] / (decodeKey * i)) | k);
            i += 6;
        }

        return new String(res);
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    static {
        try {
            char[] initializer = new char[1327];
            ByteBuffer.wrap(new byte[2 * 1327]).asCharBuffer().get(initializer);
            decodeTable = initializer;
            decodeKey = 4141726119992509191L;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    class WebControllerListenerProxy implements TracebackListener, WebController.WebControllerListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private WebController.WebControllerListener delegate;
        private BridgeContext context;
        private static int stateStep = 1, stateCounter = 0, decodeKey = 109;

        WebControllerListenerProxy(WebController.WebControllerListener listener, BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onClicked() {
            stateStep = (stateCounter + 69) % 128;

            if (stateStep % 2 == 0) {
                outer.dispatch(this, this.context, (decodeString(5, true, 63, 17375, "\0".repeat(63))).intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(3, false, 31, 210, "\0".repeat(31))).intern());
                if (delegate == null) {
                    return;
                }
            }

            delegate.onClicked();
            stateCounter = (stateStep + 113) % 128;
        }

        @Override
        public void onAdLeftApplication() {
            stateCounter = (stateStep + 25) % 128;

            if (stateCounter % 2 != 0) {
                outer.dispatch(this, this.context,
                        (decodeString(4, true, 3, 15845, "\0\0\0")).intern());

                if (delegate != null) {
                    delegate.onAdLeftApplication();
                }
            } else {
                outer.dispatch(this, this.context,
                        (decodeString(16, false, 41, 210, "\0".repeat(41))).intern());

                if (delegate != null) {
                    delegate.onAdLeftApplication();
                }
            }
            stateStep = (stateCounter + 103) % 128;
        }

        @Override
        public void close() {
            stateStep = (stateCounter + 37) % 128;

            outer.dispatch(this, this.context,
                    (decodeString(15, false, 27, 211, "\0".repeat(27))).intern());

            if (delegate != null) {
                stateCounter = (stateStep + 7) % 128;

                delegate.close();
            }
        }

        @Override
        public void onError(ErrorInfo info) {
            stateStep = (stateCounter + 85) % 128;

            outer.dispatch(this, this.context,
                    (decodeString(27, false, 29, 211, "\0".repeat(29))).intern(),
                    info);

            if (delegate != null) {
                stateStep = (stateCounter + 19) % 128;

                delegate.onError(info);
            }
        }

        @Override
        public void expand() {
            stateCounter = (stateStep + 53) % 128;

            outer.dispatch(this, this.context,
                    (decodeString(12, true, 28, 211, "\0".repeat(28))).intern());

            if (delegate != null) {
                delegate.expand();
            }

            stateCounter = (stateStep + 91) % 128;
            if (stateCounter % 2 != 0) {
                int trap = 15 / 0;
            }
        }

        @Override
        public void resize() {
            outer.dispatch(this, this.context,
                    (decodeString(6, false, 28, 212, "\0".repeat(28))).intern());

            if (delegate != null) {
                stateStep = (stateCounter + 83) % 128;

                if (stateStep % 2 != 0) {
                    delegate.resize();
                } else {
                    delegate.resize();
                    ((WebControllerListenerProxy) null).baseHashCode();
                }
            }
            stateStep = (stateCounter + 1) % 128;
        }

        @Override
        public void unload() {
            stateStep = (stateCounter + 123) % 128;

            outer.dispatch(this, this.context,
                    (decodeString(1, false, 28, 211, "\0".repeat(28))).intern());

            if (delegate != null) {
                delegate.unload();
            }
            stateCounter = (stateStep + 55) % 128;
        }

        @Override
        public final Object getDelegate() {
            stateCounter = (stateStep + 29) % 128;

            WebController.WebControllerListener listener = delegate;
            stateStep = (stateCounter + 61) % 128;
            if (stateStep % 2 == 0) {
                ((WebControllerListenerProxy) null).baseHashCode();
            }
            return listener;
        }

        private static String decodeString(int shift, boolean reverse, int size, int magic, String s) {
            char[] toDecode = s != null ? s.toCharArray() : null;

            char[] res1 = new char[size];
            for (int i = 0; i < size; i++) {
                res1[i] = (char) (toDecode[i] + magic);
                res1[i] -= decodeKey;
            }

            // shift
            boolean shiftOk = shift > 0 ? false : true;
            if (!shiftOk) {
                char[] tmp = new char[size];
                System.arraycopy(res1, 0, tmp, 0, size);
                System.arraycopy(tmp, 0, res1, size - shift, shift);
                System.arraycopy(tmp, shift, res1, 0, size - shift);
            }

            // reverse
            if (reverse) {
                char[] tmp = new char[size];
                stateStep = (stateCounter + 33) % 128;

                for (int i = 0; i < size; i++) {
                    tmp[i] = res1[size - i - 1];
                }
                res1 = tmp;
            }

            String res = new String(res1);

            stateStep = (stateCounter + 29) % 128;
            if (stateStep % 2 == 0) {
                ((WebControllerListenerProxy) null).baseHashCode();
            }

            return res;
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class InlineAdAdapterListenerProxy implements TracebackListener, InlineAdAdapter.InlineAdAdapterListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private InlineAdAdapter.InlineAdAdapterListener delegate;
        private BridgeContext context;
        private static boolean isOk = true;
        private static boolean useChars = true;
        private static int stateStep = 1, stateCounter = 0, stateSeed = 50;
        private static char[] decodeTable = {};

        InlineAdAdapterListenerProxy(InlineAdAdapter.InlineAdAdapterListener listener, BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onCollapsed() {
            stateStep = (stateCounter + 43) % 128;

            outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern());

            if (delegate != null) {
                stateCounter = (stateStep + 125) % 128;

                if (stateCounter % 2 != 0) {
                    delegate.onCollapsed();
                    ((InlineAdAdapterListenerProxy) null).baseHashCode();
                } else {
                    delegate.onCollapsed();
                }
            }
        }

        @Override
        public void onExpanded() {
            stateCounter = (stateStep + 107) % 128;

            outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern());

            if (delegate != null) {
                delegate.onExpanded();
                stateCounter = (stateStep + 91) % 128;
            }
        }

        @Override
        public void onResized() {
            stateStep = (stateCounter + 107) % 128;

            if (stateStep % 2 == 0) {
                outer.dispatch(this, this.context, (decodeString(null, 38, null, "")).intern());

                if (delegate != null) {
                    delegate.onResized();
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern());

                if (delegate != null) {
                    delegate.onResized();
                }
            }
            stateCounter = (stateStep + 117) % 128;
        }

        @Override
        public void onClicked() {
            stateStep = (stateCounter + 99) % 128;

            outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern());

            if (delegate != null) {
                delegate.onClicked();
            }
            stateCounter = (stateStep + 83) % 128;
        }

        @Override
        public void onAdLeftApplication() {
            outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern());

            if (delegate != null) {
                stateStep = (stateCounter + 17) % 128;

                if (stateStep % 2 != 0) {
                    delegate.onAdLeftApplication();
                } else {
                    delegate.onAdLeftApplication();
                    int trap = 85 / 0;
                }
            }
            stateStep = (stateCounter + 115) % 128;
        }

        @Override
        public void onError(ErrorInfo info) {
            outer.dispatch(this, this.context, (decodeString(null, 127, null, "")).intern(), info);

            if (delegate != null) {
                stateCounter = (stateStep + 119) % 128;

                delegate.onError(info);
                stateCounter = (stateStep + 113) % 128;
            }
            stateStep = (stateCounter + 49) % 128;
        }

        @Override
        public final Object getDelegate() {
            stateCounter = (stateStep + 101) % 128;

            InlineAdAdapter.InlineAdAdapterListener listener = delegate;
            if (stateCounter % 2 != 0) {
                ((InlineAdAdapterListenerProxy) null).baseHashCode();
            }
            stateStep = (stateCounter + 123) % 128;
            if (stateStep % 2 == 0) {
                int trap = 28 / 0;
            }
            return listener;
        }

        private static String decodeString(String value, int offset, int[] indices, String value2) {
            stateCounter = (stateStep + 93) % 128;

            int i = 0;
            byte[] catchedValue;
            try {
                catchedValue = value2 != null ? value2.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrowUnchecked(e);
            }
            char[] toDecode = value != null ? value.toCharArray() : null;
            char[] cmp = decodeTable;
            int seed = stateSeed;
            if (!isOk) {
                if (useChars) {
                    int length = toDecode.length;
                    char[] arrayOfChar1 = new char[length];
                    for (; i < length; i++) {
                        stateStep = (stateCounter + 37) % 128;
                        arrayOfChar1[i] = (char) (cmp[toDecode[length - 1 - i] - offset] - seed);
                    }
                    return new String(arrayOfChar1);
                }
                int length = indices.length;
                char[] arrayOfChar1 = new char[length];
                for (int c = 0; c < length; c++) {
                    arrayOfChar1[c] = (char) (cmp[indices[length - 1 - c] - offset] - seed);
                }
                return new String(arrayOfChar1);
            }
            int length = catchedValue.length;
            char[] arrayOfChar2 = new char[length];
            while (i < length) {
                arrayOfChar2[i] = (char) (cmp[catchedValue[length - 1 - i] + offset] - seed);
                i++;
                stateStep = (stateCounter + 87) % 128;
            }
            return new String(arrayOfChar2);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class InlineAdListenerProxy implements TracebackListener, InlineAdView.InlineAdListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private InlineAdView.InlineAdListener delegate;
        private BridgeContext context;
        private static int stateStep = 1, stateCounter = 0;
        private static char[] decodeTable = {};

        InlineAdListenerProxy(InlineAdView.InlineAdListener listener, BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onError(InlineAdView view, ErrorInfo info) {
            stateCounter = (stateStep + 89) % 128;

            if (stateCounter % 2 != 0) {
                String event = (decodeString(true, new int[4], "")).intern();
                Object[] args = new Object[3];
                args[0] = view;
                args[1] = info;
                outer.dispatch(this, this.context, event, args);

                if (delegate == null) {
                    stateCounter = (stateStep + 27) % 128;
                    return;
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(true, new int[4], "")).intern(), view, info);

                if (delegate == null) {
                    stateCounter = (stateStep + 27) % 128;
                    return;
                }
            }

            delegate.onError(view, info);
            stateCounter = (stateStep + 119) % 128;
            stateCounter = (stateStep + 27) % 128;
        }

        @Override
        public void onResized(InlineAdView view) {
            stateStep = (stateCounter + 29) % 128;

            if (stateStep % 2 != 0) {
                outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view);
                if (delegate != null) {
                    delegate.onResized(view);
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view);
                if (delegate != null) {
                    delegate.onResized(view);
                }
            }

            stateStep = (stateCounter + 49) % 128;
            if (stateStep % 2 == 0) {
                int trap = 99 / 0;
            }
        }

        @Override
        public void onExpanded(InlineAdView view) {
            outer.dispatch(this, this.context, (decodeString(true, new int[4], null)).intern(), view);

            if (delegate != null) {
                stateCounter = (stateStep + 85) % 128;

                if (stateCounter % 2 == 0) {
                    delegate.onExpanded(view);
                } else {
                    delegate.onExpanded(view);
                    int trap = 79 / 0;
                }
            }

            stateCounter = (stateStep + 3) % 128;
        }

        @Override
        public void onCollapsed(InlineAdView view) {
            outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view);

            if (delegate != null) {
                delegate.onCollapsed(view);
                stateCounter = (stateStep + 97) % 128;
            }

            stateStep = (stateCounter + 115) % 128;
            if (stateStep % 2 == 0) {
                ((InlineAdListenerProxy) null).baseHashCode();
            }
        }

        @Override
        public void onClicked(InlineAdView view) {
            outer.dispatch(this, this.context, (decodeString(true, new int[4], null)).intern(), view);

            if (delegate != null) {
                stateStep = (stateCounter + 3) % 128;

                delegate.onClicked(view);
                stateStep = (stateCounter + 49) % 128;
            }
        }

        @Override
        public void onAdLeftApplication(InlineAdView view) {
            stateCounter = (stateStep + 109) % 128;

            if (stateCounter % 2 == 0) {
                outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view);
                if (delegate == null) {
                    stateCounter = (stateStep + 115) % 128;
                    return;
                }
            } else {
                String event = (decodeString(false, new int[4], "")).intern();
                Object[] args = new Object[0];
                args[0] = view;
                outer.dispatch(this, this.context, event, args);

                if (delegate == null) {
                    stateCounter = (stateStep + 115) % 128;
                    return;
                }
            }

            stateStep = (stateCounter + 117) % 128;
            if (stateStep % 2 == 0) {
                delegate.onAdLeftApplication(view);
                ((InlineAdListenerProxy) null).baseHashCode();
            } else {
                delegate.onAdLeftApplication(view);
            }
            stateCounter = (stateStep + 115) % 128;
        }

        @Override
        public void onAdRefreshed(InlineAdView view) {
            stateStep = (stateCounter + 41) % 128;

            if (stateStep % 2 == 0) {
                String event = (decodeString(true, new int[4], "")).intern();
                Object[] args = new Object[1];
                args[1] = view;
                outer.dispatch(this, this.context, event, args);

                if (delegate == null) {
                    stateStep = (stateCounter + 13) % 128;
                    return;
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view);

                if (delegate == null) {
                    stateStep = (stateCounter + 13) % 128;
                    return;
                }
            }

            delegate.onAdRefreshed(view);
            stateStep = (stateCounter + 45) % 128;
            stateStep = (stateCounter + 13) % 128;
        }

        @Override
        public void onEvent(InlineAdView view, String source, String eventId, Map<String, Object> arguments) {
            stateStep = (stateCounter + 89) % 128;

            outer.dispatch(this, this.context, (decodeString(false, new int[4], "")).intern(), view, source, eventId, arguments);
            if (delegate != null) {
                delegate.onEvent(view, source, eventId, arguments);
                stateStep = (stateCounter + 17) % 128;
            }

            stateCounter = (stateStep + 83) % 128;
            if (stateCounter % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getDelegate() {
            stateStep = (stateCounter + 1) % 128;

            InlineAdView.InlineAdListener c = delegate;
            if (stateStep % 2 == 0) {
                ((InlineAdListenerProxy) null).baseHashCode();
            }
            stateCounter = (stateStep + 109) % 128;
            if (stateCounter % 2 != 0) {
                ((InlineAdListenerProxy) null).baseHashCode();
            }

            return c;
        }

        private static String decodeString(boolean flip, int[] magic, String pc) {
            int i = 0;
            byte[] catchedValue;
            try {
                catchedValue = pc != null ? pc.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw rethrowUnchecked(e);
            }
            final int start = magic[0];
            final int size = magic[1];
            final int subtract = magic[2];
            final int shift = magic[3];
            final char[] toDecode = decodeTable;
            final char[] reStr = new char[size];

            System.arraycopy(toDecode, start, reStr, 0, size);

            char[] res;
            if (catchedValue != null) {
                stateCounter = (stateStep + 39) % 128;
                res = new char[size];
                int j = stateCounter % 2 != 0 ? 1 : 0;
                char p = 0;
                for (; j < size; j++) {
                    stateCounter = (stateStep + 59) % 128;
                    if (catchedValue[j] == 1) {
                        stateStep = (stateCounter + 63) % 128;
                        if (stateStep % 2 == 0) {
                            res[j] = (char) ((reStr[j] - 1) >> p);
                        } else {
                            res[j] = (char) ((reStr[j] << 1) + 1 - p);
                        }
                    } else {
                        res[j] = (char) ((reStr[j] << 1) - p);
                    }
                    p = res[j];
                }
            } else {
                res = reStr;
            }
            boolean shiftOk = shift <= 0 ? false : true;
            if (shiftOk) {
                char[] tmp = new char[size];
                System.arraycopy(res, 0, tmp, 0, size);
                System.arraycopy(tmp, 0, res, size - shift, shift);
                System.arraycopy(tmp, shift, res, 0, size - shift);
            }

            char[] res2;
            if (flip) {
                res2 = new char[size];
                for (int k = 0; k < size; k++) {
                    stateStep = (stateCounter + 97) % 128;
                    res2[k] = res[size - k - 1];
                }
            } else {
                res2 = res;
            }

            if (subtract > 0) {
                for (; i < size; i++) {
                    res2[i] -= magic[2];
                }
            }

            return new String(res2);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class VastControllerListenerProxy implements TracebackListener,
            VASTController.VASTControllerListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private VASTController.VASTControllerListener delegate;
        private BridgeContext context;
        private static int stateStep = 1, stateCounter = 0;
        private static int[] decodeKeys = {};

        VastControllerListenerProxy(VASTController.VASTControllerListener listener,
                                    BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onClicked() {
            outer.dispatch(this,
                this.context,
                (decodeString(new int[16], 32)).intern());

            if (delegate != null) {
                stateCounter = (stateStep + 123) % 128;

                if (stateCounter % 2 != 0) {
                    delegate.onClicked();
                    int trap = ((Object[]) null).length;
                } else {
                    delegate.onClicked();
                }

                stateStep = (stateCounter + 113) % 128;
            }
        }

        @Override
        public void onAdLeftApplication() {
            outer.dispatch(this,
                this.context,
                (decodeString(new int[22], 42)).intern());

            if (delegate != null) {
                stateStep = (stateCounter + 109) % 128;

                if (stateStep % 2 == 0) {
                    delegate.onAdLeftApplication();
                    int trap = ((Object[]) null).length;
                } else {
                    delegate.onAdLeftApplication();
                }
            }

            stateStep = (stateCounter + 119) % 128;
            if (stateStep % 2 == 0) {
                ((VastControllerListenerProxy) null).baseHashCode();
            }
        }

        @Override
        public void onVideoComplete() {
            outer.dispatch(this, this.context, (decodeString(new int[20], 38)).intern());

            if (delegate != null) {
                stateCounter = (stateStep + 95) % 128;

                delegate.onVideoComplete();
                stateCounter = (stateStep + 81) % 128;
            }
        }

        @Override
        public void close() {
            stateCounter = (stateStep + 107) % 128;

            outer.dispatch(this, this.context, (decodeString(new int[14], 28)).intern());

            if (delegate != null) {
                delegate.close();
            }
            stateCounter = (stateStep + 49) % 128;
        }

        @Override
        public final Object getDelegate() {
            stateStep = (stateCounter + 21) % 128;

            VASTController.VASTControllerListener q = delegate;
            stateCounter = (stateStep + 107) % 128;

            return q;
        }

        private static String decodeString(int[] encoded, int size) {
            stateStep = (stateCounter + 39) % 128;

            final char[] block = new char[4];
            final char[] decoded = new char[encoded.length << 1];
            final int[] localDecodeKeys = decodeKeys.clone();

            int i = 0;
            while (i < encoded.length) {
                block[0] = (char) (encoded[i] >> 16);
                block[1] = (char) encoded[i];
                block[2] = (char) (encoded[i + 1] >> 16);
                block[3] = (char) encoded[i + 1];
                BlockCipher.transform(block, localDecodeKeys, false);
                decoded[i << 1] = block[0];
                decoded[(i << 1) + 1] = block[1];
                decoded[(i << 1) + 2] = block[2];
                decoded[(i << 1) + 3] = block[3];
                i += 2;

                stateCounter = (stateStep + 89) % 128;
            }

            return new String(decoded, 0, size);
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdAdapterListenerProxy implements TracebackListener,
        InterstitialAdAdapter.InterstitialAdAdapterListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private InterstitialAdAdapter.InterstitialAdAdapterListener delegate;
        private BridgeContext context;
        private static int stateStep = 1, decodeKey = 196,
            stateCounter = 0;

        InterstitialAdAdapterListenerProxy(
            InterstitialAdAdapter.InterstitialAdAdapterListener listener,
            BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onError(ErrorInfo info) {
            stateStep = (stateCounter + 83) % 128;

            outer.dispatch(this, this.context,
                (decodeString(14, false, 37, 297, "\0".repeat(37))).intern(), info);

            if (delegate != null) {
                delegate.onError(info);
            }

            stateStep = (stateCounter + 47) % 128;
            if (stateStep % 2 == 0) {
                ((InterstitialAdAdapterListenerProxy) null).baseHashCode();
            }
        }

        @Override
        public void onShown() {
            stateCounter = (stateStep + 73) % 128;

            outer.dispatch(this, this.context, (decodeString(3, false, 37, 298, "\0".repeat(37))).intern());
            if (delegate != null) {
                delegate.onShown();
            }
            stateStep = (stateCounter + 33) % 128;
        }

        @Override
        public void onClosed() {
            stateStep = (stateCounter + 97) % 128;

            outer.dispatch(this, this.context, (decodeString(25, true, 38, 297, "\0".repeat(38))).intern());

            if (delegate != null) {
                stateStep = (stateCounter + 71) % 128;

                delegate.onClosed();
            }
        }

        @Override
        public void onClicked() {
            stateStep = (stateCounter + 93) % 128;

            outer.dispatch(this, this.context, (decodeString(20, false, 39, 296, "\0".repeat(39))).intern());
            if (delegate != null) {
                stateStep = (stateCounter + 43) % 128;

                if (stateStep % 2 == 0) {
                    delegate.onClicked();
                    ((InterstitialAdAdapterListenerProxy) null).baseHashCode();
                } else {
                    delegate.onClicked();
                }
            }
        }

        @Override
        public void onAdLeftApplication() {
            stateCounter = (stateStep + 61) % 128;

            if (stateCounter % 2 != 0) {
                outer.dispatch(this, this.context, (decodeString(5, false, 127, 4035, "\0".repeat(127))).intern());

                if (delegate == null) {
                    return;
                }
            } else {
                outer.dispatch(this, this.context, (decodeString(3, true, 49, 297, "\0".repeat(49))).intern());

                if (delegate == null) {
                    return;
                }
            }

            stateStep = (stateCounter + 87) % 128;
            if (stateStep % 2 == 0) {
                delegate.onAdLeftApplication();
                int trap = 41 / 0;
            } else {
                delegate.onAdLeftApplication();
            }
        }

        @Override
        public void onEvent(String source, String eventId, Map<String, Object> arguments) {
            stateCounter = (stateStep + 117) % 128;

            outer.dispatch(this, this.context, (decodeString(33, false, 37, 297, "\0".repeat(37))).intern(),
                source, eventId, arguments);

            if (delegate != null) {
                stateStep = (stateCounter + 53) % 128;

                delegate.onEvent(source, eventId, arguments);
            }
        }

        @Override
        public final Object getDelegate() {
            stateStep = (stateCounter + 79) % 128;

            InterstitialAdAdapter.InterstitialAdAdapterListener q = delegate;
            stateStep = (stateCounter + 81) % 128;

            if (stateStep % 2 == 0) {
                int trap = 21 / 0;
            }
            return q;
        }

        private static String decodeString(int key, boolean flip, int size, int magic, String s) {
            char[] decoded = s != null ? s.toCharArray() : null;
            char[] res1 = new char[size];
            int i = 0;
            while (i < size) {
                stateCounter = (stateStep + 115) % 128;

                if (stateCounter % 2 != 0) {
                    res1[i] = (char) (magic >> decoded[i]);
                    res1[i] = (char) (res1[i] >> decodeKey);
                    i += 93;
                    continue;
                }
                res1[i] = (char) (decoded[i] + magic);
                res1[i] -= decodeKey;
                i++;
            }

            boolean shiftOk = key > 0 ? false : true;
            if (!shiftOk) {
                char[] tmp = new char[size];
                System.arraycopy(res1, 0, tmp, 0, size);
                System.arraycopy(tmp, 0, res1, size - key, key);
                System.arraycopy(tmp, key, res1, 0, size - key);
            }

            char[] res;
            if (flip) {
                res = new char[size];
                for (int j = 0; j < size; j++) {
                    res[j] = res1[size - j - 1];
                    stateCounter = (stateStep + 25) % 128;
                }
            } else {
                res = res1;
            }

            return (new String(res));
        }

        private int baseHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialAdListenerProxy implements TracebackListener,
            InterstitialAd.InterstitialAdListener {
        private VerizonAdsAgent outer = VerizonAdsAgent.this;
        private InterstitialAd.InterstitialAdListener delegate;
        private BridgeContext context;
        private static int stateStep = 1, stateCounter = 0, decodeKey = 70;

        InterstitialAdListenerProxy(InterstitialAd.InterstitialAdListener listener,
                                    BridgeContext context) {
            this.delegate = listener;
            this.context = context;
        }

        @Override
        public void onError(InterstitialAd ad,
                            ErrorInfo info) {
            outer.dispatch(this,
                this.context,
                (decodeString(9, true, 30, 172, "\0".repeat(30))).intern(),
                ad,
                info);

            if (delegate != null) {
                stateCounter = (stateStep + 29) % 128;

                if (stateCounter % 2 != 0) {
                    delegate.onError(ad, info);
                    int trap = 45 / 0;
                } else {
                    delegate.onError(ad, info);
                }
            }

            stateCounter = (stateStep + 21) % 128;

            if (stateCounter % 2 != 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public void onShown(InterstitialAd ad) {
            stateCounter = (stateStep + 79) % 128;

            outer.dispatch(this, this.context,
                (decodeString(24, true, 30, 172, "\0".repeat(30))).intern(),
                ad);
            if (delegate != null) {
                delegate.onShown(ad);
            }
            stateCounter = (stateStep + 59) % 128;
        }

        @Override
        public void onClosed(InterstitialAd ad) {
            stateCounter = (stateStep + 105) % 128;

            if (stateCounter % 2 != 0) {
                String event = (decodeString(17, true, 10, 26836, "\0".repeat(10))).intern();
                Object[] args = new Object[0];
                args[1] = ad;
                outer.dispatch(this, this.context, event, args);
                if (delegate != null) {
                    delegate.onClosed(ad);
                }
            } else {
                outer.dispatch(this, this.context,
                        (decodeString(8, true, 31, 171, "\0".repeat(31))).intern(),
                            ad);
                if (delegate != null) {
                    delegate.onClosed(ad);
                }
            }

            stateCounter = (stateStep + 65) % 128;
        }

        @Override
        public void onClicked(InterstitialAd ad) {
            outer.dispatch(this, this.context,
                (decodeString(26, true, 32, 171, "\0".repeat(32))).intern(),
                ad);

            if (delegate != null) {
                stateCounter = (stateStep + 71) % 128;

                delegate.onClicked(ad);
                stateStep = (stateCounter + 75) % 128;
            }
        }

        @Override
        public void onAdLeftApplication(InterstitialAd ad) {
            stateCounter = (stateStep + 73) % 128;

            outer.dispatch(this,
                this.context,
                (decodeString(18, false, 42, 171, "\0".repeat(42))).intern(),
                ad);

            if (delegate != null) {
                stateCounter = (stateStep + 1) % 128;

                if (stateCounter % 2 == 0) {
                    delegate.onAdLeftApplication(ad);
                } else {
                    delegate.onAdLeftApplication(ad);
                    int trap = 31 / 0;
                }
            }
        }

        @Override
        public void onEvent(InterstitialAd ad,
                            String source,
                            String eventId,
                            Map<String, Object> arguments) {
            outer.dispatch(this,
                this.context,
                (decodeString(24, true, 30, 172, "\0".repeat(30))).intern(),
                ad,
                source,
                eventId,
                arguments);

            if (delegate != null) {
                delegate.onEvent(ad, source, eventId, arguments);
                stateStep = (stateCounter + 59) % 128;
            }

            stateStep = (stateCounter + 119) % 128;

            if (stateStep % 2 == 0) {
                int trap = ((Object[]) null).length;
            }
        }

        @Override
        public final Object getDelegate() {
            stateStep = (stateCounter + 7) % 128;

            InterstitialAd.InterstitialAdListener s = delegate;
            if (stateStep % 2 == 0) {
                int trap = 62 / 0;
            }

            stateCounter = (stateStep + 117) % 128;

            return s;
        }

        private static String decodeString(int offset, boolean reverse, int size, int magic, String s) {
            char[] source = s != null ? s.toCharArray() : null;
            char[] res1 = new char[size];
            stateCounter = (stateStep + 39) % 128;
            for (int i = 0; i < size; i++) {
                stateCounter = (stateStep + 11) % 128;

                res1[i] = (char) (source[i] + magic);
                res1[i] -= decodeKey;
            }

            if (offset > 0) {
                stateCounter = (stateStep + 121) % 128;
                char[] tmp = new char[size];
                System.arraycopy(res1, 0, tmp, 0, size);
                System.arraycopy(tmp, 0, res1, size - offset, offset);
                System.arraycopy(tmp, offset, res1, 0, size - offset);
            }

            char[] reverser = res1;
            if (reverse) {
                reverser = new char[size];
                for (int i = 0; i < size; i++) {
                    reverser[i] = res1[size - i - 1];
                    stateCounter = (stateStep + 27) % 128;
                }
            }

            return new String(reverser);
        }
    }

    private int baseHashCode() {
        return super.hashCode();
    }
}
