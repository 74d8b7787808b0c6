package com.dralatec.traceback.ads;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.interactiveads.out.InteractiveAdsListener;
import com.mintegral.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mintegral.msdk.out.AppWallTrackingListener;
import com.mintegral.msdk.out.BannerAdListener;
import com.mintegral.msdk.out.InterstitialListener;
import com.mintegral.msdk.out.MIntegralSDKFactory;
import com.mintegral.msdk.out.MTGBannerView;
import com.mintegral.msdk.out.NativeListener;
import com.mintegral.msdk.out.OnMTGMediaViewListener;
import com.mintegral.msdk.out.RewardVideoListener;
import com.mintegral.msdk.reward.player.MTGRewardVideoActivity;
import com.mintegral.msdk.videocommon.listener.InterVideoOutListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Builds the table of bridge handlers that wrap each Mintegral listener type, and holds
// the helper that decodes its strings.
public final class AdEventRelay extends AbstractBridge {

    /**
     * Each entry maps a decoded key to a handler that wraps one Mintegral listener type. The key
     * slices sit end to end in keyTable: 2637 + 15 = 2652 starts the next entry, and so on up to
     * 3028 + 24 = 3052.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        // The anonymous handlers capture this instance so their wrappers are built as inner
        // objects of this relay.
        final AdEventRelay relay = this;
        Map<String, Handler2> table = new HashMap<String, Handler2>();

        // 批量构造各监听器包装器。
        table.put(decodeString7(15, 2637, '\0').intern(), new AdHandler2());
        table.put(decodeString7(13, 2652, '\uf132').intern(), new AdHandler13());
        table.put(decodeString7(14, 2665, '\0').intern(), new AdHandler14());
        table.put(decodeString7(11, 2679, '\0').intern(), new AdHandler18());
        table.put(decodeString7(11, 2690, '\0').intern(), new AdHandler17());
        table.put(decodeString7(11, 2701, '\ubc25').intern(), new AdHandler20());
        table.put(decodeString7(10, 2712, '\0').intern(), new AdHandler16());
        table.put(decodeString7(7, 2722, '\0').intern(), new AdHandler19());
        table.put(decodeString7(8, 2729, '\0').intern(), new AdHandler23());
        table.put(decodeString7(23, 2737, '\0').intern(), new AdHandler4());
        table.put(decodeString7(9, 2760, '\0').intern(), new AdHandler3());
        // From here on, every handler expects args to hold at least one element, and element 0 to
        // be the listener type it casts to. An empty list throws IndexOutOfBoundsException, and a
        // mismatched type throws ClassCastException.
        table.put(decodeString7(29, 2769, '\ud430').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterVideoOutListener inner = (InterVideoOutListener) args.get(0);
                return wrapInterVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(28, 2798, '\uda6a').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterstitialListener inner = (InterstitialListener) args.get(0);
                return wrapInterstitialListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(30, 2826, '\ufc85').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InteractiveAdsListener inner = (InteractiveAdsListener) args.get(0);
                return wrapInteractiveAdsListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(33, 2856, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                InterstitialVideoListener inner = (InterstitialVideoListener) args.get(0);
                return wrapInterstitialVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(27, 2889, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                RewardVideoListener inner = (RewardVideoListener) args.get(0);
                return wrapRewardVideoListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(30, 2916, '\u9f3c').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                NativeListener.NativeTrackingListener inner = (NativeListener.NativeTrackingListener) args.get(0);
                return wrapNativeTrackingListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(24, 2946, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                NativeListener.NativeAdListener inner = (NativeListener.NativeAdListener) args.get(0);
                return wrapNativeAdListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(31, 2970, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                AppWallTrackingListener inner = (AppWallTrackingListener) args.get(0);
                return wrapAppWallListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(27, 3001, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                OnMTGMediaViewListener inner = (OnMTGMediaViewListener) args.get(0);
                return wrapMediaViewListener(relay, inner, ctx);
            }
        });
        table.put(decodeString7(24, 3028, '\0').intern(), new Handler2() {
            @Override
            public Object handle(List<Object> args, BridgeContext ctx) {
                BannerAdListener inner = (BannerAdListener) args.get(0);
                return wrapBannerListener(relay, inner, ctx);
            }
        });
        counter = (counter2 + 103) % 128;
        return table;
    }

    /**
     * Returns the SDK object typed as Object, so callers must cast it to use it.
     */
    static Object getSdk() {
        counter = (counter2 + 55) % 128;
        Object sdk = MIntegralSDKFactory.getMIntegralSDK();
        counter2 = (counter + 47) % 128;
        return sdk;
    }

    /**
     * A null activity throws NullPointerException; the campaign itself may come back null.
     */
    static CampaignEx getCampaign(MTGRewardVideoActivity activity) {
        counter = (counter2 + 125) % 128;
        CampaignEx campaign = activity.getCampaignEx();
        int step = counter2 + 51;
        counter = step % 128;
        if (step % 2 != 0) {
            ((AdEventRelay) null).superHashCode();
        }
        return campaign;
    }

    /**
     * Like the other CampaignEx getters below, this passes the value through unchanged and throws
     * NullPointerException on a null ex.
     */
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

    /**
     * Registers the listener on the banner view. Pass a wrapper from wrapBannerListener to have
     * banner events relayed.
     */
    static void setBannerListener(MTGBannerView view, BannerAdListener listener) {
        counter2 = (counter + 79) % 128;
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

    /**
     * Static so the anonymous handlers can call it. relay.new binds the wrapper to the given
     * relay, not to any caller instance.
     */
    static InterVideoListenerWrapper wrapInterVideoListener(AdEventRelay relay, InterVideoOutListener listener, BridgeContext ctx) {
        InterVideoListenerWrapper wrapper = relay.new InterVideoListenerWrapper(listener, ctx);
        int step = counter + 121;
        counter2 = step % 128;
        if (step % 2 == 0) {
            int trap = 57 / 0;
        }
        return wrapper;
    }

    /**
     * Same pattern as wrapInterVideoListener: one inner wrapper per call, bound to relay, carrying
     * ctx.
     */
    static InterstitialAdapter wrapInterstitialListener(AdEventRelay relay, InterstitialListener listener, BridgeContext ctx) {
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
    /**
     * Both counters only ever receive a non-negative sum taken % 128, so they stay in 0..127.
     */
    static int counter = 0;

    private static char[] keyTable;

    private static long decodeKey;

    /**
     * Builds a string of len chars from keyTable[off] through keyTable[off + len - 1], so off +
     * len must not exceed keyTable.length. For example, len 15 and off 2637 read indices 2637 to
     * 2651.
     */
    private static String decodeString7(int len, int off, char salt) {
        counter2 = (counter + 53) % 128;
        char[] buf = new char[len];
        for (int n = 0; n < len; n++) {
            // n * decodeKey is a long, so the XOR is done in 64 bits and the cast keeps only the
            // low 16 bits. Char n depends on its index as well as on salt.
            buf[n] = (char) (keyTable[off + n] ^ salt ^ (n * decodeKey));
        }
        int step = counter + 17;
        counter2 = step % 128;
        if (step % 2 == 0) {
            ((AdEventRelay) null).superHashCode();
        }
        return new String(buf);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }

}
