package com.dralatec.traceback.ads;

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

/**
 * Bridge that maps a lookup name to a class object, covering Mintegral SDK types and the relay and
 * adapter types of this package. It holds no per-instance state; the only state it changes is the
 * two static counters.
 */
final public class AdEventRelay extends BridgeBase {
    /**
     * primaryCounter and secondaryCounter are changed as a side effect of some lookups. Each
     * update takes the other counter plus a small constant, modulo 128. Starting from 0 and 1,
     * both counters therefore stay in 0..127.
     */
    static int primaryCounter;
    static int secondaryCounter = 1;
    private static char[] encodedChars;
    private static long decodeKey;

    // Resolves a lookup name to the matching Mintegral SDK class or listener wrapper; null when unknown.
    @Override
    final Class findClassByName(String className) {
        // Dispatch is on String.hashCode() first, and each case then confirms with equals(),
        // because different names can share a hash. A null className throws NullPointerException
        // here. A name whose hash matches no case ends with index -1 and a null result.
        int hashCode = className.hashCode();
        // Used only at the -228661957 case, as the result when the name does not match. Any value
        // other than 54 keeps that test a plain equality check.
        int otherMarker = 11;
        // index must start at 0. The -1978654101, -1674303146, 1306792763, 1991923194 and
        // 2095560678 cases read or keep this initial value to decide their result.
        int index = 0;
        // A break out of l1 keeps the index just chosen. A plain break only leaves the inner
        // switch and falls through to the index = -1 assignment below.
        l1: {
            switch (hashCode) {
                case -2128525576:
                    // A hash match alone is not enough, so equals() confirms the exact name. Since
                    // the test uses equals(), the intern() call does not change whether it
                    // matches.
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
                        // The index for this name depends on the parity of primaryCounter + 57,
                        // and secondaryCounter is overwritten on the way. With primaryCounter at 0
                        // the sum is 57, which is odd, so the index is 32; with primaryCounter at
                        // 1 the sum is 58, even, giving 16.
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
                    // The ternary is only an equality test: a match yields 44, which differs from
                    // 29 and selects index 25. A mismatch yields 29 and falls through to a null
                    // result.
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
                    // The test is inverted here. A mismatch sets index to 1 and plain-breaks to
                    // the -1 path. A match leaves index at its initial 0, which then becomes 55.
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
                        // This is the only place index 0, and so MTGConfiguration, can be
                        // returned. When primaryCounter + 83 is even the index becomes 1; when it
                        // is odd the index stays 0. With primaryCounter at 0 the sum is 83, which
                        // is odd, so the result is MTGConfiguration.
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
                        // Index 7 is chosen whatever the parity. The only lasting effect of these
                        // lines is the new primaryCounter, equal to (secondaryCounter + 19) % 128;
                        // with secondaryCounter at 1 that is 20.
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
                    // Equality test written as a ternary: a match yields 34 and goes on to index
                    // 39, and anything else plain-breaks to the -1 path.
                    if ((className.equals(decodeString(13, 821, '\0').intern()) ? 34 : 82) != 34) {
                        break;
                    }
                    index = 39;
                    break l1;
                case -228661957:
                    // A match yields 54 and selects index 79. A mismatch yields otherMarker (11)
                    // and plain-breaks.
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
                    // A match yields 81, which differs from 68, so index 14 is chosen. A mismatch
                    // yields 68 and falls through.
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
                        // Index 86 is fixed. The update only moves primaryCounter to
                        // (secondaryCounter + 91) % 128.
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
                    // A match yields 49 and reaches index 59, and a mismatch yields 64 and
                    // plain-breaks.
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
                    // A match yields 89 and reaches index 2, and a mismatch yields 41 and
                    // plain-breaks.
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
                        // Index 105 is fixed. The update only moves primaryCounter to
                        // (secondaryCounter + 43) % 128.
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
                        // Index 96 is fixed. The update only moves primaryCounter to
                        // (secondaryCounter + 109) % 128.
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
                        // The result for this name depends on the parity of secondaryCounter + 99:
                        // odd gives 98 and even gives 61. With secondaryCounter at 1 the sum is
                        // 100, which is even, so index 61.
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
                    // A match sets index to 1 only as a flag, and the flag is then replaced by 23.
                    // A mismatch leaves the initial 0, so the index != 0 test fails and the flow
                    // plain-breaks to -1.
                    if (className.equals(decodeString(27, 485, '\uec88').intern())) {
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
                        // Index 53 is fixed. The update only moves secondaryCounter to
                        // (primaryCounter + 73) % 128.
                        int next = primaryCounter + 73;
                        secondaryCounter = next % 128;
                        int parity = next % 2;
                        index = 53;
                        break l1;
                    }
                    break;
                case 1448823153:
                    if (className.equals(decodeString(16, 96, '\uf78f').intern())) {
                        // The result depends on the parity of secondaryCounter + 77: odd gives
                        // index 2 and even gives index 4. With secondaryCounter at 1 the sum is
                        // 78, which is even, so index 4.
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
                        // Index 37 is fixed. The update only moves primaryCounter to
                        // (secondaryCounter + 51) % 128.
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
                    // A mismatch sets index to the flag value 1 and plain-breaks. A match keeps
                    // the initial 0, which is not 1, so index 58 is chosen.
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
                    // Same flag pattern as the 1991923194 case: a match keeps 0 and selects 69,
                    // and a mismatch sets 1 and plain-breaks.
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
            // Reached only when no case confirmed a match, because every successful branch leaves
            // through break l1. Setting -1 sends the second switch to its default.
            index = -1;
        }
        // Second stage: the index chosen above selects the class. Several index pairs, such as 17
        // and 18 or 28 and 29, return the same class, so two different lookup names resolve to one
        // class. New entries need both a hash case above and an index here, and Java requires each
        // hash label to appear only once.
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
            // Indices 17 and 18 are reached from two different names, but both yield
            // MTGBannerView.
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
            case 98:
                // Nested type of this class, returned like any SDK class so callers can look it up
                // by name.
                return AdEventRelay.InterVideoListenerWrapper.class;
            case 99:
                // Indices 99 to 107 return types of this package rather than SDK types.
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
            // Covers the -1 set for unmatched names, so an unknown name gives null rather than an
            // exception.
            default:
                return null;
        }
    }
}
