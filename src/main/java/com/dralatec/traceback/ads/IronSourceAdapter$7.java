package com.dralatec.traceback.ads;

import com.ironsource.mediationsdk.model.Placement;

import java.util.List;

final class IronSourceAdapter$7 implements AbstractBridge.Handler2 {
    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return IronSourceAdapter.access$6000((Placement) list.get(0));
    }
}
