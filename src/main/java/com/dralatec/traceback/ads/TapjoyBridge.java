/*
 * Tapjoy's bridge: the Tapjoy class supplies the version and is the only class its name lookup
 * resolves.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.tapjoy.Tapjoy;

/** Tapjoy bridge, built by TapjoyAdapter. */
public final class TapjoyBridge extends SdkClassBridge {
    public TapjoyBridge(String name, IAgent agent) {
        super(name, agent, Tapjoy.class);
    }
}
