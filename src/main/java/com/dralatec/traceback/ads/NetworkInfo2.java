package com.dralatec.traceback.ads;

import com.dralatec.traceback.IAgent;

public interface NetworkInfo2 {
    String getNetworkName();
    Class getSdkClass();
    EncodedUrl.ChannelUrl getConfig();
    BridgeBase createAdapter(IAgent agent);
    String getSdkVersion();
}
