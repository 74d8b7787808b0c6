/*
 * Runs as a config listener: once the owner has started, it builds a live events overlay from the
 * agent's config payload and stores it on the owner. It then hooks the overlay into activity
 * tracking and local events. Static counters are shared by execute and decodeString.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.LocalEventManager;

/**
 * Sets up the analytics logger and registers the connector callbacks for local events once the owner has started.
 */
final class LocalEventRegistrar implements ConfigListener {
    private DralatecTracebackImpl owner;
    private static int stateSeed = 1;
    private static int stateIndex = 0;
    private static long decodeKey = -9062599694472943398L;

    LocalEventRegistrar(DralatecTracebackImpl manager) {
        owner = manager;
    }

    @Override
    public void execute() {
        // The counter parity only picks one of two branches.
        int i = stateSeed + 79;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            // If the owner has not started yet, nothing is set up.
            if (!owner.isStarted()) {
                int i2 = stateSeed + 113;
                stateIndex = i2 % 128;
                int i3 = i2 % 2;
                return;
            }
        } else {
            boolean started = owner.isStarted();
            int i2 = 0 / 0;
            if (!started) {
                int i3 = stateSeed + 113;
                stateIndex = i3 % 128;
                int i4 = i3 % 2;
                return;
            }
        }
        // The overlay must be stored on the owner first, because the next lines read it back
        // through getLiveEventsOverlay.
        owner.setLiveEventsOverlay(new LiveEventsOverlay(AgentSingleton.getInstance().getConfigRecord().getPayload()));
        ActivityTracker.getInstance().addCallback(owner.getLiveEventsOverlay());
        // After registering as an activity callback, the overlay is resumed with the activity that
        // ActivityTracker reports as current.
        owner.getLiveEventsOverlay().resume(ActivityTracker.getInstance().getCurrentActivity());
        // The overlay is registered for local events under the decoded name, using the owner's
        // context.
        LocalEventManager.register(owner.getContext(), decodeString("\0").intern(), owner.getLiveEventsOverlay());
        int i4 = stateSeed + 113;
        stateIndex = i4 % 128;
        int i5 = i4 % 2;
    }

    // The first char is the key for the position-dependent XOR of the rest.
    private static String decodeString(String str) {
        // A null input stays null here and fails when its first char is read; an empty input fails
        // there too.
        Object source = str;
        int i = stateIndex + 117;
        stateSeed = i % 128;
        int i1 = i % 2;
        if (str != null) {
            int i2 = stateSeed + 25;
            stateIndex = i2 % 128;
            int i3 = i2 % 2;
            source = str.toCharArray();
        }
        char[] str2 = (char[]) source;
        char c = str2[0];
        // The output is one char shorter than the input.
        char[] cArr = new char[str2.length - 1];
        for (int i2 = 1; i2 < str2.length; i2++) {
            // For example, at position 2 with key char 3, the value 6 is XORed in along with
            // decodeKey, and only the low 16 bits are kept.
            cArr[i2 - 1] = (char) (int) (str2[i2] ^ i2 * c ^ decodeKey);
            int i3 = stateSeed + 45;
            stateIndex = i3 % 128;
            int i4 = i3 % 2;
        }
        String str3 = new String(cArr);
        int i5 = stateIndex + 89;
        stateSeed = i5 % 128;
        try {
            if (i5 % 2 != 0) {
                return str3;
            }
            ((LocalEventRegistrar) null).superHashCode();
            return str3;
        } catch (Throwable th) {
            throw th;
        }
    }

    private int superHashCode() {
        return super.hashCode();
    }
}
