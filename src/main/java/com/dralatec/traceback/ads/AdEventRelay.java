/*
 * Maps lookup names to Mintegral SDK classes, builds a table of named handlers that read fields
 * from SDK objects or wrap SDK listeners, and reads a version label through the agent. A caller
 * resolves classes with findClassByName, takes handlers from createHandlers by decoded name, and
 * calls each handler with a positional argument list and a BridgeContext. The wrapping handlers
 * create inner adapters bound to this relay. Each adapter callback hands the adapter, its context,
 * an event name and the callback arguments to this relay's dispatch, and then forwards to the app
 * listener if there is one. Event names and lookup keys are built at run time by per-class
 * decoders, and many methods advance static step counters whose parity picks between code paths.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mintegral.msdk.MIntegralConstans;
import com.mintegral.msdk.MIntegralSDK;
import com.mintegral.msdk.activity.MTGCommonActivity;
import com.mintegral.msdk.appwall.BottomRefreshListView;
import com.mintegral.msdk.appwall.MintegralAdActivity;
import com.mintegral.msdk.appwall.ShuffleFragment;
import com.mintegral.msdk.appwall.TabListFragment;
import com.mintegral.msdk.appwall.WallFragment;
import com.mintegral.msdk.appwall.report.eventcache.ImpressionCampaignExModel;
import com.mintegral.msdk.appwall.service.WallService;
import com.mintegral.msdk.appwall.view.WallViewPager;
import com.mintegral.msdk.appwall.viewpager.indicater.TabPageIndicator;
import com.mintegral.msdk.appwallex.TabListView;
import com.mintegral.msdk.appwallex.WallView;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.entity.InteractiveAdsCamPaignTag;
import com.mintegral.msdk.base.fragment.BaseFragment;
import com.mintegral.msdk.base.webview.BrowserView;
import com.mintegral.msdk.base.webview.WebViewFragment;
import com.mintegral.msdk.click.AppReceiver;
import com.mintegral.msdk.click.CommonJumpLoader;
import com.mintegral.msdk.interactiveads.activity.InteractiveShowActivity;
import com.mintegral.msdk.interactiveads.activity.InteractiveWebView;
import com.mintegral.msdk.interactiveads.jscommon.Interactive;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interactiveads.out.MTGInteractiveHandler;
import com.mintegral.msdk.interstitial.jscommon.interstitial;
import com.mintegral.msdk.interstitial.view.MTGInterstitialActivity;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.interstitialvideo.out.MTGBidInterstitialVideoHandler;
import com.mintegral.msdk.interstitialvideo.out.MTGInterstitialVideoHandler;
import com.mintegral.msdk.mtgbanner.view.MTGBannerWebView;
import com.mintegral.msdk.mtgbid.out.BidManager;
import com.mintegral.msdk.mtgbid.out.BidResponsed;
import com.mintegral.msdk.mtgjscommon.authority.activity.MTGAuthorityActivity;
import com.mintegral.msdk.mtgjscommon.base.BaseWebView;
import com.mintegral.msdk.mtgjscommon.windvane.WindVaneWebView;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.Campaign;
import com.mintegral.msdk.out.Frame;
import com.mintegral.msdk.out.IDownloadListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.LoadingActivity;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.MTGBidRewardVideoHandler;
import com.mintegral.msdk.out.MTGConfiguration;
import com.mintegral.msdk.out.MTGInterstitialHandler;
import com.mintegral.msdk.out.MTGOfferWallHandler;
import com.mintegral.msdk.out.MTGRewardVideoHandler;
import com.mintegral.msdk.out.MtgBidCommonHandler;
import com.mintegral.msdk.out.MtgWallHandler;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.rover.RoverCampaignUnit;
import com.mintegral.msdk.shell.MTGActivity;
import com.mintegral.msdk.video.js.activity.AbstractActivity;
import com.mintegral.msdk.video.js.activity.AbstractJSActivity;
import com.mintegral.msdk.video.js.activity.VideoWebViewActivity;
import com.mintegral.msdk.video.module.MintegralBaseView;
import com.mintegral.msdk.video.module.MintegralClickCTAView;
import com.mintegral.msdk.video.module.MintegralClickMiniCardView;
import com.mintegral.msdk.video.module.MintegralContainerView;
import com.mintegral.msdk.video.module.MintegralH5EndCardView;
import com.mintegral.msdk.video.module.MintegralLandingPageView;
import com.mintegral.msdk.video.module.MintegralNativeEndCardView;
import com.mintegral.msdk.video.module.MintegralPlayableView;
import com.mintegral.msdk.video.module.MintegralVastEndCardView;
import com.mintegral.msdk.video.module.MintegralVideoView;
import com.mintegral.msdk.videocommon.dialog.MTGAlertDialog;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import com.mintegral.msdk.widget.MTGImageView;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The Mintegral bridge: reads the SDK version, resolves Mintegral classes by name, and wraps the
 * SDK's listeners so that each callback is reported to the bridge context before it reaches the
 * app's own listener.
 */
public final class AdEventRelay extends AbstractBridge {

    // Counters of the version-label methods below (kept apart from the handler counters).
    static int labelStep2;
    /**
     * labelStep starts at 1 and labelStep2 at 0. Every update takes the sum modulo 128, so both
     * stay in 0..127 however many calls are made.
     */
    static int labelStep = 1;

    // Loads the encoded character table used by decodeString()
    static {
        // The table length of 3052 bounds every outer decodeString call, because off + len must
        // not pass it. The largest call in this class, decodeString(24, 3028, ...), reads indices
        // 3028 to 3051 and ends exactly at the last entry.
        try {
            char[] cs = new char[3052];
            // Views a byte array of 2 × 3052 bytes as chars, two bytes per char in ByteBuffer's
            // default big-endian order, and copies all 3052 chars into cs before publishing the
            // array as keyTable.
            ByteBuffer.wrap(new byte[2 * 3052]).asCharBuffer().get(cs, 0, 3052);
            keyTable = cs;
            // decodeKey is multiplied by the character position inside decodeString. Only the low
            // 16 bits of that product survive the char cast there.
            decodeKey = 655213620107550200L;
        } catch (Throwable undeclared$) {
            // rethrow passes any Throwable out unchanged, checked or not. A failure here stops the
            // class from initializing: the first use sees ExceptionInInitializerError, and later
            // uses of AdEventRelay fail as well.
            throw rethrow(undeclared$);
        }
    }

    /**
     * Passes key and agent to AbstractBridge. getLabel later reads the agent back through
     * getAgent().
     */
    public AdEventRelay(final String key, final IAgent agent) {
        super(key, agent);
    }
    
    @Override
    public final String getLabel() {
        // Advances the label counters before a name is chosen. If getLabel is called first,
        // labelStep is 1, so labelStep2 = (1 + 109) % 128 = 110. That is even, so the 18-char name
        // at offset 1 is decoded. An odd value picks the 66-char name at offset 0.
        AdEventRelay.labelStep2 = (AdEventRelay.labelStep + 109) % 128;
        String s;
        if (AdEventRelay.labelStep2 % 2 == 0) {
            s = decodeString(18, 1, '\0');
        }
        else {
            s = decodeString(66, 0, '\0');
        }
        // Looks up a string for MTGConfiguration under the decoded name. After one more counter
        // update, whatever getFirstString returns, including null, goes back to the caller
        // unchanged.
        final String first = this.getAgent().getFirstString(MTGConfiguration.class, s.intern());
        // Continuing the first-call example, labelStep becomes (110 + 121) % 128 = 103. A second
        // direct call then computes labelStep2 = (103 + 109) % 128 = 84.
        AdEventRelay.labelStep = (AdEventRelay.labelStep2 + 121) % 128;
        return first;
    }
    
    @Override
    public final String computeLabel() {
        // Resets labelStep from labelStep2 before getLabel runs, so getLabel's branch depends on
        // the last labelStep2. From the initial 0, labelStep becomes 5, and getLabel then gets
        // labelStep2 = (5 + 109) % 128 = 114, which is even.
        AdEventRelay.labelStep = (AdEventRelay.labelStep2 + 5) % 128;
        final String raw = this.getLabel();
        // The two marker values encode a null test. 58 means getLabel returned a string and the
        // split below runs. 52 means it returned null and the method ends with null.
        final int marker = (raw != null) ? 58 : 52;
        if (marker != 52) {
            // String.split treats the decoded separator as a regular expression. Element 1 is the
            // text after the first match and before any second one. For example, with separator S
            // the label xSySz yields y. The label must contain the separator with text after it,
            // or split gives fewer than two elements.
            return raw.split(decodeString(1, 0, '\0').intern())[1];
        }
        // Only reached when getLabel returned null. The counter still advances before null is
        // returned.
        AdEventRelay.labelStep = (AdEventRelay.labelStep2 + 51) % 128;
        return null;
    }

    /**
     * Step counters used by findClassByName. Several name cases advance one of them, and for a few
     * names the resulting parity changes which class is returned. The answer for those names
     * therefore depends on earlier calls.
     */
    static int primaryCounter;
    static int secondaryCounter = 1;

