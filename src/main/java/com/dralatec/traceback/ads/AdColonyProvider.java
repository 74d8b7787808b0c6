/*
 * Connects the AdColony SDK to the agent. findClassByName resolves an incoming class name to an
 * SDK or wrapper class. createHandlers builds a name-keyed table of operations that read or change
 * SDK objects. The two listener wrappers report SDK callbacks through dispatch before passing them
 * on. Every name these members compare, register or fall back to is rebuilt at call time from one
 * of three static char tables by the XOR helpers, so static initialization must finish before any
 * of them runs.
 */
package com.dralatec.traceback.ads;

import android.text.TextUtils;

import com.adcolony.sdk.AdColony;
import com.adcolony.sdk.AdColonyAdOptions;
import com.adcolony.sdk.AdColonyAppOptions;
import com.adcolony.sdk.AdColonyCustomMessage;
import com.adcolony.sdk.AdColonyEventTracker;
import com.adcolony.sdk.AdColonyInterstitial;
import com.adcolony.sdk.AdColonyInterstitialActivity;
import com.adcolony.sdk.AdColonyInterstitialListener;
import com.adcolony.sdk.AdColonyReward;
import com.adcolony.sdk.AdColonyRewardListener;
import com.adcolony.sdk.AdColonyUserMetadata;
import com.adcolony.sdk.AdColonyZone;
import com.dralatec.traceback.Advertising;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Supplies the AbstractBridge overrides for class lookup, labelling and handler creation, and
 * passes the bridge name and agent to the superclass constructor unchanged.
 */
public final class AdColonyProvider extends AbstractBridge {
    /**
     * Table read by decryptString in slices laid end to end: 28 chars at offset 0, 45 at 28, 20 at
     * 73, and so on, up to the last slice of 6 at 572, which ends at 578, the array size.
     */
    private static char[] encodedChars;
    /**
     * Multiplied by a char's position inside its slice, so every slice is mixed the same way
     * regardless of where it sits in the table.
     */
    private static long xorKey;

    // Tables used by the listener wrappers below.
    private static char[] rewardChars = new char[31];
    /**
     * Pairs with rewardChars, which onReward reads as a single 31-char slice starting at 0.
     */
    private static long rewardXorKey = -6071400519309468244L;
    /**
     * Ten slices, one per interstitial event. The last two are stored out of method order:
     * onAudioStopped reads 327 to 369 and onAudioStarted reads 370 to 412, ending at the array
     * size of 413.
     */
    private static char[] interstitialChars = new char[413];
    private static long interstitialXorKey = 4186476412260404120L;

    static {
        try {
            char[] chars = new char[578];
            // The byte array is twice the char count because the CharBuffer view packs two bytes
            // into each char.
            ByteBuffer.wrap(new byte[2 * 578]).asCharBuffer().get(chars, 0, 578);
            encodedChars = chars;
            xorKey = 6520411133737692016L;
        } catch (Throwable thrown) {
            // sneakyThrow lets any Throwable, checked or not, leave the initializer, so a failure
            // here stops class initialization instead of leaving the tables half set.
            throw sneakyThrow(thrown);
        }
    }

    public AdColonyProvider(String bridgeName, IAgent agent) {
        // Both arguments go to AbstractBridge unchanged; this class keeps no instance state of its
        // own.
        super(bridgeName, agent);
    }

