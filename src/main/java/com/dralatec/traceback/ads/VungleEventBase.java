package com.dralatec.traceback.ads;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.dralatec.traceback.IAgent;
import com.vungle.publisher.FlexViewAdActivity;
import com.vungle.publisher.MraidFullScreenAdActivity;
import com.vungle.publisher.VideoFullScreenAdActivity;
import com.vungle.publisher.VunglePub;
import com.vungle.warren.AdActivity;
import com.vungle.warren.AdvertisementPresentationFactory;
import com.vungle.warren.PlayAdCallback;
import com.vungle.warren.Vungle;
import com.vungle.warren.VungleApiClient;
import com.vungle.warren.error.VungleException;
import com.vungle.warren.model.Advertisement;
import com.vungle.warren.model.Placement;
import com.vungle.warren.model.Report;
import com.vungle.warren.persistence.Repository;
import com.vungle.warren.presenter.AdvertisementPresenter;
import com.vungle.warren.presenter.WebAdPresenter;
import com.vungle.warren.ui.VungleActivity;
import com.vungle.warren.ui.VungleWebViewActivity;
import com.vungle.warren.ui.contract.AdContract;
import com.vungle.warren.ui.contract.LocalAdContract;
import com.vungle.warren.ui.contract.WebAdContract;
import com.vungle.warren.ui.presenter.LocalAdPresenter;
import com.vungle.warren.ui.presenter.MRAIDAdPresenter;
import com.vungle.warren.ui.state.OptionsState;
import com.vungle.warren.ui.view.LocalAdView;
import com.vungle.warren.ui.view.MRAIDAdView;
import com.vungle.warren.ui.view.VungleWebClient;
import com.vungle.warren.ui.view.WebViewAPI;

import dagger.internal.Factory;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Bridge base for the Vungle SDKs.
 */
public abstract class VungleEventBase extends AbstractBridge {
    // Branch counters: the branches that throw depend on their parity.
    private static int offset = 1;
    private static int markA;
    private static long super_key = 4343974766112187112L;
    private String tagPath;

    VungleEventBase(String packageName, IAgent agent) {
        super(packageName, agent);
    }

    @Override
    public final String computeLabel() {
        String label = getLabel();
        if (label == null) {
            int flowIndex = offset + 83;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }
        String part = label.split(obtainPartName("\0\0\0\0").intern())[1];
        int flowIndex = markA + 41;
        offset = flowIndex % 128;
        return part;
    }

    @Override
    public final String getLabel() {
        int flowIndex = offset + 123;
        markA = flowIndex % 128;
        if (this.tagPath == null) {
            this.tagPath = readKey();
            setLabel(this.tagPath);
        }
        String label = this.tagPath;
        int flowIndex2 = markA + 113;
        offset = flowIndex2 % 128;
        if (flowIndex2 % 2 == 0) {
            ((VungleEventBase) null).superHashCode();
        }
        return label;
    }

