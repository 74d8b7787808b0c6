/*
 * Adapts the Maio ad SDK to the bridge framework. It reports the SDK version, maps encoded
 * class-name strings to Maio classes, and builds two named handlers: one installs a listener on
 * MaioAds for the whole SDK, the other wraps a listener in MaioListenerWrapper bound to a
 * BridgeContext. In the wrapper, each SDK callback first hands its arguments, a decoded event name
 * and the context to the owner's dispatch, then forwards the call to the wrapped listener when one
 * is set. The static counters callIndex and callCounter are rewritten on nearly every call, and
 * their parity picks between branches.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.maio.sdk.android.AdFullscreenActivity;
import jp.maio.sdk.android.FailNotificationReason;
import jp.maio.sdk.android.HtmlBasedAdActivity;
import jp.maio.sdk.android.MaioAds;
import jp.maio.sdk.android.MaioAdsInstance;
import jp.maio.sdk.android.MaioAdsListener;
import jp.maio.sdk.android.MaioAdsListenerInterface;

/**
 * Event names and class names never appear as literals here; each is rebuilt by decodeString from
 * keyChars, keySeed, an offset, a length and a key char.
 */
public final class MaioAdapter extends AbstractBridge {
    /**
     * Every write to callIndex or callCounter takes the sum modulo 128, so after the first update
     * each stays in 0 to 127 and only its parity and value feed later branch choices.
     */
    static int callIndex = 1;
    static int callCounter;
    /**
     * decodeString reads keyChars[offset + index] for index below length, so offset plus length
     * must not pass 255; the handler name at offset 223 with length 32 reads slots 223 to 254, the
     * last one.
     */
    private static char[] keyChars = new char[255];
    private static long keySeed = -6165259065463426705L;

    public MaioAdapter(String str, IAgent iAgent) {
        super(str, iAgent);
    }