    @Override
    public final Class findClassByName(String className) {
        // Matches on the hash first, then on the exact name.
        switch (className.hashCode()) {
            // When the hash matches but equals fails, the case breaks and the method falls through
            // to return null. Two different names, under this case and the next, resolve to
            // AdColonyInterstitialActivity.
            case 769558808:
                if (className.equals(decryptString(28, 0, '\u23d1').intern())) {
                    return AdColonyInterstitialActivity.class;
                }
                break;
            case 527257360:
                if (className.equals(decryptString(45, 28, '\udad2').intern())) {
                    return AdColonyInterstitialActivity.class;
                }
                break;
            case -1455871255:
                if (className.equals(decryptString(20, 73, '\0').intern())) {
                    return AdColonyInterstitial.class;
                }
                break;
            case -2101398755:
                if (className.equals(decryptString(8, 93, '\u6a71').intern())) {
                    return AdColony.class;
                }
                break;
            case -609160087:
                if (className.equals(decryptString(12, 101, '\0').intern())) {
                    return AdColonyZone.class;
                }
                break;
            case -1525291860:
                if (className.equals(decryptString(14, 113, '\0').intern())) {
                    return AdColonyReward.class;
                }
                break;
            case -1526488704:
                if (className.equals(decryptString(22, 127, '\u36f2').intern())) {
                    return AdColonyRewardListener.class;
                }
                break;
            case -523281731:
                if (className.equals(decryptString(28, 149, '\0').intern())) {
                    return AdColonyInterstitialListener.class;
                }
                break;
            case -1005530530:
                if (className.equals(decryptString(17, 177, '\0').intern())) {
                    return AdColonyAdOptions.class;
                }
                break;
            case 1016435671:
                if (className.equals(decryptString(20, 194, '\0').intern())) {
                    return AdColonyUserMetadata.class;
                }
                break;
            case 1029487674:
                if (className.equals(decryptString(18, 214, '\0').intern())) {
                    return AdColonyAppOptions.class;
                }
                break;
            case 2075229947:
                if (className.equals(decryptString(20, 232, '\0').intern())) {
                    return AdColonyEventTracker.class;
                }
                break;
            case -1776668871:
                if (className.equals(decryptString(21, 252, '\u890c').intern())) {
                    return AdColonyCustomMessage.class;
                }
                break;
            // The two inner wrapper classes are resolvable by name as well as the SDK types.
            case 1984955758:
                if (className.equals(decryptString(24, 273, '\0').intern())) {
                    return RewardListenerWrapper.class;
                }
                break;
            case -1072655317:
                if (className.equals(decryptString(30, 297, '\uc589').intern())) {
                    return InterstitialListenerWrapper.class;
                }
                break;
            default:
                break;
        }

        // Reached for any unmatched name. A null className never gets here because hashCode throws
        // NullPointerException first.
        return null;
    }

    @Override
    public final String computeLabel() {
        // TextUtils.isEmpty covers both null and "", so either one makes the method return the
        // 7-char slice at offset 327 instead.
        final String version = AdColony.getSDKVersion();
        return TextUtils.isEmpty(version)
                ? decryptString(7, 327, '\0').intern()
                : version;
    }

