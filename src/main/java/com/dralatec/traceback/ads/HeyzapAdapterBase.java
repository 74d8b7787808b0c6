package com.dralatec.traceback.ads;

import android.view.ViewGroup;

import com.fyber.inneractive.sdk.activities.InneractiveFullscreenAdActivity;
import com.fyber.inneractive.sdk.activities.InneractiveInternalBrowserActivity;
import com.fyber.inneractive.sdk.external.InneractiveAdSpot;
import com.fyber.inneractive.sdk.external.InneractiveContentController;
import com.fyber.inneractive.sdk.external.InneractiveFullscreenVideoContentController;
import com.fyber.inneractive.sdk.external.InneractiveUnitController;
import com.fyber.inneractive.sdk.external.VideoContentListener;
import com.heyzap.common.lifecycle.AdImpressionData;
import com.heyzap.house.abstr.AbstractActivity;
import com.heyzap.house.model.AdModel;
import com.heyzap.house.view.InterstitialWebView;
import com.heyzap.internal.Constants;
import com.heyzap.sdk.ads.BannerAdView;
import com.heyzap.sdk.ads.ExchangeAdResponse;
import com.heyzap.sdk.ads.ExchangeAdResponseInneractive;
import com.heyzap.sdk.ads.HeyzapAds;
import com.heyzap.sdk.ads.HeyzapInterstitialActivity;
import com.heyzap.sdk.ads.HeyzapVideoActivity;
import com.heyzap.sdk.ads.IncentivizedAd;
import com.heyzap.sdk.ads.InterstitialAd;
import com.heyzap.sdk.ads.VideoAd;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Base bridge between the traceback agent and the Heyzap SDK.
 */
public abstract class HeyzapAdapterBase extends AbstractBridge {
    static int counter;
    static int toggle = 1;
    private static char[] table;
    private static long seed;

