/*
 * Describes a type through its supertype, a modifier bit set, a hidden flag, member and interface
 * class lists and a depth, on top of state kept by AbstractCursor. Callers reach this state
 * through call, which matches a name against decoded strings and then either loads all fields from
 * a positional argument list or returns a single field. Unknown names fall through to the base
 * class. The nested TypeBuilder fills one TypeDescriptor through a series of named calls and hands
 * the same instance back at the end. Both classes keep static counters that every method updates.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts from the defaults set by reset, so a fresh instance has a null supertype and interface
 * list, zero modifiers, hidden set to true, an empty member list and depth -1.
 */
public class TypeDescriptor extends AbstractCursor {
    private Class superType;
    private int modifiers;
    private static int cursor = 1, lastIndex;
    private boolean hidden;
    private int depth;
    /**
     * The initial list is emptied in place by reset, but call action 0 replaces it with the
     * caller's list object, so a later reset clears the caller's list.
     */
    private List<Class> members = new ArrayList<>();
    /**
     * Stays null until call action 0 or the builder assigns it; reset returns it to null rather
     * than to an empty list.
     */
    private List<Class> interfaces;
    /**
     * Read by decodeText at positions offset through offset + length - 1, so every offset and
     * length passed in must keep that range inside these 133 entries.
     */
    private static char[] xorTable = new char[133];
    private static long xorKey = -943918979771441696L;

    public TypeDescriptor() {
        // The constructor runs the same reset used for reuse, so a new object and a reset one hold
        // identical defaults.
        reset();
    }

    @Override
    protected final void reset() {
        int next = lastIndex + 107;
        cursor = next % 128;
        char mark = ((next % 2 != 0 ? '8' : '^') != '^' ? 'E' : '7');
        // Base-class state is cleared before this class's own fields are restored to their
        // defaults.
        super.reset();
        superType = null;
        modifiers = 0;
        hidden = true;
        // Clears the existing list instead of creating a new one, so anyone holding that list sees
        // it emptied.
        members.clear();
        interfaces = null;
        // Depth defaults to -1, not 0, so it differs from any depth set explicitly to 0.
        depth = -1;
        int next3 = lastIndex + 61;
        cursor = next3 % 128;
        int parity = next3 % 2;
    }

