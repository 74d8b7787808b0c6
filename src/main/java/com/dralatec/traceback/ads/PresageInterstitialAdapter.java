package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import io.presage.Presage;
import io.presage.common.AdConfig;
import io.presage.common.PresageSdk;
import io.presage.common.network.models.RewardItem;
import io.presage.interstitial.InterstitialActivity;
import io.presage.interstitial.PresageInterstitial;
import io.presage.interstitial.PresageInterstitialCallback;
import io.presage.interstitial.optinvideo.PresageOptinVideo;
import io.presage.interstitial.optinvideo.PresageOptinVideoCallback;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PresageInterstitialAdapter extends AbstractBridge {

    public PresageInterstitialAdapter(String name, IAgent agent) {
        super(name, agent);
    }

    @Override
    final Class findClassByName(String name) {
        int next = opSlot + 43;
        opCounter = next % 128;
        if (next % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        // dispatch on the hash of the name, then confirm with equals
        int index = -1;
        switch (name.hashCode()) {
            case -2101347995:
                if (name.equals(decryptString(8, 304, '\u8bd3').intern())) {
                    index = 13;
                }
                break;
            case -1907784110:
                if (name.equals(decryptString(17, 225, '\u0000').intern())) {
                    index = 9;
                }
                break;
            case -1704786309:
                if (name.equals(decryptString(20, 44, '\u0000').intern())) {
                    index = 1;
                }
                break;
            case -947485175:
                if (name.equals(decryptString(27, 267, '\u0000').intern())) {
                    int next2 = opSlot + 67;
                    opCounter = next2 % 128;
                    index = 11;
                }
                break;
            case -938422005:
                if (name.equals(decryptString(10, 140, '\u0000').intern())) {
                    index = 5;
                }
                break;
            case -610604286:
                if (name.equals(decryptString(10, 294, '\ud121').intern())) {
                    index = 12;
                }
                break;
            case -474093646:
                if (name.equals(decryptString(29, 196, '\uc410').intern())) {
                    int next2 = opSlot + 37;
                    opCounter = next2 % 128;
                    index = next2 % 2 == 0 ? 15 : 8;
                }
                break;
            case -126768170:
                if (name.equals(decryptString(44, 0, '\u0000').intern())) {
                    int next2 = opCounter + 87;
                    opSlot = next2 % 128;
                    index = 0;
                }
                break;
            case 698887547:
                if (name.equals(decryptString(19, 150, '\u3783').intern())) {
                    index = 6;
                }
                break;
            case 1067648736:
                if (name.equals(decryptString(27, 169, '\uc679').intern())) {
                    index = 7;
                }
                break;
            case 1346371759:
                if (name.equals(decryptString(7, 133, '\u0000').intern())) {
                    index = 4;
                }
                break;
            case 1871097647:
                if (name.equals(decryptString(22, 111, '\u0000').intern())) {
                    int next2 = opSlot + 83;
                    opCounter = next2 % 128;
                    index = 3;
                }
                break;
            case 2109755994:
                if (name.equals(decryptString(47, 64, '\u33a0').intern())) {
                    int next2 = opCounter + 63;
                    opSlot = next2 % 128;
                    index = next2 % 2 != 0 ? 4 : 2;
                }
                break;
            case 2128976055:
                if (name.equals(decryptString(25, 242, '\u0aa2').intern())) {
                    index = 10;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return InterstitialActivity.class;
            case 2:
            case 3:
                return io.presage.interstitial.ui.InterstitialActivity.class;
            case 4:
                return Presage.class;
            case 5:
                return PresageSdk.class;
            case 6:
                return PresageInterstitial.class;
            case 7:
                return PresageInterstitialCallback.class;
            case 8:
                return InterstitialListener.class;
            case 9:
                return PresageOptinVideo.class;
            case 10:
                return PresageOptinVideoCallback.class;
            case 11:
                return OptinVideoListener.class;
            case 12:
                return RewardItem.class;
            case 13:
                return AdConfig.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        Map<String, AbstractBridge.Handler2> handlers = new HashMap<>();
        handlers.put(decryptString(18, 312, '\u0000').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext ad) {
                return getPresage();
            }
        });
        handlers.put(decryptString(23, 330, '\u0000').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext ad) {
                setInterstitialCallback((PresageInterstitial) args.get(0),
                        (PresageInterstitialCallback) args.get(1));
                return null;
            }
        });
        handlers.put(decryptString(21, 353, '\u0000').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext ad) {
                setOptinVideoCallback((PresageOptinVideo) args.get(0),
                        (PresageOptinVideoCallback) args.get(1));
                return null;
            }
        });
        PresageInterstitialAdapter adapter = this;
        handlers.put(decryptString(26, 374, '\u5991').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext ad) {
                return wrapInterstitialCallback(adapter, (PresageInterstitialCallback) args.get(0), ad);
            }
        });
        handlers.put(decryptString(24, 400, '\u42fd').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext ad) {
                return wrapOptinVideoCallback(adapter, (PresageOptinVideoCallback) args.get(0), ad);
            }
        });
        int next = opCounter + 115;
        opSlot = next % 128;
        return handlers;
    }

    static int opCounter = 1;
    static int opSlot;
    private static char[] keyTable = new char[473];
    private static long keySeed = 1526855928106285658L;

    @Override
    public final String computeLabel() {
        int next = opCounter + 101;
        opSlot = next % 128;
        String label;
        if (!(next % 2 != 0)) {
            label = getLabel();
            if (label == null) {
                return null;
            }
        } else {
            label = getLabel();
            try {
                ((PresageInterstitialAdapter) null).superHashCode();
                if (label == null) {
                    return null;
                }
            } catch (Throwable t) {
                throw t;
            }
        }
        String result = label.split(decryptString(1, 424, '\u0000').intern())[0];
        int next2 = opCounter + 93;
        opSlot = next2 % 128;
        if (next2 % 2 != 0) {
        }
        return result;
    }

    @Override
    public final String getLabel() {
        int next = opSlot + 53;
        opCounter = next % 128;
        boolean isEven = next % 2 == 0;
        try {
            if (isEven) {
                Class universalClass = Class
                        .forName(decryptString(110, 24319, '\u0000').intern());
                Method method = universalClass
                        .getMethod(decryptString(1, 16692, '\ueb34').intern(), new Class[1]);
                Object[] params3 = new Object[1];
                return (String) method.invoke(null, params3);
            } else {
                Class<?> clazz = Class.forName(decryptString(47, 425, '\u0000').intern());
                Method method = clazz.getMethod(decryptString(1, 472, '\ueb34').intern());
                Object[] params = new Object[0];
                return (String) method.invoke(null, params);
            }
        } catch (Exception ignore) {
            try {
                return PresageSdk.getAdsSdkVersion();
            } catch (Throwable t) {
                return null;
            }
        }
    }

    static Presage getPresage() {
        int next = opSlot + 13;
        opCounter = next % 128;
        Presage instance;
        if (next % 2 == 0) {
            instance = Presage.getInstance();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        } else {
            instance = Presage.getInstance();
        }
        return instance;
    }

    static void setInterstitialCallback(PresageInterstitial interstitial, PresageInterstitialCallback callback) {
        int next = opCounter + 85;
        opSlot = next % 128;
        interstitial.setInterstitialCallback(callback);
        int next2 = opSlot + 97;
        opCounter = next2 % 128;
        if (next2 % 2 == 0) {
            int zero = 43 / 0;
        }
    }

    static void setOptinVideoCallback(PresageOptinVideo video, PresageOptinVideoCallback callback) {
        int next = opSlot + 7;
        opCounter = next % 128;
        if (next % 2 == 0) {
            video.setOptinVideoCallback(callback);
            try {
                ((PresageInterstitialAdapter) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        } else {
            video.setOptinVideoCallback(callback);
        }
    }

    static PresageInterstitialCallback wrapInterstitialCallback(PresageInterstitialAdapter adapter,
            PresageInterstitialCallback callback, BridgeContext ad) {
        InterstitialListener listener = adapter.new InterstitialListener(callback, ad);
        int next = opSlot + 65;
        opCounter = next % 128;
        return listener;
    }

    static PresageOptinVideoCallback wrapOptinVideoCallback(PresageInterstitialAdapter adapter,
            PresageOptinVideoCallback callback, BridgeContext ad) {
        OptinVideoListener listener = adapter.new OptinVideoListener(callback, ad);
        int next = opCounter + 27;
        opSlot = next % 128;
        if (next % 2 != 0) {
            try {
                ((PresageInterstitialAdapter) null).superHashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return listener;
    }

    // Decodes an obfuscated string from the key table.
    private static String decryptString(int blockSize, int cursor, char typeCode) {
        int next = opSlot + 27;
        opCounter = next % 128;
        boolean flag = next % 2 == 0;
        char[] buffer = flag ? new char[blockSize] : new char[blockSize];
        int position = flag ? 1 : 0;
        while ((position < blockSize) ? true : false) {
            int next2 = opSlot + 49;
            opCounter = next2 % 128;
            boolean oddProcessing = !(next2 % 2 == 0);
            if (!oddProcessing) {
                buffer[position] = (char) (
                        (keyTable[cursor % position] * (position & keySeed) ^ typeCode));
                position += 20;
            } else {
                buffer[position] = (char) (
                        (keyTable[position + cursor] ^ (position * keySeed) ^ typeCode));
                ++position;
            }
        }
        String result = new String(buffer);
        int next3 = opCounter + 121;
        opSlot = next3 % 128;
        if (next3 % 2 == 0) {
        }
        return result;
    }

    class OptinVideoListener implements AdCallback, PresageOptinVideoCallback {
        private PresageOptinVideoCallback delegate;
        private BridgeContext context;
        private PresageInterstitialAdapter outer = PresageInterstitialAdapter.this;

        OptinVideoListener(PresageOptinVideoCallback delegate, BridgeContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdAvailable() {
            int next = stateA + 67;
            stateB = next % 128;
            boolean bool = next % 2 == 0;
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
            boolean flag = delegate != null;
            if ((flag ? true : false) == true) {
                int next2 = stateA + 35;
                stateB = next2 % 128;
                bool = next2 % 2 == 0;
                delegate.onAdAvailable();
                int next3 = stateB + 69;
                stateA = next3 % 128;
                bool = next3 % 2 == 0;
            }
        }

        @Override
        public void onAdNotAvailable() {
            int next = stateB + 67;
            stateA = next % 128;
            boolean bool = next % 2 == 0;
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
            boolean flag = delegate != null;
            if ((flag ? 4 : 30) == 4) {
                delegate.onAdNotAvailable();
                int next2 = stateA + 37;
                stateB = next2 % 128;
                bool = next2 % 2 == 0;
            }
        }

        @Override
        public void onAdLoaded() {
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
            boolean flag = delegate != null;
            if ((flag ? 68 : 72) != 72) {
                int next = stateB + 113;
                stateA = next % 128;
                boolean bool = next % 2 == 0;
                delegate.onAdLoaded();
            }
            int next2 = stateB + 101;
            stateA = next2 % 128;
            boolean bool2 = next2 % 2 == 0;
        }

        @Override
        public void onAdNotLoaded() {
            int next = stateA + 107;
            stateB = next % 128;
            int type = (next % 2 != 0) ? 35 : 20;
            boolean control = true;
            if (type != 35) {
                outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
                boolean flag6 = delegate != null;
                if (flag6) {
                    delegate.onAdNotLoaded();
                }
            } else {
                outer.dispatch(this, context, decryptString(null, 96, null, "").intern(), new Object[1]);
                boolean flag6 = delegate != null;
                if ((flag6 ? control : false) == true) {
                    delegate.onAdNotLoaded();
                }
            }
            int next2 = stateB + 33;
            stateA = next2 % 128;
            boolean bool2 = next2 % 2 == 0;
            if (bool2) {
                int zero = 56 / 0;
            }
        }

        @Override
        public void onAdDisplayed() {
            int next = stateA + 49;
            stateB = next % 128;
            boolean bool = next % 2 == 0;
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
            boolean flag = delegate != null;
            if ((flag ? true : false) != true) return;
            delegate.onAdDisplayed();
            int next2 = stateB + 61;
            stateA = next2 % 128;
            boolean bool3 = next2 % 2 == 0;
        }

        @Override
        public void onAdClosed() {
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern());
            boolean flag = delegate != null;
            if ((flag ? false : true) != true) {
                int next = stateA + 45;
                stateB = next % 128;
                boolean bool2 = next % 2 == 0;
                delegate.onAdClosed();
            }
            int next2 = stateB + 77;
            stateA = next2 % 128;
            boolean bool = next2 % 2 == 0;
        }

        @Override
        public void onAdError(int error) {
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern(), error);
            boolean flag = delegate != null;
            if ((flag ? 49 : 26) == 26) return;
            int next = stateA + 19;
            stateB = next % 128;
            boolean bool2 = next % 2 == 0;
            delegate.onAdError(error);
            int next2 = stateB + 79;
            stateA = next2 % 128;
            boolean bool = next2 % 2 == 0;
        }

        @Override
        public void onAdRewarded(RewardItem item) {
            int next = stateA + 29;
            stateB = next % 128;
            boolean bool = next % 2 == 0;
            outer.dispatch(this, context, decryptString(null, 127, null, "").intern(), item);
            boolean flag = delegate != null;
            if ((flag ? true : false) != true) return;
            int next2 = stateA + 123;
            stateB = next2 % 128;
            boolean bool2 = next2 % 2 != 0;
            if (bool2) {
                delegate.onAdRewarded(item);
                int zero = 60 / 0;
            } else delegate.onAdRewarded(item);
            int next3 = stateB + 23;
            stateA = next3 % 128;
            boolean bool3 = next3 % 2 == 0;
        }

        @Override
        public final Object getCallback() {
            int next = stateB + 71;
            stateA = next % 128;
            boolean bool = !(next % 2 == 0);
            PresageOptinVideoCallback callback1;
            if (bool) callback1 = delegate;
            else {
                callback1 = delegate;
                try {
                    ((OptinVideoListener) null).superHashCode();
                } catch (Throwable t) {
                    throw t;
                }
            }
            int next2 = stateA + 103;
            stateB = next2 % 128;
            boolean bull1 = next2 % 2 != 0;
            if (!bull1) {
                return callback1;
            } else {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
                return callback1;
            }
        }

        private static int stateA = 1;
        private static int stateB;
        private static int keyMultiplier = 87;
        private static boolean initialized = true;
        private static boolean ready = true;
        private static char[] keyTable = {};

        private static String decryptString(String encoded, int offset, int[] codes, String raw) {
            Object chars = encoded;
            int next = stateA + 47;
            stateB = next % 128;
            byte[] keySource;
            try {
                keySource = (raw != null) ? raw.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }
            if (encoded != null) {
                int next2 = stateA + 51;
                stateB = next2 % 128;
                if (next2 % 2 != 0) {
                    chars = encoded.toCharArray();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                } else {
                    chars = encoded.toCharArray();
                }
            }
            char[] encodedChars = (char[]) chars;
            char[] staticKeys = keyTable;
            int staticMultiplier = keyMultiplier;
            if (!(ready)) {
                if (initialized) {
                    int next2 = stateA + 99;
                    stateB = next2 % 128;
                    int total = encodedChars.length;
                    char[] buffer = new char[total];
                    for (int index = 0; index < total; ++index) {
                        buffer[index] = (char) (
                                staticKeys[encodedChars[total - 1 - index] - offset] - staticMultiplier);
                    }
                    return new String(buffer);
                }
                int total2 = codes.length;
                char[] buf2 = new char[total2];
                for (int idx2 = 0; idx2 < total2; ++idx2) {
                    buf2[idx2] = (char) (
                            staticKeys[codes[total2 - 1 - idx2] - offset] - staticMultiplier);
                }
                String out2 = new String(buf2);
                int next3 = stateB + 11;
                stateA = next3 % 128;
                return out2;
            }
            int total3 = keySource.length;
            char[] buf3 = new char[total3];
            for (int index = 0; index < total3; ++index) {
                buf3[index] = (char) (
                        staticKeys[keySource[total3 - 1 - index] + offset] - staticMultiplier);
            }
            return new String(buf3);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class InterstitialListener implements AdCallback, PresageInterstitialCallback {
        private PresageInterstitialCallback delegate;
        private BridgeContext context;
        private PresageInterstitialAdapter outer = PresageInterstitialAdapter.this;

        InterstitialListener(PresageInterstitialCallback delegate, BridgeContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdAvailable() {
            int next = stateB + 65;
            stateA = next % 128;
            boolean flag = !(next % 2 == 0);
            if (flag) {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                boolean flag2 = delegate != null;
                if (flag2) {
                    delegate.onAdAvailable();
                }
            } else {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                boolean flag3 = delegate != null;
                if ((flag3 ? 59 : 56) == 59) {
                    delegate.onAdAvailable();
                }
            }
            int next2 = stateB + 83;
            stateA = next2 % 128;
            boolean bull2 = next2 % 2 == 0;
        }

        @Override
        public void onAdNotAvailable() {
            int next = stateA + 55;
            stateB = next % 128;
            boolean pick = !(next % 2 != 0);
            boolean flag;
            if (pick) {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                flag = delegate != null;
                if ((flag ? 64 : 30) == 30) return;
                delegate.onAdNotAvailable();
                int next2 = stateB + 49;
                stateA = next2 % 128;
                boolean bull2 = next2 % 2 == 0;
            } else {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                flag = delegate != null;
                if ((flag ? 22 : 49) == 49) return;
                delegate.onAdNotAvailable();
                int next2 = stateB + 49;
                stateA = next2 % 128;
                boolean bull2 = next2 % 2 == 0;
            }
        }

        @Override
        public void onAdLoaded() {
            outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
            boolean flag = delegate != null;
            if ((flag ? 59 : 63) == 59) {
                int next = stateA + 59;
                stateB = next % 128;
                boolean pickPath = !(next % 2 != 0);
                if (pickPath) {
                    delegate.onAdLoaded();
                } else {
                    delegate.onAdLoaded();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable t) {
                        throw t;
                    }
                }
                int next2 = stateB + 33;
                stateA = next2 % 128;
                boolean nextNext = next2 % 2 == 0;
            }
        }

        @Override
        public void onAdNotLoaded() {
            int next = stateA + 89;
            stateB = next % 128;
            int type = next % 2 != 0 ? 24 : 33;
            if (type != 33) {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                boolean flag = delegate != null;
                if ((flag ? 1 : 0) == 1) {
                    delegate.onAdNotLoaded();
                }
            } else {
                outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
                boolean flag = delegate != null;
                if ((flag ? 82 : 48) != 48) {
                    delegate.onAdNotLoaded();
                }
            }
            int next2 = stateB + 113;
            stateA = next2 % 128;
            boolean bull2 = next2 % 2 == 0;
        }

        @Override
        public void onAdDisplayed() {
            int next = stateA + 103;
            stateB = next % 128;
            boolean Type = next % 2 == 0;
            outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
            boolean flag = delegate != null;
            if ((flag ? false : true) != false) return;
            int next2 = stateB + 97;
            stateA = next2 % 128;
            boolean bull2 = next2 % 2 == 0;
            delegate.onAdDisplayed();
        }

        @Override
        public void onAdClosed() {
            int next = stateB + 21;
            stateA = next % 128;
            boolean Type = next % 2 == 0;
            outer.dispatch(this, context, decryptString("\0\0\0\0").intern());
            boolean flag = delegate != null;
            if ((flag ? 23 : 97) == 23) {
                int next2 = stateA + 103;
                stateB = next2 % 128;
                boolean bull2 = next2 % 2 == 0;
                if (bull2) {
                    delegate.onAdClosed();
                } else {
                    delegate.onAdClosed();
                    int crashCode = 93 / 0;
                }
            }
            int next3 = stateA + 37;
            stateB = next3 % 128;
            boolean bull3 = next3 % 2 == 0;
        }

        @Override
        public void onAdError(int error) {
            int next = stateB + 25;
            stateA = next % 128;
            boolean Type = next % 2 == 0;
            outer.dispatch(this, context, decryptString("\0\0\0\0").intern(), error);
            boolean flag = delegate != null;
            if ((flag ? 72 : 35) == 72) {
                delegate.onAdError(error);
                int next2 = stateB + 103;
                stateA = next2 % 128;
                boolean bull2 = next2 % 2 == 0;
            }
        }

        private static int stateA = 1;
        private static int stateB;
        private static long keySeed = -4410675693010397519L;

        private static String decryptString(String encoded) {
            Object chars = encoded;
            if (encoded != null) {
                int next = stateA + 107;
                stateB = next % 128;
                chars = encoded.toCharArray();
            }
            char[] characters = (char[]) chars;
            char[] decoded = CharMixer.mix(keySeed, characters);
            // the first four chars are the key for the rest
            for (int index = 4; (index < decoded.length) ? true : false; index++) {
                int next = stateA + 91;
                stateB = next % 128;
                boolean isEven = next % 2 == 0;

                decoded[index] = (char) (
                        (decoded[index] ^ decoded[index % 4] ^ ((index - 4) * keySeed)));
            }
            return new String(decoded, 4, decoded.length - 4);
        }

        @Override
        public final Object getCallback() {
            int next = stateA + 99;
            stateB = next % 128;
            boolean isEven = next % 2 == 0;
            PresageInterstitialCallback callback = delegate;

            int next2 = stateA + 1;
            stateB = next2 % 128;
            boolean nextEven = next2 % 2 == 0;
            return callback;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
