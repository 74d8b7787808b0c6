package com.dralatec.traceback.ads;

import com.vungle.warren.model.Advertisement;

import java.util.List;

final class VungleAdapter$VungleAdEventBase$2 implements AbstractBridge.Handler2 {
    @Override
    public final Object handle(List<Object> list, BridgeContext bridgeContext) {
        return VungleAdapter.VungleAdEventBase.access$6200((Advertisement) list.get(0));
    }
}
