/*
 * Binds the Pangle SDK's TTAdSdk class to the shared SdkClassBridge; the name and agent pass
 * straight through.
 */
package com.dralatec.traceback.ads;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.dralatec.traceback.IAgent;

/** Pangle (Bytedance) bridge, built by PangleAdapter. */
public final class PangleNetwork extends SdkClassBridge {
    public PangleNetwork(String name, IAgent agent) {
        super(name, agent, TTAdSdk.class);
    }
}
