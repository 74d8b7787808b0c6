package com.dralatec.traceback.ads;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.hyprmx.android.BuildConfig;
import com.hyprmx.android.sdk.HyprMXHelper;
import com.hyprmx.android.sdk.activity.HyprMXBaseViewController;
import com.hyprmx.android.sdk.activity.HyprMXMraidViewController;
import com.hyprmx.android.sdk.activity.HyprMXNoOffersActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferViewerActivity;
import com.hyprmx.android.sdk.activity.HyprMXOfferWebViewController;
import com.hyprmx.android.sdk.activity.HyprMXRequiredInformationActivity;
import com.hyprmx.android.sdk.activity.HyprMXVastViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebTrafficViewController;
import com.hyprmx.android.sdk.activity.HyprMXWebView;
import com.hyprmx.android.sdk.activity.HyprMXWebViewClient;
import com.hyprmx.android.sdk.activity.OfferViewerHandler;
import com.hyprmx.android.sdk.api.data.Ad;
import com.hyprmx.android.sdk.api.data.Offer;
import com.hyprmx.android.sdk.api.data.OfferCacheEntity;
import com.hyprmx.android.sdk.api.data.WebTrafficObject;
import com.hyprmx.android.sdk.core.DependencyHolder;
import com.hyprmx.android.sdk.core.HyprMX;
import com.hyprmx.android.sdk.core.HyprMXController;
import com.hyprmx.android.sdk.graphics.HyprMXLearnMoreController;
import com.hyprmx.android.sdk.graphics.HyprMXSkipController;
import com.hyprmx.android.sdk.graphics.HyprMXWebViewWithClosableNavBar;
import com.hyprmx.android.sdk.model.PreloadedVastData;
import com.hyprmx.android.sdk.placement.PlacementController;
import com.hyprmx.android.sdk.placement.PlacementType;
import com.hyprmx.android.sdk.utility.HyprMXProperties;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