    @Override
    final Map<String, AbstractBridge.Handler2> createHandlers() {
        // Each key is rebuilt from its own slice. If two slices produced the same text, the later
        // put would replace the earlier handler, as HashMap does.
        final Map<String, Handler2> handlers = new HashMap<String, Handler2>();

        handlers.put(decryptString(11, 334, '\ua835').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Unboxes nothing itself; the boolean from rewardSucceeded is returned boxed as a
                // Boolean.
                return rewardSucceeded((AdColonyReward) getArg(params, 0, AdColonyReward.class));
            }
        });

        handlers.put(decryptString(16, 345, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Reads the first parameter with a direct cast rather than getArg. A null there
                // gives a wrapper that only dispatches, because every callback checks listener
                // before forwarding.
                return new InterstitialListenerWrapper((AdColonyInterstitialListener)params.get(0), callback);
            }
        });

        handlers.put(decryptString(11, 361, '\ueb55').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getInterstitialListener((AdColonyInterstitial) getArg(params, 0, AdColonyInterstitial.class));
            }
        });

        handlers.put(decryptString(13, 372, '\u1ab5').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // The setter has no result, so the handler returns null after attaching the
                // listener to the given interstitial.
                setInterstitialListener(
                        (AdColonyInterstitial) getArg(params, 0, AdColonyInterstitial.class),
                        (AdColonyInterstitialListener) getArg(params, 1, AdColonyInterstitialListener.class)
                );
                return null;
            }
        });

        handlers.put(decryptString(9, 385, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getInterstitialZoneId((AdColonyInterstitial) getArg(params, 0, AdColonyInterstitial.class));
            }
        });

        handlers.put(decryptString(17, 394, '\u0999').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // The argument is a zone id string, not a zone object; getAdType looks the zone up
                // itself.
                return getAdType((String) getArg(params, 0, String.class));
            }
        });

        handlers.put(decryptString(22, 411, '\uf32a').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // The wrapper keeps this call's BridgeContext, so rewards it later receives are
                // reported through that context.
                final AdColonyRewardListener listener = (AdColonyRewardListener) getArg(
                        params, 0, AdColonyRewardListener.class
                );
                return new RewardListenerWrapper(listener, callback);
            }
        });

        handlers.put(decryptString(17, 433, '\ue002').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Ignores params: the reward listener is read from AdColony itself, not from any
                // passed object.
                return getRewardListener();
            }
        });

        handlers.put(decryptString(8, 450, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Replaces the SDK-wide reward listener. Pairing this with the wrapper handler
                // above lets the agent install a RewardListenerWrapper around the previous
                // listener.
                setRewardListener((AdColonyRewardListener) getArg(params, 0, AdColonyRewardListener.class));
                return null;
            }
        });

        handlers.put(decryptString(15, 458, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Ignores params; the option key is fixed inside getAppOption.
                return getAppOption();
            }
        });

        handlers.put(decryptString(13, 473, '\u5afd').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getRewardAmount((AdColonyReward) getArg(params, 0, AdColonyReward.class));
            }
        });

        handlers.put(decryptString(15, 486, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getRewardName((AdColonyReward) getArg(params, 0, AdColonyReward.class));
            }
        });

        handlers.put(decryptString(15, 501, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getRewardZoneId((AdColonyReward) getArg(params, 0, AdColonyReward.class));
            }
        });

        handlers.put(decryptString(11, 516, '\u90ae').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getZoneType((AdColonyZone) getArg(params, 0, AdColonyZone.class));
            }
        });

        handlers.put(decryptString(21, 527, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                // Unlike computeLabel, this returns the SDK version as is, with no fallback when
                // it is empty.
                return getSdkVersion();
            }
        });

        handlers.put(decryptString(10, 548, '\u1a29').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getMessage((AdColonyCustomMessage) getArg(params, 0, AdColonyCustomMessage.class));
            }
        });

        handlers.put(decryptString(14, 558, '\uccd6').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> params, BridgeContext callback) {
                return getMessageType((AdColonyCustomMessage) getArg(params, 0, AdColonyCustomMessage.class));
            }
        });

        return handlers;
    }

    /**
     * Each static helper below makes one SDK call, so the handlers stay one-liners and the SDK
     * access sits in one place.
     */
    static boolean rewardSucceeded(final AdColonyReward reward) {
        return reward.success();
    }

    static AdColonyInterstitialListener getInterstitialListener(AdColonyInterstitial interstitial) {
        return interstitial.getListener();
    }

    static void setInterstitialListener(AdColonyInterstitial interstitial, AdColonyInterstitialListener listener) {
        interstitial.setListener(listener);
    }

    static String getInterstitialZoneId(AdColonyInterstitial interstitial) {
        return interstitial.getZoneID();
    }

    static int getAdType(String zoneId) {
        // Maps the zone's rewarded flag to one of two AdType values: true gives REWARDED_VIDEO,
        // false gives INTERSTITIAL.
        boolean rewarded = AdColony.getZone(zoneId).isRewarded();
        if (!rewarded) {
            return Advertising.AdType.INTERSTITIAL.getValue();
        }
        return Advertising.AdType.REWARDED_VIDEO.getValue();
    }

    static AdColonyRewardListener getRewardListener() {
        return AdColony.getRewardListener();
    }

    static void setRewardListener(AdColonyRewardListener listener) {
        AdColony.setRewardListener(listener);
    }

    static Object getAppOption() {
        // Uses the final 6-char slice of encodedChars, offsets 572 to 577, as the option key.
        return AdColony.getAppOptions().getOption(decryptString(6, 572, '\0').intern());
    }

    static int getRewardAmount(AdColonyReward reward) {
        return reward.getRewardAmount();
    }

    static String getRewardName(AdColonyReward reward) {
        return reward.getRewardName();
    }

    static String getRewardZoneId(AdColonyReward reward) {
        return reward.getZoneID();
    }

    static int getZoneType(AdColonyZone zone) {
        return zone.getZoneType();
    }

    static String getSdkVersion() {
        return AdColony.getSDKVersion();
    }

    static String getMessage(AdColonyCustomMessage message) {
        return message.getMessage();
    }

    static String getMessageType(AdColonyCustomMessage message) {
        return message.getType();
    }

    // Each char is XORed with its position times the table key and with the given key.
    private static String decryptString(int length, int offset, char key) {
        // Worked through for i = 0: the product i * xorKey is 0, so the first char is just the
        // table char XOR key. The long result is cut to its low 16 bits by the char cast. offset +
        // length must not exceed 578, or the loop throws ArrayIndexOutOfBoundsException.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (encodedChars[offset + i] ^ i * xorKey ^ key);
        }
        return new String(chars);
    }

    private static String decryptRewardString(int length, int offset, char key) {
        // Same scheme as decryptString, applied to rewardChars with rewardXorKey.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (rewardChars[offset + i] ^ i * rewardXorKey ^ key);
        }
        return new String(chars);
    }

    private static String decryptInterstitialString(int length, int offset, char key) {
        // Same scheme as decryptString, applied to interstitialChars with interstitialXorKey.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            chars[i] = (char) (interstitialChars[offset + i] ^ i * interstitialXorKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Erasure turns the cast to T into an unchecked no-op, so the original Throwable is thrown
     * without a throws clause. The RuntimeException return type only lets callers write throw
     * sneakyThrow(t); the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Sits between the SDK and an optional original listener. Every SDK callback is first reported
     * to the bridge, then forwarded.
     */
    class InterstitialListenerWrapper extends AdColonyInterstitialListener implements TracebackListener {
        private AdColonyInterstitialListener listener;
        private BridgeContext callback;
        /**
         * The same object as AdColonyProvider.this, held in a field so each callback calls
         * dispatch through one name.
         */
        private  final AdColonyProvider outer = AdColonyProvider.this;

        InterstitialListenerWrapper(AdColonyInterstitialListener l, BridgeContext cb) {
            listener = l;
            callback = cb;
        }

        @Override
        public void onRequestFilled(final AdColonyInterstitial ad) {
            // Dispatch runs before forwarding, so the bridge sees the event even when no original
            // listener was wrapped, and before that listener reacts to it.
            outer.dispatch(this, callback, decryptInterstitialString(44, 0, '\0').intern(), ad);
            if (listener != null) {
                listener.onRequestFilled(ad);
            }
        }

        @Override
        public void onRequestNotFilled(final AdColonyZone zone) {
            // This event carries the zone rather than an interstitial, because no ad was filled.
            outer.dispatch(this, callback, decryptInterstitialString(47, 44, '\u5457').intern(), zone);
            if (listener != null) {
                listener.onRequestNotFilled(zone);
            }
        }

        @Override
        public void onOpened(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(37, 91, '\udfb0').intern(), ad);
            if (listener != null) {
                listener.onOpened(ad);
            }
        }

        @Override
        public void onClosed(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(37, 128, '\0').intern(), ad);
            if (listener != null) {
                listener.onClosed(ad);
            }
        }

        @Override
        public void onIAPEvent(AdColonyInterstitial ad, String product_id, int engagement_type) {
            // Reports all three SDK arguments in the order the SDK passed them, so the receiver
            // gets the product id and engagement type with the ad.
            outer.dispatch(
                    this, callback, decryptInterstitialString(39, 165, '\uc9fe').intern(),
                    ad, product_id, engagement_type
            );
            if (listener != null) {
                listener.onIAPEvent(ad, product_id, engagement_type);
            }
        }

        @Override
        public void onExpiring(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(39, 204, '\uf55a').intern(), ad);
            if (listener != null) {
                listener.onExpiring(ad);
            }
        }

        @Override
        public void onLeftApplication(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(46, 243, '\0').intern(), ad);
            if (listener != null) {
                listener.onLeftApplication(ad);
            }
        }

        @Override
        public void onClicked(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(38, 289, '\0').intern(), ad);
            if (listener != null) {
                listener.onClicked(ad);
            }
        }

        @Override
        public void onAudioStarted(final AdColonyInterstitial ad) {
            // Its slice starts at 370, after onAudioStopped's at 327, so keep the offsets paired
            // with the right events when editing.
            outer.dispatch(this, callback, decryptInterstitialString(43, 370, '\u6fd6').intern(), ad);
            if (listener != null) {
                listener.onAudioStarted(ad);
            }
        }

        @Override
        public void onAudioStopped(final AdColonyInterstitial ad) {
            outer.dispatch(this, callback, decryptInterstitialString(43, 327, '\0').intern(), ad);
            if (listener != null) {
                listener.onAudioStopped(ad);
            }
        }

        /**
         * Returns the wrapped original listener, which may be null, so code holding a
         * TracebackListener can reach the listener underneath.
         */
        @Override
        public final Object getListener() {
            return listener;
        }
    }

    /**
     * Keeps the wrapped reward listener in the ValueHolder base and reads it back through
     * getValue, instead of a field of its own.
     */
    class RewardListenerWrapper extends ValueHolder<AdColonyRewardListener> implements AdColonyRewardListener {
        private BridgeContext callback;
        /**
         * The same object as AdColonyProvider.this; onReward calls dispatch through it.
         */
        private  final AdColonyProvider outer = AdColonyProvider.this;

        RewardListenerWrapper(AdColonyRewardListener target, BridgeContext cb) {
            super(target);
            callback = cb;
        }

        @Override
        public void onReward(final AdColonyReward reward) {
            // As in the interstitial wrapper, the reward is reported to the bridge first, then
            // passed to the wrapped listener only when one is held.
            outer.dispatch(this, callback, decryptRewardString(31, 0, '\u69b6').intern(), reward);
            if (getValue() != null) {
                getValue().onReward(reward);
            }
        }
    }
}
