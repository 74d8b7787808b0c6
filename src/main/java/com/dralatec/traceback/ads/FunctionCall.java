/*
 * Represents a named call in an expression tree. evaluate first resolves every argument expression
 * to a plain value with evaluateArguments, then picks one of three routes by name: one name,
 * checked against a string built by decodeString, logs the first value and yields an empty
 * wrapper; a name found as an attribute in the router's storage runs that attribute; any other
 * name goes to the router's event source. The static fields are shared by every instance and are
 * rewritten by most methods as they run. toString, equals and hashCode are all built from the name
 * and the argument array.
 */
package com.dralatec.traceback.ads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An element that represents a function call.
 */
public class FunctionCall extends Expression {

  private static short[] shortTable;
  private static int slotCursor;
  private static int slotIndex = 1;
  private static int shift = 25;
  /**
   * Read by decodeString, which adds offset to its index argument to find where to start reading
   * this table.
   */
  private static byte[] byteTable = new byte[]{
   -8, '\003', -29, -6, -1, 0, 0, 0, 0
   };
  private static int offset = -727686703;
  private static int charBase = 1189855542;
  private String functionName;
  /**
   * Fixed when the node is built; evaluation resolves these expressions again on every call and
   * never changes the array.
   */
  private Expression[] arguments;

  public FunctionCall(String functionName, List<Expression> arguments, ClassTag tag) {
    super(tag);
    this.functionName = StringPool.intern(functionName);
    // The list is copied into an array of exactly its size, so later changes to the caller's list
    // do not change this node.
    this.arguments = new Expression[arguments.size()];
    arguments.toArray(this.arguments);
  }