    static {
        try {
            char[] chars = new char[517];
            ByteBuffer.wrap(new byte[2 * 517]).asCharBuffer().get(chars, 0, 517);
            table = chars;
            seed = -3690802046584451662L;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private HeyzapAdapterBase(String id, IAgent agent) {
        super(id, agent);
    }

    @Override
    public final String computeLabel() {
        int next = counter + 69;
        toggle = next % 128;
        int parity = next % 2;
        String version = HeyzapAds.getVersion();
        int after = toggle + 117;
        counter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return version;
        }
        try {
            int length = ((Object[]) null).length;
            return version;
        } catch (Throwable t) {
            throw t;
        }
    }

    @Override
    Class findClassByName(String name) {
        int next = counter + 113;
        toggle = next % 128;
        int parity = next % 2;
        int hashCode = name.hashCode();
        int one = 1;
        int marker = 17;
        int index;
        switch (hashCode) {
            case -2052981821:
                if (name.equals(decode(9, 0, '\u2710').intern())) {
                    index = 0;
                    break;
                }
                index = -1;
                break;
            case -1627944928:
                if (name.equals(decode(14, 151, '\u85f2').intern())) {
                    index = 11;
                    break;
                }
                index = -1;
                break;
            case -1619671043:
                if (name.equals(decode(19, 67, '\0').intern())) {
                    int step = toggle + 113;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        index = 4;
                        break;
                    }
                    index = 5;
                    break;
                }
                index = -1;
                break;
            case -1068959744:
                if (name.equals(decode(11, 86, '\0').intern())) {
                    int step = toggle + 123;
                    counter = step % 128;
                    int stepParity = step % 2;
                    index = 6;
                    break;
                }
                index = -1;
                break;
            case -989388133:
                if ((!name.equals(decode(18, 165, '\0').intern()) ? 7 : marker) != 7) {
                    int step = toggle + 95;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        index = 85;
                        break;
                    }
                    index = 12;
                    break;
                }
                index = -1;
                break;
            case -929939181:
                if ((name.equals(decode(18, 183, '\u10a2').intern()) ? 75 : 87) != 75) {
                    index = -1;
                    break;
                }
                index = 13;
                break;
            case -848971250:
                if (name.equals(decode(16, 201, '\ub062').intern())) {
                    int step = toggle + 105;
                    counter = step % 128;
                    int stepParity = step % 2;
                    index = 14;
                    break;
                }
                index = -1;
                break;
            case 490499190:
                if ((name.equals(decode(16, 18, '\u97f4').intern()) ? 64 : 39) != 39) {
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 495629478:
                if (name.equals(decode(7, 34, '\uf4be').intern())) {
                    int step = toggle + 117;
                    counter = step % 128;
                    int stepParity = step % 2;
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 981956520:
                if ((!name.equals(decode(26, 41, '\0').intern()) ? 0 : one) != 0) {
                    int step = counter + 37;
                    toggle = step % 128;
                    int stepParity = step % 2;
                    index = 4;
                    break;
                }
                index = -1;
                break;
            case 1448823153:
                if ((!name.equals(decode(16, 103, '\u60ec').intern()) ? 72 : marker) != 72) {
                    index = 8;
                    break;
                }
                index = -1;
                break;
            case 1581691183:
                if (name.equals(decode(9, 9, '\0').intern())) {
                    index = 1;
                    break;
                }
                index = -1;
                break;
            case 1955888231:
                if (name.equals(decode(6, 97, '\ub844').intern())) {
                    int step = toggle + 91;
                    counter = step % 128;
                    index = step % 2 != 0 ? 74 : 7;
                    break;
                }
                index = -1;
                break;
            case 2036184109:
                if (name.equals(decode(16, 119, '\0').intern())) {
                    index = 9;
                    break;
                }
                index = -1;
                break;
            case 2095633061:
                if (name.equals(decode(16, 135, '\uffc7').intern())) {
                    int step = counter + 43;
                    toggle = step % 128;
                    if (step % 2 == 0) {
                        index = 85;
                        break;
                    }
                    index = 10;
                    break;
                }
                index = -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return HeyzapAds.class;
            case 1:
                return Constants.class;
            case 2:
                return AdImpressionData.class;
            case 3:
                {
                    Class<AdModel> modelClass = AdModel.class;
                    int step = counter + 83;
                    toggle = step % 128;
                    if (step % 2 == 0) {
                        try {
                            int trap = 18 / 0;
                            return modelClass;
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                    return modelClass;
                }
            case 4:
                return HeyzapInterstitialActivity.class;
            case 5:
                return HeyzapVideoActivity.class;
            case 6:
                return AdImpressionData.PricingType.class;
            case 7:
                return Constants.AdUnit.class;
            case 8:
                return AbstractActivity.class;
            case 9:
                return AbstractActivity.AdActionListener.class;
            case 10:
                return HeyzapAds.OnStatusListener.class;
            case 11:
                return HeyzapAds.BannerListener.class;
            case 12:
                return AdActionListenerProxy.class;
            case 13:
                return StatusListenerProxy.class;
            case 14:
                return BannerListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    Map<String, Handler2> createHandlers() {
        Map<String, Handler2> map = new HashMap<>();
        map.put(decode(17, 217, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return adUnitFromName((String) list.get(0));
            }
        });
        map.put(decode(18, 234, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return pricingTypeFromName((String) list.get(0));
            }
        });
        map.put(decode(19, 252, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return creativeTypeFromName((String) list.get(0));
            }
        });
        map.put(decode(15, 271, '\u7000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return pricingValueOf((AdImpressionData) list.get(0));
            }
        });
        map.put(decode(15, 286, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return creativeTypeOf((AdModel) list.get(0));
            }
        });
        map.put(decode(6, 301, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return tagOf((AdModel) list.get(0));
            }
        });
        map.put(decode(9, 307, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return adUnitOf((AdModel) list.get(0));
            }
        });
        map.put(decode(14, 316, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return gamePackageOf((AdModel) list.get(0));
            }
        });
        map.put(decode(12, 330, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return actionUrlOf((AdModel) list.get(0));
            }
        });
        HeyzapAdapterBase adapter = this;
        map.put(decode(24, 342, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return HeyzapAdapterBase.wrapAdActionListener(adapter, (AbstractActivity.AdActionListener) list.get(0), context);
            }
        });
        map.put(decode(24, 366, '\u4295').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return HeyzapAdapterBase.wrapStatusListener(adapter, (HeyzapAds.OnStatusListener) list.get(0), context);
            }
        });
        map.put(decode(22, 390, '\ubea7').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return HeyzapAdapterBase.wrapBannerListener(adapter, (HeyzapAds.BannerListener) list.get(0), context);
            }
        });
        map.put(decode(14, 412, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return currentPublisherId();
            }
        });
        map.put(decode(14, 426, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext context) {
                return pricingTypeOf((AdImpressionData) list.get(0));
            }
        });
        int next = toggle + 21;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 0) {
            try {
                int trap = 98 / 0;
                return map;
            } catch (Throwable t) {
                throw t;
            }
        }
        return map;
    }

    private static Enum adUnitFromName(String name) {
        int next = toggle + 93;
        counter = next % 128;
        int parity = next % 2;
        int index = -1;
        int zero = 0;
        resolve: {
            checkNative: {
                checkInterstitial: {
                    checkIncentivized: {
                        checkVideo: {
                            checkOfferwall: {
                                if (parity != 0) {
                                    int hashCode = name.hashCode();
                                    try {
                                        int trap = 92 / 0;
                                    } catch (Throwable t) {
                                        throw t;
                                    }
                                    switch (hashCode) {
                                        case -1999289321:
                                            break checkNative;
                                        case -1372958932:
                                            break checkInterstitial;
                                        case -124225846:
                                            break checkIncentivized;
                                        case 81665115:
                                            break checkVideo;
                                        case 437202438:
                                            break checkOfferwall;
                                        case 1951953708:
                                            break;
                                        default:
                                            break resolve;
                                    }
                                } else {
                                    switch (name.hashCode()) {
                                        case -1999289321:
                                            break checkNative;
                                        case -1372958932:
                                            break checkInterstitial;
                                        case -124225846:
                                            break checkIncentivized;
                                        case 81665115:
                                            break checkVideo;
                                        case 437202438:
                                            break checkOfferwall;
                                        case 1951953708:
                                            break;
                                        default:
                                            break resolve;
                                    }
                                }
                                if ((name.equals(decode(6, 461, '\0').intern()) ? 21 : 34) != 21) {
                                    break resolve;
                                }
                                index = 0;
                                break resolve;
                            }
                            if ((!name.equals(decode(9, 497, '\0').intern()) ? 1 : zero) != 0) {
                                break resolve;
                            }
                            index = 4;
                            break resolve;
                        }
                        if (name.equals(decode(5, 506, '\u0292').intern())) {
                            int step = toggle + 59;
                            counter = step % 128;
                            int stepParity = step % 2;
                            index = 5;
                        }
                        break resolve;
                    }
                    if ((name.equals(decode(12, 467, '\0').intern()) ? 1 : zero) != 0) {
                        index = 1;
                    }
                    break resolve;
                }
                if ((name.equals(decode(12, 479, '\0').intern()) ? 1 : zero) != 1) {
                    break resolve;
                }
                int step = counter + 91;
                toggle = step % 128;
                int stepParity = step % 2;
                index = 2;
                break resolve;
            }
            if (name.equals(decode(6, 491, '\0').intern())) {
                index = 3;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                return Constants.AdUnit.UNKNOWN;
                            }
                            return Constants.AdUnit.VIDEO;
                        }
                        return Constants.AdUnit.OFFERWALL;
                    }
                    return Constants.AdUnit.NATIVE;
                }
                return Constants.AdUnit.INTERSTITIAL;
            }
            return Constants.AdUnit.INCENTIVIZED;
        }
        return Constants.AdUnit.BANNER;
    }

    private static Enum pricingTypeFromName(String name) {
        int index = -1;
        int hashCode = name.hashCode();
        int zero = 0;
        if (hashCode != 655953688) {
            if (hashCode == 1449951894 && (name.equals(decode(12, 440, '\0').intern()) ? 90 : 56) == 90) {
                index = 0;
            }
        } else if ((name.equals(decode(9, 452, '\uc495').intern()) ? 1 : zero) != 0) {
            index = 1;
        }
        if (index != 0) {
            if (index != 1) {
                return AdImpressionData.PricingType.Unknown;
            }
            AdImpressionData.PricingType type = AdImpressionData.PricingType.Predicted;
            int next = toggle + 11;
            counter = next % 128;
            int parity = next % 2;
            return type;
        }
        AdImpressionData.PricingType type = AdImpressionData.PricingType.Programmatic;
        int next = toggle + 31;
        counter = next % 128;
        if (next % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return type;
            } catch (Throwable t) {
                throw t;
            }
        }
        return type;
    }

    private static Enum creativeTypeFromName(String name) {
        int next = counter + 15;
        toggle = next % 128;
        int even = next % 2 == 0 ? 1 : 0;
        int index = -1;
        resolve: {
            checkNative: {
                markBanner: {
                    checkStatic: {
                        checkIncentivized: {
                            checkVideo: {
                                checkOfferwall: {
                                    if (even != 0) {
                                        int hashCode = name.hashCode();
                                        try {
                                            ((HeyzapAdapterBase) null).superHashCode();
                                        } catch (Throwable t) {
                                            throw t;
                                        }
                                        switch (hashCode) {
                                            case -1999289321:
                                                break checkNative;
                                            case -1839152530:
                                                break checkStatic;
                                            case -124225846:
                                                break checkIncentivized;
                                            case 81665115:
                                                break checkVideo;
                                            case 437202438:
                                                break checkOfferwall;
                                            case 1951953708:
                                                break;
                                            default:
                                                break resolve;
                                        }
                                    } else {
                                        switch (name.hashCode()) {
                                            case -1999289321:
                                                break checkNative;
                                            case -1839152530:
                                                break checkStatic;
                                            case -124225846:
                                                break checkIncentivized;
                                            case 81665115:
                                                break checkVideo;
                                            case 437202438:
                                                break checkOfferwall;
                                            case 1951953708:
                                                break;
                                            default:
                                                break resolve;
                                        }
                                    }
                                    if (name.equals(decode(6, 461, '\0').intern())) {
                                        break markBanner;
                                    }
                                    break resolve;
                                }
                                if (name.equals(decode(9, 497, '\0').intern())) {
                                    index = 4;
                                }
                                break resolve;
                            }
                            if ((name.equals(decode(5, 506, '\u0292').intern()) ? 98 : 15) != 15) {
                                index = 5;
                            }
                            break resolve;
                        }
                        if (name.equals(decode(12, 467, '\0').intern())) {
                            index = 2;
                        }
                        break resolve;
                    }
                    if (!name.equals(decode(6, 511, '\uf0e0').intern())) {
                        break resolve;
                    }
                    int step = counter + 33;
                    toggle = step % 128;
                    if (step % 2 != 0) {
                        index = 0;
                        break resolve;
                    }
                }
                index = 1;
                break resolve;
            }
            if (name.equals(decode(6, 491, '\0').intern())) {
                index = 3;
            }
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        if (index != 4) {
                            if (index != 5) {
                                return Constants.CreativeType.UNKNOWN;
                            }
                            return Constants.CreativeType.VIDEO;
                        }
                        return Constants.CreativeType.OFFERWALL;
                    }
                    return Constants.CreativeType.NATIVE;
                }
                Constants.CreativeType type = Constants.CreativeType.INCENTIVIZED;
                int step = toggle + 87;
                counter = step % 128;
                int stepParity = step % 2;
                return type;
            }
            return Constants.CreativeType.BANNER;
        }
        return Constants.CreativeType.STATIC;
    }

    private static double pricingValueOf(AdImpressionData data) {
        int next = counter + 81;
        toggle = next % 128;
        int parity = next % 2;
        int zero = 0;
        double pricingValue;
        if ((parity == 0 ? 1 : 0) != 1) {
            pricingValue = data.getPricingValue();
        } else {
            pricingValue = data.getPricingValue();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int after = toggle + 7;
        counter = after % 128;
        if ((after % 2 == 0 ? 1 : zero) != 0) {
            return pricingValue;
        }
        try {
            ((HeyzapAdapterBase) null).superHashCode();
            return pricingValue;
        } catch (Throwable t) {
            throw t;
        }
    }

    private static String creativeTypeOf(AdModel model) {
        int next = counter + 15;
        toggle = next % 128;
        String creativeType;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            creativeType = model.getCreativeType();
            try {
                ((HeyzapAdapterBase) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            creativeType = model.getCreativeType();
        }
        return creativeType;
    }

    private static String tagOf(AdModel model) {
        int next = toggle + 5;
        counter = next % 128;
        String tag;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            tag = model.getTag();
            try {
                int trap = 99 / 0;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            tag = model.getTag();
        }
        return tag;
    }

    private static Constants.AdUnit adUnitOf(AdModel model) {
        int next = counter + 113;
        toggle = next % 128;
        int parity = next % 2;
        Constants.AdUnit adUnit = model.getAdUnit();
        int after = toggle + 7;
        counter = after % 128;
        if ((after % 2 != 0 ? 80 : 45) != 80) {
            return adUnit;
        }
        try {
            int trap = 28 / 0;
            return adUnit;
        } catch (Throwable t) {
            throw t;
        }
    }

    private static String gamePackageOf(AdModel model) {
        int next = toggle + 61;
        counter = next % 128;
        int parity = next % 2;
        String gamePackage = model.getGamePackage();
        int after = toggle + 119;
        counter = after % 128;
        int afterParity = after % 2;
        return gamePackage;
    }

    private static String actionUrlOf(AdModel model) {
        int next = counter + 59;
        toggle = next % 128;
        int parity = next % 2;
        String actionUrl = model.actionUrl;
        int after = toggle + 5;
        counter = after % 128;
        int afterParity = after % 2;
        return actionUrl;
    }

    private static Object wrapAdActionListener(HeyzapAdapterBase adapter, AbstractActivity.AdActionListener listener, BridgeContext context) {
        AdActionListenerProxy proxy = adapter.new AdActionListenerProxy(listener, context);
        int next = toggle + 95;
        counter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return proxy;
        }
        try {
            int length = ((Object[]) null).length;
            return proxy;
        } catch (Throwable t) {
            throw t;
        }
    }

    private static Object wrapStatusListener(HeyzapAdapterBase adapter, HeyzapAds.OnStatusListener listener, BridgeContext context) {
        StatusListenerProxy proxy = adapter.new StatusListenerProxy(listener, context);
        int next = toggle + 109;
        counter = next % 128;
        int parity = next % 2;
        return proxy;
    }

    private static Object wrapBannerListener(HeyzapAdapterBase adapter, HeyzapAds.BannerListener listener, BridgeContext context) {
        BannerListenerProxy proxy = adapter.new BannerListenerProxy(listener, context);
        int next = toggle + 59;
        counter = next % 128;
        int parity = next % 2;
        return proxy;
    }

    private static String currentPublisherId() {
        int next = toggle + 9;
        counter = next % 128;
        int parity = next % 2;
        String publisherId = HeyzapAds.config.publisherId;
        int after = counter + 19;
        toggle = after % 128;
        if ((after % 2 == 0 ? 85 : 22) != 85) {
            return publisherId;
        }
        try {
            ((HeyzapAdapterBase) null).superHashCode();
            return publisherId;
        } catch (Throwable t) {
            throw t;
        }
    }

    private static Enum pricingTypeOf(AdImpressionData data) {
        int next = toggle + 45;
        counter = next % 128;
        int parity = next % 2;
        AdImpressionData.PricingType pricingType = data.getPricingType();
        int after = toggle + 49;
        counter = after % 128;
        if ((after % 2 != 0 ? 1 : 0) != 1) {
            return pricingType;
        }
        try {
            ((HeyzapAdapterBase) null).superHashCode();
            return pricingType;
        } catch (Throwable t) {
            throw t;
        }
    }

    // Decodes an entry of the string table filled in the static initializer.
    private static String decode(int length, int offset, char mask) {
        char[] chars = new char[length];
        int index = 0;
        while ((index < length ? 0 : 1) == 0) {
            int next = counter + 107;
            toggle = next % 128;
            int parity = next % 2;
            chars[index] = (char) (int) (table[offset + index] ^ index * seed ^ mask);
            index++;
            int after = counter + 23;
            toggle = after % 128;
            if (after % 2 == 0) {}
        }
        return new String(chars);
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    class BannerListenerProxy implements HeyzapAds.BannerListener, TracebackListener {
        private static int toggle = 1;
        private static int counter;
        private static long seed = -6503659167803906373L;
        private HeyzapAdapterBase owner = HeyzapAdapterBase.this;
        private HeyzapAds.BannerListener listener;
        private BridgeContext tracker;

        private BannerListenerProxy(HeyzapAds.BannerListener listener, BridgeContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onAdError(BannerAdView view, HeyzapAds.BannerError error) {
            int next = counter + 113;
            toggle = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker,
                    decode("\0")
                    .intern(), view, error);
            if ((listener != null ? 59 : 27) != 27) {
                int after = toggle + 89;
                counter = after % 128;
                if ((after % 2 != 0 ? 20 : 58) != 58) {
                    listener.onAdError(view, error);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    listener.onAdError(view, error);
                }
            }
        }

        @Override
        public void onAdLoaded(BannerAdView view) {
            owner.dispatch(this, tracker,
                    decode("\0")
                    .intern(), view);
            if ((listener != null ? 1 : 0) != 0) {
                int next = toggle + 97;
                counter = next % 128;
                int parity = next % 2;
                listener.onAdLoaded(view);
            }
            int next = counter + 67;
            toggle = next % 128;
            if ((next % 2 == 0 ? 0 : 1) != 1) {
                try {
                    int trap = 47 / 0;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onAdClicked(BannerAdView view) {
            owner.dispatch(this, tracker,
                    decode("\0")
                    .intern(), view);
            if ((listener != null ? 12 : 22) != 22) {
                int next = toggle + 93;
                counter = next % 128;
                int parity = next % 2;
                listener.onAdClicked(view);
            }
            int next = counter + 63;
            toggle = next % 128;
            int parity = next % 2;
        }

        @Override
        public final Object getListener() {
            int next = toggle + 21;
            counter = next % 128;
            HeyzapAds.BannerListener current;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                current = listener;
            } else {
                current = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return current;
        }

        // The first char of the encoded text is the key for the rest.
        private static String decode(String encoded) {
            Object source = encoded;
            int next = counter + 5;
            toggle = next % 128;
            int parity = next % 2;
            int position = 1;
            decoding: {
                if (parity == 0) {
                    int present;
                    try {
                        ((BannerListenerProxy) null).superHashCode();
                        present = encoded != null ? 1 : 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                    if (present != 1) {
                        break decoding;
                    }
                } else if ((encoded != null ? 1 : 0) != 1) {
                    break decoding;
                }
                source = encoded.toCharArray();
                int after = counter + 49;
                toggle = after % 128;
                int afterParity = after % 2;
            }
            char[] chars = (char[]) source;
            char key = chars[0];
            char[] result = new char[chars.length - 1];
            for (; (position < chars.length ? 25 : 20) == 25; position++) {
                result[position - 1] = (char) (int) (chars[position] ^ position * key ^ seed);
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class StatusListenerProxy implements HeyzapAds.OnStatusListener, TracebackListener {
        private static int toggle = 1;
        private static int charOffset = 191;
        private static int counter;
        private HeyzapAdapterBase owner = HeyzapAdapterBase.this;
        private HeyzapAds.OnStatusListener listener;
        private BridgeContext tracker;

        private StatusListenerProxy(HeyzapAds.OnStatusListener listener, BridgeContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void onShow(String tag) {
            int next = counter + 119;
            toggle = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker,
                    decode(9, true, 23, 293,
                    "\0".repeat(23))
                    .intern(), tag);
            if ((listener != null ? 79 : 99) != 99) {
                int after = toggle + 95;
                counter = after % 128;
                if (after % 2 != 0) {
                    listener.onShow(tag);
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    listener.onShow(tag);
                }
            }
            int after = toggle + 69;
            counter = after % 128;
            if ((after % 2 != 0 ? 93 : 89) != 89) {
                try {
                    ((StatusListenerProxy) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void onClick(String tag) {
            int next = counter + 49;
            toggle = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker,
                    decode(9, false, 24, 292,
                    "\0".repeat(24))
                    .intern(), tag);
            if ((listener != null ? 34 : 71) == 34) {
                listener.onClick(tag);
            }
            int after = counter + 77;
            toggle = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onHide(String tag) {
            int next = toggle + 47;
            counter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 0) {
                HeyzapAdapterBase adapter = owner;
                BridgeContext context = this.tracker;
                String event = decode(8, true, 41, 28759,
                        "\0".repeat(41))
                        .intern();
                Object[] args = new Object[0];
                args[1] = tag;
                adapter.dispatch(this, context, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, this.tracker,
                        decode(14, false, 23, 291,
                        "\0".repeat(23))
                        .intern(), tag);
                if ((listener != null ? 45 : 18) != 45) {
                    return;
                }
            }
            int after = counter + 29;
            toggle = after % 128;
            int afterParity = after % 2;
            listener.onHide(tag);
            int last = toggle + 27;
            counter = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void onFailedToShow(String tag) {
            owner.dispatch(this, tracker,
                    decode(17, true, 31, 292,
                    "\0".repeat(31))
                    .intern(), tag);
            if ((listener != null ? 85 : 83) == 85) {
                int next = counter + 119;
                toggle = next % 128;
                int parity = next % 2;
                listener.onFailedToShow(tag);
                int after = counter + 89;
                toggle = after % 128;
                if (after % 2 == 0) {}
            }
        }

        @Override
        public void onAvailable(String tag) {
            HeyzapAdapterBase adapter = owner;
            BridgeContext context = this.tracker;
            String event = decode(12, false, 28, 292,
                    "\0".repeat(28))
                    .intern();
            int one = 1;
            adapter.dispatch(this, context, event, tag);
            if ((listener != null ? 35 : 27) != 27) {
                int next = counter + 65;
                toggle = next % 128;
                if ((next % 2 != 0 ? 0 : one) != 0) {
                    listener.onAvailable(tag);
                    try {
                        int trap = 78 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    listener.onAvailable(tag);
                }
            }
            int next = toggle + 23;
            counter = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onFailedToFetch(String tag) {
            owner.dispatch(this, tracker,
                    decode(15, true, 32, 291,
                    "\0".repeat(32))
                    .intern(), tag);
            if (listener != null) {
                int next = toggle + 81;
                counter = next % 128;
                if ((next % 2 != 0 ? 69 : 79) != 79) {
                    listener.onFailedToFetch(tag);
                    try {
                        ((StatusListenerProxy) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    listener.onFailedToFetch(tag);
                }
            }
            int next = toggle + 11;
            counter = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int trap = 79 / 0;
                return;
            } catch (Throwable t) {
                throw t;
            }
        }

        @Override
        public void onAudioStarted() {
            int next = toggle + 69;
            counter = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker,
                    decode(13, true, 31, 293,
                    "\0".repeat(31))
                    .intern());
            if ((listener != null ? 20 : 90) != 90) {
                int after = counter + 35;
                toggle = after % 128;
                if ((after % 2 == 0 ? 62 : 21) != 62) {
                    listener.onAudioStarted();
                } else {
                    listener.onAudioStarted();
                    try {
                        int trap = 72 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int after = toggle + 39;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void onAudioFinished() {
            int next = counter + 9;
            toggle = next % 128;
            if ((next % 2 == 0 ? 31 : 19) != 19) {
                owner.dispatch(this, tracker,
                        decode(94, false, 118, 27416,
                        "\0".repeat(118))
                        .intern());
                if (listener != null) {
                    listener.onAudioFinished();
                }
            } else {
                owner.dispatch(this, tracker,
                        decode(25, true, 32, 292,
                        "\0".repeat(32))
                        .intern());
                if ((listener != null ? 10 : 47) != 47) {
                    listener.onAudioFinished();
                }
            }
            int after = counter + 113;
            toggle = after % 128;
            if (after % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public final Object getListener() {
            int next = counter + 1;
            toggle = next % 128;
            int parity = next % 2;
            HeyzapAds.OnStatusListener current = listener;
            int after = counter + 107;
            toggle = after % 128;
            if ((after % 2 == 0 ? 26 : 58) != 58) {
                try {
                    ((StatusListenerProxy) null).superHashCode();
                    return current;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return current;
        }

        // Shifts each char, rotates the result and optionally reverses it.
        private static String decode(int rotation, boolean reverse, int length, int offset, String encoded) {
            Object source = encoded;
            if (encoded != null) {
                int next = toggle + 87;
                counter = next % 128;
                if (next % 2 != 0) {
                    source = encoded.toCharArray();
                    try {
                        ((StatusListenerProxy) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    source = encoded.toCharArray();
                }
                int after = toggle + 91;
                counter = after % 128;
                int afterParity = after % 2;
            }
            char[] chars = (char[]) source;
            char[] shifted = new char[length];
            int position = 0;
            for (int index = 0; (index < length ? 1 : 0) != 0; index++) {
                shifted[index] = (char) (chars[index] + offset);
                shifted[index] -= charOffset;
            }
            if ((rotation > 0 ? 0 : 1) == 0) {
                char[] copy = new char[length];
                System.arraycopy(shifted, 0, copy, 0, length);
                int split = length - rotation;
                System.arraycopy(copy, 0, shifted, split, rotation);
                System.arraycopy(copy, rotation, shifted, 0, split);
            }
            char[] result;
            if ((reverse ? 0 : 1) != 0) {
                result = shifted;
            } else {
                result = new char[length];
                while (position < length) {
                    int next = counter + 113;
                    toggle = next % 128;
                    int parity = next % 2;
                    result[position] = shifted[length - position - 1];
                    position++;
                    int after = toggle + 85;
                    counter = after % 128;
                    int afterParity = after % 2;
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdActionListenerProxy implements AbstractActivity.AdActionListener, TracebackListener {
        private static int counter;
        private static int toggle = 1;
        private static char[] table = new char[230];
        private static long seed = -3558398555641143659L;
        private HeyzapAdapterBase owner = HeyzapAdapterBase.this;
        private AbstractActivity.AdActionListener listener;
        private BridgeContext tracker;

        private AdActionListenerProxy(AbstractActivity.AdActionListener listener, BridgeContext tracker) {
            this.listener = listener;
            this.tracker = tracker;
        }

        @Override
        public void show() {
            int next = toggle + 27;
            counter = next % 128;
            int branch = next % 2 != 0 ? 83 : 11;
            int one = 1;
            if (branch != 83) {
                owner.dispatch(this, tracker, decode(21, 0, '\0').intern());
                if ((listener == null ? 0 : one) == 0) {
                    return;
                }
            } else {
                owner.dispatch(this, tracker, decode(44, 1, '\0').intern());
                if (listener == null) {
                    return;
                }
            }
            int after = toggle + 73;
            counter = after % 128;
            if (after % 2 != 0) {
                listener.show();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                listener.show();
            }
        }

        @Override
        public void resume() {
            int next = toggle + 91;
            counter = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker, decode(23, 21, '\u8efb').intern());
            if ((listener != null ? 1 : 0) == 1) {
                int after = toggle + 71;
                counter = after % 128;
                if ((after % 2 != 0 ? 13 : 38) != 13) {
                    listener.resume();
                } else {
                    listener.resume();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int after = counter + 63;
            toggle = after % 128;
            if ((after % 2 == 0 ? 98 : 59) != 59) {
                try {
                    ((AdActionListenerProxy) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        @Override
        public void skip(Integer position) {
            int next = counter + 71;
            toggle = next % 128;
            int parity = next % 2;
            int zero = 0;
            if (parity == 0) {
                HeyzapAdapterBase adapter = owner;
                BridgeContext context = tracker;
                String event = decode(74, 98, '\u05a1').intern();
                Object[] args = new Object[0];
                args[1] = position;
                adapter.dispatch(this, context, event, args);
                if (listener == null) {
                    return;
                }
            } else {
                owner.dispatch(this, tracker, decode(21, 44, '\u05a1').intern(), position);
                if ((listener != null ? 1 : zero) == 0) {
                    return;
                }
            }
            listener.skip(position);
            int after = toggle + 93;
            counter = after % 128;
            if (after % 2 != 0) {}
        }

        @Override
        public void hide() {
            int next = toggle + 95;
            counter = next % 128;
            int parity = next % 2;
            HeyzapAdapterBase adapter = owner;
            BridgeContext context = tracker;
            String event = decode(21, 65, '\u8c07').intern();
            int zero = 0;
            adapter.dispatch(this, context, event);
            if ((listener != null ? 1 : 0) == 1) {
                int after = counter + 37;
                toggle = after % 128;
                if ((after % 2 == 0 ? 1 : zero) != 1) {
                    listener.hide();
                } else {
                    listener.hide();
                    try {
                        ((AdActionListenerProxy) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public void click() {
            owner.dispatch(this, tracker, decode(22, 86, '\ud868').intern());
            if ((listener != null ? 36 : 61) == 36) {
                int next = counter + 95;
                toggle = next % 128;
                int parity = next % 2;
                listener.click();
                int after = counter + 125;
                toggle = after % 128;
                if (after % 2 == 0) {}
            }
        }

        @Override
        public void clickUrl(String url, String pkg) {
            int next = counter + 123;
            toggle = next % 128;
            int two = 2;
            int parity = next % 2;
            owner.dispatch(this, tracker, decode(25, 108, '\0').intern(), url, pkg);
            if ((listener != null ? 1 : 0) == 1) {
                int after = toggle + 97;
                counter = after % 128;
                if ((after % 2 != 0 ? 88 : two) != 88) {
                    listener.clickUrl(url, pkg);
                } else {
                    listener.clickUrl(url, pkg);
                    try {
                        ((AdActionListenerProxy) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
        }

        @Override
        public void completed() {
            int next = counter + 1;
            toggle = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker, decode(26, 133, '\u117e').intern());
            if ((listener != null ? 0 : 1) == 0) {
                listener.completed();
            }
            int after = toggle + 29;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void error() {
            int next = counter + 3;
            toggle = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker, decode(22, 159, '\0').intern());
            if ((listener != null ? 41 : 15) != 15) {
                int after = counter + 47;
                toggle = after % 128;
                int afterParity = after % 2;
                listener.error();
            }
            int after = toggle + 45;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public void restart() {
            int next = counter + 123;
            toggle = next % 128;
            int parity = next % 2;
            int one = 1;
            int zero = 0;
            if ((parity == 0 ? 1 : 0) != 0) {
                owner.dispatch(this, tracker, decode(55, 3728, '\uc50b').intern());
                if ((listener != null ? 1 : zero) != 1) {
                    return;
                }
            } else {
                owner.dispatch(this, tracker, decode(24, 181, '\uc50b').intern());
                if ((listener == null ? 0 : one) == 0) {
                    return;
                }
            }
            int after = counter + 123;
            toggle = after % 128;
            int afterParity = after % 2;
            listener.restart();
            int last = counter + 73;
            toggle = last % 128;
            int lastParity = last % 2;
        }

        @Override
        public void progress(int progress, float secondsLeft) {
            int next = toggle + 11;
            counter = next % 128;
            int parity = next % 2;
            owner.dispatch(this, tracker, decode(25, 205, '\0').intern(), Integer.valueOf(progress), Float.valueOf(secondsLeft));
            if ((listener != null ? 1 : 0) == 1) {
                int after = counter + 107;
                toggle = after % 128;
                if ((after % 2 == 0 ? 26 : 52) != 26) {
                    listener.progress(progress, secondsLeft);
                } else {
                    listener.progress(progress, secondsLeft);
                    try {
                        int trap = 57 / 0;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }
            int after = toggle + 45;
            counter = after % 128;
            int afterParity = after % 2;
        }

        @Override
        public final Object getListener() {
            int next = toggle + 51;
            counter = next % 128;
            AbstractActivity.AdActionListener current;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                current = listener;
            } else {
                current = listener;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return current;
        }

        // Decodes an entry of this class's string table.
        private static String decode(int length, int offset, char mask) {
            int next = toggle + 39;
            counter = next % 128;
            int parity = next % 2;
            int one = 1;
            char[] chars;
            int index;
            if (parity != 0) {
                chars = new char[length];
                index = 1;
            } else {
                chars = new char[length];
                index = 0;
            }
            for (; (index < length ? 1 : 0) != 0; index++) {
                int step = toggle + 33;
                counter = step % 128;
                int stepParity = step % 2;
                chars[index] = (char) (int) (table[offset + index] ^ index * seed ^ mask);
            }
            String result = new String(chars);
            int after = counter + 55;
            toggle = after % 128;
            if ((after % 2 == 0 ? 0 : one) != 0) {
                return result;
            }
            try {
                int trap = 93 / 0;
                return result;
            } catch (Throwable t) {
                throw t;
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Heyzap adapter that also covers the banner, ad and Inneractive exchange classes.
     */
    public static final class HeyzapAdapter extends HeyzapAdapterBase {
        static int counter;
        static int toggle = 1;
        private static char[] table;
        private static long seed;

        static {
            try {
                char[] chars = new char[709];
                ByteBuffer.wrap(new byte[2 * 709]).asCharBuffer().get(chars, 0, 709);
                table = chars;
                seed = -632358921090524490L;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        private static boolean checkVideoAd(InneractiveAdSpot spot) {
            int next = toggle + 89;
            counter = next % 128;
            boolean videoAd;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                videoAd = isVideoAd(spot);
            } else {
                videoAd = isVideoAd(spot);
                try {
                    int trap = 58 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return videoAd;
        }

        public HeyzapAdapter(String id, IAgent agent) {
            super(id, agent);
        }

        @Override
        final Class findClassByName(String name) {
            int hashCode = name.hashCode();
            int one = 1;
            int index = 0;
            switch (hashCode) {
                case -2005361359:
                    if (name.equals(decode(25, 452, '\u38a5').intern())) {
                        index = 20;
                        break;
                    }
                    index = -1;
                    break;
                case -1751837367:
                    if (name.equals(decode(31, 196, '\0').intern())) {
                        int step = counter + 29;
                        toggle = step % 128;
                        if (step % 2 == 0) {
                            index = 13;
                            break;
                        }
                        index = 11;
                        break;
                    }
                    index = -1;
                    break;
                case -1642705440:
                    if (name.equals(decode(22, 430, '\ua74c').intern())) {
                        int step = counter + 89;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 19;
                        break;
                    }
                    index = -1;
                    break;
                case -1271955667:
                    if (name.equals(decode(19, 347, '\0').intern())) {
                        index = 16;
                        break;
                    }
                    index = -1;
                    break;
                case -1205203919:
                    if (name.equals(decode(43, 255, '\0').intern())) {
                        int step = toggle + 39;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            index = 53;
                            break;
                        }
                        index = 13;
                        break;
                    }
                    index = -1;
                    break;
                case -868071883:
                    if (name.equals(decode(29, 318, '\u8fd8').intern())) {
                        int step = counter + 65;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 15;
                        break;
                    }
                    index = -1;
                    break;
                case -312786562:
                    if (name.equals(decode(34, 162, '\0').intern())) {
                        index = 10;
                        break;
                    }
                    index = -1;
                    break;
                case -263018980:
                    if (!name.equals(decode(11, 91, '\0').intern())) {
                        index = 1;
                    }
                    if (index != 1) {
                        index = 6;
                        break;
                    }
                    index = -1;
                    break;
                case 114221977:
                    if ((name.equals(decode(28, 227, '\uef41').intern()) ? 0 : one) != 0) {
                        index = -1;
                        break;
                    }
                    index = 12;
                    break;
                case 294386593:
                    if (name.equals(decode(17, 102, '\ud079').intern())) {
                        index = 7;
                        break;
                    }
                    index = -1;
                    break;
                case 298071642:
                    if (name.equals(decode(31, 12, '\0').intern())) {
                        int step = counter + 113;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 1;
                        break;
                    }
                    index = -1;
                    break;
                case 308060116:
                    if ((name.equals(decode(12, 0, '\0').intern()) ? 96 : 37) != 96) {
                        index = -1;
                    }
                    break;
                case 320151695:
                    if (name.equals(decode(14, 57, '\uf854').intern())) {
                        index = 3;
                        break;
                    }
                    index = -1;
                    break;
                case 598324252:
                    {
                        if ((name.equals(decode(25, 119, '\0').intern()) ? 7 : 65) != 7) {
                            index = -1;
                            break;
                        }
                        int step = counter + 67;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 8;
                        break;
                    }
                case 686405446:
                    if (name.equals(decode(41, 366, '\u8829').intern())) {
                        index = 17;
                        break;
                    }
                    index = -1;
                    break;
                case 809010015:
                    {
                        if ((name.equals(decode(23, 407, '\0').intern()) ? 94 : 55) != 94) {
                            index = -1;
                            break;
                        }
                        int step = counter + 15;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 18;
                        break;
                    }
                case 871343538:
                    if (name.equals(decode(13, 78, '\0').intern())) {
                        int step = counter + 109;
                        toggle = step % 128;
                        int stepParity = step % 2;
                        index = 5;
                        break;
                    }
                    index = -1;
                    break;
                case 986039922:
                    if (name.equals(decode(20, 298, '\ub04d').intern())) {
                        index = 14;
                        break;
                    }
                    index = -1;
                    break;
                case 1350223911:
                    if (name.equals(decode(18, 144, '\u7156').intern())) {
                        int step = toggle + 117;
                        counter = step % 128;
                        if (step % 2 != 0) {
                            index = 123;
                            break;
                        }
                        index = 9;
                        break;
                    }
                    index = -1;
                    break;
                case 2056771757:
                    if ((name.equals(decode(14, 43, '\u424b').intern()) ? 86 : 34) != 34) {
                        index = 2;
                        break;
                    }
                    index = -1;
                    break;
                case 2117435870:
                    if (name.equals(decode(7, 71, '\u33b3').intern())) {
                        int step = toggle + 41;
                        counter = step % 128;
                        int stepParity = step % 2;
                        index = 4;
                        break;
                    }
                    index = -1;
                    break;
                default:
                    index = -1;
                    break;
            }
            switch (index) {
                case 0:
                case 1:
                    return BannerAdView.class;
                case 2:
                    return IncentivizedAd.class;
                case 3:
                    return InterstitialAd.class;
                case 4:
                    return VideoAd.class;
                case 5:
                    return HeyzapAds.BannerOptions.class;
                case 6:
                    return HeyzapAds.BannerError.class;
                case 7:
                    return InneractiveAdSpot.class;
                case 8:
                    return InneractiveUnitController.class;
                case 9:
                    return ExchangeAdResponse.class;
                case 10:
                    return InneractiveInternalBrowserActivity.class;
                case 11:
                    return InneractiveFullscreenAdActivity.class;
                case 12:
                    return InneractiveContentController.class;
                case 13:
                    return InneractiveFullscreenVideoContentController.class;
                case 14:
                    return VideoContentListener.class;
                case 15:
                    return ExchangeAdResponseInneractive.class;
                case 16:
                case 17:
                    return InterstitialWebView.class;
                case 18:
                    return InneractiveInternalBrowserActivity.InternalBrowserListener.class;
                case 19:
                    return HeyzapAdapter.VideoContentListenerProxy.class;
                case 20:
                    return HeyzapAdapter.BrowserListenerProxy.class;
                default:
                    return super.findClassByName(name);
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> map = super.createHandlers();
            map.put(decode(12, 477, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return checkVideoAd((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decode(9, 489, '\u1792').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return adContentOf((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decode(25, 498, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return selectedUnitControllerOf((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decode(18, 523, '\u628f').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return clickThroughUrlOf((InneractiveAdSpot) list.get(0));
                }
            });
            map.put(decode(9, 541, '\uf3f3').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return adSpotOf((InneractiveUnitController) list.get(0));
                }
            });
            map.put(decode(17, 550, '\ucb47').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return eventsListenerOf((InneractiveUnitController) list.get(0));
                }
            });
            map.put(decode(28, 567, '\uaada').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return selectedContentControllerOf((InneractiveUnitController) list.get(0));
                }
            });
            map.put(decode(9, 595, '\u01d4').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return layoutOf((InneractiveFullscreenAdActivity) list.get(0));
                }
            });
            map.put(decode(17, 604, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    applyEventsListener((InneractiveContentController) list.get(0),
                            (InneractiveContentController.EventsListener) list.get(1));
                    return null;
                }
            });
            map.put(decode(29, 621, '\ufeb7').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return videoEventsListenerOf((InneractiveFullscreenVideoContentController) list.get(0));
                }
            });
            HeyzapAdapter adapter = this;
            map.put(decode(28, 650, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return HeyzapAdapter.wrapVideoContentListener(adapter, (VideoContentListener) list.get(0), context);
                }
            });
            map.put(decode(31, 678, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return HeyzapAdapter.wrapBrowserListener(adapter,
                            (InneractiveInternalBrowserActivity.InternalBrowserListener) list.get(0), context);
                }
            });
            int next = toggle + 65;
            counter = next % 128;
            if ((next % 2 != 0 ? 41 : 58) != 58) {
                try {
                    int trap = 3 / 0;
                    return map;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return map;
        }

        static boolean isVideoAd(InneractiveAdSpot spot) {
            int next = counter + 91;
            toggle = next % 128;
            boolean videoAd;
            if ((next % 2 == 0 ? 1 : 0) != 0) {
                videoAd = spot.getAdContent().isVideoAd();
                try {
                    int trap = 8 / 0;
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                videoAd = spot.getAdContent().isVideoAd();
            }
            return videoAd;
        }

        private static Object adContentOf(InneractiveAdSpot spot) {
            int next = toggle + 101;
            counter = next % 128;
            com.fyber.inneractive.sdk.c.f adContent;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                adContent = spot.getAdContent();
            } else {
                adContent = spot.getAdContent();
                try {
                    ((HeyzapAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int after = counter + 53;
            toggle = after % 128;
            int afterParity = after % 2;
            return adContent;
        }

        private static InneractiveUnitController selectedUnitControllerOf(InneractiveAdSpot spot) {
            int next = toggle + 17;
            counter = next % 128;
            int parity = next % 2;
            InneractiveUnitController selectedUnitController = spot.getSelectedUnitController();
            int after = counter + 17;
            toggle = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((HeyzapAdapter) null).superHashCode();
                    return selectedUnitController;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return selectedUnitController;
        }

        private static String clickThroughUrlOf(InneractiveAdSpot spot) {
            int next = counter + 19;
            toggle = next % 128;
            String clickThroughUrl;
            if ((next % 2 == 0 ? 62 : 49) != 62) {
                clickThroughUrl = spot.getAdContent().getClickThroughUrl();
            } else {
                clickThroughUrl = spot.getAdContent().getClickThroughUrl();
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return clickThroughUrl;
        }

        private static InneractiveAdSpot adSpotOf(InneractiveUnitController controller) {
            int next = counter + 21;
            toggle = next % 128;
            int parity = next % 2;
            InneractiveAdSpot adSpot = controller.getAdSpot();
            int after = counter + 119;
            toggle = after % 128;
            if ((after % 2 == 0 ? 94 : 14) != 94) {
                return adSpot;
            }
            try {
                int length = ((Object[]) null).length;
                return adSpot;
            } catch (Throwable t) {
                throw t;
            }
        }

        private static InneractiveUnitController.EventsListener eventsListenerOf(InneractiveUnitController controller) {
            int next = toggle + 35;
            counter = next % 128;
            int parity = next % 2;
            InneractiveUnitController.EventsListener eventsListener = controller.getEventsListener();
            int after = counter + 119;
            toggle = after % 128;
            if ((after % 2 == 0 ? 30 : 55) != 30) {
                return eventsListener;
            }
            try {
                ((HeyzapAdapter) null).superHashCode();
                return eventsListener;
            } catch (Throwable t) {
                throw t;
            }
        }

        private static InneractiveContentController selectedContentControllerOf(InneractiveUnitController controller) {
            int next = counter + 31;
            toggle = next % 128;
            InneractiveContentController selectedContentController;
            if ((next % 2 == 0 ? 50 : 56) != 56) {
                selectedContentController = controller.getSelectedContentController();
                try {
                    ((HeyzapAdapter) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            } else {
                selectedContentController = controller.getSelectedContentController();
            }
            return selectedContentController;
        }

        private static ViewGroup layoutOf(InneractiveFullscreenAdActivity activity) {
            int next = counter + 67;
            toggle = next % 128;
            int parity = next % 2;
            ViewGroup layout = activity.getLayout();
            int after = counter + 55;
            toggle = after % 128;
            int afterParity = after % 2;
            return layout;
        }

        private static void applyEventsListener(InneractiveContentController controller,
                InneractiveContentController.EventsListener listener) {
            int next = toggle + 63;
            counter = next % 128;
            int parity = next % 2;
            controller.setEventsListener(listener);
            int after = counter + 97;
            toggle = after % 128;
            if ((after % 2 == 0 ? 0 : 1) != 1) {
                try {
                    ((HeyzapAdapter) null).superHashCode();
                    return;
                } catch (Throwable t) {
                    throw t;
                }
            }
        }

        private static VideoContentListener videoEventsListenerOf(InneractiveFullscreenVideoContentController controller) {
            int next = counter + 41;
            toggle = next % 128;
            int parity = next % 2;
            VideoContentListener eventsListener = controller.getEventsListener();
            int after = toggle + 83;
            counter = after % 128;
            int afterParity = after % 2;
            return eventsListener;
        }

        private static Object wrapVideoContentListener(HeyzapAdapter adapter, VideoContentListener listener, BridgeContext context) {
            VideoContentListenerProxy proxy = adapter.new VideoContentListenerProxy(listener, context);
            int next = toggle + 89;
            counter = next % 128;
            if ((next % 2 != 0 ? 0 : 1) != 0) {
                return proxy;
            }
            try {
                int trap = 59 / 0;
                return proxy;
            } catch (Throwable t) {
                throw t;
            }
        }

        private static Object wrapBrowserListener(HeyzapAdapter adapter, InneractiveInternalBrowserActivity.InternalBrowserListener listener, BridgeContext context) {
            BrowserListenerProxy proxy = adapter.new BrowserListenerProxy(listener, context);
            int next = toggle + 13;
            counter = next % 128;
            if ((next % 2 != 0 ? 49 : 13) != 13) {
                try {
                    int trap = 75 / 0;
                    return proxy;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return proxy;
        }

        // Decodes an entry of the string table filled in the static initializer.
        private static String decode(int length, int offset, char mask) {
            int next = counter + 39;
            toggle = next % 128;
            char[] chars;
            int index;
            if ((next % 2 == 0 ? 54 : 29) != 54) {
                chars = new char[length];
                index = 0;
            } else {
                chars = new char[length];
                index = 1;
            }
            while ((index < length ? 0 : 1) != 1) {
                int step = toggle + 123;
                counter = step % 128;
                if ((step % 2 != 0 ? 49 : 67) != 49) {
                    chars[index] = (char) (int) (table[offset + index] ^ index * seed ^ mask);
                    index++;
                    continue;
                }
                chars[index] = (char) (int) ((table[offset * index] - (index | seed)) % mask);
                index += 28;
            }
            return new String(chars);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        class BrowserListenerProxy implements InneractiveInternalBrowserActivity.InternalBrowserListener, TracebackListener {
            private static int toggle = 1;
            private static int counter;
            private static int charOffset = 53;
            private HeyzapAdapter owner = HeyzapAdapter.this;
            private InneractiveInternalBrowserActivity.InternalBrowserListener listener;
            private BridgeContext tracker;

            private BrowserListenerProxy(InneractiveInternalBrowserActivity.InternalBrowserListener listener, BridgeContext tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onApplicationInBackground() {
                int next = counter + 41;
                toggle = next % 128;
                int branch = next % 2 == 0 ? 55 : 31;
                int zero = 0;
                if (branch != 55) {
                    String event = decode(23, true, 49, 155,
                            "\0".repeat(49))
                            .intern();
                    owner.dispatch(this, tracker, event);
                    if ((listener != null ? 1 : zero) == 0) {
                        return;
                    }
                } else {
                    String event = decode(5, true, 5, 16082,
                            "\0\0\0\0\0")
                            .intern();
                    owner.dispatch(this, tracker, event);
                    if (listener == null) {
                        return;
                    }
                }
                int after = counter + 13;
                toggle = after % 128;
                if ((after % 2 == 0 ? 84 : 45) != 45) {
                    listener.onApplicationInBackground();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    listener.onApplicationInBackground();
                }
            }

            @Override
            public void onInternalBrowserDismissed() {
                int zero = 0;
                String event = decode(21, false, 50, 156,
                        "\0".repeat(50))
                        .intern();
                owner.dispatch(this, tracker, event);
                if (listener != null) {
                    int next = toggle + 9;
                    counter = next % 128;
                    if ((next % 2 != 0 ? 48 : 93) != 48) {
                        listener.onInternalBrowserDismissed();
                    } else {
                        listener.onInternalBrowserDismissed();
                        try {
                            ((BrowserListenerProxy) null).superHashCode();
                        } catch (Throwable t) {
                            throw t;
                        }
                    }
                }
                int next = toggle + 3;
                counter = next % 128;
                if ((next % 2 != 0 ? 1 : zero) != 0) {
                    try {
                        ((BrowserListenerProxy) null).superHashCode();
                        return;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
            }

            @Override
            public final Object getListener() {
                int next = toggle + 31;
                counter = next % 128;
                InneractiveInternalBrowserActivity.InternalBrowserListener current;
                if ((next % 2 != 0 ? 99 : 20) != 99) {
                    current = listener;
                } else {
                    current = listener;
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return current;
            }

            // Shifts each char, rotates the result and optionally reverses it.
            private static String decode(int rotation, boolean reverse, int length, int offset, String encoded) {
                Object source = encoded;
                int next = counter + 15;
                toggle = next % 128;
                int parity = next % 2;
                if (encoded != null) {
                    int after = toggle + 31;
                    counter = after % 128;
                    int afterParity = after % 2;
                    source = encoded.toCharArray();
                }
                char[] chars = (char[]) source;
                char[] shifted = new char[length];
                for (int index = 0; index < length; index++) {
                    shifted[index] = (char) (chars[index] + offset);
                    shifted[index] -= charOffset;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(shifted, 0, copy, 0, length);
                    int split = length - rotation;
                    System.arraycopy(copy, 0, shifted, split, rotation);
                    System.arraycopy(copy, rotation, shifted, 0, split);
                }
                char[] result;
                if (reverse) {
                    result = new char[length];
                    int position = 0;
                    while ((position < length ? 85 : 29) != 29) {
                        int step = counter + 113;
                        toggle = step % 128;
                        if ((step % 2 == 0 ? 1 : 0) != 0) {
                            result[position] = shifted[length % position - 0];
                            position += 36;
                            continue;
                        }
                        result[position] = shifted[length - position - 1];
                        position++;
                    }
                } else {
                    result = shifted;
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        class VideoContentListenerProxy implements VideoContentListener, TracebackListener {
            private static int counter;
            private static int toggle = 1;
            private static char gridKey = '\u0005';
            private static char[] table = {};
            private HeyzapAdapter owner = HeyzapAdapter.this;
            private VideoContentListener listener;
            private BridgeContext tracker;

            private VideoContentListenerProxy(VideoContentListener listener, BridgeContext tracker) {
                this.listener = listener;
                this.tracker = tracker;
            }

            @Override
            public void onProgress(int duration, int position) {
                int next = counter + 31;
                toggle = next % 128;
                int parity = next % 2;
                owner.dispatch(this, tracker,
                        decode((byte) 119,
                        "\0".repeat(31),
                        31).intern(), Integer.valueOf(duration), Integer.valueOf(position));
                if ((listener != null ? 63 : 89) == 63) {
                    listener.onProgress(duration, position);
                }
                int after = toggle + 17;
                counter = after % 128;
                int afterParity = after % 2;
            }

            @Override
            public void onCompleted() {
                owner.dispatch(this, tracker,
                        decode((byte) 38,
                        "\0".repeat(32),
                        32).intern());
                if ((listener != null ? 0 : 1) != 1) {
                    int next = toggle + 107;
                    counter = next % 128;
                    int parity = next % 2;
                    listener.onCompleted();
                    int after = toggle + 9;
                    counter = after % 128;
                    if (after % 2 != 0) {}
                }
            }

            @Override
            public void onPlayerError() {
                int next = counter + 21;
                toggle = next % 128;
                int parity = next % 2;
                owner.dispatch(this, tracker,
                        decode((byte) 36,
                        "\0".repeat(34),
                        34).intern());
                if ((listener != null ? 0 : 21) == 0) {
                    int after = toggle + 7;
                    counter = after % 128;
                    int afterParity = after % 2;
                    listener.onPlayerError();
                    int last = counter + 77;
                    toggle = last % 128;
                    if (last % 2 == 0) {}
                }
            }

            @Override
            public final Object getListener() {
                int next = toggle + 53;
                counter = next % 128;
                VideoContentListener current;
                if ((next % 2 != 0 ? 29 : 22) != 29) {
                    current = listener;
                } else {
                    current = listener;
                    try {
                        ((VideoContentListenerProxy) null).superHashCode();
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                return current;
            }

            // Decodes the text in char pairs through the key grid.
            private static String decode(byte mask, String encoded, int length) {
                int next = toggle + 61;
                counter = next % 128;
                int parity = next % 2;
                int index = 0;
                char[] chars = (char[]) ((encoded != null ? 0 : 1) == 0 ? encoded.toCharArray() : encoded);
                char[] alphabet = table;
                char key = VideoContentListenerProxy.gridKey;
                char[] result = new char[length];
                if (length % 2 != 0) {
                    length--;
                    result[length] = (char) (chars[length] - mask);
                }
                if (length > 1) {
                    for (; index < length; index += 2) {
                        char first = chars[index];
                        int pairIndex = index + 1;
                        char second = chars[pairIndex];
                        if (first == second) {
                            result[index] = (char) (first - mask);
                            result[pairIndex] = (char) (second - mask);
                        } else {
                            int firstRow = GridCipher.rowOf(first, key);
                            int firstColumn = GridCipher.columnOf(first, key);
                            int secondRow = GridCipher.rowOf(second, key);
                            int secondColumn = GridCipher.columnOf(second, key);
                            int step;
                            if (firstColumn == secondColumn) {
                                int firstShifted = GridCipher.shift(firstRow, key);
                                int secondShifted = GridCipher.shift(secondRow, key);
                                int firstCell = GridCipher.cellIndex(firstShifted, firstColumn, key);
                                int secondCell = GridCipher.cellIndex(secondShifted, secondColumn, key);
                                result[index] = alphabet[firstCell];
                                result[pairIndex] = alphabet[secondCell];
                                step = counter + 69;
                            } else {
                                if ((firstRow == secondRow ? 7 : 85) != 7) {
                                    int firstCell = GridCipher.cellIndex(firstRow, secondColumn, key);
                                    int secondCell = GridCipher.cellIndex(secondRow, firstColumn, key);
                                    result[index] = alphabet[firstCell];
                                    result[pairIndex] = alphabet[secondCell];
                                    continue;
                                }
                                int inner = toggle + 79;
                                counter = inner % 128;
                                int innerParity = inner % 2;
                                int firstShifted = GridCipher.shift(firstColumn, key);
                                int secondShifted = GridCipher.shift(secondColumn, key);
                                int firstCell = GridCipher.cellIndex(firstRow, firstShifted, key);
                                int secondCell = GridCipher.cellIndex(secondRow, secondShifted, key);
                                result[index] = alphabet[firstCell];
                                result[pairIndex] = alphabet[secondCell];
                                step = counter + 37;
                            }
                            toggle = step % 128;
                            int stepParity = step % 2;
                        }
                    }
                }
                return new String(result);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