    // Resolves a lookup name to the matching Mintegral SDK class or listener wrapper; null when unknown.
    @Override
    final Class findClassByName(String className) {
        // Switches on String.hashCode first and then confirms with equals, because different
        // strings can share a hash. When the hash matches but equals fails, a plain break leaves
        // the switch and lands on index = -1, which the second switch turns into null.
        int hashCode = className.hashCode();
        // otherMarker only supplies the not-equal value in one ternary test below.
        int otherMarker = 11;
        // index starts at 0, which the second switch maps to MTGConfiguration. The inverted cases
        // below rely on this starting value.
        int index = 0;
        // break l1 skips the index = -1 line and keeps the index a case chose. A plain break from
        // the inner switch falls onto that line instead.
        l1: {
            switch (hashCode) {
                case -2128525576:
                    if (className.equals(decodeString(11, 915, '\0').intern())) {
                        index = 43;
                        break l1;
                    }
                    break;
                case -2127096804:
                    if (className.equals(decodeString(39, 621, '\0').intern())) {
                        index = 29;
                        break l1;
                    }
                    break;
                case -2107186802:
                    if (className.equals(decodeString(16, 696, '\0').intern())) {
                        // The class chosen here depends on primaryCounter. From its initial 0,
                        // next = 57 is odd, so index 32 (NativeListener.NativeAdListener) is
                        // picked and secondaryCounter becomes 57. An even sum would pick index 16,
                        // InterstitialListener.
                        int next = primaryCounter + 57;
                        secondaryCounter = next % 128;
                        if (next % 2 == 0) {
                            index = 16;
                            break l1;
                        }
                        index = 32;
                        break l1;
                    }
                    break;
                case -2088438133:
                    if (className.equals(decodeString(58, 2012, '\ue0d8').intern())) {
                        index = 87;
                        break l1;
                    }
                    break;
                case -2083223016:
                    // The ternary yields 44 on a match and 29 otherwise, so the test is just the
                    // equals result.
                    if ((className.equals(decodeString(30, 533, '\0').intern()) ? 44 : 29) != 29) {
                        index = 25;
                        break l1;
                    }
                    break;
                case -2081941168:
                    if (className.equals(decodeString(24, 2459, '\u47f6').intern())) {
                        index = 100;
                        break l1;
                    }
                    break;
                case -2030516682:
                    if (className.equals(decodeString(53, 1867, '\ua573').intern())) {
                        index = 83;
                        break l1;
                    }
                    break;
                case -1980005015:
                    if (className.equals(decodeString(15, 1074, '\ub5ea').intern())) {
                        index = 51;
                        break l1;
                    }
                    break;
                case -1978654101:
                    // Inverted test. A mismatch sets index to 1 and the next check breaks to index
                    // = -1. A match keeps the starting 0 and then sets 55, which resolves to
                    // MTGImageView.
                    if (!className.equals(decodeString(38, 1128, '\ua3f6').intern())) {
                        index = 1;
                    }
                    if (index != 0) {
                        break;
                    }
                    index = 55;
                    break l1;
                case -1969670564:
                    if (className.equals(decodeString(53, 2323, '\0').intern())) {
                        index = 95;
                        break l1;
                    }
                    break;
                case -1940754118:
                    if (className.equals(decodeString(18, 112, '\u2422').intern())) {
                        index = 5;
                        break l1;
                    }
                    break;
                case -1919192581:
                    if (className.equals(decodeString(23, 284, '\u7367').intern())) {
                        index = 15;
                        break l1;
                    }
                    break;
                case -1876403509:
                    if (className.equals(decodeString(16, 805, '\u393c').intern())) {
                        index = 38;
                        break l1;
                    }
                    break;
                case -1874906197:
                    if (className.equals(decodeString(24, 1682, '\ueeda').intern())) {
                        index = 78;
                        break l1;
                    }
                    break;
                case -1812546352:
                    if (className.equals(decodeString(58, 1788, '\u9ceb').intern())) {
                        index = 81;
                        break l1;
                    }
                    break;
                case -1766796574:
                    if (className.equals(decodeString(22, 674, '\u60f4').intern())) {
                        index = 31;
                        break l1;
                    }
                    break;
                case -1702626105:
                    if (className.equals(decodeString(18, 1614, '\ua915').intern())) {
                        index = 76;
                        break l1;
                    }
                    break;
                case -1674303146:
                    if (className.equals(decodeString(16, 19, '\ue31b').intern())) {
                        // From primaryCounter 0, next = 83 is odd, so index keeps its starting 0
                        // and the name resolves to MTGConfiguration. An even sum sets index 1,
                        // MIntegralSDKFactory. In both cases break l1 keeps the value.
                        int next = primaryCounter + 83;
                        secondaryCounter = next % 128;
                        if (next % 2 == 0) {
                            index = 1;
                        }
                        break l1;
                    }
                    break;
                case -1656370481:
                    if (className.equals(decodeString(15, 1478, '\ud1c6').intern())) {
                        index = 72;
                        break l1;
                    }
                    break;
                case -1519949615:
                    if (className.equals(decodeString(18, 2619, '\0').intern())) {
                        index = 107;
                        break l1;
                    }
                    break;
                case -1507367077:
                    if (className.equals(decodeString(24, 563, '\ue12f').intern())) {
                        index = 26;
                        break l1;
                    }
                    break;
                case -1458291270:
                    if (className.equals(decodeString(17, 164, '\0').intern())) {
                        index = 8;
                        break l1;
                    }
                    break;
                case -1386216024:
                    if (className.equals(decodeString(21, 464, '\u9d03').intern())) {
                        index = 22;
                        break l1;
                    }
                    break;
                case -1331404914:
                    if (className.equals(decodeString(22, 2437, '\0').intern())) {
                        index = 99;
                        break l1;
                    }
                    break;
                case -1325137233:
                    if (className.equals(decodeString(11, 153, '\u63aa').intern())) {
                        index = 7;
                        // This case only moves primaryCounter. The computed parity is not read, so
                        // the index stays 7 (MTGActivity) whatever the counters hold.
                        int next = secondaryCounter + 19;
                        primaryCounter = next % 128;
                        int parity = next % 2;
                        break l1;
                    }
                    break;
                case -1298418334:
                    if (className.equals(decodeString(22, 587, '\0').intern())) {
                        index = 27;
                        break l1;
                    }
                    break;
                case -1077685820:
                    if (className.equals(decodeString(19, 1226, '\0').intern())) {
                        index = 60;
                        break l1;
                    }
                    break;
                case -1061727315:
                    if (className.equals(decodeString(16, 376, '\u6a48').intern())) {
                        index = 19;
                        break l1;
                    }
                    break;
                case -931831919:
                    if (className.equals(decodeString(13, 327, '\0').intern())) {
                        index = 17;
                        break l1;
                    }
                    break;
                case -920590771:
                    if (className.equals(decodeString(22, 2070, '\u62a3').intern())) {
                        index = 88;
                        break l1;
                    }
                    break;
                case -894298414:
                    if (className.equals(decodeString(24, 2222, '\u8f2a').intern())) {
                        index = 92;
                        break l1;
                    }
                    break;
                case -837791748:
                    if (className.equals(decodeString(18, 2555, '\0').intern())) {
                        index = 104;
                        break l1;
                    }
                    break;
                case -811615267:
                    if (className.equals(decodeString(54, 2092, '\u90e7').intern())) {
                        index = 89;
                        break l1;
                    }
                    break;
                case -782993726:
                    if (className.equals(decodeString(11, 1296, '\0').intern())) {
                        index = 64;
                        break l1;
                    }
                    break;
                case -667901878:
                    if (className.equals(decodeString(22, 2146, '\ua367').intern())) {
                        index = 90;
                        break l1;
                    }
                    break;
                case -558926374:
                    if (className.equals(decodeString(54, 2168, '\ud3ff').intern())) {
                        index = 91;
                        break l1;
                    }
                    break;
                case -464794090:
                    if (className.equals(decodeString(23, 712, '\u1b1b').intern())) {
                        index = 33;
                        break l1;
                    }
                    break;
                case -461263347:
                    if (className.equals(decodeString(45, 834, '\u28d5').intern())) {
                        index = 40;
                        break l1;
                    }
                    break;
                case -309169646:
                    if (className.equals(decodeString(21, 2510, '\0').intern())) {
                        index = 102;
                        break l1;
                    }
                    break;
                case -249445036:
                    // 34 marks a match and 82 a mismatch. On a mismatch the plain break leads to
                    // index -1; on a match index 39 resolves to WallViewPager.
                    if ((className.equals(decodeString(13, 821, '\0').intern()) ? 34 : 82) != 34) {
                        break;
                    }
                    index = 39;
                    break l1;
                case -228661957:
                    // A match gives 54 and a mismatch gives otherMarker, 11. Only the match
                    // reaches index 79, MintegralVastEndCardView.
                    if ((className.equals(decodeString(56, 1706, '\0').intern()) ? 54 : otherMarker) != 54) {
                        break;
                    }
                    index = 79;
                    break l1;
                case -201859056:
                    if (className.equals(decodeString(10, 1398, '\ubc58').intern())) {
                        index = 68;
                        break l1;
                    }
                    break;
                case -156796625:
                    if (className.equals(decodeString(17, 1920, '\0').intern())) {
                        index = 84;
                        break l1;
                    }
                    break;
                case -140242185:
                    if (className.equals(decodeString(18, 1307, '\0').intern())) {
                        index = 65;
                        break l1;
                    }
                    break;
                case -126256187:
                    if (className.equals(decodeString(17, 1279, '\u0425').intern())) {
                        index = 63;
                        break l1;
                    }
                    break;
                case -121577375:
                    if (className.equals(decodeString(12, 1166, '\0').intern())) {
                        index = 56;
                        break l1;
                    }
                    break;
                case -75274960:
                    if (className.equals(decodeString(8, 201, '\0').intern())) {
                        index = 10;
                        break l1;
                    }
                    break;
                case -33766813:
                    if (className.equals(decodeString(25, 240, '\0').intern())) {
                        index = 13;
                        break l1;
                    }
                    break;
                case 106461468:
                    if (className.equals(decodeString(25, 983, '\u97a2').intern())) {
                        index = 47;
                        break l1;
                    }
                    break;
                case 148631506:
                    if (className.equals(decodeString(20, 181, '\u3c5e').intern())) {
                        index = 9;
                        break l1;
                    }
                    break;
                case 154057692:
                    if (className.equals(decodeString(17, 1178, '\u0acb').intern())) {
                        index = 57;
                        break l1;
                    }
                    break;
                case 200121614:
                    if (className.equals(decodeString(23, 130, '\u6ccc').intern())) {
                        index = 6;
                        break l1;
                    }
                    break;
                case 329817920:
                    if ((className.equals(decodeString(19, 265, '\u07df').intern()) ? 81 : 68) != 68) {
                        index = 14;
                        break l1;
                    }
                    break;
                case 336960212:
                    if (className.equals(decodeString(12, 971, '\0').intern())) {
                        index = 46;
                        break l1;
                    }
                    break;
                case 388542383:
                    if (className.equals(decodeString(8, 926, '\u440e').intern())) {
                        index = 44;
                        break l1;
                    }
                    break;
                case 522506349:
                    if (className.equals(decodeString(20, 76, '\0').intern())) {
                        index = 3;
                        break l1;
                    }
                    break;
                case 604727084:
                    if (className.equals(decodeString(12, 1386, '\0').intern())) {
                        index = 67;
                        break l1;
                    }
                    break;
                case 675209731:
                    if (className.equals(decodeString(10, 209, '\0').intern())) {
                        index = 11;
                        break l1;
                    }
                    break;
                case 713779451:
                    if (className.equals(decodeString(26, 1986, '\0').intern())) {
                        int next = secondaryCounter + 91;
                        primaryCounter = next % 128;
                        int parity = next % 2;
                        index = 86;
                        break l1;
                    }
                    break;
                case 745946635:
                    if (className.equals(decodeString(14, 660, '\0').intern())) {
                        index = 30;
                        break l1;
                    }
                    break;
                case 751945826:
                    if (className.equals(decodeString(56, 2246, '\ud6bd').intern())) {
                        index = 93;
                        break l1;
                    }
                    break;
                case 787683072:
                    if (className.equals(decodeString(12, 1116, '\ua990').intern())) {
                        index = 54;
                        break l1;
                    }
                    break;
                case 824636291:
                    if (className.equals(decodeString(21, 219, '\u3f1f').intern())) {
                        index = 12;
                        break l1;
                    }
                    break;
                case 830238336:
                    if ((className.equals(decodeString(14, 1212, '\0').intern()) ? 49 : 64) != 49) {
                        break;
                    }
                    index = 59;
                    break l1;
                case 849576491:
                    if (className.equals(decodeString(19, 765, '\0').intern())) {
                        index = 36;
                        break l1;
                    }
                    break;
                case 879499863:
                    if (className.equals(decodeString(50, 1632, '\u66e1').intern())) {
                        index = 77;
                        break l1;
                    }
                    break;
                case 888727913:
                    if (className.equals(decodeString(19, 35, '\0').intern())) {
                        index = 1;
                        break l1;
                    }
                    break;
                case 892841421:
                    if (className.equals(decodeString(11, 1020, '\0').intern())) {
                        index = 49;
                        break l1;
                    }
                    break;
                case 897829864:
                    if (className.equals(decodeString(11, 1420, '\uc026').intern())) {
                        index = 70;
                        break l1;
                    }
                    break;
                case 923005467:
                    if ((className.equals(decodeString(22, 54, '\u35f2').intern()) ? 89 : 41) != 89) {
                        break;
                    }
                    index = 2;
                    break l1;
                case 937908693:
                    if (className.equals(decodeString(23, 2414, '\u8a8d').intern())) {
                        index = 98;
                        break l1;
                    }
                    break;
                case 959888309:
                    if (className.equals(decodeString(61, 1325, '\0').intern())) {
                        index = 66;
                        break l1;
                    }
                    break;
                case 963675317:
                    if (className.equals(decodeString(50, 392, '\u76ea').intern())) {
                        index = 20;
                        break l1;
                    }
                    break;
                case 989671232:
                    if (className.equals(decodeString(26, 1762, '\ufcf9').intern())) {
                        index = 80;
                        break l1;
                    }
                    break;
                case 1014009286:
                    if (className.equals(decodeString(21, 1846, '\u8ca0').intern())) {
                        index = 82;
                        break l1;
                    }
                    break;
                case 1015801832:
                    if (className.equals(decodeString(25, 2573, '\0').intern())) {
                        int next = secondaryCounter + 43;
                        primaryCounter = next % 128;
                        int parity = next % 2;
                        index = 105;
                        break l1;
                    }
                    break;
                case 1027072306:
                    if (className.equals(decodeString(36, 340, '\0').intern())) {
                        index = 18;
                        break l1;
                    }
                    break;
                case 1074855404:
                    if (className.equals(decodeString(21, 2302, '\0').intern())) {
                        index = 94;
                        break l1;
                    }
                    break;
                case 1079743836:
                    if (className.equals(decodeString(22, 2376, '\u5c4e').intern())) {
                        int next = secondaryCounter + 109;
                        primaryCounter = next % 128;
                        int parity = next % 2;
                        index = 96;
                        break l1;
                    }
                    break;
                case 1090486275:
                    if (className.equals(decodeString(52, 1562, '\0').intern())) {
                        index = 75;
                        break l1;
                    }
                    break;
                case 1138147458:
                    if (className.equals(decodeString(19, 1245, '\0').intern())) {
                        // From secondaryCounter 1, next = 100 is even, which gives index 61,
                        // MtgBidCommonHandler. An odd sum gives 98,
                        // AdEventRelay.InterVideoListenerWrapper. Other cases also rewrite
                        // secondaryCounter, so this name can resolve to either class over time.
                        int next = secondaryCounter + 99;
                        primaryCounter = next % 128;
                        if (next % 2 != 0) {
                            index = 98;
                            break l1;
                        }
                        index = 61;
                        break l1;
                    }
                    break;
                case 1139753057:
                    if (className.equals(decodeString(12, 1008, '\0').intern())) {
                        index = 48;
                        break l1;
                    }
                    break;
                case 1163838042:
                    if (className.equals(decodeString(12, 609, '\u40c4').intern())) {
                        index = 28;
                        break l1;
                    }
                    break;
                case 1184739253:
                    if (className.equals(decodeString(27, 2483, '\0').intern())) {
                        index = 101;
                        break l1;
                    }
                    break;
                case 1194888483:
                    if (className.equals(decodeString(15, 735, '\0').intern())) {
                        index = 34;
                        break l1;
                    }
                    break;
                case 1253985693:
                    if (className.equals(decodeString(25, 890, '\u1ae4').intern())) {
                        index = 42;
                        break l1;
                    }
                    break;
                case 1297340448:
                    if (className.equals(decodeString(20, 307, '\u580f').intern())) {
                        index = 16;
                        break l1;
                    }
                    break;
                case 1306792763:
                    if (className.equals(decodeString(27, 485, '\uec88').intern())) {
                        // A match sets index to 1, which the next check replaces with 23
                        // (MTGInterstitialVideoHandler). A mismatch leaves 0 and takes the plain
                        // break to index -1.
                        index = 1;
                    }
                    if (index != 0) {
                        index = 23;
                        break l1;
                    }
                    break;
                case 1331885131:
                    if (className.equals(decodeString(15, 1264, '\u817c').intern())) {
                        index = 62;
                        break l1;
                    }
                    break;
                case 1355875652:
                    if (className.equals(decodeString(55, 1493, '\0').intern())) {
                        index = 73;
                        break l1;
                    }
                    break;
                case 1357502028:
                    if (className.equals(decodeString(16, 1100, '\0').intern())) {
                        int next = primaryCounter + 73;
                        secondaryCounter = next % 128;
                        int parity = next % 2;
                        index = 53;
                        break l1;
                    }
                    break;
                case 1448823153:
                    if (className.equals(decodeString(16, 96, '\uf78f').intern())) {
                        // With secondaryCounter at its initial 1, next = 78 is even and yields
                        // index 4, AbstractActivity. An odd sum yields 2, MTGRewardVideoActivity.
                        int next = secondaryCounter + 77;
                        primaryCounter = next % 128;
                        if (next % 2 != 0) {
                            index = 2;
                            break l1;
                        }
                        index = 4;
                        break l1;
                    }
                    break;
                case 1491724830:
                    if (className.equals(decodeString(37, 934, '\uf6fe').intern())) {
                        index = 45;
                        break l1;
                    }
                    break;
                case 1505622627:
                    if (className.equals(decodeString(16, 2398, '\u5418').intern())) {
                        index = 97;
                        break l1;
                    }
                    break;
                case 1541095059:
                    if (className.equals(decodeString(21, 784, '\u9ba0').intern())) {
                        int next = secondaryCounter + 51;
                        primaryCounter = next % 128;
                        int parity = next % 2;
                        index = 37;
                        break l1;
                    }
                    break;
                case 1607057168:
                    if (className.equals(decodeString(11, 1089, '\0').intern())) {
                        index = 52;
                        break l1;
                    }
                    break;
                case 1659288939:
                    if (className.equals(decodeString(11, 879, '\u0feb').intern())) {
                        index = 41;
                        break l1;
                    }
                    break;
                case 1704806948:
                    if (className.equals(decodeString(14, 1548, '\0').intern())) {
                        index = 74;
                        break l1;
                    }
                    break;
                case 1744647888:
                    if (className.equals(decodeString(24, 2531, '\0').intern())) {
                        index = 103;
                        break l1;
                    }
                    break;
                case 1746536452:
                    if (className.equals(decodeString(47, 1431, '\ue720').intern())) {
                        index = 71;
                        break l1;
                    }
                    break;
                case 1792690910:
                    if (className.equals(decodeString(22, 442, '\u8b92').intern())) {
                        index = 21;
                        break l1;
                    }
                    break;
                case 1870619408:
                    if (className.equals(decodeString(21, 2598, '\u6141').intern())) {
                        index = 106;
                        break l1;
                    }
                    break;
                case 1884374718:
                    if (className.equals(decodeString(21, 512, '\ud9e6').intern())) {
                        index = 24;
                        break l1;
                    }
                    break;
                case 1991923194:
                    // Inverted form. A mismatch sets index to 1, so index != 1 fails and the plain
                    // break leads to -1. A match keeps 0 and sets 58, RoverCampaignUnit.
                    if (!className.equals(decodeString(17, 1195, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 58;
                        break l1;
                    }
                    break;
                case 2004707743:
                    if (className.equals(decodeString(49, 1937, '\ue2ad').intern())) {
                        index = 85;
                        break l1;
                    }
                    break;
                case 2038381641:
                    if (className.equals(decodeString(15, 750, '\ua6ea').intern())) {
                        index = 35;
                        break l1;
                    }
                    break;
                case 2095560678:
                    // Same inverted form as above. Only a match reaches index 69, BidResponsed; a
                    // mismatch ends at -1.
                    if (!className.equals(decodeString(12, 1408, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 69;
                        break l1;
                    }
                    break;
                case 2118015322:
                    if (className.equals(decodeString(43, 1031, '\ube2e').intern())) {
                        index = 50;
                        break l1;
                    }
                    break;
                default:
                    break;
            }
            // Reached by every plain break, including the default for an unknown hash. Any name
            // that no case confirms therefore ends with null.
            index = -1;
        }
        // Maps the chosen index to a class. Several pairs of indices, such as 17 and 18, 19 and
        // 20, 28 and 29, and 88 and 89, return the same class, so two different names can resolve
        // to one class.
        switch (index) {
            case 0:
                return MTGConfiguration.class;
            case 1:
                return MIntegralSDKFactory.class;
            case 2:
                return MTGRewardVideoActivity.class;
            case 3:
                return VideoWebViewActivity.class;
            case 4:
                return AbstractActivity.class;
            case 5:
                return AbstractJSActivity.class;
            case 6:
                return InteractiveShowActivity.class;
            case 7:
                return MTGActivity.class;
            case 8:
                return MTGCommonActivity.class;
            case 9:
                return MTGAuthorityActivity.class;
            case 10:
                return Campaign.class;
            case 11:
                return CampaignEx.class;
            case 12:
                return InterVideoOutListener.class;
            case 13:
                return InterstitialVideoListener.class;
            case 14:
                return RewardVideoListener.class;
            case 15:
                return MTGInterstitialActivity.class;
            case 16:
                return InterstitialListener.class;
            case 17:
            case 18:
                return MTGBannerView.class;
            case 19:
            case 20:
                return MTGBannerWebView.class;
            case 21:
                return MTGInterstitialHandler.class;
            case 22:
                return MTGInteractiveHandler.class;
            case 23:
                return MTGInterstitialVideoHandler.class;
            case 24:
                return MTGRewardVideoHandler.class;
            case 25:
                return MTGBidInterstitialVideoHandler.class;
            case 26:
                return MTGBidRewardVideoHandler.class;
            case 27:
                return InteractiveAdsListener.class;
            case 28:
            case 29:
                return WallFragment.class;
            case 30:
                return NativeListener.class;
            case 31:
                return NativeListener.NativeTrackingListener.class;
            case 32:
                return NativeListener.NativeAdListener.class;
            case 33:
                return AppWallTrackingListener.class;
            case 34:
                return TabListFragment.class;
            case 35:
                return ShuffleFragment.class;
            case 36:
                return MintegralAdActivity.class;
            case 37:
                return BottomRefreshListView.class;
            case 38:
                return TabPageIndicator.class;
            case 39:
            case 40:
                return WallViewPager.class;
            case 41:
                return WallService.class;
            case 42:
                return ImpressionCampaignExModel.class;
            case 43:
                return TabListView.class;
            case 44:
            case 45:
                return WallView.class;
            case 46:
                return CampaignUnit.class;
            case 47:
                return InteractiveAdsCamPaignTag.class;
            case 48:
                return BaseFragment.class;
            case 49:
            case 50:
                return BrowserView.class;
            case 51:
                return WebViewFragment.class;
            case 52:
                return AppReceiver.class;
            case 53:
                return CommonJumpLoader.class;
            case 54:
            case 55:
                return MTGImageView.class;
            case 56:
                return MIntegralSDK.class;
            case 57:
                return MIntegralConstans.class;
            case 58:
                return RoverCampaignUnit.class;
            case 59:
                return MtgWallHandler.class;
            case 60:
                return MTGOfferWallHandler.class;
            case 61:
                return MtgBidCommonHandler.class;
            case 62:
                return LoadingActivity.class;
            case 63:
                return IDownloadListener.class;
            case 64:
                return Interactive.class;
            case 65:
            case 66:
                return InteractiveWebView.class;
            case 67:
                return interstitial.class;
            case 68:
                return BidManager.class;
            case 69:
                return BidResponsed.class;
            case 70:
            case 71:
                return BaseWebView.class;
            case 72:
            case 73:
                return WindVaneWebView.class;
            case 74:
            case 75:
                return MTGAlertDialog.class;
            case 76:
            case 77:
                return MintegralVideoView.class;
            case 78:
            case 79:
                return MintegralVastEndCardView.class;
            case 80:
            case 81:
                return MintegralNativeEndCardView.class;
            case 82:
            case 83:
                return MintegralClickCTAView.class;
            case 84:
            case 85:
                return MintegralBaseView.class;
            case 86:
            case 87:
                return MintegralClickMiniCardView.class;
            case 88:
            case 89:
                return MintegralContainerView.class;
            case 90:
            case 91:
                return MintegralH5EndCardView.class;
            case 92:
            case 93:
                return MintegralLandingPageView.class;
            case 94:
            case 95:
                return MintegralPlayableView.class;
            case 96:
                return OnMTGMediaViewListener.class;
            case 97:
                return BannerAdListener.class;
            // Indices 98 to 107 resolve to the listener wrappers declared in this class rather
            // than to SDK classes.
            case 98:
                return AdEventRelay.InterVideoListenerWrapper.class;
            case 99:
                return InterstitialAdapter.class;
            case 100:
                return InteractiveAdRelay.class;
            case 101:
                return InterstitialVideoAdapter.class;
            case 102:
                return RewardVideoAdapter.class;
            case 103:
                return NativeEventRelay.class;
            case 104:
                return NativeAdListenerAdapter.class;
            case 105:
                return AppWallRelay.class;
            case 106:
                return MediaViewListenerAdapter.class;
            case 107:
                return BannerAdListenerAdapter.class;
            // Index -1, set for unknown or unconfirmed names, ends here with null.
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // Captured so the anonymous handlers can build inner adapters bound to this relay. Inside
        // each Handler2, this refers to the handler, not the relay.
        final AdEventRelay relay = this;
        // Keys are decoded names, each paired with one Handler2. A later put with an equal key
        // would replace the earlier handler, so all 21 decoded names must differ for every entry
        // to survive.
        Map<String, Handler2> table = new HashMap<String, Handler2>();

        // 批量构造各监听器包装器。
        table.put(decodeString(15, 2637, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                // Ignores args and ctx and returns the SDK instance from MIntegralSDKFactory.
                return AdEventRelay.getSdk();
            }
        });
        table.put(decodeString(13, 2652, '\uf132').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                // Handlers read args by position. Element 0 must be an MTGRewardVideoActivity
                // here; another type makes the cast throw ClassCastException, and an empty list
                // throws IndexOutOfBoundsException.
                return AdEventRelay.getCampaign((MTGRewardVideoActivity) args.get(0));
            }
        });
        table.put(decodeString(14, 2665, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                // Expects a CampaignEx at position 0. The handlers that follow take the same
                // single argument and differ only in which field they read.
                return AdEventRelay.getPackageName((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(11, 2679, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return AdEventRelay.getClickUrl((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(11, 2690, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                // The int result is boxed with Integer.valueOf because Handler2.handle returns
                // Object.
                return Integer.valueOf(AdEventRelay.getLinkType((CampaignEx) args.get(0)));
            }
        });
        table.put(decodeString(11, 2701, '\ubc25').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return AdEventRelay.getImageUrl((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(10, 2712, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return AdEventRelay.getIconUrl((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(7, 2722, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return AdEventRelay.getCampaignId((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(8, 2729, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return AdEventRelay.getAdvertiserId((CampaignEx) args.get(0));
            }
        });
        table.put(decodeString(23, 2737, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                // Takes two positional arguments, the banner view and then its listener, and
                // returns null because the setter has no result.
                AdEventRelay.setBannerListener((MTGBannerView) args.get(0), (BannerAdListener) args.get(1));
                return null;
            }
        });
        table.put(decodeString(9, 2760, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                return Integer.valueOf(AdEventRelay.getAdType((CampaignEx) args.get(0)));
            }
        });
        table.put(decodeString(29, 2769, '\ud430').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterVideoOutListener inner = (InterVideoOutListener) args.get(0);
                // Returns a wrapper holding inner and ctx. ctx is passed to every dispatch the
                // wrapper makes. inner may be null, in which case callbacks are reported but not
                // forwarded.
                return wrapInterVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(28, 2798, '\uda6a').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterstitialListener inner = (InterstitialListener) args.get(0);
                return wrapInterstitialListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(30, 2826, '\ufc85').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InteractiveAdsListener inner = (InteractiveAdsListener) args.get(0);
                return wrapInteractiveAdsListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(33, 2856, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterstitialVideoListener inner = (InterstitialVideoListener) args.get(0);
                return wrapInterstitialVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(27, 2889, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                RewardVideoListener inner = (RewardVideoListener) args.get(0);
                return wrapRewardVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(30, 2916, '\u9f3c').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                NativeListener.NativeTrackingListener inner = (NativeListener.NativeTrackingListener) args.get(0);
                return wrapNativeTrackingListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(24, 2946, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                NativeListener.NativeAdListener inner = (NativeListener.NativeAdListener) args.get(0);
                return wrapNativeAdListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(31, 2970, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                AppWallTrackingListener inner = (AppWallTrackingListener) args.get(0);
                return wrapAppWallListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(27, 3001, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                OnMTGMediaViewListener inner = (OnMTGMediaViewListener) args.get(0);
                return wrapMediaViewListener(relay, inner, ctx);
            }
        });
        table.put(decodeString(24, 3028, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                BannerAdListener inner = (BannerAdListener) args.get(0);
                return wrapBannerListener(relay, inner, ctx);
            }
        });
        // Advances the shared helper counter once all entries are in place. The map is returned as
        // built.
        counter = (counter2 + 103) % 128;
        return table;
    }

    /**
     * Each static helper below wraps one SDK call and advances counter and counter2. These
     * counters are shared with decodeString and with the wrap methods.
     */
    static Object getSdk() {
        counter = (counter2 + 55) % 128;
        Object sdk = MIntegralSDKFactory.getMIntegralSDK();
        counter2 = (counter + 47) % 128;
        return sdk;
    }

    static CampaignEx getCampaign(MTGRewardVideoActivity activity) {
        counter = (counter2 + 125) % 128;
        // Reads the CampaignEx held by the activity. The value is captured before any counter
        // check and returned as is.
        CampaignEx campaign = activity.getCampaignEx();
        int step = counter2 + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            ((AdEventRelay) null).superHashCode();
        }
        return campaign;
    }

    static String getPackageName(CampaignEx ex) {
        int step = counter2 + 41;
        counter = step % 128;
        String packageName = ex.getPackageName();
        if (step % 2 != 0) {
            int trap = 49 / 0;
        }
        step = counter2 + 121;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 57 / 0;
        }
        return packageName;
    }

    static String getClickUrl(CampaignEx ex) {
        counter2 = (counter + 119) % 128;
        String clickUrl = ex.getClickURL();
        counter = (counter2 + 101) % 128;
        return clickUrl;
    }

    static int getLinkType(CampaignEx ex) {
        int step = counter + 37;
        counter2 = step % 128;
        // The link type is read before either parity check, so the returned value does not depend
        // on the counters.
        int linkType = ex.getLinkType();
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        step = counter + 75;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return linkType;
    }

    static String getImageUrl(CampaignEx ex) {
        counter = (counter2 + 3) % 128;
        String imageUrl = ex.getImageUrl();
        counter = (counter2 + 83) % 128;
        return imageUrl;
    }

    static String getIconUrl(CampaignEx ex) {
        int step = counter2 + 13;
        counter = step % 128;
        String iconUrl = ex.getIconUrl();
        if (step % 2 != 0) {
            ((AdEventRelay) null).superHashCode();
        }
        step = counter + 67;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return iconUrl;
    }

    static String getCampaignId(CampaignEx ex) {
        int step = counter2 + 13;
        counter = step % 128;
        String id = ex.getId();
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return id;
    }

    static String getAdvertiserId(CampaignEx ex) {
        counter2 = (counter + 11) % 128;
        String advId = ex.getAdvId();
        int step = counter2 + 83;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = ((Object[]) null).length;
        }
        return advId;
    }

    static void setBannerListener(MTGBannerView view, BannerAdListener listener) {
        counter2 = (counter + 79) % 128;
        // Sets the view's banner listener through the SDK setter. The handler passes whatever
        // listener the caller supplied, wrapped or not.
        view.setBannerAdListener(listener);
        int step = counter2 + 39;
        counter = step % 128;
        if (step % 2 != 0) {
            ((AdEventRelay) null).superHashCode();
        }
    }

    static int getAdType(CampaignEx ex) {
        int step = counter2 + 51;
        counter = step % 128;
        int adType = ex.getAdType();
        if (step % 2 != 0) {
            int trap = 50 / 0;
        }
        step = counter + 23;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return adType;
    }

    static InterVideoListenerWrapper wrapInterVideoListener(AdEventRelay relay, InterVideoOutListener listener, BridgeContext ctx) {
        // relay.new binds the wrapper to the relay argument, so the wrapper's dispatch calls go to
        // that relay. These wrap methods are static and have no this of their own.
        InterVideoListenerWrapper wrapper = relay.new InterVideoListenerWrapper(listener, ctx);
        int step = counter + 121;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = 57 / 0;
        }
        return wrapper;
    }

    static InterstitialAdapter wrapInterstitialListener(AdEventRelay relay, InterstitialListener listener, BridgeContext ctx) {
        // Same pattern as wrapInterVideoListener, for InterstitialListener. The counter update
        // after construction does not change the returned wrapper.
        InterstitialAdapter wrapper = relay.new InterstitialAdapter(listener, ctx);
        counter = (counter2 + 89) % 128;
        return wrapper;
    }

    static InteractiveAdRelay wrapInteractiveAdsListener(AdEventRelay relay, InteractiveAdsListener listener, BridgeContext ctx) {
        InteractiveAdRelay wrapper = relay.new InteractiveAdRelay(listener, ctx);
        int step = counter + 31;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return wrapper;
    }

    static InterstitialVideoAdapter wrapInterstitialVideoListener(AdEventRelay relay, InterstitialVideoListener listener, BridgeContext ctx) {
        InterstitialVideoAdapter wrapper = relay.new InterstitialVideoAdapter(listener, ctx);
        counter = (counter2 + 61) % 128;
        return wrapper;
    }

    static RewardVideoAdapter wrapRewardVideoListener(AdEventRelay relay, RewardVideoListener listener, BridgeContext ctx) {
        RewardVideoAdapter wrapper = relay.new RewardVideoAdapter(listener, ctx);
        counter2 = (counter + 21) % 128;
        return wrapper;
    }

    static NativeEventRelay wrapNativeTrackingListener(AdEventRelay relay, NativeListener.NativeTrackingListener listener, BridgeContext ctx) {
        NativeEventRelay wrapper = relay.new NativeEventRelay(listener, ctx);
        int step = counter2 + 5;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 27 / 0;
        }
        return wrapper;
    }

    static NativeAdListenerAdapter wrapNativeAdListener(AdEventRelay relay, NativeListener.NativeAdListener listener, BridgeContext ctx) {
        NativeAdListenerAdapter wrapper = relay.new NativeAdListenerAdapter(listener, ctx);
        int step = counter2 + 81;
        counter = step % 128;
        if (step % 2 != 0) {
            int trap = 83 / 0;
        }
        return wrapper;
    }

    static AppWallRelay wrapAppWallListener(AdEventRelay relay, AppWallTrackingListener listener, BridgeContext ctx) {
        AppWallRelay wrapper = relay.new AppWallRelay(listener, ctx);
        int step = counter + 121;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return wrapper;
    }

    static MediaViewListenerAdapter wrapMediaViewListener(AdEventRelay relay, OnMTGMediaViewListener listener, BridgeContext ctx) {
        MediaViewListenerAdapter wrapper = relay.new MediaViewListenerAdapter(listener, ctx);
        int step = counter + 53;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = ((Object[]) null).length;
        }
        return wrapper;
    }

    static BannerAdListenerAdapter wrapBannerListener(AdEventRelay relay, BannerAdListener listener, BridgeContext ctx) {
        BannerAdListenerAdapter wrapper = relay.new BannerAdListenerAdapter(listener, ctx);
        counter2 = (counter + 101) % 128;
        return wrapper;
    }

    // Control-flow counters: the parity of their sums decides whether a trap is triggered.
    static int counter2 = 1;
    static int counter = 0;

    private static char[] keyTable;

    private static long decodeKey;

    /**
     * Builds len chars from keyTable starting at off. Each char is keyTable[off + n] XOR salt XOR
     * the low 16 bits of n × decodeKey. At n = 0 the product is 0, so only the salt changes the
     * first table char.
     */
    private static String decodeString(int len, int off, char salt) {
        // Advances counter2 from counter. Most outer-class calls decode a name, so decoding moves
        // the same counters the helpers use.
        counter2 = (counter + 53) % 128;
        char[] buf = new char[len];
        for (int n = 0; n < len; n++) {
            // n × decodeKey is a long and may wrap on overflow. Only its low 16 bits matter after
            // the char cast, combined with the 16-bit XOR of table char and salt.
            buf[n] = (char) (keyTable[off + n] ^ salt ^ (n * decodeKey));
        }
        int step = counter + 17;
        counter2 = step % 128;
        if (step % 2 == 0) {
            ((AdEventRelay) null).superHashCode();
        }
        // A new String is built on every call. Callers intern it, so repeated decodes of the same
        // name yield one shared instance.
        return new String(buf);
    }

    /**
     * Generic rethrow: the unchecked cast to T lets a checked Throwable leave without a throws
     * clause. The RuntimeException return type lets callers write throw rethrow(t), so the
     * compiler sees that path end. The method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

    private static char[] stringTable;

    /**
     * Wraps a Mintegral banner listener: each callback is reported first and then
     * forwarded to the wrapped listener, if there is one.
     */
    class BannerAdListenerAdapter implements BannerAdListener, TracebackListener {
        /**
         * Static, so lastState and nextState are shared by every banner adapter rather than kept
         * per instance.
         */
        private static int lastState;
        private static int nextState = 1;
        /**
         * This class's own 237-char table and multiplier for its decodeString. Inside the adapter
         * these names hide the outer keyTable.
         */
        private static char[] keyTable = new char[237];
        private static long keyMultiplier = 134457805570009392L;
        /**
         * Set by the field initializer, which runs before the constructor body, so outerClass is
         * ready for every callback.
         */
        private AdEventRelay outerClass = AdEventRelay.this;
        private BannerAdListener delegate;
        private BridgeContext adInfo;

        BannerAdListenerAdapter(BannerAdListener delegate, BridgeContext adInfo) {
            this.delegate = delegate;
            this.adInfo = adInfo;
        }

        @Override
        public void onLoadFailed(String msg) {
            int i1 = lastState + 63;
            nextState = i1 % 128;
            int i2 = i1 % 2;
            int i3 = 1;
            if (i2 == 0) {
                AdEventRelay relay = outerClass;
                BridgeContext context = adInfo;
                String event = decodeString(42, 0, '\u8905').intern();
                Object[] args = new Object[0];
                args[1] = msg;
                relay.dispatch(this, context, event, args);
                if (delegate == null) {
                    return;
                }
            } else {
                // Reports the failure message first. The return for a null delegate comes only
                // after the report, so a banner without an app listener is still reported.
                outerClass.dispatch(this, adInfo, decodeString(29, 0, '\u8905').intern(), msg);
                if ((delegate == null ? 0 : i3) == 0) {
                    return;
                }
            }
            // Forwarded only after dispatch has run, so the relay sees the callback even if the
            // app listener then throws.
            delegate.onLoadFailed(msg);
            int i4 = nextState + 123;
            lastState = i4 % 128;
            if (i4 % 2 != 0) {}
        }

        @Override
        public void onLoadSuccessed() {
            int i1 = lastState + 81;
            nextState = i1 % 128;
            if ((i1 % 2 == 0 ? 1 : 0) != 0) {
                outerClass.dispatch(this, adInfo, decodeString(44, 61, '\0').intern(), new Object[1]);
                if ((delegate != null ? 77 : 20) != 77) {
                    return;
                }
            } else {
                // Passes no extra arguments. This is the odd-step path, and it returns after the
                // report when no delegate was wrapped.
                outerClass.dispatch(this, adInfo, decodeString(32, 29, '\0').intern());
                if (delegate == null) {
                    return;
                }
            }
            int i2 = nextState + 77;
            lastState = i2 % 128;
            int i3 = i2 % 2;
            // Here the counter step runs before forwarding, while in onLoadFailed it runs after.
            // Neither order changes what reaches the delegate.
            delegate.onLoadSuccessed();
        }

        @Override
        public void onLogImpression() {
            int i1 = nextState + 33;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            // Reports the impression without arguments. The 49 and 68 markers below reduce to a
            // non-null test on delegate.
            outerClass.dispatch(this, adInfo, decodeString(32, 61, '\u4888').intern());
            if ((delegate != null ? 49 : 68) != 68) {
                delegate.onLogImpression();
                int i3 = lastState + 99;
                nextState = i3 % 128;
                if (i3 % 2 == 0) {}
            }
        }

        @Override
        public void onClick() {
            int i1 = lastState + 63;
            nextState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(24, 93, '\0').intern());
            // 87 marks a delegate and 26 its absence. Both inner paths call delegate.onClick with
            // no arguments.
            if ((delegate != null ? 87 : 26) != 26) {
                int i3 = nextState + 121;
                lastState = i3 % 128;
                if ((i3 % 2 != 0 ? 54 : 50) != 54) {
                    delegate.onClick();
                } else {
                    delegate.onClick();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
            int i3 = nextState + 103;
            lastState = i3 % 128;
            if ((i3 % 2 != 0 ? 57 : 78) != 78) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }

        @Override
        public void onLeaveApp() {
            int i1 = nextState + 23;
            lastState = i1 % 128;
            int i2 = i1 % 2 != 0 ? 32 : 48;
            int i3 = 0;
            if (i2 != 48) {
                outerClass.dispatch(this, adInfo, decodeString(46, 45, '\0').intern());
                if ((delegate == null ? 1 : i3) == 1) {
                    return;
                }
            } else {
                // On an even step the report uses the 27-char name. Both branches return before
                // forwarding when there is no delegate.
                outerClass.dispatch(this, adInfo, decodeString(27, 117, '\0').intern());
                if ((delegate != null ? 1 : i3) != 1) {
                    return;
                }
            }
            // Reached in either branch only with a non-null delegate. The two paths differ only in
            // the decoded name they report.
            delegate.onLeaveApp();
            int i4 = nextState + 93;
            lastState = i4 % 128;
            int i5 = i4 % 2;
        }

        @Override
        public void showFullScreen() {
            int i1 = nextState + 101;
            lastState = i1 % 128;
            if (i1 % 2 != 0) {
                outerClass.dispatch(this, adInfo, decodeString(6, 31751, '\0').intern(), new Object[1]);
                if ((delegate != null ? 98 : 53) == 53) {
                    return;
                }
            } else {
                // On an even step the report carries no extra arguments. 60 marks a delegate, and
                // without one the method returns after reporting.
                outerClass.dispatch(this, adInfo, decodeString(31, 144, '\0').intern());
                if ((delegate != null ? 60 : 70) != 60) {
                    return;
                }
            }
            delegate.showFullScreen();
            int i2 = nextState + 115;
            lastState = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void closeFullScreen() {
            int i1 = nextState + 49;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(32, 175, '\u28db').intern());
            // 1 means a delegate exists. Without one, closeFullScreen is reported and not
            // forwarded.
            if ((delegate != null ? 1 : 0) != 0) {
                int i3 = nextState + 91;
                lastState = i3 % 128;
                if ((i3 % 2 != 0 ? 40 : 99) != 40) {
                    delegate.closeFullScreen();
                } else {
                    delegate.closeFullScreen();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
            }
        }

        @Override
        public void onCloseBanner() {
            int i1 = nextState + 73;
            lastState = i1 % 128;
            int i2 = i1 % 2;
            outerClass.dispatch(this, adInfo, decodeString(30, 207, '\u378c').intern());
            // 84 marks a delegate and 92 its absence.
            if ((delegate != null ? 84 : 92) == 84) {
                int i3 = nextState + 117;
                lastState = i3 % 128;
                int i4 = i3 % 2;
                delegate.onCloseBanner();
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener through TracebackListener. It is null when the adapter
            // was made without one.
            int i1 = nextState + 9;
            lastState = i1 % 128;
            BannerAdListener listener;
            if ((i1 % 2 != 0 ? 92 : 1) != 1) {
                listener = this.delegate;
                try {
                    ((BannerAdListenerAdapter) null).superHashCode();
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                listener = this.delegate;
            }
            int i2 = lastState + 13;
            nextState = i2 % 128;
            int i3 = i2 % 2;
            return listener;
        }

        /**
         * Each char is keyTable[offset + i4] XOR the low 16 bits of i4 × keyMultiplier XOR key.
         * offset + length must stay within the 237-char table; for example, the call with length
         * 30 at offset 207 ends at index 236.
         */
        private static String decodeString(int length, int offset, char key) {
            int i3 = nextState + 83;
            lastState = i3 % 128;
            if (i3 % 2 != 0) {}
            char[] decoded = new char[length];
            int i4 = 0;
            while ((i4 < length ? 1 : 0) == 1) {
                // The counter updates inside the loop do not touch i4 or offset, so the decoded
                // text depends only on the arguments and the table.
                decoded[i4] = (char) (int) (keyTable[offset + i4] ^ i4 * keyMultiplier ^ key);
                i4++;
                int i5 = nextState + 43;
                lastState = i5 % 128;
                if (i5 % 2 != 0) {}
            }
            return new String(decoded);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private static char[] obfKeyChars;
    static int keyIntA = 1;

    /**
     * Reports each media-view callback, including fullscreen changes, redirections, clicks and
     * video start, to the owning relay with its arguments. It then forwards the callback to the
     * wrapped listener when one was given.
     */
    class MediaViewListenerAdapter implements OnMTGMediaViewListener, TracebackListener {
        // Opaque control-flow state that drives the branches below.
        private static int flowSeed;
        private static int flowState = 1;
        /**
         * 278-char table and multiplier read by this class's decodeString, separate from the
         * tables of the outer class and the other adapters.
         */
        private static char[] obfuscatedChars = new char[278];
        private static long obfuscationKey = -2919921116508426318L;

        private OnMTGMediaViewListener delegate;
        private BridgeContext session;
        /**
         * Set in the constructor to the relay that created this adapter. Every dispatch call in
         * this class goes to it.
         */
        private AdEventRelay owner;

        MediaViewListenerAdapter(OnMTGMediaViewListener listener, BridgeContext bridgeContext) {
            this.delegate = listener;
            this.session = bridgeContext;
            this.owner = AdEventRelay.this;
        }

        @Override
        public void onEnterFullscreen() {
            int step = flowSeed + 9;
            flowState = step % 128;
            int parity = step % 2;
            // Reports before forwarding, with no arguments beyond the event name.
            this.owner.dispatch(this, this.session, decodeString(40, 0, '\0').intern());
            if (this.delegate != null) {
                step = flowState + 125;
                flowSeed = step % 128;
                parity = step % 2;
                this.delegate.onEnterFullscreen();
                step = flowSeed + 117;
                flowState = step % 128;
                parity = step % 2;
            }
            step = flowState + 95;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onExitFullscreen() {
            int n;
            // No counter step precedes the report here. n is 0 with a delegate and 1 without, and
            // only n = 0 forwards.
            this.owner.dispatch(this, this.session, decodeString(39, 40, '\0').intern());
            if (this.delegate != null) {
                n = 0;
            } else {
                n = 1;
            }
            if (n != 1) {
                int step = flowState + 75;
                flowSeed = step % 128;
                int parity = step % 2;
                this.delegate.onExitFullscreen();
                step = flowState + 111;
                flowSeed = step % 128;
                parity = step % 2;
            }
        }

        @Override
        public void onStartRedirection(Campaign criteria, String url) {
            // Passes the campaign and URL in callback order, so dispatch receives them as two
            // varargs elements.
            this.owner.dispatch(this, this.session, decodeString(41, 79, '\0').intern(), criteria, url);
            boolean flag;
            if (this.delegate == null) {
                flag = true;
            } else {
                flag = false;
            }
            if (!flag) {
                int step = flowState + 63;
                flowSeed = step % 128;
                if (step % 2 != 0) {
                    this.delegate.onStartRedirection(criteria, url);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    this.delegate.onStartRedirection(criteria, url);
                }
            }
            int step = flowSeed + 77;
            flowState = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onFinishRedirection(Campaign criteria, String url) {
            int step = flowState + 115;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                String event = decodeString(122, 97, '\0').intern();
                Object[] args = new Object[3];
                args[0] = criteria;
                args[0] = url;
                this.owner.dispatch(this, this.session, event, args);
                if (this.delegate == null) {
                    return;
                }
            } else {
                // On an even step, campaign and URL are reported together. The null check follows
                // the report in both paths, so the relay sees the callback even without a
                // delegate.
                this.owner.dispatch(this, this.session, decodeString(42, 120, '\0').intern(), criteria, url);
                if (this.delegate == null) {
                    return;
                }
            }
            this.delegate.onFinishRedirection(criteria, url);
            step = flowState + 73;
            flowSeed = step % 128;
            int parity = step % 2;
        }

        @Override
        public void onRedirectionFailed(Campaign criteria, String url) {
            int step = flowSeed + 9;
            flowState = step % 128;
            int parity = step % 2;
            // Reports the failed redirection with both arguments before the optional forward. The
            // counter steps around it do not affect either call.
            this.owner.dispatch(this, this.session, decodeString(42, 162, '\u887b').intern(), criteria, url);
            if (this.delegate != null) {
                step = flowSeed + 51;
                flowState = step % 128;
                parity = step % 2;
                this.delegate.onRedirectionFailed(criteria, url);
            }
            step = flowSeed + 43;
            flowState = step % 128;
            parity = step % 2;
        }

        @Override
        public void onVideoAdClicked(Campaign criteria) {
            int n;
            int step = flowState + 59;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                n = 8;
            } else {
                n = 40;
            }
            int parity;
            if (n != 8) {
                // Reached when step is even, which gives n = 40. The campaign is the only extra
                // argument, and a null delegate returns after one more counter step.
                this.owner.dispatch(this, this.session, decodeString(39, 204, '\0').intern(), criteria);
                if (this.delegate == null) {
                    step = flowState + 59;
                    flowSeed = step % 128;
                    parity = step % 2;
                    return;
                }
            } else {
                String event = decodeString(44, 4727, '\0').intern();
                Object[] args = new Object[1];
                args[1] = criteria;
                this.owner.dispatch(this, this.session, event, args);
                if (this.delegate == null) {
                    step = flowState + 59;
                    flowSeed = step % 128;
                    parity = step % 2;
                    return;
                }
            }
            // Only reached with a non-null delegate. The counter advances before and after the
            // forward.
            step = flowSeed + 123;
            flowState = step % 128;
            parity = step % 2;
            this.delegate.onVideoAdClicked(criteria);
            step = flowState + 59;
            flowSeed = step % 128;
            parity = step % 2;
        }

        @Override
        public void onVideoStart() {
            // onVideoStart reports and forwards before moving any counter. Only the forward and
            // the tail step update them.
            this.owner.dispatch(this, this.session, decodeString(35, 243, '\0').intern());
            if (this.delegate != null) {
                int step = flowSeed + 89;
                flowState = step % 128;
                int parity = step % 2;
                this.delegate.onVideoStart();
            }
            int step = flowState + 123;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    ((MediaViewListenerAdapter) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getListener() {
            // Returns delegate unchanged, null if none was wrapped.
            int step = flowSeed + 97;
            flowState = step % 128;
            int parity = step % 2;
            OnMTGMediaViewListener result = this.delegate;
            step = flowState + 95;
            flowSeed = step % 128;
            if (step % 2 != 0) {
                try {
                    ((MediaViewListenerAdapter) null).superHashCode();
                    return result;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        }

        /**
         * Uses the same XOR scheme as the other decoders, applied to this class's 278-char table.
         * flowState is recomputed twice per char, but each update reads only flowSeed, which the
         * loop never changes, so the decoded text is unaffected.
         */
        private static String decodeString(int length, int offset, char xor) {
            char[] chars = new char[length];
            int key = 0;
            while (key < length) {
                int step = flowSeed + 37;
                flowState = step % 128;
                int parity = step % 2;
                // offset + length must stay within the 278 entries. For example, length 39 at
                // offset 204 ends at index 242.
                chars[key] = (char) (obfuscatedChars[offset + key] ^ (key * obfuscationKey) ^ xor);
                key++;
                step = flowSeed + 73;
                flowState = step % 128;
                parity = step % 2;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reports the app wall's store-redirect callback to the owning relay and then forwards it, if
     * a listener was wrapped.
     */
    class AppWallRelay implements AppWallTrackingListener, TracebackListener {

        private AppWallTrackingListener delegate;
        private BridgeContext session;
        private AdEventRelay owner;

        AppWallRelay(AppWallTrackingListener appWallTrackingListener, BridgeContext bridgeContext) {
            // owner is assigned before the listener and context. The order does not matter because
            // nothing is read in the constructor.
            owner = AdEventRelay.this;
            this.delegate = appWallTrackingListener;
            this.session = bridgeContext;
        }

        private static String decodeString(int n, int offset, char xor) {
            int modVal = flowState + 117;
            flowSeed = modVal % 128;
            int modVal2 = modVal % 2;
            char[] retChars = new char[n];

            int i = 0;
            while (i < n) {
                modVal = flowSeed + 17;
                flowState = modVal % 128;
                if (modVal % 2 == 0) {
                    retChars[i] = (char) ((obfuscatedChars[offset - i] + (i ^ obfuscationKey)) / xor);
                    i += 17;
                } else {
                    retChars[i] = (char) (obfuscatedChars[offset + i] ^ (i * obfuscationKey) ^ xor);
                    i++;
                }
                modVal = flowSeed + 97;
                flowState = modVal % 128;
                int parity = modVal % 2;
            }

            return new String(retChars);
        }

        @Override
        public void gotoGooglePlay() {
            int mtcMod = flowSeed + 75;
            flowState = mtcMod % 128;

            if (mtcMod % 2 == 0) {
                owner.dispatch(this, session, decodeString(38, 1, '\0').intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                // Reports the redirect with no extra arguments. A null delegate returns right
                // after the report.
                owner.dispatch(this, session, decodeString(38, 0, '\0').intern());
                if (delegate == null) {
                    return;
                }
            }

            // Both outcomes of this parity test end in delegate.gotoGooglePlay(). The parity only
            // picks which of two call paths runs.
            mtcMod = flowState + 87;
            flowSeed = mtcMod % 128;
            int mtcE;
            if (mtcMod % 2 != 0) {
                mtcE = 26;
            } else {
                mtcE = 73;
            }

            if (mtcE != 73) {
                delegate.gotoGooglePlay();
                try {
                    int mtcF = 95 / 0;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            } else {
                delegate.gotoGooglePlay();
            }
        }

        @Override
        public final Object getListener() {
            int modVal = flowState + 105;
            flowSeed = modVal % 128;
            AppWallTrackingListener result;

            if (modVal % 2 == 0) {
                result = this.delegate;
            } else {
                result = this.delegate;
                try {
                    int len = ((Object[]) null).length;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            }

            modVal = flowState + 9;
            flowSeed = modVal % 128;
            if (modVal % 2 != 0) {
                try {
                    int highModVal = 42 / (0);
                    return result;
                } catch (Throwable ignored) {
                    throw ignored;
                }
            }

            return result;
        }

        private static char[] obfuscatedChars = new char[38];
        private static long obfuscationKey = -2704432416894966718L;
        // Opaque control-flow state that drives the branches above.
        private static int flowSeed;
        private static int flowState = 1;
    }

    /**
     * Reports each Mintegral native ad callback to the relay and then forwards it
     * to the wrapped listener, if there is one.
     */
    class NativeAdListenerAdapter implements NativeListener.NativeAdListener, TracebackListener {

        private NativeListener.NativeAdListener listener;
        private BridgeContext adUnit;

        /**
         * Stores the listener, which may be null, and the context passed to every dispatch. outer
         * is already set by its field initializer.
         */
        NativeAdListenerAdapter(
                NativeListener.NativeAdListener listener, BridgeContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public void onAdLoaded(List<Campaign> list, int i) {
            int next = callIndex + 23;
            callMask = next % 128;
            if (next % 2 != 0) {
                String event = decodeString("\0\0").intern();
                Object[] args = new Object[3];
                args[0] = list;
                args[0] = i;
                outer.dispatch(this, adUnit, event, args);
                if (listener != null) {
                    listener.onAdLoaded(list, i);
                }
            } else {
                // On an odd step, the list and the boxed count are reported in callback order,
                // then forwarded when a listener exists.
                outer.dispatch(this, adUnit, decodeString("\0\0").intern(), list, Integer.valueOf(i));
                if (listener != null) {
                    listener.onAdLoaded(list, i);
                }
            }
            int after = callIndex + 55;
            callMask = after % 128;
        }

        @Override
        public void onAdLoadError(String s) {
            int next = callIndex + 109;
            callMask = next % 128;
            // The error text reaches the relay before the listener, and reaches the relay alone
            // when no listener was wrapped.
            outer.dispatch(this, adUnit, decodeString("\0\0").intern(), s);
            if (listener != null) {
                int inner = callIndex + 97;
                callMask = inner % 128;
                listener.onAdLoadError(s);
            }
            int after = callIndex + 51;
            callMask = after % 128;
            if (after % 2 != 0) {
                int crash = 72 / 0;
            }
        }

        @Override
        public void onAdClick(Campaign campaign) {
            int next = callMask + 15;
            callIndex = next % 128;
            boolean hasListener;
            if (next % 2 == 0) {
                String event = decodeString("\0\0").intern();
                Object[] args = new Object[0];
                args[1] = campaign;
                outer.dispatch(this, adUnit, event, args);
                hasListener = listener != null;
            } else {
                // Reports the clicked campaign on an odd step. Both paths compute hasListener only
                // after the report.
                outer.dispatch(this, adUnit, decodeString("\0\0").intern(), campaign);
                hasListener = listener != null;
            }
            // hasListener separates the null test from the two reporting paths, so the forward is
            // written once.
            if (hasListener) {
                int inner = callMask + 59;
                callIndex = inner % 128;
                listener.onAdClick(campaign);
                if (inner % 2 == 0) {
                    ((NativeAdListenerAdapter) null).superHashCode();
                }
            }
            int after = callIndex + 51;
            callMask = after % 128;
            if (after % 2 != 0) {
                int crash = 6 / 0;
            }
        }

        @Override
        public void onAdFramesLoaded(List<Frame> list) {
            int next = callMask + 91;
            callIndex = next % 128;
            // Reports the frame list as one argument. The listener, if present, receives the same
            // list object.
            outer.dispatch(this, adUnit, decodeString("\0\0").intern(), list);
            if (listener != null) {
                int inner = callMask + 61;
                callIndex = inner % 128;
                listener.onAdFramesLoaded(list);
            }
            int after = callMask + 31;
            callIndex = after % 128;
            if (after % 2 == 0) {
                int crash = 20 / 0;
            }
        }

        @Override
        public void onLoggingImpression(int i) {
            // Reports the impression count boxed as an Integer. The listener then gets the raw
            // int.
            outer.dispatch(this, adUnit, decodeString("\0\0").intern(), Integer.valueOf(i));
            if (listener != null) {
                int inner = callIndex + 99;
                callMask = inner % 128;
                listener.onLoggingImpression(i);
                if (inner % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
            }
            int after = callIndex + 45;
            callMask = after % 128;
        }

        /**
         * Static, so callIndex and callMask are shared by all NativeAdListenerAdapter instances.
         */
        private static int callIndex = 1;
        private static int callMask;

        /**
         * Initialised before the constructor body runs, like the relay fields of the other
         * adapters.
         */
        private AdEventRelay outer = AdEventRelay.this;

        @Override
        public final Object getListener() {
            int next = callMask + 95;
            callIndex = next % 128;
            NativeListener.NativeAdListener current = listener;
            if (next % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int after = callMask + 123;
            callIndex = after % 128;
            if (after % 2 == 0) {
                int crash = 17 / 0;
            }
            return current;
        }

        /**
         * Four key chars passed to CharCipher.transform in the order keyD, keyC, keyA, keyB.
         * Changing any of them changes every name this class decodes.
         */
        private static char keyA = '\u23a6';
        private static char keyB = '\u134c';
        private static char keyC = '\u9b47';
        private static char keyD = '\udee9';

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decodeString(String s) {
            // s must be non-null and of even length, because the loop reads chars[offset + 1] for
            // each pair.
            Object source = s;
            int next = callMask + 49;
            callIndex = next % 128;
            if (next % 2 == 0) {
                int crash = 15 / 0;
            }
            if (s != null) {
                int inner = callIndex + 15;
                callMask = inner % 128;
                source = s.toCharArray();
                if (inner % 2 != 0) {
                    int crash = 89 / 0;
                }
            }
            char[] chars = (char[]) source;
            char[] result = new char[chars.length];
            char[] temp = new char[2];
            // The two-char temp array is reused for every pair. After CharCipher.transform has run
            // on it, its contents are copied into result at the same two positions.
            for (int offset = 0; offset < chars.length; offset += 2) {
                temp[0] = chars[offset];
                temp[1] = chars[offset + 1];
                CharCipher.transform(temp, keyD, keyC, keyA, keyB);
                result[offset] = temp[0];
                result[offset + 1] = temp[1];
            }
            // result[0] is read as a count, and the string takes that many chars starting at index
            // 1. The count must be at most result.length - 1; for a two-char input that allows 0
            // or 1.
            int length = result[0];
            return new String(result, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reports each native tracking callback, with its campaign, URL or progress arguments, to the
     * relay and then forwards it to the wrapped listener when one is present.
     */
    class NativeEventRelay implements NativeListener.NativeTrackingListener, TracebackListener {
        /**
         * Four key chars that decryptString hands to CharCipher.decipher in the order cipherKey0,
         * cipherKey1, cipherKey2, cipherKey3.
         */
        private static char cipherKey3 = '\u2771';
        private static int flowState;
        private static int flowSeed = 1;
        private static char cipherKey2 = '\u3f7e';
        private static char cipherKey0 = '\uff5b';
        private static char cipherKey1 = '\ud976';
        /**
         * Bound to the enclosing relay by the field initializer, before the constructor stores
         * listener and adUnit.
         */
        private AdEventRelay relay = AdEventRelay.this;
        private NativeListener.NativeTrackingListener listener;
        private BridgeContext adUnit;

        NativeEventRelay(NativeListener.NativeTrackingListener listener, BridgeContext adUnit) {
            this.listener = listener;
            this.adUnit = adUnit;
        }

        @Override
        public boolean onInterceptDefaultLoadingDialog() {
            // Passes an explicit empty array, which dispatch receives the same way as a call with
            // no extra arguments.
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), new Object[0]);
            if (this.listener == null) {
                // With no listener the method answers false. Otherwise the listener's answer is
                // returned unchanged, after the relay has been told.
                return false;
            }
            return this.listener.onInterceptDefaultLoadingDialog();
        }

        @Override
        public void onShowLoading(Campaign campaign) {
            // The loading and download callbacks below all follow one shape: report with the
            // callback's arguments, then forward if a listener exists.
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign);
            if (this.listener != null) {
                this.listener.onShowLoading(campaign);
            }
        }

        @Override
        public void onDismissLoading(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDismissLoading(campaign);
            }
        }

        @Override
        public void onStartRedirection(Campaign campaign, String url) {
            // Campaign and URL go to dispatch in callback order. The three redirection callbacks
            // differ only in the decoded name.
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onStartRedirection(campaign, url);
            }
        }

        @Override
        public void onFinishRedirection(Campaign campaign, String url) {
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onFinishRedirection(campaign, url);
            }
        }

        @Override
        public void onRedirectionFailed(Campaign campaign, String url) {
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign, url);
            if (this.listener != null) {
                this.listener.onRedirectionFailed(campaign, url);
            }
        }

        @Override
        public void onDownloadStart(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDownloadStart(campaign);
            }
        }

        @Override
        public void onDownloadFinish(Campaign campaign) {
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), campaign);
            if (this.listener != null) {
                this.listener.onDownloadFinish(campaign);
            }
        }

        @Override
        public void onDownloadProgress(int progress) {
            // Boxes progress for dispatch. The listener receives the raw int.
            relay.dispatch(this, this.adUnit, decryptString("\0\0").intern(), Integer.valueOf(progress));
            if (this.listener != null) {
                this.listener.onDownloadProgress(progress);
            }
        }

        @Override
        public final Object getListener() {
            return this.listener;
        }

        // Decodes an obfuscated string two chars at a time; the first decoded char holds the length.
        private static String decryptString(String s) {
            // s must be non-null and of even length, because encoded.length is read right away and
            // each step reads encoded[i + 1].
            char[] encoded = s != null ? s.toCharArray() : null;
            char[] decoded = new char[encoded.length];
            char[] pair = new char[2];
            for (int i = 0; i < encoded.length; i += 2) {
                pair[0] = encoded[i];
                int next = i + 1;
                pair[1] = encoded[next];
                CharCipher.decipher(pair, cipherKey0, cipherKey1, cipherKey2, cipherKey3);
                decoded[i] = pair[0];
                decoded[next] = pair[1];
            }
            // decoded[0] is the length as a char value. The result takes that many chars from
            // index 1, so the value must not exceed decoded.length - 1.
            char length = decoded[0];
            return new String(decoded, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Reports reward video callbacks to the owning relay under literal event names, then forwards
     * each one to the wrapped listener when there is one.
     */
    class RewardVideoAdapter implements RewardVideoListener, TracebackListener {
        private static int flowState;
        private static int flowSeed = 1;
        private static char[] cipherTable;
        private static long cipherSeed;
        private AdEventRelay relay = AdEventRelay.this;
        private RewardVideoListener delegate;
        private BridgeContext adUnit;

        RewardVideoAdapter(RewardVideoListener delegate, BridgeContext adUnit) {
            this.delegate = delegate;
            this.adUnit = adUnit;
        }

        public void onLoadSuccess(String unitId) {
            // Both onLoadSuccess overloads report under the same event name. They differ only in
            // argument count, one here and two in the next overload. The same holds for the other
            // one- and two-argument pairs below.
            relay.dispatch(this, adUnit, "onLoadSuccess", unitId);
            if (delegate != null) {
                delegate.onLoadSuccess(unitId);
            }
        }

        public void onLoadSuccess(String placementId, String unitId) {
            relay.dispatch(this, adUnit, "onLoadSuccess", placementId, unitId);
            if (delegate != null) {
                delegate.onLoadSuccess(placementId, unitId);
            }
        }

        public void onVideoLoadSuccess(String unitId) {
            relay.dispatch(this, adUnit, "onVideoLoadSuccess", unitId);
            if (delegate != null) {
                delegate.onVideoLoadSuccess(unitId);
            }
        }

        public void onVideoLoadSuccess(String placementId, String unitId) {
            relay.dispatch(this, adUnit, "onVideoLoadSuccess", placementId, unitId);
            if (delegate != null) {
                delegate.onVideoLoadSuccess(placementId, unitId);
            }
        }

        public void onVideoLoadFail(String errorMsg) {
            relay.dispatch(this, adUnit, "onVideoLoadFail", errorMsg);
            if (delegate != null) {
                delegate.onVideoLoadFail(errorMsg);
            }
        }

        public void onAdShow() {
            relay.dispatch(this, adUnit, "onAdShow");
            if (delegate != null) {
                delegate.onAdShow();
            }
        }

        public void onAdClose(boolean isCompleteView, String rewardName, float rewardAmount) {
            // Boxes the completion flag and the reward amount, so all three values reach dispatch
            // as objects in callback order.
            relay.dispatch(this, adUnit, "onAdClose", Boolean.valueOf(isCompleteView), rewardName, Float.valueOf(rewardAmount));
            if (delegate != null) {
                delegate.onAdClose(isCompleteView, rewardName, rewardAmount);
            }
        }

        public void onShowFail(String errorMsg) {
            relay.dispatch(this, adUnit, "onShowFail", errorMsg);
            if (delegate != null) {
                delegate.onShowFail(errorMsg);
            }
        }

        public void onVideoAdClicked(String unitId) {
            relay.dispatch(this, adUnit, "onVideoAdClicked", unitId);
            if (delegate != null) {
                delegate.onVideoAdClicked(unitId);
            }
        }

        public void onVideoAdClicked(String placementId, String unitId) {
            relay.dispatch(this, adUnit, "onVideoAdClicked", placementId, unitId);
            if (delegate != null) {
                delegate.onVideoAdClicked(placementId, unitId);
            }
        }

        public void onVideoComplete(String unitId) {
            relay.dispatch(this, adUnit, "onVideoComplete", unitId);
            if (delegate != null) {
                delegate.onVideoComplete(unitId);
            }
        }

        public void onVideoComplete(String placementId, String unitId) {
            relay.dispatch(this, adUnit, "onVideoComplete", placementId, unitId);
            if (delegate != null) {
                delegate.onVideoComplete(placementId, unitId);
            }
        }

        public void onEndcardShow(String unitId) {
            relay.dispatch(this, adUnit, "onEndcardShow", unitId);
            if (delegate != null) {
                delegate.onEndcardShow(unitId);
            }
        }

        public void onEndcardShow(String placementId, String unitId) {
            relay.dispatch(this, adUnit, "onEndcardShow", placementId, unitId);
            if (delegate != null) {
                delegate.onEndcardShow(placementId, unitId);
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener as given, null if none.
            return delegate;
        }
    }

    /**
     * Reports interstitial video callbacks to the owning relay and forwards them to the wrapped
     * listener when present, using event names decoded from this class's own table.
     */
    class InterstitialVideoAdapter implements InterstitialVideoListener, TracebackListener {
        private static int callbackIndex = 1;
        private static int lastState;
        private AdEventRelay outer = AdEventRelay.this;

        // Character table and key used by decode
        static {
            // Fills this class's 668-char table. sCipherTable and sCipherKey are declared further
            // down without initializers, so the values set here are not overwritten when those
            // declarations are reached.
            char[] chars = new char[668];
            ByteBuffer.wrap(new byte[2 * 668]).asCharBuffer().get(chars, 0, 668);
            sCipherTable = chars;
            sCipherKey = -7507408715189723727L;
        }

        public void onLoadSuccess(String s) {
            int step = lastState + 55;
            callbackIndex = step % 128;
            int parity = step % 2;
            // Reports with the unit id as the only argument, then forwards if a delegate exists.
            outer.dispatch(this, adSession, decode(39, 0, '\0').intern(), s);
            if ((delegate == null ? 1 : 0) != 1) {
                int next = callbackIndex + 79;
                lastState = next % 128;
                int nextParity = next % 2;
                delegate.onLoadSuccess(s);
            }
        }

        /**
         * delegate and adSession are declared after the constructor. Member order does not matter
         * in Java, so both are assigned here.
         */
        InterstitialVideoAdapter(InterstitialVideoListener delegate2, BridgeContext adSession2) {
            delegate = delegate2;
            adSession = adSession2;
        }

        private InterstitialVideoListener delegate;
        private BridgeContext adSession;

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int step = callbackIndex + 109;
            lastState = step % 128;
            int parity = step % 2;
            // Both ids go to dispatch in callback order. 0 marks a delegate and 1 its absence in
            // the test below.
            outer.dispatch(this, adSession, decode(52, 39, '\0').intern(), placementId, unitId);
            if ((delegate != null ? 0 : 1) != 1) {
                int next = callbackIndex + 81;
                lastState = next % 128;
                if ((next % 2 != 0 ? 19 : 78) != 19) {
                    delegate.onLoadSuccess(placementId, unitId);
                } else {
                    delegate.onLoadSuccess(placementId, unitId);
                    // Deliberately faulting branch
                    try {
                        int fault = 44 / 0;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
            int tail = lastState + 95;
            callbackIndex = tail % 128;
            int tailParity = tail % 2;
        }

        public void onVideoLoadSuccess(String placementId) {
            int step = callbackIndex + 113;
            lastState = step % 128;
            int parity = step % 2;
            // (delegate != null ? 27 : 21) != 21 is only a non-null test on delegate.
            outer.dispatch(this, adSession, decode(44, 91, '\u2a3c').intern(), placementId);
            if ((delegate != null ? 27 : 21) != 21) {
                delegate.onVideoLoadSuccess(placementId);
            }
            int tail = callbackIndex + 19;
            lastState = tail % 128;
            int tailParity = tail % 2;
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            // Reports both ids before any counter step. The forward happens only when delegate is
            // non-null.
            outer.dispatch(this, adSession, decode(57, 135, '\0').intern(), placementId, unitId);
            if ((delegate != null ? 0 : 1) == 0) {
                delegate.onVideoLoadSuccess(placementId, unitId);
                int next = callbackIndex + 21;
                lastState = next % 128;
                int nextParity = next % 2;
            }
            int tail = callbackIndex + 81;
            lastState = tail % 128;
            if ((tail % 2 == 0 ? 0 : 1) != 0) {
                try {
                    int fault = 16 / 0;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        @Override
        public void onVideoLoadFail(String s) {
            int step = callbackIndex + 43;
            lastState = step % 128;
            if ((step % 2 != 0 ? 44 : 41) != 41) {
                String event = decode(125, 12605, '\ubce8').intern();
                Object[] args = new Object[0];
                args[1] = s;
                outer.dispatch(this, adSession, event, args);
                if ((delegate == null ? 1 : 0) == 1) {
                    return;
                }
            } else {
                // On an even step, reports the failure text. A null delegate returns after the
                // report.
                outer.dispatch(this, adSession, decode(41, 192, '\ubce8').intern(), s);
                if (delegate == null) {
                    return;
                }
            }
            int next = lastState + 39;
            callbackIndex = next % 128;
            if (next % 2 == 0) {
                delegate.onVideoLoadFail(s);
                try {
                    ((InterstitialVideoAdapter) null).superHashCode();
                } catch (Throwable ex) {
                    throw ex;
                }
            } else {
                delegate.onVideoLoadFail(s);
            }
        }

        @Override
        public void onAdShow() {
            int step = lastState + 17;
            callbackIndex = step % 128;
            int parity = step % 2;
            // Reports the show with no arguments. Both inner paths call delegate.onAdShow.
            outer.dispatch(this, adSession, decode(34, 233, '\u28aa').intern());
            if ((delegate == null ? 1 : 0) != 1) {
                int next = lastState + 121;
                callbackIndex = next % 128;
                if ((next % 2 == 0 ? 3 : 50) != 3) {
                    delegate.onAdShow();
                } else {
                    delegate.onAdShow();
                    try {
                        ((InterstitialVideoAdapter) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        @Override
        public void onAdClose(boolean sendRewarded) {
            int step = lastState + 53;
            callbackIndex = step % 128;
            int parity = step % 2;
            // Boxes the rewarded flag for dispatch. The delegate receives the raw boolean.
            outer.dispatch(this, adSession, decode(35, 267, '\0').intern(), Boolean.valueOf(sendRewarded));
            if ((delegate == null ? 1 : 0) != 1) {
                int next = lastState + 95;
                callbackIndex = next % 128;
                int nextParity = next % 2;
                delegate.onAdClose(sendRewarded);
            }
        }

        @Override
        public void onShowFail(String what) {
            // Reports the failure text before any counter step. The 95 and 4 markers reduce to a
            // non-null test.
            outer.dispatch(this, adSession, decode(36, 302, '\u05be').intern(), what);
            if ((delegate != null ? 95 : 4) != 4) {
                int next = callbackIndex + 23;
                lastState = next % 128;
                int nextParity = next % 2;
                delegate.onShowFail(what);
                int after = callbackIndex + 45;
                lastState = after % 128;
                int afterParity = after % 2;
            }
            int tail = callbackIndex + 113;
            lastState = tail % 128;
            if (tail % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
        }

        public void onVideoAdClicked(String placementId) {
            int step = callbackIndex + 13;
            lastState = step % 128;
            int parity = step % 2;
            // Single-id click report. Forwarded only when a delegate exists.
            outer.dispatch(this, adSession, decode(42, 338, '\0').intern(), placementId);
            if ((delegate == null ? 1 : 0) != 1) {
                int next = callbackIndex + 17;
                lastState = next % 128;
                int nextParity = next % 2;
                delegate.onVideoAdClicked(placementId);
            }
        }

        @Override
        public void onVideoAdClicked(String a, String b) {
            int step = callbackIndex + 73;
            lastState = step % 128;
            int parity = step % 2;
            if (parity != 0) {
                String event = decode(71, 22599, '\0').intern();
                Object[] args = new Object[3];
                args[1] = a;
                args[0] = b;
                outer.dispatch(this, adSession, event, args);
                if ((delegate != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                // Reports both strings in order on an even step and returns early when there is no
                // delegate.
                outer.dispatch(this, adSession, decode(55, 380, '\0').intern(), a, b);
                if ((delegate != null ? 70 : 5) != 70) {
                    return;
                }
            }
            delegate.onVideoAdClicked(a, b);
            int tail = callbackIndex + 81;
            lastState = tail % 128;
            int tailParity = tail % 2;
        }

        public void onVideoComplete(String s) {
            int step = lastState + 125;
            callbackIndex = step % 128;
            int parity = step % 2;
            outer.dispatch(this, adSession, decode(41, 435, '\0').intern(), s);
            if ((delegate != null ? 45 : 7) == 45) {
                int next = callbackIndex + 41;
                lastState = next % 128;
                if ((next % 2 != 0 ? 86 : 72) != 72) {
                    delegate.onVideoComplete(s);
                    try {
                        ((InterstitialVideoAdapter) null).superHashCode();
                    } catch (Throwable ex) {
                        throw ex;
                    }
                } else {
                    delegate.onVideoComplete(s);
                }
            }
        }

        @Override
        public void onVideoComplete(String s, String s1) {
            int step = callbackIndex + 25;
            lastState = step % 128;
            int parity = step % 2;
            // Reports both strings in order. Each inner path calls delegate.onVideoComplete with
            // the same two values.
            outer.dispatch(this, adSession, decode(54, 476, '\u9a4a').intern(), s, s1);
            if ((delegate != null ? 81 : 38) == 81) {
                int next = lastState + 107;
                callbackIndex = next % 128;
                if ((next % 2 != 0 ? 1 : 0) != 0) {
                    delegate.onVideoComplete(s, s1);
                } else {
                    delegate.onVideoComplete(s, s1);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
            }
        }

        public void onEndcardShow(String placementId) {
            // The single-id overload reports and forwards without any parity choice before the
            // report.
            outer.dispatch(this, adSession, decode(39, 530, '\0').intern(), placementId);
            if ((delegate == null ? 1 : 0) == 0) {
                int next = lastState + 41;
                callbackIndex = next % 128;
                int nextParity = next % 2;
                delegate.onEndcardShow(placementId);
                int after = callbackIndex + 1;
                lastState = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onEndcardShow(String a, String b) {
            int step = lastState + 27;
            callbackIndex = step % 128;
            if (step % 2 == 0) {
                String event = decode(31, 19907, '\ud4ad').intern();
                Object[] args = new Object[5];
                args[0] = a;
                args[0] = b;
                outer.dispatch(this, adSession, event, args);
                if (delegate != null) {
                    delegate.onEndcardShow(a, b);
                }
            } else {
                // On an odd step, reports both strings in order. The delegate, if any, is called
                // inside the branch rather than after it.
                outer.dispatch(this, adSession, decode(52, 569, '\ud4ad').intern(), a, b);
                if ((delegate != null ? 1 : 0) == 1) {
                    delegate.onEndcardShow(a, b);
                }
            }
            int tail = lastState + 71;
            callbackIndex = tail % 128;
            if ((tail % 2 == 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                int fault = 57 / 0;
                return;
            } catch (Throwable ex) {
                throw ex;
            }
        }
    
        /**
         * Counters for onAdCloseWithIVReward, getListener and decode, separate from callbackIndex
         * and lastState, which the other callbacks use.
         */
        private static int sStepCount = 1;
        private static int sStepState;
        private static char[] sCipherTable;
        private static long sCipherKey;

        @Override
        public void onAdCloseWithIVReward(boolean isComplete, int rewardStatus) {
            int step = sStepState + 57;
            sStepCount = step % 128;
            if ((step % 2 == 0 ? 1 : 0) != 1) {
                // Boxes the completion flag and reward status for dispatch and forwards the raw
                // values when a delegate is present.
                outer.dispatch(this, adSession, decode(47, 621, '\u69a6').intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardStatus));
                if ((delegate != null ? 61 : 43) != 43) {
                    delegate.onAdCloseWithIVReward(isComplete, rewardStatus);
                }
            } else {
                outer.dispatch(this, adSession, decode(115, 23231, '\u69a6').intern(), Boolean.valueOf(isComplete), Integer.valueOf(rewardStatus));
                if (delegate != null) {
                    delegate.onAdCloseWithIVReward(isComplete, rewardStatus);
                }
            }
            int nextStep = sStepCount + 57;
            sStepState = nextStep % 128;
            int parity = nextStep % 2;
        }

        @Override
        public final Object getListener() {
            int step = sStepCount + 35;
            sStepState = step % 128;
            InterstitialVideoListener listener;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                listener = this.delegate;
            } else {
                listener = this.delegate;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable error) {
                    throw error;
                }
            }
            int nextStep = sStepCount + 55;
            sStepState = nextStep % 128;
            if ((nextStep % 2 != 0 ? 42 : 98) != 98) {
                try {
                    int quotient = 55 / 0;
                    return listener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return listener;
        }

        // Decodes a string from the cipher table.
        private static String decode(int length, int offset, char key) {
            int step = sStepState + 105;
            sStepCount = step % 128;
            int parity = step % 2;
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int nextStep = sStepCount + 37;
                sStepState = nextStep % 128;
                // On an even step each char is sCipherTable[offset + index] XOR the low 16 bits of
                // index × sCipherKey XOR key. offset + length must stay within 668; for example,
                // length 47 at offset 621 ends at index 667.
                if ((nextStep % 2 != 0 ? 1 : 0) != 1) {
                    chars[index] = (char) (int) (sCipherTable[offset + index] ^ index * sCipherKey ^ key);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) ((sCipherTable[offset >>> index] & index % sCipherKey) % key);
                index += 63;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    static int sFlowIndex;
    static int sFlowState = 1;
    private static char[] sStringTable;
    private static long sStringKey;

    // Reports interactive ad callbacks to the bridge, then passes them on to the wrapped listener.
    class InteractiveAdRelay implements InteractiveAdsListener, TracebackListener {
        /**
         * Step counters for this class, plus four key chars that decode hands to
         * StringCipher.decryptBlock in the order sKey0 to sKey3.
         */
        private static int sStepCount;
        private static char sKey3 = '\u8c35';
        private static int sStepState = 1;
        private static char sKey2 = '\uad5b';
        private static char sKey1 = '\u088c';
        private static char sKey0 = '\ud17b';
        private AdEventRelay relay = AdEventRelay.this;
        private InteractiveAdsListener delegate;
        private BridgeContext bridgeContext;

        /**
         * Stores the listener, which may be null, and the context used for every report. relay is
         * set earlier by its field initializer.
         */
        InteractiveAdRelay(final InteractiveAdsListener delegate, final BridgeContext bridgeContext) {
            this.delegate = delegate;
            this.bridgeContext = bridgeContext;
        }

        @Override
        public void onInteractivelLoadSuccess(final int noticeType) {
            int step = sStepCount + 63;
            sStepState = step % 128;
            int parity = step % 2;
            int missing = 0;
            if (parity == 0) {
                AdEventRelay owner = relay;
                BridgeContext context = this.bridgeContext;
                String event = decode("\0\0")
                        .intern();
                Object[] args = new Object[0];
                args[1] = noticeType;
                owner.dispatch(this, context, event, args);
                if ((delegate != null ? 1 : missing) != 1) {
                    return;
                }
            } else {
                // On an odd step, reports the notice type boxed as an Integer. The forward below
                // is shared by both paths.
                relay.dispatch(this, this.bridgeContext,
                        decode("\0\0")
                        .intern(), Integer.valueOf(noticeType));
                if ((delegate != null ? 1 : missing) != 1) {
                    return;
                }
            }
            // Reached only when the active branch found a non-null delegate.
            delegate.onInteractivelLoadSuccess(noticeType);
            int nextStep = sStepState + 85;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInterActiveMaterialLoadSuccess() {
            // Reports before any counter step. The forward depends only on delegate being
            // non-null.
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern());
            if ((delegate == null ? 1 : 0) == 0) {
                int step = sStepState + 59;
                sStepCount = step % 128;
                if ((step % 2 != 0 ? 75 : 94) != 94) {
                    delegate.onInterActiveMaterialLoadSuccess();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    delegate.onInterActiveMaterialLoadSuccess();
                }
                int nextStep = sStepCount + 3;
                sStepState = nextStep % 128;
                int parity = nextStep % 2;
            }
        }

        @Override
        public void onInteractiveLoadFail(final String errorMsg) {
            int step = sStepCount + 53;
            sStepState = step % 128;
            int parity = step % 2;
            // The error message reaches the relay before the listener, and reaches the relay alone
            // when no listener was wrapped.
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern(), errorMsg);
            if (delegate != null) {
                int nextStep = sStepCount + 71;
                sStepState = nextStep % 128;
                if ((nextStep % 2 == 0 ? 0 : 1) != 0) {
                    delegate.onInteractiveLoadFail(errorMsg);
                } else {
                    delegate.onInteractiveLoadFail(errorMsg);
                    try {
                        ((InteractiveAdRelay) null).superHashCode();
                    } catch (Throwable error) {
                        throw error;
                    }
                }
                int lastStep = sStepState + 93;
                sStepCount = lastStep % 128;
                if (lastStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractiveShowSuccess() {
            int step = sStepState + 103;
            sStepCount = step % 128;
            int parity = step % 2;
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern());
            // 52 marks a delegate and 33 its absence.
            if ((delegate != null ? 52 : 33) != 33) {
                delegate.onInteractiveShowSuccess();
            }
            int nextStep = sStepState + 37;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInteractiveShowFail(final String errorMsg) {
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern(), errorMsg);
            if ((delegate != null ? 77 : 79) != 79) {
                int step = sStepState + 61;
                sStepCount = step % 128;
                int parity = step % 2;
                delegate.onInteractiveShowFail(errorMsg);
            }
            int nextStep = sStepState + 59;
            sStepCount = nextStep % 128;
            int nextParity = nextStep % 2;
        }

        @Override
        public void onInteractiveClosed() {
            // Reports the close with no arguments. 0 marks a delegate in the test below.
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern());
            if ((delegate != null ? 0 : 1) != 1) {
                int step = sStepState + 123;
                sStepCount = step % 128;
                int parity = step % 2;
                delegate.onInteractiveClosed();
                int nextStep = sStepState + 97;
                sStepCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractiveAdClick() {
            int step = sStepState + 113;
            sStepCount = step % 128;
            int parity = step % 2;
            relay.dispatch(this, bridgeContext,
                    decode("\0\0")
                    .intern());
            if ((delegate != null ? 1 : 0) != 0) {
                delegate.onInteractiveAdClick();
                int nextStep = sStepState + 105;
                sStepCount = nextStep % 128;
                if (nextStep % 2 != 0) {}
            }
        }

        @Override
        public void onInteractivePlayingComplete(final boolean isPlayOver) {
            int step = sStepCount + 77;
            sStepState = step % 128;
            if ((step % 2 == 0 ? 87 : 94) != 87) {
                // On an odd step, the flag is boxed and reported. Both paths return before
                // forwarding when there is no delegate.
                relay.dispatch(this, this.bridgeContext,
                        decode("\0\0")
                        .intern(), Boolean.valueOf(isPlayOver));
                if ((delegate != null ? 29 : 86) == 86) {
                    return;
                }
            } else {
                AdEventRelay owner = relay;
                BridgeContext context = this.bridgeContext;
                String event = decode("\0\0")
                        .intern();
                Object[] args = new Object[1];
                args[1] = isPlayOver;
                owner.dispatch(this, context, event, args);
                if ((delegate != null ? 13 : 32) == 32) {
                    return;
                }
            }
            int nextStep = sStepCount + 107;
            sStepState = nextStep % 128;
            int parity = nextStep % 2;
            // Forwarded after the shared counter step. delegate is known to be non-null here.
            delegate.onInteractivePlayingComplete(isPlayOver);
        }

        @Override
        public final Object getListener() {
            int step = sStepState + 17;
            sStepCount = step % 128;
            int parity = step % 2;
            InteractiveAdsListener listener = delegate;
            int nextStep = sStepState + 47;
            sStepCount = nextStep % 128;
            if ((nextStep % 2 != 0 ? 78 : 0) != 0) {
                try {
                    int quotient = 32 / 0;
                    return listener;
                } catch (Throwable error) {
                    throw error;
                }
            }
            return listener;
        }

        // Decodes a string two chars at a time; the first decoded char holds the length.
        private static String decode(String encoded) {
            // encoded must be non-null and of even length, because input.length and input[index +
            // 1] are read below.
            Object source = encoded;
            if ((encoded != null ? 0 : 1) == 0) {
                int step = sStepCount + 93;
                sStepState = step % 128;
                if ((step % 2 == 0 ? 1 : 0) != 0) {
                    source = encoded.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable error) {
                        throw error;
                    }
                } else {
                    source = encoded.toCharArray();
                }
            }
            // The two-char block array is reused for every pair. Its contents after
            // StringCipher.decryptBlock are copied into output at the same positions.
            char[] input = (char[]) source;
            char[] output = new char[input.length];
            char[] block = new char[2];
            for (int index = 0; (index < input.length ? 0 : 1) != 1; index += 2) {
                int step = sStepCount + 35;
                sStepState = step % 128;
                int parity = step % 2;
                block[0] = input[index];
                int next = index + 1;
                block[1] = input[next];
                StringCipher.decryptBlock(block, sKey0, sKey1, sKey2, sKey3);
                output[index] = block[0];
                output[next] = block[1];
            }
            // output[0] gives the length. The result takes that many chars from index 1.
            char length = output[0];
            return new String(output, 1, length);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Reports interstitial callbacks to the bridge, then passes them on to the wrapped listener.
    class InterstitialAdapter implements InterstitialListener, TracebackListener {
        /**
         * Bound to the enclosing relay when the adapter is created. Every report below goes to it.
         */
        private AdEventRelay relay = AdEventRelay.this;
        private InterstitialListener delegate;
        private BridgeContext adUnit;

        InterstitialAdapter(InterstitialListener delegate, BridgeContext adUnit) {
            this.delegate = delegate;
            this.adUnit = adUnit;
        }

        public void onInterstitialLoadSuccess() {
            // Event names here are literal strings equal to the callback method names, so no
            // decoding runs.
            relay.dispatch(this, adUnit, "onInterstitialLoadSuccess");
            if (delegate != null) {
                delegate.onInterstitialLoadSuccess();
            }
        }

        public void onInterstitialLoadFail(String errorMsg) {
            // The error message is reported and then forwarded unchanged. Without a delegate, only
            // the report happens.
            relay.dispatch(this, adUnit, "onInterstitialLoadFail", errorMsg);
            if (delegate != null) {
                delegate.onInterstitialLoadFail(errorMsg);
            }
        }

        public void onInterstitialShowSuccess() {
            relay.dispatch(this, adUnit, "onInterstitialShowSuccess");
            if (delegate != null) {
                delegate.onInterstitialShowSuccess();
            }
        }

        public void onInterstitialShowFail(String errorMsg) {
            relay.dispatch(this, adUnit, "onInterstitialShowFail", errorMsg);
            if (delegate != null) {
                delegate.onInterstitialShowFail(errorMsg);
            }
        }

        public void onInterstitialClosed() {
            relay.dispatch(this, adUnit, "onInterstitialClosed");
            if (delegate != null) {
                delegate.onInterstitialClosed();
            }
        }

        public void onInterstitialAdClick() {
            relay.dispatch(this, adUnit, "onInterstitialAdClick");
            if (delegate != null) {
                delegate.onInterstitialAdClick();
            }
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, null if none was given.
            return delegate;
        }
    }

    // Reports each interstitial video callback before passing it on to the wrapped listener.
    class InterVideoListenerWrapper implements InterVideoOutListener, TracebackListener {
        /**
         * 654-char table and multiplier read by this class's decodeString, separate from the outer
         * keyTable.
         */
        private static char[] dataChars = new char[654];
        private static long dataMultiplier;
        /**
         * Static, so parityCounter and flowCounter are shared by all instances of this wrapper.
         */
        private static int parityCounter;
        private InterVideoOutListener listener;
        private BridgeContext adInfo;
        private static int flowCounter = 1;

        /**
         * Stores the listener, which may be null, and the context passed with every report.
         */
        InterVideoListenerWrapper(InterVideoOutListener listener, BridgeContext adInfo) {
            this.listener = listener;
            this.adInfo = adInfo;
        }

        public void onLoadSuccess(String unitId) {
            int next = parityCounter + 67;
            flowCounter = next % 128;
            int branch = next % 2 == 0 ? 52 : 31;
            int nullFlag = 1;
            if (branch != 31) {
                AdEventRelay relay = AdEventRelay.this;
                BridgeContext unit = adInfo;
                String event = decodeString(39, 0, '\0').intern();
                Object[] args = new Object[0];
                args[1] = unitId;
                relay.dispatch(this, unit, event, args);
                if ((listener != null ? 0 : nullFlag) != 0) {
                    return;
                }
            } else {
                // On an odd step, reports the unit id. The forward after the counter step is
                // shared by both paths.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(35, 0, '\0').intern(), unitId);
                if (listener == null) {
                    return;
                }
            }
            int after = flowCounter + 61;
            parityCounter = after % 128;
            int parity = after % 2;
            listener.onLoadSuccess(unitId);
        }

        @Override
        public void onLoadSuccess(String placementId, String unitId) {
            int next = flowCounter + 71;
            parityCounter = next % 128;
            int parity = next % 2;
            AdEventRelay relay = AdEventRelay.this;
            BridgeContext unit = adInfo;
            String event = decodeString(48, 35, '\u9bbb').intern();
            // Builds the argument array by hand. dispatch receives it the same way as the two ids
            // passed as varargs.
            Object[] args = new Object[2];
            int zero = 0;
            args[0] = placementId;
            args[1] = unitId;
            relay.dispatch(this, unit, event, args);
            if ((listener != null ? 17 : 3) == 17) {
                int inner = parityCounter + 3;
                flowCounter = inner % 128;
                int innerParity = inner % 2;
                listener.onLoadSuccess(placementId, unitId);
            }
            int after = flowCounter + 79;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 1 : zero) != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        public void onVideoLoadSuccess(String unitId) {
            // Reports the unit id before the null test. Both inner paths forward the same id.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(40, 83, '\0').intern(), unitId);
            if ((listener != null ? 0 : 1) != 1) {
                int next = flowCounter + 41;
                parityCounter = next % 128;
                if ((next % 2 != 0 ? 0 : 1) != 1) {
                    listener.onVideoLoadSuccess(unitId);
                    try {
                        int trap = 10 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoLoadSuccess(unitId);
                }
            }
            int next = flowCounter + 55;
            parityCounter = next % 128;
            if ((next % 2 != 0 ? 65 : 90) != 90) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        @Override
        public void onVideoLoadSuccess(String placementId, String unitId) {
            int next = parityCounter + 123;
            flowCounter = next % 128;
            int parity = next % 2;
            // Reports both ids in order. The forward runs only when a listener exists.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(53, 123, '\0').intern(), placementId, unitId);
            if ((listener != null ? 2 : 69) != 69) {
                int inner = flowCounter + 73;
                parityCounter = inner % 128;
                int innerParity = inner % 2;
                listener.onVideoLoadSuccess(placementId, unitId);
                int after = flowCounter + 95;
                parityCounter = after % 128;
                int afterParity = after % 2;
            }
        }

        @Override
        public void onVideoLoadFail(String error) {
            // The error text goes to the relay first, then to the listener if one is present.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(37, 176, '\0').intern(), error);
            if ((listener != null ? 63 : 70) != 70) {
                int next = flowCounter + 83;
                parityCounter = next % 128;
                int parity = next % 2;
                listener.onVideoLoadFail(error);
                int after = parityCounter + 117;
                flowCounter = after % 128;
                if (after % 2 == 0) {}
            }
        }

        @Override
        public void onAdShow() {
            int next = parityCounter + 97;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 29 : 6) != 6) {
                AdEventRelay.this.dispatch(this, adInfo, decodeString(123, 6288, '\uf272').intern(), new Object[1]);
                if ((listener != null ? 1 : 0) != 1) {
                    return;
                }
            } else {
                // On an odd step, reports the show with no arguments. The null check follows the
                // report.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(30, 213, '\uf272').intern());
                if ((listener != null ? 0 : 1) != 0) {
                    return;
                }
            }
            int after = flowCounter + 33;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 0 : 1) != 1) {
                listener.onAdShow();
                try {
                    int trap = 77 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdClose(boolean completed, String rewardName, float rewardAmount) {
            // Boxes the completion flag and the reward amount; rewardName passes through
            // unchanged.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(31, 243, '\0').intern(), Boolean.valueOf(completed), rewardName, Float.valueOf(rewardAmount));
            InterVideoOutListener current = listener;
            int fallback = 76;
            if ((current != null ? 94 : 76) == 94) {
                int next = flowCounter + 29;
                parityCounter = next % 128;
                if ((next % 2 == 0 ? 37 : fallback) != 37) {
                    listener.onAdClose(completed, rewardName, rewardAmount);
                    try {
                        ((InterVideoListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdClose(completed, rewardName, rewardAmount);
                }
            }
            int after = flowCounter + 7;
            parityCounter = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onShowFail(String error) {
            // Reports the failure, then forwards it when a listener exists.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(32, 274, '\0').intern(), error);
            if ((listener != null ? 55 : 87) == 55) {
                listener.onShowFail(error);
                int next = flowCounter + 75;
                parityCounter = next % 128;
                int parity = next % 2;
            }
            int next = parityCounter + 67;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 93 : 91) != 91) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
        }

        public void onVideoAdClicked(String unitId) {
            int next = flowCounter + 121;
            parityCounter = next % 128;
            int parity = next % 2;
            // Single-id click report. The forward runs only with a listener.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(38, 306, '\0').intern(), unitId);
            if ((listener != null ? 55 : 96) != 96) {
                listener.onVideoAdClicked(unitId);
            }
            int after = flowCounter + 111;
            parityCounter = after % 128;
            if ((after % 2 != 0 ? 89 : 29) != 89) {
                return;
            }
            try {
                ((InterVideoListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }

        public void onVideoAdClicked(boolean flag, String unitId) {
            // Boxes the flag ahead of the unit id, following the callback's parameter order.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(46, 344, '\0').intern(), Boolean.valueOf(flag), unitId);
            if ((listener != null ? 26 : 24) == 26) {
                int next = flowCounter + 99;
                parityCounter = next % 128;
                if (next % 2 != 0) {
                    listener.onVideoAdClicked(flag, unitId);
                    try {
                        int trap = 8 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoAdClicked(flag, unitId);
                }
                int after = flowCounter + 23;
                parityCounter = after % 128;
                if (after % 2 != 0) {}
            }
        }

        @Override
        public void onVideoAdClicked(boolean flag, String placementId, String unitId) {
            int next = parityCounter + 99;
            flowCounter = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity == 0) {
                AdEventRelay relay = AdEventRelay.this;
                BridgeContext unit = adInfo;
                String event = decodeString(82, 7734, '\0').intern();
                Object[] args = new Object[3];
                args[0] = flag;
                args[1] = placementId;
                args[3] = unitId;
                relay.dispatch(this, unit, event, args);
                if ((listener != null ? 22 : 68) != 22) {
                    return;
                }
            } else {
                // On an odd step, reports the flag and both ids, and returns early when there is
                // no listener.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(51, 390, '\0').intern(), Boolean.valueOf(flag), placementId, unitId);
                if ((listener == null ? 1 : zero) == 1) {
                    return;
                }
            }
            listener.onVideoAdClicked(flag, placementId, unitId);
            int after = flowCounter + 119;
            parityCounter = after % 128;
            int afterParity = after % 2;
        }

        public void onVideoComplete(String unitId) {
            // Reports the unit id before the null test. Both inner paths forward the same id.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(37, 441, '\0').intern(), unitId);
            if ((listener != null ? 26 : 77) != 77) {
                int next = flowCounter + 27;
                parityCounter = next % 128;
                if ((next % 2 != 0 ? 62 : 40) != 40) {
                    listener.onVideoComplete(unitId);
                    try {
                        ((InterVideoListenerWrapper) null).superHashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onVideoComplete(unitId);
                }
            }
            int next = flowCounter + 31;
            parityCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onVideoComplete(String placementId, String unitId) {
            int next = parityCounter + 125;
            flowCounter = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                AdEventRelay relay = AdEventRelay.this;
                BridgeContext unit = adInfo;
                String event = decodeString(64, 1659, '\0').intern();
                Object[] args = new Object[4];
                args[1] = placementId;
                args[0] = unitId;
                relay.dispatch(this, unit, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                // On an odd step, reports both ids in order. A missing listener returns after the
                // report.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(50, 478, '\0').intern(), placementId, unitId);
                if ((listener != null ? 23 : 9) == 9) {
                    return;
                }
            }
            int after = parityCounter + 111;
            flowCounter = after % 128;
            int parity = after % 2;
            listener.onVideoComplete(placementId, unitId);
        }

        @Override
        public void onAdCloseWithIVReward(boolean completed, int rewardStatus) {
            int next = flowCounter + 49;
            parityCounter = next % 128;
            int parity = next % 2;
            // Boxes the completion flag and reward status for dispatch. The listener gets the raw
            // values.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(43, 528, '\ubf1a').intern(), Boolean.valueOf(completed), Integer.valueOf(rewardStatus));
            if ((listener != null ? 65 : 68) != 68) {
                int inner = parityCounter + 65;
                flowCounter = inner % 128;
                if ((inner % 2 == 0 ? 59 : 42) != 42) {
                    listener.onAdCloseWithIVReward(completed, rewardStatus);
                    try {
                        int trap = 86 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    listener.onAdCloseWithIVReward(completed, rewardStatus);
                }
            }
        }

        public void onEndcardShow(String unitId) {
            int next = flowCounter + 81;
            parityCounter = next % 128;
            if ((next % 2 != 0 ? 41 : 99) != 41) {
                // On an even step, reports the unit id. A missing listener returns after the
                // report.
                AdEventRelay.this.dispatch(this, adInfo, decodeString(35, 571, '\0').intern(), unitId);
                if ((listener != null ? 15 : 75) == 75) {
                    return;
                }
            } else {
                AdEventRelay relay = AdEventRelay.this;
                BridgeContext unit = adInfo;
                String event = decodeString(36, 30158, '\0').intern();
                Object[] args = new Object[0];
                args[0] = unitId;
                relay.dispatch(this, unit, event, args);
                if (listener == null) {
                    return;
                }
            }
            listener.onEndcardShow(unitId);
            int after = flowCounter + 9;
            parityCounter = after % 128;
            int parity = after % 2;
        }

        @Override
        public void onEndcardShow(String placementId, String unitId) {
            // Reports both ids in order before the optional forward.
            AdEventRelay.this.dispatch(this, adInfo, decodeString(48, 606, '\0').intern(), placementId, unitId);
            if ((listener != null ? 96 : 99) == 96) {
                listener.onEndcardShow(placementId, unitId);
                int next = parityCounter + 49;
                flowCounter = next % 128;
                if (next % 2 == 0) {}
            }
            int next = flowCounter + 89;
            parityCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public final Object getListener() {
            // Returns the wrapped listener, which may be null, through the TracebackListener interface so
            // callers can reach the original object.
            int next = parityCounter + 15;
            flowCounter = next % 128;
            InterVideoOutListener current;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                current = listener;
                try {
                    int trap = 25 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                current = listener;
            }
            int after = parityCounter + 1;
            flowCounter = after % 128;
            if ((after % 2 == 0 ? 76 : 98) != 98) {
                try {
                    int trap = 44 / 0;
                    return current;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return current;
        }

        // Decodes an event name from the shared character table.
        private static String decodeString(int length, int offset, char key) {
            // offset + length must stay within the 654-char table. For example, length 48 at
            // offset 606 ends at index 653.
            int next = flowCounter + 103;
            parityCounter = next % 128;
            if (next % 2 != 0) {}
            char[] chars = new char[length];
            int index = 0;
            while ((index < length ? 0 : 1) != 1) {
                int step = flowCounter + 93;
                parityCounter = step % 128;
                int stepParity = step % 2;
                // index × dataMultiplier is a long. Only its low 16 bits survive the char cast,
                // XORed with the table char and the key.
                chars[index] = (char) (dataChars[offset + index] ^ index * dataMultiplier ^ key);
                index++;
                int after = flowCounter + 7;
                parityCounter = after % 128;
                int afterParity = after % 2;
            }
            return new String(chars);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Calls the inherited hashCode through super. AdEventRelay declares no hashCode of its own.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
