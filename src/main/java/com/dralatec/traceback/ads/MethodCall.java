/*
 * Calls a named method on a target expression, extending FunctionCall with that target and an
 * optional list of type expressions. evaluate resolves the argument values first, then tries these
 * routes in order: a string-literal target matching a decoded name runs the attribute from the
 * storage's parent; otherwise the resolved target is handled by Buildable.build, then
 * Invokable.invoke, then Java reflection. Reflection matches the method either by the argument
 * values or, when type expressions were given, by the exact Class values they resolve to. Access
 * and argument errors are logged and return null, while a missing method is logged and raised
 * again wrapped in RuntimeException.
 */
package com.dralatec.traceback.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * An element that represents a method call on a target expression.
 */
public final class MethodCall extends FunctionCall {

  private static short[] shortTable;
  private static int slotCursor;
  private static int slotIndex = 1;
  private static int shift = 29;
  /**
   * Read only by this class's own decodeString, which hides the one in FunctionCall.
   */
  private static byte[] byteTable = new byte[]{
      -24, -110, 122, -128, -121, -22, -22, 35, 53, 34, 61, 70, -9, 103, -58, -81, -53, -5,
      104, -67, -61, 0, 118, -80, -77, -64, -61, 0, 102, -65, -69, 8, -6, -11, 46, 64, 45, 72, 49, -122, -14, 50,
      62, 46, 56, 75, 55, 38, 76, 126, -25, 60, 54, 57, 102, -28, -28, -28, -28, -28
  };
  private static int offset = 1784587128;
  private static int charBase = -2053152729;
  /**
   * Resolved again on each evaluate; its value is the object whose method is called.
   */
  private Expression target;
  /**
   * Optional expressions that must each resolve to a Class, picking an exact overload; null when
   * the caller passed no list.
   */
  private Expression[] args;

  /**
   * The argument values go to FunctionCall; a null type list leaves args null, and reflection then
   * matches by the argument values alone.
   */
  public MethodCall(
      Expression target,
      String functionName,
      List<Expression> args,
      List<Expression> arguments, ClassTag tag) {

    super(functionName, arguments, tag);
    this.target = target;

    if (args != null) {
      this.args = new Expression[args.size()];
      args.toArray(this.args);
    }
  }

