package com.dralatec.traceback.ads;

import java.util.List;

final class IronSourceAdapter$2 implements AbstractBridge.Handler2 {
    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return IronSourceAdapter.access$6100();
    }
}
