/*
 * Ties a bridge name and agent to the Chartboost SDK by handing Chartboost.class to
 * SdkClassBridge.
 */
package com.dralatec.traceback.ads;

import com.chartboost.sdk.Chartboost;
import com.dralatec.traceback.IAgent;

/** Chartboost bridge, built by ChartboostAdapter. */
public final class ChartboostProvider extends SdkClassBridge {
    public ChartboostProvider(String name, IAgent agent) {
        super(name, agent, Chartboost.class);
    }
}