  /**
   * Evaluates the method call relative to current context.
   *
   * @param stack  the arguments' stack
   * @return a {@link ValueWrapper} that wraps the result of the evaluation.
   */
  @Override
  public final ValueWrapper evaluate(Arguments stack, ConnectorAdRouter router) {
    int counter = slotIndex + 103;
    slotCursor = counter % 128;

    List<Object> values;
    boolean targetIsLiteral;
    if (counter % 2 != 0) {
      values = evaluateArguments(stack, router);
      boolean isLiteral = target instanceof StringLiteral;
      // always throws NullPointerException
      ((MethodCall) null).superHashCode();
      targetIsLiteral = isLiteral;
    } else {
      values = evaluateArguments(stack, router);
      targetIsLiteral = target instanceof StringLiteral;
    }

    // This branch uses the attribute store of the storage's parent, not the storage itself, and
    // applies setStrict(false) just as FunctionCall does.
    if (targetIsLiteral && ((StringLiteral) target).getValue()
        .equals(decodeString((byte) 0, 2053152844, (short) 123, -30, -1784587128).intern())) {
      return router.getStorage().getParent().findAttribute(getFunctionName()).execute(stack, router, values).setStrict(false);
    }

    // The target is resolved only after all arguments, so argument expressions are always
    // evaluated before the target.
    Object owner = this.target.resolve(stack, router).getValue();
    // Buildable is tested before Invokable, so a target implementing both is always built, never
    // invoked.
    if (owner instanceof Buildable) {
      return new ValueWrapper(((Buildable) owner).build(
          this.getFunctionName(), values, router.getAdCallback(), stack));
    }

    if (owner instanceof Invokable) {
      Invokable invokable = (Invokable) owner;
      String name = this.getFunctionName();
      router.getAdCallback();
      return new ValueWrapper(invokable.invoke(router, name, values, stack));
    }

    try {
      Method method;
      if (this.args == null) {
        method = ReflectHelper.findMethod(owner, getFunctionName(), values);
      } else {
        // A type expression that does not resolve to a Class throws ClassCastException, which the
        // last catch wraps in RuntimeException.
        List<Class> types = new ArrayList<>();
        for (Expression arg : this.args) {
          slotCursor = (slotIndex + 33) % 128;
          types.add((Class) arg.resolve(stack, router).getValue());
        }
        method = ReflectHelper.findExactMethod(owner, getFunctionName(), types);
      }
      // The same message is logged and then thrown as NoSuchMethodException, which is not caught
      // as an access or argument error, so it reaches the caller wrapped in RuntimeException.
      if (method == null) {
        ErrorLog.error(router.getLogTag(),
            new StringBuilder()
                .append(decodeString((byte) 0, 2053152806, (short) -46, -30, -1784587123).intern())
                .append(getFunctionName()).append(describeArguments())
                .append(decodeString((byte) 0, 2053152761, (short) 70, -30, -1784587116).intern())
                .append(values).toString(), null);
        String error = new StringBuilder()
            .append(decodeString((byte) 0, 2053152806, (short) -46, -30, -1784587123).intern())
            .append(getFunctionName()).append(describeArguments())
            .append(decodeString((byte) 0, 2053152761, (short) 70, -30, -1784587116).intern())
            .append(values).toString();
        throw new NoSuchMethodException(error);
      }
      // The evaluated values are passed positionally; an exception thrown inside the method
      // arrives as InvocationTargetException and is wrapped by the last catch.
      return new ValueWrapper(method.invoke(owner, values.toArray()));
    } catch (IllegalAccessException e) {
      ErrorLog.error(router.getLogTag(),
          new StringBuilder().append(decodeString((byte) 0, 2053152798, (short) -57, -30, -1784587096).intern())
              .append(this).toString(), e);
      return null;
    } catch (IllegalArgumentException e) {
      ErrorLog.error(router.getLogTag(),
          new StringBuilder().append(decodeString((byte) 0, 2053152798, (short) -57, -30, -1784587096).intern())
              .append(this).toString(), e);
      return null;
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Get a string representation of this method call.
   *
   * @return this method call as a string.
   */
  @Override
  public final String toString() {
    int counter = slotIndex + 121;
    slotCursor = counter % 128;
    String str = describe(getArguments());
    if (counter % 2 != 0) {
      // always throws ArithmeticException
      int zero = 99 / 0;
    }
    return str;
  }

  @Override
  final String describe(Object[] args) {
    String str = new StringBuilder().append(target)
        .append(decodeString((byte) 0, 2053152775, (short) -9, -30, -1784587073).intern())
        .append(this.getFunctionName()).append(this.describeArguments())
        .append(decodeString((byte) 0, 2053152769, (short) -4, -30, -1784587072).intern())
        .append(join(args))
        .append(decodeString((byte) 0, 2053152770, (short) -14, -30, -1784587071).intern())
        .toString();
    int counter = slotCursor + 31;
    slotIndex = counter % 128;
    if (counter % 2 == 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    return str;
  }

  /**
   * Gives an empty string when no type list was given; otherwise the joined type expressions
   * between two decoded delimiters.
   */
  private String describeArguments() {
    int counter = slotCursor + 3;
    slotIndex = counter % 128;
    if (counter % 2 == 0) {
      // always throws NullPointerException
      int length = ((Object[]) null).length;
    }
    if (this.args == null) {
      slotIndex = (slotCursor + 125) % 128;
      return "";
    }

    return new StringBuilder()
        .append(decodeString((byte) 0, 2053152789, (short) -36, -30, -1784587070).intern())
        .append(join(args))
        .append(decodeString((byte) 0, 2053152791, (short) 118, -30, -1784587069).intern())
        .toString();
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      slotCursor = (slotIndex + 11) % 128;
      return true;
    }
    if (o != null && getClass() == o.getClass()) {
      if (!super.equals(o)) {
        slotIndex = (slotCursor + 63) % 128;
        return false;
      }
      MethodCall that = (MethodCall) o;
      if (target != null ? !target.equals(that.target) : that.target != null) {
        return false;
      }
      if (this.args != null) {
        int counter = slotCursor + 93;
        slotIndex = counter % 128;
        boolean equal = Arrays.equals(this.args, that.args);
        if (counter % 2 == 0) {
          // always throws ArithmeticException
          int zero = 87 / 0;
        }
        int next = slotCursor + 23;
        slotIndex = next % 128;
        if (next % 2 == 0) {
          // always throws NullPointerException
          ((MethodCall) null).superHashCode();
        }
        return equal;
      }
      if (that.args == null) {
        return true;
      }
      int counter = slotCursor + 31;
      slotIndex = counter % 128;
      if (counter % 2 == 0) {
        // always throws NullPointerException
        ((MethodCall) null).superHashCode();
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int counter = slotCursor + 93;
    slotIndex = counter % 128;
    int result;
    if (counter % 2 == 0) {
      result = super.hashCode() % 108;
    } else {
      result = super.hashCode() * 31;
    }
    int targetHash;
    if (target != null) {
      targetHash = target.hashCode();
    } else {
      slotIndex = (slotCursor + 23) % 128;
      targetHash = 0;
    }
    return (result + targetHash) * 31 + (args != null ? Arrays.hashCode(args) : 0);
  }

  /**
   * Uses the same scheme as FunctionCall's decoder but with this class's tables. Every call here
   * passes length -30, so with shift 29 the sum is -1 and the character count is always read from
   * the table at offset plus index.
   */
  private static String decodeString(byte key, int base, short delta, int length, int index) {
    StringBuilder sb = new StringBuilder();
    int count = length + shift;
    boolean lengthFromTable = count == -1;
    if (lengthFromTable) {
      if (byteTable == null) {
        count = (short) (shortTable[offset + index] + shift);
      } else {
        int counter = slotCursor + 35;
        slotIndex = counter % 128;
        count = (byte) (counter % 2 == 0 ? byteTable[index << offset] / shift : byteTable[offset + index] + shift);
      }
    }
    if (count > 0) {
      int position = index + count - 2 + offset + (lengthFromTable ? 1 : 0);
      char c = (char) (base + charBase);
      sb.append(c);
      // In the branch that steps position down by one, each new character is the previous one plus
      // (table entry + delta) XOR key.
      for (int k = 1; k < count; k++) {
        slotIndex = (slotCursor + 25) % 128;
        int nextPosition;
        int value;
        if (byteTable != null) {
          int counter = slotCursor + 89;
          slotIndex = counter % 128;
          if (counter % 2 == 0) {
            nextPosition = position + 36;
            value = c >> ((byte) (byteTable[position] / delta) & key);
          } else {
            nextPosition = position - 1;
            value = c + ((byte) (byteTable[position] + delta) ^ key);
          }
        } else {
          nextPosition = position - 1;
          value = c + ((short) (shortTable[position] + delta) ^ key);
        }
        c = (char) value;
        position = nextPosition;
        sb.append(c);
      }
    }
    return sb.toString();
  }

  /**
   * Exposes FunctionCall's hashCode, bypassing this class's override.
   */
  private int superHashCode() {
    return super.hashCode();
  }

}
