package com.dralatec.traceback.ads;

import android.app.Activity;
import android.content.res.Configuration;

import com.amazon.device.ads.Ad;
import com.amazon.device.ads.AdActivity;
import com.amazon.device.ads.AdError;
import com.amazon.device.ads.AdLayout;
import com.amazon.device.ads.AdListener;
import com.amazon.device.ads.AdProperties;
import com.amazon.device.ads.AdRegistration;
import com.amazon.device.ads.InterstitialAd;
import com.amazon.device.ads.ModelessInterstitialAd;
import com.dralatec.traceback.IAgent;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AmazonAdsBridge extends AbstractBridge {

    static int cursor = 1;
    static int lastIndex;
    private static long keySeed = -8071387489062834362L;
    private static char[] keyChars = new char[440];

    public AmazonAdsBridge(String label, IAgent agent) {
        super(label, agent);
    }

    @Override
    public final String computeLabel() {
        lastIndex = (cursor + 75) % 128;
        String label;
        label = getLabel();
        Pattern pattern = Pattern.compile(decodeName(13, 0, '\u5B33').intern());
        Matcher matcher = pattern.matcher(label);
        boolean matched = matcher.matches();
        if (matched) {
            String version = matcher.group(1);
            int step = lastIndex + 79;
            cursor = step % 128;
            if (step % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                    return version;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            return version;
        } else {
            String[] tokens = label.split(decodeName(1, 13, '\u2720').intern());
            return tokens[tokens.length - 1];
        }
    }

    @Override
    public final String getLabel() {
        int step = lastIndex + 69;
        cursor = step % 128;
        String version;
        if (step % 2 != 0) {
            version = AdRegistration.getVersion();
        } else {
            version = AdRegistration.getVersion();
            try {
                int quotient = 33 / 0;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return version;
    }

    @Override
    final Class findClassByName(String label) {
        int index = -1;
        switch (label.hashCode()) {
            case -2007616762:
                if (label.equals(decodeName(30, 64, '\0').intern())) {
                    lastIndex = (cursor + 63) % 128;
                    index = 3;
                }
                break;
            case -1856278195:
                if (label.equals(decodeName(8, 56, '\0').intern())) {
                    index = 2;
                }
                break;
            case -1836618638:
                if (label.equals(decodeName(10, 14, '\0').intern())) {
                    index = 0;
                }
                break;
            case -1244093461:
                if (label.equals(decodeName(32, 24, '\0').intern())) {
                    lastIndex = (cursor + 69) % 128;
                    index = 1;
                }
                break;
            case 2115:
                if (label.equals(decodeName(2, 94, '\0').intern())) {
                    index = 4;
                }
                break;
            case 297297259:
                if (label.equals(decodeName(22, 110, '\u79FD').intern())) {
                    index = 6;
                }
                break;
            case 320151695:
                if (label.equals(decodeName(14, 96, '\u5C85').intern())) {
                    index = 5;
                }
                break;
            case 783849221:
                if (label.equals(decodeName(12, 191, '\0').intern())) {
                    index = 12;
                }
                break;
            case 930237053:
                if (label.equals(decodeName(17, 174, '\0').intern())) {
                    index = 11;
                }
                break;
            case 1036908700:
                if (label.equals(decodeName(14, 132, '\u7E29').intern())) {
                    int step = cursor + 79;
                    lastIndex = step % 128;
                    index = step % 2 != 0 ? 57 : 7;
                }
                break;
            case 1165508119:
                if (label.equals(decodeName(10, 164, '\0').intern())) {
                    index = 10;
                }
                break;
            case 1561344470:
                if (label.equals(decodeName(12, 146, '\u60EA').intern())) {
                    index = 8;
                }
                break;
            case 1626778063:
                if (label.equals(decodeName(19, 203, '\0').intern())) {
                    cursor = (lastIndex + 47) % 128;
                    index = 13;
                }
                break;
            case 1955869213:
                if (label.equals(decodeName(6, 158, '\u8943').intern())) {
                    index = 9;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
            case 1:
                return AdActivity.class;
            case 2:
            case 3:
                return AdLayout.class;
            case 4:
                return Ad.class;
            case 5:
                return InterstitialAd.class;
            case 6:
                return ModelessInterstitialAd.class;
            case 7:
                return AdRegistration.class;
            case 8:
                return AdProperties.class;
            case 9:
                return AdProperties.AdType.class;
            case 10:
                return AdListener.class;
            case 11:
                return AdActivity.AdActivityAdapter.class;
            case 12:
                return AdListenerWrapper.class;
            case 13:
                return AdActivityWrapper.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        Map<String, AbstractBridge.Handler2> handlers = new HashMap<String, AbstractBridge.Handler2>();
        handlers.put(decodeName(13, 222, '\uD7DC').intern(), new AdTypeHandler());
        handlers.put(decodeName(13, 235, '\0').intern(), new ListenerHandler());
        handlers.put(decodeName(18, 248, '\u82B7').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext ctx) {
                return newListenerWrapper(AmazonAdsBridge.this,
                        (AdListener) params.get(0),
                        ctx);
            }
        });
        handlers.put(decodeName(25, 266, '\uE7B2').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext ctx) {
                return newActivityWrapper(AmazonAdsBridge.this,
                        (AdActivity.AdActivityAdapter) params.get(0),
                        ctx);
            }
        });
        int step = cursor + 15;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            return handlers;
        }
        try {
            int quotient = 53 / 0;
            return handlers;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    // Maps an encoded ad type name to the matching AdProperties.AdType constant.
    static Enum adTypeFromName(String name) {
        int index = -1;
        switch (name.hashCode()) {
            case -1386349364:
                if (name.equals(decodeName(30, 291, '\0').intern())) {
                    lastIndex = (cursor + 91) % 128;
                    index = 0;
                }
                break;
            case -751287757:
                if (name.equals(decodeName(39, 401, '\uF8D5').intern())) {
                    index = 4;
                }
                break;
            case 637293896:
                if (name.equals(decodeName(30, 371, '\0').intern())) {
                    index = 3;
                }
                break;
            case 787808173:
                if (name.equals(decodeName(25, 321, '\0').intern())) {
                    lastIndex = (cursor + 17) % 128;
                    index = 1;
                }
                break;
            case 787808174:
                if (name.equals(decodeName(25, 346, '\uCC1C').intern())) {
                    lastIndex = (cursor + 45) % 128;
                    index = 2;
                }
                break;
            default:
                break;
        }
        switch (index) {
            case 0:
                return AdProperties.AdType.IMAGE_BANNER;
            case 1:
                return AdProperties.AdType.MRAID_1;
            case 2:
                return AdProperties.AdType.MRAID_2;
            case 3:
                return AdProperties.AdType.INTERSTITIAL;
            case 4:
                return AdProperties.AdType.MODELESS_INTERSTITIAL;
            default:
                return null;
        }
    }

    static void setAdListener(Ad ad, AdListener listener) {
        cursor = (lastIndex + 99) % 128;
        ad.setListener(listener);
        int step = cursor + 55;
        lastIndex = step % 128;
        if (step % 2 != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
    }

    static AdListenerWrapper newListenerWrapper(AmazonAdsBridge bridge, AdListener listener, BridgeContext context) {
        AdListenerWrapper wrapper = bridge.new AdListenerWrapper(listener, context);
        int step = cursor + 45;
        lastIndex = step % 128;
        if (step % 2 == 0) {
            return wrapper;
        }
        try {
            ((AmazonAdsBridge) null).superHashCode();
            return wrapper;
        } catch (Throwable thrown) {
            throw thrown;
        }
    }

    static Object newActivityWrapper(AmazonAdsBridge bridge, AdActivity.AdActivityAdapter adapter, BridgeContext context) {
        AdActivityWrapper wrapper = bridge.new AdActivityWrapper(adapter, context);
        int step = lastIndex + 3;
        cursor = step % 128;
        if (step % 2 == 0) {
            try {
                int quotient = 52 / 0;
                return wrapper;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }
        return wrapper;
    }

    class AdListenerWrapper implements AdListener, TracebackListener {
        private static char[] keyChars = {};
        private static int lastIndex;
        private static int cursor = 1;
        private AdListener delegate;
        private BridgeContext context;
        private AmazonAdsBridge bridge = AmazonAdsBridge.this;

        AdListenerWrapper(AdListener delegate, BridgeContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void onAdLoaded(Ad ad, AdProperties properties) {
            cursor = (lastIndex + 45) % 128;

            bridge.dispatch(this, context, decodeString(true, new int[4], "").intern(), ad, properties);
            if (delegate != null) {
                int step = lastIndex + 23;
                cursor = step % 128;
                if (step % 2 == 0) {
                    delegate.onAdLoaded(ad, properties);
                    try {
                        int quotient = 33 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    delegate.onAdLoaded(ad, properties);
                }
            }
            lastIndex = (cursor + 7) % 128;
        }

        @Override
        public void onAdFailedToLoad(Ad ad, AdError error) {
            bridge.dispatch(this, context, decodeString(true, new int[4], "").intern(), ad, error);
            if (delegate != null) {
                int step = cursor + 29;
                lastIndex = step % 128;
                if (step % 2 != 0) {
                    delegate.onAdFailedToLoad(ad, error);
                    try {
                        int quotient = 15 / 0;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                } else {
                    delegate.onAdFailedToLoad(ad, error);
                }
            }
            cursor = (lastIndex + 13) % 128;
        }

        @Override
        public void onAdExpanded(Ad ad) {
            int step = cursor + 35;
            lastIndex = step % 128;
            if (step % 2 != 0) {
                String name = decodeString(false, new int[4], "").intern();
                Object[] args = new Object[0];
                args[1] = ad;
                bridge.dispatch(this, context, name, args);
                if (delegate != null) {
                    delegate.onAdExpanded(ad);
                }
            } else {
                bridge.dispatch(this, context, decodeString(false, new int[4], "").intern(), ad);
                if (delegate != null) {
                    delegate.onAdExpanded(ad);
                }
            }
            int check = cursor + 83;
            lastIndex = check % 128;
            if (check % 2 == 0) {
                return;
            }
            try {
                ((AdListenerWrapper) null).superHashCode();
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public void onAdCollapsed(Ad ad) {
            bridge.dispatch(this, context, decodeString(false, new int[4], "").intern(), ad);
            if (delegate != null) {
                delegate.onAdCollapsed(ad);
                lastIndex = (cursor + 111) % 128;
            }
            cursor = (lastIndex + 45) % 128;
        }

        @Override
        public void onAdDismissed(Ad ad) {
            cursor = (lastIndex + 101) % 128;

            bridge.dispatch(this, context, decodeString(false, new int[4], "").intern(), ad);
            if (delegate != null) {
                delegate.onAdDismissed(ad);
            }
            int step = cursor + 111;
            lastIndex = step % 128;
            if (step % 2 == 0) {
                return;
            }
            try {
                int quotient = 77 / 0;
                return;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        @Override
        public final Object getListener() {
            cursor = (lastIndex + 47) % 128;

            AdListener listener = delegate;
            int step = cursor + 11;
            lastIndex = step % 128;
            if (step % 2 == 0) {
                return listener;
            }
            try {
                int quotient = 33 / 0;
                return listener;
            } catch (Throwable thrown) {
                throw thrown;
            }
        }

        // Decodes an embedded string from keyChars: unpack, rotate, optionally reverse, then shift.
        private static String decodeString(boolean reverse, int[] offsets, String source) {
            byte[] bytes;
            try {
                bytes = source != null ? source.getBytes("ISO-8859-1") : null;
            } catch (UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
            int offset = offsets[0];
            int length = offsets[1];
            int sub = offsets[2];
            int rotation = offsets[3];
            char[] chars = keyChars;
            char[] result = new char[length];
            System.arraycopy(chars, offset, result, 0, length);
            if ((bytes != null ? '=' : '\u000e') != 14) {
                char[] resultBuffer = new char[length];
                char prev = 0;
                for (int i = 0; i < length; i++) {
                    if (bytes[i] == 1) {
                        resultBuffer[i] = (char) ((result[i] << 1) + 1 - prev);
                    } else {
                        resultBuffer[i] = (char) ((result[i] << 1) - prev);
                    }
                    prev = resultBuffer[i];
                }
                result = resultBuffer;
            }
            if (rotation > 0) {
                char[] resultBuffer2 = new char[length];
                System.arraycopy(result, 0, resultBuffer2, 0, length);
                int moveFrom = length - rotation;
                System.arraycopy(resultBuffer2, 0, result, moveFrom, rotation);
                System.arraycopy(resultBuffer2, rotation, result, 0, moveFrom);
            }
            if ((reverse ? '\"' : ';') != ';') {
                cursor = (lastIndex + 103) % 128;

                char[] resultBuffer3 = new char[length];
                for (int i2 = 0; (i2 < length ? '>' : '!') == '>'; i2++) {
                    resultBuffer3[i2] = result[(length - i2) - 1];
                }
                result = resultBuffer3;
            }
            if ((sub > 0 ? 'E' : 15) != 15) {
                lastIndex = (cursor + 51) % 128;

                int i3 = 0;
                while ((i3 < length ? 'P' : 'H') != 'H') {
                    result[i3] = (char) (result[i3] - sub);
                    ++i3;
                }
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    class AdActivityWrapper implements AdActivity.AdActivityAdapter, TracebackListener {
        private static int lastIndex;
        private static int cursor = 1;
        private static long keySeed = 5789338590753590418L;
        private static char[] keyChars = new char[295];
        private AdActivity.AdActivityAdapter delegate;
        private BridgeContext context;
        private AmazonAdsBridge bridge = AmazonAdsBridge.this;

        AdActivityWrapper(AdActivity.AdActivityAdapter delegate, BridgeContext context) {
            this.delegate = delegate;
            this.context = context;
        }

        @Override
        public void setActivity(Activity activity) {
            int step = lastIndex + 7;
            cursor = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(15, 1, '\0').intern();
                Object[] args = new Object[0];
                args[1] = activity;
                bridge.dispatch(this, context, name, args);
                if (delegate == null) {
                    cursor = (lastIndex + 103) % 128;
                    return;
                }
            } else {
                bridge.dispatch(this, context, decodeString(29, 0, '\0').intern(), activity);
                if (delegate == null) {
                    cursor = (lastIndex + 103) % 128;
                    return;
                }
            }
            int check = cursor + 79;
            lastIndex = check % 128;
            if (check % 2 != 0) {
                delegate.setActivity(activity);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            } else {
                delegate.setActivity(activity);
            }
            cursor = (lastIndex + 103) % 128;
        }

        @Override
        public void preOnCreate() {
            int step = cursor + 49;
            lastIndex = step % 128;
            if (step % 2 == 0) {
                bridge.dispatch(this, context, decodeString(29, 29, '\u1FED').intern());
                if (delegate != null) {
                    delegate.preOnCreate();
                }
            } else {
                bridge.dispatch(this, context, decodeString(122, 18, '\u1FED').intern(), new Object[1]);
                if (delegate != null) {
                    delegate.preOnCreate();
                }
            }
            int check = cursor + 113;
            lastIndex = check % 128;
            if (check % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onCreate() {
            int step = cursor + 99;
            lastIndex = step % 128;
            if (step % 2 == 0) {
                bridge.dispatch(this, context, decodeString(26, 58, '\0').intern());
                if (delegate != null) {
                    delegate.onCreate();
                }
            } else {
                bridge.dispatch(this, context, decodeString(103, 113, '\0').intern());
                if (delegate != null) {
                    delegate.onCreate();
                }
            }
            cursor = (lastIndex + 13) % 128;
        }

        @Override
        public void onPause() {
            int step = lastIndex + 37;
            cursor = step % 128;
            if (step % 2 == 0) {
                bridge.dispatch(this, context, decodeString(127, 60, '\0').intern());
                if (delegate == null) {
                    return;
                }
            } else {
                bridge.dispatch(this, context, decodeString(25, 84, '\0').intern());
                if (delegate == null) {
                    return;
                }
            }
            delegate.onPause();
            lastIndex = (cursor + 33) % 128;
        }

        @Override
        public void onResume() {
            bridge.dispatch(this, context, decodeString(26, 109, '\u3E85').intern());
            if (delegate != null) {
                int step = cursor + 55;
                lastIndex = step % 128;
                if (step % 2 == 0) {
                    delegate.onResume();
                } else {
                    delegate.onResume();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
                lastIndex = (cursor + 9) % 128;
            }
        }

        @Override
        public void onWindowFocusChanged() {
            int step = lastIndex + 91;
            cursor = step % 128;
            if (step % 2 != 0) {
                bridge.dispatch(this, context, decodeString(38, 135, '\0').intern());
                if (delegate != null) {
                    delegate.onWindowFocusChanged();
                }
            } else {
                bridge.dispatch(this, context, decodeString(74, 23563, '\0').intern(), new Object[1]);
                if (delegate != null) {
                    delegate.onWindowFocusChanged();
                }
            }
            lastIndex = (cursor + 113) % 128;
        }

        @Override
        public void onStop() {
            lastIndex = (cursor + 97) % 128;

            bridge.dispatch(this, context, decodeString(24, 173, '\0').intern());
            if (delegate != null) {
                int step = lastIndex + 5;
                cursor = step % 128;
                if (step % 2 != 0) {
                    delegate.onStop();
                } else {
                    delegate.onStop();
                    try {
                        ((AdActivityWrapper) null).superHashCode();
                    } catch (Throwable thrown) {
                        throw thrown;
                    }
                }
            }
        }

        @Override
        public void onDestroy() {
            int step = lastIndex + 41;
            cursor = step % 128;
            if (step % 2 == 0) {
                bridge.dispatch(this, context, decodeString(32, 8841, '\u9C61').intern(), new Object[1]);
                if (delegate == null) {
                    return;
                }
            } else {
                bridge.dispatch(this, context, decodeString(27, 197, '\u9C61').intern());
                if (delegate == null) {
                    return;
                }
            }
            int check = cursor + 35;
            lastIndex = check % 128;
            if (check % 2 == 0) {
                delegate.onDestroy();
            } else {
                delegate.onDestroy();
                try {
                    ((AdActivityWrapper) null).superHashCode();
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public void onConfigurationChanged(Configuration newConfig) {
            int step = lastIndex + 41;
            cursor = step % 128;
            if (step % 2 == 0) {
                String name = decodeString(34, 9624, '\0').intern();
                Object[] args = new Object[1];
                args[1] = newConfig;
                bridge.dispatch(this, context, name, args);
                if (delegate != null) {
                    delegate.onConfigurationChanged(newConfig);
                }
            } else {
                bridge.dispatch(this, context, decodeString(40, 224, '\0').intern(), newConfig);
                if (delegate != null) {
                    delegate.onConfigurationChanged(newConfig);
                }
            }
            int check = lastIndex + 117;
            cursor = check % 128;
            if (check % 2 == 0) {
                try {
                    int quotient = 53 / 0;
                    return;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
        }

        @Override
        public boolean onBackPressed() {
            lastIndex = (cursor + 99) % 128;

            bridge.dispatch(this, context, decodeString(31, 264, '\0').intern());
            if (delegate == null) {
                cursor = (lastIndex + 99) % 128;

                return false;
            }
            cursor = (lastIndex + 45) % 128;

            return delegate.onBackPressed();
        }

        @Override
        public final Object getListener() {
            int step = lastIndex + 69;
            cursor = step % 128;
            AdActivity.AdActivityAdapter adapter;
            if (step % 2 != 0) {
                adapter = delegate;
            } else {
                adapter = delegate;
                try {
                    int quotient = 76 / 0;
                } catch (Throwable thrown) {
                    throw thrown;
                }
            }
            cursor = (lastIndex + 41) % 128;

            return adapter;
        }

        // Decodes an embedded string from keyChars with the given key.
        private static String decodeString(int count, int index, char key) {
            int step = cursor + 113;
            lastIndex = step % 128;
            char[] out;
            int i;
            if (step % 2 != 0) {
                out = new char[count];
                i = 1;
            } else {
                out = new char[count];
                i = 0;
            }
            while (i < count) {
                int branch = cursor + 125;
                lastIndex = branch % 128;
                if (branch % 2 != 0) {
                    out[i] = (char) (int) (keyChars[index / i] & (i & keySeed) & key);
                    i += 84;
                    continue;
                }
                out[i] = (char) (int) (keyChars[index + i] ^ i * keySeed ^ key);
                i++;
            }
            String decoded = new String(out);
            cursor = (lastIndex + 71) % 128;

            return decoded;
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // Decodes an embedded string from keyChars with the given key.
    static String decodeName(int count, int indexOffset, char key) {
        char[] out = new char[count];
        lastIndex = (cursor + 79) % 128;
        int i = 0;
        while (i < count) {
            int branch = lastIndex + 117;
            cursor = branch % 128;
            if (branch % 2 == 0) {
                out[i] = (char) (int) (keyChars[indexOffset >>> i] & (i ^ keySeed) | key);
                i += 0;
                continue;
            }
            out[i] = (char) (int) (keyChars[indexOffset + i] ^ i * keySeed ^ key);
            i++;
        }
        return new String(out);
    }

    // Sets the listener given as the second argument on the ad given as the first.
    static class ListenerHandler implements Handler2 {
        ListenerHandler() {
        }

        @Override
        public Object handle(List<Object> list, BridgeContext context) {
            setAdListener((Ad) list.get(0), (AdListener) list.get(1));
            return null;
        }
    }

    // Resolves an ad type name given as the first argument.
    static class AdTypeHandler implements Handler2 {
        AdTypeHandler() {
        }

        @Override
        public Object handle(List<Object> list, BridgeContext context) {
            return adTypeFromName((String) list.get(0));
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