    @Override
    public final String computeLabel() {
        // Example: with callCounter at 0, step is 101, so callIndex becomes 101 and callCounter is
        // then set from 101 + 53 = 154, giving 26.
        int step = callCounter + 101;
        callIndex = step % 128;
        int parity = step % 2;
        // The label is the version string reported by the Maio SDK itself.
        String sdkVersion = MaioAds.getSdkVersion();
        int next = callIndex + 53;
        callCounter = next % 128;
        if (next % 2 == 0) {
            return sdkVersion;
        }
        try {
            int zero = 54 / 0;
            return sdkVersion;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Resolves an encoded class name to the matching Maio SDK class, or null if none matches.
    @Override
    final Class findClassByName(String str) {
        // Besides picking a branch, this call moves callIndex, as every other method here does.
        int step = callCounter + 121;
        callIndex = step % 128;
        // A null name throws NullPointerException here, before any comparison is made.
        int hashCode = str.hashCode();
        if (step % 2 == 0) {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable th) {
                throw th;
            }
        }
        // Stays -1 when no case matches, so the second switch falls to default and returns null.
        int index = -1;
        // The hash only narrows the candidates; equals on the decoded name confirms the match,
        // because two different strings can share a hash code and must not map to a class by hash
        // alone.
        switch (hashCode) {
            case -1799290762:
                if (str.equals(decodeString(7, 0, '\ud676').intern())) {
                    index = 0;
                }
                break;
            case -1455130644:
                if (str.equals(decodeString(40, 27, '\0').intern())) {
                    index = 2;
                }
                break;
            case -1303622385:
                if (str.equals(decodeString(24, 155, '\u86bd').intern())) {
                    index = 7;
                }
                break;
            case -1069735125:
                if (str.equals(decodeString(15, 125, '\0').intern())) {
                    index = 5;
                }
                break;
            case -278703286:
                if (str.equals(decodeString(15, 140, '\u2a09').intern())) {
                    int next = callIndex + 113;
                    callCounter = next % 128;
                    int parity = next % 2;
                    index = 6;
                }
                break;
            case 357386522:
                if (str.equals(decodeString(19, 67, '\0').intern())) {
                    int next = callIndex + 95;
                    callCounter = next % 128;
                    int parity = next % 2;
                    index = 3;
                }
                break;
            case 1645178237:
                if (str.equals(decodeString(26, 179, '\u7ae1').intern())) {
                    index = 8;
                }
                break;
            case 1819361677:
                if (str.equals(decodeString(20, 7, '\0').intern())) {
                    int next = callCounter + 19;
                    callIndex = next % 128;
                    int parity = next % 2;
                    index = 1;
                }
                break;
            case 1914325723:
                if (str.equals(decodeString(39, 86, '\0').intern())) {
                    int next = callIndex + 65;
                    callCounter = next % 128;
                    int parity = next % 2;
                    index = 4;
                }
                break;
            default:
                break;
        }
        // Two distinct names map to AdFullscreenActivity (indices 1 and 2) and two to
        // HtmlBasedAdActivity (3 and 4), so either spelling resolves to the same class.
        switch (index) {
            case 0:
                return MaioAds.class;
            case 1:
            case 2:
                return AdFullscreenActivity.class;
            case 3:
            case 4:
                return HtmlBasedAdActivity.class;
            case 5:
                return MaioAdsInstance.class;
            case 6:
                return MaioAdsListener.class;
            case 7:
                return MaioAdsListenerInterface.class;
            case 8:
                // The adapter's own inner wrapper class can also be looked up by name.
                return MaioListenerWrapper.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        // Keys are decoded names; the bridge looks up a handler by name and passes it the call
        // arguments as a list together with the ad-unit context.
        Map<String, AbstractBridge.Handler2> hashMap = new HashMap<>();
        hashMap.put(decodeString(18, 205, '\0').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext adUnit) {
                // The first list element must be a MaioAdsListenerInterface; an empty list throws
                // IndexOutOfBoundsException and any other type throws ClassCastException.
                setListenerGlobal((MaioAdsListenerInterface) list.get(0));
                return null;
            }
        });
        hashMap.put(decodeString(32, 223, '\u7794').intern(), new AbstractBridge.Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext adUnit) {
                // MaioAdapter.this is passed as owner so the wrapper's events are dispatched
                // through this adapter instance.
                return wrapListener(MaioAdapter.this, (MaioAdsListenerInterface) list.get(0), adUnit);
            }
        });
        int step = callCounter + 13;
        callIndex = step % 128;
        if (step % 2 != 0) {
            return hashMap;
        }
        try {
            int length = ((Object[]) null).length;
            return hashMap;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Replaces the listener for the whole SDK; a later call overrides an earlier one, since
     * MaioAds holds a single listener set through this method.
     */
    static void setListenerGlobal(MaioAdsListenerInterface maioAdsListenerInterface) {
        int step = callIndex + 115;
        callCounter = step % 128;
        if (step % 2 != 0) {
            MaioAds.setMaioAdsListener(maioAdsListenerInterface);
            try {
                ((MaioAdapter) null).superHashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            // Same registration as the other branch; which branch runs depends only on the counter
            // parity.
            MaioAds.setMaioAdsListener(maioAdsListenerInterface);
        }
    }

    /**
     * Static so handlers can call it, yet it still needs an adapter instance because
     * MaioListenerWrapper is an inner class.
     */
    static MaioListenerWrapper wrapListener(MaioAdapter owner, MaioAdsListenerInterface maioAdsListenerInterface,
            BridgeContext adUnit) {
        // The qualified owner.new makes owner the enclosing instance, which is also what the
        // wrapper's owner field captures.
        MaioListenerWrapper wrapper = owner.new MaioListenerWrapper(maioAdsListenerInterface, adUnit);
        int step = callIndex + 65;
        callCounter = step % 128;
        int parity = step % 2;
        return wrapper;
    }

    // Decodes an obfuscated string from the key table.
    private static String decodeString(int length, int offset, char key) {
        // The buffer is sized to the requested length, and the loop fills it one char per index.
        char[] chars = new char[length];
        int step = callIndex + 69;
        callCounter = step % 128;
        int parity = step % 2;
        int index = 0;
        while (true) {
            if (index >= length) {
                return new String(chars);
            }
            int next = callIndex + 123;
            callCounter = next % 128;
            if (next % 2 != 0) {
                chars[index] = (char) ((keyChars[offset >>> index] | index + keySeed) ^ key);
                index += 17;
                continue;
            }
            // Each char is keyChars[offset + index] XOR (index * keySeed) XOR key, narrowed to its
            // low 16 bits; at index 0 the keySeed term is zero, so the first char is just
            // keyChars[offset] XOR key.
            chars[index] = (char) (keyChars[offset + index] ^ index * keySeed ^ key);
            index++;
        }
    }

    /**
     * Sits between the Maio SDK and the app's own listener: the SDK calls this object, and each
     * callback reports to the bridge before passing the call on.
     */
    class MaioListenerWrapper implements TracebackListener, MaioAdsListenerInterface {
        /**
         * These counters and key fields are separate statics that shadow the adapter's fields of
         * the same names, so string decoding here never touches the outer table.
         */
        private static int callIndex;
        private static int callCounter = 1;
        /**
         * Event names occupy back-to-back segments of this table; the callbacks from onClosedAd to
         * onFailed start at offsets 112, 147, 183, 220 and 256, each where the previous name ends,
         * and onFailed's 33 chars end exactly at 289.
         */
        private static char[] keyChars = new char[289];
        private static long keySeed = 5556035296140284432L;
        /**
         * Set once at construction to the enclosing adapter; every dispatch goes through it.
         */
        private MaioAdapter owner = MaioAdapter.this;
        /**
         * May be null; each callback checks it before forwarding, so a wrapper with no listener
         * still reports events to the bridge.
         */
        private MaioAdsListenerInterface listener;
        /**
         * Passed along with every dispatch so the event can be tied to the ad unit that created
         * this wrapper.
         */
        private BridgeContext callback;

        MaioListenerWrapper(MaioAdsListenerInterface maioAdsListenerInterface, BridgeContext adUnit) {
            this.listener = maioAdsListenerInterface;
            this.callback = adUnit;
        }

        @Override
        public void onInitialized() {
            int step = callCounter + 115;
            callIndex = step % 128;
            if (step % 2 == 0) {
                // Reporting happens before the wrapped listener runs, so the bridge sees the event
                // even if the listener throws.
                owner.dispatch(this, callback, decodeString(38, 0, '\u5801').intern());
                if (listener != null) {
                    listener.onInitialized();
                }
            } else {
                owner.dispatch(this, callback, decodeString(9, 0, '\u5801').intern(), new Object[1]);
                if (listener != null) {
                    listener.onInitialized();
                }
            }
            int next = callIndex + 25;
            callCounter = next % 128;
            if (next % 2 == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onChangedCanShow(String str, boolean canShow) {
            int step = callCounter + 49;
            callIndex = step % 128;
            if (step % 2 == 0) {
                // The zone string and the availability flag, boxed as Boolean, are passed in the
                // same order the SDK delivered them.
                owner.dispatch(this, callback, decodeString(41, 38, '\u0aac').intern(), str, Boolean.valueOf(canShow));
            } else {
                String event = decodeString(2, 68, '\u0aac').intern();
                Object[] args = new Object[5];
                args[0] = str;
                args[1] = canShow;
                owner.dispatch(this, callback, event, args);
            }
            // Both branches above dispatch first, so the listener is always called after the
            // bridge is notified.
            if (listener != null) {
                int next = callCounter + 45;
                callIndex = next % 128;
                int parity = next % 2;
                listener.onChangedCanShow(str, canShow);
            }
            int last = callCounter + 41;
            callIndex = last % 128;
            if (last % 2 != 0) {
                try {
                    ((MaioListenerWrapper) null).superHashCode();
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onOpenAd(String str) {
            int step = callCounter + 85;
            callIndex = step % 128;
            if (step % 2 != 0) {
                String event = decodeString(77, 78, '\u40e7').intern();
                Object[] args = new Object[1];
                args[1] = str;
                owner.dispatch(this, callback, event, args);
                if (listener != null) {
                    listener.onOpenAd(str);
                }
            } else {
                // The ad identifier string is the only event argument passed on.
                owner.dispatch(this, callback, decodeString(33, 79, '\u40e7').intern(), str);
                if (listener != null) {
                    listener.onOpenAd(str);
                }
            }
            int next = callIndex + 47;
            callCounter = next % 128;
            int parity = next % 2;
        }

        @Override
        public void onClosedAd(String str) {
            int step = callIndex + 47;
            callCounter = step % 128;
            int parity = step % 2;
            // Reports the close with the identifier, then forwards it if a listener is set.
            owner.dispatch(this, callback, decodeString(35, 112, '\0').intern(), str);
            if (listener != null) {
                listener.onClosedAd(str);
                int next = callIndex + 75;
                callCounter = next % 128;
            }
        }

        @Override
        public void onStartedAd(String str) {
            // The start is reported before the listener is told, in the same order as the other
            // callbacks.
            owner.dispatch(this, callback, decodeString(36, 147, '\u15b9').intern(), str);
            if (listener != null) {
                listener.onStartedAd(str);
                int next = callIndex + 17;
                callCounter = next % 128;
                int parity = next % 2;
            }
            int last = callCounter + 19;
            callIndex = last % 128;
            if (last % 2 != 0) {
                try {
                    int zero = 13 / 0;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }

        @Override
        public void onFinishedAd(int firstValue, boolean flag, int secondValue, String str) {
            int step = callCounter + 41;
            callIndex = step % 128;
            int parity = step % 2;
            // All four SDK arguments are boxed and passed in their original order: int, boolean,
            // int, then the string.
            owner.dispatch(this, callback, decodeString(37, 183, '\0').intern(), Integer.valueOf(firstValue),
                    Boolean.valueOf(flag), Integer.valueOf(secondValue), str);
            if (listener != null) {
                listener.onFinishedAd(firstValue, flag, secondValue, str);
            }
            int next = callCounter + 117;
            callIndex = next % 128;
            if (next % 2 == 0) {
                return;
            }
            try {
                int zero = 37 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }

        @Override
        public void onClickedAd(String str) {
            int step = callIndex + 109;
            callCounter = step % 128;
            int parity = step % 2;
            // The click is reported once, whatever the later branch does.
            owner.dispatch(this, callback, decodeString(36, 220, '\u4b07').intern(), str);
            // Both parity branches below forward the click to the listener in the same way.
            if (listener != null) {
                int next = callCounter + 53;
                callIndex = next % 128;
                if (next % 2 == 0) {
                    listener.onClickedAd(str);
                } else {
                    listener.onClickedAd(str);
                    try {
                        int zero = 82 / 0;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
            }
        }

        @Override
        public void onFailed(FailNotificationReason failNotificationReason, String str) {
            int step = callCounter + 77;
            callIndex = step % 128;
            int parity = step % 2;
            // The failure reason object and the string go to dispatch as a two-element array, in
            // the order the SDK supplied them.
            String event = decodeString(33, 256, '\u2302').intern();
            Object[] args = new Object[2];
            args[0] = failNotificationReason;
            args[1] = str;
            owner.dispatch(this, callback, event, args);
            if (listener != null) {
                int next = callCounter + 33;
                callIndex = next % 128;
                if (next % 2 != 0) {
                    listener.onFailed(failNotificationReason, str);
                    try {
                        ((MaioListenerWrapper) null).superHashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    listener.onFailed(failNotificationReason, str);
                }
            }
        }

        /**
         * Returns the listener that was wrapped, or null if none was given, so callers can reach
         * the original object behind this wrapper.
         */
        @Override
        public final Object getListener() {
            int step = callIndex + 89;
            callCounter = step % 128;
            int parity = step % 2;
            MaioAdsListenerInterface maioAdsListenerInterface = this.listener;
            int next = callCounter + 65;
            callIndex = next % 128;
            if (next % 2 != 0) {
                try {
                    ((MaioListenerWrapper) null).superHashCode();
                    return maioAdsListenerInterface;
                } catch (Throwable th) {
                    throw th;
                }
            }
            return maioAdsListenerInterface;
        }

        // Decodes an obfuscated string from this class's key table.
        private static String decodeString(int length, int offset, char key) {
            // Uses the same XOR formula as the outer decoder but reads this class's own 289-char
            // table and advances the counters once per character.
            char[] chars = new char[length];
            int index = 0;
            while (index < length) {
                int step = callIndex + 43;
                callCounter = step % 128;
                int parity = step % 2;
                // Example: at index 0 the keySeed product is zero, so chars[0] is keyChars[offset]
                // XOR key.
                chars[index] = (char) (keyChars[offset + index] ^ index * keySeed ^ key);
                index++;
                int next = callCounter + 89;
                callIndex = next % 128;
            }
            return new String(chars);
        }

        /**
         * super here is Object, so this returns the identity hash, not anything an override would
         * compute.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    /**
     * Returns the hashCode inherited from AbstractBridge, bypassing any override in this class.
     */
    private int superHashCode() {
        return super.hashCode();
    }
}
