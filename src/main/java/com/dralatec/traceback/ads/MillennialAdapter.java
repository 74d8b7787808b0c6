/*
 * Binds the Millennial Media SDK's MMSDK class to the shared SdkClassBridge under the given name.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.millennialmedia.MMSDK;

/** Millennial Media bridge, built by MillennialProvider. */
public final class MillennialAdapter extends SdkClassBridge {
    public MillennialAdapter(String name, IAgent agent) {
        super(name, agent, MMSDK.class);
    }
}
