/*
 * Describes one ad network's SDK: its name, class, config channel and version, and how its bridge
 * is built.
 */
package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

public interface NetworkProbe {
    String getNetworkName();
    Class getSdkClass();
    ContentUrl.ChannelUrl getConfig();
    AbstractBridge createAdapter(IAgent agent);
    String getSdkVersion();
}
