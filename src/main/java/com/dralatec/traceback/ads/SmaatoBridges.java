/*
 * Groups the two Smaato bridges; each one passes a single SDK class, which supplies the version
 * label and is the only class its name lookup resolves.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.smaato.sdk.core.SmaatoSdk;
import com.smaato.soma.bannerutilities.constant.Values;

/** Smaato bridges, built by SmaatoProviders. */
public final class SmaatoBridges {
    /**
     * No instances; only the nested classes are used.
     */
    private SmaatoBridges() {
    }

    /** The older SOMA SDK. */
    public static final class SomaBridge extends SdkClassBridge {
        public SomaBridge(String name, IAgent agent) {
            super(name, agent, Values.class);
        }
    }

    /** The newer Smaato SDK. */
    public static final class SdkBridge extends SdkClassBridge {
        public SdkBridge(String name, IAgent agent) {
            super(name, agent, SmaatoSdk.class);
        }
    }
}
