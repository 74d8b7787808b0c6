package com.dralatec.traceback.ads;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Represents a property get expression of an object of type {@literal left[right]}
 * where both {@code left} and {@code right} are {@link Expression}s.
 */
public final class PropertyGet extends OperandPair {

    private static int guard;
    private static int seed = 1;
    /**
     * Constructs a new PropertyGet Expression containing two expressions.
     *
     * @param left Expression to use in the Expression initialization.
     * @param right Expression to use in the Expression initialization.
     * @param classTag ClassTag to use in the Expression initialization.
     */
    public PropertyGet(final Expression left, final Expression right, final ClassTag classTag) {
        super(left, right, classTag);
    }

    @Override
    public ValueWrapper evaluate(final Arguments arguments, final ConnectorAdRouter adRouter) {
        int i = seed + 49;
        guard = i % 128;
        ValueWrapper property = getRight().resolve(arguments, adRouter);
        try {
            Object left = getLeft().resolve(arguments, adRouter).getValue();
            if (left instanceof JSONObject) {
                ValueWrapper result = new ValueWrapper(((JSONObject)left).opt((String)property.getValue()));
                int i2 = seed + 95;
                guard = i2 % 128;
                return result;
            } else if (left instanceof JSONArray) {
                return new ValueWrapper(((JSONArray)left).opt(property.asNumber().intValue()));
            } else if (left instanceof Map) {
                return new ValueWrapper(((Map)left).get(property.getValue()));
            } else if (left instanceof List) {
                return new ValueWrapper(((List)left).get(property.asNumber().intValue()));
            } else if (left.getClass().isArray()) {
                return new ValueWrapper(((Object[])left)[property.asNumber().intValue()]);
            }
            Throwable th = null;
            ErrorLog.error(adRouter.getLogTag(), constructString("\0\0\0\0").intern() + this + describe() + constructString("\0\0\0\0").intern() + left, th);
        } catch (Exception e) {
            ErrorLog.error(adRouter.getLogTag(), constructString("\0\0\0\0").intern() + this + describe(), e);
        }
        return new ValueWrapper(null);
    }

    // Decodes an obfuscated string constant.
    static private String constructString(String name) {
        char[] input = null;
        if (name != null) {
            int i = seed + 119;
            guard = i % 128;
            input = name.toCharArray();
            if (i % 2 != 0) {
                int i1 = 87 / 0;
            }
        }
        char[] decoded = StringCipher.unscramble(salt, input);
        for (int i = 4; (i >= decoded.length ? '@' : '<') == '<'; i++) {
            int i2 = seed + 67;
            guard = i2 % 128;
            decoded[i] = (char) (int) ((decoded[i] ^ decoded[i % 4]) ^ ((i - 4) * salt));
        }
        return new String(decoded, 4, decoded.length - 4);
    }
    private static long salt = 7110236876165262248L;
}