// Bridges HyprMX SDK classes and callbacks to the traceback agent.
public abstract class HyprMXAdapter extends AbstractBridge {
    HyprMXAdapter(String prefix, IAgent agent) {
        super(prefix, agent);
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    // Decodes an obfuscated string from the class's character table.
    private static String decodeString12(int length, int offset, char key) {
        int i2 = slot + 43;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
        }
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int i4 = sequence + 93;
            slot = i4 % 128;
            if (i4 % 2 != 0) {
                chars[index] = (char) (stringTable[offset % index] - (index - stringKey) & key);
                index += 126;
                continue;
            }
            chars[index] = (char) (stringTable[offset + index] ^ index * stringKey ^ key);
            index++;
        }
        return new String(chars);
    }

    @Override
    public final String computeLabel() {
        int i = sequence + 41;
        slot = i % 128;
        int i1 = i % 2;
        String fallback = null;
        String label;
        try {
            label = (String) BuildConfig.class.getDeclaredField(decodeString12(12, 0, '\u0000').intern()).get(null);
        } catch (Exception e) {
            try {
                fallback = getAgent().getFirstString(BuildConfig.class, decodeString12(12, 12, '\uDF84').intern());
            } catch (Exception e2) {
                // no label available; null is returned
            }
            return fallback;
        }
        int i2 = sequence + 53;
        slot = i2 % 128;
        int i3 = i2 % 2;
        return label;
    }

    private int superHashCode() {
        return super.hashCode();
    }

    @Override
    Class findClassByName(String name) {
        int i2 = sequence + 9;
        slot = i2 % 128;
        int i3 = i2 % 2;
        int hashCode = name.hashCode();
        if (i3 != 0) {
            int length = ((Object[]) null).length;
        }
        int i5 = -1;
        switch (hashCode) {
            case -2115661176:
                if (name.equals(decodeString12(30, 438, '\u0000').intern())) {
                    i5 = 11;
                }
                break;
            case -2082076211:
                if (name.equals(decodeString12(28, 720, '\u0000').intern())) {
                    i5 = 24;
                }
                break;
            case -1983556162:
                if (name.equals(decodeString12(28, 748, '\u0000').intern())) {
                    i5 = 25;
                }
                break;
            case -1783324338:
                if (name.equals(decodeString12(54, 156, '\u0000').intern())) {
                    int i6 = sequence + 59;
                    slot = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 4;
                }
                break;
            case -1711062568:
                if (name.equals(decodeString12(31, 40, '\u4E81').intern())) {
                    int i6 = sequence + 101;
                    slot = i6 % 128;
                    if (i6 % 2 != 0) {
                    }
                    i5 = 1;
                }
                break;
            case -1632261541:
                if (name.equals(decodeString12(13, 591, '\u0000').intern())) {
                    int i6 = sequence + 119;
                    slot = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 18;
                }
                break;
            case -1625751435:
                if (name.equals(decodeString12(65, 325, '\u0000').intern())) {
                    int i6 = sequence + 35;
                    slot = i6 % 128;
                    if (i6 % 2 == 0) {
                        i5 = 8;
                    } else {
                        i5 = 3;
                    }
                }
                break;
            case -1531986516:
                if (name.equals(decodeString12(29, 776, '\u0000').intern())) {
                    int i6 = sequence + 31;
                    slot = i6 % 128;
                    if (i6 % 2 != 0) {
                        i5 = 118;
                    } else {
                        i5 = 26;
                    }
                }
                break;
            case -1429076201:
                if (name.equals(decodeString12(28, 563, '\u8C92').intern())) {
                    int i6 = sequence + 101;
                    slot = i6 % 128;
                    if (i6 % 2 == 0) {
                        i5 = 17;
                    } else {
                        i5 = 127;
                    }
                }
                break;
            case -1345825871:
                if (name.equals(decodeString12(16, 24, '\u0000').intern())) {
                    i5 = 0;
                }
                break;
            case -1289932600:
                if (name.equals(decodeString12(16, 484, '\uA31E').intern())) {
                    i5 = 13;
                }
                break;
            case -1102538544:
                if (name.equals(decodeString12(26, 674, '\uBA7A').intern())) {
                    i5 = 22;
                }
                break;
            case -1056910325:
                if (name.equals(decodeString12(63, 71, '\u0000').intern())) {
                    i5 = 2;
                }
                break;
            case -793729563:
                if (name.equals(decodeString12(22, 134, '\u0947').intern())) {
                    int i6 = slot + 89;
                    sequence = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 3;
                }
                break;
            case -684201479:
                if (name.equals(decodeString12(20, 700, '\u0000').intern())) {
                    i5 = 23;
                }
                break;
            case -411143178:
                if (name.equals(decodeString12(57, 235, '\u6A73').intern())) {
                    int i6 = slot + 125;
                    sequence = i6 % 128;
                    int i7 = i6 % 2;
                    i5 = 6;
                }
                break;
            case -58290677:
                if (name.equals(decodeString12(24, 414, '\u0000').intern())) {
                    i5 = 10;
                }
                break;
            case -48720897:
                if (name.equals(decodeString12(25, 210, '\u0000').intern())) {
                    i5 = 5;
                }
                break;
            case 9755866:
                if (name.equals(decodeString12(27, 623, '\u0000').intern())) {
                    i5 = 20;
                }
                break;
            case 748493318:
                if (name.equals(decodeString12(19, 604, '\uBC9B').intern())) {
                    i5 = 19;
                }
                break;
            case 902272186:
                if (name.equals(decodeString12(25, 538, '\u0000').intern())) {
                    i5 = 16;
                }
                break;
            case 1056638846:
                if (name.equals(decodeString12(33, 292, '\u0000').intern())) {
                    i5 = 7;
                }
                break;
            case 1527993897:
                if (name.equals(decodeString12(16, 468, '\u9787').intern())) {
                    i5 = 12;
                }
                break;
            case 1564846544:
                if (name.equals(decodeString12(24, 390, '\uA9C1').intern())) {
                    i5 = 9;
                }
                break;
            case 1575934042:
                if (name.equals(decodeString12(24, 650, '\u5D1E').intern())) {
                    i5 = 21;
                }
                break;
            case 1663517499:
                if (name.equals(decodeString12(30, 805, '\u0000').intern())) {
                    i5 = 27;
                }
                break;
            case 1775126662:
                if (name.equals(decodeString12(13, 500, '\u0000').intern())) {
                    i5 = 14;
                }
                break;
            case 1872662391:
                if (name.equals(decodeString12(25, 513, '\u0000').intern())) {
                    i5 = 15;
                }
                break;
        }
        switch (i5) {
            case 0:
                return HyprMXProperties.class;
            case 1:
            case 2:
                return HyprMXWebViewWithClosableNavBar.class;
            case 3:
            case 4:
                return HyprMXNoOffersActivity.class;
            case 5:
            case 6:
                return HyprMXOfferViewerActivity.class;
            case 7:
            case 8: {
                int i14 = slot + 117;
                sequence = i14 % 128;
                if (i14 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return HyprMXRequiredInformationActivity.class;
            }
            case 9:
                return HyprMXBaseViewController.class;
            case 10:
                return HyprMXVastViewController.class;
            case 11:
                return HyprMXWebTrafficViewController.class;
            case 12:
                return OfferCacheEntity.class;
            case 13:
                return WebTrafficObject.class;
            case 14:
                return WebTrafficObject.WebTrafficURL.class;
            case 15:
                return HyprMXLearnMoreController.class;
            case 16:
                return HyprMXMraidViewController.class;
            case 17:
                return HyprMXOfferWebViewController.class;
            case 18:
                return HyprMXWebView.class;
            case 19:
                return HyprMXWebViewClient.class;
            case 20:
                return HyprMXWebViewClient.HyprMXWebViewClientListener.class;
            case 21:
                return OfferViewerHandler.class;
            case 22:
                return OfferViewerHandler.OfferViewerHandlerListener.class;
            case 23:
                return HyprMXSkipController.class;
            case 24:
                return HyprMXSkipController.Listener.class;
            case 25:
                return OfferHandlerListener.class;
            case 26:
                return WebClientListener.class;
            case 27:
                return SkipListener.class;
            default:
                return null;
        }
    }

    @Override
    Map<String, AbstractBridge.Handler2> createHandlers() {
        Map<String, Handler2> h = new HashMap<String, Handler2>();

        h.put(decodeString12(23, 835, '\uD116').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getUrls((WebTrafficObject) args.get(0));
            }
        });

        h.put(decodeString12(28, 858, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return getClickThroughUrl((OfferCacheEntity) args.get(0));
            }
        });
        final HyprMXAdapter adapter = this;
        h.put(decodeString12(34, 886, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return createOfferHandlerListener(adapter, (OfferViewerHandler.OfferViewerHandlerListener) args.get(0), context);
            }
        });
        h.put(decodeString12(35, 920, '\uF303').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return createWebClientListener(adapter, (HyprMXWebViewClient.HyprMXWebViewClientListener) args.get(0), context);
            }
        });
        h.put(decodeString12(36, 955, '\u0000').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext context) {
                return createSkipListener(adapter, (HyprMXSkipController.Listener) args.get(0), context);
            }
        });
        int i = sequence + 23;
        slot = i % 128;
        int i2 = i % 2;
        return h;
    }

    static List getUrls(WebTrafficObject object) {
        int i = slot + 19;
        sequence = i % 128;
        List urls;
        if (i % 2 != 0) {
            urls = object.urls;
        } else {
            urls = object.urls;
            int length = ((Object[]) null).length;
        }
        return urls;
    }

    static String getClickThroughUrl(OfferCacheEntity entity) {
        int i = slot + 85;
        sequence = i % 128;
        int i1 = i % 2;
        String clickThroughUrl = entity.clickThroughUrl;
        int i2 = sequence + 47;
        slot = i2 % 128;
        if (i2 % 2 != 0) {
            int i3 = 66 / 0;
        }
        return clickThroughUrl;
    }

    static OfferHandlerListener createOfferHandlerListener(HyprMXAdapter adapter, OfferViewerHandler.OfferViewerHandlerListener listener, BridgeContext context) {
        OfferHandlerListener handlerListener = adapter.new OfferHandlerListener(listener, context);
        int i = sequence + 33;
        slot = i % 128;
        int i1 = i % 2;
        return handlerListener;
    }

    static WebClientListener createWebClientListener(HyprMXAdapter adapter, HyprMXWebViewClient.HyprMXWebViewClientListener listener, BridgeContext context) {
        WebClientListener clientListener = adapter.new WebClientListener(listener, context);
        int i = slot + 121;
        sequence = i % 128;
        if (i % 2 != 0) {
            return clientListener;
        }
        int i1 = 0 / 0;
        return clientListener;
    }

    static SkipListener createSkipListener(HyprMXAdapter adapter, HyprMXSkipController.Listener listener, BridgeContext context) {
        SkipListener skipListener = adapter.new SkipListener(listener, context);
        int i = slot + 67;
        sequence = i % 128;
        if (i % 2 == 0) {
            ((HyprMXAdapter) null).superHashCode();
        }
        return skipListener;
    }

    static int sequence = 1;
    static int slot;
    private static char[] stringTable;
    private static long stringKey;

    public static final class OfferAdapter extends HyprMXAdapter {
        static int sequence = 1;
        private static boolean decodeBytes = true;
        static int slot;
        private static int delta = 114;
        private static boolean decodeChars = true;
        private static char[] stringTable = {};

        public OfferAdapter(String name, IAgent agent) {
            super(name, agent);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        @Override
        final Class findClassByName(String name) {
            int i = slot + 65;
            sequence = i % 128;
            int i1 = i % 2 == 0 ? 0 : 1;
            int i3 = -1;
            int hashCode = name.hashCode();
            if (i1 == 0) {
                int i4 = 62 / 0;
            }
            switch (hashCode) {
                case 1596441900:
                    if (name.equals(decodeString(null, 127, null, "").intern())) {
                        int i4 = sequence + 5;
                        slot = i4 % 128;
                        if (i4 % 2 != 0) {
                        }
                        i3 = 0;
                    }
                    break;
                case 76098108:
                    if (name.equals(decodeString(null, 127, null, "").intern())) {
                        i3 = 1;
                    }
                    break;
            }
            switch (i3) {
                case 0:
                    return HyprMXHelper.class;
                case 1: {
                    Class<Offer> offerClass = Offer.class;
                    int i4 = slot + 93;
                    sequence = i4 % 128;
                    if (i4 % 2 != 0) {
                        return offerClass;
                    }
                    ((OfferAdapter) null).superHashCode();
                    return offerClass;
                }
                default:
                    return super.findClassByName(name);
            }
        }

        @Override
        final Map<String, Handler2> createHandlers() {
            Map<String, Handler2> h = super.createHandlers();
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getOfferType((Offer) args.get(0));
                }
            });
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getRewardQuantity((Offer) args.get(0));
                }
            });
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getRewardText((Offer) args.get(0));
                }
            });
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getDistributorId((HyprMXHelper) args.get(0));
                }
            });
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getPropertyId((HyprMXHelper) args.get(0));
                }
            });
            h.put(decodeString(null, 127, null, "").intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getHelper();
                }
            });
            int i = slot + 89;
            sequence = i % 128;
            int i1 = i % 2;
            return h;
        }

        static String getOfferType(Offer offer) {
            int i = slot + 1;
            sequence = i % 128;
            int i1 = i % 2;
            String type = offer.type;
            int i2 = sequence + 19;
            slot = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return type;
        }

        static int getRewardQuantity(Offer offer) {
            int i = slot + 73;
            sequence = i % 128;
            int i1 = i % 2;
            int rewardQuantity = offer.getRewardQuantity();
            int i2 = slot + 61;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                ((OfferAdapter) null).superHashCode();
            }
            return rewardQuantity;
        }

        static String getRewardText(Offer offer) {
            int i = sequence + 53;
            slot = i % 128;
            String rewardText;
            if (i % 2 == 0) {
                rewardText = offer.getRewardText();
            } else {
                rewardText = offer.getRewardText();
                int length = ((Object[]) null).length;
            }
            return rewardText;
        }

        static String getDistributorId(HyprMXHelper helper) {
            int i = slot + 81;
            sequence = i % 128;
            int i1 = i % 2;
            String distributorId;
            if (i1 == 0) {
                distributorId = helper.getDistributorId();
                int i2 = 16 / 0;
            } else {
                distributorId = helper.getDistributorId();
            }
            int i3 = sequence + 13;
            slot = i3 % 128;
            if (i3 % 2 == 0) {
                return distributorId;
            }
            int i4 = 67 / 0;
            return distributorId;
        }

        static String getPropertyId(HyprMXHelper helper) {
            int i = slot + 123;
            sequence = i % 128;
            int i1 = i % 2;
            String propertyId = helper.getPropertyId();
            int i2 = sequence + 19;
            slot = i2 % 128;
            if (i2 % 2 == 0) {
                return propertyId;
            }
            int length = ((Object[]) null).length;
            return propertyId;
        }

        static HyprMXHelper getHelper() {
            int i = sequence + 105;
            slot = i % 128;
            int i1 = i % 2;
            HyprMXHelper instance = HyprMXHelper.getInstance();
            int i2 = sequence + 125;
            slot = i2 % 128;
            int i3 = i2 % 2;
            return instance;
        }

        // Decodes an obfuscated string from bytes, chars or codes, depending on the mode flags.
        private static String decodeString(String str, int offset, int[] codes, String bytesSource) {
            try {
                byte[] bytes = null;
                if (bytesSource != null) {
                    int i1 = sequence + 67;
                    slot = i1 % 128;
                    if (i1 % 2 != 0) {
                        bytes = bytesSource.getBytes("ISO-8859-1");
                        ((OfferAdapter) null).superHashCode();
                    } else {
                        bytes = bytesSource.getBytes("ISO-8859-1");
                    }
                }
                char[] arr = str != null ? str.toCharArray() : null;
                char[] table = stringTable;
                int shift = delta;
                boolean fromBytes = decodeBytes;
                int index = 0;
                if (fromBytes) {
                    int length = bytes.length;
                    char[] arr2 = new char[length];
                    for (; index < length; index++) {
                        arr2[index] = (char) (table[bytes[length - 1 - index] + offset] - shift);
                    }
                    return new String(arr2);
                }
                if (decodeChars) {
                    int i3 = sequence + 3;
                    slot = i3 % 128;
                    int i4 = i3 % 2;
                    int length = arr.length;
                    char[] arr3 = new char[length];
                    for (; index < length; index++) {
                        int i5 = slot + 41;
                        sequence = i5 % 128;
                        int i6 = i5 % 2;
                        arr3[index] = (char) (table[arr[length - 1 - index] - offset] - shift);
                    }
                    return new String(arr3);
                }
                int length = codes.length;
                char[] arr4 = new char[length];
                int i3 = 0;
                while (i3 < length) {
                    int i4 = slot + 107;
                    sequence = i4 % 128;
                    if (i4 % 2 != 0) {
                        arr4[i3] = (char) (table[codes[length - 1 - i3] - offset] - shift);
                        i3++;
                        continue;
                    }
                    arr4[i3] = (char) (table[codes[length % 1 - i3] >>> offset] - shift);
                    i3 += 80;
                }
                return new String(arr4);
            } catch (Throwable undeclared) {
                throw rethrow(undeclared);
            }
        }

        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    class OfferHandlerListener implements OfferViewerHandler.OfferViewerHandlerListener, TracebackListener {
        private static int sequence = 1;
        private static int slot;
        private static long stringKey = 3334369657217995272L;
        private OfferViewerHandler.OfferViewerHandlerListener listener;
        private BridgeContext context;
        private HyprMXAdapter adapter;

        OfferHandlerListener(OfferViewerHandler.OfferViewerHandlerListener listener, BridgeContext context) {
            this.adapter = HyprMXAdapter.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onHandleMessageTimeOut() {
            int i = slot + 37;
            sequence = i % 128;
            if (i % 2 == 0) {
                adapter.dispatch(this, context, decryptString("\0").intern(), new Object[1]);
                if (listener == null) {
                    int i3 = sequence + 1;
                    slot = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            } else {
                adapter.dispatch(this, context, decryptString("\0").intern(), new Object[0]);
                if (listener == null) {
                    int i3 = sequence + 1;
                    slot = i3 % 128;
                    int i4 = i3 % 2;
                    return;
                }
            }
            int i4 = slot + 45;
            sequence = i4 % 128;
            int i5 = i4 % 2;
            listener.onHandleMessageTimeOut();
            int i6 = sequence + 1;
            slot = i6 % 128;
            int i7 = i6 % 2;
        }

        @Override
        public final Object getListener() {
            int i = sequence + 115;
            slot = i % 128;
            int i1 = i % 2;
            OfferViewerHandler.OfferViewerHandlerListener listener = this.listener;
            int i2 = sequence + 113;
            slot = i2 % 128;
            if (i2 % 2 == 0) {
                return listener;
            }
            ((OfferHandlerListener) null).superHashCode();
            return listener;
        }

        private static String decryptString(String str) {
            char[] cs = null;
            int i = sequence + 75;
            slot = i % 128;
            int i1 = i % 2;
            boolean convert;
            if (i1 != 0) {
                int i4 = 24 / 0;
                convert = str != null;
            } else {
                convert = str != null;
            }
            if (convert) {
                int i2 = sequence + 7;
                slot = i2 % 128;
                int i3 = i2 % 2;
                cs = str.toCharArray();
            }
            char c = cs[0];
            char[] cs2 = new char[(cs.length - 1)];
            for (int i4 = 1; i4 < cs.length; i4++) {
                cs2[i4 - 1] = (char) (cs[i4] ^ i4 * c ^ stringKey);
            }
            return new String(cs2);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class WebClientListener implements HyprMXWebViewClient.HyprMXWebViewClientListener, TracebackListener {
        private static int sequence = 1;
        private static long stringKey = -1937229009170116217L;
        private static int slot;
        private BridgeContext context;
        private HyprMXWebViewClient.HyprMXWebViewClientListener listener;
        private HyprMXAdapter adapter;

        WebClientListener(HyprMXWebViewClient.HyprMXWebViewClientListener listener, BridgeContext context) {
            this.adapter = HyprMXAdapter.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            int i = sequence + 41;
            slot = i % 128;
            int i1 = i % 2;
            this.adapter.dispatch(this, this.context, decryptString("\0").intern(), view, url);
            if (this.listener == null) {
                int i2 = slot + 71;
                sequence = i2 % 128;
                int i3 = i2 % 2;
                return false;
            }
            return this.listener.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            this.adapter.dispatch(this, this.context, decryptString("\0").intern(), view, url, favicon);
            if (this.listener != null) {
                int i = sequence + 11;
                slot = i % 128;
                if (i % 2 == 0) {
                    this.listener.onPageStarted(view, url, favicon);
                } else {
                    this.listener.onPageStarted(view, url, favicon);
                    ((WebClientListener) null).superHashCode();
                }
            }
            int i3 = slot + 103;
            sequence = i3 % 128;
            if (i3 % 2 == 0) {
                int i2 = 92 / 0;
            }
        }

        @Override
        public void onWebViewClientPageFinished(WebView view, String url) {
            int i = slot + 47;
            sequence = i % 128;
            if (i % 2 == 0) {
                Object[] args = new Object[5];
                args[0] = view;
                args[1] = url;
                this.adapter.dispatch(this, this.context, decryptString("\0").intern(), args);
                if (this.listener == null) {
                    return;
                }
            } else {
                this.adapter.dispatch(this, this.context, decryptString("\0").intern(), view, url);
                if (this.listener == null) {
                    return;
                }
            }
            this.listener.onWebViewClientPageFinished(view, url);
            int i2 = slot + 123;
            sequence = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public void onWebViewClientReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            int i = sequence + 13;
            slot = i % 128;
            if (i % 2 == 0) {
                this.adapter.dispatch(this, this.context, decryptString("\0").intern(), view, Integer.valueOf(errorCode), description, failingUrl);
                if (this.listener == null) {
                    int i2 = sequence + 125;
                    slot = i2 % 128;
                    int i3 = i2 % 2;
                    return;
                }
            } else {
                Object[] args = new Object[2];
                args[1] = view;
                args[1] = errorCode;
                args[4] = description;
                args[2] = failingUrl;
                this.adapter.dispatch(this, this.context, decryptString("\0").intern(), args);
                if (this.listener == null) {
                    int i4 = sequence + 125;
                    slot = i4 % 128;
                    int i5 = i4 % 2;
                    return;
                }
            }
            this.listener.onWebViewClientReceivedError(view, errorCode, description, failingUrl);
            int i6 = sequence + 95;
            slot = i6 % 128;
            if (i6 % 2 != 0) {
            }
            int i7 = sequence + 125;
            slot = i7 % 128;
            int i8 = i7 % 2;
        }

        @Override
        public final Object getListener() {
            int i = sequence + 55;
            slot = i % 128;
            int i1 = i % 2;
            HyprMXWebViewClient.HyprMXWebViewClientListener listener = this.listener;
            int i3 = sequence + 117;
            slot = i3 % 128;
            if (i3 % 2 == 0) {
                return listener;
            }
            int length = ((Object[]) null).length;
            return listener;
        }

        private static String decryptString(String str) {
            char[] cs = null;
            if (str != null) {
                int i = slot + 41;
                sequence = i % 128;
                if (i % 2 != 0) {
                    cs = str.toCharArray();
                } else {
                    cs = str.toCharArray();
                    int i1 = 21 / 0;
                }
            }
            char c = cs[0];
            char[] cs2 = new char[(cs.length - 1)];
            int i2 = sequence + 87;
            slot = i2 % 128;
            int i3 = i2 % 2;
            for (int i4 = 1; i4 < cs.length; i4++) {
                cs2[i4 - 1] = (char) (cs[i4] ^ i4 * c ^ stringKey);
            }
            return new String(cs2);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class SkipListener implements HyprMXSkipController.Listener, TracebackListener {
        private static int sequence = 1;
        private static char charKey = '\u651B';
        private static int slot;
        private static int intKey;
        private static long longKey;
        private HyprMXSkipController.Listener listener;
        private BridgeContext context;
        private HyprMXAdapter adapter;

        SkipListener(HyprMXSkipController.Listener listener, BridgeContext context) {
            this.adapter = HyprMXAdapter.this;
            this.listener = listener;
            this.context = context;
        }

        @Override
        public void onSkipOffsetReached() {
            this.adapter.dispatch(this, this.context, decryptString(0, "\0\0\0", '\u0000', "\0\0\0\0", "").intern(), new Object[0]);
            if (this.listener != null) {
                int i = slot + 43;
                sequence = i % 128;
                int i1 = i % 2;
                this.listener.onSkipOffsetReached();
            }
            int i2 = sequence + 33;
            slot = i2 % 128;
            int i3 = i2 % 2;
        }

        @Override
        public final Object getListener() {
            int i = sequence + 81;
            slot = i % 128;
            HyprMXSkipController.Listener listener2;
            if (i % 2 != 0) {
                listener2 = this.listener;
                int i1 = 62 / 0;
            } else {
                listener2 = this.listener;
            }
            int i3 = sequence + 17;
            slot = i3 % 128;
            if (i3 % 2 != 0) {
                int i2 = 1 / 0;
            }
            return listener2;
        }

        private static String decryptString(int j, String str, char c, String str2, String str3) {
            char[] cs = null;
            int i = sequence + 49;
            slot = i % 128;
            if (i % 2 != 0) {
                int length = ((Object[]) null).length;
                if (str3 != null) {
                    cs = str3.toCharArray();
                }
            } else if (str3 != null) {
                cs = str3.toCharArray();
            }
            char[] cs2 = str2 != null ? str2.toCharArray() : null;
            char[] cs3 = str != null ? str.toCharArray() : null;
            char[] cs4 = (char[]) cs2.clone();
            char[] cs5 = (char[]) cs3.clone();
            cs4[0] = (char) (c ^ cs4[0]);
            cs5[2] += (char) j;
            int length = cs.length;
            char[] cs6 = new char[length];
            int i2 = 0;
            while (i2 < length) {
                int i3 = sequence + 121;
                slot = i3 % 128;
                if (i3 % 2 != 0) {
                    CharCipher.step(cs4, cs5, i2);
                    cs6[i2] = (char) (((cs[i2] | cs4[i2 % 4 >>> 4]) - longKey ^ intKey) % charKey);
                    i2 += 87;
                    continue;
                }
                CharCipher.step(cs4, cs5, i2);
                cs6[i2] = (char) (cs[i2] ^ cs4[(i2 + 3) % 4] ^ longKey ^ intKey ^ charKey);
                i2++;
            }
            return new String(cs6);
        }
    }

    public static final class PlacementAdapter extends HyprMXAdapter {
        static int sequence = 1;
        static int slot;
        private static char[] stringTable;
        private static long stringKey;

        public PlacementAdapter(String decodeString1, IAgent agent) {
            super(decodeString1, agent);
        }

        private int superHashCode() {
            return super.hashCode();
        }

        @Override
        final Class findClassByName(String name) {
            int i3 = -1;
            int hashCode = name.hashCode();
            switch (hashCode) {
                case -2118473762:
                    if (name.equals(decodeString13(6, 48, '\u0000').intern())) {
                        i3 = 4;
                    }
                    break;
                case -2060981001:
                    if (name.equals(decodeString13(16, 15, '\uA262').intern())) {
                        i3 = 2;
                    }
                    break;
                case -352824194:
                    if (name.equals(decodeString13(17, 31, '\u0000').intern())) {
                        int i5 = slot + 89;
                        sequence = i5 % 128;
                        int i6 = i5 % 2;
                        i3 = 3;
                    }
                    break;
                case 2115:
                    if (name.equals(decodeString13(2, 13, '\u7F50').intern())) {
                        i3 = 1;
                    }
                    break;
                case 99044255:
                    if (name.equals(decodeString13(13, 0, '\u3A32').intern())) {
                        i3 = 0;
                    }
                    break;
                case 217655834:
                    if (name.equals(decodeString13(16, 54, '\u0000').intern())) {
                        int i5 = slot + 29;
                        sequence = i5 % 128;
                        int i6 = i5 % 2;
                        i3 = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (i3) {
                case 0:
                    return PlacementType.class;
                case 1:
                    return Ad.class;
                case 2:
                    return DependencyHolder.class;
                case 3:
                    return PreloadedVastData.class;
                case 4: {
                    int i8 = slot + 5;
                    sequence = i8 % 128;
                    int i9 = i8 % 2;
                    return HyprMX.class;
                }
                case 5: {
                    Class<HyprMXController> controllerClass = HyprMXController.class;
                    int i10 = sequence + 7;
                    slot = i10 % 128;
                    int i11 = i10 % 2;
                    return controllerClass;
                }
                default:
                    return super.findClassByName(name);
            }
        }

        @Override
        final Map<String, AbstractBridge.Handler2> createHandlers() {
            Map<String, Handler2> h = super.createHandlers();
            h.put(decodeString13(9, 70, '\uF291').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getPlacementController((HyprMXController) args.get(0));
                }
            });
            h.put(decodeString13(20, 79, '\u7B18').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getAdType((Ad) args.get(0));
                }
            });
            h.put(decodeString13(27, 99, '\uE99F').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getParameters(getPreloadedData(getDependencyHolder()));
                }
            });
            h.put(decodeString13(16, 126, '\uBDA6').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getPlacementType((String) args.get(0));
                }
            });
            h.put(decodeString13(22, 142, '\u0000').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getDistributorId(getDependencyHolder());
                }
            });
            h.put(decodeString13(16, 164, '\u0000').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getDependencyHolder();
                }
            });
            h.put(decodeString13(13, 180, '\u1201').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> args, BridgeContext context) {
                    return getPreloadedData((DependencyHolder) args.get(0));
                }
            });
            int i2 = slot + 59;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return h;
        }

        static String getAdType(Ad ad) {
            int i = slot + 91;
            sequence = i % 128;
            int i1 = i % 2;
            String type = ad.type;
            int i2 = slot + 45;
            sequence = i2 % 128;
            if (i2 % 2 == 0) {
                ((PlacementAdapter) null).superHashCode();
            }
            return type;
        }

        static Object getPlacementType(String name) {
            int i = slot + 67;
            sequence = i % 128;
            int i1 = i % 2;
            int i3 = -1;
            int hashCode = name.hashCode();
            if (i1 == 0) {
                int length = ((Object[]) null).length;
            }
            switch (hashCode) {
                case -1617199657:
                    if (name.equals(decodeString13(7, 213, '\u46A4').intern())) {
                        int i4 = sequence + 5;
                        slot = i4 % 128;
                        if (i4 % 2 != 0) {
                            i3 = 4;
                        } else {
                            i3 = 2;
                        }
                    }
                    break;
                case -1372958932:
                    if (name.equals(decodeString13(12, 201, '\uE09B').intern())) {
                        i3 = 1;
                    }
                    break;
                case -65580248:
                    if (name.equals(decodeString13(15, 220, '\u27BF').intern())) {
                        i3 = 3;
                    }
                    break;
                case 543046670:
                    if (name.equals(decodeString13(8, 193, '\u0000').intern())) {
                        i3 = 0;
                    }
                    break;
            }
            switch (i3) {
                case 0:
                    return PlacementType.REWARDED;
                case 1: {
                    PlacementType type = PlacementType.INTERSTITIAL;
                    int i4 = slot + 11;
                    sequence = i4 % 128;
                    if (i4 % 2 == 0) {
                        ((PlacementAdapter) null).superHashCode();
                    }
                    return type;
                }
                case 2:
                    return PlacementType.INVALID;
                case 3:
                    return PlacementType.NOT_INITIALIZED;
                default:
                    return null;
            }
        }

        static DependencyHolder getDependencyHolder() {
            int i = sequence + 77;
            slot = i % 128;
            DependencyHolder holder;
            if (i % 2 == 0) {
                holder = DependencyHolder.INSTANCE;
            } else {
                holder = DependencyHolder.INSTANCE;
                int i1 = 93 / 0;
            }
            return holder;
        }

        static String getDistributorId(DependencyHolder holder) {
            int i = slot + 117;
            sequence = i % 128;
            int i1 = i % 2;
            String distributorId = holder.getDistributorId();
            int i2 = slot + 53;
            sequence = i2 % 128;
            if (i2 % 2 != 0) {
                return distributorId;
            }
            int length = ((Object[]) null).length;
            return distributorId;
        }

        static PlacementController getPlacementController(HyprMXController controller) {
            int i = sequence + 19;
            slot = i % 128;
            PlacementController placementController;
            if (i % 2 != 0) {
                placementController = controller.getPlacementController();
                ((PlacementAdapter) null).superHashCode();
            } else {
                placementController = controller.getPlacementController();
            }
            return placementController;
        }

        static PreloadedVastData getPreloadedData(DependencyHolder holder) {
            int i = sequence + 13;
            slot = i % 128;
            int i1 = i % 2;
            PreloadedVastData preloadedData = holder.getPreloadedData();
            int i2 = slot + 113;
            sequence = i2 % 128;
            int i3 = i2 % 2;
            return preloadedData;
        }

        static JSONObject getParameters(PreloadedVastData data) {
            int i = slot + 95;
            sequence = i % 128;
            int i1 = i % 2;
            JSONObject parameters = data.getParameters();
            int i2 = sequence + 111;
            slot = i2 % 128;
            if (i2 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return parameters;
        }

        // Decodes an obfuscated string from the class's character table.
        private static String decodeString13(int i, int i2, char c) {
            int i1 = sequence + 65;
            slot = i1 % 128;
            if (i1 % 2 != 0) {
            }
            char[] cArr = new char[i];
            int i3 = 0;
            while (i3 < i) {
                int i4 = slot + 19;
                sequence = i4 % 128;
                if (i4 % 2 != 0) {
                    cArr[i3] = (char) (stringTable[i2 + i3] ^ i3 * stringKey ^ c);
                    i3++;
                    continue;
                }
                cArr[i3] = (char) ((stringTable[i2 - i3] | i3 + stringKey) ^ c);
                i3 += 96;
            }
            return new String(cArr);
        }

        static {
            stringTable = new char[235];
            stringKey = 6395127422946719653L;
        }
    }

    static {
        try {
            char[] cs = new char[991];
            ByteBuffer.wrap(new byte[2 * 991]).asCharBuffer().get(cs, 0, 991);
            stringTable = cs;
            stringKey = -5472512781544423L;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
