package com.dralatec.traceback.ads;

public final class ConditionalValue extends Executor {
    private static char separator = '\u0003';
    private static int flowSlot;
    private static char[] charTable = {};
    private Expression comparison;
    private Executor ifTrue;
    private Executor ifFalse;
    private static int flowIndex = 1;

    public ConditionalValue(Expression cond, Executor yes, Executor no) {
        comparison = cond;
        ifTrue = yes;
        ifFalse = no;
    }

    @Override
    public final ValueWrapper evaluate(Arguments args, ConnectorAdRouter router) {
        flowSlot = (flowIndex + 113) % 128;
        boolean flag1 = comparison.resolve(args, router).isTruthy();
        if (flag1) {
            flowIndex = (flowSlot + 107) % 128;
            return ifTrue.evaluate(args, router);
        }

        if (ifFalse == null) {
            return new ValueWrapper(Boolean.FALSE);
        }

        flowSlot = (flowIndex + 27) % 128;
        ValueWrapper result = ifFalse.evaluate(args, router);
        if (flowSlot % 2 != 0) {
            ((ConditionalValue) null).superHashCode();
        }
        flowIndex = (flowSlot + 77) % 128;
        if (flowIndex % 2 == 0) {
            ((ConditionalValue) null).superHashCode();
        }
        return result;
    }

    @Override
    public final String toString() {
        StringBuilder result = new StringBuilder();
        result.append(decode((byte) 8, "\0\0\0\0", 4).intern());
        result.append(comparison);
        result.append(decode((byte) 54, "\0", 1).intern());
        if (ifTrue instanceof ChainStep) {
            result.append(decode((byte) 17, "\0", 1).intern());
        } else {
            result.append(decode((byte) 87, "\0", 1).intern());
        }
        result.append(ifTrue);

        if (ifFalse != null) {
            flowIndex = (flowSlot + 81) % 128;
            if (flowIndex % 2 == 0) {
                ((ConditionalValue) null).superHashCode();
            }
            if (ifFalse instanceof ChainStep) {
                result.append(decode((byte) 17, "\0", 1).intern());
            } else {
                result.append(decode((byte) 87, "\0", 1).intern());
            }
            result.append(decode((byte) 81, "\0\0\0\0", 4).intern());
            if (ifFalse instanceof ChainStep) {
                flowIndex = (flowSlot + 13) % 128;
                result.append((flowIndex % 2 == 0 ? decode((byte) 77, "\0", 1) : decode((byte) 17, "\0", 1)).intern());
            } else {
                result.append(decode((byte) 87, "\0", 1).intern());
                flowIndex = (flowSlot + 9) % 128;
            }
            result.append(ifFalse);
        }

        return result.toString();
    }

    @Override
    public final boolean equals(Object other) {
        flowSlot = (flowIndex + 19) % 128;
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) {
            flowSlot = (flowIndex + 77) % 128;
            if (flowSlot % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return false;
        }
    
        ConditionalValue that = (ConditionalValue) other;
    
        if (comparison != null ? !comparison.equals(that.comparison) : that.comparison != null) return false;
        if (ifTrue != null ? !ifTrue.equals(that.ifTrue) : that.ifTrue != null) return false;
        if (ifFalse != null) return ifFalse.equals(that.ifFalse);
    
        boolean same = false;
        if (that.ifFalse == null) {
            flowIndex = (flowSlot + 89) % 128;
            if (flowIndex % 2 != 0) {
                same = true;
            }
            flowIndex = (flowSlot + 85) % 128;
        }
        return same;
    }

    @Override
    public final int hashCode() {
        int result;
        if (comparison != null) {
            result = comparison.hashCode();
            flowIndex = (flowSlot + 55) % 128;
        } else {
            flowSlot = (flowIndex + 85) % 128;
            result = 0;
        }
        result = 31 * result;
        int trueHash;
        if (ifTrue != null) {
            flowIndex = (flowSlot + 105) % 128;
            trueHash = ifTrue.hashCode();
            if (flowIndex % 2 == 0) {
                int length = ((Object[]) null).length;
            }
        } else {
            trueHash = 0;
        }
        result = 31 * (result + trueHash);
        result += ifFalse != null ? ifFalse.hashCode() : 0;
        return result;
    }

    private static String decode(byte mask, String input, int limit) {
        Object source = input;
        flowSlot = (flowIndex + 59) % 128;
    
        if (input != null) {
            flowIndex = (flowSlot + 107) % 128;
            source = input.toCharArray();
            if (flowIndex % 2 == 0) {
                int x = 76 / 0;
            }
        }
        char[] src = (char[]) source;
    
        char[] table = charTable;
        char offset = separator;
        char[] out = new char[limit];
    
        // an odd trailing character is only shifted by the mask
        if (limit % 2 != 0) {
            limit--;
            out[limit] = (char) (src[limit] - mask);
        }
    
        if (limit > 1) {
            flowIndex = (flowSlot + 31) % 128;
            int i = flowIndex % 2 == 0 ? 1 : 0;
            flowIndex = (flowSlot + 97) % 128;
    
            // the remaining characters are decoded in pairs through the lookup grid
            for (; i < limit; i += 2) {
                char a = src[i];
                char b = src[i + 1];
    
                if (a != b) {
                    int rowA = CharMapper.row(a, offset);
                    int colA = CharMapper.column(a, offset);
                    int rowB = CharMapper.row(b, offset);
                    int colB = CharMapper.column(b, offset);
    
                    if (colA == colB) {
                        int indexA = CharMapper.index(rowA, offset);
                        int indexB = CharMapper.index(rowB, offset);
                        out[i] = table[CharMapper.cell(indexA, colA, offset)];
                        out[i + 1] = table[CharMapper.cell(indexB, colB, offset)];
                    } else if (rowA == rowB) {
                        int indexA = CharMapper.index(colA, offset);
                        int indexB = CharMapper.index(colB, offset);
                        out[i] = table[CharMapper.cell(rowA, indexA, offset)];
                        out[i + 1] = table[CharMapper.cell(rowB, indexB, offset)];
                        flowIndex = (flowSlot + 77) % 128;
                    } else {
                        out[i] = table[CharMapper.cell(rowA, colB, offset)];
                        out[i + 1] = table[CharMapper.cell(rowB, colA, offset)];
                    }
                } else {
                    flowSlot = (flowIndex + 75) % 128;
                    if (flowSlot % 2 != 0) {
                        out[i] = (char) (a >>> mask);
                        out[i >> 0] = (char) (b >> mask);
                    } else {
                        out[i] = (char) (a - mask);
                        out[i + 1] = (char) (b - mask);
                    }
                }
            }
        }
    
        return new String(out);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
