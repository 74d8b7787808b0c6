/*
 * Binds the MoPub SDK's MoPub class to the shared SdkClassBridge, under the name and agent given.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;
import com.mopub.common.MoPub;

/** MoPub bridge, built by MoPubProvider. */
public final class MoPubAdapter extends SdkClassBridge {
    public MoPubAdapter(String name, IAgent agent) {
        super(name, agent, MoPub.class);
    }
}
