package com.dralatec.traceback.ads;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ReflectHelper {
    /**
     * Shared by all threads, hence the concurrent map. Keys use runtime arg classes, so different
     * overload picks for the same types reuse one entry.
     */
    private static Map<MethodKey, Method> methodCache = new ConcurrentHashMap<MethodKey, Method>();

    static {
        // Must run before any decryptString call. loadClass, findMethod, findExactMethod and
        // isInAllowedPackage all decode their log text or prefix through the tables set here.
        initTables();
    }

    static final class MethodKey {

        // Key used by decrypt to decode the text of toString
        private static int[] cipherKey = {798212704, -745628016, -274641315, -958179752, 1174719398, 472568279,
                282153419, -1321548458, 895689639, 1207070638, 1007646386, 1559200439, -446413440, 1099356799,
                1869423055, -1299076929, 507649805, 637467297};

        private Class targetClass;
        private String methodName;
        private List<Class> paramTypes;

        public MethodKey(Object target, String methodName, List<Class> paramTypes) {
            // A Class target is keyed by itself; any other target by its runtime class. A null
            // target throws NullPointerException.
            targetClass = (target instanceof Class) ? (Class) target : target.getClass();
            this.methodName = methodName;
            this.paramTypes = paramTypes;
        }

        @Override
        public final boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            MethodKey that = (MethodKey) o;

            return targetClass.equals(that.targetClass)
                    && methodName.equals(that.methodName)
                    && paramTypes.equals(that.paramTypes);

        }

        @Override
        public final int hashCode() {
            // Combines the same three fields as equals, so equal keys hash alike.
            int result = targetClass.hashCode();
            result = 31 * result + methodName.hashCode();
            result = 31 * result + paramTypes.hashCode();
            return result;
        }

        @Override
        public final String toString() {
            // Each piece is decoded and trimmed to the char count given as the second argument,
            // then joined with the fields.
            return decrypt(new int[]{-1597535448, 1289282415, 1330954158, -625130285, -1042114332,
                    2055656501, 1439369670, -1589194390, 1210666584, -192783879}, 17).intern()
                    + decrypt(new int[]{542860146, 1445984807, 769017756, 1046721417, 217190958, 1603295426,
                    868021101, 576426554}, 13).intern() + targetClass
                    + decrypt(new int[]{1531279469, 316018753, 358008236, -2004043464, -2133021864, -91474010,
                    751733574, 1362558284}, 15).intern() + methodName + '\''
                    + decrypt(new int[]{841868714, 114301196, 1326194507, -1610791738, -1631671163, 901198090,
                    -1236202442, -1086368133}, 14).intern() + paramTypes
                    + '}';
        }

        /**
         * Decodes text packed as two chars per int, processed in blocks of four chars.
         *
         * @param data   packed chars
         * @param length number of chars in the result
         * @return decoded text
         */
        private static String decrypt(int[] data, int length) {
            char[] block = new char[4];
            // Two chars per int. length trims the trailing padding, so it must not exceed twice
            // data.length.
            char[] result = new char[data.length << 1];
            // Each call works on its own copy, so the shared cipherKey array is never handed to
            // transform.
            int[] key = (int[]) cipherKey.clone();
            // data is read in pairs, so its length must be even.
            for (int i = 0; i < data.length; i += 2) {
                block[0] = (char) (data[i] >> 16);
                block[1] = (char) data[i];
                block[2] = (char) (data[i + 1] >> 16);
                block[3] = (char) data[i + 1];
                BlockCipher.transform(block, key, false);
                // Each pair of ints yields four chars. For example, i = 2 writes result[4] to
                // result[7].
                int offset = i << 1;
                result[offset] = block[0];
                result[offset + 1] = block[1];
                result[offset + 2] = block[2];
                result[offset + 3] = block[3];
            }
            return new String(result, 0, length);
        }
    }

    /**
     * Load class that matches given name. Uses error message on class load failure. Will return
     * null if class failed to load.
     *
     * @param className class name
     * @param logError whether a failure is logged
     * @return class or null if fails to load
     */
    public static Class loadClass(String className, boolean logError) {
        // Throwable is caught so that linkage and static-initializer errors raised while loading
        // also yield null rather than propagating.
        try {
            return Class.forName(className);
        } catch (Throwable t) {
            if (logError) {
                ErrorLog.error(decryptString((byte) 42, -1196065859, (short) 3, -102, 470174571).intern(),
                        decryptString((byte) 87, -1196065874, (short) -17, -111, 470174585).intern() + className
                                + decryptString((byte) 8, -1196065909, (short) 85, -107, 470174590).intern(), t);
            }
        }
        return null;
    }

    /**
     * Instantiates object instance, allows passing in parameter types and object params.
     *
     * @param cls cls
     * @param params params
     * @param paramTypes paramTypes
     * @return object instance
     */
    public static Object instantiate(Class cls, List<Object> params, Class... paramTypes) throws Exception {
        // paramTypes must name a public constructor exactly; params are passed in the same order.
        return cls.getConstructor(paramTypes).newInstance(params.toArray());
    }

    /**
     * Instantiates a class with the first public constructor whose parameter types
     * accept the given params.
     *
     * @param cls cls
     * @param params params
     * @return object instance
     */
    public static Object newInstanceMatching(Class cls, List<Object> params) throws Exception {
        // getConstructors has no fixed order, so "first" depends on the JVM. When nothing matches,
        // targetCtor stays null and the call below throws NullPointerException.
        Constructor targetCtor = null;
        for (Constructor ctor : cls.getConstructors()) {
            if (ctor.getParameterTypes().length == params.size()
                    && constructorMatches(ctor, params)) {

                targetCtor = ctor;
                break;
            }
        }

        return targetCtor.newInstance(params.toArray());
    }

    /**
     * This method will attempt to find a matching method that can be applied to
     * the provided param types.
     *
     * @param methodName methodName
     * @param target target
     * @param params params
     * @return matching method.
     */
    public static Method findMethod(Object target, String methodName,
                                    List<Object> params) {

        final MethodKey methodKey = new MethodKey(target, methodName, toClassList(params));

        // Look up the method cache first; a cached method is still checked against the params.
        Method matchedMethod = methodCache.get(methodKey);
        if (matchedMethod != null) {
            // A key can match while the args do not, because a null arg and a real Object arg both
            // give Object.class. So a cached method is checked again; on mismatch the error is
            // logged and a fresh search replaces the cache entry.
            if (paramsMatch(matchedMethod.getParameterTypes(), params)) {
                return matchedMethod;
            } else {
                ErrorLog.error(decryptString((byte) 42, -1196065859, (short) 3, -102, 470174571).intern(),
                        decryptString((byte) 4, -1196065872, (short) -90, -89, 470174599).intern() + methodKey,
                        null);
            }
        }

        // On class objects, static methods are searched first, then the methods of Class itself
        if (!(target instanceof Class)) {
            matchedMethod = findMethodOn(target, methodName, params);
        } else {
            matchedMethod = scanMethods((Class) target, methodName, params, true);
            if (matchedMethod == null) {
                matchedMethod = findMethodOn(Class.class, methodName, params);
            }
        }

        // Only hits are cached; a miss is searched again on every call.
        if (matchedMethod != null) {
            methodCache.put(methodKey, matchedMethod);
        }

        return matchedMethod;
    }

    /**
     * Converts list of object types to class types.
     *
     * @param params objects to get class types from
     * @return class types
     */
    private static List<Class> toClassList(List<Object> params) {
        List<Class> classList = new ArrayList<Class>();
        for (Object param : params) {
            // A null arg is keyed as Object.class, so null and a plain Object share a cache key.
            if (param != null) {
                classList.add(param.getClass());
                continue;
            }
            classList.add(Object.class);
        }
        return classList;
    }

    /**
     * Finds method on provided object targets.
     *
     * @param target      target object
     * @param methodName name of method
     * @param params params
     * @return method if found, null if not found
     */
    private static Method findMethodOn(Object target, String methodName, List<Object> params) {
        return scanMethods(target.getClass(), methodName, params, false);
    }

    private static Method scanMethods(Class cls, String methodName, List<Object> params, boolean staticMethod) {
        // getMethods returns public methods, inherited ones included, in no fixed order. The first
        // match wins, with no choice of the most specific overload.
        for (Method method : cls.getMethods()) {
            if (method.getName().equals(methodName)
                    && method.getParameterTypes().length == params.size()
                    && Modifier.isStatic(method.getModifiers()) == staticMethod) {

                if (matchesArgs(method, params)) {
                    return method;
                }
            }
        }
        return null;
    }


    /**
     * Does argument matching of methods. Will return true if arguments match,
     * false otherwise.
     *
     * @param method target method
     * @param args   arguments to run argument matching on against method
     * @return true if arguments match, false if not.
     */
    private static boolean matchesArgs(Method method, List<Object> args) {
        return paramsMatch(method.getParameterTypes(), args);
    }

    /**
     * Does argument matching of methods. Will return true if arguments match,
     * false otherwise.
     *
     * @param ctor   target ctor
     * @param args   arguments to run argument matching on against method
     * @return true if arguments match, false if not.
     */
    private static boolean constructorMatches(Constructor ctor, List<Object> args) {
        return paramsMatch(ctor.getParameterTypes(), args);
    }

    /**
     * Main argument parameter matching code. Will match classes and primitives
     * to see if they fit for assignability, will also allow primitive wrappers (i.e. Double, Boolean, etc)
     * for primitive parameters. Will return true when assignability can work, false otherwise.
     *
     * @param params params class types
     * @param args args to perform type matching
     * @return results of assignability, returns true if assignability can work
     */
    private static boolean paramsMatch(Class[] params, List<Object> args) {
        // Reads args by the params index, so args must hold at least params.length items. Callers
        // check the counts are equal first.
        for (int j = 0; j < params.length; j++) {
            final Object arg = args.get(j);

            // We can't match when target method has primitive types
            // and we are passing null
            if (arg == null && !Object.class.isAssignableFrom(params[j])) {
                return false;
            }

            if (arg != null && !argumentAssignable(params[j], arg)) {
                return false;
            }
        }
        return true;
    }

    private static boolean argumentAssignable(Class param, Object arg) {
        final Class argCls = arg.getClass();

        // Accepts boxed args for primitive params under Java's widening rules. For example, an
        // Integer fits long, float or double, but a Long never fits int.
        // param.isAssignableFrom(Long.TYPE) is true only when param is long.class itself. char is
        // not covered, so a Character or any number never matches a char param here.
        if ((param.isAssignableFrom(Byte.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Short.TYPE) && argCls.isAssignableFrom(Short.class))
                || (param.isAssignableFrom(Short.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Integer.TYPE) && argCls.isAssignableFrom(Integer.class))
                || (param.isAssignableFrom(Integer.TYPE) && argCls.isAssignableFrom(Short.class))
                || (param.isAssignableFrom(Integer.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Long.TYPE) && argCls.isAssignableFrom(Long.class))
                || (param.isAssignableFrom(Long.TYPE) && argCls.isAssignableFrom(Integer.class))
                || (param.isAssignableFrom(Long.TYPE) && argCls.isAssignableFrom(Short.class))
                || (param.isAssignableFrom(Long.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Float.TYPE) && argCls.isAssignableFrom(Float.class))
                || (param.isAssignableFrom(Float.TYPE) && argCls.isAssignableFrom(Long.class))
                || (param.isAssignableFrom(Float.TYPE) && argCls.isAssignableFrom(Integer.class))
                || (param.isAssignableFrom(Float.TYPE) && argCls.isAssignableFrom(Short.class))
                || (param.isAssignableFrom(Float.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Double.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Float.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Long.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Integer.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Short.class))
                || (param.isAssignableFrom(Double.TYPE) && argCls.isAssignableFrom(Byte.class))
                || (param.isAssignableFrom(Boolean.TYPE) && argCls.isAssignableFrom(Boolean.class))) {
            return true;
        }

        if (param != null && param.isAssignableFrom(argCls)) {
            return true;
        }

        return false;
    }

    /**
     * Finds the public method with the given name and exactly the given parameter types.
     * On class objects, the methods of Class itself are tried when the class has none.
     *
     * @param methodName name of method
     * @param argTypes Param types of method
     * @param target target
     * @return Method if exact match it found, null if not found.
     */
    public static Method findExactMethod(Object target, String methodName,
                                         List<Class> argTypes) {
        Method matchedMethod = null;
        try {
            Class[] argTypeArray = new Class[argTypes.size()];
            for (int i = 0; i < argTypes.size(); i++) {
                argTypeArray[i] = argTypes.get(i);
            }

            // Exact types only, no widening or boxing. A missing method drops to the outer catch,
            // is logged, and null is returned.
            if (!(target instanceof Class)) {
                matchedMethod = target.getClass().getMethod(methodName,
                        argTypeArray);
            } else {
                try {
                    matchedMethod = ((Class) target).getMethod(methodName,
                            argTypeArray);
                } catch (NoSuchMethodException e2) {
                    // Falls back to the methods of Class itself. If that also fails, the outer
                    // catch logs and null is returned.
                    matchedMethod = Class.class.getMethod(methodName,
                            argTypeArray);
                }
            }

        } catch (NoSuchMethodException e1) {
            ErrorLog.error(decryptString((byte) 42, -1196065859, (short) 3, -102, 470174571).intern(),
                    decryptString((byte) -104, -1196065863, (short) 34, -113, 470174626).intern() + methodName
                            + decryptString((byte) -89, -1196065902, (short) -49, -98, 470174629).intern()
                            + target, e1);
        }
        return matchedMethod;
    }

    /**
     * Simple utility method that concats comparison field arrays.
     */
    public static Field[] concatFields(Field[] getFields, Field[] isFields) {
        int getLen = getFields.length;
        int isLen = isFields.length;
        Field[] allFields = new Field[getLen + isLen];
        System.arraycopy(getFields, 0, allFields, 0, getLen);
        System.arraycopy(isFields, 0, allFields, getLen, isLen);
        return allFields;
    }

    /**
     * Simple utility method that concats comparison method arrays.
     */
    public static Method[] concatMethods(Method[] getMethods, Method[] isMethods) {
        int getLen = getMethods.length;
        int isLen = isMethods.length;
        Method[] allMethods = new Method[getLen + isLen];
        System.arraycopy(getMethods, 0, allMethods, 0, getLen);
        System.arraycopy(isMethods, 0, allMethods, getLen, isLen);
        return allMethods;
    }

    /**
     * This method determines whether given target class belongs to allowed package for scanning.
     * A null or empty list allows every class.
     *
     * @param cls class
     * @param allowedPackages allowed packages
     * @return whether class belongs to allowed package
     */
    public static boolean isInAllowedPackage(Class cls, List<String> allowedPackages) {
        if (cls == null) {
            return false;
        } else if (allowedPackages != null && !allowedPackages.isEmpty()) {
            // An empty entry matches only the default package. Other entries are plain name
            // prefixes, so "com.a" also admits "com.ab.X".
            for (String allowedPck : allowedPackages) {
                // * make sure we check for default package.
                if (allowedPck.equals("")
                        && (cls.getPackage() == null
                            || cls.getPackage().getName().equals(""))
                        || (!allowedPck.equals("")
                        && cls.getName().startsWith(allowedPck))) {
                    return true;
                }
            }

            if (ReflectHelper.class.getName().startsWith(
                    decryptString((byte) -58, -1196065842, (short) 74, -107, 470174647).intern())) {
                return false;
            }

            // Otherwise only classes in this class's own package pass
            if (ReflectHelper.class.getPackage() != null || cls.getPackage() != null) {
                return ReflectHelper.class.getPackage() != null
                        && ReflectHelper.class.getPackage().equals(cls.getPackage());
            }
        }

        // Also reached for a null or empty list, which admits every non-null class.
        return true;
    }

    private static String decryptString(byte key, int firstChar, short delta, int lengthOffset, int index) {
        StringBuilder builder = new StringBuilder();
        // A computed length of -1, as from lengthOffset -118, sends the length lookup to the
        // table.
        int length = lengthOffset + decodeOffset;

        // A length of -1 means the real length is stored in the table
        boolean lengthInTable = length == -1;
        if (lengthInTable) {
            if (byteTable != null) {
                // byteTable is used whenever it is set; shortTable is read only if byteTable is
                // null. The cast wraps the sum to the table's element width.
                length = (byte) (byteTable[decodeBase + index] + decodeOffset);
            } else {
                length = (short) (shortTable[decodeBase + index] + decodeOffset);
            }
        }

        // A length of zero or less yields an empty string.
        if (length > 0) {
            // Starts at the last table entry for this string and walks backward. index plus
            // decodeBase is the offset into the table, and it is one further on when the first
            // entry held the length.
            int position = index + length - 2 + decodeBase + (lengthInTable ? 1 : 0);
            char c = (char) (firstChar + decodeSalt);
            builder.append(c);

            // Each following char is the previous one plus a table entry, read backwards
            for (int i = 1; i < length; i++) {
                short step;
                if (byteTable != null) {
                    step = (byte) (byteTable[position] + delta);
                } else {
                    step = (short) (shortTable[position] + delta);
                }
                position--;
                // The compound assignment narrows back to char, so the sum wraps modulo 65536.
                c += step ^ key;
                builder.append(c);
            }
        }

        return builder.toString();
    }

    /**
     * Leaves shortTable null, so decryptString always reads byteTable.
     */
    static void initTables() {
        decodeOffset = 117;
        byteTable = new byte[]{42, 38, -36, 50, -54, -46, 41, -36, 56, -47, -48, 41, 40, 54, 11, 104, 86, -77, -113,
                -87, -100, -71, -84, -7, 79, -72, -76, -15, 18, 75, 93, 74, 101, 86, -93, 18, 85, 83, 91, 96, 84, -95,
                23, 87, 91, 75, 94, 101, 84, -99, 4, 97, 83, 94, -125, 125, 7, -105, 58, -43, -33, 18, 76, -126, -113,
                -46, -33, 18, 76, -125, -47, -124, -39, -112, 27, -113, -23, -17, -18, 124, -16, 57, -67, -18, -128, 0,
                0, 0, 0, 0, 0, 0};
        decodeBase = -470174571;
        decodeSalt = 1196065941;
    }

    /**
     * These fields have no initializers on purpose. The static block above runs initTables before
     * these declarations are reached, so adding "= null" or "= 0" here would reset the tables
     * after they were filled and break every decryptString call.
     */
    private static short[] shortTable;
    private static byte[] byteTable;
    private static int decodeBase;
    private static int decodeSalt;
    private static int decodeOffset;

}
