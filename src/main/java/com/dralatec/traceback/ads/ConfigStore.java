package com.dralatec.traceback.ads;

import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/**
 * ConfigStore keeps a string taken from a launch intent in the preferences and
 * hands it, parsed into key/value pairs, to a callback.
 *
 * <p>Typical flow:
 * <ul>
 *   <li>Call {@link #handleIntent} when the app receives a launch intent.</li>
 *   <li>Call {@link #start} to deliver the saved snapshot and clear it.</li>
 * </ul>
 */
public final class ConfigStore implements AttributionStarter {

    @Override
    public final void start(Context context, AttributionCallback callback) {
        final String INTERNAL_SETTINGS = UrlHelper.getPreferences(context).getString(decodeString(null, 127, null, "").intern(), null);
        TaskDispatcher.postToMain(new ConfigDeliveryTask(INTERNAL_SETTINGS, callback, context));
        sStateA = (sStateB + 41) % 128;
    }

    /** Splits the raw string into key/value pairs. */
    static Map<String, String> parseParams(String raw) {
        Map<String, String> params = new HashMap<>();

        String[] tokens = raw.split(decodeString(null, 127, null, "").intern());
        sStateB = (sStateA + 125) % 128;
        for (String token : tokens) {
            try {
                String[] split = token.split(decodeString(null, 127, null, "").intern());
                params.put(split[0], split[1]);
            } catch (Exception e) {
                Logger.logError(decodeString(null, 127, null, "").intern(),
                        decodeString(null, 127, null, "").intern() + token, e);
            }
            sStateA = (sStateB + 109) % 128;
        }

        return params;
    }

    /** Stores the payload in the preferences. */
    static void saveConfig(Context context, String configString) {
        sStateB = (sStateA + 101) % 128;
        UrlHelper.getPreferences(context).edit().putString(decodeString(null, 127, null, "").intern(), configString).apply();
        sStateA = (sStateB + 125) % 128;
    }

    /**
     * Stores a string extra of the launch intent unless a value is already stored.
     *
     * @param appContext   Application context.
     * @param launchIntent Intent received on activity start.
     */
    public static void handleIntent(Context appContext, Intent launchIntent) {
        sStateB = (sStateA + 115) % 128;
        if (launchIntent == null) {
            return;
        }
        sStateB = (sStateA + 117) % 128;

        try {
            if (hasStoredConfig(appContext)) {
                return;
            }

            String extraDetails = launchIntent.getStringExtra(decodeString(null, 127, null, "").intern());
            if (extraDetails == null) {
                return;
            }

            sStateA = (sStateB + 109) % 128;
            saveConfig(appContext, extraDetails);
            sStateB = (sStateA + 73) % 128;
        } catch (Throwable err) {
            Logger.logInfo(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern());
            Logger.logError(decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern(), err);
        }
    }

    /**
     * Returns true if a value has already been stored on this device.
     */
    private static boolean hasStoredConfig(Context context) {
        sStateB = (sStateA + 107) % 128;
        if (UrlHelper.getPreferences(context).getString(decodeString(null, 127, null, "").intern(), null) == null) {
            return false;
        }
        int check = sStateB + 23;
        sStateA = check % 128;
        return check % 2 != 0;
    }

    private static char[] sCharTable = new char[0];
    private static int sKeyOffset = 280;
    private static boolean sFlagA = true;

    private static boolean sFlagB = true;
    // Counters stepped along the call paths.
    static int sStateA = 1;
    static int sStateB = 0;

    /** Decodes an obfuscated string constant. */
    private static String decodeString(String encodedKey, int index, int[] encodedArray, String originalValue) {
        byte[] encodedBytes = null;
        if (originalValue != null) {
            sStateB = (sStateA + 5) % 128;
            try {
                encodedBytes = originalValue.getBytes("ISO-8859-1");
            } catch (Throwable t) {
                throw sneakyThrow(t);
            }
        }
        char[] originalValueArray = encodedKey != null ? encodedKey.toCharArray() : null;
        char[] originalKeysArray = sCharTable;
        char[] result;
        int i = 0;
        int encodeIncrementer = sKeyOffset;
        if (sFlagA) {
            int check = sStateB + 11;
            sStateA = check % 128;
            result = new char[encodedBytes.length];
            if (check % 2 == 0) {
                i = 1;
            }
            for (; i < result.length; i++) {
                sStateB = (sStateA + 17) % 128;
                byte decodedByte = encodedBytes[(encodedBytes.length - 1) - i];
                result[i] = (char) (originalKeysArray[decodedByte + index] - encodeIncrementer);
            }
            return new String(result);
        }
        if (!sFlagB) {
            result = new char[encodedArray.length];
            for (; i < result.length; i++) {
                result[i] = (char) (originalKeysArray[encodedArray[(encodedArray.length - 1) - i] - index] - encodeIncrementer);
            }
            return new String(result);
        }
        result = new char[originalValueArray.length];
        sStateA = (sStateB + 71) % 128;
        for (; i < result.length; i++) {
            result[i] = (char) (originalKeysArray[originalValueArray[(originalValueArray.length - 1) - i] - index] - encodeIncrementer);
        }

        return new String(result);
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