  /**
   * Returns the stored name; the counter arithmetic around it only rewrites the shared static
   * fields.
   */
  final String getFunctionName() {
    int counter = slotIndex + 43;
    slotCursor = counter % 128;
    String name = functionName;
    if (counter % 2 != 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    int next = slotCursor + 57;
    slotIndex = next % 128;
    return name;
  }

  /**
   * Hands out the internal array itself, not a copy, so a caller that writes into it changes this
   * node.
   */
  final Expression[] getArguments() {
    slotCursor = (slotIndex + 83) % 128;
    Expression[] args = arguments;
    slotCursor = (slotIndex + 13) % 128;
    return args;
  }

  @Override
  public ValueWrapper evaluate(Arguments stack, ConnectorAdRouter router) {
    int counter = slotCursor + 47;
    slotIndex = counter % 128;

    List<Object> values;
    boolean specialCall;
    // The two branches evaluate the arguments the same way and differ only in the decodeString
    // inputs that build the name being compared.
    if (counter % 2 != 0) {
      values = evaluateArguments(stack, router);
      specialCall = functionName.equals(
              decodeString((byte) 0, -1189855434, (short) 0, -22, 727686703).intern());
    } else {
      values = evaluateArguments(stack, router);
      specialCall = functionName.equals(
              decodeString((byte) 1, -1189855434, (short) 0, 23, 727686703).intern());
    }

    // Uses the first evaluated argument as the logged value, so a call to this name with no
    // arguments throws IndexOutOfBoundsException from values.get(0).
    if (specialCall) {
      Logger.log(
              new StringBuilder().append(decodeString((byte) 0, -1189855459, (short) 0, -21, 727686705)
                      .intern())
                      .append(router.getLogTag()).toString(),
              new StringBuilder().append(values.get(0)).toString());
      ValueWrapper result = new ValueWrapper(null);
      slotIndex = (slotCursor + 43) % 128;
      return result;
    }

    // A storage attribute with this name takes precedence over the event source; the attribute's
    // result is returned with setStrict(false) applied.
    if (router.getStorage().findAttribute(this.functionName) != null) {
      slotIndex = (slotCursor + 49) % 128;
      return router.getStorage().findAttribute(this
              .functionName).execute(stack, router, values).setStrict(false);
    }

    // Fallback route: the event source receives the router, the name, the already evaluated values
    // and the stack, and whatever it returns, null included, is wrapped.
    EventSource eventSource = router.getEventSource();
    String name = functionName;
    router.getAdCallback();
    Object value = eventSource.invoke(router, name, values, stack);
    ValueWrapper result = new ValueWrapper(value);
    int next = slotIndex + 9;
    slotCursor = next % 128;
    if (next % 2 != 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    return result;
  }

  /**
   * Resolves each argument in array order against the same stack and router and keeps only the
   * unwrapped value; with no arguments the list is empty.
   */
  final List<Object> evaluateArguments(Arguments stack, ConnectorAdRouter router) {
    List<Object> values = new ArrayList<>();
    for (Expression param : this.arguments) {
      slotCursor = (slotIndex + 77) % 128;
      values.add(param.resolve(stack, router).getValue());
      slotIndex = (slotCursor + 39) % 128;
    }
    int counter = slotIndex + 33;
    slotCursor = counter % 128;
    if (counter % 2 != 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    return values;
  }

  @Override
  public String toString() {
    int counter = slotCursor + 111;
    slotIndex = counter % 128;
    String str = describe(arguments);
    if (counter % 2 == 0) {
      // always throws ArithmeticException
      int zero = 51 / 0;
    }
    int next = slotIndex + 15;
    slotCursor = next % 128;
    return str;
  }

  /**
   * Builds the name, a decoded opening text, the joined arguments and a decoded closing text.
   */
  String describe(Object[] args) {
    String str = new StringBuilder().append(this.functionName)
            .append(decodeString((byte) 0, -1189855502, (short) 0, -24, 727686708).intern())
            .append(join(args))
            .append(decodeString((byte) 0, -1189855501, (short) 0, -24, 727686708).intern())
            .toString();
    slotCursor = (slotIndex + 25) % 128;
    return str;
  }

  @Override
  public boolean equals(Object o) {
    int counter = slotCursor + 33;
    slotIndex = counter % 128;
    if (counter % 2 == 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    if (this == o) {
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      FunctionCall that = (FunctionCall) o;
      if (!functionName.equals(that.functionName)) {
        slotCursor = (slotIndex + 105) % 128;
        slotCursor = (slotIndex + 13) % 128;
        return false;
      }
      boolean equal = Arrays.equals(arguments, that.arguments);
      slotIndex = (slotCursor + 121) % 128;
      return equal;
    }
    int next = slotCursor + 13;
    slotIndex = next % 128;
    if (next % 2 == 0) {
      // always throws ArithmeticException
      int zero = 85 / 0;
    }
    return false;
  }

  @Override
  public int hashCode() {
    slotCursor = (slotIndex + 31) % 128;
    int result;
    if (functionName != null) {
      int counter = slotIndex + 109;
      slotCursor = counter % 128;
      result = functionName.hashCode();
      if (counter % 2 != 0) {
        // always throws NullPointerException
        int length = ((Object[]) null).length;
      }
    } else {
      result = 0;
    }
    result = result * 31 + Arrays.hashCode(arguments);
    slotIndex = (slotCursor + 51) % 128;
    return result;
  }

  /**
   * Builds a string whose character count is length plus shift (for example -22 + 25 gives 3), or
   * is read from a table when that sum is -1. The first character is base plus charBase, and each
   * later one adds (table entry + delta) XOR key to the previous character while position walks
   * backward. A count of zero or less gives an empty string.
   */
  private static String decodeString(byte key, int base, short delta, int length, int index) {
    StringBuilder sb = new StringBuilder();
    int count = length + shift;
    boolean lengthFromTable = count == -1;
    if (lengthFromTable) {
      if (byteTable != null) {
        slotIndex = (slotCursor + 123) % 128;
        count = (byte) (byteTable[offset + index] + shift);
      } else {
        count = (short) (shortTable[offset + index] + shift);
      }
    }
    if (count > 0) {
      int position = index + count - 2 + offset + (lengthFromTable ? 1 : 0);
      char c = (char) (base + charBase);
      sb.append(c);
      slotIndex = (slotCursor + 79) % 128;
      for (int k = 1; k < count; k++) {
        short step;
        if (byteTable != null) {
          step = (byte) (byteTable[position] + delta);
        } else {
          step = (short) (shortTable[position] + delta);
        }
        position--;
        c += step ^ key;
        sb.append(c);
      }
    }
    return sb.toString();
  }

}
