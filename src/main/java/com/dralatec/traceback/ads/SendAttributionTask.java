/*
 * Hands the attribution parameters to the callback as an event, then marks the owner as sent,
 * which stops further retries. The event name comes from a local decoder.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.SafeRunnable;

import java.util.Map;

final class SendAttributionTask extends SafeRunnable {
    private AttributionCallback callback;
    private Map params;
    private SingularAttribution owner;
    private static long advalFor = 0l;
    private static int advalLater = 6239148;
    private static char adval = 0;

    SendAttributionTask(SingularAttribution owner, AttributionCallback callback, Map params) {
        this.owner = owner;
        this.callback = callback;
        this.params = params;
    }

    @Override
    public void safeRun() throws Exception {
        callback.onEvent(decodeValue(0, "\0\0\0\0", '\ubfbd', "\0\0\0\0", "").intern(), params, null);

        // Set only after onEvent returns, so if the callback throws, retries may request the data
        // again.
        owner.attributionSent = true;
    }

    private static String decodeValue(int offset, String key, char key2, String text, String text2) {
        char[] textchar = (text2 == null) ? null : text2.toCharArray();
        char[] statechar = (text == null) ? null : text.toCharArray();
        char[] keychar = (key == null) ? null : key.toCharArray();

        // text needs at least four chars and key at least three, since indices up to 3 and 2 are
        // used.
        char[] statechar_copy = statechar.clone();
        char[] keychar_copy = keychar.clone();
        statechar_copy[0] ^= key2;
        keychar_copy[2] += (char) offset;

        int textcharlen = textchar.length;
        char[] decodedchar = new char[textcharlen];

        for(int i=0; (i < textcharlen); i++) {
            ArrayMixer.mix(statechar_copy, keychar_copy, i);
            // After ArrayMixer updates the state, each char is XORed with state slot (i+3)%4, e.g.
            // slot 3 for i = 0. The long field makes the expression long, and the cast keeps its
            // low 16 bits.
            decodedchar[i] = (char)(textchar[i] ^ statechar_copy[(i+3)%4] ^ advalFor ^ advalLater ^ adval);
        }

        return new String(decodedchar);
    }
}
