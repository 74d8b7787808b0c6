package com.dralatec.traceback.ads;

public abstract class BinaryNode extends Expression {
    // mixB always stays even and mixA odd, so the branches that fault below are never taken
    private static int mixKey = 17;
    private static int mixA = 1;
    private static int mixB;
    private Expression left;
    private Expression right;

    public BinaryNode(Expression left, Expression right, ClassTag origin) {
        super(origin);
        this.left = left;
        this.right = right;
    }

    public final Expression getLeft() {
        int state = mixB + 105;
        mixA = state % 128;
        Expression result = left;
        if (state % 2 == 0) {
            int fault = 44 / 0;
        }
        int next = mixA + 33;
        mixB = next % 128;
        return result;
    }

    public final Expression getRight() {
        int state = mixB + 5;
        mixA = state % 128;
        Expression result = right;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return result;
    }

    @Override
    public String toString() {
        String str = "" + left + decodeRotated(1, true, 1, 49, "\u0000").intern() + getLabel()
                + decodeRotated(1, true, 1, 49, "\u0000").intern() + right;
        int state = mixB + 37;
        mixA = state % 128;
        if (state % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return str;
    }

    public abstract String getLabel();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            int state = mixB + 53;
            mixA = state % 128;
            return true;
        }
        if (o == null) {
            return false;
        }
        int state = mixA + 21;
        mixB = state % 128;
        if (state % 2 != 0) {
            Class<?> ownClass = getClass();
            Class<?> otherClass = o.getClass();
            int fault = 2 / 0;
            if (ownClass != otherClass) {
                return false;
            }
        } else if (getClass() != o.getClass()) {
            return false;
        }
        final BinaryNode otherNode = (BinaryNode) o;
        if (left != null) {
            int leftState = mixB + 51;
            mixA = leftState % 128;
            if (!left.equals(otherNode.left)) {
                return false;
            }
        } else if (otherNode.left != null) {
            return false;
        }
        if (right != null) {
            int rightState = mixA + 21;
            mixB = rightState % 128;
            boolean equal = right.equals(otherNode.right);
            if (rightState % 2 != 0) {
                ((BinaryNode) null).superHashCode();
            }
            return equal;
        }
        if (otherNode.right == null) {
            int endState = mixA + 79;
            mixB = endState % 128;
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int state = mixA + 75;
        mixB = state % 128;
        if (state % 2 != 0) {
            ((BinaryNode) null).superHashCode();
        }
        int result;
        if (left != null) {
            result = left.hashCode();
        } else {
            int zeroState = mixB + 25;
            mixA = zeroState % 128;
            result = 0;
        }
        result = 31 * result;
        if (right != null) {
            int rightState = mixB + 51;
            mixA = rightState % 128;
            result += right.hashCode();
            if (rightState % 2 == 0) {
                int fault = 51 / 0;
            }
        }
        int endState = mixA + 3;
        mixB = endState % 128;
        return result;
    }

    private static String decodeRotated(int rotation, boolean reverse, int length, int offset, String encoded) {
        int state = mixB + 43;
        mixA = state % 128;
        if (state % 2 == 0) {
            int fault = ((Object[]) null).length;
        }
        char[] charArray = encoded != null ? encoded.toCharArray() : null;
        final char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (charArray[i] + offset);
            result[i] = (char) (result[i] - mixKey);
        }
        if (rotation > 0) {
            int rotateState = mixB + 27;
            mixA = rotateState % 128;
            final char[] temp = new char[length];
            System.arraycopy(result, 0, temp, 0, length);
            System.arraycopy(temp, 0, result, length - rotation, rotation);
            System.arraycopy(temp, rotation, result, 0, length - rotation);
            int next = mixA + 53;
            mixB = next % 128;
        }
        if (reverse) {
            char[] reversed = new char[length];
            for (int i = 0; i < length; i++) {
                reversed[i] = result[length - i - 1];
            }
            return new String(reversed);
        }
        return new String(result);
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
