package com.dralatec.traceback.ads;

import java.util.List;

public abstract class AbstractCursor extends Model implements Lookup {

    // Shared state that selects between the branches below.
    private static int branchCounter = 1;
    private static int branchSeed;
    private static char keyChar = '\u0005';
    private static char[] table = {};

    protected int size;
    protected boolean ended;
    protected int offset;
    protected int total;

    protected void reset() {
        int next = branchSeed + 29;
        branchCounter = next % 128;
        if (next % 2 != 0) {
            offset = 0;
            total = 0;
            ended = false;
            size = 0;
        } else {
            offset = 0;
            total = 1;
            ended = false;
            size = 1;
        }
    }

    public final int getOffset() {
        int next = branchCounter + 85;
        branchSeed = next % 128;
        int result = offset;
        if (next % 2 != 0) {
            // fails on purpose on this branch
            ((AbstractCursor) null).superHashCode();
        }
        int after = branchSeed + 17;
        branchCounter = after % 128;
        if (after % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    public final int getTotal() {
        int next = branchCounter + 71;
        branchSeed = next % 128;
        int result = total;
        int after = branchCounter + 47;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            ((AbstractCursor) null).superHashCode();
        }
        return result;
    }

    public final boolean isEnded() {
        int next = branchCounter + 107;
        branchSeed = next % 128;
        boolean result = ended;
        if (next % 2 != 0) {
            ((AbstractCursor) null).superHashCode();
        }
        return result;
    }

    public final int getSize() {
        int next = branchSeed + 49;
        branchCounter = next % 128;
        int result = size;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    protected final void init(int o, int t, boolean e, int s) {
        int next = branchSeed + 35;
        branchCounter = next % 128;
        this.offset = o;
        this.total = t;
        this.ended = e;
        this.size = s;
        if (next % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int after = branchCounter + 67;
        branchSeed = after % 128;
        if (after % 2 != 0) {
            int failure = 91 / 0;
        }
    }

    @Override public Object call(String m, List<Object> a, BridgeContext ctx, Arguments args) {
        int selected = -1;
        switch (m.hashCode()) {
            case -1364618692:
                if (m.equals(unscramble((byte) 87, "\0".repeat(18), 18).intern())) {
                    selected = 3;
                }
                break;
            case 40343229:
                if (m.equals(unscramble((byte) 15, "\0".repeat(24), 24).intern())) {
                    int next = branchSeed + 95;
                    branchCounter = next % 128;
                    selected = 2;
                }
                break;
            case 624599687:
                if (m.equals(unscramble((byte) 72, "\0".repeat(21), 21).intern())) {
                    int next = branchCounter + 91;
                    branchSeed = next % 128;
                    selected = next % 2 != 0 ? 1 : 0;
                }
                break;
            case 1655843769:
                if (m.equals(unscramble((byte) 84, "\0".repeat(21), 21).intern())) {
                    int next = branchCounter + 59;
                    branchSeed = next % 128;
                    selected = 1;
                }
                break;
            default:
                break;
        }
        if (selected == 0) {
            return offset;
        }
        if (selected == 1) {
            Integer boxed = total;
            int next = branchSeed + 51;
            branchCounter = next % 128;
            return boxed;
        }
        if (selected == 2) {
            return isEnded();
        }
        if (selected == 3) {
            Integer boxed = size;
            int next = branchSeed + 11;
            branchCounter = next % 128;
            if (next % 2 == 0) {
                ((AbstractCursor) null).superHashCode();
            }
            return boxed;
        }
        return null;
    }

    // Decodes a string pair by pair against the character table.
    private static String unscramble(byte x, String y, int z) {
        char[] a = y != null ? y.toCharArray() : null;
        char[] b = table;
        char c = keyChar;
        char[] w = new char[z];
        if (z % 2 != 0) {
            z--;
            w[z] = (char) (a[z] - x);
        }
        if (z > 1) {
            for (int index = 0; index < z; index += 2) {
                char x1 = a[index];
                int pair = index + 1;
                char y1 = a[pair];
                if (x1 == y1) {
                    int next = branchCounter + 123;
                    branchSeed = next % 128;
                    w[index] = (char) (x1 - x);
                    w[pair] = (char) (y1 - x);
                } else {
                    int r1 = CharMapper.rowOf(x1, c), c1 = CharMapper.colOf(x1, c), r2 = CharMapper.rowOf(y1, c), c2 = CharMapper.colOf(y1, c);
                    if (c1 != c2) {
                        if (r1 == r2) {
                            int next = branchSeed + 115;
                            branchCounter = next % 128;
                            int cl = CharMapper.nextIndex(c1, c), cr = CharMapper.nextIndex(c2, c);
                            int mL = CharMapper.indexAt(r1, cl, c), mR = CharMapper.indexAt(r2, cr, c);
                            w[index] = b[mL];
                            w[pair] = b[mR];
                            int after = branchCounter + 77;
                            branchSeed = after % 128;
                        } else {
                            int m1 = CharMapper.indexAt(r1, c2, c), m2 = CharMapper.indexAt(r2, c1, c);
                            w[index] = b[m1];
                            w[pair] = b[m2];
                        }
                    } else {
                        int next = branchCounter + 93;
                        branchSeed = next % 128;
                        int a1 = CharMapper.nextIndex(r1, c), a2 = CharMapper.nextIndex(r2, c);
                        w[index] = b[CharMapper.indexAt(a1, c1, c)];
                        w[pair] = b[CharMapper.indexAt(a2, c2, c)];
                    }
                }
            }
        }
        return new String(w);
    }

    public abstract static class SharedBase extends Model {}

    private int superHashCode() {
        return super.hashCode();
    }
}