    public final Class getSuperType() {
        int next = lastIndex + 45;
        cursor = next % 128;
        char mark = (next % 2 == 0 ? '$' : '9');
        Class result = superType;
        if (mark != '9') {
            try {
                ((TypeDescriptor) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    public final int getModifiers() {
        int next = cursor + 81;
        lastIndex = next % 128;
        boolean odd = next % 2 != 0;
        int result = modifiers;
        int next3 = lastIndex + 21;
        cursor = next3 % 128;
        int parity = next3 % 2;
        return result;
    }

    public final boolean isHidden() {
        int next = lastIndex + 77;
        cursor = next % 128;
        boolean odd = next % 2 != 0;
        boolean result = hidden;
        int next3 = cursor + 113;
        lastIndex = next3 % 128;
        int parity = next3 % 2;
        return result;
    }

    public final List<Class> getMembers() {
        int next = lastIndex + 119;
        cursor = next % 128;
        char mark = ((next % 2 != 0 ? '&' : ';') != ';' ? 'S' : 'V');
        List<Class> result = members;
        int next3 = cursor + 75;
        lastIndex = next3 % 128;
        char mark2 = (next3 % 2 != 0 ? '7' : 29);
        if (mark2 != 29) {
            try {
                ((TypeDescriptor) null).hashCode();
            } catch (Throwable t) {
                throw t;
            }
        }
        return result;
    }

    public final List<Class> getInterfaces() {
        int next = lastIndex + 75;
        cursor = next % 128;
        char mark = ((next % 2 == 0 ? '\f' : 'b') != 'b' ? '3' : ' ');
        List<Class> result = interfaces;
        if (mark != ' ') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable t) {
                throw t;
            }
        }
        int next3 = lastIndex + 55;
        cursor = next3 % 128;
        int parity = next3 % 2;
        return result;
    }

    public final int getDepth() {
        int next = lastIndex + 45;
        cursor = next % 128;
        boolean odd = next % 2 != 0;
        // Reads the stored field directly; call action 6 also returns this value, boxed.
        int result = depth;
        int next3 = lastIndex + 41;
        cursor = next3 % 128;
        int parity = next3 % 2;
        return result;
    }

    @Override
    public final Object call(String name, List<Object> list, BridgeContext bridgeContext, Arguments arguments) {
        int next = cursor + 45;
        lastIndex = next % 128;
        boolean even = next % 2 == 0;
        int action = -1;
        // The hash chooses a case and equals then confirms the name, because different strings can
        // share a hash. If no equals check matches, action stays -1 and the request goes to
        // super.call.
        int hashCode = name.hashCode();
        if (!even) {
            try {
                int error = 35 / 0;
            } catch (Throwable t) {
                throw t;
            }
        }
        switch (hashCode) {
            case 1937715060:
                if (name.equals(decodeText(19, 9, '\u7ec5').intern())) {
                    int next3 = cursor + 111;
                    lastIndex = next3 % 128;
                    int parity = next3 % 2;
                    action = 1;
                }
                break;
            case 1891399424:
                if (name.equals(decodeText(21, 112, '\u4d1f').intern())) {
                    int next3 = lastIndex + 123;
                    cursor = next3 % 128;
                    action = (next3 % 2 == 0 ? 1 : 0) != 1 ? 6 : 107;
                }
                break;
            case 853613177:
                if (name.equals(decodeText(18, 94, '\0').intern())) {
                    int next3 = cursor + 49;
                    lastIndex = next3 % 128;
                    int parity = next3 % 2;
                    action = 5;
                }
                break;
            case 206689723:
                if (name.equals(decodeText(9, 0, '\0').intern())) {
                    action = 0;
                }
                break;
            case -1088102080:
                if (name.equals(decodeText(22, 72, '\0').intern())) {
                    action = 4;
                }
                break;
            case -1241061379:
                if (name.equals(decodeText(14, 28, '\0').intern())) {
                    action = 2;
                }
                break;
            case -1459300997:
                if (name.equals(decodeText(30, 42, '\u4119').intern())) {
                    action = 3;
                }
                break;
            default:
                break;
        }
        // Action 0 loads every field, actions 1 to 6 each return one field, and any other value is
        // passed to the base class.
        switch (action) {
            case 0: {
                // The list is positional. Indexes 0 to 5 fill this class's fields in declaration
                // order, and indexes 6 to 9 go to super.init in the order two ints, a boolean, an
                // int. A call therefore needs at least ten entries with these exact types.
                Class superTypeArg = getArg(list, 0, Class.class);
                int modifiersArg = getArg(list, 1, Integer.class).intValue();
                boolean hiddenArg = getArg(list, 2, Boolean.class).booleanValue();
                List membersArg = getArg(list, 3, List.class);
                List interfacesArg = getArg(list, 4, List.class);
                int depthArg = getArg(list, 5, Integer.class).intValue();
                int firstBaseArg = getArg(list, 6, Integer.class).intValue();
                int secondBaseArg = getArg(list, 7, Integer.class).intValue();
                boolean flagBaseArg = getArg(list, 8, Boolean.class).booleanValue();
                int lastBaseArg = getArg(list, 9, Integer.class).intValue();
                // Resetting first clears base-class state and the old member list before the new
                // values are assigned. The caller's lists are then stored as given, not copied.
                reset();
                superType = superTypeArg;
                modifiers = modifiersArg;
                hidden = hiddenArg;
                members = membersArg;
                interfaces = interfacesArg;
                depth = depthArg;
                // The base class is initialized last, after this class's fields hold the new
                // values.
                super.init(firstBaseArg, secondBaseArg, flagBaseArg, lastBaseArg);
                int next5 = cursor + 27;
                lastIndex = next5 % 128;
                int parity = next5 % 2;
                return null;
            }
            case 1: {
                Class result = superType;
                int next5 = cursor + 47;
                lastIndex = next5 % 128;
                int parity = next5 % 2;
                return result;
            }
            case 2:
                return Integer.valueOf(modifiers);
            case 3:
                // Unlike the other single-field cases, this one goes through the getter, which
                // also advances the static counters.
                return Boolean.valueOf(isHidden());
            case 4:
                return members;
            case 5:
                return interfaces;
            case 6:
                return Integer.valueOf(depth);
            default:
                // Names this class does not recognise are handled by AbstractCursor with the same
                // arguments.
                return super.call(name, list, bridgeContext, arguments);
        }
    }

    // Decodes a string from the XOR-obfuscated character table.
    private static String decodeText(int length, int offset, char key) {
        int next = cursor + 83;
        lastIndex = next % 128;
        boolean even = next % 2 == 0;
        char[] chars = new char[length];
        int index = 0;
        while (index < length) {
            int next3 = lastIndex + 35;
            cursor = next3 % 128;
            // Each output character is the table entry at offset + index, XORed with index ×
            // xorKey and with key, then truncated to a char. At index 0 the product is 0, so the
            // first character is just table[offset] ^ key. The largest range used in this file is
            // offset 112 with length 21, which ends exactly at entry 132.
            chars[index] = (char) ((int) ((xorTable[index + offset] ^ (((long) index) * xorKey)) ^ ((long) key)));
            index++;
        }
        return new String(chars);
    }

    /**
     * Each call changes the one target descriptor created with the builder and returns the builder
     * so calls can be chained. Action 10 returns that same target, so further builder calls keep
     * changing a descriptor already handed out. Action 9 resets it in place.
     */
    public static class TypeBuilder extends SharedBase implements Buildable {
        private TypeDescriptor target = new TypeDescriptor();
        private static long xorKey = -460872720077369186L;
        private static int seed = 1;
        private static int slot;
        private static char[] charTable = new char[184];

        @Override
        public final Object call(String name, List<Object> list, BridgeContext bridgeContext, Arguments arguments) {
            // Every branch of the second switch returns, so the loop body runs only once per call.
            while (true) {
                // Action starts at 3 because one matched name never assigns it and so sets
                // modifiers. Names with no case in the switch set action to -1, and call then
                // returns null.
                int action = 3;
                int optionValue = -1;
                // As in the outer class, the hash only chooses a case; equals against the decoded
                // string decides the match, and a mismatch sets -1.
                switch (name.hashCode()) {
                    case -2020212392:
                        action = name.equals(decodeText(21, 153, '\udbb5').intern()) ? 8 : -1;
                        break;
                    case -600792781:
                        if (!name.equals(decodeText(11, 58, '\0').intern())) {
                            action = -1;
                        }
                        break;
                    case 94094958:
                        action = name.equals(decodeText(5, 179, '\0').intern()) ? 10 : -1;
                        break;
                    case 108404047:
                        action = name.equals(decodeText(5, 174, '\0').intern()) ? 9 : -1;
                        break;
                    case 132643084:
                        if (name.equals(decodeText(21, 37, '\0').intern())) {
                            int next = slot + 33;
                            seed = next % 128;
                            if (next % 2 != 0) {
                                action = 2;
                            }
                        } else {
                            action = -1;
                        }
                        break;
                    case 200590504:
                        action = name.equals(decodeText(24, 69, '\0').intern()) ? 4 : -1;
                        break;
                    case 387034026:
                        action = name.equals(decodeText(18, 135, '\ub10c').intern()) ? 7 : -1;
                        break;
                    case 391966482:
                        action = name.equals(decodeText(21, 93, '\0').intern()) ? 5 : -1;
                        break;
                    case 393987200:
                        action = name.equals(decodeText(19, 0, '\u2bcb').intern()) ? 0 : -1;
                        break;
                    case 1423210564:
                        if (name.equals(decodeText(21, 114, '\uc28e').intern())) {
                            action = 6;
                            int next3 = slot + 49;
                            seed = next3 % 128;
                            int parity = next3 % 2;
                        } else {
                            action = -1;
                        }
                        break;
                    case 1773646829:
                        action = name.equals(decodeText(18, 19, '\uec02').intern()) ? 1 : -1;
                        break;
                    default:
                        action = -1;
                        break;
                }
                switch (action) {
                    case 0:
                        // Builder setters write the target's fields directly and skip any checks,
                        // so a null or wrongly typed argument is stored or fails inside getArg.
                        target.superType = getArg(list, 0, Class.class);
                        return this;
                    case 1:
                        target.interfaces = getArg(list, 0, List.class);
                        return this;
                    case 2:
                        target.depth = getArg(list, 0, Integer.class).intValue();
                        return this;
                    case 3:
                        target.modifiers = getArg(list, 0, Integer.class).intValue();
                        return this;
                    case 4:
                        target.hidden = getArg(list, 0, Boolean.class).booleanValue();
                        return this;
                    case 5: {
                        int value = getArg(list, 0, Integer.class).intValue();
                        // ORs the new bits into the existing offset instead of replacing it. For
                        // example, an offset of 4 and a value of 1 give 5. Bits set this way stay
                        // until something else clears them.
                        target.offset = value | target.offset;
                        return this;
                    }
                    case 6: {
                        int value = getArg(list, 0, Integer.class).intValue();
                        // Also accumulates with OR, so repeated calls can only add bits to total.
                        target.total = value | target.total;
                        return this;
                    }
                    case 7: {
                        boolean enabled = getArg(list, 0, Boolean.class).booleanValue();
                        // With a single argument, optionValue stays -1 and size becomes -1. A
                        // second argument supplies the size.
                        if (list.size() > 1) {
                            int next = seed + 33;
                            slot = next % 128;
                            optionValue = (next % 2 != 0 ? getArg(list, 0, Integer.class) : getArg(list, 1, Integer.class)).intValue();
                        }
                        target.ended = enabled;
                        target.size = optionValue;
                        return this;
                    }
                    case 8:
                        // Adds to whichever list the target currently holds, so the member list
                        // grows with each call until action 9 clears it.
                        target.members.add(getArg(list, 0, Class.class));
                        return this;
                    case 9:
                        // Resets the existing target instead of creating a new descriptor, so a
                        // descriptor returned earlier is cleared as well.
                        target.reset();
                        return this;
                    case 10: {
                        // The builder's own target is returned, not a copy, and the builder keeps
                        // referring to it.
                        TypeDescriptor typeDescriptor = target;
                        int next4 = slot + 97;
                        seed = next4 % 128;
                        int parity = next4 % 2;
                        return typeDescriptor;
                    }
                    default:
                        return null;
                }
            }
        }

        // Decodes a string from the XOR-obfuscated character table.
        private static String decodeText(int length, int offset, char key) {
            char[] chars = new char[length];
            int index = 0;
            while (index < length) {
                // Uses the same XOR scheme as the outer decodeText, but with this class's table
                // and key. The widest range used is offset 179 with length 5, which ends at the
                // last of the 184 entries.
                chars[index] = (char) ((int) ((charTable[index + offset] ^ (((long) index) * xorKey)) ^ ((long) key)));
                index++;
                int next = slot + 81;
                seed = next % 128;
            }
            String result = new String(chars);
            int next3 = slot + 21;
            seed = next3 % 128;
            if (next3 % 2 == 0) {
                try {
                    int nullLength = ((Object[]) null).length;
                } catch (Throwable t) {
                    throw t;
                }
            }
            return result;
        }
    }
}
