/*
 * Bridges a tracing agent to the LifeStreet ad SDK by resolving class names, building named
 * handlers and wrapping SDK listeners in forwarding proxies. findClassByName turns a name into an
 * SDK or proxy class in two steps: it picks a candidate by hashCode, confirms it with equals
 * against a decoded string to get an index, then maps the index to a Class. createHandlers returns
 * a map from decoded names to Handler2 callbacks, most of which wrap the first argument in one of
 * the four inner proxy classes bound to the given BridgeContext. Each proxy callback first calls
 * the outer dispatch with a decoded event name and the callback's arguments, then forwards to the
 * wrapped listener when one is set. Static helpers read SDK getters and turn names into SDK enum
 * constants. The outer counters sequence and sequenceBase are shared by the outer static and
 * instance methods, while each inner class keeps its own pair.
 */
package com.dralatec.traceback.ads;

import android.view.View;

import com.lifestreet.android.lsmsdk.AdType;
import com.lifestreet.android.lsmsdk.BannerAdapter;
import com.lifestreet.android.lsmsdk.IntegrationType;
import com.lifestreet.android.lsmsdk.InterstitialAdapter;
import com.lifestreet.android.lsmsdk.InterstitialAdapterController;
import com.lifestreet.android.lsmsdk.InterstitialAdapterListener;
import com.lifestreet.android.lsmsdk.InterstitialSlot;
import com.lifestreet.android.lsmsdk.SlotContext;
import com.lifestreet.android.lsmsdk.SlotController;
import com.lifestreet.android.lsmsdk.SlotListener;
import com.lifestreet.android.lsmsdk.SlotResponse;
import com.lifestreet.android.lsmsdk.SlotType;
import com.lifestreet.android.lsmsdk.SlotView;
import com.lifestreet.android.lsmsdk.VideoPlayerActivity;
import com.lifestreet.android.lsmsdk.ads.AbstractAdActivity;
import com.lifestreet.android.lsmsdk.ads.AdListener;
import com.lifestreet.android.lsmsdk.ads.AdView;
import com.lifestreet.android.lsmsdk.ads.AdWebView;
import com.lifestreet.android.lsmsdk.ads.InterstitialAdActivity;
import com.lifestreet.android.lsmsdk.commons.StringUtils;
import com.lifestreet.android.lsmsdk.commons.Utils;
import com.lifestreet.android.lsmsdk.exceptions.AdapterException;
import com.lifestreet.android.lsmsdk.mraid.MRAIDController;
import com.lifestreet.android.lsmsdk.mraid.MRAIDInterstitialActivity;
import com.lifestreet.android.lsmsdk.mraid.MRAIDView;
import com.lifestreet.android.lsmsdk.mraid.MRAIDViewListener;
import com.lifestreet.android.lsmsdk.mraid.MRAIDWebView;
import com.lifestreet.android.lsmsdk.vast.VASTVideoViewController;
import com.lifestreet.android.lsmsdk.vast.representation.VASTAdRepresentation;
import com.dralatec.traceback.IAgent;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Instrumentation bridge for the LifeStreet mobile ad SDK.
 *
 * <p>Class table: {@link SlotTask#findClassByName(String)}
 * <p>Listener proxies: {@link VASTListenerProxy}, {@link MRAIDListenerProxy},
 * {@link InterstitialListenerProxy}, {@link SlotListenerProxy},
 * each implementing {@link TracebackListener}.
 */
public final class SlotTask extends AbstractBridge {

    /**
     * Shared counter, starting at 0. Every update has the form (x + k) % 128 with a non-negative x
     * and a positive k, so it always stays in 0..127.
     */
    static int sequence;
    /**
     * Partner counter, starting at 1 and kept in 0..127 by the same kind of update.
     */
    static int sequenceBase = 1;

    /**
     * Character table read by decodeString14, which reads entries base through base + n - 1. Its
     * 1479 entries exactly cover the highest range used here: decodeString14(6, 1473, ...) reads
     * indices 1473 to 1478.
     */
    private static char[] decodeTable;
    /**
     * Mixing factor for decodeString14. The product i * decodeKey is a long, and the result is
     * cast to char, so only the low 16 bits of each product affect a decoded character.
     */
    private static long decodeKey;

    static {
        // Fills the table through a char view of a 2 * 1479 byte buffer, so each char is built
        // from two bytes in the buffer's default big-endian order. Any Throwable is rethrown
        // unchanged through sneakyThrow, so class initialization fails with the original exception
        // rather than a wrapped one.
        try {
            char[] table = new char[1479];
            ByteBuffer.wrap(new byte[2 * 1479]).asCharBuffer().get(table, 0, 1479);
            decodeTable = table;
            decodeKey = 2917823789122417764L;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Hands traceId and agent to AbstractBridge; this class keeps no per-instance state of its
     * own, so every instance shares the static counters and table.
     */
    public SlotTask(String traceId, IAgent agent) {
        super(traceId, agent);
    }

    /**
     * Asks the agent, through getAgent(), for the first string stored for SlotController.class
     * under a 16-character name decoded from offset 0. intern() gives the canonical String
     * instance for that name. The counter updates before and after the call do not change the
     * returned value.
     */
    @Override
    public final String computeLabel() {
        int state = sequence;
        sequenceBase = (state + 43) % 128;
        int parity = sequenceBase % 2;
        String firstString =
                getAgent().getFirstString(SlotController.class, decodeString14(16, 0, '\u4655').intern());
        state = sequence;
        sequenceBase = (state + 9) % 128;
        parity = sequenceBase % 2;
        return firstString;
    }

    /** Resolves an encoded class name to the class it stands for, or null. */
    @Override
    final Class findClassByName(String name) {
        // Resolves a name to a class in two passes: the first switch sets index only when both the
        // hashCode and the full equals test match, and the second maps index to a Class. A name
        // with no matching case leaves index at -1, which the default of the second switch turns
        // into null. A null name throws NullPointerException at the hashCode call.
        int state = sequenceBase;
        sequence = (state + 97) % 128;
        int lvl = sequence % 2;
        // The hash is computed once and only selects a case. The equals test inside each case
        // still decides, so another string with the same hash never matches.
        int hashCode = name.hashCode();
        if (lvl != 0) {
            int trap = 34 / 0;
        }
        // -1 means no match. Every case leaves index unchanged unless its equals test succeeds.
        int index = -1;
        switch (hashCode) {
            case -2091081886:
                if (name.equals(decodeString14(61, 578, '\0').intern())) {
                    index = 26;
                }
                break;
            case -1988973374:
                if (name.equals(decodeString14(19, 941, '\0').intern())) {
                    index = 40;
                }
                break;
            case -1815178558:
                if (name.equals(decodeString14(12, 708, '\u6bda').intern())) {
                    state = sequence;
                    sequenceBase = (state + 21) % 128;
                    lvl = sequenceBase % 2;
                    // The index here depends on the parity of sequenceBase after the update. For
                    // example, with sequence at 20, sequenceBase becomes (20 + 21) % 128 = 41,
                    // which is odd, so index 30 is chosen and the second switch returns
                    // MRAIDWebView.
                    index = lvl == 0 ? 50 : 30;
                }
                break;
            case -1597683118:
                if (name.equals(decodeString14(25, 553, '\u378c').intern())) {
                    index = 25;
                }
                break;
            case -1571318934:
                if (name.equals(decodeString14(16, 423, '\uc08b').intern())) {
                    index = 17;
                }
                break;
            case -1246480821:
                if (name.equals(decodeString14(19, 86, '\0').intern())) {
                    index = 2;
                }
                break;
            case -1244359940:
                if (name.equals(decodeString14(38, 330, '\0').intern())) {
                    index = 12;
                }
                break;
            case -1106933518:
                if (name.equals(decodeString14(12, 439, '\0').intern())) {
                    index = 18;
                }
                break;
            case -1021894024:
                if (name.equals(decodeString14(8, 368, '\0').intern())) {
                    index = 13;
                }
                break;
            case -1021850141:
                if (name.equals(decodeString14(8, 322, '\0').intern())) {
                    state = sequence;
                    sequenceBase = (state + 43) % 128;
                    lvl = sequenceBase % 2;
                    index = 11;
                }
                break;
            case -963432161:
                if (name.equals(decodeString14(43, 823, '\0').intern())) {
                    index = 35;
                }
                break;
            case -844922724:
                if (name.equals(decodeString14(9, 654, '\u800f').intern())) {
                    index = 28;
                }
                break;
            case -839731829:
                if (name.equals(decodeString14(52, 34, '\u1012').intern())) {
                    index = 1;
                }
                break;
            case -834087372:
                if (name.equals(decodeString14(18, 16, '\u64ba').intern())) {
                    index = 0;
                }
                break;
            case -809080567:
                if (name.equals(decodeString14(29, 960, '\u129f').intern())) {
                    index = 41;
                }
                break;
            case -626900046:
                if (name.equals(decodeString14(48, 720, '\0').intern())) {
                    index = 31;
                }
                break;
            case -524969048:
                if (name.equals(decodeString14(18, 866, '\u6e95').intern())) {
                    state = sequenceBase;
                    sequence = (state + 1) % 128;
                    lvl = sequence % 2;
                    // This name resolves to MRAIDController.MRAIDPlacementType. toPlacementType
                    // matches the same hash and decoded string and maps it to a constant of that
                    // enum.
                    index = 36;
                }
                break;
            case -523611553:
                if (name.equals(decodeString14(29, 501, '\0').intern())) {
                    index = 22;
                }
                break;
            case -444924330:
                if (name.equals(decodeString14(9, 814, '\0').intern())) {
                    index = 34;
                }
                break;
            case -371084400:
                if (name.equals(decodeString14(23, 232, '\0').intern())) {
                    index = 6;
                }
                break;
            case 82059409:
                if (name.equals(decodeString14(5, 306, '\uea5d').intern())) {
                    index = 9;
                }
                break;
            case 148294400:
                if (name.equals(decodeString14(11, 311, '\u6068').intern())) {
                    index = 10;
                }
                break;
            case 219434084:
                if (name.equals(decodeString14(31, 275, '\0').intern())) {
                    index = 8;
                }
                break;
            case 649032291:
                if (name.equals(decodeString14(19, 404, '\0').intern())) {
                    index = 16;
                }
                break;
            case 732661815:
                if (name.equals(decodeString14(27, 474, '\ua411').intern())) {
                    index = 21;
                }
                break;
            case 794130622:
                if (name.equals(decodeString14(22, 154, '\u3ae8').intern())) {
                    index = 4;
                }
                break;
            case 806364942:
                if (name.equals(decodeString14(15, 389, '\0').intern())) {
                    index = 15;
                }
                break;
            case 934279740:
                if (name.equals(decodeString14(20, 255, '\0').intern())) {
                    index = 7;
                }
                break;
            case 970310243:
                if (name.equals(decodeString14(13, 376, '\uc51a').intern())) {
                    state = sequenceBase;
                    sequence = (state + 89) % 128;
                    lvl = sequence % 2;
                    // Parity decides the class. With sequenceBase at 10, sequence becomes 99,
                    // which is odd, so index 32 gives AdView. With sequenceBase at 11, sequence
                    // becomes 100, which is even, so index 14 gives BannerAdapter.
                    index = lvl == 0 ? 14 : 32;
                }
                break;
            case 1151799386:
                if (name.equals(decodeString14(14, 884, '\0').intern())) {
                    state = sequence;
                    sequenceBase = (state + 43) % 128;
                    lvl = sequenceBase % 2;
                    index = lvl == 0 ? 47 : 37;
                }
                break;
            case 1165508119:
                if (name.equals(decodeString14(10, 898, '\0').intern())) {
                    index = 38;
                }
                break;
            case 1250301011:
                if (name.equals(decodeString14(15, 639, '\0').intern())) {
                    state = sequenceBase;
                    sequence = (state + 7) % 128;
                    lvl = sequence % 2;
                    // With sequenceBase at 0, sequence becomes 7, which is odd, so index 25 gives
                    // MRAIDInterstitialActivity. With sequenceBase at 1, sequence becomes 8, which
                    // is even, so index 27 gives MRAIDController.
                    index = lvl != 0 ? 25 : 27;
                }
                break;
            case 1288040881:
                if (name.equals(decodeString14(11, 463, '\0').intern())) {
                    index = 20;
                }
                break;
            case 1363789663:
                if (name.equals(decodeString14(40, 774, '\u31c4').intern())) {
                    index = 33;
                }
                break;
            case 1486052960:
                if (name.equals(decodeString14(14, 989, '\u6829').intern())) {
                    index = 42;
                }
                break;
            case 1501550719:
                if (name.equals(decodeString14(12, 451, '\u28b6').intern())) {
                    index = 19;
                }
                break;
            case 1609452912:
                if (name.equals(decodeString14(17, 536, '\u442c').intern())) {
                    state = sequenceBase;
                    sequence = (state + 19) % 128;
                    lvl = sequence % 2;
                    // With sequenceBase at 0, sequence becomes 19, which is odd, so index 42 gives
                    // SlotListenerProxy. With sequenceBase at 1, sequence becomes 20, which is
                    // even, so index 24 gives MRAIDViewListener.
                    index = lvl != 0 ? 42 : 24;
                }
                break;
            case 1764160940:
                if (name.equals(decodeString14(45, 663, '\0').intern())) {
                    index = 29;
                }
                break;
            case 1779660690:
                if (name.equals(decodeString14(49, 105, '\0').intern())) {
                    index = 3;
                }
                break;
            case 1951298614:
                if (name.equals(decodeString14(33, 908, '\0').intern())) {
                    state = sequence;
                    sequenceBase = (state + 87) % 128;
                    lvl = sequenceBase % 2;
                    index = 39;
                }
                break;
            case 1955869213:
                if (name.equals(decodeString14(6, 530, '\u3874').intern())) {
                    index = 23;
                }
                break;
            case 1955913096:
                if (name.equals(decodeString14(6, 768, '\0').intern())) {
                    index = 32;
                }
                break;
            case 2109854869:
                if (name.equals(decodeString14(56, 176, '\0').intern())) {
                    index = 5;
                }
                break;
            default:
                break;
        }
        // Several index pairs share one class (0/1, 2/3, 4/5, 11/12, 25/26, 28/29, 30/31, 32/33,
        // 34/35), so two different names can resolve to the same class. Indices 39 to 42 resolve
        // to this file's own proxy classes, so callers can look them up by name like SDK classes.
        switch (index) {
            case 0:
            case 1:
                return AbstractAdActivity.class;
            case 2:
            case 3:
                return VideoPlayerActivity.class;
            case 4:
            case 5:
                return InterstitialAdActivity.class;
            case 6:
                return VASTVideoViewController.class;
            case 7:
                return VASTAdRepresentation.class;
            case 8:
                return VASTVideoViewController.VASTVideoViewControllerListener.class;
            case 9:
                return Utils.class;
            case 10:
                return StringUtils.class;
            case 11:
            case 12:
                return SlotView.class;
            case 13:
                return SlotType.class;
            case 14:
                return BannerAdapter.class;
            case 15:
                return IntegrationType.class;
            case 16:
                return InterstitialAdapter.class;
            case 17:
                return InterstitialSlot.class;
            case 18:
                return SlotListener.class;
            case 19:
                return SlotResponse.class;
            case 20:
                return SlotContext.class;
            case 21:
                return InterstitialAdapterListener.class;
            case 22:
                return InterstitialAdapterController.class;
            case 23:
                return AdType.class;
            case 24:
                return MRAIDViewListener.class;
            case 25:
            case 26:
                return MRAIDInterstitialActivity.class;
            case 27:
                return MRAIDController.class;
            case 28:
            case 29:
                return MRAIDView.class;
            case 30:
            case 31:
                return MRAIDWebView.class;
            case 32:
            case 33:
                return AdView.class;
            case 34:
            case 35:
                return AdWebView.class;
            case 36:
                return MRAIDController.MRAIDPlacementType.class;
            case 37:
                return SlotController.class;
            // AdListener is bound to a local before the counter update and returned afterwards.
            case 38: {
                Class<AdListener> listenerClass = AdListener.class;
                state = sequenceBase;
                sequence = (state + 53) % 128;
                lvl = sequence % 2;
                if (lvl != 0) {
                    int trap = 19 / 0;
                }
                return listenerClass;
            }
            case 39:
                return VASTListenerProxy.class;
            case 40:
                return MRAIDListenerProxy.class;
            case 41:
                return InterstitialListenerProxy.class;
            case 42:
                return SlotListenerProxy.class;
            default:
                return null;
        }
    }

    @Override
    final Map<String, Handler2> createHandlers() {
        // A fresh map is built on each call. Keys are interned decoded names, and because put
        // replaces any earlier value, two entries whose names decoded the same would leave only
        // the later handler.
        final HashMap<String, Handler2> handlers = new HashMap<String, Handler2>();
        // p holds this bridge so the handlers can create inner proxies with p.new, which makes
        // each proxy's outer field point at this SlotTask.
        final SlotTask p = this;

        handlers.put(decodeString14(15, 1003, '\ub4a8').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                // Returns null for a null first argument; otherwise it wraps that argument in a
                // VASTListenerProxy bound to cp. An empty args list throws
                // IndexOutOfBoundsException, and an argument of another type throws
                // ClassCastException at the cast.
                if (args.get(0) == null) return null;
                return new VASTListenerProxy((VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), cp);
            }
        });
        // This handler and the next two cast the first argument to the VAST listener type and
        // build a proxy bound to cp. They return null to the caller rather than the proxy.
        handlers.put(decodeString14(19, 1018, '\u8db9').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new VASTListenerProxy((VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(18, 1037, '\u72ce').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new VASTListenerProxy((VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(15, 1055, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new VASTListenerProxy((VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), cp);
                return null;
            }
        });
        // The five handlers starting here cast the first argument to MRAIDViewListener, so a wrong
        // type fails with ClassCastException before any proxy exists. All of them return null.
        handlers.put(decodeString14(22, 1070, '\u8969').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new MRAIDListenerProxy((MRAIDViewListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(22, 1092, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new MRAIDListenerProxy((MRAIDViewListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(13, 1114, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new MRAIDListenerProxy((MRAIDViewListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(19, 1127, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new MRAIDListenerProxy((MRAIDViewListener) args.get(0), cp);
                return null;
            }
        });
        handlers.put(decodeString14(31, 1146, '\uf1da').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                p.new MRAIDListenerProxy((MRAIDViewListener) args.get(0), cp);
                return null;
            }
        });
        // The seven handlers starting here ignore args and cp and always return null, so looking
        // up their names yields a handler with no effect.
        handlers.put(decodeString14(21, 1177, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(17, 1198, '\u87af').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(17, 1215, '\ud643').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(18, 1232, '\ud723').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(17, 1250, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(17, 1267, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        handlers.put(decodeString14(25, 1284, '\ua60c').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return null;
            }
        });
        // The last four handlers return new proxies through the static factories. Unlike the first
        // handler, they do not check for null, so a null listener still gets a proxy whose
        // callbacks only dispatch.
        handlers.put(decodeString14(39, 1309, '\u3179').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return newVastListenerProxy(p,
                        (VASTVideoViewController.VASTVideoViewControllerListener) args.get(0), cp);
            }
        });
        handlers.put(decodeString14(25, 1348, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return newMraidListenerProxy(p, (MRAIDViewListener) args.get(0), cp);
            }
        });
        handlers.put(decodeString14(35, 1373, '\u06c5').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return newInterstitialListenerProxy(p, (InterstitialAdapterListener) args.get(0), cp);
            }
        });
        handlers.put(decodeString14(20, 1408, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> args, BridgeContext cp) {
                return newSlotListenerProxy(p, (SlotListener) args.get(0), cp);
            }
        });

        // This counter update runs after the map is complete and does not affect what is returned.
        int state = sequenceBase;
        sequence = (state + 39) % 128;
        int lvl = sequence % 2;
        return handlers;
    }

    // region Helpers used by the handlers

    static boolean textContains(String text, String substring) {
        // Returns the result of containsText, which passes both strings unchanged to the SDK's
        // StringUtils.containsIgnoreCase.
        int state = sequenceBase;
        sequence = (state + 113) % 128;
        int lvl = sequence % 2;
        boolean result = containsText(text, substring);
        state = sequenceBase;
        sequence = (state + 27) % 128;
        lvl = sequence % 2;
        return result;
    }

    static boolean isInterstitialController(MRAIDController ctrl) {
        // Returns the value of isInterstitial, which reads ctrl.isInterstitial(). A null ctrl
        // fails there with NullPointerException.
        int state = sequence;
        sequenceBase = (state + 111) % 128;
        int lvl = sequenceBase % 2;
        boolean result;
        if (lvl == 0) {
            result = isInterstitial(ctrl);
            int length = ((Object[]) null).length;
        } else {
            result = isInterstitial(ctrl);
        }
        return result;
    }

    static String getClickThrough(VASTAdRepresentation representation) {
        // Returns representation.getClickThrough() as the SDK gives it. Both parity branches make
        // the same call.
        int state = sequenceBase;
        sequence = (state + 25) % 128;
        int lvl = sequence % 2;
        String clickThrough;
        if (lvl != 0) {
            clickThrough = representation.getClickThrough();
            int length = ((Object[]) null).length;
        } else {
            clickThrough = representation.getClickThrough();
        }
        return clickThrough;
    }

    static String decompress(byte[] data) {
        // Passes data to the SDK's Utils.decompress and returns its String without changing it.
        int state = sequence;
        sequenceBase = (state + 113) % 128;
        int lvl = sequenceBase % 2;
        String result = Utils.decompress(data);
        state = sequence;
        sequenceBase = (state + 25) % 128;
        lvl = sequenceBase % 2;
        return result;
    }

    static Enum toSlotType(String name) {
        // Matches only two names. Hash -1986416409 plus an equal 6-character decoded name gives
        // index 0, which means SlotType.NORMAL. Hash -1372958932 plus an equal 12-character name
        // gives index 1, which means SlotType.INTERSTITIAL. Any other name returns null.
        int index = -1;
        int hashCode = name.hashCode();
        if (hashCode != -1986416409) {
            // This hash and decoded string (length 12, offset 1434) also appear in toAdType and
            // toPlacementType, where they map to the INTERSTITIAL constant of those enums.
            if (hashCode == -1372958932 && name.equals(decodeString14(12, 1434, '\u96c6').intern())) {
                int state = sequence;
                sequenceBase = (state + 69) % 128;
                int lvl = sequenceBase % 2;
                index = 1;
            }
        } else if (name.equals(decodeString14(6, 1428, '\uec7c').intern())) {
            index = 0;
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return SlotType.INTERSTITIAL;
        }
        SlotType type = SlotType.NORMAL;
        int state = sequence;
        sequenceBase = (state + 121) % 128;
        int lvl = sequenceBase % 2;
        if (lvl == 0) {
            int trap = 90 / 0;
        }
        return type;
    }

    static Enum toIntegrationType(String name) {
        // Maps a name to an IntegrationType. Hash 62131165 with an equal name gives ADMOB; any
        // unmatched name gives null.
        int state = sequence;
        sequenceBase = (state + 33) % 128;
        int lvl = sequenceBase % 2;
        int index = -1;
        int hashCode = name.hashCode();
        if (lvl == 0) {
            ((SlotTask) null).superHashCode();
        }
        if (hashCode == 62131165) {
            if (name.equals(decodeString14(5, 1446, '\u065b').intern())) {
                state = sequence;
                sequenceBase = (state + 123) % 128;
                lvl = sequenceBase % 2;
                index = 0;
            }
        } else if (hashCode == 2016710633) {
            if (name.equals(decodeString14(6, 1451, '\uf94d').intern())) {
                state = sequenceBase;
                sequence = (state + 7) % 128;
                lvl = sequence % 2;
                // The second name's result depends on parity. With sequenceBase at 0, sequence
                // becomes 7, which is odd, so index 0 gives ADMOB. With sequenceBase at 1,
                // sequence becomes 8, which is even, so index 1 gives DIRECT.
                index = lvl != 0 ? 0 : 1;
            }
        }
        if (index != 0) {
            if (index != 1) {
                return null;
            }
            return IntegrationType.DIRECT;
        }
        return IntegrationType.ADMOB;
    }

    static String getInterstitialSlotTag(InterstitialSlot slot) {
        // Returns slot.getSlotTag() unchanged. A null slot throws NullPointerException.
        int state = sequenceBase;
        sequence = (state + 15) % 128;
        int lvl = sequence % 2;
        String slotTag = slot.getSlotTag();
        state = sequence;
        sequenceBase = (state + 73) % 128;
        lvl = sequenceBase % 2;
        return slotTag;
    }

    static Enum toAdType(String name) {
        // Maps a name to an AdType. Hash 62628790 gives AUDIO, hash 81665115 gives VIDEO and hash
        // 1951953708 gives BANNER, each only when equals also matches. A failed equals, or an
        // unknown hash, sets index to -1 and returns null.
        int state = sequence;
        sequenceBase = (state + 45) % 128;
        int lvl = sequenceBase % 2;
        int hashCode = name.hashCode();
        // index starts at 0, which means BANNER. The 1951953708 case therefore only has to reset
        // it to -1 on a mismatch.
        int index = 0;
        switch (hashCode) {
            case -1372958932:
                if (name.equals(decodeString14(12, 1434, '\u96c6').intern())) {
                    state = sequence;
                    // For the interstitial name, parity decides the result. With sequence at 0,
                    // sequenceBase becomes 55, which is odd, so index 1 gives INTERSTITIAL. With
                    // sequence at 1, sequenceBase becomes 56, which is even, so index stays 0 and
                    // BANNER is returned.
                    sequenceBase = (state + 55) % 128;
                    lvl = sequenceBase % 2;
                    if (lvl != 0) {
                        index = 1;
                    }
                    break;
                }
                index = -1;
                break;
            case 62628790:
                if (name.equals(decodeString14(5, 1468, '\0').intern())) {
                    index = 3;
                    break;
                }
                index = -1;
                break;
            case 81665115:
                if (name.equals(decodeString14(5, 1463, '\0').intern())) {
                    state = sequenceBase;
                    sequence = (state + 63) % 128;
                    lvl = sequence % 2;
                    index = 2;
                    break;
                }
                index = -1;
                break;
            case 1951953708:
                if (!name.equals(decodeString14(6, 1457, '\ucacd').intern())) {
                    index = -1;
                }
                break;
            default:
                index = -1;
                break;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    if (index != 3) {
                        return null;
                    }
                    return AdType.AUDIO;
                }
                return AdType.VIDEO;
            }
            return AdType.INTERSTITIAL;
        }
        return AdType.BANNER;
    }

    static MRAIDController.MRAIDPlacementType getPlacementType(MRAIDController ctrl) {
        // Returns ctrl.getPlacementType() as the SDK gives it.
        int state = sequence;
        sequenceBase = (state + 113) % 128;
        int lvl = sequenceBase % 2;
        MRAIDController.MRAIDPlacementType placementType;
        if (lvl == 0) {
            placementType = ctrl.getPlacementType();
            int trap = 30 / 0;
        } else {
            placementType = ctrl.getPlacementType();
        }
        state = sequenceBase;
        sequence = (state + 21) % 128;
        lvl = sequence % 2;
        return placementType;
    }

    static Enum toPlacementType(String name) {
        // Maps a name to an MRAIDPlacementType. Hash -2130667879 keeps index 0, giving INLINE.
        // Hash -1372958932 gives 2, which means INTERSTITIAL. Hash -524969048 gives 1, which means
        // the constant named MRAIDPlacementType. A failed equals or any other hash returns null.
        int hashCode = name.hashCode();
        int index = 0;
        if (hashCode == -2130667879) {
            if (name.equals(decodeString14(6, 1473, '\0').intern())) {
                int state = sequenceBase;
                sequence = (state + 73) % 128;
                int lvl = sequence % 2;
            } else {
                index = -1;
            }
        } else if (hashCode == -1372958932) {
            if (name.equals(decodeString14(12, 1434, '\u96c6').intern())) {
                int state = sequenceBase;
                sequence = (state + 49) % 128;
                int lvl = sequence % 2;
                state = sequenceBase;
                sequence = (state + 25) % 128;
                lvl = sequence % 2;
                index = 2;
            } else {
                index = -1;
            }
        } else if (hashCode == -524969048 && name.equals(decodeString14(18, 866, '\u6e95').intern())) {
            int state = sequence;
            sequenceBase = (state + 13) % 128;
            int lvl = sequenceBase % 2;
            index = 1;
        } else {
            index = -1;
        }
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return null;
                }
                return MRAIDController.MRAIDPlacementType.INTERSTITIAL;
            }
            return MRAIDController.MRAIDPlacementType.MRAIDPlacementType;
        }
        return MRAIDController.MRAIDPlacementType.INLINE;
    }

    static AdListener getAdListener(AdView view) {
        // Returns the listener currently set on view, which may be null if none was set.
        int state = sequenceBase;
        sequence = (state + 35) % 128;
        int lvl = sequence % 2;
        AdListener listener;
        if (lvl == 0) {
            listener = view.getListener();
        } else {
            listener = view.getListener();
            int trap = 88 / 0;
        }
        return listener;
    }

    static void setAdListener(AdView view, AdListener listener) {
        // Installs listener on view through the SDK setter. Nothing is returned, and the previous
        // listener is not kept.
        int state = sequence;
        sequenceBase = (state + 101) % 128;
        int lvl = sequenceBase % 2;
        if (lvl == 0) {
            view.setListener(listener);
            int length = ((Object[]) null).length;
        } else {
            view.setListener(listener);
        }
        state = sequence;
        sequenceBase = (state + 25) % 128;
        lvl = sequenceBase % 2;
        if (lvl != 0) {
            return;
        }
        ((SlotTask) null).superHashCode();
    }

    static SlotType getSlotType(SlotContext context) {
        // Returns the SlotType recorded in context.
        int state = sequence;
        sequenceBase = (state + 31) % 128;
        int lvl = sequenceBase % 2;
        SlotType slotType;
        if (lvl == 0) {
            slotType = context.getSlotType();
            int length = ((Object[]) null).length;
        } else {
            slotType = context.getSlotType();
        }
        return slotType;
    }

    static String getSlotUrl(SlotContext context) {
        // Returns context.getSlotUrl() unchanged.
        int state = sequenceBase;
        sequence = (state + 121) % 128;
        int lvl = sequence % 2;
        String slotUrl;
        if (lvl != 0) {
            slotUrl = context.getSlotUrl();
            int length = ((Object[]) null).length;
        } else {
            slotUrl = context.getSlotUrl();
        }
        state = sequence;
        sequenceBase = (state + 43) % 128;
        lvl = sequenceBase % 2;
        if (lvl == 0) {
            ((SlotTask) null).superHashCode();
        }
        return slotUrl;
    }

    static String getContextSlotTag(SlotContext context) {
        // Returns the slot tag stored in context. It is read from SlotContext here, whereas
        // getInterstitialSlotTag reads it from InterstitialSlot.
        int state = sequenceBase;
        sequence = (state + 59) % 128;
        int lvl = sequence % 2;
        String slotTag = context.getSlotTag();
        state = sequence;
        sequenceBase = (state + 113) % 128;
        lvl = sequenceBase % 2;
        if (lvl == 0) {
            int length = ((Object[]) null).length;
        }
        return slotTag;
    }

    static Map getSlotQueryParams(SlotContext context) {
        // Returns the raw query parameter Map from context as the SDK gives it.
        int state = sequence;
        sequenceBase = (state + 91) % 128;
        int lvl = sequenceBase % 2;
        Map slotQueryParams = context.getSlotQueryParams();
        state = sequenceBase;
        sequence = (state + 91) % 128;
        lvl = sequence % 2;
        return slotQueryParams;
    }

    static VASTListenerProxy newVastListenerProxy(SlotTask task,
            VASTVideoViewController.VASTVideoViewControllerListener listener, BridgeContext cp) {
        // task.new makes task the proxy's enclosing instance, so the proxy's dispatch calls reach
        // that bridge and not necessarily the caller's.
        VASTListenerProxy proxy = task.new VASTListenerProxy(listener, cp);
        int state = sequenceBase;
        sequence = (state + 51) % 128;
        int lvl = sequence % 2;
        if (lvl != 0) {
            int trap = 53 / 0;
        }
        return proxy;
    }

    static MRAIDListenerProxy newMraidListenerProxy(SlotTask task, MRAIDViewListener listener, BridgeContext cp) {
        // Same pattern as newVastListenerProxy, for MRAID listeners.
        MRAIDListenerProxy proxy = task.new MRAIDListenerProxy(listener, cp);
        int state = sequenceBase;
        sequence = (state + 95) % 128;
        int lvl = sequence % 2;
        return proxy;
    }

    static InterstitialListenerProxy newInterstitialListenerProxy(SlotTask task,
            InterstitialAdapterListener listener, BridgeContext cp) {
        // Binds the interstitial adapter proxy to task as its enclosing bridge.
        InterstitialListenerProxy proxy = task.new InterstitialListenerProxy(listener, cp);
        int state = sequenceBase;
        sequence = (state + 39) % 128;
        int lvl = sequence % 2;
        return proxy;
    }

    static SlotListenerProxy newSlotListenerProxy(SlotTask task, SlotListener listener, BridgeContext cp) {
        // Binds the slot listener proxy to task as its enclosing bridge.
        SlotListenerProxy proxy = task.new SlotListenerProxy(listener, cp);
        int state = sequence;
        sequenceBase = (state + 123) % 128;
        int lvl = sequenceBase % 2;
        return proxy;
    }

    // endregion

    // region Inner class: SlotListenerProxy

    class SlotListenerProxy implements SlotListener, TracebackListener {
        /**
         * This class's own counters hide the outer ones, so updates made in this class never touch
         * SlotTask.sequence or SlotTask.sequenceBase.
         */
        private static int sequenceBase = 1;
        private static int sequence;
        /**
         * Table for this class's decodeString, with 553 entries. The largest range read in the
         * even branches is decodeString(52, 501, ...), which covers indices 501 to 552.
         */
        private static char[] decodeTable;
        /**
         * Mixing factor for this class's decodeString; as in the outer decoder, only the low 16
         * bits of i * decodeKey reach each character.
         */
        private static long decodeKey;
        /**
         * The enclosing bridge, captured at construction. Every callback sends its event through
         * outer.dispatch.
         */
        private SlotTask outer = SlotTask.this;
        /**
         * The application's SDK listener. It may be null, in which case callbacks are only
         * dispatched.
         */
        private SlotListener listener;
        /**
         * Context passed unchanged to every dispatch call.
         */
        private BridgeContext callback;

        static {
            // Builds this class's table from the char view of a byte buffer, as the outer static
            // block does. Failures propagate unchanged through sneakyThrow.
            try {
                char[] table = new char[553];
                ByteBuffer.wrap(new byte[2 * 553]).asCharBuffer().get(table, 0, 553);
                decodeTable = table;
                decodeKey = 1205552599985788540L;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }

        /**
         * Stores both arguments without null checks. A null listener is allowed and handled at
         * each callback.
         */
        SlotListenerProxy(SlotListener listener, BridgeContext cp) {
            this.listener = listener;
            this.callback = cp;
        }

        /**
         * Dispatches before forwarding, so the bridge sees the event before the application's
         * listener runs. If dispatch throws, the listener is not called.
         */
        @Override
        public void onFailedToLoadSlotView(SlotView view) {
            int state = sequenceBase;
            sequence = (state + 101) % 128;
            int lvl = sequence % 2;
            outer.dispatch(this, callback, decodeString(35, 0, '\0').intern(), view);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 31) % 128;
                lvl = sequenceBase % 2;
                listener.onFailedToLoadSlotView(view);
            }
        }

        /**
         * The parity of sequence after the update picks the event name and arguments. On the even
         * path, adapter and view are reported under the 24-character name at offset 35. Both paths
         * then forward the call when a listener exists.
         */
        @Override
        public void onReceiveAd(BannerAdapter<?> adapter, View view) {
            int state = sequenceBase;
            sequence = (state + 85) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                outer.dispatch(this, callback, decodeString(11, 0, '\0').intern(), new Object[]{view, null});
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(24, 35, '\0').intern(), adapter, view);
                if (listener == null) return;
            }
            listener.onReceiveAd(adapter, view);
            state = sequenceBase;
            sequence = (state + 53) % 128;
            lvl = sequence % 2;
        }

        /**
         * Reports adapter and view under the name decoded from offset 59, then forwards to the
         * listener if there is one.
         */
        @Override
        public void onFailedToReceiveAd(BannerAdapter<?> adapter, View view) {
            int state = sequence;
            sequenceBase = (state + 97) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString(32, 59, '\u851d').intern(), adapter, view);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 21) % 128;
                lvl = sequenceBase % 2;
                listener.onFailedToReceiveAd(adapter, view);
                state = sequence;
                sequenceBase = (state + 125) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * Dispatches first, then forwards presentation of the banner screen to the listener.
         */
        @Override
        public void onPresentScreen(BannerAdapter<?> adapter, View view) {
            int state = sequenceBase;
            sequence = (state + 117) % 128;
            int lvl = sequence % 2;
            outer.dispatch(this, callback, decodeString(28, 91, '\u46b0').intern(), adapter, view);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 33) % 128;
                lvl = sequenceBase % 2;
                if (lvl != 0) {
                    listener.onPresentScreen(adapter, view);
                } else {
                    listener.onPresentScreen(adapter, view);
                    int trap = 15 / 0;
                }
            }
        }

        /**
         * Forwards the dismiss event to the listener if one exists, after reporting it under the
         * name decoded from offset 119.
         */
        @Override
        public void onDismissScreen(BannerAdapter<?> adapter, View view) {
            outer.dispatch(this, callback, decodeString(28, 119, '\0').intern(), adapter, view);
            if (listener != null) {
                int state = sequenceBase;
                sequence = (state + 43) % 128;
                int lvl = sequence % 2;
                listener.onDismissScreen(adapter, view);
            }
            int state = sequenceBase;
            sequence = (state + 3) % 128;
            int lvl = sequence % 2;
        }

        /**
         * Reports leaving the application with adapter and view, then forwards the call.
         */
        @Override
        public void onLeaveApplication(BannerAdapter<?> adapter, View view) {
            int state = sequenceBase;
            sequence = (state + 7) % 128;
            int lvl = sequence % 2;
            outer.dispatch(this, callback, decodeString(31, 147, '\0').intern(), adapter, view);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 93) % 128;
                lvl = sequenceBase % 2;
                listener.onLeaveApplication(adapter, view);
            }
        }

        /**
         * The click is reported even when no listener is wrapped; forwarding happens only when
         * listener is non-null.
         */
        @Override
        public void onClick(BannerAdapter<?> adapter, View view) {
            outer.dispatch(this, callback, decodeString(20, 178, '\u64c6').intern(), adapter, view);
            if (listener != null) {
                int state = sequenceBase;
                sequence = (state + 53) % 128;
                int lvl = sequence % 2;
                if (lvl != 0) {
                    listener.onClick(adapter, view);
                    int trap = 57 / 0;
                } else {
                    listener.onClick(adapter, view);
                }
            }
            int state = sequence;
            sequenceBase = (state + 97) % 128;
            int lvl = sequenceBase % 2;
        }

        /**
         * The close event is dispatched first, and the listener call follows only when a listener
         * exists.
         */
        @Override
        public void onClose(BannerAdapter<?> adapter, View view) {
            int state = sequence;
            sequenceBase = (state + 77) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString(20, 198, '\u296d').intern(), adapter, view);
            if (listener != null) {
                listener.onClose(adapter, view);
                state = sequence;
                sequenceBase = (state + 103) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * On the even path, the adapter and the SDK's string argument are reported under the
         * 46-character name at offset 218. The listener then receives the same two values.
         */
        @Override
        public void onDestroyCustomEventBannerAdapter(BannerAdapter<?> adapter, String str) {
            int state = sequenceBase;
            sequence = (state + 41) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                outer.dispatch(this, callback, decodeString(49, 9072, '\u1d89').intern(),
                        new Object[]{adapter, str, null, null});
            } else {
                outer.dispatch(this, callback, decodeString(46, 218, '\u1d89').intern(), adapter, str);
            }
            if (listener != null) {
                listener.onDestroyCustomEventBannerAdapter(adapter, str);
                state = sequenceBase;
                sequence = (state + 99) % 128;
                lvl = sequence % 2;
            }
            state = sequenceBase;
            sequence = (state + 83) % 128;
            lvl = sequence % 2;
            if (lvl != 0) {
                int trap = 27 / 0;
            }
        }

        /**
         * Reports the interstitial adapter and its ad data, then forwards both to the listener.
         */
        @Override
        public void onReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object adData) {
            int state = sequenceBase;
            sequence = (state + 117) % 128;
            int lvl = sequence % 2;
            outer.dispatch(this, callback, decodeString(36, 264, '\0').intern(), adapter, adData);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 65) % 128;
                lvl = sequenceBase % 2;
                listener.onReceiveInterstitialAd(adapter, adData);
            }
            state = sequenceBase;
            sequence = (state + 33) % 128;
            lvl = sequence % 2;
            if (lvl != 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Dispatches the failure with adapter and adData before any forwarding. A null listener
         * makes it dispatch-only.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(InterstitialAdapter<?> adapter, Object adData) {
            outer.dispatch(this, callback, decodeString(44, 300, '\0').intern(), adapter, adData);
            if (listener != null) {
                listener.onFailedToReceiveInterstitialAd(adapter, adData);
                int state = sequence;
                sequenceBase = (state + 71) % 128;
                int lvl = sequenceBase % 2;
            }
            int state = sequence;
            sequenceBase = (state + 115) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                int trap = 63 / 0;
            }
        }

        /**
         * Parity picks the name and arguments. The odd path reports adapter and adData under the
         * 40-character name at offset 344. Both paths forward to the listener when present.
         */
        @Override
        public void onPresentInterstitialScreen(InterstitialAdapter<?> adapter, Object adData) {
            int state = sequence;
            sequenceBase = (state + 63) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                outer.dispatch(this, callback, decodeString(39, 29449, '\0').intern(),
                        new Object[]{adapter, adData, null});
                if (listener != null) {
                    listener.onPresentInterstitialScreen(adapter, adData);
                }
            } else {
                outer.dispatch(this, callback, decodeString(40, 344, '\0').intern(), adapter, adData);
                if (listener != null) {
                    listener.onPresentInterstitialScreen(adapter, adData);
                }
            }
            state = sequenceBase;
            sequence = (state + 119) % 128;
            lvl = sequence % 2;
        }

        /**
         * The even path reports adapter and adData under the 40-character name at offset 384. Both
         * paths forward the dismiss to the listener when it is set.
         */
        @Override
        public void onDismissInterstitialScreen(InterstitialAdapter<?> adapter, Object adData) {
            int state = sequenceBase;
            sequence = (state + 61) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                outer.dispatch(this, callback, decodeString(48, 27509, '\ucac1').intern(),
                        new Object[]{null, adData, null});
                if (listener != null) {
                    listener.onDismissInterstitialScreen(adapter, adData);
                }
            } else {
                outer.dispatch(this, callback, decodeString(40, 384, '\ucac1').intern(), adapter, adData);
                if (listener != null) {
                    listener.onDismissInterstitialScreen(adapter, adData);
                }
            }
            state = sequence;
            sequenceBase = (state + 95) % 128;
            lvl = sequenceBase % 2;
        }

        /**
         * The odd path reports adapter and adData under the 43-character name at offset 424. The
         * listener is then called whichever path ran.
         */
        @Override
        public void onLeaveApplicationInterstitial(InterstitialAdapter<?> adapter, Object adData) {
            int state = sequence;
            sequenceBase = (state + 95) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                outer.dispatch(this, callback, decodeString(23, 5124, '\0').intern(),
                        new Object[]{adapter, adData, null, null});
            } else {
                outer.dispatch(this, callback, decodeString(43, 424, '\0').intern(), adapter, adData);
            }
            if (listener != null) {
                listener.onLeaveApplicationInterstitial(adapter, adData);
                state = sequence;
                sequenceBase = (state + 33) % 128;
                lvl = sequenceBase % 2;
            }
            state = sequenceBase;
            sequence = (state + 23) % 128;
            lvl = sequence % 2;
            if (lvl != 0) {
                int trap = 30 / 0;
            }
        }

        /**
         * Reports the interstitial click, then forwards it. The listener call is skipped when none
         * was wrapped.
         */
        @Override
        public void onClickInterstitialAd(InterstitialAdapter<?> adapter, Object adData) {
            outer.dispatch(this, callback, decodeString(34, 467, '\0').intern(), adapter, adData);
            if (listener != null) {
                int state = sequence;
                sequenceBase = (state + 43) % 128;
                int lvl = sequenceBase % 2;
                listener.onClickInterstitialAd(adapter, adData);
            }
            int state = sequenceBase;
            sequence = (state + 5) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Returns early after dispatch when no listener is set. Otherwise it forwards the adapter
         * and string after the even-path report, which uses the 52-character name at offset 501.
         */
        @Override
        public void onDestroyCustomEventInterstitialAdapter(InterstitialAdapter<?> adapter, String str) {
            int state = sequenceBase;
            sequence = (state + 81) % 128;
            int lvl = sequence % 2;
            if (lvl == 0) {
                outer.dispatch(this, callback, decodeString(52, 501, '\0').intern(), adapter, str);
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(103, 3470, '\0').intern(),
                        new Object[]{adapter, str, null, null, null});
                if (listener == null) return;
            }
            listener.onDestroyCustomEventInterstitialAdapter(adapter, str);
            state = sequenceBase;
            sequence = (state + 41) % 128;
            lvl = sequence % 2;
        }

        /**
         * Returns the wrapped listener exactly as given to the constructor, null included, without
         * copying it.
         */
        @Override
        public final Object getListener() {
            int state = sequenceBase;
            sequence = (state + 29) % 128;
            int lvl = sequence % 2;
            SlotListener l = listener;
            state = sequenceBase;
            sequence = (state + 103) % 128;
            lvl = sequence % 2;
            return l;
        }

        /**
         * Builds an n-character string in which, on the even path, character i is decodeTable[base
         * + i] XOR (i * decodeKey) XOR xor, truncated to 16 bits. At i = 0 the product is 0, so
         * the first character is just the table entry XOR xor; with xor '\0', only the first two
         * terms matter. base + n must not exceed 553.
         */
        private static String decodeString(int n, int base, char xor) {
            int state = sequenceBase;
            sequence = (state + 119) % 128;
            int lvl = sequence % 2;
            char[] chars = new char[n];
            int i = 0;
            while (i < n) {
                state = sequenceBase;
                sequence = (state + 117) % 128;
                lvl = sequence % 2;
                if (lvl != 0) {
                    chars[i] = (char) (decodeTable[base - i] % (i * decodeKey) % xor);
                    i += 111;
                    continue;
                }
                chars[i] = (char) (decodeTable[base + i] ^ i * decodeKey ^ xor);
                i++;
            }
            String s = new String(chars);
            state = sequenceBase;
            sequence = (state + 33) % 128;
            lvl = sequence % 2;
            if (lvl != 0) {
                ((SlotListenerProxy) null).superHashCode();
            }
            return s;
        }

        /**
         * Returns Object's identity-based hashCode through super, bypassing any override.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // endregion

    // region Inner class: InterstitialListenerProxy

    class InterstitialListenerProxy implements InterstitialAdapterListener, TracebackListener {
        /**
         * Counters private to this proxy class, independent of the outer and sibling counters.
         */
        private static int sequenceBase = 1;
        private static int sequence;
        /**
         * Source table for decodeString. Its length must cover words[0] + words[1] for every call,
         * or System.arraycopy throws.
         */
        private static char[] decodeTable = {};
        /**
         * Enclosing bridge that receives this proxy's dispatch calls.
         */
        private SlotTask outer = SlotTask.this;
        /**
         * Wrapped interstitial listener; may be null.
         */
        private InterstitialAdapterListener listener;
        /**
         * Context forwarded unchanged on every dispatch.
         */
        private BridgeContext callback;

        /**
         * Stores the listener and context exactly as given.
         */
        InterstitialListenerProxy(InterstitialAdapterListener listener, BridgeContext cp) {
            this.listener = listener;
            this.callback = cp;
        }

        /**
         * Reports the received ad data, then hands it to the listener if one is wrapped.
         */
        @Override
        public void onReceiveInterstitialAd(Object adData) {
            int state = sequenceBase;
            sequence = (state + 47) % 128;
            int lvl = sequence % 2;
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), adData);
            if (listener != null) {
                int s = sequenceBase;
                sequence = (s + 31) % 128;
                lvl = sequence % 2;
                listener.onReceiveInterstitialAd(adData);
                int s2 = sequenceBase;
                sequence = (s2 + 1) % 128;
                lvl = sequence % 2;
            }
        }

        /**
         * Reports the failure and then forwards it.
         */
        @Override
        public void onFailedToReceiveInterstitialAd(Object adData) {
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), adData);
            if (listener != null) {
                listener.onFailedToReceiveInterstitialAd(adData);
                int state = sequenceBase;
                sequence = (state + 21) % 128;
                int lvl = sequence % 2;
            }
            int state = sequenceBase;
            sequence = (state + 113) % 128;
            int lvl = sequence % 2;
        }

        /**
         * Dispatch happens before the listener is told the screen is presented.
         */
        @Override
        public void onPresentInterstitialScreen(Object adData) {
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), adData);
            if (listener != null) {
                int state = sequence;
                sequenceBase = (state + 47) % 128;
                int lvl = sequenceBase % 2;
                listener.onPresentInterstitialScreen(adData);
            }
            int state = sequenceBase;
            sequence = (state + 49) % 128;
            int lvl = sequence % 2;
        }

        /**
         * On the odd path, the name is decoded with reversal enabled and adData is reported under
         * it. Afterwards, a non-null listener receives the dismiss.
         */
        @Override
        public void onDismissInterstitialScreen(Object adData) {
            int state = sequence;
            sequenceBase = (state + 81) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                String name = decodeString(false, new int[4], "").intern();
                Object[] values = new Object[1];
                values[1] = adData;
                outer.dispatch(this, callback, name, values);
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(true, new int[4], "").intern(), adData);
                if (listener == null) return;
            }
            state = sequence;
            sequenceBase = (state + 11) % 128;
            lvl = sequenceBase % 2;
            if (lvl != 0) {
                listener.onDismissInterstitialScreen(adData);
            } else {
                listener.onDismissInterstitialScreen(adData);
                int length = ((Object[]) null).length;
            }
        }

        /**
         * Forwards leaving the application only when listener is non-null, after reporting adData.
         */
        @Override
        public void onLeaveApplicationInterstitial(Object adData) {
            int state = sequence;
            sequenceBase = (state + 17) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), adData);
            if (listener != null) {
                state = sequence;
                sequenceBase = (state + 15) % 128;
                lvl = sequenceBase % 2;
                if (lvl != 0) {
                    listener.onLeaveApplicationInterstitial(adData);
                } else {
                    listener.onLeaveApplicationInterstitial(adData);
                    int length = ((Object[]) null).length;
                }
                state = sequenceBase;
                sequence = (state + 85) % 128;
                lvl = sequence % 2;
            }
        }

        /**
         * The click is dispatched whether or not a listener exists.
         */
        @Override
        public void onClickInterstitialAd(Object adData) {
            int state = sequence;
            sequenceBase = (state + 89) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), adData);
            if (listener != null) {
                state = sequenceBase;
                sequence = (state + 83) % 128;
                lvl = sequence % 2;
                if (lvl == 0) {
                    listener.onClickInterstitialAd(adData);
                } else {
                    listener.onClickInterstitialAd(adData);
                    int length = ((Object[]) null).length;
                }
                state = sequence;
                sequenceBase = (state + 51) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * Reports the custom method event, then forwards both strings. An AdapterException thrown
         * by the listener propagates to the SDK caller unchanged.
         */
        @Override
        public void onReceiveCustomMethod(String s1, String s2) throws AdapterException {
            int state = sequenceBase;
            sequence = (state + 55) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), new Object[]{s2, null});
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), s1, s2);
                if (listener == null) return;
            }
            listener.onReceiveCustomMethod(s1, s2);
            state = sequenceBase;
            sequence = (state + 117) % 128;
            lvl = sequence % 2;
        }

        /**
         * Reports the string passed by the SDK, then forwards it to the listener if present.
         */
        @Override
        public void onDestroyCustomEventAdapter(String str) {
            outer.dispatch(this, callback, decodeString(false, new int[4], "").intern(), str);
            if (listener != null) {
                int state = sequence;
                sequenceBase = (state + 61) % 128;
                int lvl = sequenceBase % 2;
                listener.onDestroyCustomEventAdapter(str);
                state = sequence;
                sequenceBase = (state + 27) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * Returns the wrapped listener, which may be null.
         */
        @Override
        public final Object getListener() {
            int state = sequence;
            sequenceBase = (state + 113) % 128;
            int lvl = sequenceBase % 2;
            InterstitialAdapterListener l;
            if (lvl == 0) {
                l = listener;
                ((InterstitialListenerProxy) null).superHashCode();
            } else {
                l = listener;
            }
            state = sequenceBase;
            sequence = (state + 73) % 128;
            lvl = sequence % 2;
            return l;
        }

        /**
         * Decodes in up to four stages driven by words: words[0] is the start offset in
         * decodeTable, words[1] the length, words[2] a value subtracted from every char, and
         * words[3] a left rotation count. The seed, converted to ISO-8859-1 bytes, enables a
         * bit-shift stage, and reverseDecrypt reverses the chars. words must have at least four
         * entries.
         */
        private static String decodeString(boolean reverseDecrypt, int[] words, String seed) {
            byte[] key;
            try {
                key = seed != null ? seed.getBytes("ISO-8859-1") : null;
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
            int deploy = words[0];
            int cipherLen = words[1];
            int lastBlock = words[2];
            int blockLen = words[3];

            // A fresh copy is taken, so the later in-place stages never alter decodeTable.
            char[] block = new char[cipherLen];
            System.arraycopy(decodeTable, deploy, block, 0, cipherLen);

            char[] afterKey = block;
            if (key != null) {
                int state = sequence;
                sequenceBase = (state + 107) % 128;
                int lvl = sequenceBase % 2;
                int prev = 0;
                afterKey = new char[cipherLen];
                for (int i = 0; i < cipherLen; i++) {
                    if (key[i] == 1) {
                        // Each output char is twice the input, plus 1 where the key byte is 1,
                        // minus the previous output char. For example, block [3, 5] with key [1,
                        // 0] gives 6 + 1 - 0 = 7, then 10 - 7 = 3. key must be at least cipherLen
                        // bytes long.
                        afterKey[i] = (char) ((block[i] << 1) + 1 - prev);
                    } else {
                        afterKey[i] = (char) ((block[i] << 1) - prev);
                    }
                    prev = afterKey[i];
                }
            }

            char[] afterReverse = afterKey;
            // Rotates left by blockLen in place through a temporary copy: "abcde" with blockLen 2
            // becomes "cdeab". afterReverse refers to the same array, so the later stages see the
            // rotated chars. blockLen must not exceed cipherLen.
            if (blockLen > 0) {
                int state = sequence;
                sequenceBase = (state + 65) % 128;
                int lvl = sequenceBase % 2;
                char[] temp = new char[cipherLen];
                System.arraycopy(afterKey, 0, temp, 0, cipherLen);
                System.arraycopy(temp, 0, afterKey, cipherLen - blockLen, blockLen);
                System.arraycopy(temp, blockLen, afterKey, 0, cipherLen - blockLen);
            }

            char[] afterStage1 = afterReverse;
            if (reverseDecrypt) {
                char[] temp = new char[cipherLen];
                // Reads afterReverse from the end, so position i receives the char at cipherLen -
                // 1 - i.
                for (int i = 0; i < cipherLen; i++) {
                    temp[i] = afterReverse[cipherLen - i - 1];
                }
                afterStage1 = temp;
            }

            char[] afterStage2 = afterStage1;
            if (lastBlock > 0) {
                int state = sequence;
                sequenceBase = (state + 41) % 128;
                int lvl = sequenceBase % 2;
                state = sequenceBase;
                sequence = (state + 105) % 128;
                lvl = sequence % 2;
                for (int i = 0; i < cipherLen; i++) {
                    // Subtracts words[2] from each char in place; char arithmetic wraps modulo
                    // 65536.
                    afterStage2[i] -= words[2];
                }
            }

            return new String(afterStage2);
        }

        /**
         * Identity hash from Object via super.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // endregion

    // region Inner class: MRAIDListenerProxy

    class MRAIDListenerProxy implements MRAIDViewListener, TracebackListener {
        /**
         * Counters for this MRAID proxy only.
         */
        private static int sequenceBase = 1;
        /**
         * Mixing value used by this class's decodeString. Only its low 16 bits survive the cast to
         * char.
         */
        private static long decodeKey = 7668015999097177174L;
        private static int sequence;
        /**
         * Enclosing bridge that receives every MRAID event.
         */
        private SlotTask outer = SlotTask.this;
        /**
         * Wrapped MRAID listener; callbacks forward to it only when it is non-null.
         */
        private MRAIDViewListener listener;
        /**
         * Context passed to each dispatch.
         */
        private BridgeContext callback;

        /**
         * Stores both arguments unchecked.
         */
        MRAIDListenerProxy(MRAIDViewListener listener, BridgeContext cp) {
            this.listener = listener;
            this.callback = cp;
        }

        /**
         * Reports the view, then forwards onReceiveAd to the listener.
         */
        @Override
        public void onReceiveAd(MRAIDView view) {
            outer.dispatch(this, callback, decodeString("\0").intern(), view);
            if (listener != null) {
                int state = sequenceBase;
                sequence = (state + 13) % 128;
                int lvl = sequence % 2;
                listener.onReceiveAd(view);
                state = sequence;
                sequenceBase = (state + 125) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * Dispatch precedes forwarding. A null listener ends the call after the report.
         */
        @Override
        public void onFailedToReceiveAd(MRAIDView view) {
            int state = sequence;
            sequenceBase = (state + 123) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString("\0").intern(), view);
            if (listener != null) {
                listener.onFailedToReceiveAd(view);
                state = sequence;
                sequenceBase = (state + 55) % 128;
                lvl = sequenceBase % 2;
            }
        }

        /**
         * Reports the view leaving the application and forwards it if a listener is wrapped.
         */
        @Override
        public void onLeaveApplication(MRAIDView view) {
            int state = sequence;
            sequenceBase = (state + 85) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString("\0").intern(), view);
            if (listener != null) {
                listener.onLeaveApplication(view);
                state = sequenceBase;
                sequence = (state + 75) % 128;
                lvl = sequence % 2;
            }
        }

        /**
         * The click is reported whether or not a listener exists.
         */
        @Override
        public void onClick(MRAIDView view) {
            outer.dispatch(this, callback, decodeString("\0").intern(), view);
            if (listener != null) {
                int state = sequence;
                sequenceBase = (state + 17) % 128;
                int lvl = sequenceBase % 2;
                listener.onClick(view);
            }
            int state = sequenceBase;
            sequence = (state + 97) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                ((MRAIDListenerProxy) null).superHashCode();
            }
        }

        /**
         * On the even path, the view is reported and then the expand is forwarded when a listener
         * is set.
         */
        @Override
        public void onExpand(MRAIDView view) {
            int state = sequenceBase;
            sequence = (state + 3) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                String name = decodeString("\0").intern();
                Object[] values = new Object[1];
                values[1] = view;
                outer.dispatch(this, callback, name, values);
                if (listener != null) {
                    listener.onExpand(view);
                }
            } else {
                outer.dispatch(this, callback, decodeString("\0").intern(), view);
                if (listener != null) {
                    listener.onExpand(view);
                }
            }
            state = sequence;
            sequenceBase = (state + 69) % 128;
            lvl = sequenceBase % 2;
            if (lvl == 0) {
                int trap = 29 / 0;
            }
        }

        /**
         * With no listener, it returns right after dispatch. Otherwise the listener's onClose runs
         * after the report.
         */
        @Override
        public void onClose(MRAIDView view) {
            int state = sequence;
            sequenceBase = (state + 99) % 128;
            int lvl = sequenceBase % 2;
            outer.dispatch(this, callback, decodeString("\0").intern(), view);
            if (listener == null) {
                state = sequenceBase;
                sequence = (state + 25) % 128;
                lvl = sequence % 2;
                return;
            }
            listener.onClose(view);
            state = sequence;
            sequenceBase = (state + 55) % 128;
            lvl = sequenceBase % 2;
            state = sequenceBase;
            sequence = (state + 25) % 128;
            lvl = sequence % 2;
        }

        /**
         * Returns the wrapped MRAID listener, or null.
         */
        @Override
        public final Object getListener() {
            int state = sequence;
            sequenceBase = (state + 115) % 128;
            int lvl = sequenceBase % 2;
            MRAIDViewListener l = listener;
            state = sequenceBase;
            sequence = (state + 17) % 128;
            lvl = sequence % 2;
            return l;
        }

        /**
         * Treats the seed's first char as a per-string key and decodes the remaining chars. Output
         * char i - 1 is seed[i] XOR (i * first) XOR decodeKey, truncated to 16 bits, so a seed of
         * length 5 gives 4 chars. A null seed throws NullPointerException at chars[0], and an
         * empty seed throws ArrayIndexOutOfBoundsException there.
         */
        private static String decodeString(String seed) {
            char[] chars = null;
            int state = sequence;
            sequenceBase = (state + 21) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                ((MRAIDListenerProxy) null).superHashCode();
            }
            if (seed != null) {
                chars = seed.toCharArray();
            }
            char first = chars[0];
            char[] result = new char[chars.length - 1];
            for (int i = 1; i < chars.length; i++) {
                state = sequenceBase;
                sequence = (state + 109) % 128;
                lvl = sequence % 2;
                result[i - 1] = (char) (chars[i] ^ i * first ^ decodeKey);
                state = sequenceBase;
                sequence = (state + 63) % 128;
                lvl = sequence % 2;
            }
            return new String(result);
        }

        /**
         * Object's identity hash through super.
         */
        private int superHashCode() {
            return super.hashCode();
        }
    }

    // endregion

    // region Inner class: VASTListenerProxy

    class VASTListenerProxy implements VASTVideoViewController.VASTVideoViewControllerListener, TracebackListener {
        /**
         * Counters private to the VAST proxy.
         */
        private static int sequenceBase = 1;
        private static int sequence;
        /**
         * Subtracted from every char in decodeString after phi is added, so the net shift is phi -
         * 33.
         */
        private static int decodeOffset = 33;
        /**
         * Enclosing bridge for this proxy's dispatch calls.
         */
        private SlotTask outer = SlotTask.this;
        /**
         * Wrapped VAST listener, possibly null.
         */
        private VASTVideoViewController.VASTVideoViewControllerListener listener;
        /**
         * Context forwarded to dispatch unchanged.
         */
        private BridgeContext callback;

        /**
         * Stores the listener and context as given.
         */
        VASTListenerProxy(VASTVideoViewController.VASTVideoViewControllerListener listener, BridgeContext cp) {
            this.listener = listener;
            this.callback = cp;
        }

        /**
         * Reports the content view, then forwards it to the listener when one exists.
         */
        @Override
        public void onSetContentView(View view) {
            outer.dispatch(this, callback, decodeString(48, false, 48, 133, "\0".repeat(48)).intern(), view);
            if (listener != null) {
                int state = sequenceBase;
                sequence = (state + 55) % 128;
                int lvl = sequence % 2;
                if (lvl != 0) {
                    listener.onSetContentView(view);
                    int length = ((Object[]) null).length;
                } else {
                    listener.onSetContentView(view);
                }
            }
            int state = sequenceBase;
            sequence = (state + 37) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                ((VASTListenerProxy) null).superHashCode();
            }
        }

        /**
         * Dispatches with no event arguments besides the name, then forwards the call.
         */
        @Override
        public void onStartActivity() {
            outer.dispatch(this, callback, decodeString(18, true, 47, 134, "\0".repeat(47)).intern());
            if (listener != null) {
                int state = sequence;
                sequenceBase = (state + 93) % 128;
                int lvl = sequenceBase % 2;
                listener.onStartActivity();
            }
            int state = sequence;
            sequenceBase = (state + 13) % 128;
            int lvl = sequenceBase % 2;
        }

        /**
         * The even path decodes a 39-character name, reverses it and rotates it by 16 before
         * dispatching. The listener is then called if present.
         */
        @Override
        public void onClick() {
            int state = sequenceBase;
            sequence = (state + 107) % 128;
            int lvl = sequence % 2;
            if (lvl != 0) {
                outer.dispatch(this, callback, decodeString(102, false, 4, 31796, "\0\0\0\0").intern());
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(16, true, 39, 132, "\0".repeat(39)).intern());
                if (listener == null) return;
            }
            listener.onClick();
            state = sequenceBase;
            sequence = (state + 89) % 128;
            lvl = sequence % 2;
        }

        /**
         * On the odd path, the name comes from 40 chars with rotation 36 and reversal. A null
         * listener ends the call after dispatch.
         */
        @Override
        public void onFinish() {
            int state = sequence;
            sequenceBase = (state + 63) % 128;
            int lvl = sequenceBase % 2;
            if (lvl == 0) {
                outer.dispatch(this, callback, decodeString(102, true, 96, 12147, "\0".repeat(96)).intern());
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(36, true, 40, 133, "\0".repeat(40)).intern());
                if (listener == null) return;
            }
            state = sequence;
            sequenceBase = (state + 1) % 128;
            lvl = sequenceBase % 2;
            if (lvl == 0) {
                listener.onFinish();
                int trap = 68 / 0;
            } else {
                listener.onFinish();
            }
            state = sequence;
            sequenceBase = (state + 79) % 128;
            lvl = sequenceBase % 2;
        }

        /**
         * On the even path, the name comes from 38 chars, rotation 16 and reversal. The listener
         * then receives onFail.
         */
        @Override
        public void onFail() {
            int state = sequenceBase;
            sequence = (state + 37) % 128;
            int lvl = sequence % 2;
            if (lvl == 0) {
                outer.dispatch(this, callback, decodeString(16, true, 38, 132, "\0".repeat(38)).intern());
                if (listener == null) return;
            } else {
                outer.dispatch(this, callback, decodeString(3, false, 9, 3880, "\0".repeat(9)).intern());
                if (listener == null) return;
            }
            listener.onFail();
            state = sequenceBase;
            sequence = (state + 13) % 128;
            lvl = sequence % 2;
        }

        /**
         * Reports the orientation value with the event, then forwards the same int to the
         * listener.
         */
        @Override
        public void onSetRequestedOrientation(int orientation) {
            outer.dispatch(this, callback, decodeString(11, false, 57, 134, "\0".repeat(57)).intern(), orientation);
            if (listener != null) {
                int state = sequenceBase;
                sequence = (state + 117) % 128;
                int lvl = sequence % 2;
                if (lvl != 0) {
                    listener.onSetRequestedOrientation(orientation);
                    ((VASTListenerProxy) null).superHashCode();
                } else {
                    listener.onSetRequestedOrientation(orientation);
                }
            }
            int state = sequenceBase;
            sequence = (state + 7) % 128;
            int lvl = sequence % 2;
        }

        /**
         * Returns the wrapped VAST listener, which may be null.
         */
        @Override
        public final Object getListener() {
            int state = sequenceBase;
            sequence = (state + 21) % 128;
            int lvl = sequence % 2;
            VASTVideoViewController.VASTVideoViewControllerListener l = listener;
            state = sequenceBase;
            sequence = (state + 45) % 128;
            lvl = sequence % 2;
            if (lvl != 0) {
                int trap = 77 / 0;
            }
            return l;
        }

        /**
         * Builds a base-length string in three steps: shift each seed char by phi - decodeOffset,
         * rotate left by n, then reverse if bool. For example, phi 133 turns a seed char with
         * value 10 into 10 + 133 - 33 = 110. The seed must have at least base chars, and a null
         * seed throws at the first read.
         */
        private static String decodeString(int n, boolean bool, int base, int phi, String seed) {
            char[] chars = null;
            if (seed != null) {
                int state = sequence;
                sequenceBase = (state + 71) % 128;
                int lvl = sequenceBase % 2;
                chars = seed.toCharArray();
            }
            char[] result = new char[base];
            for (int i = 0; i < base; i++) {
                int state = sequence;
                sequenceBase = (state + 3) % 128;
                int lvl = sequenceBase % 2;
                result[i] = (char) (chars[i] + phi);
                result[i] = (char) (result[i] - decodeOffset);
            }
            // Left rotation by n through a temporary copy: "abcde" with n 2 becomes "cdeab". The
            // arraycopy lengths require n <= base.
            if (n > 0) {
                int state = sequence;
                sequenceBase = (state + 83) % 128;
                int lvl = sequenceBase % 2;
                char[] tmp = new char[base];
                System.arraycopy(result, 0, tmp, 0, base);
                System.arraycopy(tmp, 0, result, base - n, n);
                System.arraycopy(tmp, n, result, 0, base - n);
            }
            // Reverses the chars, so position i receives result[base - 1 - i].
            if (bool) {
                char[] tmp = new char[base];
                for (int i = 0; i < base; i++) {
                    int state = sequenceBase;
                    sequence = (state + 111) % 128;
                    int lvl = sequence % 2;
                    tmp[i] = result[base - i - 1];
                }
                result = tmp;
                int state = sequence;
                sequenceBase = (state + 57) % 128;
                int lvl = sequenceBase % 2;
            }
            return new String(result);
        }

        private int superHashCode() {
            return super.hashCode();
        }
    }

    // endregion

    static boolean containsText(String text, String substring) {
        // Passes both strings unchanged to the SDK's StringUtils.containsIgnoreCase and returns
        // its answer.
        int state = sequenceBase;
        sequence = (state + 87) % 128;
        int lvl = sequence % 2;
        boolean r = StringUtils.containsIgnoreCase(text, substring);
        state = sequence;
        sequenceBase = (state + 29) % 128;
        lvl = sequenceBase % 2;
        return r;
    }

    /**
     * Reads the interstitial flag straight from the controller. A null ctrl throws
     * NullPointerException.
     */
    private static boolean isInterstitial(MRAIDController ctrl) {
        int state = sequence;
        sequenceBase = (state + 15) % 128;
        int lvl = sequenceBase % 2;
        boolean result;
        if (lvl == 0) {
            result = ctrl.isInterstitial();
            ((SlotTask) null).superHashCode();
        } else {
            result = ctrl.isInterstitial();
        }
        return result;
    }

    // region String decoder

    static String decodeString14(int n, int base, char xor) {
        // For each i below n, computes decodeTable[base + i] XOR (i * decodeKey) XOR xor and keeps
        // the low 16 bits. At i = 0 only the table entry and xor matter. base + n must not exceed
        // 1479, or the table read throws ArrayIndexOutOfBoundsException.
        int state = sequence;
        sequenceBase = (state + 103) % 128;
        int lvl = sequenceBase % 2;
        char[] chars = new char[n];
        for (int i = 0; i < n; i++) {
            state = sequenceBase;
            sequence = (state + 41) % 128;
            lvl = sequence % 2;
            chars[i] = (char) (decodeTable[base + i] ^ i * decodeKey ^ xor);
        }
        return new String(chars);
    }

    // endregion

    // region Utilities

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown as it is, checked or not, without
        // wrapping. The RuntimeException return type lets callers write throw sneakyThrow(t) so
        // the compiler treats that path as ending.
        throw (T) t;
    }

    /**
     * Object's identity hash via super, ignoring any hashCode override.
     */
    private int superHashCode() {
        return super.hashCode();
    }

    // endregion
}
