/*
 * Hands a payload to an AttributionCallback once. safeRun maps the raw payload and the parameters
 * ConfigStore parses from it, reports the map as one event, then calls ConfigStore.saveConfig with
 * null. A null payload sends and saves nothing. The map key and event name come from decodeString,
 * which builds each char from a four-char key that ArrayMixer.mix steps per index.
 */
package com.dralatec.traceback.ads;

import android.content.Context;

import com.dralatec.traceback.SafeRunnable;

import java.util.HashMap;
import java.util.Map;

final class ConfigDeliveryTask extends SafeRunnable {
    /**
     * These static key parts are XORed into every decoded char and are shared by all instances.
     */
    private static long sKeySeed;
    private static char sKeySuffix = '\ub9a3';
    private static int sKeyMask;
    private static int sIterationCounter = 0;
    private static int sTransformCounter = 1;
    private String mPayload;
    private AttributionCallback mCallback;
    private Context mContext;

    ConfigDeliveryTask(String payload, AttributionCallback callback, Context context) {
        super();
        mPayload = payload;
        mCallback = callback;
        mContext = context;
    }

    @Override
    public final void safeRun() {
        sTransformCounter = (sIterationCounter + 85) % 128;
        if (mPayload != null) {
            // putAll runs after the raw payload is stored, so a parsed parameter with the same key
            // replaces that entry.
            Map<String, String> logEventsBatch = new HashMap<>();
            logEventsBatch.put(decodeString(0, "\0\0\0\0", '\0', "\0\0\0\0", "").intern(), mPayload);
            ConfigStore.sStateB = (ConfigStore.sStateA + 57) % 128;
            logEventsBatch.putAll(ConfigStore.parseParams(mPayload));
            ConfigStore.sStateA = (ConfigStore.sStateB + 11) % 128;

            mCallback.onEvent(decodeString(0, "\0\0\0\0", '\u8b4a', "\0\0\0\0", "").intern(), logEventsBatch, null);
            ConfigStore.sStateA = (ConfigStore.sStateB + 93) % 128;
            // The save runs only after onEvent returns; if the callback throws, saveConfig is not
            // reached.
            ConfigStore.saveConfig(mContext, null);
            ConfigStore.sStateA = (ConfigStore.sStateB + 35) % 128;

            sIterationCounter = (sTransformCounter + 87) % 128;
        }
        sTransformCounter = (sIterationCounter + 123) % 128;
    }

    /** Decodes an obfuscated string constant. */
    private static String decodeString(int salt, String seedInput, char mask, String maskInput, String rawInput) {
        sIterationCounter = (sTransformCounter + 69) % 128;
        char[] decodedChars = rawInput != null ? rawInput.toCharArray() : null;
        char[] maskChars = null;
        if (maskInput != null) {
            sTransformCounter = (sIterationCounter + 77) % 128;
            maskChars = maskInput.toCharArray();
        }
        char[] seedChars = null;
        if (seedInput != null) {
            sIterationCounter = (sTransformCounter + 91) % 128;
            seedChars = seedInput.toCharArray();
        }
        // Both maskInput and seedInput must be non-null here. The mask needs at least four chars,
        // since the loop reads original through index 3.
        char[] original = maskChars.clone();

        char[] mutableValue = seedChars.clone();
        original[0] = (char) (mask ^ original[0]);
        mutableValue[2] += (char) salt;

        char[] decoded = new char[decodedChars.length];

        for (int i = 0; i < decoded.length; i++) {
            ArrayMixer.mix(original, mutableValue, i);
            // Char i is rawInput[i] XORed with original[(i+3)%4] after mix has stepped the key for
            // i. For i = 0 it uses original[3], and for i = 1 it uses original[0]. An empty
            // rawInput yields an empty string.
            decoded[i] = (char) (int) (decodedChars[i] ^ original[(i + 3) % 4] ^ sKeySeed ^ sKeyMask ^ sKeySuffix);
        }

        return new String(decoded);
    }
}
