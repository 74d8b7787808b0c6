package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

public interface NetworkInfo2 {
    String getNetworkName();
    Class getSdkClass();
    util.ChannelUrl getConfig();
    AbstractBridge createAdapter(IAgent agent);
    String getSdkVersion();
}