    /**
     * Creates the handlers for all event types.
     *
     * @return A mapping from event types to handlers.
     */
    @Override
    final Map<String, Handler2> createHandlers() {
        int flowIndex = offset + 33;
        markA = flowIndex % 128;
        Map<String, Handler2> handlers = createHandlers2();
        if (flowIndex % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return handlers;
    }

    private static String obtainPartName(String encoded) {
        if (encoded != null) {
            int flowIndex = offset + 49;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                encoded.toCharArray();
                int quotient = 43 / 0;
            }
        }
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] decoded = KeyedCharCipher.decode(super_key, chars);
        int i = 4;
        while (i < decoded.length) {
            int flowIndex = markA + 59;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                int fifth = i / 5;
                decoded[i] = (char) ((decoded[i] | decoded[i << 5]) ^ fifth & super_key);
                i += 78;
                continue;
            }
            decoded[i] = (char) (decoded[i] ^ decoded[i % 4] ^ (i - 4) * super_key);
            i++;
        }
        return new String(decoded, 4, decoded.length - 4);
    }

    /**
     * Creates a map of all handlers for the network-specific events.
     *
     * @return A mapping of all handlers for this network.
     */
    abstract Map<String, Handler2> createHandlers2();

    /**
     * Reads the key of the SDK.
     *
     * @return The key, or null.
     */
    abstract String readKey();

    /**
     * Bridge for the Vungle Warren presenters, listeners and MRAID delegate.
     */
    public static final class VungleSdkEvents extends VungleAdEventBase {
        static int offset = 1;
        static int markA;
        private static char[] super_trashArray = new char[413];
        private static long super_key = -8132863610081525835L;

        public VungleSdkEvents(String packageName, IAgent agent) {
            super(packageName, agent);
        }

        @Override
        final Class findClassByName(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -2075872274:
                    if (className.equals(obtainPartName(16, 85, '\uc7da').intern())) {
                        int flowIndex = markA + 61;
                        offset = flowIndex % 128;
                        index = 7;
                    }
                    break;
                case -1836618638:
                    if (className.equals(obtainPartName(10, 305, '\uebf9').intern())) {
                        index = 19;
                    }
                    break;
                case -1740904301:
                    if (className.equals(obtainPartName(11, 35, '\0').intern())) {
                        int flowIndex = markA + 85;
                        offset = flowIndex % 128;
                        index = flowIndex % 2 == 0 ? 2 : 3;
                    }
                    break;
                case -1645989810:
                    if (className.equals(obtainPartName(15, 254, '\0').intern())) {
                        index = 17;
                    }
                    break;
                case -1057659822:
                    if (className.equals(obtainPartName(36, 269, '\u017e').intern())) {
                        index = 18;
                    }
                    break;
                case -965507231:
                    if (className.equals(obtainPartName(10, 205, '\0').intern())) {
                        index = 13;
                    }
                    break;
                case -828205665:
                    if (className.equals(obtainPartName(11, 230, '\0').intern())) {
                        index = 15;
                    }
                    break;
                case -747599243:
                    if (className.equals(obtainPartName(10, 10, '\ufcc0').intern())) {
                        index = 1;
                    }
                    break;
                case -350701718:
                    if (className.equals(obtainPartName(10, 0, '\u4d7c').intern())) {
                        index = 0;
                    }
                    break;
                case 332396988:
                    if (className.equals(obtainPartName(9, 182, '\0').intern())) {
                        index = 11;
                    }
                    break;
                case 746354589:
                    if (className.equals(obtainPartName(14, 55, '\u6348').intern())) {
                        index = 5;
                    }
                    break;
                case 798818448:
                    if (className.equals(obtainPartName(9, 46, '\uf366').intern())) {
                        index = 4;
                    }
                    break;
                case 1110462460:
                    if (className.equals(obtainPartName(13, 241, '\u6ce4').intern())) {
                        int flowIndex = markA + 47;
                        offset = flowIndex % 128;
                        index = flowIndex % 2 == 0 ? 57 : 16;
                    }
                    break;
                case 1208038126:
                    if (className.equals(obtainPartName(15, 215, '\0').intern())) {
                        index = 14;
                    }
                    break;
                case 1230133745:
                    if (className.equals(obtainPartName(14, 191, '\0').intern())) {
                        int flowIndex = offset + 77;
                        markA = flowIndex % 128;
                        index = 12;
                    }
                    break;
                case 1461477995:
                    if (className.equals(obtainPartName(32, 134, '\0').intern())) {
                        int flowIndex = offset + 69;
                        markA = flowIndex % 128;
                        index = flowIndex % 2 != 0 ? 19 : 9;
                    }
                    break;
                case 1525328267:
                    if (className.equals(obtainPartName(16, 166, '\ueef5').intern())) {
                        index = 10;
                    }
                    break;
                case 1611471226:
                    if (className.equals(obtainPartName(16, 69, '\0').intern())) {
                        index = 6;
                    }
                    break;
                case 1731532800:
                    if (className.equals(obtainPartName(15, 20, '\u1b0a').intern())) {
                        index = 2;
                    }
                    break;
                case 1861686093:
                    if (className.equals(obtainPartName(33, 101, '\u7efa').intern())) {
                        index = 8;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Repository.class;
                case 1:
                    return AdContract.class;
                case 2:
                    return LocalAdContract.class;
                case 3:
                    return LocalAdView.class;
                case 4:
                    return LocalAdContract.LocalView.class;
                case 5:
                    return LocalAdContract.LocalPresenter.class;
                case 6:
                    return LocalAdPresenter.class;
                case 7:
                    return MRAIDAdPresenter.class;
                case 8:
                    return AdContract.AdvertisementPresenter.class;
                case 9:
                    return AdvertisementPresentationFactory.class;
                case 10:
                    return LocalPresenterRelay.class;
                case 11:
                    return WebAdContract.WebAdView.class;
                case 12:
                    return WebAdContract.WebAdPresenter.class;
                case 13:
                    return WebViewAPI.class;
                case 14:
                    return VungleWebClient.class;
                case 15:
                    return MRAIDAdView.class;
                case 16:
                    return WebViewAPI.MRAIDDelegate.class;
                case 17:
                    return MraidCommandRelay.class;
                case 18:
                    return AdContract.AdvertisementPresenter.EventListener.class;
                case 19:
                    return AdActivity.class;
                default:
                    return super.findClassByName(className);
            }
        }

        /**
         * Creates the handlers specific to the Vungle Warren SDK.
         *
         * @return A mapping from event types to handlers.
         */
        @Override
        final Map<String, Handler2> createBaseHandlers() {
            Map<String, Handler2> handlers = new HashMap<>();
            handlers.put(obtainPartName(12, 315, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleSdkEvents.loadPlacement((Repository) list.get(0), (String) list.get(1));
                }
            });
            final VungleSdkEvents events = this;
            handlers.put(obtainPartName(22, 327, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleSdkEvents.newLocalPresenterRelay(events, (LocalAdContract.LocalPresenter) list.get(0), context);
                }
            });
            handlers.put(obtainPartName(43, 349, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleSdkEvents.newAdEventListenerRelay(events, (AdContract.AdvertisementPresenter.EventListener) list.get(0), context);
                }
            });
            handlers.put(obtainPartName(21, 392, '\u250b').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleSdkEvents.newMraidCommandRelay(events, (WebViewAPI.MRAIDDelegate) list.get(0), context);
                }
            });
            int flowIndex = markA + 3;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                ((VungleSdkEvents) null).superHashCode();
            }
            return handlers;
        }

        /**
         * Returns the class of the Vungle API Client.
         *
         * @return The class for the Vungle API Client.
         */
        @Override
        final Class getApiClass() {
            int flowIndex = offset + 9;
            markA = flowIndex % 128;
            int flowIndex2 = offset + 17;
            markA = flowIndex2 % 128;
            return VungleApiClient.class;
        }

        static Placement loadPlacement(Repository repository, String placementId) {
            int flowIndex = offset + 111;
            markA = flowIndex % 128;
            if (repository == null) {
                int flowIndex2 = offset + 63;
                markA = flowIndex2 % 128;
                return null;
            }
            int flowIndex3 = offset + 71;
            markA = flowIndex3 % 128;
            Placement placement = repository.load(placementId, Placement.class).get();
            if (flowIndex3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return placement;
        }

        static LocalPresenterRelay newLocalPresenterRelay(VungleSdkEvents events, LocalAdContract.LocalPresenter presenter, BridgeContext context) {
            LocalPresenterRelay relay = events.new LocalPresenterRelay(presenter, context);
            int flowIndex = offset + 105;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                ((VungleSdkEvents) null).superHashCode();
            }
            return relay;
        }

        static AdEventListenerRelay newAdEventListenerRelay(VungleSdkEvents events, AdContract.AdvertisementPresenter.EventListener listener, BridgeContext context) {
            AdEventListenerRelay relay = events.new AdEventListenerRelay(listener, context);
            int flowIndex = markA + 117;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                int quotient = 14 / 0;
            }
            return relay;
        }

        static MraidCommandRelay newMraidCommandRelay(VungleSdkEvents events, WebViewAPI.MRAIDDelegate delegate, BridgeContext context) {
            MraidCommandRelay relay = events.new MraidCommandRelay(delegate, context);
            int flowIndex = markA + 33;
            offset = flowIndex % 128;
            return relay;
        }

        private static String obtainPartName(int length, int start, char mask) {
            int flowIndex = markA + 7;
            offset = flowIndex % 128;
            char[] chars = new char[length];
            int i = 0;
            while (i < length) {
                int flowIndex2 = offset + 83;
                markA = flowIndex2 % 128;
                chars[i] = (char) (super_trashArray[start + i] ^ i * super_key ^ mask);
                i++;
                int flowIndex3 = offset + 119;
                markA = flowIndex3 % 128;
            }
            String decoded = new String(chars);
            int flowIndex4 = offset + 53;
            markA = flowIndex4 % 128;
            return decoded;
        }

        /**
         * Reports MRAID commands and passes them to the wrapped delegate.
         */
        class MraidCommandRelay implements TracebackListener, WebViewAPI.MRAIDDelegate {
            private static int offset = 1;
            private static int markA;
            private static boolean useChars = true;
            private static boolean useBytes = true;
            private static int charBase = 257;
            private static char[] super_trashArray = {};
            private VungleSdkEvents vungle = VungleSdkEvents.this;
            private WebViewAPI.MRAIDDelegate first;
            private BridgeContext bridgeContext;

            MraidCommandRelay(WebViewAPI.MRAIDDelegate mraidDelegate, BridgeContext bridgeContext) {
                this.first = mraidDelegate;
                this.bridgeContext = bridgeContext;
            }

            @Override
            public boolean processCommand(String command, JsonObject urlParameters) {
                int flowIndex = offset + 67;
                markA = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    vungle.dispatch(this, bridgeContext, obtainPartName(null, 127, null, "").intern(), command, urlParameters.toString());
                    if (this.first == null) {
                        return false;
                    }
                } else {
                    String category = obtainPartName(null, 50, null, "").intern();
                    Object[] objArr = new Object[4];
                    objArr[1] = command;
                    objArr[1] = urlParameters.toString();
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first == null) {
                        return false;
                    }
                }
                boolean processCommand = this.first.processCommand(command, urlParameters);
                int flowIndex2 = markA + 31;
                offset = flowIndex2 % 128;
                return processCommand;
            }

            @Override
            public final Object getDelegate() {
                int flowIndex = offset + 63;
                markA = flowIndex % 128;
                WebViewAPI.MRAIDDelegate delegate = this.first;
                if (flowIndex % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                int flowIndex2 = offset + 103;
                markA = flowIndex2 % 128;
                return delegate;
            }

            private static String obtainPartName(String encoded, int indexOffset, int[] codes, String encodedBytes) {
                byte[] bytes;
                try {
                    bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                char[] table = super_trashArray;
                int base = charBase;
                if (useBytes) {
                    int flowIndex = offset + 75;
                    markA = flowIndex % 128;
                    int length = bytes.length;
                    char[] decoded = new char[length];
                    for (int i = 0; i < length; i++) {
                        decoded[i] = (char) (table[bytes[length - 1 - i] + indexOffset] - base);
                    }
                    return new String(decoded);
                }
                if (useChars) {
                    int length = chars.length;
                    char[] decoded = new char[length];
                    int flowIndex = markA + 119;
                    offset = flowIndex % 128;
                    int i = 0;
                    while (i < length) {
                        int flowIndex2 = offset + 65;
                        markA = flowIndex2 % 128;
                        if (flowIndex2 % 2 != 0) {
                            decoded[i] = (char) (table[chars[(length << 1) + i] * indexOffset] >>> base);
                            i += 70;
                            continue;
                        }
                        decoded[i] = (char) (table[chars[length - 1 - i] - indexOffset] - base);
                        i++;
                    }
                    return new String(decoded);
                }
                int length = codes.length;
                char[] decoded = new char[length];
                for (int i = 0; i < length; i++) {
                    decoded[i] = (char) (table[codes[length - 1 - i] - indexOffset] - base);
                }
                return new String(decoded);
            }
        }

        /**
         * Reports presenter events and passes them to the wrapped listener.
         */
        final class AdEventListenerRelay implements TracebackListener, AdContract.AdvertisementPresenter.EventListener {
            private static int offset = 1;
            private static int markA;
            private static int[] keyTable = {};
            private VungleSdkEvents vungle = VungleSdkEvents.this;
            private AdContract.AdvertisementPresenter.EventListener first;
            private BridgeContext bridgeContext;

            AdEventListenerRelay(AdContract.AdvertisementPresenter.EventListener eventListener, BridgeContext bridgeContext) {
                this.first = eventListener;
                this.bridgeContext = bridgeContext;
            }

            @Override
            public final void onNext(String category, String value, String extra) {
                int flowIndex = markA + 5;
                offset = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(new int[22], 43).intern(), category, value, extra);
                if (this.first != null) {
                    int flowIndex2 = markA + 77;
                    offset = flowIndex2 % 128;
                    this.first.onNext(category, value, extra);
                }
            }

            public final void onError(Throwable throwable, String value) {
                int flowIndex = markA + 5;
                offset = flowIndex % 128;
                String category = obtainPartName(new int[22], 44).intern();
                Object[] objArr = new Object[2];
                objArr[0] = throwable.getMessage();
                objArr[1] = value;
                vungle.dispatch(this, bridgeContext, category, objArr);
                if (this.first != null) {
                    int flowIndex2 = markA + 63;
                    offset = flowIndex2 % 128;
                    this.first.onError(throwable, value);
                    if (flowIndex2 % 2 == 0) {
                        ((AdEventListenerRelay) null).superHashCode();
                    }
                }
            }

            @Override
            public final Object getDelegate() {
                int flowIndex = offset + 109;
                markA = flowIndex % 128;
                AdContract.AdvertisementPresenter.EventListener listener = this.first;
                if (flowIndex % 2 != 0) {
                    ((AdEventListenerRelay) null).superHashCode();
                }
                return listener;
            }

            private static String obtainPartName(int[] codes, int length) {
                char[] block = new char[4];
                char[] decoded = new char[codes.length << 1];
                int[] keys = keyTable.clone();
                int flowIndex = markA + 81;
                offset = flowIndex % 128;
                for (int i = 0; i < codes.length; i += 2) {
                    int flowIndex2 = offset + 37;
                    markA = flowIndex2 % 128;
                    block[0] = (char) (codes[i] >> 16);
                    block[1] = (char) codes[i];
                    int next = i + 1;
                    block[2] = (char) (codes[next] >> 16);
                    block[3] = (char) codes[next];
                    BlockCipher.decryptBlock(block, keys, false);
                    int position = i << 1;
                    decoded[position] = block[0];
                    decoded[position + 1] = block[1];
                    decoded[position + 2] = block[2];
                    decoded[position + 3] = block[3];
                }
                return new String(decoded, 0, length);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        /**
         * Reports local presenter calls and passes them to the wrapped presenter.
         */
        class LocalPresenterRelay implements TracebackListener, LocalAdContract.LocalPresenter {
            private static int offset = 1;
            private static int markA;
            private static char[] super_trashArray = new char[423];
            private static long super_key = -8860794929927454021L;
            private VungleSdkEvents vungle = VungleSdkEvents.this;
            private LocalAdContract.LocalPresenter first;
            private BridgeContext bridgeContext;

            LocalPresenterRelay(LocalAdContract.LocalPresenter localPresenter, BridgeContext bridgeContext) {
                this.first = localPresenter;
                this.bridgeContext = bridgeContext;
            }

            @Override
            public void attach(@NonNull AdContract.AdView view, @Nullable OptionsState options) {
                int flowIndex = markA + 81;
                offset = flowIndex % 128;
                LocalAdContract.LocalView localView = (LocalAdContract.LocalView) view;
                vungle.dispatch(this, bridgeContext, obtainPartName(21, 155, '\0').intern(), localView, options);
                if (this.first != null) {
                    int flowIndex2 = markA + 43;
                    offset = flowIndex2 % 128;
                    this.first.attach(localView, options);
                    int flowIndex3 = markA + 39;
                    offset = flowIndex3 % 128;
                }
            }

            @Override
            public void onProgressUpdate(int progress, float percentage) {
                int flowIndex = markA + 103;
                offset = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    String category = obtainPartName(9, 0, '\0').intern();
                    Object[] objArr = new Object[5];
                    objArr[1] = progress;
                    objArr[0] = (double) percentage;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first == null) {
                        return;
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(31, 0, '\0').intern(), Integer.valueOf(progress), Double.valueOf(percentage));
                    if (this.first == null) {
                        return;
                    }
                }
                int flowIndex2 = markA + 43;
                offset = flowIndex2 % 128;
                this.first.onProgressUpdate(progress, percentage);
            }

            @Override
            public void onVideoStart(int progress, float percentage) {
                int flowIndex = offset + 9;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    String category = obtainPartName(97, 85, '\0').intern();
                    Object[] objArr = new Object[4];
                    objArr[1] = progress;
                    objArr[1] = (double) percentage;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first == null) {
                        return;
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(27, 31, '\0').intern(), Integer.valueOf(progress), Double.valueOf(percentage));
                    if (this.first == null) {
                        return;
                    }
                }
                int flowIndex2 = markA + 27;
                offset = flowIndex2 % 128;
                this.first.onVideoStart(progress, percentage);
                if (flowIndex2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            @Override
            public void onMute(boolean value) {
                vungle.dispatch(this, bridgeContext, obtainPartName(21, 58, '\u8da9').intern(), Boolean.valueOf(value));
                if (this.first != null) {
                    this.first.onMute(value);
                    int flowIndex = markA + 1;
                    offset = flowIndex % 128;
                }
                int flowIndex2 = markA + 119;
                offset = flowIndex2 % 128;
            }

            @Override
            public void onDownload() {
                vungle.dispatch(this, bridgeContext, obtainPartName(25, 79, '\u8fba').intern());
                if (this.first != null) {
                    int flowIndex = markA + 121;
                    offset = flowIndex % 128;
                    this.first.onDownload();
                    if (flowIndex % 2 == 0) {
                        int length = ((Object[]) null).length;
                    }
                    int flowIndex2 = markA + 5;
                    offset = flowIndex2 % 128;
                }
            }

            @Override
            public boolean onMediaError(String errorText) {
                int flowIndex = offset + 81;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    String category = obtainPartName(15, 38, '\uf591').intern();
                    Object[] objArr = new Object[0];
                    objArr[0] = errorText;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first != null) {
                        int flowIndex2 = offset + 111;
                        markA = flowIndex2 % 128;
                        return this.first.onMediaError(errorText);
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(27, 104, '\uf591').intern(), errorText);
                    if (this.first != null) {
                        int flowIndex2 = offset + 111;
                        markA = flowIndex2 % 128;
                        return this.first.onMediaError(errorText);
                    }
                }
                int flowIndex3 = markA + 7;
                offset = flowIndex3 % 128;
                if (flowIndex3 % 2 == 0) {
                    ((LocalPresenterRelay) null).superHashCode();
                }
                return false;
            }

            @Override
            public void onPrivacy() {
                int flowIndex = offset + 77;
                markA = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(24, 131, '\0').intern());
                if (this.first != null) {
                    this.first.onPrivacy();
                    int flowIndex2 = offset + 103;
                    markA = flowIndex2 % 128;
                }
            }

            @Override
            public void detach(boolean isError) {
                vungle.dispatch(this, bridgeContext, obtainPartName(21, 176, '\0').intern(), Boolean.valueOf(isError));
                if (this.first != null) {
                    int flowIndex = offset + 19;
                    markA = flowIndex % 128;
                    this.first.detach(isError);
                    int flowIndex2 = offset + 97;
                    markA = flowIndex2 % 128;
                }
            }

            public boolean handleExit(@Nullable String s) {
                vungle.dispatch(this, bridgeContext, obtainPartName(25, 197, '\0').intern(), s);
                if (this.first == null) {
                    return false;
                }
                int flowIndex = markA + 79;
                offset = flowIndex % 128;
                boolean handleExit = this.first.handleExit(s);
                int flowIndex2 = markA + 9;
                offset = flowIndex2 % 128;
                if (flowIndex2 % 2 == 0) {
                    int quotient = 10 / 0;
                }
                return handleExit;
            }

            @Override
            public void start() {
                int flowIndex = offset + 67;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    vungle.dispatch(this, bridgeContext, obtainPartName(60, 29213, '\0').intern());
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(20, 222, '\0').intern());
                }
                if (this.first != null) {
                    int flowIndex2 = offset + 103;
                    markA = flowIndex2 % 128;
                    this.first.start();
                    if (flowIndex2 % 2 != 0) {
                        int length = ((Object[]) null).length;
                    }
                }
                int flowIndex3 = markA + 57;
                offset = flowIndex3 % 128;
                if (flowIndex3 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
            }

            public void stop(boolean z, boolean z2) {
                int flowIndex = markA + 119;
                offset = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    String category = obtainPartName(59, 28310, 'o').intern();
                    Object[] objArr = new Object[3];
                    objArr[0] = z;
                    objArr[0] = z2;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first == null) {
                        return;
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(19, 242, 'o').intern(), Boolean.valueOf(z), Boolean.valueOf(z2));
                    if (this.first == null) {
                        return;
                    }
                }
                this.first.stop(z, z2);
                int flowIndex2 = markA + 107;
                offset = flowIndex2 % 128;
            }

            @Override
            public void generateSaveState(@Nullable OptionsState saveState) {
                int flowIndex = markA + 53;
                offset = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(32, 261, '\uf072').intern(), saveState);
                if (this.first != null) {
                    int flowIndex2 = markA + 65;
                    offset = flowIndex2 % 128;
                    this.first.generateSaveState(saveState);
                    int flowIndex3 = markA + 15;
                    offset = flowIndex3 % 128;
                }
            }

            @Override
            public void restoreFromSave(@Nullable OptionsState saveState) {
                int flowIndex = markA + 109;
                offset = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    vungle.dispatch(this, bridgeContext, obtainPartName(30, 293, '\0').intern(), saveState);
                    if (this.first == null) {
                        return;
                    }
                } else {
                    String category = obtainPartName(109, 31763, '\0').intern();
                    Object[] objArr = new Object[0];
                    objArr[1] = saveState;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.first == null) {
                        return;
                    }
                }
                int flowIndex2 = offset + 79;
                markA = flowIndex2 % 128;
                this.first.restoreFromSave(saveState);
                if (flowIndex2 % 2 != 0) {
                    ((LocalPresenterRelay) null).superHashCode();
                }
                int flowIndex3 = markA + 113;
                offset = flowIndex3 % 128;
            }

            @Override
            public void setEventListener(@Nullable AdContract.AdvertisementPresenter.EventListener eventListener) {
                int flowIndex = offset + 121;
                markA = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(31, 323, '\0').intern(), eventListener);
                if (this.first != null) {
                    int flowIndex2 = offset + 63;
                    markA = flowIndex2 % 128;
                    this.first.setEventListener(eventListener);
                }
            }

            @Override
            public void onViewConfigurationChanged() {
                int flowIndex = markA + 109;
                offset = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(41, 354, '\0').intern());
                if (this.first != null) {
                    this.first.onViewConfigurationChanged();
                    int flowIndex2 = markA + 65;
                    offset = flowIndex2 % 128;
                }
            }

            @Override
            public void onMraidAction(String s) {
                int flowIndex = offset + 13;
                markA = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    vungle.dispatch(this, bridgeContext, obtainPartName(28, 395, '\0').intern(), s);
                    if (this.first == null) {
                        return;
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(54, 30869, '\0').intern(), s);
                    if (this.first == null) {
                        return;
                    }
                }
                this.first.onMraidAction(s);
                int flowIndex2 = offset + 81;
                markA = flowIndex2 % 128;
            }

            @Override
            public final Object getDelegate() {
                int flowIndex = offset + 85;
                markA = flowIndex % 128;
                LocalAdContract.LocalPresenter presenter = this.first;
                if (flowIndex % 2 != 0) {
                    int quotient = 18 / 0;
                }
                return presenter;
            }

            private static String obtainPartName(int length, int start, char mask) {
                int flowIndex = markA + 35;
                offset = flowIndex % 128;
                char[] chars = new char[length];
                for (int i = 0; i < length; i++) {
                    int flowIndex2 = offset + 65;
                    markA = flowIndex2 % 128;
                    chars[i] = (char) (super_trashArray[start + i] ^ i * super_key ^ mask);
                }
                return new String(chars);
            }

            private int superHashCode() {
                return super.hashCode();
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Ad presenter events.
     */
    public static final class AdPresenterEvents extends VungleAdEventBase {
        private static char super_key = '\u0004';
        private static int offset = 1;
        private static int markA;
        private static char[] super_trashArray = {};

        public AdPresenterEvents(String packageName, IAgent agent) {
            super(packageName, agent);
        }

        @Override
        final Class findClassByName(String className) {
            int flowIndex = markA + 109;
            offset = flowIndex % 128;
            boolean hashMatches;
            if (flowIndex % 2 == 0) {
                int hashCode = className.hashCode();
                int length = ((Object[]) null).length;
                hashMatches = hashCode == -1807437245;
            } else {
                hashMatches = className.hashCode() == -1807437245;
            }
            boolean matches = hashMatches && className.equals(obtainPartName((byte) 49, "\0".repeat(22), 22).intern());
            if (!matches) {
                Class found = super.findClassByName(className);
                int flowIndex2 = markA + 7;
                offset = flowIndex2 % 128;
                return found;
            }
            return AdvertisementPresenter.class;
        }

        /**
         * Returns the class of the Vungle API Client.
         *
         * @return The class for the Vungle API Client.
         */
        @Override
        final Class getApiClass() {
            int flowIndex = markA + 91;
            offset = flowIndex % 128;
            Class<com.vungle.warren.network.VungleApiClient> apiClass = com.vungle.warren.network.VungleApiClient.class;
            if (flowIndex % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            int flowIndex2 = offset + 67;
            markA = flowIndex2 % 128;
            if (flowIndex2 % 2 != 0) {
                int quotient = 66 / 0;
            }
            return apiClass;
        }

        @Override
        final Map<String, Handler2> createBaseHandlers() {
            HashMap<String, Handler2> handlers = new HashMap<>();
            int flowIndex = markA + 121;
            offset = flowIndex % 128;
            return handlers;
        }

        private static String obtainPartName(byte shift, String key, int length) {
            int flowIndex = markA + 103;
            offset = flowIndex % 128;
            char[] chars = key != null ? key.toCharArray() : null;
            char[] table = super_trashArray;
            char square = super_key;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - shift);
            }
            if (length > 1) {
                for (int i = 0; i < length; i += 2) {
                    char first = chars[i];
                    int next = i + 1;
                    char second = chars[next];
                    if (first == second) {
                        int flowIndex2 = offset + 35;
                        markA = flowIndex2 % 128;
                        decoded[i] = (char) (first - shift);
                        decoded[next] = (char) (second - shift);
                    } else {
                        int row1 = CharMath.rowOf(first, square);
                        int col1 = CharMath.colOf(first, square);
                        int row2 = CharMath.rowOf(second, square);
                        int col2 = CharMath.colOf(second, square);
                        if (col1 == col2) {
                            // Same column: both rows move on.
                            int nextRow1 = CharMath.nextIndex(row1, square);
                            int nextRow2 = CharMath.nextIndex(row2, square);
                            decoded[i] = table[CharMath.mapIndex(nextRow1, col1, square)];
                            decoded[next] = table[CharMath.mapIndex(nextRow2, col2, square)];
                        } else if (row1 == row2) {
                            // Same row: both columns move on.
                            int nextCol1 = CharMath.nextIndex(col1, square);
                            int nextCol2 = CharMath.nextIndex(col2, square);
                            decoded[i] = table[CharMath.mapIndex(row1, nextCol1, square)];
                            decoded[next] = table[CharMath.mapIndex(row2, nextCol2, square)];
                        } else {
                            // Rectangle: the columns are swapped.
                            decoded[i] = table[CharMath.mapIndex(row1, col2, square)];
                            decoded[next] = table[CharMath.mapIndex(row2, col1, square)];
                        }
                    }
                }
            }
            String result = new String(decoded);
            int flowIndex3 = offset + 85;
            markA = flowIndex3 % 128;
            return result;
        }
    }

    /**
     * Base for the Vungle Warren bridges.
     */
    abstract static class VungleAdEventBase extends VungleEventBase {
        static int markA;
        static int offset = 1;
        private static char[] super_trashArray = new char[307];
        private static long super_key = 7381592738377709188L;

        static boolean checkIncentivized(Placement placement) {
            int flowIndex = offset + 23;
            markA = flowIndex % 128;
            boolean incentivized = isIncentivized(placement);
            if (flowIndex % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return incentivized;
        }

        static Map getDownloadableUrls(Advertisement advertisement) {
            int flowIndex = offset + 3;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                ((VungleAdEventBase) null).superHashCode();
            }
            if (advertisement != null) {
                return advertisement.getDownloadableUrls();
            }
            int flowIndex2 = offset + 115;
            markA = flowIndex2 % 128;
            return null;
        }

        static String getCampaign(Advertisement advertisement) {
            int flowIndex = markA + 111;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                int quotient = 63 / 0;
            }
            if (advertisement != null) {
                return advertisement.getCampaign();
            }
            int flowIndex2 = markA + 63;
            offset = flowIndex2 % 128;
            if (flowIndex2 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return null;
        }

        VungleAdEventBase(String packageName, IAgent agent) {
            super(packageName, agent);
        }

        /**
         * Returns the first static String field of the API client class that starts with one of
         * the expected prefixes.
         *
         * @return The value found, or null.
         */
        @Override
        final String readKey() {
            int flowIndex = markA + 53;
            offset = flowIndex % 128;
            Class apiClass = getApiClass();
            ProbeSpec fieldDef = getAgent().createFieldDefBuilder().withType(String.class).requireStatic().requireFinal().build();
            List<Field> fields = getAgent().getFields(apiClass, fieldDef);
            try {
                Iterator iterator = fields.iterator();
                while (iterator.hasNext()) {
                    int flowIndex2 = markA + 41;
                    offset = flowIndex2 % 128;
                    String value = (String) ((Field) iterator.next()).get(null);
                    if (value.startsWith(obtainPartName(12, 0, '\0').intern())
                            || value.startsWith(obtainPartName(11, 12, '\u1011').intern())) {
                        return value;
                    }
                }
            } catch (Exception e) {
                return null;
            }
            return null;
        }

        @Override
        Class findClassByName(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -1850654380:
                    if (className.equals(obtainPartName(6, 192, '\0').intern())) {
                        index = 9;
                    }
                    break;
                case -1738296854:
                    if (className.equals(obtainPartName(16, 212, '\0').intern())) {
                        index = 11;
                    }
                    break;
                case -1721428911:
                    if (className.equals(obtainPartName(6, 23, '\0').intern())) {
                        index = 0;
                    }
                    break;
                case -899612152:
                    if (className.equals(obtainPartName(42, 99, '\uaa04').intern())) {
                        index = 4;
                    }
                    break;
                case -498060603:
                    if (className.equals(obtainPartName(9, 154, '\0').intern())) {
                        int flowIndex = offset + 89;
                        markA = flowIndex % 128;
                        index = 6;
                    }
                    break;
                case 505165239:
                    if (className.equals(obtainPartName(21, 78, '\0').intern())) {
                        index = 3;
                    }
                    break;
                case 670892517:
                    if (className.equals(obtainPartName(13, 141, '\0').intern())) {
                        index = 5;
                    }
                    break;
                case 1033471823:
                    if (className.equals(obtainPartName(35, 43, '\0').intern())) {
                        index = 2;
                    }
                    break;
                case 1205766784:
                    if (className.equals(obtainPartName(14, 29, '\0').intern())) {
                        index = 1;
                    }
                    break;
                case 1208038126:
                    if (className.equals(obtainPartName(15, 163, '\u8625').intern())) {
                        index = 7;
                    }
                    break;
                case 1230133745:
                    if (className.equals(obtainPartName(14, 178, '\0').intern())) {
                        int flowIndex = offset + 9;
                        markA = flowIndex % 128;
                        index = 8;
                        int flowIndex2 = offset + 7;
                        markA = flowIndex2 % 128;
                    }
                    break;
                case 1777696764:
                    if (className.equals(obtainPartName(14, 198, '\u9867').intern())) {
                        int flowIndex = offset + 9;
                        markA = flowIndex % 128;
                        index = flowIndex % 2 != 0 ? 21 : 10;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Vungle.class;
                case 1:
                case 2:
                    return VungleActivity.class;
                case 3:
                case 4:
                    return VungleWebViewActivity.class;
                case 5:
                    return Advertisement.class;
                case 6:
                    return Placement.class;
                case 7:
                    return VungleWebClient.class;
                case 8: {
                    Class<WebAdPresenter> presenterClass = WebAdPresenter.class;
                    int flowIndex = markA + 17;
                    offset = flowIndex % 128;
                    return presenterClass;
                }
                case 9:
                    return Report.class;
                case 10:
                    return PlayAdCallback.class;
                case 11:
                    return PlayAdCallbackRelay.class;
                default: {
                    int flowIndex = markA + 29;
                    offset = flowIndex % 128;
                    return null;
                }
            }
        }

        @Override
        final Map<String, Handler2> createHandlers2() {
            Map<String, Handler2> handlers = createBaseHandlers();
            handlers.put(obtainPartName(14, 228, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleAdEventBase.getCampaign((Advertisement) list.get(0));
                }
            });
            handlers.put(obtainPartName(13, 242, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleAdEventBase.getDownloadableUrls((Advertisement) list.get(0));
                }
            });
            handlers.put(obtainPartName(11, 255, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleAdEventBase.checkIncentivized((Placement) list.get(0));
                }
            });
            handlers.put(obtainPartName(19, 266, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleAdEventBase.getAdMarketId((Advertisement) list.get(0));
                }
            });
            final VungleAdEventBase events = this;
            handlers.put(obtainPartName(22, 285, '\u56e9').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VungleAdEventBase.newPlayAdCallbackRelay(events, (PlayAdCallback) list.get(0), context);
                }
            });
            int flowIndex = markA + 111;
            offset = flowIndex % 128;
            return handlers;
        }

        private static boolean isIncentivized(Placement placement) {
            int flowIndex = offset + 111;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                ((VungleAdEventBase) null).superHashCode();
            }
            if (placement == null) {
                return false;
            }
            if (placement.isIncentivized()) {
                int flowIndex2 = offset + 59;
                markA = flowIndex2 % 128;
                return true;
            }
            return false;
        }

        static String getAdMarketId(Advertisement advertisement) {
            int flowIndex = offset + 101;
            markA = flowIndex % 128;
            if (advertisement == null) {
                return null;
            }
            String adMarketId = advertisement.getAdMarketId();
            int flowIndex2 = markA + 45;
            offset = flowIndex2 % 128;
            if (flowIndex2 % 2 == 0) {
                int quotient = 53 / 0;
            }
            return adMarketId;
        }

        static PlayAdCallbackRelay newPlayAdCallbackRelay(VungleAdEventBase events, PlayAdCallback callback, BridgeContext context) {
            PlayAdCallbackRelay relay = events.new PlayAdCallbackRelay(callback, context);
            int flowIndex = offset + 3;
            markA = flowIndex % 128;
            if (flowIndex % 2 != 0) {
                int quotient = 68 / 0;
            }
            return relay;
        }

        private static String obtainPartName(int length, int start, char mask) {
            int flowIndex = offset + 1;
            markA = flowIndex % 128;
            char[] chars = new char[length];
            int i = flowIndex % 2 != 0 ? 1 : 0;
            while (i < length) {
                int flowIndex2 = offset + 95;
                markA = flowIndex2 % 128;
                if (flowIndex2 % 2 != 0) {
                    chars[i] = (char) ((super_trashArray[start * i] | i / super_key) % mask);
                    i += 115;
                    continue;
                }
                chars[i] = (char) (super_trashArray[start + i] ^ i * super_key ^ mask);
                i++;
            }
            return new String(chars);
        }

        /**
         * Creates the handlers specific to the SDK version.
         *
         * @return A mapping from event types to handlers.
         */
        abstract Map<String, Handler2> createBaseHandlers();

        /**
         * Returns the class of the Vungle API Client.
         *
         * @return The class for the Vungle API Client.
         */
        abstract Class getApiClass();

        /**
         * Reports play callbacks and passes them to the wrapped callback.
         */
        class PlayAdCallbackRelay implements TracebackListener, PlayAdCallback {
            private static int offset = 1;
            private static int markA;
            private static char[] super_trashArray = new char[190];
            private static long super_key = -5260681966145892594L;
            private VungleAdEventBase vungle = VungleAdEventBase.this;
            private PlayAdCallback callback;
            private BridgeContext bridgeContext;

            PlayAdCallbackRelay(PlayAdCallback callback, BridgeContext bridgeContext) {
                this.callback = callback;
                this.bridgeContext = bridgeContext;
            }

            @Override
            public void onAdStart(String placementId) {
                int flowIndex = offset + 3;
                markA = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(24, 0, '\0').intern(), placementId);
                if (this.callback != null) {
                    int flowIndex2 = offset + 79;
                    markA = flowIndex2 % 128;
                    this.callback.onAdStart(placementId);
                }
            }

            @Override
            public void onAdEnd(String placementId, boolean completed, boolean isCTAClicked) {
                vungle.dispatch(this, bridgeContext, obtainPartName(22, 24, '\u8e97').intern(), placementId, Boolean.valueOf(completed), Boolean.valueOf(isCTAClicked));
                if (this.callback != null) {
                    int flowIndex = offset + 67;
                    markA = flowIndex % 128;
                    this.callback.onAdEnd(placementId, completed, isCTAClicked);
                    int flowIndex2 = markA + 53;
                    offset = flowIndex2 % 128;
                }
            }

            @Override
            public void onAdEnd(String placementId) {
                int flowIndex = offset + 9;
                markA = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(37, 46, '\0').intern(), placementId);
                if (this.callback != null) {
                    this.callback.onAdEnd(placementId);
                    int flowIndex2 = offset + 73;
                    markA = flowIndex2 % 128;
                }
                int flowIndex3 = offset + 75;
                markA = flowIndex3 % 128;
            }

            @Override
            public void onAdClick(String placementId) {
                int flowIndex = markA + 5;
                offset = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(24, 83, '\ube53').intern(), placementId);
                if (this.callback != null) {
                    this.callback.onAdClick(placementId);
                    int flowIndex2 = markA + 11;
                    offset = flowIndex2 % 128;
                }
            }

            @Override
            public void onAdRewarded(String placementId) {
                vungle.dispatch(this, bridgeContext, obtainPartName(27, 107, '\0').intern(), placementId);
                if (this.callback != null) {
                    this.callback.onAdRewarded(placementId);
                    int flowIndex = offset + 19;
                    markA = flowIndex % 128;
                }
                int flowIndex2 = markA + 95;
                offset = flowIndex2 % 128;
                if (flowIndex2 % 2 == 0) {
                    int quotient = 78 / 0;
                }
            }

            @Override
            public void onAdLeftApplication(String placementId) {
                int flowIndex = offset + 67;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    String category = obtainPartName(34, 20334, '\0').intern();
                    Object[] objArr = new Object[1];
                    objArr[1] = placementId;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.callback == null) {
                        return;
                    }
                } else {
                    vungle.dispatch(this, bridgeContext, obtainPartName(34, 134, '\0').intern(), placementId);
                    if (this.callback == null) {
                        return;
                    }
                }
                this.callback.onAdLeftApplication(placementId);
                int flowIndex2 = markA + 121;
                offset = flowIndex2 % 128;
            }

            public void onError(String placementId, Throwable throwable) {
                int flowIndex = offset + 37;
                markA = flowIndex % 128;
                vungle.dispatch(this, bridgeContext, obtainPartName(22, 168, '\ufa03').intern(), placementId, throwable);
                if (this.callback != null) {
                    this.callback.onError(placementId, throwable);
                    int flowIndex2 = markA + 99;
                    offset = flowIndex2 % 128;
                }
            }

            @Override
            public void onError(String placementId, VungleException exception) {
                int flowIndex = offset + 101;
                markA = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    vungle.dispatch(this, bridgeContext, obtainPartName(22, 168, '\ufa03').intern(), placementId, exception);
                    if (this.callback == null) {
                        return;
                    }
                } else {
                    String category = obtainPartName(43, 8401, '\ufa03').intern();
                    Object[] objArr = new Object[5];
                    objArr[1] = placementId;
                    objArr[0] = exception;
                    vungle.dispatch(this, bridgeContext, category, objArr);
                    if (this.callback == null) {
                        return;
                    }
                }
                this.callback.onError(placementId, exception);
                int flowIndex2 = markA + 101;
                offset = flowIndex2 % 128;
            }

            @Override
            public final Object getDelegate() {
                int flowIndex = markA + 119;
                offset = flowIndex % 128;
                PlayAdCallback wrapped = this.callback;
                int flowIndex2 = markA + 85;
                offset = flowIndex2 % 128;
                if (flowIndex2 % 2 == 0) {
                    int length = ((Object[]) null).length;
                }
                return wrapped;
            }

            private static String obtainPartName(int length, int start, char mask) {
                int flowIndex = markA + 53;
                offset = flowIndex % 128;
                char[] chars = new char[length];
                int i = 0;
                while (i < length) {
                    int flowIndex2 = offset + 113;
                    markA = flowIndex2 % 128;
                    if (flowIndex2 % 2 != 0) {
                        chars[i] = (char) ((super_trashArray[start / i] - (i + super_key)) * mask);
                        i += 60;
                        continue;
                    }
                    chars[i] = (char) (super_trashArray[start + i] ^ i * super_key ^ mask);
                    i++;
                }
                return new String(chars);
            }
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Vungle publisher SDK events.
     */
    public static final class VunglePubEvents extends VungleEventBase {
        static int offset = 1;
        static int markA;
        private static char[] super_trashArray = new char[285];
        private static long super_key = -8007748784902189674L;

        public VunglePubEvents(String packageName, IAgent agent) {
            super(packageName, agent);
        }

        /**
         * Reads the first static String field of {@link VunglePub}.
         *
         * @return The value found, or null.
         */
        @Override
        final String readKey() {
            int flowIndex = offset + 15;
            markA = flowIndex % 128;
            String key;
            try {
                key = (String) getAgent().getFirstFieldOfType(VunglePub.class, String.class).get(null);
                if (flowIndex % 2 != 0) {
                    int quotient = 59 / 0;
                }
            } catch (Throwable th) {
                return null;
            }
            int flowIndex2 = markA + 77;
            offset = flowIndex2 % 128;
            if (flowIndex2 % 2 == 0) {
                ((VunglePubEvents) null).superHashCode();
            }
            return key;
        }

        @Override
        final Map<String, Handler2> createHandlers2() {
            Map<String, Handler2> handlers = new HashMap<>();
            handlers.put(obtainPartName(20, 0, '\0').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VunglePubEvents.getVunglePub();
                }
            });
            handlers.put(obtainPartName(16, 20, '\u6369').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    VunglePubEvents.addEventListener((VunglePub) list.get(0), (EventListenerRelay) list.get(1));
                    return null;
                }
            });
            final VunglePubEvents events = this;
            handlers.put(obtainPartName(21, 36, '\u2e28').intern(), new Handler2() {
                @Override
                public final Object handle(List<Object> list, BridgeContext context) {
                    return VunglePubEvents.newEventListenerRelay(events, (com.vungle.publisher.EventListener) list.get(0), context);
                }
            });
            int flowIndex = markA + 91;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                ((VunglePubEvents) null).superHashCode();
            }
            return handlers;
        }

        @Override
        final Class findClassByName(String className) {
            int index = -1;
            switch (className.hashCode()) {
                case -1586594172:
                    if (className.equals(obtainPartName(25, 73, '\0').intern())) {
                        index = 2;
                    }
                    break;
                case -1179092756:
                    if (className.equals(obtainPartName(9, 64, '\uad56').intern())) {
                        index = 1;
                    }
                    break;
                case -1172071544:
                    if (className.equals(obtainPartName(25, 144, '\0').intern())) {
                        int flowIndex = markA + 83;
                        offset = flowIndex % 128;
                        index = flowIndex % 2 == 0 ? 2 : 4;
                    }
                    break;
                case -994784974:
                    if (className.equals(obtainPartName(39, 233, '\0').intern())) {
                        int flowIndex = offset + 117;
                        markA = flowIndex % 128;
                        int flowIndex2 = markA + 79;
                        offset = flowIndex2 % 128;
                        index = 7;
                    }
                    break;
                case 236294478:
                    if (className.equals(obtainPartName(13, 272, '\0').intern())) {
                        index = 8;
                    }
                    break;
                case 572770538:
                    if (className.equals(obtainPartName(7, 57, '\u063e').intern())) {
                        index = 0;
                    }
                    break;
                case 1555624034:
                    if (className.equals(obtainPartName(46, 98, '\u3729').intern())) {
                        index = 3;
                    }
                    break;
                case 1797258576:
                    if (className.equals(obtainPartName(18, 215, '\0').intern())) {
                        index = 6;
                    }
                    break;
                case 1970146662:
                    if (className.equals(obtainPartName(46, 169, '\0').intern())) {
                        index = 5;
                    }
                    break;
                default:
                    break;
            }
            switch (index) {
                case 0:
                    return Factory.class;
                case 1:
                    return VunglePub.class;
                case 2:
                case 3: {
                    Class<MraidFullScreenAdActivity> activityClass = MraidFullScreenAdActivity.class;
                    int flowIndex = markA + 19;
                    offset = flowIndex % 128;
                    return activityClass;
                }
                case 4:
                case 5:
                    return VideoFullScreenAdActivity.class;
                case 6:
                case 7:
                    return FlexViewAdActivity.class;
                case 8:
                    return com.vungle.publisher.EventListener.class;
                default:
                    return null;
            }
        }

        static VunglePub getVunglePub() {
            int flowIndex = markA + 121;
            offset = flowIndex % 128;
            VunglePub instance = VunglePub.getInstance();
            int flowIndex2 = markA + 29;
            offset = flowIndex2 % 128;
            if (flowIndex2 % 2 == 0) {
                ((VunglePubEvents) null).superHashCode();
            }
            return instance;
        }

        static void addEventListener(VunglePub pub, EventListenerRelay relay) {
            int flowIndex = markA + 89;
            offset = flowIndex % 128;
            com.vungle.publisher.EventListener[] listeners;
            if (flowIndex % 2 == 0) {
                listeners = new com.vungle.publisher.EventListener[0];
                listeners[1] = relay;
            } else {
                listeners = new com.vungle.publisher.EventListener[]{relay};
            }
            pub.addEventListeners(listeners);
            int flowIndex2 = markA + 95;
            offset = flowIndex2 % 128;
            if (flowIndex2 % 2 == 0) {
                ((VunglePubEvents) null).superHashCode();
            }
        }

        static EventListenerRelay newEventListenerRelay(VunglePubEvents events, com.vungle.publisher.EventListener listener, BridgeContext context) {
            EventListenerRelay relay = events.new EventListenerRelay(listener, context);
            int flowIndex = markA + 21;
            offset = flowIndex % 128;
            if (flowIndex % 2 == 0) {
                int quotient = 65 / 0;
            }
            return relay;
        }

        private static String obtainPartName(int length, int start, char mask) {
            char[] chars = new char[length];
            int i = 0;
            while (i < length) {
                chars[i] = (char) (super_trashArray[start + i] ^ i * super_key ^ mask);
                i++;
                int flowIndex = offset + 77;
                markA = flowIndex % 128;
            }
            String decoded = new String(chars);
            int flowIndex2 = offset + 25;
            markA = flowIndex2 % 128;
            if (flowIndex2 % 2 != 0) {
                int quotient = 24 / 0;
            }
            return decoded;
        }

        /**
         * Reports publisher SDK events and passes them to the wrapped listener.
         */
        final class EventListenerRelay implements TracebackListener, com.vungle.publisher.EventListener {
            private static int markA;
            private static char cipherKey3 = '\u1362';
            private static int offset = 1;
            private static char cipherKey4 = '\u2893';
            private static char cipherKey1 = '\uc9e2';
            private static char cipherKey2 = '\uc7f7';
            private VunglePubEvents relay = VunglePubEvents.this;
            private com.vungle.publisher.EventListener listener;
            private BridgeContext context;

            EventListenerRelay(com.vungle.publisher.EventListener listener, BridgeContext context) {
                this.listener = listener;
                this.context = context;
            }

            @Override
            public final void onAdEnd(boolean isComplete, boolean ctaClicked) {
                int flowIndex = offset + 13;
                markA = flowIndex % 128;
                relay.dispatch(this, context, obtainPartName("\0\0").intern(), Boolean.valueOf(isComplete), Boolean.valueOf(ctaClicked));
                if (this.listener != null) {
                    this.listener.onAdEnd(isComplete, ctaClicked);
                }
                int flowIndex2 = markA + 85;
                offset = flowIndex2 % 128;
            }

            @Override
            public final void onAdStart() {
                int flowIndex = markA + 13;
                offset = flowIndex % 128;
                if (flowIndex % 2 == 0) {
                    relay.dispatch(this, context, obtainPartName("\0\0").intern(), new Object[1]);
                } else {
                    relay.dispatch(this, context, obtainPartName("\0\0").intern());
                }
                if (this.listener == null) {
                    int flowIndex2 = markA + 35;
                    offset = flowIndex2 % 128;
                    return;
                }
                int flowIndex3 = offset + 85;
                markA = flowIndex3 % 128;
                this.listener.onAdStart();
                int flowIndex4 = markA + 35;
                offset = flowIndex4 % 128;
            }

            @Override
            public final void onAdUnavailable(String value) {
                int flowIndex = offset + 67;
                markA = flowIndex % 128;
                relay.dispatch(this, context, obtainPartName("\0\0").intern(), value);
                if (this.listener != null) {
                    this.listener.onAdUnavailable(value);
                }
                int flowIndex2 = markA + 85;
                offset = flowIndex2 % 128;
                if (flowIndex2 % 2 == 0) {
                    int quotient = 16 / 0;
                }
            }

            @Override
            public final void onAdPlayableChanged(boolean value) {
                int flowIndex = offset + 51;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    String category = obtainPartName("\0\0").intern();
                    Object[] objArr = new Object[1];
                    objArr[1] = value;
                    relay.dispatch(this, context, category, objArr);
                } else {
                    relay.dispatch(this, context, obtainPartName("\0\0").intern(), Boolean.valueOf(value));
                }
                if (this.listener == null) {
                    int flowIndex2 = offset + 103;
                    markA = flowIndex2 % 128;
                    return;
                }
                this.listener.onAdPlayableChanged(value);
                int flowIndex3 = markA + 79;
                offset = flowIndex3 % 128;
                int flowIndex4 = offset + 103;
                markA = flowIndex4 % 128;
            }

            @Override
            public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
                int flowIndex = markA + 35;
                offset = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    relay.dispatch(this, context, obtainPartName("\0\0").intern(), Boolean.valueOf(isCompletedView), Integer.valueOf(watchedMillis), Integer.valueOf(videoDurationMillis));
                } else {
                    String category = obtainPartName("\0\0").intern();
                    Object[] objArr = new Object[5];
                    objArr[0] = isCompletedView;
                    objArr[1] = watchedMillis;
                    objArr[2] = videoDurationMillis;
                    relay.dispatch(this, context, category, objArr);
                }
                if (this.listener == null) {
                    return;
                }
                this.listener.onVideoView(isCompletedView, watchedMillis, videoDurationMillis);
                int flowIndex2 = markA + 9;
                offset = flowIndex2 % 128;
            }

            @Override
            public final Object getDelegate() {
                int flowIndex = markA + 121;
                offset = flowIndex % 128;
                com.vungle.publisher.EventListener wrapped = this.listener;
                int flowIndex2 = markA + 75;
                offset = flowIndex2 % 128;
                if (flowIndex2 % 2 == 0) {
                    ((EventListenerRelay) null).superHashCode();
                }
                return wrapped;
            }

            private static String obtainPartName(String encoded) {
                int flowIndex = offset + 119;
                markA = flowIndex % 128;
                if (flowIndex % 2 != 0) {
                    ((EventListenerRelay) null).superHashCode();
                }
                char[] chars = encoded != null ? encoded.toCharArray() : null;
                char[] decoded = new char[chars.length];
                char[] pair = new char[2];
                int i = 0;
                while (i < chars.length) {
                    pair[0] = chars[i];
                    int next = i + 1;
                    pair[1] = chars[next];
                    CharPairCipher.decrypt(pair, cipherKey1, cipherKey2, cipherKey3, cipherKey4);
                    decoded[i] = pair[0];
                    decoded[next] = pair[1];
                    i += 2;
                    int flowIndex2 = offset + 27;
                    markA = flowIndex2 % 128;
                }
                // The first decoded char holds the length of the text.
                char count = decoded[0];
                return new String(decoded, 1, count);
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
