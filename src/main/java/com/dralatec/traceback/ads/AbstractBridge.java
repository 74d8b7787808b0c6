/*
 * Adapts one ad network for an agent: subclasses supply a handler table and a class finder, and
 * this base class adds three built-in handlers, routes named invocations to them, and resolves
 * class names, including primitive type names, to Class objects. registerHandlers must run before
 * invoke, because invoke reads the map that registerHandlers fills. The label is cached per
 * instance, while the counters, key and character table are static and shared by every instance.
 * Handler keys and log text are built at run time by decodeString from the static table.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AbstractBridge extends Model implements Buildable {
    private String bridgeName;
    private IAgent agent;
    /**
     * Maps invocation names to handlers; it stays null until registerHandlers runs, and invoke
     * looks names up here.
     */
    private Map<String, Handler2> handlers;
    private static long xorKey = 2864110777147088632L;
    /**
     * Source characters for decodeString; each call reads a slice starting at its offset argument,
     * so offset plus length must stay within 164.
     */
    private static char[] charTable = new char[164];
    /**
     * Counters shared by all instances; every update stores a value modulo 128, so they stay
     * within 0..127.
     */
    private static int stepIndex = 0;
    private static int stepCount = 1;

    public AbstractBridge(String bridgeName, IAgent agent) {
        this.bridgeName = bridgeName;
        this.agent = agent;
    }

    /**
     * Label stored through setLabel; while it is null, getLabel falls back to computeLabel.
     */
    private String label;

    /** The name of the network this bridge serves. */
    public String getName() {
        return bridgeName;
    }

    abstract public String computeLabel();

    /**
     * Returns the stored label when present; otherwise it calls computeLabel on every call,
     * because the computed value is never written back to label.
     */
    public String getLabel() {
        if (label != null) {
            int i = stepCount + 103;
            stepIndex = i % 128;
            if (i % 2 != 0) {
                String current = label;
                int length = ((Object[]) null).length;
                return current;
            }
            return label;
        }
        String computeLabel = computeLabel();
        int i = stepIndex + 1;
        stepCount = i % 128;
        int i2 = i % 2;
        return computeLabel;
    }

    /**
     * Later getLabel and hasLabel calls see the stored value; storing null makes getLabel compute
     * the label again.
     */
    public final void setLabel(String str) {
        int i = stepIndex + 9;
        stepCount = i % 128;
        if (i % 2 == 0) {
            this.label = str;
            ((AbstractBridge) null).superHashCode();
            return;
        }
        this.label = str;
    }

    /**
     * Reports only whether a label was stored through setLabel; a label produced by computeLabel
     * does not count.
     */
    public final boolean hasLabel() {
        int i = stepCount + 65;
        stepIndex = i % 128;
        int i1 = i % 2;
        if (label == null) {
            return false;
        }
        int i2 = stepCount + 91;
        stepIndex = i2 % 128;
        if (i2 % 2 != 0) {
            int trap = 73 / 0;
            return true;
        }
        return true;
    }

    interface Handler2 {
        Object handle(List<Object> list, BridgeContext bridgeContext);
    }

    /**
     * Subclasses return their own handler map, and registerHandlers then puts three entries into
     * it, so the map must accept put; a subclass entry under the same key is replaced.
     */
    abstract Map<String, Handler2> createHandlers();

    public final void registerHandlers() {
        handlers = createHandlers();
        AbstractBridge abstractBridge = this;
        // Built-in handler: reads the first argument as a String through getArg, stores it as the
        // label and returns the stored value.
        handlers.put(decodeString(17, 0, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                abstractBridge.setLabel((String) getArg(list, 0, String.class));
                return abstractBridge.label;
            }
        });
        // Built-in handler that reports hasLabel as a Boolean.
        handlers.put(decodeString(19, 17, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return Boolean.valueOf(abstractBridge.hasLabel());
            }
        });
        // Built-in handler that resolves the first argument as a class name; passing false means a
        // failed lookup returns null without a log entry.
        handlers.put(decodeString(8, 36, '\0').intern(), new Handler2() {
            @Override
            public final Object handle(List<Object> list, BridgeContext bridgeContext) {
                return abstractBridge.resolveClassWithPrimitives((String) list.get(0), false);
            }
        });
        int i = stepIndex + 53;
        stepCount = i % 128;
        int i2 = i % 2;
    }

    @Override
    public final Object invoke(String str, List<Object> list, BridgeContext bridgeContext, Arguments arguments) {
        int i = stepIndex + 19;
        stepCount = i % 128;
        int i2 = i % 2;
        Handler2 handler2 = handlers.get(str);
        if ((handler2 != null) ? false : true) {
            try {
                ErrorLog.error(bridgeName, decodeString(31, 44, '\u1bb9').intern() + str + decodeString(23, 75, '\u8b7e').intern(), null);
                return null;
            } catch (Exception e) {
                ErrorLog.error(bridgeName, decodeString(31, 44, '\u1bb9').intern() + str + decodeString(1, 98, '\u1fd2').intern(), e);
                return null;
            }
        }
        try {
            int i3 = stepCount + 89;
            stepIndex = i3 % 128;
            int i4 = i3 % 2;
            if (i4 == 0) {
                return handler2.handle(list, bridgeContext);
            }
            Object handle = handler2.handle(list, bridgeContext);
            ((AbstractBridge) null).superHashCode();
            return handle;
        } catch (Exception e2) {
            ErrorLog.error(bridgeName, decodeString(31, 44, '\u1bb9').intern() + str + decodeString(1, 98, '\u1fd2').intern(), e2);
            return null;
        }
    }

    /**
     * Subclass lookup used for names that are neither qualified nor primitive, and used directly
     * by loadClass when Prode.isActive is true.
     */
    abstract Class findClassByName(String str);

    /**
     * Prode.isActive picks the path: when false, the name goes through resolveClassWithPrimitives
     * without logging; when true, findClassByName is called directly, skipping the primitive
     * table. Any Throwable on either path returns null.
     */
    public final Class loadClass(String str) {
        int i = stepCount + 65;
        stepIndex = i % 128;
        boolean useFinder;
        try {
            if (i % 2 == 0) {
                useFinder = Prode.isActive();
            } else {
                boolean active = Prode.isActive();
                int trap = 19 / 0;
                useFinder = active;
            }
        } catch (Throwable th) {
            return null;
        }
        if (!useFinder) {
            try {
                return resolveClassWithPrimitives(str, false);
            } catch (Throwable th) {
                return null;
            }
        }
        Class cls;
        try {
            cls = findClassByName(str);
        } catch (Throwable th) {
            return null;
        }
        int i2 = stepIndex + 61;
        stepCount = i2 % 128;
        if (i2 % 2 == 0) {
            int trap = 36 / 0;
            return cls;
        }
        return cls;
    }

    /**
     * Same resolution as the built-in handler, but a failure is logged.
     */
    public final Class resolveClass(String str) {
        int i = stepCount + 107;
        stepIndex = i % 128;
        return resolveClassWithPrimitives(str, true);
    }

    /**
     * A name containing the decoded marker goes straight to ReflectHelper.loadClass, with z passed
     * through. Otherwise the name's hashCode picks one candidate, which maps to a primitive Class,
     * and anything unmatched goes to findClassByName. Any Throwable returns null.
     */
    private Class resolveClassWithPrimitives(String str, boolean z) {
        int i = stepCount + 111;
        stepIndex = i % 128;
        int i2 = i % 2;
        try {
            boolean qualified = i2 != 0
                    ? str.contains(decodeString(0, 20, '\u5f6e').intern())
                    : str.contains(decodeString(1, 99, '\u5f6e').intern());
            if (qualified) {
                return ReflectHelper.loadClass(str, z);
            }
            int c = -1;
            // The hashCode switch narrows the name to one candidate and the equals check rules out
            // a collision; c stays -1 when nothing matches.
            switch (str.hashCode()) {
                case -1325958191:
                    if (str.equals(decodeString(6, 107, '\0').intern())) {
                        int i4 = stepCount + 85;
                        stepIndex = i4 % 128;
                        c = 2;
                    }
                    break;
                case 104431:
                    if (str.equals(decodeString(3, 100, '\0').intern())) {
                        c = 0;
                    }
                    break;
                case 3029738:
                    if (str.equals(decodeString(4, 118, '\0').intern())) {
                        c = 4;
                    }
                    break;
                case 3039496:
                    if (str.equals(decodeString(4, 126, '\ud3eb').intern())) {
                        int i4 = stepIndex + 15;
                        stepCount = i4 % 128;
                        c = 6;
                    }
                    break;
                case 3052374:
                    if (str.equals(decodeString(4, 122, '\0').intern())) {
                        c = 5;
                    }
                    break;
                case 3327612:
                    if (str.equals(decodeString(4, 103, '\0').intern())) {
                        c = 1;
                    }
                    break;
                case 3625364:
                    if (str.equals(decodeString(4, 130, '\0').intern())) {
                        c = 7;
                    }
                    break;
                case 97526364:
                    if (str.equals(decodeString(5, 113, '\0').intern())) {
                        int i4 = stepIndex + 123;
                        stepCount = i4 % 128;
                        // an even step falls through to the char entry
                        c = i4 % 2 != 0 ? 3 : 5;
                    }
                    break;
                case 109413500:
                    if (str.equals(decodeString(5, 134, '\0').intern())) {
                        c = 8;
                    }
                    break;
                default:
                    break;
            }
            // c selects the primitive type; -1 falls through to the subclass lookup.
            switch (c) {
                case 0:
                    return Integer.TYPE;
                case 1:
                    return Long.TYPE;
                case 2:
                    return Double.TYPE;
                case 3:
                    return Float.TYPE;
                case 4:
                    return Boolean.TYPE;
                case 5:
                    return Character.TYPE;
                case 6:
                    return Byte.TYPE;
                case 7:
                    return Void.TYPE;
                case 8:
                    return Short.TYPE;
                default:
                    return findClassByName(str);
            }
        } catch (Throwable th) {
            // Only callers passing true get a log entry; the built-in handler and loadClass pass
            // false and stay silent.
            if (z) {
                ErrorLog.error(bridgeName, decodeString(6, 139, '\u42f9').intern() + str + decodeString(10, 145, '\u7545').intern(), th);
            }
            return null;
        }
    }

    /**
     * Forwards a callback event to the context: the receiver gets the callback at index 0,
     * followed by objArr in order. A failure is logged with this bridge's string form and then
     * swallowed.
     */
    final void dispatch(AdCallback adCallback, BridgeContext bridgeContext, String str, Object... objArr) {
        try {
            // The copy is needed because the fixed-size list from Arrays.asList would reject the
            // insertion at index 0.
            List arrayList = new ArrayList<>(Arrays.asList(objArr));
            arrayList.add(0, adCallback);
            bridgeContext.invoke(str, arrayList);
        } catch (Throwable th) {
            ErrorLog.error(bridgeName, decodeString(9, 155, '\ua65f').intern() + this, th);
            return;
        }
        int i = stepIndex + 39;
        stepCount = i % 128;
        int i2 = i % 2;
    }

    /** The name the probe gave this bridge (the network's name). */
    public final String getBridgeName() {
        return bridgeName;
    }

    final IAgent getAgent() {
        int i = stepIndex + 5;
        stepCount = i % 128;
        int i2 = i % 2;
        IAgent iAgent = this.agent;
        int i3 = stepCount + 11;
        stepIndex = i3 % 128;
        if (i3 % 2 != 0) {
            int trap = 90 / 0;
            return iAgent;
        }
        return iAgent;
    }

    /**
     * Builds a string of length i from charTable starting at offset i2. Each character is XORed
     * with i6 times xorKey and with c, then truncated to 16 bits, so the first character is just
     * charTable[i2] XOR c. When i is 0 it returns an empty string without reading the table.
     */
    private static String decodeString(int i, int i2, char c) {
        int i3 = stepIndex + 53;
        stepCount = i3 % 128;
        char[] cArr = new char[i];
        int i4 = stepCount + 5;
        stepIndex = i4 % 128;
        int i5 = i4 % 2;
        int i6 = 0;
        while ((i6 < i ? '6' : 'b') == '6') {
            cArr[i6] = (char) ((charTable[i2 + i6] ^ (i6 * xorKey)) ^ c);
            i6++;
        }
        return new String(cArr);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
